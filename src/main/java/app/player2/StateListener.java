package app.player2;

/**
 * 播放器状态监听
 */

public interface StateListener {

    /**
     * 播放状态改变
     *
     * @param state 当前状态
     */
    void onStateChanged(int state);

}
