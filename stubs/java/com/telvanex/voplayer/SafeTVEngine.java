package com.telvanex.voplayer;

import android.content.Context;

import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;

/**
 * Stand-in for the native SafeTV engine (secondary-content insertion), which this machine lacks:
 * creating it always fails with ERROR_NOT_SUPPORTED, which the player handles by turning the
 * feature off.
 */
final class SafeTVEngine {
    private SafeTVEngine() {
    }

    static void createInstance(Context context, VOPlayer player) throws VOException {
        throw new VOException(VOStatusCode.ERROR_NOT_SUPPORTED);
    }
}
