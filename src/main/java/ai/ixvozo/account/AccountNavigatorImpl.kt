/*
 * Implements AccountApi for the rest of the program. The fragment getters return new sign-in,
 * sign-up, password-reset and guest pages, and the other methods start an activity.
 */
package ai.ixvozo.account

import account.AccountCallback
import ai.ixvozo.account.fragment.access.AccountCreateFragment
import ai.ixvozo.account.fragment.access.AccountResetPasswordFragment
import ai.ixvozo.account.fragment.access.AccountSignInFragment
import ai.ixvozo.account.fragment.guest.AccountGuestFragment
import ai.ixvozo.commonres.base.BaseFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.AccountApi

/**
 * The "account" navigator (AppNavigator.ACCOUNT_MODULE): opens the account screens for the other
 * modules.
 */
class AccountNavigatorImpl : AccountApi {

    /** Sign-in for a caller that waits for the outcome: the callback gets the account or a cancel. */
    override fun openPage(activity: Activity, callback: AccountCallback) {
        // The callback is registered before the activity starts, so it is already in place when
        // DispatchAccountActivity runs.
        DispatchAccountActivity.register(callback)
        activity.startActivity(Intent(activity, DispatchAccountActivity::class.java))
    }

    override fun getLoginFragment(): BaseFragment = AccountSignInFragment()

    override fun getRegisterFragment(): BaseFragment = AccountCreateFragment()

    override fun getForgotFragment(): BaseFragment = AccountResetPasswordFragment()

    /** The account page of a guest. */
    override fun getHomeFragment(): BaseFragment = AccountGuestFragment()

    /** Opens AccountActivity; params may name the graph under ExtraKeys.KEY_ACCOUNT_PAGE. */
    override fun startLogin(activity: Activity, params: Bundle?) {
        val intent = Intent(activity, AccountActivity::class.java)
        // With null params the activity starts with no extras.
        params?.let { intent.putExtras(it) }
        activity.startActivity(intent)
    }

    /** A kids profile of a household that has its parental code: its PIN is set, so on to the main screen. */
    override fun openParentalControl(context: Context) {
        // This only opens the main screen; no PIN page is shown.
        app.route.AppNavigator.getInstance().mainNavigator.navigate(context)
    }
}
