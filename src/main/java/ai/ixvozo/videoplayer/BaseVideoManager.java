/*
 * Sits between one PlayerEngine and the player views. Views call prepare, start, seek and the
 * getters here. The engine's state changes and the VOPlayer callbacks come back through this
 * object to whichever view is set as listener. getPlayer creates the engine lazily and keeps it
 * for reuse, and prepare releases it and loads the next source into it. Views are held only
 * through weak references, and attachContext must run before prepare because prepare passes
 * context to the engine.
 */
package ai.ixvozo.videoplayer;

import android.content.Context;

import com.telvanex.voplayer.VOPlayer;
import com.telvanex.voplayer.VOSurfaceView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

import app.player2.PlayerEventListener;
import app.player2.StateListener;
import engine.PlayerEngine;
import playback.PlaybackConfig;
import source.MediaSource;

/**
 * Shared playback core of the video views: owns one engine (the class PlaybackConfig names),
 * registers itself for the VOPlayer's events and hands them and the engine's state changes on to
 * the current view (listener). The view that played before is kept as lastListener.
 */
public abstract class BaseVideoManager implements StateListener,
        VOPlayer.OnPreparedListener, VOPlayer.OnCompletionListener, VOPlayer.OnErrorListener,
        VOPlayer.OnBufferingUpdateListener, VOPlayer.OnSeekCompleteListener,
        VOPlayer.OnInformationListener, VOPlayer.OnVideoSizeChangedListener {

    public Context context;
    public PlayerEngine playerEngine;
    /**
     * Swapped by the full-screen code: the full-screen copy becomes listener and the player it
     * replaced moves to lastListener.
     */
    public WeakReference<PlayerEventListener> listener;
    public WeakReference<PlayerEventListener> lastListener;
    /**
     * Tag and position of the playing item as the views set them; releaseMediaPlayer puts both
     * back to these starting values.
     */
    public String playTag = "";
    public int playPosition = -22;
    /**
     * Mute wanted for the current source. It is applied in onPrepared, so a value set before
     * preparation finishes still takes effect.
     */
    public boolean needMute = false;
    public int currentVideoWidth = 0;
    public int currentVideoHeight = 0;

    protected void init() {
    }

    public void attachContext(Context context) {
        // Only the application context is kept, so the manager holds no activity.
        this.context = context.getApplicationContext();
    }

    public PlayerEventListener listener() {
        // Null when no listener was set or the view has been garbage-collected; the callbacks
        // below check for null before each use.
        return listener == null ? null : listener.get();
    }

    public PlayerEventListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    public void setListener(PlayerEventListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    public void setLastListener(PlayerEventListener lastListener) {
        this.lastListener = lastListener == null ? null : new WeakReference<>(lastListener);
    }

    /** The engine, created on first use from PlaybackConfig.playerClass. */
    public PlayerEngine getPlayer() {
        if (playerEngine == null) {
            try {
                // The configured class needs an accessible no-argument constructor, and a failure
                // becomes an IllegalStateException. The state listener is registered only here,
                // once per engine.
                playerEngine = PlaybackConfig.playerClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("cannot create " + PlaybackConfig.playerClass, e);
            }
            playerEngine.setStateListener(this);
        }
        return playerEngine;
    }

    /**
     * Opens url in the engine and prepares it. The headers and the cache settings are accepted for
     * the caller's sake: the engine streams the URL as it is.
     */
    public void prepare(String url, Map<?, ?> headers, boolean looping, boolean mute, float speed,
                        boolean cache, File cachePath, Object config) {
        currentVideoWidth = 0;
        currentVideoHeight = 0;
        needMute = mute;
        PlayerEngine engine = getPlayer();
        // The engine is released before each new source, so it is reused rather than rebuilt.
        engine.release();
        engine.setDataSource(context, new MediaSource(url, speed, config));
        VOPlayer player = engine.getPlayer();
        // Callbacks and looping are set only when the engine exposes a VOPlayer; otherwise only
        // the engine's own state changes reach the listener.
        if (player != null) {
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.setOnBufferingUpdateListener(this);
            player.setOnSeekCompleteListener(this);
            player.setOnInformationListener(this);
            player.setOnVideoSizeChangedListener(this);
            player.setLooping(looping);
        }
        engine.prepareAsync();
    }

    public void start() {
        getPlayer().start();
    }

    public void startAt(long msec) {
        getPlayer().startAt(msec);
    }

    public void seekTo(long msec) {
        getPlayer().seekTo(msec);
    }

    public boolean isPlaying() {
        // Unlike start or seekTo, the getters never create the engine: before first use they
        // report false or 0.
        return playerEngine != null && playerEngine.isPlaying();
    }

    public long getCurrentPosition() {
        return playerEngine == null ? 0 : playerEngine.getCurrentPosition();
    }

    public long getDuration() {
        return playerEngine == null ? 0 : playerEngine.getDuration();
    }

    public int getBufferedPercentage() {
        return playerEngine == null ? 0 : playerEngine.getBufferedPercentage();
    }

    public long getNetSpeed() {
        return playerEngine == null ? 0 : playerEngine.getNetSpeed();
    }

    public void setSpeed(float speed, boolean soundTouch) {
        getPlayer().setSpeed(speed, soundTouch);
    }

    public void setSpeedPlaying(float speed, boolean soundTouch) {
        getPlayer().setSpeedPlaying(speed, soundTouch);
    }

    public void setMuted(boolean muted) {
        // Stored as well as applied, so the choice also reaches a source still preparing, where
        // onPrepared applies needMute again.
        needMute = muted;
        if (playerEngine != null) {
            playerEngine.setMuted(muted);
        }
    }

    public void setDisplay(VOSurfaceView surfaceView) {
        getPlayer().setDisplay(surfaceView);
    }

    public void releaseSurface(VOSurfaceView surfaceView) {
        if (playerEngine != null) {
            playerEngine.releaseSurface(surfaceView);
        }
    }

    /** Resets the engine for the next source and forgets the playing item. */
    public void releaseMediaPlayer() {
        if (playerEngine != null) {
            playerEngine.release();
        }
        currentVideoWidth = 0;
        currentVideoHeight = 0;
        playTag = "";
        playPosition = -22;
    }

    public int getCurrentVideoWidth() {
        return currentVideoWidth;
    }

    public int getCurrentVideoHeight() {
        return currentVideoHeight;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    @Override
    public void onStateChanged(int state) {
        if (listener() != null) {
            listener().onStateChanged(state);
        }
    }

    @Override
    public void onPrepared(VOPlayer player) {
        // The engine handles the event first, then the mute is applied, then the view is told.
        playerEngine.onPrepared(player);
        playerEngine.setMuted(needMute);
        if (listener() != null) {
            listener().onPrepared();
        }
    }

    @Override
    public void onCompletion(VOPlayer player) {
        playerEngine.onCompletion(player);
        if (listener() != null) {
            listener().onAutoCompletion();
        }
    }

    @Override
    public boolean onError(VOPlayer player, int what, int extra) {
        playerEngine.onError(player, what, extra);
        if (listener() != null) {
            listener().onError(what, extra);
        }
        return true;
    }

    @Override
    public void onBufferingUpdate(VOPlayer player, int percent) {
        playerEngine.onBufferingUpdate(player, percent);
        if (listener() != null) {
            listener().onBufferingUpdate(percent);
        }
    }

    @Override
    public void onSeekComplete(VOPlayer player) {
        if (listener() != null) {
            listener().onSeekComplete();
        }
    }

    @Override
    public boolean onInformation(VOPlayer player, int what, int extra, Object object) {
        if (listener() != null) {
            listener().onInfo(what, extra, object);
        }
        return true;
    }

    @Override
    public void onVideoSizeChanged(VOPlayer player, int width, int height) {
        // The size is stored before the view is told, so the view reads the new values through
        // getCurrentVideoWidth and getCurrentVideoHeight.
        currentVideoWidth = width;
        currentVideoHeight = height;
        if (listener() != null) {
            listener().onVideoSizeChanged();
        }
    }
}
