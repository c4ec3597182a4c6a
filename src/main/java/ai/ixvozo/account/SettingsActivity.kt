/*
 * Puts SettingsAppFragment into the fl_settings container once, when the view is set up.
 */
package ai.ixvozo.account

import ai.ixvozo.account.databinding.ActivitySettingsBinding
import ai.ixvozo.account.fragment.appSettings.SettingsAppFragment
import ai.ixvozo.commonres.base.mvvm.BaseMvvmActivity

/** Hosts the app settings (streaming over Wi-Fi, video quality). */
class SettingsActivity : BaseMvvmActivity<ActivitySettingsBinding, AccountViewModel>() {

    override fun initView() {
        // A restored activity already has the fragment in the container, so adding it only when
        // none is found avoids stacking a second copy.
        if (supportFragmentManager.findFragmentById(R.id.fl_settings) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_settings, SettingsAppFragment()).commitNow()
        }
    }
}
