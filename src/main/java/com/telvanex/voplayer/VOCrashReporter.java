/*
 * Reports crashes, errors and log lines through a native crash reporting library, keeping all
 * state in static fields. init must succeed first: it passes a config of app and device details to
 * the native side, stores the context, and then pulls the report mode from native code. The mode
 * decides what is sent. The crash modes install CrashHandler as the default uncaught-exception
 * handler, which records the crash natively and then hands it on to the handler that was in place
 * before. The error modes let sendErrorReport send non-fatal errors as well. setEnabledReports
 * fixes the mode, so later native refreshes no longer change it.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.os.Build;

import com.telvanex.common.VOLibraryLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

/**
 * Static-only crash and error reporter. All state lives in static fields and the work is done by
 * the native crash reporting library, so nothing reports until init succeeds. Without that library
 * (not loaded) init fails and the calls that go straight to it do nothing.
 */
public final class VOCrashReporter {

    /**
     * Captured once, when the class loads, so it is the default handler from before any switch
     * made here; CrashHandler falls back to it when savedHandler is null.
     */
    private static Thread.UncaughtExceptionHandler originalHandler = Thread.getDefaultUncaughtExceptionHandler();
    /**
     * Set to whatever default handler was in place at the moment CrashHandler is installed, and
     * put back when reporting leaves the crash modes.
     */
    private static Thread.UncaughtExceptionHandler savedHandler = null;
    private static CrashHandler crashHandler = new CrashHandler();
    /**
     * Starts at REPORT_NONE, so nothing is sent or logged until init or setEnabledReports changes
     * it.
     */
    private static VOPlayer.VOPlayerEnabledReports reportMode = VOPlayer.VOPlayerEnabledReports.REPORT_NONE;
    private static ArrayList<String> events = new ArrayList<>();
    private static Context appContext = null;
    /**
     * Once true, refreshReportMode stops taking the mode from native code, so a mode chosen by the
     * caller is not overwritten.
     */
    static boolean reportsLocked = false;
    /**
     * Boolean object tested by unboxing in init; it only becomes TRUE after the native setup
     * returned 0 and appContext was stored.
     */
    static Boolean initialized = Boolean.FALSE;

    /**
     * Plain value object filled by init and handed to the native setup call along with the files
     * directory path.
     */
    public static class CrashReportConfig {
        public String filesDirPath, packageName, appVersion, appName, appVersionName;
        public String deviceModel, deviceBoard, deviceManufacturer;
        public String osVersion, sdkVersion, sdkVersionString, sdkVersionName;
        public String filesDirPathWithSlash, deviceId;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Thread.UncaughtExceptionHandler getSavedHandler() {
        return savedHandler;
    }

    public static Thread.UncaughtExceptionHandler getOriginalHandler() {
        return originalHandler;
    }

    // Implemented in the native crash reporting library.
    private static native int QjMzNjNBMTg5QUVDNDg1RjhFQ0UzOTFFNzkzMkE1MTMK(String path, Object config);

    private static native boolean MzIwRTcyQzY2QTFENDRFQTgzMjM3NTQwMjYzOTlBNEQK();

    private static native void QzQ1QkJDOEY2RDlGNEU2NEIxRUZCM0I2MzcyMEU3QTIK(String sessionId);

    private static native void REYzM0YzM0VEMjQzNEE0REE0Q0FEN0FFNzBEMzQ0MkIK(String sessionId, String error, String report, boolean isFatal);

    private static native void MTQ4RkM0RDhFQjMxNDQ4MjkzQUZFRDRFRTQyMjhDNzEK(String header);

    private static native int NEEzQzIyN0E5RkU5NEExNTg2NkYyNEFEQTFBMTExQ0IK();

    private static native boolean Mzc5QTIzNTUwNjU4NDY0NkFBM0JFOEI3QTQ0Nzg4NUYK();

    private static native void RDFCMzQ4ODc0ODJFNDFGRkFCNjVDQ0RERTAxRjMxOEM(boolean value);

    private static native void MTYyNTUyRDg3REU1NDEyMkFDMzdBNTdBQjJGQURCMTQ(String message);

    private static native void NUU0NDU1M0I1RDA0NDlDMTg3RDkxODYzOThFMjA2RUY(String cause, String stacktrace);

    // -------------------------------------------------------------------------

