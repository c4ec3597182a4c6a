/*
 * The adapter calls back with proxies for any profile. Only the A2DP proxy is kept, and it is
 * dropped again on disconnect.
 */
package com.telvanex.drm.impl;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothProfile;

/**
 * Keeps the A2DP profile proxy the Bluetooth adapter hands over; Bluetooth audio counts as enabled
 * while a device is connected through it.
 */
class A2dpProfileListener implements BluetoothProfile.ServiceListener {
    private BluetoothA2dp a2dpProxy;

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        if (profile == BluetoothProfile.A2DP) {
            // The cast relies on the profile check above.
            a2dpProxy = (BluetoothA2dp) proxy;
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {
        if (profile == BluetoothProfile.A2DP) {
            a2dpProxy = null;
        }
    }

    BluetoothA2dp getA2dpProxy() {
        return a2dpProxy;
    }

    boolean isBluetoothEnabled() {
        // The field is read into a local once, so the null check and the device query use the same
        // proxy even if a disconnect clears the field between them.
        BluetoothA2dp proxy = a2dpProxy;
        return proxy != null && !proxy.getConnectedDevices().isEmpty();
    }
}
