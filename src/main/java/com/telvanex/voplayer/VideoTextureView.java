/*
 * Performs the same scaling-offset computation as the surface-based view, but for a TextureView.
 * Here computeLayout also applies the four offsets as the view's padding. Each call with a valid
 * video size therefore updates both the getters and the padding.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.view.TextureView;

class VideoTextureView extends TextureView {

    private int viewWidth = 0, viewHeight = 0;
    private int offsetBottom = 0, offsetTop = 0;
    private int offsetLeft = 0, offsetRight = 0;
    /**
     * Stays -1 until the first positive video size arrives, so setViewSize computes nothing before
     * then.
     */
    private int videoWidth = -1, videoHeight = -1;
    private float aspectRatio = 1.0f;
    private int scalingMode = 0;

    public VideoTextureView(Context context) {
        super(context);
        // Detaches an already existing SurfaceTexture from its GL context at construction; without
        // one, nothing happens.
        if (getSurfaceTexture() != null) {
            getSurfaceTexture().detachFromGLContext();
        }
    }

    public int getOffsetBottom() {
        return offsetBottom;
    }

    public int getOffsetLeft() {
        return offsetLeft;
    }

    public int getOffsetRight() {
        return offsetRight;
    }

    public int getOffsetTop() {
        return offsetTop;
    }

    public void setAspectRatio(float displayAspectRatio) {
        aspectRatio = displayAspectRatio;
    }


    public void setViewSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        computeLayout(scalingMode, videoWidth, videoHeight);
    }

    public void computeLayout(int prMode, int width, int height) {
        if (width > 0 && height > 0) {
            if (prMode >= 0)
                scalingMode = prMode;

            videoWidth = width;
            videoHeight = height;

            // Truncated to an int, so ratio 1.5 on a width of 853 gives 1279.
            int videoPar = (int) ((float) videoWidth * this.aspectRatio);

            switch (scalingMode) {
                case 2: // fill the view, cropping the video (negative offsets)
                    if (viewHeight * videoPar > viewWidth * videoHeight) {
                        offsetLeft = offsetRight = (int) (viewWidth - ((double) viewHeight * videoPar) / videoHeight) / 2;
                        offsetTop = offsetBottom = 0;
                    } else {
                        offsetTop = offsetBottom = (int) (viewHeight - ((double) viewWidth * videoHeight) / videoPar) / 2;
                        offsetLeft = offsetRight = 0;
                    }
                    break;
                case 0: // fit the whole video inside the view
                    if (viewWidth * videoHeight > viewHeight * videoPar) {
                        offsetLeft = offsetRight = (viewWidth - (viewHeight * videoPar / videoHeight)) / 2;
                        offsetTop = offsetBottom = 0;
                    } else {
                        offsetTop = offsetBottom = (viewHeight - (viewWidth * videoHeight / videoPar)) / 2;
                        offsetLeft = offsetRight = 0;
                    }
                    break;
                default:
                    // Any other mode uses zero offsets, neither insetting nor cropping.
                    offsetLeft = offsetRight = offsetTop = offsetBottom = 0;
            }
            // Skipped when either video dimension is non-positive, so the previous padding stays
            // in place.
            setPadding(offsetLeft, offsetTop, offsetRight, offsetBottom);
        }
    }
}
