/*
 * Draws and drives a player's controls: the start button, seek bar, time texts, top and bottom
 * bars, and touch gestures on the render surface. Every engine state change goes through
 * setStateAndUi, which calls the subclass's changeUiTo methods and starts or stops two
 * self-managed timers on the view's handler. The progress timer refreshes the seek bar and times
 * every 300 ms while playing or paused, and the dismiss timer hides the controls
 * mDismissControlTime after the last interaction. Taps, double taps and drags on the surface
 * toggle the controls, toggle play and pause, or seek and change brightness or volume, and the
 * resulting seek is only sent to the manager when the finger lifts.
 */
package ai.ixvozo.videoplayer.video.base;

import ai.ixvozo.videoplayer.R;
import ai.ixvozo.videoplayer.utils.CommonUtil;
import app.analytics2.PlayerCallback;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The controls of a video view: start button, seek bar (its progress is the position in
 * milliseconds), times, top and bottom bars, and the touch gestures on the surface. The controls
 * hide themselves mDismissControlTime after the last interaction.
 */
public abstract class GSYVideoControlView extends GSYVideoView implements View.OnClickListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    private static final int PROGRESS_INTERVAL_MS = 300;

    public int mDismissControlTime = 2500;
    /**
     * Distance in pixels a drag must pass from the down point before it is taken as a seek, volume
     * or brightness gesture.
     */
    public int mThreshold = 80;
    public float mDownX;
    public float mDownY;
    /**
     * Target position in milliseconds built up during a horizontal drag and sent to the manager on
     * ACTION_UP.
     */
    public long mSeekTimePosition;
    public int mGestureDownVolume;
    public float mGestureDownBrightness;
    public boolean mChangeVolume;
    public boolean mChangePosition;
    public boolean mBrightness;
    /**
     * True from ACTION_DOWN until the gesture kind is chosen, so the choice is made once per drag
     * and stays fixed.
     */
    public boolean mFirstTouch;
    /**
     * While true, setProgressAndTime leaves the seek bar and current-time text alone so timer
     * updates do not move the thumb under the finger.
     */
    public boolean mTouchingProgressBar;
    public boolean mNeedShowWifiTip = true;
    /**
     * Keeps progressTask reposting itself; cleared by cancelProgressTimer so a run already under
     * way does not schedule another.
     */
    public boolean mPostProgress;
    public boolean mPostDismiss;

    public View mStartButton;
    public SeekBar mProgressBar;
    public ImageView mFullscreenButton;
    public View mBackButton;
    public TextView mCurrentTimeTextView;
    public TextView mTotalTimeTextView;
    public TextView mTitleTextView;
    public ViewGroup mTopContainer;
    public ViewGroup mBottomContainer;
    public ViewGroup mThumbImageViewLayout;
    public View mLoadingProgressBar;
    public ProgressBar mBottomProgressBar;
    public GestureDetector gestureDetector;
    /** Told of each progress update (milliseconds, buffered percent). */
    public GSYVideoProgressListener gsyVideoProgressListener;
    /** Told what the viewer does with playback: play, pause and jumps on the seek bar. */
    public PlayerCallback firebaseEventCallback;
    /** Whether the current-time text follows the seek bar while it is dragged. */
    public boolean mShowDragProgressTextOnSeekBar;
    /** Whether drags on the surface seek or change volume and brightness outside full screen. */
    public boolean mIsTouchWiget = true;

    public interface GSYVideoProgressListener {
        void onProgress(long progress, long secProgress, long currentPosition, long duration);
    }

    /**
     * Runs on the view's handler and reposts itself every PROGRESS_INTERVAL_MS while mPostProgress
     * holds; it only redraws progress in the playing or paused state, but keeps ticking in other
     * states until cancelled.
     */
    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                setTextAndProgress();
            }
            if (mPostProgress) {
                postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    /**
     * Hides the controls only in an active state; in the idle, error and completed states the
     * controls stay up so the start or replay button can be reached.
     */
    public final Runnable dismissControlTask = () -> {
        if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
            hideAllWidget();
        }
    };

    public GSYVideoControlView(Context context) {
        super(context);
    }

    public GSYVideoControlView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called from the GSYVideoView constructor, so it runs before this class's field initializers;
     * code here must not rely on fields that have initial values, such as mThreshold or the two
     * Runnables.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        mStartButton = findViewById(R.id.start);
        mTitleTextView = findViewById(R.id.title);
        mBackButton = findViewById(R.id.back);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mProgressBar = findViewById(R.id.progress);
        mCurrentTimeTextView = findViewById(R.id.current);
        mTotalTimeTextView = findViewById(R.id.total);
        mBottomContainer = findViewById(R.id.layout_bottom);
        mTopContainer = findViewById(R.id.layout_top);
        mBottomProgressBar = findViewById(R.id.bottom_progressbar);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        mLoadingProgressBar = findViewById(R.id.loading);
        // Every view lookup may return null when a layout omits that id, which is why initListener
        // and the rest of the class null-check each widget.
        initListener();
    }

    public void initListener() {
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(this);
        }
        // The surface container gets both listeners: onTouch returns false, so the container's own
        // click handling still runs and onClick fires as well as the gesture detector.
        if (mTextureViewGroup != null) {
            mTextureViewGroup.setOnClickListener(this);
            mTextureViewGroup.setOnTouchListener(this);
        }
        gestureDetector = new GestureDetector(getContext().getApplicationContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        touchDoubleUp(e);
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // A tap that ends a seek, volume or brightness drag is not taken as a
                        // request to show or hide the controls.
                        if (!mChangePosition && !mChangeVolume && !mBrightness) {
                            onClickUiToggle(e);
                        }
                        return true;
                    }
                });
    }

    /** Sets up the source as GSYVideoView does and shows its title. */
    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // Returns false without touching the UI when this view already owns a playing engine; the
        // title text is then left as it was.
        if (!super.setUp(url, cacheWithPlay, title)) {
            return false;
        }
        if (title != null && mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        return true;
    }

    public abstract void hideAllWidget();

    public abstract void changeUiToNormal();

    public abstract void changeUiToPreparingShow();

    public abstract void changeUiToPlayingShow();

    public abstract void changeUiToPauseShow();

    public abstract void changeUiToError();

    public abstract void changeUiToCompleteShow();

    public abstract void changeUiToPlayingBufferingShow();

    public abstract void onClickUiToggle(MotionEvent e);

    public abstract void showWifiDialog();

    @Override
    public void setStateAndUi(int state) {
        // The state is stored before the UI methods run, so changeUiTo implementations and timers
        // read the new state.
        setCurrentState(state);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                cancelProgressTimer();
                cancelDismissControlViewTimer();
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                // Clears the previous source's progress and times so a new source starts from
                // zero.
                resetProgressAndTime();
                changeUiToPreparingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING:
                if (firebaseEventCallback != null) {
                    firebaseEventCallback.onPlayStarted();
                }
                changeUiToPlayingShow();
                startProgressTimer();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                if (firebaseEventCallback != null) {
                    firebaseEventCallback.onPlayPaused();
                }
                changeUiToPauseShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                cancelProgressTimer();
                cancelDismissControlViewTimer();
                changeUiToCompleteShow();
                // On completion the bar is filled to its maximum and the current time is copied
                // from the total, so the view shows the end even if the last timer tick came
                // before it.
                if (mProgressBar != null) {
                    mProgressBar.setProgress(mProgressBar.getMax());
                }
                if (mCurrentTimeTextView != null && mTotalTimeTextView != null) {
                    mCurrentTimeTextView.setText(mTotalTimeTextView.getText());
                }
                break;
            case CURRENT_STATE_ERROR:
                cancelProgressTimer();
                changeUiToError();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the start button, surface container and thumb are handled here; the fullscreen
        // button is registered but needs a subclass override to act.
        int id = v.getId();
        if (id == R.id.start) {
            clickStartIcon();
        } else if (id == R.id.surface_container || id == R.id.thumb) {
            // State -1 means the view was never set up or was released, so like idle and error it
            // is treated as a request to start.
            if (mCurrentState == CURRENT_STATE_ERROR || mCurrentState == CURRENT_STATE_NORMAL
                    || mCurrentState == -1) {
                clickStartIcon();
            } else {
                startDismissControlViewTimer();
            }
        }
    }

    /** The play/pause button: start, pause, resume or replay by the current state. */
    public void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == -1) {
            // When the Wi-Fi prompt is shown, no callback fires and nothing is prepared; the
            // dialog decides what happens next.
            if (isShowNetConfirm()) {
                showWifiDialog();
                return;
            }
            if (mVideoAllCallBack != null) {
                if (mCurrentState == CURRENT_STATE_ERROR) {
                    mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
                }
            }
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            // Replay after completion prepares the source again without the network check or the
            // start callbacks.
            startButtonLogic();
        }
    }

    public void startButtonLogic() {
        prepareVideo();
    }

    /** Whether to ask before streaming: a remote URL while not on Wi-Fi. */
    public boolean isShowNetConfirm() {
        // URLs beginning with "file" or "android.resource" are local and never prompt; a stream
        // prompts only when mNeedShowWifiTip is set and Wi-Fi is not connected.
        return mOriginUrl != null && !mOriginUrl.startsWith("file") && !mOriginUrl.startsWith("android.resource")
                && mNeedShowWifiTip && !CommonUtil.isWifiConnected(getContext());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches on other views are left to their own handling.
        if (v.getId() != R.id.surface_container) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mChangeVolume = false;
                mChangePosition = false;
                mBrightness = false;
                // Each new touch clears the previous gesture kind and stops the dismiss timer so
                // the controls stay while the finger is down.
                mFirstTouch = true;
                cancelDismissControlViewTimer();
                break;
            case MotionEvent.ACTION_MOVE:
                // Outside full screen, drags do nothing unless mIsTouchWiget allows them; the
                // gesture detector still sees the event below.
                if (!mIfCurrentIsFullscreen && !mIsTouchWiget) {
                    break;
                }
                float deltaX = x - mDownX;
                float deltaY = y - mDownY;
                // With mThreshold 80, a move of 90 px across and 20 px down picks a gesture on
                // that event; later moves skip this block because mFirstTouch is false.
                if (mFirstTouch && !mChangePosition && !mChangeVolume && !mBrightness
                        && (Math.abs(deltaX) > mThreshold || Math.abs(deltaY) > mThreshold)) {
                    mFirstTouch = false;
                    touchSurfaceMoveFullLogic(Math.abs(deltaX), Math.abs(deltaY));
                }
                // Deltas are always measured from the down point, not from the previous move, so
                // each call recomputes the target from the whole drag.
                touchSurfaceMove(deltaX, deltaY);
                break;
            case MotionEvent.ACTION_UP:
                if (mChangePosition) {
                    // The seek is made once, on release, with the last target computed by
                    // touchSurfaceMove.
                    getGSYVideoManager().seekTo(mSeekTimePosition);
                }
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                startDismissControlViewTimer();
                break;
            default:
                break;
        }
        // The gesture detector sees every event, including those that drive drags, so it can
        // report double and single taps; returning false keeps the click path working.
        gestureDetector.onTouchEvent(event);
        return false;
    }

    /**
     * Decides what a drag on the surface does: a horizontal drag seeks, a vertical drag changes
     * brightness on the left half and volume on the right half.
     */
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The horizontal test runs first, so a drag past the threshold in both directions is a
        // seek; in the error state the flag stays false, so the drag changes nothing.
        if (absDeltaX >= mThreshold) {
            mChangePosition = mCurrentState != CURRENT_STATE_ERROR;
            mSeekTimePosition = getCurrentPositionWhenPlaying();
        } else if (mDownX < getWidth() * 0.5f) {
            mBrightness = true;
            Activity activity = CommonUtil.scanForActivity(getContext());
            // A window brightness below zero means the system value is used; touchSurfaceMove then
            // starts from 0.5.
            mGestureDownBrightness = activity == null ? 0.5f
                    : activity.getWindow().getAttributes().screenBrightness;
        } else {
            mChangeVolume = true;
            mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    /**
     * Width and height are at least 1 so a view not yet laid out does not divide by zero.
     */
    public void touchSurfaceMove(float deltaX, float deltaY) {
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        if (mChangePosition) {
            long duration = getDuration();
            long start = getCurrentPositionWhenPlaying();
            // A full-width drag spans the whole duration: with duration 600000 ms, width 1000 and
            // deltaX 100, the target is the current position plus 60000 ms, clamped to
            // 0..duration.
            mSeekTimePosition = Math.max(0, Math.min(duration, (long) (start + deltaX * duration / width)));
        } else if (mChangeVolume) {
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Three screen heights of motion span the full range three times over: with max 15,
            // height 1000 and deltaY -100, the volume rises by (int) 4.5 = 4, clamped to 0..max.
            int volume = mGestureDownVolume + (int) (-deltaY * 3 * max / height);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
        } else if (mBrightness) {
            Activity activity = CommonUtil.scanForActivity(getContext());
            if (activity != null) {
                float base = mGestureDownBrightness < 0 ? 0.5f : mGestureDownBrightness;
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                // Upward drags brighten: from base 0.5 with deltaY -100 and height 1000 the value
                // is 0.8; the floor of 0.01 keeps it above zero, which would hand control back to
                // the system value.
                lp.screenBrightness = Math.max(0.01f, Math.min(1f, base - deltaY * 3 / height));
                activity.getWindow().setAttributes(lp);
            }
        }
    }

    /** A double tap on the surface toggles play and pause. */
    public void touchDoubleUp(MotionEvent e) {
        // Double taps in other states do nothing, so they cannot start a source.
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            clickStartIcon();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar's progress is in milliseconds, so the dragged value is shown as a time directly;
        // updates from code are ignored here.
        if (fromUser && mShowDragProgressTextOnSeekBar && mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Progress and dismiss timers stop during a drag so neither moves the thumb nor hides the
        // bar under the finger.
        mTouchingProgressBar = true;
        cancelProgressTimer();
        cancelDismissControlViewTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        // The seek and its report only happen when a source is playing or paused; the timers
        // restart in every state.
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            getGSYVideoManager().seekTo(seekBar.getProgress());
            if (firebaseEventCallback != null) {
                firebaseEventCallback.onSeekTo(CommonUtil.stringForTime(seekBar.getProgress()));
            }
        }
        startProgressTimer();
        startDismissControlViewTimer();
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // The buffered percent is scaled to the bar's millisecond range: 50 % of a 600000 max is
        // 300000; the long cast keeps the product from overflowing int.
        if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_PREPAREING
                && mProgressBar != null && percent > 0) {
            mProgressBar.setSecondaryProgress((int) ((long) percent * mProgressBar.getMax() / 100));
        }
    }

    public void setTextAndProgress() {
        long position = getCurrentPositionWhenPlaying();
        long duration = getDuration();
        // The current position is used both as bar progress and as the current-time text.
        setProgressAndTime(position, getGSYVideoManager().getBufferedPercentage(), position, duration, false);
    }

    /** Shows position and duration (milliseconds) on the seek bar and the time texts. */
    public void setProgressAndTime(long progress, long secProgress, long currentTime, long totalTime,
                                   boolean forceChange) {
        // The listener is only told while playing, so pauses and drags produce no calls.
        if (gsyVideoProgressListener != null && mCurrentState == CURRENT_STATE_PLAYING) {
            gsyVideoProgressListener.onProgress(progress, secProgress, currentTime, totalTime);
        }
        // forceChange lets a caller redraw the bar and current time even during a drag.
        if (mProgressBar != null && (!mTouchingProgressBar || forceChange)) {
            // A zero or negative duration leaves the previous maximum in place rather than setting
            // an empty range.
            if (totalTime > 0) {
                mProgressBar.setMax((int) totalTime);
            }
            mProgressBar.setProgress((int) progress);
            // A zero secondary value is skipped so it does not clear a buffered mark set by
            // onBufferingUpdate.
            if (secProgress > 0) {
                mProgressBar.setSecondaryProgress((int) secProgress);
            }
        }
        // The thin bottom bar ignores the drag flag and always follows playback.
        if (mBottomProgressBar != null) {
            if (totalTime > 0) {
                mBottomProgressBar.setMax((int) totalTime);
            }
            mBottomProgressBar.setProgress((int) progress);
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
        }
        if (mCurrentTimeTextView != null && (!mTouchingProgressBar || forceChange)) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
        }
    }

    public void resetProgressAndTime() {
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(0);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(CommonUtil.stringForTime(0));
        }
    }

    public void startProgressTimer() {
        // Cancelling first keeps only one progressTask chain on the handler however often this is
        // called.
        cancelProgressTimer();
        mPostProgress = true;
        postDelayed(progressTask, PROGRESS_INTERVAL_MS);
    }

    public void cancelProgressTimer() {
        mPostProgress = false;
        removeCallbacks(progressTask);
    }

    public void startDismissControlViewTimer() {
        // Cancelling first restarts the countdown, so each interaction gives the full
        // mDismissControlTime again.
        cancelDismissControlViewTimer();
        mPostDismiss = true;
        postDelayed(dismissControlTask, mDismissControlTime);
    }

    public void cancelDismissControlViewTimer() {
        mPostDismiss = false;
        removeCallbacks(dismissControlTask);
    }

    /** Whether the control bars show. */
    public boolean isShowPanel() {
        // Controls count as shown when the bottom container is visible; a layout without it
        // reports false.
        return mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE;
    }

    public void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending timer Runnables are removed so they do not run against a detached view.
        cancelProgressTimer();
        cancelDismissControlViewTimer();
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        gsyVideoProgressListener = listener;
    }

    public void setShowDragProgressTextOnSeekBar(boolean show) {
        mShowDragProgressTextOnSeekBar = show;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }
}
