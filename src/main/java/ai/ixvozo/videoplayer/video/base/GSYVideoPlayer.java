/*
 * Binds the player views to the process-wide VideoManager instance and its full-screen and
 * small-window view ids, and finds which player instance is showing playback right now.
 */
package ai.ixvozo.videoplayer.video.base;

import ai.ixvozo.videoplayer.BaseVideoManager;
import ai.ixvozo.videoplayer.VideoManager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A video player on the process-wide VideoManager.
 */
public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BaseVideoManager getGSYVideoManager() {
        // The application context is attached on every call, so the first call from any player
        // supplies it and the Activity's context is never handed to the singleton.
        VideoManager.getInstance().attachContext(getContext().getApplicationContext());
        return VideoManager.getInstance();
    }

    @Override
    public int getFullId() {
        return VideoManager.fullId;
    }

    @Override
    public int getSmallId() {
        return VideoManager.smallId;
    }

    /** The player that shows the playback now: the full-screen copy while there is one, else this. */
    public GSYVideoPlayer getCurrentPlayer() {
        ViewGroup vp = getViewGroup();
        View full = vp == null ? null : vp.findViewById(getFullId());
        // If the full-screen id matches a view that is not a GSYVideoPlayer, this player is
        // returned.
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : this;
    }
}
