/*
 * Subclasses supply onLogout, and startMain is shared by all of them. Starting with NEW_TASK and
 * CLEAR_TASK finishes every activity in the target task before home starts, so back cannot return
 * to the old screens.
 */
package navigation;

import ai.ixvozo.main.HomeContainerActivity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.route.AppNavigator2;

/**
 * The app module's navigator (AppNavigator's "app_module"): the Application says what a logout
 * does; startMain opens the home screen over a fresh task, as after a sign-in or an environment
 * change.
 */
public abstract class LogoutHandler implements AppNavigator2 {

    public abstract void onLogout(@NonNull Activity activity);

    @Override
    public void startMain(@NonNull Activity activity) {
        Intent intent = new Intent(activity, HomeContainerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
