/*
 * Playback control contract for starting, pausing, resuming and stopping.
 */
package ai.ixvozo.commonres.widget;

public interface MediaController {

    void start();

    void pause();

    void resume();

    void stop();
}
