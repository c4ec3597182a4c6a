package app.route;

import android.app.Activity;

import nullness.NonNull2;

/**
 * Navigator for the app module, fetched under APP_MODULE.
 */
public interface AppNavigator2 extends BaseNavigator {
    void startMain(@NonNull2 Activity activity);
}