    public static final class CrashHandler implements Thread.UncaughtExceptionHandler {
        private CrashHandler() {
        }

        /**
         * Builds a text report of the crash, records it natively, and always tries to pass the
         * crash on, so the app's usual crash behaviour still runs.
         */
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            // The outer catch makes sure a failure while building or recording the report never
            // stops the chaining to the previous handler below.
            try {
                StringBuilder report = new StringBuilder();
                String cause = "unknown";

                if (ex != null) {
                    try {
                        // Takes the cause's text up to its first colon, e.g. "java.io.IOException:
                        // closed" gives "java.io.IOException"; when there is no cause or no colon,
                        // the thrown exception sends control to the fallback below.
                        cause = ex.getCause().toString();
                        cause = cause.substring(0, cause.indexOf(":"));
                    } catch (Exception ignored) {
                        try {
                            cause = ex.toString();
                        } catch (Exception e2) {
                            cause = "crash report error";
                        }
                    }

                    // The message is followed directly by one "Class.method(line)" entry per stack
                    // frame, each ending in a newline.
                    report.append(ex.getLocalizedMessage());
                    for (StackTraceElement frame : ex.getStackTrace()) {
                        report.append(frame.getClassName() + "." + frame.getMethodName() + "(" + frame.getLineNumber() + ")\n");
                    }
                }

                // appContext is only set after init succeeded, so crashes before then are passed
                // on without being recorded.
                if (getAppContext() != null) {
                    recordCrash(cause, report.toString());
                }
            } catch (Exception ignored) {
            }

            // The handler saved when this one was installed takes precedence over the one captured
            // at class load.
            if (getSavedHandler() != null) {
                getSavedHandler().uncaughtException(thread, ex);
            } else if (getOriginalHandler() != null) {
                getOriginalHandler().uncaughtException(thread, ex);
            }
        }
    }

    // -------------------------------------------------------------------------

    private static void refreshReportMode() {
        // Skipped before init, and once the caller has locked the mode with setEnabledReports.
        if (appContext == null || reportsLocked) {
            return;
        }

        // The native value maps 0 to NONE, 1 to CRASHES, 2 to ERRORS and 3 to ALL; anything
        // outside 0..3 leaves the current mode as it is.
        int mode = NEEzQzIyN0E5RkU5NEExNTg2NkYyNEFEQTFBMTExQ0IK();
        if (mode < 0 || mode > 3) {
            return;
        }

        // Compared by ordinal so that applyEnabledReports, and any handler switch it makes, only
        // runs on a real change.
        if (reportMode.ordinal() != mode) {
            VOPlayer.VOPlayerEnabledReports updated;
            switch (mode) {
                case 0:
                    updated = VOPlayer.VOPlayerEnabledReports.REPORT_NONE;
                    break;
                case 1:
                    updated = VOPlayer.VOPlayerEnabledReports.REPORT_CRASHES;
                    break;
                case 2:
                    updated = VOPlayer.VOPlayerEnabledReports.REPORT_ERRORS;
                    break;
                case 3:
                    updated = VOPlayer.VOPlayerEnabledReports.REPORT_ALL;
                    break;
                default:
                    return;
            }
            applyEnabledReports(updated);
        }
    }

    private static boolean hasPendingCrashReport() {
        return MzIwRTcyQzY2QTFENDRFQTgzMjM3NTQwMjYzOTlBNEQK();
    }

    /**
     * Joins every entry with a trailing newline each; an empty list gives an empty string.
     */
    public static String getEvents() {
        StringBuilder joined = new StringBuilder();
        for (String entry : events) {
            joined.append(entry + "\n");
        }
        return joined.toString();
    }

    // -------------------------------------------------------------------------

