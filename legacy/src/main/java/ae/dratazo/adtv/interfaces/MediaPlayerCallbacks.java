/*
 * Declares steps to init, start, continue, interrupt, pause and finish a player, and to manage
 * fullscreen.
 */
package ae.dratazo.adtv.interfaces;

public interface MediaPlayerCallbacks {

    void initPlayer();

    void startPlayer();

    void continuePlayer();

    void interruptPlayer();

    void pausePlayer();

    void finishVideo();

    void manageFullscreen();

    boolean isFullscreen();

}
