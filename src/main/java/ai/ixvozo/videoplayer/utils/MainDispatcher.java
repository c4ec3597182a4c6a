/*
 * Keeps one Handler bound to the main looper for the whole process; runOnUI queues the runnable on
 * it.
 */
package ai.ixvozo.videoplayer.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread. The runnable always runs later, from the main looper, even when
 * the caller is already on the main thread.
 */
public class MainDispatcher {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainDispatcher() {
    }

    public static void runOnUI(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
