package app.route;

import ai.ixvozo.commonres.base.BaseActivity;

import android.app.Activity;
import android.content.Context;

import nullness.NonNull2;
import nullness.Nullable2;

/**
 * Fetched under MAIN_MODULE. openUrl and openBrowser accept a null url, but startPlayer requires
 * one.
 */
public interface MainNavigator extends BaseNavigator {
    void init();

    void openUrl(@NonNull2 Activity activity, @Nullable2 String url, @Nullable2 String title);

    void showSplash(@NonNull2 BaseActivity activity);

    void startPlayer(@NonNull2 Activity activity, @NonNull2 String url, @Nullable2 String title);

    void goBack(@NonNull2 Activity activity);

    void openBrowser(@NonNull2 Activity activity, @Nullable2 String url, @Nullable2 String title);

    void logout(@NonNull2 Context context);

    void onBackPressed(@NonNull2 BaseActivity activity);
}
