/*
 * Adds no behaviour of its own: all three constructors pass their arguments unchanged to
 * StandardGSYVideoPlayer.
 */
package ai.ixvozo.main.player.widget;

import ai.ixvozo.videoplayer.video.StandardGSYVideoPlayer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The standard player as FloatPlayerView shows it in the floating window; its full-screen copy
 * (the (Context, Boolean) constructor) is a FloatingPlayer too.
 */
public class FloatingPlayer extends StandardGSYVideoPlayer {

    public FloatingPlayer(Context context) {
        super(context);
    }

    public FloatingPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /**
     * The AttributeSet form is the one Android uses when the view is inflated from a layout.
     */
    public FloatingPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
