/*
 * Callback pair that timers built by CountDownTimerFactory forward their calls to.
 */
package timer;

/** Told of each tick of a countdown (the milliseconds left) and of its end. */
public interface TickListener {
    void onTick(long millisUntilFinished);

    void onFinish();
}
