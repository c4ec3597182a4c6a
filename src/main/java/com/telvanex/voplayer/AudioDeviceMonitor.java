/*
 * Registers itself with the AudioManager on construction, so that every added or removed output
 * rebuilds the cached VOSystemInfo snapshot at once. Registration lasts until close, which must be
 * called to stop the callbacks. The player argument is not kept.
 */
package com.telvanex.voplayer;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Follows the audio outputs while a player lives: when an output is added or removed, the
 * device snapshot (audio encodings and channel count) is read again.
 */
final class AudioDeviceMonitor extends AudioDeviceCallback implements AutoCloseable {
    private final AudioManager audioManager;

    AudioDeviceMonitor(VOPlayer player, AudioManager audioManager) {
        this.audioManager = audioManager;
        // With a main-looper handler, the callbacks, and so the snapshot rebuild with its full
        // codec scan, run on the UI thread.
        audioManager.registerAudioDeviceCallback(this, new Handler(Looper.getMainLooper()));
    }

    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        // Passing true rebuilds the whole snapshot, not just the audio fields.
        VOSystemInfoRetriever.refreshSystemInfo(true);
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        VOSystemInfoRetriever.refreshSystemInfo(true);
    }

    @Override
    public void close() {
        audioManager.unregisterAudioDeviceCallback(this);
    }
}
