/*
 * Hosts one floating video player that fills this frame and starts playing a fixed stream as soon
 * as the view is built. Each constructor calls initPlayer, which creates the player, adds it at
 * full size, sets it up and starts playback. The player's back button dismisses the float window
 * and then releases the media player and surface. pausePlayer and resumePlayer forward to the
 * player's current instance, so they rely on initPlayer having run.
 */
package ai.ixvozo.main.player.floatview;

import ai.ixvozo.main.player.widget.FloatingPlayer;
import ai.ixvozo.videoplayer.video.StandardGSYVideoPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import floatwindow.FloatWindowController;

public class FloatPlayerView extends FrameLayout {

    public String videoUrl = "https://publicstreams-voplayer.viaccess-orca.com/Distribution/Demos/ToS/ToS_2.m3u8";
    public StandardGSYVideoPlayer player;

    public FloatPlayerView(Context context) {
        super(context);
        initPlayer();
    }

    public FloatPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPlayer();
    }

    public FloatPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPlayer();
    }

    /**
     * Final, so a subclass cannot override a method the constructors call before the subclass's
     * own fields are set.
     */
    public final void initPlayer() {
        player = new FloatingPlayer(getContext());
        FrameLayout.LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(player, layoutParams);

        player.setShowDragProgressTextOnSeekBar(true);
        player.setUp(videoUrl, true, "test video");
        player.setIsTouchWiget(false);
        player.startPlayLogic();

        player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindowController.dismiss();
                player.getGSYVideoManager().releaseMediaPlayer();
                player.getGSYVideoManager().releaseSurface(null);
            }
        });
    }

    public void pausePlayer() {
        player.getCurrentPlayer().onVideoPause();
    }

    public void resumePlayer() {
        player.getCurrentPlayer().onVideoResume();
    }
}
