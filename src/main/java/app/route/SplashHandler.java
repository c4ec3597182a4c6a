/*
 * Navigator contract for leaving the splash screen for the player, main, settings, account or home
 * screens. DefaultImpls.toAccount fills in the bundle when a caller left it out, then forwards to
 * the handler's own toAccount.
 */
package app.route;

import android.app.Activity;
import android.os.Bundle;

import account.AccountCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SplashHandler extends BaseNavigator {
    void init();

    void openUrl(@NonNull Activity activity, @Nullable String url, @Nullable String title);

    void toPlayer(@NonNull Activity activity, @NonNull AccountCallback callback);

    void toMain(@NonNull Activity activity);

    void toSettings(@NonNull Activity activity);

    void toAccount(@NonNull Activity activity, @Nullable Bundle params);

    void toHome(@NonNull Activity activity);

    static public final class DefaultImpls {
        // Bit 2 of the mask means the bundle argument was left out and defaults to null.
        public static void toAccount(SplashHandler splashHandler, Activity activity, Bundle bundle, int mask, Object marker) {
            // Any non-null marker is rejected before the mask is read.
            if (marker != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toAccount");
            if ((mask & 2) != 0)
                bundle = null;
            // Example: mask 3 has bit 2 set, so bundle becomes null; mask 1 leaves the given
            // bundle unchanged.
            splashHandler.toAccount(activity, bundle);
        }
    }
}