    public static Boolean init(Context context) {
        // Repeat calls after a successful init return TRUE without touching native state again.
        if (initialized) {
            return Boolean.TRUE;
        }

        // Fails without a context or the native library, leaving initialized false so a later call
        // can retry.
        if (context == null || !VOLibraryLoader.isLoaded()) {
            return Boolean.FALSE;
        }

        File filesDir = context.getFilesDir();
        if (filesDir == null) {
            return Boolean.FALSE;
        }

        try {
            CrashReportConfig config = new CrashReportConfig();
            String pkg = context.getPackageName();

            config.filesDirPath = filesDir.getAbsolutePath();
            config.filesDirPathWithSlash = filesDir.getAbsolutePath() + "/";
            config.packageName = pkg;
            config.appVersion = "1.0";
            // App name is the part after the last dot, e.g. "a.b.player" gives "player"; a name
            // with no dot is used whole.
            config.appName = pkg.substring(pkg.lastIndexOf(".") + 1);
            config.appVersionName = "1.0";
            config.deviceModel = Build.MODEL;
            config.deviceBoard = Build.BOARD;
            config.deviceManufacturer = Build.MANUFACTURER;
            config.osVersion = "and " + Build.VERSION.RELEASE;
            config.sdkVersion = VOPlayer.getSdkVersion(context);
            config.sdkVersionString = VOPlayer.getSdkVersionString(context);
            config.sdkVersionName = VOPlayer.getSdkVersionName(context);
            config.deviceId = VOPlayer.getUniqueIdentifier(context);

            // A non-zero result means the native setup failed; appContext then stays null, so
            // refreshes and mode changes remain no-ops.
            int result = QjMzNjNBMTg5QUVDNDg1RjhFQ0UzOTFFNzkzMkE1MTMK(context.getFilesDir().getPath(), config);
            if (result != 0) {
                return Boolean.FALSE;
            }

            appContext = context;
        } catch (Exception ignored) {
            return Boolean.FALSE;
        }

        // This must run after appContext is set: refreshReportMode and applyEnabledReports both
        // return early while it is null.
        RDFCMzQ4ODc0ODJFNDFGRkFCNjVDQ0RERTAxRjMxOEM(true);
        refreshReportMode();
        initialized = Boolean.TRUE;
        return initialized;
    }

    // -------------------------------------------------------------------------

    public static void logEvent(VOPlayer.VOPlayerSeverity severity, String eventName, String details) {
        if (!VOLibraryLoader.isLoaded()) {
            return;
        }
        String entry;
        switch (severity) {
            case SEVERITY_INFO:
                entry = details != null && details != "" ? "(I) " + eventName + " : " + details : "(I) " + eventName;
                MTYyNTUyRDg3REU1NDEyMkFDMzdBNTdBQjJGQURCMTQ(entry);
                break;
            case SEVERITY_WARNING:
                entry = details != null && details != "" ? "(W) " + eventName + " : " + details : "(W) " + eventName;
                MTYyNTUyRDg3REU1NDEyMkFDMzdBNTdBQjJGQURCMTQ(entry);
                break;
            case SEVERITY_ERROR:
                entry = details != null && details != "" ? "(E) " + eventName + " : " + details : "(E) " + eventName;
                MTYyNTUyRDg3REU1NDEyMkFDMzdBNTdBQjJGQURCMTQ(entry);
                // Sent as fatal, so it goes out in every mode except REPORT_NONE, CRASHES
                // included.
                sendErrorReport(null, eventName, true);
                break;
        }
    }

    /**
     * The mode is refreshed first. In REPORT_CRASHES only fatal errors are sent, while ERRORS and
     * ALL also send non-fatal ones.
     */
    public static void sendErrorReport(VOPlayer player, String error, boolean isFatal) {
        refreshReportMode();

        if (reportMode == VOPlayer.VOPlayerEnabledReports.REPORT_NONE) {
            return;
        }

        if (isFatal || reportMode == VOPlayer.VOPlayerEnabledReports.REPORT_ERRORS || reportMode == VOPlayer.VOPlayerEnabledReports.REPORT_ALL) {
            StringBuilder report = new StringBuilder();
            // The report has the form "PSR [ <session report> ]\n"; with a null player, or no
            // report available, it is just "PSR [  ]\n".
            report.append("PSR [ ");

            try {
                if (player != null) {
                    VOPlaybackSessionReport psr = player.getPlaybackSessionReport();
                    if (psr == null) {
                        // Falls back to the unfiltered session report when the filtered one is
                        // null.
                        psr = player.getNonFilteredPlaybackSessionReport();
                    }
                    if (psr != null) {
                        report.append(psr.toString());
                    }
                }
                report.append(" ]\n");
                // Each report gets a new random UUID as its session id.
                REYzM0YzM0VEMjQzNEE0REE0Q0FEN0FFNzBEMzQ0MkIK(UUID.randomUUID().toString(), error, report.toString(), isFatal);
            } catch (Exception ignored) {
            }
        }
    }

