/*
 * Builds the layout options for a content card and maps each card type and size pair to a
 * CardAttr. The static factories produce instances, either from a ThumbnailOptionsBean or from
 * fixed search presets, and getCardAttr resolves the pair through the shared map. Every
 * constructor call runs the instance initializer that fills the map. Static getCardAttr lookups
 * therefore find real entries only once at least one instance has been created; before that, every
 * pair resolves to LANDSCAPE_MEDIUM.
 */
package ai.ixvozo.main.card;

import ai.ixvozo.main.enums.VideoCategory;
import ai.ixvozo.videores.api.response.ThumbnailOptionsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CardLayoutConfig {
    /**
     * Keyed by formatKey strings, it holds 18 entries, one for each of the 6 CardType values times
     * the 3 CardSize values. Refilling puts the same keys again, so the contents do not grow.
     */
    private static final HashMap<String, CardAttr> map = new HashMap<>();

    // The shared lookup table is (re)filled whenever an instance is created.
    {
        // Keys come out as, for example, "huge_hero|large", built from the enums' wire strings
        // rather than their constant names.
        map.put(formatKey(CardType.HUGE_HERO.cardType, CardSize.LARGE.size), CardAttr.HUGE_HERO_LARGE);
        map.put(formatKey(CardType.HUGE_HERO.cardType, CardSize.MEDIUM.size), CardAttr.HUGE_HERO_MEDIUM);
        map.put(formatKey(CardType.HUGE_HERO.cardType, CardSize.SMALL.size), CardAttr.HUGE_HERO_SMALL);

        map.put(formatKey(CardType.SQUARE.cardType, CardSize.LARGE.size), CardAttr.SQUARE_LARGE);
        map.put(formatKey(CardType.SQUARE.cardType, CardSize.MEDIUM.size), CardAttr.SQUARE_MEDIUM);
        map.put(formatKey(CardType.SQUARE.cardType, CardSize.SMALL.size), CardAttr.SQUARE_SMALL);

        map.put(formatKey(CardType.TOP_TEN.cardType, CardSize.LARGE.size), CardAttr.TOP_TEN_LARGE);
        map.put(formatKey(CardType.TOP_TEN.cardType, CardSize.MEDIUM.size), CardAttr.TOP_TEN_MEDIUM);
        map.put(formatKey(CardType.TOP_TEN.cardType, CardSize.SMALL.size), CardAttr.TOP_TEN_SMALL);

        map.put(formatKey(CardType.CIRCLE.cardType, CardSize.LARGE.size), CardAttr.CIRCLE_LARGE);
        map.put(formatKey(CardType.CIRCLE.cardType, CardSize.MEDIUM.size), CardAttr.CIRCLE_MEDIUM);
        map.put(formatKey(CardType.CIRCLE.cardType, CardSize.SMALL.size), CardAttr.CIRCLE_SMALL);

        map.put(formatKey(CardType.PORTRAIT.cardType, CardSize.LARGE.size), CardAttr.PORTRAIT_LARGE);
        map.put(formatKey(CardType.PORTRAIT.cardType, CardSize.MEDIUM.size), CardAttr.PORTRAIT_MEDIUM);
        map.put(formatKey(CardType.PORTRAIT.cardType, CardSize.SMALL.size), CardAttr.PORTRAIT_SMALL);

        map.put(formatKey(CardType.LANDSCAPE.cardType, CardSize.LARGE.size), CardAttr.LANDSCAPE_LARGE);
        map.put(formatKey(CardType.LANDSCAPE.cardType, CardSize.MEDIUM.size), CardAttr.LANDSCAPE_MEDIUM);
        map.put(formatKey(CardType.LANDSCAPE.cardType, CardSize.SMALL.size), CardAttr.LANDSCAPE_SMALL);
    }

    /**
     * The fields are public and mutable; which of them are set depends on the factory that built
     * the instance.
     */
    public CardType cardType;
    public CardSize cardSize;
    public boolean showTagStart;
    public boolean showTagEnd;
    public boolean showProgress;
    public FootLocation footLocation;
    /**
     * This is null when the instance came from with() with a null bean; the search factories
     * always set it to a new list.
     */
    public List<String> titleType;
    public VideoCategory category;
    public String kind;

    /**
     * Being private, only the static factories can construct instances, and each one refills the
     * shared map.
     */
    private CardLayoutConfig() {
    }

    /**
     * For example, ("top_10", "small") gives "top_10|small"; String.format writes a null argument
     * as "null".
     */
    public static String formatKey(String cardType, String cardSize) {
        return String.format("%s|%s", cardType, cardSize);
    }

    /**
     * Both fields must be set, because the static overload reads a field from each and throws
     * NullPointerException on null.
     */
    public CardAttr getCardAttr() {
        return getCardAttr(cardType, cardSize);
    }

    /**
     * The key uses the same format as the map keys, so it can be compared with or used to look up
     * entries.
     */
    public String key() {
        return formatKey(cardType.cardType, cardSize.size);
    }

    /**
     * Each bean string goes through its enum's with(), so an unknown value becomes LANDSCAPE,
     * MEDIUM or START instead of failing. With a null bean, only type and size get defaults;
     * footLocation, titleType and kind stay null and the flags stay false.
     */
    public static CardLayoutConfig with(ThumbnailOptionsBean thumbnailOptionsBean, VideoCategory videoCategory) {
        CardLayoutConfig config = new CardLayoutConfig();
        if (thumbnailOptionsBean != null) {
            config.cardType = CardType.with(thumbnailOptionsBean.cardType);
            config.cardSize = CardSize.with(thumbnailOptionsBean.cardSize);
            config.footLocation = FootLocation.with(thumbnailOptionsBean.footerLocation);
            config.showProgress = thumbnailOptionsBean.showProgress;
            config.showTagEnd = thumbnailOptionsBean.showTagEnd;
            config.kind = thumbnailOptionsBean.kind;
            config.showTagStart = thumbnailOptionsBean.showTagStart;
            config.titleType = thumbnailOptionsBean.titleType;
        } else {
            config.cardType = CardType.LANDSCAPE;
            config.cardSize = CardSize.MEDIUM;
        }

        // The category is taken from the caller in both branches and is not derived from the bean.
        config.category = videoCategory;
        return config;
    }

    /**
     * A missing key falls back to LANDSCAPE_MEDIUM. Once the map is filled, every enum pair is
     * present, so the fallback then matters only before any instance exists.
     */
    public static CardAttr getCardAttr(CardType cardType, CardSize cardSize) {
        CardAttr cardAttr = map.get(formatKey(cardType.cardType, cardSize.size));
        return cardAttr == null ? CardAttr.LANDSCAPE_MEDIUM : cardAttr;
    }

    /**
     * Each call returns a new instance with its own title list, so changing one result does not
     * affect another.
     */
    public static CardLayoutConfig searchInstance() {
        CardLayoutConfig config = new CardLayoutConfig();
        config.cardType = CardType.LANDSCAPE;
        config.cardSize = CardSize.MEDIUM;
        config.category = VideoCategory.LANDSCAPE;
        config.titleType = new ArrayList<>();
        config.titleType.add("title");

        config.footLocation = FootLocation.START;

        return config;
    }

    /**
     * Unlike the other presets, the title list stays empty and kind is set to "category".
     */
    public static CardLayoutConfig searchGenresInstance() {
        CardLayoutConfig config = new CardLayoutConfig();
        config.cardType = CardType.LANDSCAPE;
        config.cardSize = CardSize.MEDIUM;
        config.category = VideoCategory.THUMBNAIL_WITH_OVERLAY;
        config.titleType = new ArrayList<>();
        config.kind = CardTagKind.CATEGORY.kind;

        config.footLocation = FootLocation.START;

        return config;
    }

    /**
     * This matches the plain search preset except for the square card type and category.
     */
    public static CardLayoutConfig searchRadioInstance() {
        CardLayoutConfig config = new CardLayoutConfig();
        config.cardType = CardType.SQUARE;
        config.cardSize = CardSize.MEDIUM;
        config.category = VideoCategory.SQUARE;
        config.titleType = new ArrayList<>();
        config.titleType.add("title");

        config.footLocation = FootLocation.START;

        return config;
    }

    /**
     * The titles are added in the order subtitle, title, description, and that list order is what
     * this preset carries.
     */
    public static CardLayoutConfig searchSportsInstance() {
        CardLayoutConfig config = new CardLayoutConfig();
        config.cardType = CardType.SQUARE;
        config.cardSize = CardSize.MEDIUM;
        config.category = VideoCategory.SQUARE;
        config.titleType = new ArrayList<>();
        config.titleType.add("subtitle");
        config.titleType.add("title");
        config.titleType.add("description");

        config.footLocation = FootLocation.START;

        return config;
    }
}
