/*
 * Maps carousel type strings from the video API to display categories, each of which carries an
 * integer code, and groups codes by shape. fromCarouselType checks the argument case-insensitively
 * against each CarouselType constant's type string in a fixed order and falls back to LANDSCAPE.
 * isSquareShape tests a raw code against a fixed set of categories.
 */
package ai.ixvozo.main.enums;

import ai.ixvozo.videores.api.response.CarouselType;

/**
 * Video category designed for setup video component categories.
 */
public enum VideoCategory {
    HERO_BANNER(0),
    MID_PAGE_BANNER(1),
    /**
     * From GRID onward each code is one more than the constant's ordinal, because no constant uses
     * 2, so code and ordinal() are not interchangeable.
     */
    GRID(3),
    TRENDING(4),
    EPG(5),
    LIVE_TV_BANNER(6),
    RADIO_BANNER(7),
    LANDSCAPE(8),
    PORTRAIT(9),
    BIG_LANDSCAPE(10),
    TOP_TEN(11),
    THUMBNAIL_WITH_PROGRESS(12),
    THUMBNAIL_WITH_DURATION(13),
    THUMBNAIL_WITH_OVERLAY(14),
    BIG_CIRCLE(15),
    CIRCLE(16),
    SQUARE(17),
    BIG_SQUARE(18),
    HUGE_PORTRAIT(19),
    DURATION_WITHOUT_SUBTITLE(20),
    DURATION_WITHOUT_START_TIME_SUBTITLE(21),
    RADIO_VIEW_ALL(22);

    /**
     * Numeric id that isSquareShape compares against; no two constants share a value.
     */
    public int code;

    VideoCategory(int code) {
        this.code = code;
    }

    /**
     * Get all VideoCategories available.
     *
     * @return VideoCategory collections.
     */
    public static VideoCategory[] all() {
        // Builds a new array on every call listing each constant in declaration order, so it
        // matches values() element for element.
        return new VideoCategory[]{
                HERO_BANNER,
                MID_PAGE_BANNER,
                GRID,
                TRENDING,
                EPG,
                LIVE_TV_BANNER,
                RADIO_BANNER,
                LANDSCAPE,
                PORTRAIT,
                BIG_LANDSCAPE,
                TOP_TEN,
                THUMBNAIL_WITH_PROGRESS,
                THUMBNAIL_WITH_DURATION,
                THUMBNAIL_WITH_OVERLAY,
                BIG_CIRCLE,
                CIRCLE,
                SQUARE,
                BIG_SQUARE,
                HUGE_PORTRAIT,
                DURATION_WITHOUT_SUBTITLE,
                DURATION_WITHOUT_START_TIME_SUBTITLE,
                RADIO_VIEW_ALL,
        };
    }

    /**
     * Check whether the code matches one of the categories compared below.
     *
     * @param shape {@link VideoCategory} code.
     * @return `true` if the code matches one of those categories, otherwise `false`.
     */
    public static boolean isSquareShape(int shape) {
        // The matched codes are exactly 8 through 18, LANDSCAPE to BIG_SQUARE. For example, 9
        // (PORTRAIT) gives true, while 19 (HUGE_PORTRAIT), 0 (HERO_BANNER) and 2, which no
        // category uses, give false.
        return PORTRAIT.code == shape || BIG_LANDSCAPE.code == shape
                || LANDSCAPE.code == shape || TOP_TEN.code == shape
                || THUMBNAIL_WITH_PROGRESS.code == shape || THUMBNAIL_WITH_DURATION.code == shape
                || THUMBNAIL_WITH_OVERLAY.code == shape || BIG_CIRCLE.code == shape
                || CIRCLE.code == shape || SQUARE.code == shape
                || BIG_SQUARE.code == shape;
    }

    /**
     * Convert CarouselType to VideoCategory.
     *
     * @param carouselType to convert. Use constants from {@link ai.ixvozo.videores.api.response.CarouselType}.
     * @return converted VideoCategory, {@link #LANDSCAPE} default value.
     */
    public static VideoCategory fromCarouselType(String carouselType) {
        // Checks run top to bottom and the first case-insensitive match returns. A null argument
        // matches nothing, because equalsIgnoreCase(null) is false, so it falls through to
        // LANDSCAPE.
        if (ai.ixvozo.videores.api.response.CarouselType.LIVE_CHANNEL_PLAYER.type.equalsIgnoreCase(carouselType))
            return LIVE_TV_BANNER;
        if (ai.ixvozo.videores.api.response.CarouselType.RADIO_CHANNEL_PLAYER.type.equalsIgnoreCase(carouselType))
            return RADIO_BANNER;
        if (ai.ixvozo.videores.api.response.CarouselType.HERO_BANNER.type.equalsIgnoreCase(carouselType))
            return HERO_BANNER;
        if (ai.ixvozo.videores.api.response.CarouselType.EPG.type.equalsIgnoreCase(carouselType))
            return EPG;
        if (ai.ixvozo.videores.api.response.CarouselType.CHANNELS.type.equalsIgnoreCase(carouselType))
            return MID_PAGE_BANNER;
        if (ai.ixvozo.videores.api.response.CarouselType.UP_TILES.type.equalsIgnoreCase(carouselType))
            return TRENDING;
        if (ai.ixvozo.videores.api.response.CarouselType.PORTRAIT.type.equalsIgnoreCase(carouselType))
            return PORTRAIT;
        if (ai.ixvozo.videores.api.response.CarouselType.BIG_THUMBNAIL.type.equalsIgnoreCase(carouselType))
            return BIG_LANDSCAPE;
        if (ai.ixvozo.videores.api.response.CarouselType.TOP_TEN.type.equalsIgnoreCase(carouselType))
            return TOP_TEN;
        if (ai.ixvozo.videores.api.response.CarouselType.THUMBNAIL_WITH_PROGRESS.type.equalsIgnoreCase(carouselType))
            return THUMBNAIL_WITH_PROGRESS;
        if (ai.ixvozo.videores.api.response.CarouselType.THUMBNAIL_WITH_DURATION.type.equalsIgnoreCase(carouselType))
            return THUMBNAIL_WITH_DURATION;
        if (ai.ixvozo.videores.api.response.CarouselType.THUMBNAIL_WITH_OVERLAY.type.equalsIgnoreCase(carouselType))
            return THUMBNAIL_WITH_OVERLAY;
        if (ai.ixvozo.videores.api.response.CarouselType.BIG_SUBJECTS.type.equalsIgnoreCase(carouselType))
            return BIG_CIRCLE;
        if (ai.ixvozo.videores.api.response.CarouselType.SUBJECTS.type.equalsIgnoreCase(carouselType))
            return CIRCLE;
        if (ai.ixvozo.videores.api.response.CarouselType.SQUARE_THUMBNAIL.type.equalsIgnoreCase(carouselType))
            return SQUARE;
        if (ai.ixvozo.videores.api.response.CarouselType.BIG_SQUARE_THUMBNAIL.type.equalsIgnoreCase(carouselType))
            return BIG_SQUARE;

        // Unrecognised types land here. GRID, HUGE_PORTRAIT, both DURATION categories and
        // RADIO_VIEW_ALL are never produced by this conversion, and LANDSCAPE is reached only as
        // this fallback.
        return LANDSCAPE;
    }
}
