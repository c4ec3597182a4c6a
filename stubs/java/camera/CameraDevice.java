package camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the device's camera, which this machine lacks (on a device, the back camera that
 * the camera manager opens). What the camera looks at is a picture put in front of it with
 * {@link #pointAt(Bitmap)}: each preview frame it hands out is that picture, laid on white, as an
 * NV21 frame of the picture's size. Like a real camera it serves one client at a time and delivers
 * frames on the looper of the thread that opened it.
 */
public final class CameraDevice {

    /** Receives one preview frame. */
    public interface FrameCallback {
        void onPreviewFrame(byte[] nv21, int width, int height);
    }

    private static Bitmap scene;
    private static CameraDevice inUse;

    private final Handler handler;
    private boolean previewing;
    private boolean torchOn;

    private CameraDevice(Looper looper) {
        handler = new Handler(looper);
    }

    /** Puts a picture in front of the camera; null leaves it looking at nothing. */
    public static synchronized void pointAt(Bitmap picture) {
        scene = picture;
    }

    /** Opens the camera; fails while another client holds it. */
    public static synchronized CameraDevice open() {
        if (inUse != null) {
            throw new RuntimeException("Fail to connect to camera service");
        }
        Looper looper = Looper.myLooper();
        inUse = new CameraDevice(looper != null ? looper : Looper.getMainLooper());
        return inUse;
    }

    public void startPreview() {
        previewing = true;
    }

    public void stopPreview() {
        previewing = false;
        handler.removeCallbacksAndMessages(null);
    }

    /** Hands the next frame to the callback, once, while the preview runs and a picture is there. */
    public void setOneShotPreviewCallback(final FrameCallback callback) {
        handler.post(() -> {
            Bitmap picture = scene;
            if (previewing && picture != null) {
                callback.onPreviewFrame(toNv21(picture), picture.getWidth(), picture.getHeight());
            }
        });
    }

    /** Switches the flash lamp; this stand-in has none to light, so it only keeps the setting. */
    public void setTorch(boolean on) {
        torchOn = on;
    }

    public void release() {
        stopPreview();
        synchronized (CameraDevice.class) {
            if (inUse == this) {
                inUse = null;
            }
        }
    }

    // Luminance plane of the picture over white, then the chroma plane at neutral grey.
    private static byte[] toNv21(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] frame = new byte[width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2)];
        for (int i = 0; i < pixels.length; i++) {
            int alpha = Color.alpha(pixels[i]);
            int luma = (299 * Color.red(pixels[i]) + 587 * Color.green(pixels[i]) + 114 * Color.blue(pixels[i])) / 1000;
            frame[i] = (byte) ((luma * alpha + 255 * (255 - alpha)) / 255);
        }
        java.util.Arrays.fill(frame, pixels.length, frame.length, (byte) 128);
        return frame;
    }
}
