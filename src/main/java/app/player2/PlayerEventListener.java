package app.player2;

/**
 * Adds media player events to onStateChanged; implementers must handle every method.
 */
public interface PlayerEventListener extends StateListener {


    //prepared
    void onPrepared();

    //auto completion
    void onAutoCompletion();

    // completion
    void onCompletion();

    //buffering update
    void onBufferingUpdate(int percent);

    //seek complete
    void onSeekComplete();

    // error
    void onError(int who, int extra);

    // info
    void onInfo(int what, int extra, Object object);

    void onVideoSizeChanged();

    // back full screen
    void onBackFullscreen();

    //video resume
    void onVideoResume();

    /**
     * Overload of onVideoResume that also carries a pause flag.
     */
    void onVideoResume(boolean pause);

    //video pause
    void onVideoPause();


}
