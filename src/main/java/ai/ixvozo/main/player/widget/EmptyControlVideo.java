/*
 * A control-less player view that loops by default and ignores clicks, double taps, full-screen
 * touch adjustments and the Wi-Fi prompt. setUp makes mute and looping follow the player config:
 * auto-play content starts muted, and only live content keeps looping. onPrepared applies the mute
 * rule again from the current model. adjustSizeToVideo resizes the view's layout params to the
 * current video's aspect ratio inside a box set by the custom size or the screen width, and
 * updateVideoSize calls it. A completion listener, when set, is notified after the parent
 * finishes.
 */
package ai.ixvozo.main.player.widget;

import ai.ixvozo.voplayer.R;
import ai.ixvozo.voplayer.enums.ClickType;
import app.player.config.PlayerConfig;
import listener.AutoCompletionListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;

public class EmptyControlVideo extends AbstractPlayerView {

    public AutoCompletionListener autoCompletionListener;

    public String tag = "AbstractPlayerView";

    /**
     * Zero means unset; adjustSizeToVideo then uses the screen width.
     */
    public int customWidth = 0;

    /**
     * Zero means unset; the height is then derived from the width at 16:9.
     */
    public int customHeight = 0;

    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        setLooping(true);
    }

    public EmptyControlVideo(Context context) {
        super(context);
        setLooping(true);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLooping(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    @Override
    public void onClickEvent(@NonNull ClickType clickId) {

    }


    /**
     * 不显示Wifi弹窗
     */
    @Override
    public void showWifiDialog() {
    }

    @Override
    public void touchDoubleUp(MotionEvent e) {

    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (autoCompletionListener != null) {
            autoCompletionListener.onComplete();
        }
    }

    @Override
    public void onPrepared() {
        setMute(voModel.isAutoPlay());
        super.onPrepared();
    }

    public void setAutoCompletionListener(AutoCompletionListener autoCompletionListener) {
        this.autoCompletionListener = autoCompletionListener;
    }

    @Override
    public void setUp(PlayerConfig config) {
        setMute(config.isAutoPlay());
        setLooping(config.isLive());
        super.setUp(config);
    }

    public void setCustomWidth(int customWidth) {
        this.customWidth = customWidth;
    }

    public void setCustomHeight(int customHeight) {
        this.customHeight = customHeight;
    }

    public void updateVideoSize() {
        adjustSizeToVideo();
    }

    /**
     * Fits the video inside the view box without distortion. With no custom size the box uses
     * ScreenUtils.getScreenWidth() as the width and 16:9 for the height. Example: a 1080-wide box is 607 high; a
     * 1920x1080 video gives scales of 1.778 and 1.779, so the height stays 607 and the width
     * becomes 1079.
     */
    public final void adjustSizeToVideo() {
        int videoWidth = getGSYVideoManager().getCurrentVideoWidth();
        int videoHeight = getGSYVideoManager().getCurrentVideoHeight();
        // A zero dimension means no video size is known yet; returning here also avoids dividing
        // by zero in the ratio.
        if (videoWidth == 0 || videoHeight == 0) return;
        int viewWidth = customWidth;
        if (viewWidth == 0) viewWidth = ScreenUtils.getScreenWidth();
        int viewHeight = customHeight;
        if (viewHeight == 0) viewHeight = (int) (viewWidth / (16f / 9f));

        ViewGroup.LayoutParams params = getLayoutParams();
        float videoRatio = (float) videoWidth / (float) videoHeight;
        float scaleWidth = videoWidth / (float) viewWidth;
        float scaleHeight = videoHeight / (float) viewHeight;
        // The side with the larger scale limits the fit: it takes the box size, and the other side
        // is derived from the video ratio.
        if (scaleWidth > scaleHeight) {
            params.width = viewWidth;
            params.height = (int) (viewWidth / videoRatio);
        } else {
            params.height = viewHeight;
            params.width = (int) (viewHeight * videoRatio);
        }
        setLayoutParams(params);
    }
}
