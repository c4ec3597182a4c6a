package com.telvanex.voplayer;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the 360-degree / VR rendering manager, a native renderer piece this machine lacks:
 * it is bound to its player and always reports mode OFF.
 */
public class VOVRManager {

    public enum Mode {
        OFF
    }

    private WeakReference<VOPlayer> player;

    VOVRManager(VOPlayer player) {
        setPlayer(player);
    }

    void setPlayer(VOPlayer player) {
        this.player = new WeakReference<>(player);
    }

    public Mode getMode() {
        return Mode.OFF;
    }
}
