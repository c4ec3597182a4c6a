/*
 * Plain pair of key and value strings passed to the player configuration.
 */
package app.player.config;

public class KeyValue2 {
   public String key;
   public String value;
   public KeyValue2(String key, String value) {
      this.key = key;
      this.value = value;
   }
}
