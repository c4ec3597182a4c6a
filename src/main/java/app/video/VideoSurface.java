/*
 * Creates a VOSurfaceView inside a given view group, styles its subtitles, rotates it and sizes it
 * to fill the group. The class registers itself as the view's SurfaceHolder callback and forwards
 * surface creation, resize and destruction to the stored SurfaceListener. attach must run first,
 * since it sets both listener and surfaceView. Most accessors tolerate a null view, but
 * getLayoutParams and getRotation do not.
 */
package app.video;

import ai.ixvozo.videoplayer.utils.GSYVideoType;
import ai.ixvozo.videoplayer.utils.MeasureHelper;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.surface.SurfaceListener;

import com.telvanex.voplayer.VOSurfaceView;

public class VideoSurface implements SurfaceHolder.Callback {

    public VOSurfaceView surfaceView;
    public SurfaceListener listener;

    public void addToGroup(ViewGroup clSurfaceViewGroup, View surfaceView) {
        // The returned value is ignored.
        getShowType();
        // -1 is MATCH_PARENT for both width and height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        // Rule 13 is RelativeLayout.CENTER_IN_PARENT.
        layoutParams.addRule(13);
        surfaceView.setLayoutParams(layoutParams);
        clSurfaceViewGroup.addView(surfaceView, -1, -1);
    }

    // Queries the configured show type but always reports -1.
    public int getShowType() {
        GSYVideoType.getShowType();
        return -1;
    }

    public final VOSurfaceView createSurfaceView(Context context, ViewGroup clSurfaceViewGroup, int rotation) {
        // Clears earlier children, so a second attach replaces the first surface instead of
        // stacking a new one on top.
        if (clSurfaceViewGroup.getChildCount() > 0) {
            clSurfaceViewGroup.removeAllViews();
        }
        VOSurfaceView surfaceView = new VOSurfaceView(context);
        // Subtitle CSS: 5px bottom padding, white shadowed text, transparent background, and a
        // font size of 5% of the viewport height.
        String style = ".text-sub { padding-bottom: 5px; color: white !important; text-shadow:0 0 4px rgba(0,0,0,1) !important; background-color: transparent !important; font-size: 5vh !important;}";
        surfaceView.setSubtitleCustomCSSStyling(style);
        // View rotation is in degrees, for example 90 for a quarter turn.
        surfaceView.setRotation(rotation);
        addToGroup(clSurfaceViewGroup, surfaceView);
        return surfaceView;
    }

    public void attach(Context context, ViewGroup clSurfaceViewGroup, int rotation, SurfaceListener listener, MeasureHelper.MeasureFormVideoParamsListener parent) {
        // The listener is stored before the callback is added, so surface events forward to it as
        // soon as they arrive.
        this.listener = listener;
        this.surfaceView = createSurfaceView(context, clSurfaceViewGroup, rotation);
        surfaceView.getHolder().addCallback(this);
    }

    public void release() {
    }

    public int getVideoHeight() {
        // Reports the view's laid-out size in pixels, not the video's, and 0 before attach.
        return surfaceView != null ? surfaceView.getHeight() : 0;
    }

    public int getVideoWidth() {
        return surfaceView != null ? surfaceView.getWidth() : 0;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        // Not null-checked, so calling this before attach throws NullPointerException.
        return surfaceView.getLayoutParams();
    }

    public float getRotation() {
        // Throws NullPointerException before attach, like getLayoutParams.
        return surfaceView.getRotation();
    }

    public VOSurfaceView getSurfaceView() {

        if (surfaceView != null) {
            return surfaceView;
        }
        return null;
    }

    public void invalidateView() {

        // Like relayout, setLayoutParams and setRotation, this does nothing before attach.
        if (surfaceView != null) {
            surfaceView.invalidate();
        }
    }

    public void relayout() {

        if (surfaceView != null) {
            surfaceView.requestLayout();
        }
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (surfaceView != null) {
            surfaceView.setLayoutParams(params);
        }
    }

    public void setRotation(float rotation) {
        if (surfaceView != null) {
            surfaceView.setRotation(rotation);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width,
                               int height) {
        // With no listener, surface events are dropped.
        if (listener != null) {
            // width and height are the new surface size in pixels.
            listener.onSurfaceSizeChanged(holder.getSurface(), width, height);
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        if (listener != null) {
            listener.onSurfaceAvailable(holder.getSurface());
        }
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        if (listener != null) {
            // Forwards the destroyed surface to the listener.
            listener.onSurfaceDestroyed(holder.getSurface());
        }
    }

}
