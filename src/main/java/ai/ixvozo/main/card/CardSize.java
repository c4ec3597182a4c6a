/*
 * CardSize maps "large", "medium" and "small" to constants, ignoring case. Any other value or null
 * falls back to MEDIUM.
 */
package ai.ixvozo.main.card;

public enum CardSize {

    LARGE("large"),
    MEDIUM("medium"),
    SMALL("small");

    public String size;

    CardSize(String size) {
        this.size = size;
    }

    public static CardSize with(String size) {
        for (CardSize cardSize : values()) {
            if (cardSize.size.equalsIgnoreCase(size)) {
                return cardSize;
            }
        }

        return MEDIUM;
    }
}
