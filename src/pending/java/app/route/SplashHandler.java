package app.route;

import android.app.Activity;
import android.os.Bundle;

import account.AccountCallback;
import nullness.NonNull2;
import nullness.Nullable2;

/**
 * getTvNavigator returns this only when the TV_MODULE entry implements it.
 */
public interface SplashHandler extends BaseNavigator {
    void init();

    void openUrl(@NonNull2 Activity activity, @Nullable2 String url, @Nullable2 String title);

    void toPlayer(@NonNull2 Activity activity, @NonNull2 AccountCallback callback);

    void toMain(@NonNull2 Activity activity);

    void toSettings(@NonNull2 Activity activity);

    void toAccount(@NonNull2 Activity activity, @Nullable2 Bundle params);

    void toHome(@NonNull2 Activity activity);

    static public final class DefaultImpls {
        // Bit 2 of the mask means the bundle argument was left out and defaults to null.
        public static void toAccount(SplashHandler splashHandler, Activity activity, Bundle bundle, int mask, Object marker) {
            // Same rule as AccountApiDefaults: a non-null marker always throws, and only bit 2 of
            // the mask is read.
            if (marker != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toAccount");
            if ((mask & 2) != 0)
                bundle = null;
            splashHandler.toAccount(activity, bundle);
        }
    }
}
