/*
 * A plain holder whose fields are public, mutable and null until the caller fills them in before
 * handing the object over; nothing here checks them.
 */
package com.telvanex.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Parameters of the analytics (FMA) module: the application context, the device and application
 * identity reported with every event, the configuration service URL and free extra parameters.
 */
public class VOFmaParameters {
    public Context mApplicationContext = null;
    public String mApplicationName = null;
    public String mApplicationVersion = null;
    public String mDeviceID = null;
    public String mDeviceCategory = null;
    public String mFirmwareVersion = null;
    public String mPlayerId = null;
    public String mSerialNumber = null;
    public String mTerminalId = null;
    public String mConfigurationUrl = null;
    /**
     * Stays null, not an empty map, when no extras are set.
     */
    public Map<String, Object> mExtraParams = null;
}
