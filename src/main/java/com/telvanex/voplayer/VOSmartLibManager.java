/*
 * Declares the option keys, option values and log-level codes for a streaming-session manager, but
 * every method body here is empty or returns a fixed value. As a result, no call stores state or
 * does work: isAvailable, isEnabled and isSmartLibInitialized always report false, and handleEvent
 * always reports true.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public class VOSmartLibManager {

    /**
     * Keys of the map passed to setSmartLibStreamingSessionOptions, each paired with a
     * SmartLibStreamingSessionValues entry.
     */
    public enum SmartLibStreamingSessionOptions {
        SMARTLIB_MULTICAST_ONLY,
        SMARTLIB_ULTRA_LOW_LATENCY_SUPPORT,
        SMARTLIB_PIP_SESSION,
        SMARTLIB_REQUEST_LOCAL_NANO_CDN_IF_CONNECTED_TO_WIFI,
        SMARTLIB_SESSION_KEEPALIVE,
        SMARTLIB_SESSION_TEARDOWN,
        SMARTLIB_SESSION_PRECACHE
    }

    /**
     * Values used with #SmartLibStreamingSessionOptions.
     */
    public enum SmartLibStreamingSessionValues {
        SMARTLIB_SESSION_DISABLED,
        SMARTLIB_SESSION_ENABLED,
        SMARTLIB_SESSION_ENABLED_IF_BROADPEAK_DOMAIN
    }

    //constants
    public static final int SMARTLIB_LOG_LEVEL_DISABLED = -1;
    /**
     * Log-level codes meant for setSmartLibLogLevel, whose empty body ignores whichever level is
     * passed.
     */
    public static final int SMARTLIB_LOG_LEVEL_BASIC = 0;
    public static final int SMARTLIB_LOG_LEVEL_VERBOSE = 1;

    //public methods
    public static boolean isAvailable() { return false; }

    public void start() {}
    public void stop() {}
    public void pause() {}
    public void resume() {}
    /**
     * Stays false even after setEnabled(true), because setEnabled stores nothing.
     */
    public boolean isEnabled() { return false; }
    public void setEnabled(boolean isEnabled) {}
    public void attachPlayer(VOPlayer player) {}
    public void setSmartLibStreamingSessionOptions(Map<SmartLibStreamingSessionOptions, SmartLibStreamingSessionValues> options)
            throws IllegalStateException {}

    public VOSmartLibManager() {} //constructor

    public VOSmartLibManager(Context context) {}

    /**
     * Returns true for every category, ID and params value, null included.
     */
    public boolean handleEvent( int eventCategory, int eventID, Object params ) { return true; }

    /**
     * Callers must still handle the checked IOException this declares, although the empty body
     * throws nothing.
     */
    public void openUri(Context context, Uri uri)
            throws java.io.IOException, IllegalArgumentException, SecurityException, IllegalStateException { }
    public void openPath(String path)
            throws java.io.IOException, IllegalArgumentException, IllegalStateException { }

    //static methods
    public static boolean isSmartLibInitialized() { return false; }
    /**
     * Leaves isSmartLibInitialized returning false afterwards, since no flag is set.
     */
    public static void initSmartLib(Context context, String customerId, String customerSID, String afterSaleSupportDescriptor) { }
    public static void releaseSmartLib() throws IllegalStateException { }
    public static void setSmartLibLogLevel(int logLevel) { }
    public static void setSmartLibUUID(String uuid) { }

}
