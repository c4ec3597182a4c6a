/*
 * Lists card size presets, pairing width and height dimension resources with a start-margin value
 * and a corner radius for each entry. The enum holds data only; its resource IDs must be resolved
 * through Resources before they can serve as pixel sizes.
 */
package ai.ixvozo.main.card;

import ai.ixvozo.main.R;

import androidx.annotation.DimenRes;

public enum CardAttr {

    /**
     * The three hero entries pass identical arguments, so their sizes do not differ here.
     */
    HUGE_HERO_LARGE(R.dimen.width_huge_item, R.dimen.height_huge_item, 0, 8f),
    HUGE_HERO_MEDIUM(R.dimen.width_huge_item, R.dimen.height_huge_item, 0, 8f),
    HUGE_HERO_SMALL(R.dimen.width_huge_item, R.dimen.height_huge_item, 0, 8f),

    SQUARE_LARGE(R.dimen.width_square_item_large, R.dimen.height_square_item_large, 0, 8f),
    SQUARE_MEDIUM(R.dimen.width_square_item_medium, R.dimen.height_square_item_medium, 0, 8f),
    SQUARE_SMALL(R.dimen.width_square_item_small, R.dimen.height_square_item_small, 0, 8f),

    /**
     * Only the top-ten entries set marginStart; every other entry passes 0 instead of a dimension
     * resource.
     */
    TOP_TEN_LARGE(R.dimen.width_top_ten_item, R.dimen.height_top_ten_item, R.dimen.margin_top_ten, 8f),
    TOP_TEN_MEDIUM(R.dimen.width_top_ten_item, R.dimen.height_top_ten_item, R.dimen.margin_top_ten, 8f),
    TOP_TEN_SMALL(R.dimen.width_top_ten_item, R.dimen.height_top_ten_item, R.dimen.margin_top_ten, 8f),

    /**
     * The circle entries use a radius of 200f, while every other entry uses 8f.
     */
    CIRCLE_LARGE(R.dimen.width_round_item_large, R.dimen.height_round_item_large, 0, 200f),
    CIRCLE_MEDIUM(R.dimen.width_round_item_medium, R.dimen.height_round_item_medium, 0, 200f),
    CIRCLE_SMALL(R.dimen.width_round_item_small, R.dimen.height_round_item_small, 0, 200f),

    PORTRAIT_LARGE(R.dimen.width_large_item_portrait, R.dimen.height_large_item_portrait, 0, 8f),
    PORTRAIT_MEDIUM(R.dimen.width_medium_item_portrait, R.dimen.height_medium_item_portrait, 0, 8f),
    PORTRAIT_SMALL(R.dimen.width_small_item_portrait, R.dimen.height_small_item_portrait, 0, 8f),

    LANDSCAPE_LARGE(R.dimen.width_large_item_landscape, R.dimen.height_large_item_landscape, 0, 8f),
    LANDSCAPE_MEDIUM(R.dimen.width_medium_item_landscape, R.dimen.height_medium_item_landscape, 0, 8f),
    LANDSCAPE_SMALL(R.dimen.width_small_item_landscape, R.dimen.height_small_item_landscape, 0, 8f),
    ;
    /**
     * width and height are resource IDs, not pixels; resolve them with getDimensionPixelSize or a
     * similar call before use.
     */
    @DimenRes
    public int width;
    @DimenRes
    public int height;
    public int marginStart;
    /**
     * radius is a plain float with no resource behind it, used as given.
     */
    public float radius;

    CardAttr(@DimenRes int width, @DimenRes int height, int marginStart, float radius) {
        this.width = width;
        this.height = height;
        this.marginStart = marginStart;
        this.radius = radius;
    }
}
