/*
 * Lists carousel layouts, each constant carrying its lowercase snake_case type string. No
 * string-to-constant lookup is declared here, so callers compare against the type field.
 */
package ai.ixvozo.videores.api.response;

public enum CarouselType {
    CHANNELS ("channels"),
    PORTRAIT  ("portrait"),
    BIG_THUMBNAIL  ("big_thumbnail"),
    TOP_TEN  ("top_ten"),
    THUMBNAIL_WITH_PROGRESS  ("thumbnail_with_progress"),
    STANDARD_THUMBNAIL  ("standard_thumbnail"),
    THUMBNAIL_WITH_DURATION  ("thumbnail_with_duration"),
    UP_TILES ("up_tiles"),
    THUMBNAIL_WITH_OVERLAY("thumbnail_with_overlay"),
    BIG_SUBJECTS  ("big_subjects"),
    SUBJECTS ("subjects"),
    BIG_SQUARE_THUMBNAIL("big_square_thumbnail"),
    SQUARE_THUMBNAIL  ("square_thumbnail"),
    EPG ("epg"),
    LIVE_CHANNEL_PLAYER ("live_channel_player"),
    RADIO_CHANNEL_PLAYER ("radio_channel_player"),
    HERO_BANNER("hero_banner");

    /**
     * Public and non-final, so any code can reassign it, and the change is seen by every user of
     * that shared constant.
     */
    public String type;

    CarouselType(String type) {
        this.type = type;
    }
}
