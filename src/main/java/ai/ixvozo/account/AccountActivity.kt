/*
 * Hosts the account screens by choosing a navigation graph from the launching intent's destination
 * extra; for the sign-in destination it also navigates straight to the sign-in screen. It reads
 * EXTRA_FOR_RESULT into isForResult before the graph is set. It passes every activity result on to
 * SocialLoginManager after the base handling. On tablets it locks the orientation to portrait.
 */
package ai.ixvozo.account

import ai.ixvozo.account.databinding.ActivityAccountBinding
import ai.ixvozo.account.thirdparty.SocialLoginManager
import ai.ixvozo.commonres.base.mvvm.BaseMvvmActivity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import device.DeviceHelper
import account.keys.ExtraKeys

class AccountActivity : BaseMvvmActivity<ActivityAccountBinding, AccountViewModel>() {

    var isForResult = false
    /**
     * Looks up the first attached fragment on every access, so it relies on the nav host being
     * first; first() throws if no fragment is attached yet.
     */
    val navController
        get() = supportFragmentManager.fragments.first().findNavController()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val manager = SocialLoginManager
        manager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (DeviceHelper.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        isForResult = intent.extras?.getBoolean(ExtraKeys.EXTRA_FOR_RESULT) ?: false

        // A missing or unknown destination falls back to account_navigation. DESTINATION_SIGN_IN
        // shares that graph and is told apart only by the navigate call below.
        navController.setGraph(when (intent.extras?.getString(ExtraKeys.EXTRA_DESTINATION)) {
            ExtraKeys.DESTINATION_ACCOUNT -> R.navigation.account_navigation
            ExtraKeys.DESTINATION_PROFILE -> R.navigation.profile_navigation
            ExtraKeys.DESTINATION_SIGN_IN -> R.navigation.account_navigation
            ExtraKeys.DESTINATION_CREATE_ACCOUNT -> R.navigation.create_account_navigation
            ExtraKeys.DESTINATION_SIGN_IN_FLOW -> R.navigation.sign_in_navigation
            ExtraKeys.DESTINATION_ADD_PROFILE -> R.navigation.add_profile_navigation
            else -> R.navigation.account_navigation
        })

        // This must come after setGraph, since sign_in_action is resolved against the graph just
        // set.
        if (intent.extras?.getString(ExtraKeys.EXTRA_DESTINATION) == ExtraKeys.DESTINATION_SIGN_IN) navController.navigate(R.id.sign_in_action)
    }
}
