/*
 * Wraps Android's CountDownTimer in an anonymous subclass that forwards onTick and onFinish to the
 * given listener. It returns the timer already started, so callers keep the result only to cancel
 * it.
 */
package timer;

import android.os.CountDownTimer;

/** Countdowns whose ticks go to a TickListener. */
public final class CountDownTimerFactory {
    private CountDownTimerFactory() {
    }

    /** A started countdown of durationMs that ticks every intervalMs. */
    public static CountDownTimer create(long durationMs, long intervalMs, TickListener listener) {
        return new CountDownTimer(durationMs, intervalMs) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        }.start();
    }
}
