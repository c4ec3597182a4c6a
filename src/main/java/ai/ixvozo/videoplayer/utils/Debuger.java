/*
 * Writes debug messages to logcat under one fixed tag; String.valueOf lets a null message print.
 */
package ai.ixvozo.videoplayer.utils;

import android.util.Log;

/**
 * Debug log of the video player views.
 */
public class Debuger {

    public static final String LOG_TAG = "GSYVideoPlayer";

    private Debuger() {
    }

    public static void printfLog(String log) {
        Log.d(LOG_TAG, String.valueOf(log));
    }
}
