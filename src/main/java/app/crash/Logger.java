/*
 * Static wrappers around android.util.Log that share one flag. The flag starts true, so debug
 * messages pass until init replaces it with the app's FLAG_DEBUGGABLE bit.
 */
package app.crash;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * The app's log helper: messages go to logcat. After init, debug messages are written only when
 * the app is debuggable.
 */
public final class Logger {

    private static boolean debugEnabled = true;

    private Logger() {
    }

    public static void init(Context context) {
        debugEnabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void e(String tag, String msg, Object... args) {
        // Without args, msg is logged as is, so a literal % in it cannot break String.format.
        Log.e(tag, args.length == 0 ? msg : String.format(msg, args));
    }

    public static void error(String tag, String msg) {
        // String.valueOf turns a null message into the text null.
        Log.e(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, msg);
        }
    }
}
