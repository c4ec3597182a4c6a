package com.telvanex.voplayer;

import android.content.Context;

import com.telvanex.mediacas.VOMediaCasAgent;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the tuner handler the native engine drives (tuner HAL, which this machine lacks):
 * it keeps its tag, the player and the CAS agent the engine would descramble with, and never tunes.
 */
class VOTunerHandler {

    private final String tag;
    private final Context context;
    private final WeakReference<VOPlayer> player;
    private VOMediaCasAgent mediaCasAgent;

    VOTunerHandler(String tag, Context context, VOPlayer player) {
        this.tag = tag;
        this.context = context;
        this.player = new WeakReference<>(player);
    }

    void setVOMediaCasAgent(VOMediaCasAgent agent) {
        mediaCasAgent = agent;
    }

    /** Called before the player resets: drops the CAS agent of the previous content. */
    void willReset() {
        mediaCasAgent = null;
    }
}
