/*
 * Draws video frames in software onto its own surface. The surface callbacks track whether a
 * surface exists, updateBounds or updateVideoGeometry set the destination rectangle, and
 * drawBitmap clears to black and scales each frame into it. Raw frames go through writeFrame,
 * which needs setFrameSize first and wraps the bytes into a new bitmap for each frame. Whichever
 * placement method ran last decides the rectangle; while the rectangle is empty, the whole view is
 * used.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.nio.ByteBuffer;

/**
 * The surface layout's video layer: a SurfaceView behind the other children onto which decoded
 * frames handed over as bitmaps or raw 32-bit pixels are drawn, placed either by the offsets of
 * the render view or by the display mode, video size and pixel scale.
 */
class OverlayCallbackHandler extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * The target rectangle in view pixels, shared by both placement methods and the draw path.
     */
    private final Rect destination = new Rect();
    private int frameWidth = 0;
    private int frameHeight = 0;
    /**
     * Index of the last drawBitmap call; writeFrame reuses it because raw frames carry no index.
     */
    private int lastFrameIndex = -1;
    private boolean surfaceAvailable = false;

    public OverlayCallbackHandler(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /** 0 while there is no surface to draw on, 1 once it exists. */
    public int getState() {
        return surfaceAvailable ? 1 : 0;
    }

    /** Frames fill the area inside the render view's offsets (left and top, the same on the other sides). */
    public void updateBounds(int left, int top, int width, int height) {
        // Example: offsets 10,20 in a 400x300 view give the rectangle 10,20 to 390,280.
        destination.set(left, top, width - left, height - top);
    }

    /**
     * Places the video by display mode: 0 fits it whole, 2 fills the layer cropping the video,
     * any other mode stretches it over the layer. The width is scaled by the pixel scale.
     */
    public void updateVideoGeometry(int displayMode, int videoHeight, int videoWidth, float scale,
                                    int width, int height) {
        // When the video size is unknown, the frame is stretched over the whole layer.
        if (videoWidth <= 0 || videoHeight <= 0) {
            destination.set(0, 0, width, height);
            return;
        }
        // The pixel scale widens the aspect ratio; for example, 1440x1080 with scale 4/3 gives
        // 1920/1080, about 1.78.
        float videoRatio = videoWidth * scale / videoHeight;
        int outWidth = width;
        int outHeight = height;
        if (displayMode == 0 || displayMode == 2) {
            boolean widerThanLayer = videoRatio > (float) width / height;
            // Fit shrinks the side that would overflow, and fill shrinks the other so the video
            // overflows and is cropped. Example with a 16:9 video in a 1000x1000 layer: the video
            // is wider, so fit gives height 563 and top 218. Fill keeps height 1000 and widens to
            // 1778, with left at -389.
            if (widerThanLayer == (displayMode == 0)) {
                outHeight = Math.round(width / videoRatio);
            } else {
                outWidth = Math.round(height * videoRatio);
            }
        }
        int left = (width - outWidth) / 2;
        int top = (height - outHeight) / 2;
        destination.set(left, top, left + outWidth, top + outHeight);
    }

    /** Size of the raw frames given to writeFrame. */
    public void setFrameSize(int width, int height) {
        frameWidth = width;
        frameHeight = height;
    }

    public void drawBitmap(int videoType, Bitmap frame, int frameIndex) {
        // Recorded before the checks, so even dropped frames update the index that writeFrame
        // reuses.
        lastFrameIndex = frameIndex;
        // Frames arriving before surfaceCreated or after surfaceDestroyed are dropped.
        if (!surfaceAvailable || frame == null) {
            return;
        }
        Canvas canvas = getHolder().lockCanvas();
        // lockCanvas returns null when the surface cannot be drawn on right now.
        if (canvas == null) {
            return;
        }
        try {
            // Clearing to black first keeps the bars outside the rectangle from showing old
            // pixels.
            canvas.drawColor(Color.BLACK);
            // A null source rectangle scales the whole bitmap into the target.
            canvas.drawBitmap(frame, null, destination.isEmpty() ? new Rect(0, 0, getWidth(), getHeight()) : destination, null);
        } finally {
            // Posting in finally means the surface is never left locked, even if drawing throws.
            getHolder().unlockCanvasAndPost(canvas);
        }
    }

    /** Draws a raw ARGB_8888 frame of the size set by setFrameSize. */
    public void writeFrame(byte[] frameData, int videoType) {
        // Buffers shorter than width*height*4 bytes are ignored; for example, a 1280x720 frame
        // needs 3,686,400 bytes. Only the leading part of a longer buffer is used.
        if (frameData == null || frameWidth <= 0 || frameHeight <= 0
                || frameData.length < frameWidth * frameHeight * 4) {
            return;
        }
        // A new bitmap is allocated for every frame.
        Bitmap frame = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        frame.copyPixelsFromBuffer(ByteBuffer.wrap(frameData, 0, frameWidth * frameHeight * 4));
        drawBitmap(videoType, frame, lastFrameIndex);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceAvailable = true;
    }

    /**
     * A size change needs no action here; placement comes only from the two update methods.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceAvailable = false;
    }
}
