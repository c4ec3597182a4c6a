/*
 * Holds the video scale mode in one private static field; nothing here changes it, so getShowType
 * always returns SCREEN_TYPE_DEFAULT.
 */
package ai.ixvozo.videoplayer.utils;

/**
 * Process-wide display settings of the video views: the show type (how the video is scaled into
 * its view).
 */
public class GSYVideoType {

    /** Keep the video's own aspect ratio, fitted into the view. */
    public static final int SCREEN_TYPE_DEFAULT = 0;

    private static int sShowType = SCREEN_TYPE_DEFAULT;

    private GSYVideoType() {
    }

    public static int getShowType() {
        return sShowType;
    }
}
