package com.telvanex.voplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.nio.ByteBuffer;

/**
 * Stand-in for the TV Input Framework video overlay, a device piece this machine lacks (its frames
 * come from a TV input session and tuner). It is a plain FrameLayout that keeps the sizes, rates
 * and alphas it is given, shows messages and errors as text, and accepts no frame or subtitle data
 * (every data call answers "not handled"), so the player falls back to its own surface view.
 */
public class VOTIFVideoOverlayView extends FrameLayout {

    private final TextView messageView;
    private int displayMode = 0;
    private int videoWidth = 0;
    private int videoHeight = 0;
    private int surfaceWidth = 0;
    private int surfaceHeight = 0;
    private int viewportWidth = 0;
    private int viewportHeight = 0;
    private float overlayAlpha = 1.0f;
    private float blackFrameAlpha = 0.0f;
    private float playbackRate = 1.0f;
    private boolean paused = false;

    public VOTIFVideoOverlayView(Context context) {
        super(context);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(View.GONE);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Ready once attached to a window: no TV input session exists otherwise. */
    public boolean isReady() {
        return isAttachedToWindow();
    }

    public View getContentView() {
        return this;
    }

    public void setVideoSize(int displayMode, int width, int height) {
        this.displayMode = displayMode;
        this.videoWidth = width;
        this.videoHeight = height;
    }

    public void setSurfaceSize(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    public void setViewportSize(int width, int height) {
        viewportWidth = width;
        viewportHeight = height;
    }

    public void setOverlayAlpha(float alpha) {
        overlayAlpha = alpha;
        setAlpha(alpha);
    }

    public void applyBlackFrameAlpha(float alpha) {
        blackFrameAlpha = alpha;
    }

    public void setPlaybackRate(float rate) {
        playbackRate = rate;
    }

    public void setMessage(String message) {
        showText(message);
    }

    public void showDebugInfo(String info) {
        showText(info);
    }

    public void showError(int what, int extra) {
        showText("Error " + what + " (" + extra + ")");
    }

    private void showText(String text) {
        messageView.setText(text);
        messageView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public void onPlayerEvent(int what, int extra) {
    }

    public void refresh() {
        invalidate();
    }

    public void pauseInternal() {
        paused = true;
    }

    public void stop() {
        paused = false;
        showText(null);
    }

    /** Time of the frame on screen; no frame is ever rendered here. */
    public int getFrameTime() {
        return 0;
    }

    public boolean isSizeSupported(int width, int height) {
        return false;
    }

    public boolean setFrameData(int dataType, byte[] buffer, int left, int top, int right, int bottom) {
        return false;
    }

    public boolean setBufferData(byte[] buffer, int size) {
        return false;
    }

    public void setVideoFrame(ByteBuffer buffer, int width, int height, int stride, int offset) {
    }

    public void addSubtitle(int code, int length, VOSubtitle subtitle) {
    }

    public void clearAllSubtitles() {
    }
}
