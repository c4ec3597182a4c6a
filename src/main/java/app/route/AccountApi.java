package app.route;

import ai.ixvozo.commonres.base.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import account.AccountCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Looked up by AppNavigator under ACCOUNT_MODULE.
 */
public interface AccountApi extends BaseNavigator {
    void openPage(@NonNull Activity activity, @NonNull AccountCallback callback);

    @NonNull
    BaseFragment getLoginFragment();

    @NonNull
    BaseFragment getRegisterFragment();

    @NonNull
    BaseFragment getForgotFragment();

    void startLogin(@NonNull Activity activity, @Nullable Bundle params);

    @NonNull
    BaseFragment getHomeFragment();

    /** Where a new kids profile goes when the household already has its parental code. */
    void openParentalControl(@NonNull Context context);

    static final class AccountApiDefaults {
        // Bit 2 of the mask means the bundle argument was left out and defaults to null.
        public static void startLogin(AccountApi accountApi, Activity activity, Bundle bundle, int mask, Object marker) {
            // Any non-null marker throws before the mask is read, so callers must pass null.
            if (marker != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startLogin");
            if ((mask & 2) != 0)
                bundle = null;
            // Other mask bits are ignored, and activity is passed on unchanged.
            accountApi.startLogin(activity, bundle);
        }
    }
}
