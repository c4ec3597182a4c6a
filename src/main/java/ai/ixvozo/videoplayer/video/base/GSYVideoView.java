/*
 * Holds the source to play (URL, headers, title, cache flag, speed, loop and mute settings, extra
 * config) and hands it to one engine shared by all views through getGSYVideoManager. Only the view
 * set as the manager's listener receives engine callbacks; prepareVideo takes that role and tells
 * the previous listener it is done, which drops its surface and audio focus. Engine state codes
 * flow in through onStateChanged and the other callbacks and all end in the abstract
 * setStateAndUi. Audio focus is requested on prepare and given up on completion, hand-over or
 * release, and a focus loss pauses playback.
 */
package ai.ixvozo.videoplayer.video.base;

import ai.ixvozo.videoplayer.BaseVideoManager;
import ai.ixvozo.videoplayer.utils.Debuger;
import ai.ixvozo.videoplayer.utils.MeasureHelper;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telvanex.voplayer.VOPlayer;
import com.telvanex.voplayer.VOSurfaceView;

import java.util.HashMap;
import java.util.Map;

import app.player2.PlayerEventListener;
import app.video.VideoSurface;
import callback.VideoAllCallBack;

/**
 * Base of the video views: holds what is to be played (url, title, config as extra), asks the
 * shared video manager to prepare it, owns the render surface, and follows the engine's state
 * codes (0 idle, 1 source set, 2 preparing, 3 prepared, 4 playing, 5 paused, 6 completed,
 * 8 error) through setStateAndUi.
 */
