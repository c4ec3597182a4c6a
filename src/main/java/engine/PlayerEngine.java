/*
 * The concrete class is chosen through PlaybackConfig.playerClass. Because the engine itself is
 * the VOPlayer's prepared, completion and error listener, those callbacks reach it directly, and
 * it relays them as state codes to the listener passed to setStateListener. getPlayer exposes the
 * underlying VOPlayer.
 */
package engine;

import android.content.Context;

import app.player2.StateListener;

import com.telvanex.voplayer.VOPlayer;
import com.telvanex.voplayer.VOSurfaceView;

import source.MediaSource;

/**
 * A playback engine behind the video manager. Implementations are also the VOPlayer's completion,
 * error and prepared listeners, and report their state codes to one StateListener.
 */
public interface PlayerEngine extends VOPlayer.OnCompletionListener,
        VOPlayer.OnErrorListener,
        VOPlayer.OnPreparedListener {

    void setDataSource(Context context, MediaSource mediaSource);

    VOPlayer getPlayer();

    void setStateListener(StateListener listener);

    void setSpeed(float speed, boolean seek);

    void setSpeedPlaying(float speed, boolean seek);

    void prepareAsync();

    void setDisplay(VOSurfaceView surfaceView);

    void start();

    void startAt(long msec);

    void pause();

    void stop();

    void release();

    void releaseSurface(VOSurfaceView surfaceView);

    /**
     * Positions here, as in startAt, are long millisecond values.
     */
    void seekTo(long msec);

    int getBufferedPercentage();

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    int getVideoHeight();

    int getVideoWidth();

    long getNetSpeed();

    void onBufferingUpdate(VOPlayer voPlayer, int percent);

    void setMuted(boolean muted);

    void setVolume(float left, float right);
}