    public static void sendPendingCrashReport() {
        refreshReportMode();

        // A stored crash report is only sent in the modes that include crashes, and only when
        // native code says one is pending.
        if (reportMode == VOPlayer.VOPlayerEnabledReports.REPORT_CRASHES || reportMode == VOPlayer.VOPlayerEnabledReports.REPORT_ALL) {
            if (hasPendingCrashReport()) {
                QzQ1QkJDOEY2RDlGNEU2NEIxRUZCM0I2MzcyMEU3QTIK(UUID.randomUUID().toString());
            }
        }
    }

    /**
     * Locks the mode first, so native refreshes no longer override it; before init the lock is set
     * but the mode itself does not change.
     */
    public static void setEnabledReports(VOPlayer.VOPlayerEnabledReports modes) {
        reportsLocked = true;
        applyEnabledReports(modes);
    }

    public static void setReportHeader(String header) {
        if (header != null && VOLibraryLoader.isLoaded()) {
            MTQ4RkM0RDhFQjMxNDQ4MjkzQUZFRDRFRTQyMjhDNzEK(header);
        }
    }

    public static void updateCrashReportEnablementStatus() {
        if (!VOLibraryLoader.isLoaded()) {
            return;
        }
        Mzc5QTIzNTUwNjU4NDY0NkFBM0JFOEI3QTQ0Nzg4NUYK();
    }

    // -------------------------------------------------------------------------

    private static void applyEnabledReports(VOPlayer.VOPlayerEnabledReports modes) {
        if (appContext == null) {
            return;
        }

        try {
            if ((reportMode == VOPlayer.VOPlayerEnabledReports.REPORT_NONE || reportMode == VOPlayer.VOPlayerEnabledReports.REPORT_ERRORS) &&
                    (modes == VOPlayer.VOPlayerEnabledReports.REPORT_CRASHES || modes == VOPlayer.VOPlayerEnabledReports.REPORT_ALL)) {
                // Saves the current default before replacing it, so it can be restored later and
                // chained to from CrashHandler.
                savedHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(crashHandler);
            } else if ((reportMode == VOPlayer.VOPlayerEnabledReports.REPORT_CRASHES || reportMode == VOPlayer.VOPlayerEnabledReports.REPORT_ALL) &&
                    (modes == VOPlayer.VOPlayerEnabledReports.REPORT_ERRORS || modes == VOPlayer.VOPlayerEnabledReports.REPORT_NONE)) {
                // Restores the saved handler, or the class-load default if none was saved.
                Thread.UncaughtExceptionHandler fallback = savedHandler != null ? savedHandler : originalHandler;
                Thread.setDefaultUncaughtExceptionHandler(fallback);
            }

            // The mode is stored even when no handler switch was needed.
            reportMode = modes;
            switch (modes) {
                case REPORT_ALL:
                case REPORT_ERRORS:
                case REPORT_CRASHES:
                case REPORT_NONE:
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    public static void recordCrash(String cause, String stacktrace) {
        if (!VOLibraryLoader.isLoaded()) {
            return;
        }
        NUU0NDU1M0I1RDA0NDlDMTg3RDkxODYzOThFMjA2RUY(cause, stacktrace);
    }

    /**
     * Forwards the raw message to native logging unless the mode is REPORT_NONE.
     */
    public static void logEvent(String message) {
        if (reportMode != VOPlayer.VOPlayerEnabledReports.REPORT_NONE) {
            MTYyNTUyRDg3REU1NDEyMkFDMzdBNTdBQjJGQURCMTQ(message);
        }
    }

    /**
     * Formats the line as "[tag] message".
     */
    public static void logEvent(String tag, String message) {
        logEvent("[" + tag + "] " + message);
    }

    /**
     * attributes must be non-null. The output is "[tag] message\n" followed by one " * key ->
     * value\n" line per attribute, in the map's iteration order.
     */
    public static void logEvent(String tag, String message, Map<String, String> attributes) {
        StringBuilder details = new StringBuilder();
        for (Map.Entry<String, String> attr : attributes.entrySet()) {
            details.append(" * " + attr.getKey() + " -> " + attr.getValue() + "\n");
        }

        StringBuilder text = new StringBuilder();
        text.append("[" + tag + "] ");
        text.append(message + "\n");
        text.append(details.toString());

        logEvent(text.toString());
    }
}