public abstract class GSYVideoView extends FrameLayout implements PlayerEventListener,
        MeasureHelper.MeasureFormVideoParamsListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 2;
    public static final int CURRENT_STATE_PLAYING = 4;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 8;

    /**
     * -1 marks a view never set up or already released; setUp and release set it, and the control
     * layer treats it like idle.
     */
    public int mCurrentState = -1;
    public int mPlayPosition = -22;
    /**
     * Start offset in milliseconds applied by startAfterPrepared; values of zero or less mean
     * start from the beginning.
     */
    public long mSeekOnStart = -1;
    /**
     * Position saved at pause, used by onVideoResume(true) to seek back before starting.
     */
    public long mCurrentPosition;
    public long primaryDuration;
    public float mSpeed = 1;
    public boolean mLooping;
    public boolean mHadPlay;
    public boolean mCache;
    public boolean mNeedMute;
    public boolean mStartAfterPrepared = true;
    /**
     * Set when pause is requested while still preparing, so onPrepared does not auto-start.
     */
    public boolean mPauseBeforePrepared;
    public boolean mIfCurrentIsFullscreen;
    public boolean mHadPrepared;
    public String mUrl;
    public String mOriginUrl;
    public String mTitle;
    public String mPlayTag = "";
    public Object extra;
    public Map<String, String> mMapHeadData = new HashMap<>();
    public Context mContext;
    public AudioManager mAudioManager;
    public VideoAllCallBack mVideoAllCallBack;
    public ViewGroup mTextureViewGroup;
    public VOSurfaceView mRenderView;

    /**
     * Permanent and transient focus loss pause playback; the pause is posted to the UI thread, and
     * regaining focus does not resume.
     */
    public AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            post(this::onVideoPause);
        }
    };

    public GSYVideoView(Context context) {
        super(context);
        // init is virtual and runs from here, before subclass constructors and field initializers.
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    public abstract BaseVideoManager getGSYVideoManager();

    public abstract void startPlayLogic();

    public abstract void setStateAndUi(int state);

    public void init(Context context) {
        mContext = context;
        initInflate(context);
        mTextureViewGroup = findViewById(ai.ixvozo.videoplayer.R.id.surface_container);
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void initInflate(Context context) {
        inflate(context, getLayoutId(), this);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mCache = cacheWithPlay;
        mOriginUrl = url;
        mUrl = url;
        mTitle = title;
        // The URL, title and cache flag are stored before this check, so they change even when the
        // call returns false and the playing source is left alone.
        if (isCurrentMediaListener() && getGSYVideoManager().isPlaying()) {
            return false;
        }
        mCurrentState = -1;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() == this;
    }

    /** Hands this view's source to the video manager, which tells the previous view it is done. */
    public void prepareVideo() {
        BaseVideoManager manager = getGSYVideoManager();
        // The previous owner is told it is done before this view becomes the listener, so its UI
        // returns to idle and its render view is removed.
        if (manager.listener() != null && manager.listener() != this) {
            manager.listener().onCompletion();
        }
        manager.setListener(this);
        manager.setPlayTag(mPlayTag);
        manager.setPlayPosition(mPlayPosition);
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        // Both flags are cleared so onPrepared of the new source can start it.
        mHadPrepared = false;
        mPauseBeforePrepared = false;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared();
        }
        manager.prepare(mUrl, mMapHeadData, mLooping, mNeedMute, mSpeed, mCache, null, extra);
        // The preparing state is set after prepare is requested; onPrepared only acts while the
        // state is still preparing.
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    /** Creates the render surface in the surface container and gives it to the engine. */
    public void addTextureView() {
        addTextureView(new VideoSurface());
    }

    /** The render view (app.video.VideoSurface) puts its surface in the surface container. */
    public void addTextureView(VideoSurface surface) {
        if (mTextureViewGroup == null) {
            return;
        }
        // The surface is placed in the surface container and the engine's render view is then
        // handed to the manager; without the container nothing is attached.
        surface.attach(getContext(), mTextureViewGroup, 0, null, this);
        mRenderView = surface.getSurfaceView();
        setDisplay(mRenderView);
    }

    /** False for a view that shows no video (the radio players). */
    public boolean shouldAddTextureView() {
        return true;
    }

    /** True for a view whose playback goes on while it is hidden (the radio players). */
    public boolean isPlayInBackground() {
        return false;
    }

    public void setDisplay(VOSurfaceView surfaceView) {
        getGSYVideoManager().setDisplay(surfaceView);
    }

    /** The VOPlayer behind the shared engine; null before the first source. */
    public VOPlayer getVOPlayer() {
        // Goes through the manager's player wrapper to the VOPlayer itself.
        return getGSYVideoManager().getPlayer().getPlayer();
    }

    public long getPrimaryDuration() {
        return primaryDuration;
    }

    public void setCurrentState(int state) {
        mCurrentState = state;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        // True for any state from 1 to 5, such as preparing or paused; false for -1, idle,
        // completed and error.
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    public long getCurrentPositionWhenPlaying() {
        // Returns 0 outside playing and paused, so seek gestures and progress start from 0 in
        // other states.
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            return getGSYVideoManager().getCurrentPosition();
        }
        return 0;
    }

    public long getDuration() {
        return getGSYVideoManager().getDuration();
    }

    /** Starts (or continues at the requested start position) once the source is prepared. */
    public void startAfterPrepared() {
        if (!mHadPrepared) {
            return;
        }
        // A start offset is used once: it is reset to 0 so a later start does not jump back.
        if (mSeekOnStart > 0) {
            getGSYVideoManager().startAt(mSeekOnStart);
            mSeekOnStart = 0;
        } else {
            getGSYVideoManager().start();
        }
        mHadPlay = true;
    }

    /** Continues playback where it stands after an interruption such as an ad break. */
    public void continueWatching() {
        // Only a paused view resumes here, without seeking back to the saved position.
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        }
    }

    @Override
    public void onStateChanged(int state) {
        setStateAndUi(state);
    }

    @Override
    public void onPrepared() {
        // A prepared event that arrives after the view left preparing, for instance after a reset,
        // is ignored.
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        mHadPrepared = true;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
        // With mStartAfterPrepared false or a pause requested during preparing, the source stays
        // prepared until onVideoResume starts it.
        if (mStartAfterPrepared && !mPauseBeforePrepared) {
            startAfterPrepared();
        }
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
        // Focus is given up after the completion UI and callback have run.
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
    }

    @Override
    public void onCompletion() {
        // Another view took over the shared manager: this one goes back to its idle look.
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (mTextureViewGroup != null && mRenderView != null) {
            mTextureViewGroup.removeView(mRenderView);
            mRenderView = null;
        }
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onSeekComplete() {
        Debuger.printfLog("onSeekComplete");
    }

    @Override
    public void onError(int what, int extra) {
        Debuger.printfLog("onError " + what + " " + extra);
        // Every engine error moves to the error state, whose UI offers the start button again.
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    @Override
    public void onInfo(int what, int extra, Object object) {
    }

    @Override
    public void onVideoSizeChanged() {
    }

    @Override
    public void onBackFullscreen() {
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        }
        // Only a playing engine is paused; calling this when paused or idle just records a pause
        // during preparing.
        if (getGSYVideoManager().isPlaying()) {
            mCurrentPosition = getGSYVideoManager().getCurrentPosition();
            getGSYVideoManager().getPlayer().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    @Override
    public void onVideoResume() {
        onVideoResume(true);
    }

    @Override
    public void onVideoResume(boolean seek) {
        mPauseBeforePrepared = false;
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            // The saved position is used only when seeking is asked for and one was recorded.
            if (seek && mCurrentPosition > 0) {
                getGSYVideoManager().seekTo(mCurrentPosition);
            }
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else if (mHadPrepared && mCurrentState == 3) {
            startAfterPrepared();
        }
    }

    @Override
    public int getCurrentVideoWidth() {
        return getGSYVideoManager().getCurrentVideoWidth();
    }

    @Override
    public int getCurrentVideoHeight() {
        return getGSYVideoManager().getCurrentVideoHeight();
    }

    public boolean isMute() {
        return mNeedMute;
    }

    public void setMute(boolean mute) {
        mNeedMute = mute;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        // A view that does not own the engine just stores the speed for its next prepare.
        if (isCurrentMediaListener()) {
            getGSYVideoManager().setSpeed(speed, false);
        }
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public boolean hasMultipleAudioTracks() {
        VOPlayer player = getVOPlayer();
        // True only with more than one audio track; none or a single track gives false.
        return player != null && player.getAudioTracks() != null && player.getAudioTracks().length > 1;
    }

    public boolean hasMultipleSubtitleTracks() {
        VOPlayer player = getVOPlayer();
        return player != null && player.getSubtitleTracks() != null && player.getSubtitleTracks().length > 1;
    }

    public void seekTo(long position) {
        // Seeks are ignored by a view that does not own the shared engine.
        if (isCurrentMediaListener()) {
            getGSYVideoManager().seekTo(position);
        }
    }

    /** Gives up the shared engine if this view holds it, and goes back to the idle state. */
    public void release() {
        // Only the owner releases the engine, so a view that lost it to another cannot stop that
        // playback; the state always goes back to -1 without a UI change.
        if (isCurrentMediaListener()) {
            getGSYVideoManager().setListener(null);
            getGSYVideoManager().releaseMediaPlayer();
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
        mCurrentState = -1;
    }

    /** Releases the playback and shows the view's idle state again (cover and start button). */
    public void onVideoReset() {
        release();
        // Unlike release alone, this redraws the idle UI and stops both control timers through
        // setStateAndUi.
        setStateAndUi(CURRENT_STATE_NORMAL);
    }
}
