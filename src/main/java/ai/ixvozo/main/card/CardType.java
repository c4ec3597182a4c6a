/*
 * CardType matches type strings to constants ignoring case, with "top_10" mapping to TOP_TEN. An
 * unmatched or null string falls back to LANDSCAPE.
 */
package ai.ixvozo.main.card;

public enum CardType {

    HUGE_HERO("huge_hero"),
    SQUARE("square"),
    CIRCLE("circle"),
    LANDSCAPE("landscape"),
    PORTRAIT("portrait"),
    TOP_TEN("top_10");

    public String cardType;

    CardType(String cardType) {
        this.cardType = cardType;

    }

    public static CardType with(String cardType) {
        for (CardType type : values()) {
            if (type.cardType.equalsIgnoreCase(cardType)) {
                return type;
            }
        }

        return LANDSCAPE;
    }
}
