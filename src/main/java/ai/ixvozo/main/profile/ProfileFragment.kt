/*
 * Wires every click handler once in onViewCreated, for both the guest and the signed-in layouts;
 * showAccount then only toggles which layout is visible. Both guest links start login, and the
 * create-account link also passes ACCOUNT_CREATE under KEY_ACCOUNT_PAGE. The signed-in links open
 * account screens by class name, and sign-out goes through the main navigator.
 */
package ai.ixvozo.main.profile

import ai.ixvozo.main.R
import ai.ixvozo.main.databinding.FragmentProfileBinding
import account.keys.ExtraKeys
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.route.AppNavigator

/**
 * The Profile tab: a guest gets the reasons to sign in with the create-account and sign-in links; a
 * signed-in user the account part: manage profiles, account details, app settings and sign-out. The
 * contact links show to both.
 */
class ProfileFragment : AccountPageFragment<FragmentProfileBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val guest = binding.profileLayoutGuest.binding
        // The guest layout's texts are set here for this tab.
        guest.profileTvMainTitle.setText(R.string.text_profile_main_title_guest)
        guest.profileTvSubTitle.setText(R.string.text_profile_sub_title_guest)
        guest.tvMyListSignIn.setOnClickListener {
            AppNavigator.getInstance().accountNavigator.startLogin(requireActivity(), null)
        }
        guest.tvMyListCreateAccount.setOnClickListener {
            // Same login entry as sign-in, plus the extra that names the page to open.
            AppNavigator.getInstance().accountNavigator.startLogin(requireActivity(),
                bundleOf(ExtraKeys.KEY_ACCOUNT_PAGE to ExtraKeys.ACCOUNT_CREATE))
        }
        val account = binding.profileLayoutAuthorised.binding
        // Opened by class name, so this module needs no import of those screens.
        account.profileTvManage.setOnClickListener { open("ai.ixvozo.account.ManageProfileActivity") }
        account.profileLayoutAccountDetails.setOnClickListener { open("ai.ixvozo.account.AccountDetailsActivity") }
        account.profileLayoutSetting.setOnClickListener { open("ai.ixvozo.account.SettingsActivity") }
        account.profileLayoutSignOut.setOnClickListener {
            // If the main navigator is null the tap does nothing.
            AppNavigator.getInstance().mainNavigator?.logout(requireActivity())
        }
    }

    /** The account module's screens, by name as the app restarts its launcher. */
    private fun open(activity: String) {
        // setClassName takes the package from this context, so the named class must be in this
        // app; an unknown name makes startActivity throw ActivityNotFoundException.
        startActivity(Intent().setClassName(requireContext(), activity))
    }

    override fun showAccount(signedIn: Boolean) {
        // The two layouts are exclusive: exactly one is visible at a time.
        binding.profileLayoutGuest.visibility = if (signedIn) View.GONE else View.VISIBLE
        binding.profileLayoutAuthorised.visibility = if (signedIn) View.VISIBLE else View.GONE
    }
}
