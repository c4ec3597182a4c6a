/*
 * Wraps the playable URL, which is set through Builder.setUrl and copied by build() into a new
 * SourceConfig.
 */
package app.player.config;

public class SourceConfig {

   public String url;
   /**
    * url is null when setUrl was never called on the builder.
    */
   public SourceConfig(Builder builder) {
      this.url = builder.url;
   }

   public static Builder builder() {
      return new Builder();
   }

   public String getUrl() {
      return url;
   }
   public static class Builder {
      public String url;
      public Builder() {}
      public Builder setUrl(String url) {
         this.url = url;
         return this;
      }
      public SourceConfig build() {
         return new SourceConfig(this);
      }
   }
}
