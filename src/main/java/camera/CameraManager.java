/*
 * Every method touching the camera or the previewing flag is synchronized on the manager, so calls
 * from different threads see one consistent state. The expected order is openDriver, startPreview,
 * then requestPreviewFrame once for each frame wanted. stopPreview and closeDriver undo those
 * steps, and each call does nothing when its state already holds.
 */
package camera;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The scanner's camera manager: opens and closes the camera, runs its preview, switches the torch
 * and hands single preview frames to the decoder.
 */
public final class CameraManager {

    private final Context context;
    private CameraDevice camera;
    /**
     * True only between startPreview and stopPreview or closeDriver; requestPreviewFrame does
     * nothing outside that window.
     */
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * Opens the camera. The preview goes to the given surface on a device; the camera stand-in has
     * none to show. A camera that another client holds fails with a RuntimeException.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = CameraDevice.open();
        }
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            // Reset here so that after a reopen, startPreview starts the preview again instead of
            // skipping it.
            previewing = false;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    public synchronized void setTorch(boolean on) {
        if (camera != null) {
            camera.setTorch(on);
        }
    }

    /**
     * Asks for one preview frame; it reaches the handler as a message with the given code, the
     * frame data as obj and its width and height as arg1 and arg2.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int message) {
        if (camera != null && previewing) {
            // The callback fires once, so the decoder has to ask again after each frame it
            // handles.
            camera.setOneShotPreviewCallback((data, width, height) ->
                    handler.obtainMessage(message, width, height, data).sendToTarget());
        }
    }

    /** The square the viewfinder frames: five eighths of the screen's shorter side, centred. */
    public Rect getFramingRect() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Integer maths rounds down. On a 1080 × 1920 screen, side is 675, left is 202 and top is
        // 622, giving Rect(202, 622, 877, 1297).
        int side = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
        int left = (metrics.widthPixels - side) / 2;
        int top = (metrics.heightPixels - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }
}
