/*
 * Navigator contract for general screens: URLs, player, browser, splash, back handling and logout.
 * Its default navigate reaches the main screen through the AppNavigator registry.
 */
package app.route;

import ai.ixvozo.commonres.base.BaseActivity;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface MainNavigator extends BaseNavigator {
    void init();

    void openUrl(@NonNull Activity activity, @Nullable String url, @Nullable String title);

    void showSplash(@NonNull BaseActivity activity);

    void startPlayer(@NonNull Activity activity, @NonNull String url, @Nullable String title);

    void goBack(@NonNull Activity activity);

    void openBrowser(@NonNull Activity activity, @Nullable String url, @Nullable String title);

    void logout(@NonNull Context context);

    void onBackPressed(@NonNull BaseActivity activity);

    /** Opens the main screen (the account screens call it when their flow ends). */
    default void navigate(@NonNull Context context) {
        // A Context that is not an Activity, such as an application context, makes this call do
        // nothing.
        if (context instanceof Activity) {
            // Needs an AppNavigator2 registered under APP_MODULE; otherwise getAppNavigator
            // returns null and this line throws NullPointerException.
            AppNavigator.getInstance().getAppNavigator().startMain((Activity) context);
        }
    }
}
