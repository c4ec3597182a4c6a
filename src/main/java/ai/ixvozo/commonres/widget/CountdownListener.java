/*
 * Listener for a countdown's remaining milliseconds and its end.
 */
package ai.ixvozo.commonres.widget;

public interface CountdownListener {

    void onTick(long millisUntilFinished);

    void onFinish();

}
