/*
 * Gathers static helpers the player views call: time text, a lookup of the activity behind a
 * possibly wrapped context, and hiding and restoring the action bar, status bar and navigation
 * keys around full screen. It also checks the network type and the stream-over-Wi-Fi setting. The
 * bar and key helpers find their activity through scanForActivity and do nothing when none is
 * found.
 */
package ai.ixvozo.videoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import account.AccountDbUtil;
import account.GlobalDbUtil;
import account.keys.ExtraKeys;
import ai.ixvozo.database.account.AccountManager;

import java.util.Formatter;
import java.util.Locale;

/**
 * Helpers of the video player views: time text, activity lookup, system bars and network type.
 */
public class CommonUtil {

    private CommonUtil() {
    }

    /**
     * Formats a position in milliseconds as mm:ss, or h:mm:ss from one hour on. Zero, negative
     * values and a day or more give "00:00".
     */
    public static String stringForTime(long timeMs) {
        // 24 * 60 * 60 * 1000 is one day in milliseconds, 86,400,000.
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000L) {
            return "00:00";
        }
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        // For 3,725,000 ms, the 3725 seconds give 1 hour, 2 minutes and 5 seconds, printed as
        // 1:02:05. 65,000 ms has no hours and prints 01:05. Milliseconds below a full second are
        // dropped.
        long hours = totalSeconds / 3600;
        // A new Formatter is made on each call, so the method keeps no shared state.
        Formatter formatter = new Formatter(new StringBuilder(), Locale.getDefault());
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        }
        return formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /** The activity a (possibly wrapped) context belongs to, or null. */
    public static Activity scanForActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            // Wrappers are unwrapped one base context at a time until an Activity is reached; a
            // context that is neither ends the search with null.
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static AppCompatActivity getAppCompActivity(Context context) {
        Activity activity = scanForActivity(context);
        // Null also when the activity is not an AppCompatActivity.
        return activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        // False when the service is missing, no network is active, the network is not connected,
        // or it is not Wi-Fi.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Hides the action bar and/or the status bar of the context's activity. */
    public static void hideSupportActionBar(Context context, boolean actionBar, boolean statusBar) {
        if (actionBar) {
            AppCompatActivity appCompatActivity = getAppCompActivity(context);
            ActionBar bar = appCompatActivity == null ? null : appCompatActivity.getSupportActionBar();
            if (bar != null) {
                // Animation is turned off so the bar hides immediately.
                bar.setShowHideAnimationEnabled(false);
                bar.hide();
            }
        }
        Activity activity = scanForActivity(context);
        if (statusBar && activity != null) {
            // The status bar is hidden through the window's full-screen flag, which
            // showSupportActionBar clears.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Shows again what hideSupportActionBar hid. */
    public static void showSupportActionBar(Context context, boolean actionBar, boolean statusBar) {
        if (actionBar) {
            AppCompatActivity appCompatActivity = getAppCompActivity(context);
            ActionBar bar = appCompatActivity == null ? null : appCompatActivity.getSupportActionBar();
            if (bar != null) {
                bar.setShowHideAnimationEnabled(false);
                bar.show();
            }
        }
        Activity activity = scanForActivity(context);
        if (statusBar && activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Hides the navigation keys (immersive full screen) of the context's activity. */
    public static void hideNavKey(Context context) {
        Activity activity = scanForActivity(context);
        if (activity != null) {
            // Replaces all current system UI flags, so the caller reads the old value first to
            // hand back to showNavKey later.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /** Restores the system UI flags saved before hideNavKey. */
    public static void showNavKey(Context context, int systemUiVisibility) {
        Activity activity = scanForActivity(context);
        if (activity != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        }
    }

    /** Whether the user limited streaming to Wi-Fi: the signed-in account's setting, else the global one. */
    public static boolean onlyStreamOverWifi() {
        // Guests read the global setting and signed-in users their account's; an unset value
        // counts as false.
        return !AccountManager.getInstance().isLoginSuccess()
                ? GlobalDbUtil.getValueOrDefault(ExtraKeys.KEY_STREAM_WIFI, Boolean.class, false)
                : AccountDbUtil.getValueOrDefault(AccountManager.getInstance().getCurrentAccount(), ExtraKeys.KEY_STREAM_WIFI, Boolean.class, false);
    }
}
