/*
 * Navigator contract with one operation: starting the main screen from an activity.
 */
package app.route;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface AppNavigator2 extends BaseNavigator {
    void startMain(@NonNull Activity activity);
}
