/*
 * One finisher Runnable is posted to the main looper: onActivity and onResume restart the
 * five-minute countdown, while onPause and shutdown cancel it.
 */
package ai.welnonor.scanner.adtv;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scan screen after five minutes without a scan, so the camera is not left running.
 */
final class InactivityTimer {

  private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable finisher;

  InactivityTimer(Activity activity) {
    finisher = activity::finish;
  }

  void onActivity() {
    // Removing first keeps at most one finish pending, so each call restarts the delay instead of
    // adding another.
    handler.removeCallbacks(finisher);
    handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
  }

  void onPause() {
    handler.removeCallbacks(finisher);
  }

  void onResume() {
    onActivity();
  }

  void shutdown() {
    handler.removeCallbacks(finisher);
  }
}
