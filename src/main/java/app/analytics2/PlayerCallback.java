/*
 * Only onPlayStarted and onPlayPaused must be implemented. Rewind and fast forward pass seconds,
 * while seek and milestone positions arrive as strings.
 */
package app.analytics2;

/**
 * The player's analytics events: what the viewer does with playback (play, pause, rewind, fast
 * forward, jump) and how far they got (milestones). A player view reports them to the callback it
 * is given.
 */
public interface PlayerCallback {
    void onPlayStarted();

    void onPlayPaused();

    default void onRewind(long seconds) {
    }

    default void onFastForward(long seconds) {
    }

    default void onSeekTo(String time) {
    }

    default void onMilestone(String time) {
    }
}
