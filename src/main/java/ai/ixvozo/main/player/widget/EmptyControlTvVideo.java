/*
 * A control-less player view that loops by default, uses the empty_control_video layout and skips
 * the network confirmation. Click events, double taps and the Wi-Fi prompt are all ignored.
 * Full-screen drags still pass through the parent, but seeking, volume and brightness changes are
 * then switched off. When playback completes, an optional listener is notified after the parent's
 * own handling.
 */
package ai.ixvozo.main.player.widget;

import ai.ixvozo.voplayer.R;
import ai.ixvozo.voplayer.enums.ClickType;
import listener.AutoCompletionListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

public class EmptyControlTvVideo extends AbstractPlayerView {

    /**
     * Optional; onAutoCompletion checks it for null, so it may be left unset.
     */
    public AutoCompletionListener autoCompletionListener;

    public String tag = "AbstractPlayerView";

    public int customWidth = 0;

    public int customHeight = 0;

    public EmptyControlTvVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        setLooping(true);
    }

    public EmptyControlTvVideo(Context context) {
        super(context);
        setLooping(true);
    }

    public EmptyControlTvVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLooping(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    @Override
    public boolean isShowNetConfirm() {
        return false;
    }

    @Override
    public void onClickEvent(@NonNull ClickType clickId) {

    }


    @Override
    public void showWifiDialog() {
    }

    @Override
    public void touchDoubleUp(MotionEvent e) {

    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The three flags are cleared after the parent's call, overriding whatever it set for this
        // move.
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

    public void setAutoCompletionListener(AutoCompletionListener autoCompletionListener) {
        this.autoCompletionListener = autoCompletionListener;
    }

}
