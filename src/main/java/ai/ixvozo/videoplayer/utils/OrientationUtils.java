/*
 * Listens to the device's rotation sensor from construction and maps each reading to portrait,
 * landscape or reverse landscape. It asks the activity for that orientation only when the mapped
 * type changes. setEnable starts and stops the sensor, and backToProtVideo forces portrait and
 * refreshes the player's full-screen icon.
 */
package ai.ixvozo.videoplayer.utils;

import ai.ixvozo.videoplayer.video.base.GSYBaseVideoPlayer;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

/**
 * Turns the activity with the device while enabled (landscape when held sideways, portrait when
 * upright) and brings it back to portrait on request.
 */
public class OrientationUtils {

    public final Activity activity;
    public final GSYBaseVideoPlayer videoPlayer;
    public final OrientationEventListener orientationEventListener;
    /** 0 portrait, 1 landscape, 2 reverse landscape. */
    public int screenType = 0;
    public boolean enable = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
        // Built on the application context and enabled at once, so readings arrive from
        // construction until setEnable(false).
        orientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                resolveByRotation(rotation);
            }
        };
        orientationEventListener.enable();
    }

    public void resolveByRotation(int rotation) {
        if (!enable || rotation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        // The first match wins. A reading of 305 gives portrait, so landscape applies only from
        // 230 to 299. Readings between the ranges, such as 40 or 180, change nothing.
        if (rotation >= 300 || rotation <= 30) {
            setScreenType(0, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (rotation >= 230 && rotation <= 310) {
            setScreenType(1, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (rotation >= 50 && rotation <= 130) {
            setScreenType(2, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    private void setScreenType(int type, int requestedOrientation) {
        // Sensor readings arrive repeatedly, so the request is made only when the type actually
        // changes.
        if (screenType != type) {
            screenType = type;
            activity.setRequestedOrientation(requestedOrientation);
        }
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        if (enable) {
            orientationEventListener.enable();
        } else {
            orientationEventListener.disable();
        }
    }

    /** Back to portrait; returns the delay (ms) to wait for the turn, 0 when already portrait. */
    public int backToProtVideo() {
        // Either landscape type counts, and the same 500 is returned for both.
        if (screenType > 0) {
            screenType = 0;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (videoPlayer != null) {
                videoPlayer.updateFullScreenButtonRes();
            }
            return 500;
        }
        return 0;
    }
}
