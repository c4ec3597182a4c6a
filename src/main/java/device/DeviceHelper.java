/*
 * Static device checks that wrap utilcode helpers and UiModeManager; every call asks again, so no
 * result is cached.
 */
package device;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Device class checks: tablet, phone or TV, and whether a network is connected.
 */
public final class DeviceHelper {

    private DeviceHelper() {
    }

    public static boolean isTablet() {
        return DeviceUtils.isTablet();
    }

    /**
     * Mobile is just the negation of the tablet check, and isTv is checked separately, so a device
     * can report both isTv and isMobile.
     */
    public static boolean isMobile() {
        return !isTablet();
    }

    /** Phones show the small (square) cover in the radio notification. */
    public static boolean useSmallLogo() {
        return isMobile();
    }

    public static boolean isTv() {
        // Uses the application context from Utils.getApp(); if the service lookup returns null,
        // the device is treated as not a TV.
        UiModeManager uiModeManager = (UiModeManager) Utils.getApp().getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isConnected();
    }
}
