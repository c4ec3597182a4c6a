/*
 * Ad settings for the player, assembled through Builder: chained calls set the fields, then
 * build() copies them into a new AdConfig.
 */
package app.player.config;

import com.telvanex.voplayer.VOPlayer;

public class AdConfig {

   public String adUrl;
   public String adTitle;
   public boolean enabled;
   public VOPlayer.AdRequestType adRequestType;

   /**
    * Copies each builder field once, so later changes to the builder do not reach an AdConfig that
    * has already been built.
    */
   public AdConfig(Builder builder) {
      this.adUrl = builder.adUrl;
      this.adTitle = builder.adTitle;
      this.adRequestType = builder.adRequestType;
      this.enabled = builder.enabled;
   }
   public static Builder builder() {
      return new Builder();
   }
   public static class Builder {
      public String adUrl;
      public String adTitle;
      /**
       * Stays false unless enabled(true) is called; adUrl, adTitle and adRequestType stay null
       * when they are never set.
       */
      public boolean enabled;
      public VOPlayer.AdRequestType adRequestType;
      public Builder() {
      }
      public Builder adUrl(String adUrl) {
         this.adUrl = adUrl;
         return this;
      }
      public Builder adTitle(String adTitle) {
         this.adTitle = adTitle;
         return this;
      }
      public Builder adRequestType(VOPlayer.AdRequestType adRequestType) {
         this.adRequestType = adRequestType;
         return this;
      }
      public Builder enabled(boolean enabled) {
         this.enabled = enabled;
         return this;
      }
      public AdConfig build() {
         return new AdConfig(this);
      }
   }

}
