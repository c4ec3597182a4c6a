/*
 * Maps each playback state to which of these are visible: the top and bottom bars, the start
 * button, the loading spinner, the thumbnail and the thin bottom progress bar. The changeUiTo*Show
 * methods display the controls through showControls. The *Clear methods and hideAllWidget hide
 * them through clearControls or directly, and onClickUiToggle switches between the two on a tap.
 * updateStartImage keeps the start button's icon in step with the current state.
 */
package ai.ixvozo.videoplayer.video;

import ai.ixvozo.videoplayer.R;
import ai.ixvozo.videoplayer.video.base.GSYVideoPlayer;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The standard player: video_layout_standard with its bars, start button, loading spinner and
 * thumbnail, shown or hidden per playback state.
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_standard;
    }

    @Override
    public void startPlayLogic() {
        prepareVideo();
        startDismissControlViewTimer();
    }

    /** Asks before streaming over a mobile network; Play starts and stops asking. */
    @Override
    public void showWifiDialog() {
        // Cancel only closes the dialog: mNeedShowWifiTip stays set and nothing is prepared.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.tips_not_wifi)
                .setPositiveButton(R.string.tips_not_wifi_confirm, (dialog, which) -> {
                    dialog.dismiss();
                    mNeedShowWifiTip = false;
                    startPlayLogic();
                })
                .setNegativeButton(R.string.tips_not_wifi_cancel, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @Override
    public void onClickUiToggle(MotionEvent e) {
        // A tap while the controls show hides them and returns without restarting the dismiss
        // timer. Otherwise the state picks which controls to show, and the timer starts.
        if (isShowPanel()) {
            changeUiToClear();
            return;
        }
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            // Error and any state not listed fall back to the normal layout.
            default:
                changeUiToNormal();
                break;
        }
        startDismissControlViewTimer();
    }

    @Override
    public void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        // The thin bottom progress bar stays visible while the bars are hidden, so progress can
        // still be seen.
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    /** Shows the bars and the button for a state; loading and thumbnail as given. */
    private void showControls(int loading, int thumb, int bottomProgress) {
        // The bars and start button are always shown here; callers that must hide the button do so
        // afterwards.
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mBottomProgressBar, bottomProgress);
        // The icon is refreshed each time the controls appear, since the state may have changed
        // while they were hidden.
        updateStartImage();
    }

    private void clearControls(int loading, int thumb) {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        // Mirror of showControls: the bars go and the thin progress bar takes their place.
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    @Override
    public void changeUiToNormal() {
        showControls(INVISIBLE, VISIBLE, INVISIBLE);
    }

    @Override
    public void changeUiToPreparingShow() {
        showControls(VISIBLE, INVISIBLE, INVISIBLE);
        // The spinner takes the start button's place while preparing.
        setViewShowState(mStartButton, INVISIBLE);
    }

    public void changeUiToPrepareingClear() {
        clearControls(VISIBLE, INVISIBLE);
    }

    @Override
    public void changeUiToPlayingShow() {
        showControls(INVISIBLE, INVISIBLE, INVISIBLE);
    }

    @Override
    public void changeUiToPauseShow() {
        showControls(INVISIBLE, INVISIBLE, INVISIBLE);
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        // Same layout as preparing: the spinner in place of the start button.
        showControls(VISIBLE, INVISIBLE, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    public void changeUiToCompleteShow() {
        // The thumbnail returns at the end of playback, with the play icon on the start button.
        showControls(INVISIBLE, VISIBLE, INVISIBLE);
    }

    public void changeUiToCompleteClear() {
        clearControls(INVISIBLE, VISIBLE);
        // clearControls hides the start button, so it is shown again and its icon refreshed; after
        // completion the button therefore stays reachable with the play icon.
        setViewShowState(mStartButton, VISIBLE);
        updateStartImage();
    }

    @Override
    public void changeUiToError() {
        // Error shows the controls, and updateStartImage then puts the retry icon on the start
        // button.
        showControls(INVISIBLE, INVISIBLE, INVISIBLE);
    }

    /** Hides the controls, leaving what the state shows on the surface itself. */
    public void changeUiToClear() {
        clearControls(mCurrentState == CURRENT_STATE_PREPAREING ? VISIBLE : INVISIBLE,
                mCurrentState == CURRENT_STATE_AUTO_COMPLETE ? VISIBLE : INVISIBLE);
        // Unlike hideAllWidget, this hides the thin progress bar as well.
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    /** The start button's icon: pause while playing, retry after an error, play otherwise. */
    public void updateStartImage() {
        // Only an ImageView start button gets an icon; any other view type is left as it is.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_click_pause_selector);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.drawable.video_click_play_selector);
            }
        }
    }
}
