/*
 * Single API-level check used when picking PendingIntent flags; it is true only below API 23 (M).
 */
package config;

import android.os.Build;

/**
 * Platform facts the notification code needs.
 */
public final class DeviceConfig {

    private DeviceConfig() {
    }

    /**
     * Before Android 6 a PendingIntent has no FLAG_IMMUTABLE, so the default flags (0) are used
     * there.
     */
    public static boolean usesDefaultPendingFlags() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
