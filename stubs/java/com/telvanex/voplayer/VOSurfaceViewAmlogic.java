package com.telvanex.voplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Stand-in for the Amlogic video-layer surface, a device piece this machine lacks: a plain
 * SurfaceView that keeps the scale and geometry it is given. The surface layout only creates it
 * when the Amlogic library is available, which it never is here.
 */
class VOSurfaceViewAmlogic extends SurfaceView {

    private float videoScale = 1.0f;
    private int displayMode = 0;
    private int videoHeight = 0;
    private int videoWidth = 0;

    public VOSurfaceViewAmlogic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoScale(float scale) {
        videoScale = scale;
    }

    public void setVideoGeometry(int displayMode, int videoHeight, int videoWidth) {
        this.displayMode = displayMode;
        this.videoHeight = videoHeight;
        this.videoWidth = videoWidth;
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
