/*
 * Maps content type strings to constants by exact, case-sensitive match, scanning constants in
 * declaration order. Any unmatched value falls back to MOVIE, so callers cannot tell a real movie
 * from an unknown type by the result alone.
 */
package ai.ixvozo.main.card;

import com.blankj.utilcode.util.StringUtils;

public enum ContentType {
    SEASON("Season"),
    MOVIE("Movie"),
    SERIES("Series"),
    LIVE_PROGRAM("LiveProgram"),
    CHANNLE("Channel"),
    SONGS("Majid Songs"),
    EPISODE("Episode"),
    LINK("Browser"),
    PLAYLINK("Player"),
    THEME("Theme"),
    GENRE("Genre"),
    CHARACTER("Character"),
    PODCAST("Podcast"),
    PILLAR("Pillar"),
    ;

    public String contentType;

    ContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Matching uses StringUtils.equals rather than equalsIgnoreCase. Anything that finds no match falls back to
     * MOVIE.
     */
    public static ContentType with(String contentType) {
        // No constant's string is null, so a null argument matches nothing and also yields MOVIE.
        for (ContentType type : values()) {
            if (StringUtils.equals(type.contentType, contentType)) {
                return type;
            }
        }

        return MOVIE;
    }
}
