/*
 * The seek, rewind, fast-forward and milestone events already default to no-ops in PlayerCallback
 * itself.
 */
package app.analytics2;

/** A PlayerCallback that a screen overrides only in part: every event does nothing by default. */
public abstract class PlaybackListener implements PlayerCallback {
    @Override
    public void onPlayStarted() {
    }

    @Override
    public void onPlayPaused() {
    }
}
