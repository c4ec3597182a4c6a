/*
 * Opens the profile navigation graph in manage mode. It passes EXTRA_MANAGE_PROFILE = true as the
 * start arguments and uses the same tablet portrait lock as AccountActivity.
 */
package ai.ixvozo.account

import ai.ixvozo.account.databinding.ActivityManageProfileBinding
import ai.ixvozo.commonres.base.mvvm.BaseMvvmActivity
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import device.DeviceHelper
import account.keys.ExtraKeys

class ManageProfileActivity : BaseMvvmActivity<ActivityManageProfileBinding, AccountViewModel>() {
    val navController
        get() = supportFragmentManager.fragments.first().findNavController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (DeviceHelper.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The bundle becomes the start destination's arguments, so that screen reads the manage
        // flag from its arguments.
        navController.setGraph(R.navigation.profile_navigation, Bundle().apply {
            putBoolean(ExtraKeys.EXTRA_MANAGE_PROFILE, true)
        })

    }
}
