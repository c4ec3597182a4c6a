/*
 * Describes one playback item for the player: identity and titles, content and source addresses,
 * poster, ad, skip, DRM and extra settings, start position and play flags. A PlayerConfig is
 * assembled through its Builder, whose chained setters fill public fields that build() copies into
 * a new instance. After that the config is read through getters, and muted is the only value that
 * has a setter.
 */
package app.player.config;

import java.util.Map;

import player.DrmConfig;

public class PlayerConfig {

   public String getTitle() {
      return title;
   }

   public String getId() {
      return id;
   }

   public String getPosterUrl() {
      return posterUrl;
   }

   public SourceConfig getSource() {
      return source;
   }

   public KeyValue2 getKeyValue() {
      return keyValue;
   }

   public String getSubtitle() {
      return subtitle;
   }
   public boolean isMuted() {
      return muted;
   }

   public long getStartPosition() {
      return startPosition;
   }

   public SkipConfig getSkipConfig() {
      return skipConfig;
   }


   public boolean isLive() {
      return live;
   }

   public String getContentUrl() {
      return contentUrl;
   }

   /**
    * The only setter on the config; muted starts false because the Builder has no muted entry and
    * the constructor leaves it untouched.
    */
   public void setMuted(boolean muted) {
      this.muted = muted;
   }
   public boolean isAutoPlay() {
      return autoPlay;
   }

   public String getDescription() {
      return description;
   }

   public DrmConfig getDrmConfig() {
      return drmConfig;
   }

   public Map<String, String> getExtras() {
      return extras;
   }

   public AdConfig getAdConfig() {
      return adConfig;
   }

   public boolean isLowLatency() {
      return lowLatency;
   }

   public String id;
   public String title;
   public String subtitle;
   /**
    * These empty-string initializers run before the constructor body, which then overwrites them
    * with the builder's values, or with null when the builder never set them.
    */
   public String posterUrl = "";
   public String description = "";
   public String contentUrl;
   public SourceConfig source;
   public AdConfig adConfig;
   public SkipConfig skipConfig;
   public KeyValue2 keyValue;
   public DrmConfig drmConfig;
   public long startPosition;
   public boolean autoPlay;
   public boolean live;
   public boolean muted = false;
   public boolean lowLatency;
   public Map<String, String> extras;

   /**
    * Copies the builder's fields by reference, so a Map passed to extras() or a SourceConfig stays
    * shared with the builder and with any other config built from it.
    */
   public PlayerConfig(Builder builder) {
      this.id = builder.id;
      this.title = builder.title;
      this.subtitle = builder.subtitle;
      this.posterUrl = builder.posterUrl;
      this.description = builder.description;
      this.contentUrl = builder.contentUrl;
      this.source = builder.source;
      this.adConfig = builder.adConfig;
      this.skipConfig = builder.skipConfig;
      this.keyValue = builder.keyValue;
      this.drmConfig = builder.drmConfig;
      this.autoPlay = builder.autoPlay;
      this.live = builder.live;
      this.startPosition = builder.startPosition;
      this.extras = builder.extras;
   }

   /**
    * Entry point for the chained style: builder().title(t).autoPlay(true).startPosition(0).build()
    * gives a config with those three values and every other field at its Java default.
    */
   public static Builder builder() {
      return new Builder();
   }

   /**
    * Builder fields start at Java defaults: null references, false flags and 0 for startPosition.
    * Nothing is checked before build().
    */
   public static class Builder {
      public String id;
      public String title;
      public String subtitle;
      public String posterUrl;
      public String description;
      public String contentUrl;
      public SourceConfig source;
      public AdConfig adConfig;
      public SkipConfig skipConfig;
      public KeyValue2 keyValue;
      public DrmConfig drmConfig;
      public boolean autoPlay;
      public boolean live;
      public long startPosition;
      public Map<String, String> extras;
      public Builder() {
      }
      public Builder id(String id) {
         this.id = id;
         return this;
      }
      /** A trailer's address is the source that plays. */
      public Builder trailerUrl(String trailerUrl) {
         this.id = trailerUrl;
         return this;
      }
      public Builder title(String title) {
         this.title = title;
         return this;
      }
      public Builder subtitle(String subtitle) {
         this.subtitle = subtitle;
         return this;
      }
      public Builder posterUrl(String posterUrl) {
         this.posterUrl = posterUrl;
         return this;
      }
      public Builder description(String description) {
         this.description = description;
         return this;
      }
      public Builder contentUrl(String contentUrl) {
         this.contentUrl = contentUrl;
         return this;
      }
      /**
       * The SourceConfig is held separately from contentUrl; the two are copied independently and
       * neither fills in the other.
       */
      public Builder source(SourceConfig source) {
         this.source = source;
         return this;
      }
      public Builder keyValue(KeyValue2 keyValue) {
         this.keyValue = keyValue;
         return this;
      }
      public Builder adConfig(AdConfig adConfig) {
         this.adConfig = adConfig;
         return this;
      }
      public Builder skipConfig(SkipConfig skipConfig) {
         this.skipConfig = skipConfig;
         return this;
      }
      public Builder drmConfig(DrmConfig drmConfig) {
         this.drmConfig = drmConfig;
         return this;
      }
      public Builder autoPlay(boolean autoPlay) {
         this.autoPlay = autoPlay;
         return this;
      }
      public Builder live(boolean live) {
         this.live = live;
         return this;
      }
      public Builder startPosition(long startPosition) {
         this.startPosition = startPosition;
         return this;
      }
      public Builder extras(Map<String, String> extras) {
         this.extras = extras;
         return this;
      }
      /**
       * Each call makes a new PlayerConfig from the builder's current state, so one builder can
       * yield several configs that differ only in the values changed between calls.
       */
      public PlayerConfig build() {
         return new PlayerConfig(this);
      }
   }

}
