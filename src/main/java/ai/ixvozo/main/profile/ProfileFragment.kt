package ai.ixvozo.main.profile

import ai.ixvozo.main.R
import ai.ixvozo.main.databinding.FragmentProfileBinding
import android.os.Bundle
import android.view.View
import app.route.AppNavigator

/**
 * The Profile tab: a guest gets the reasons to sign in with the sign-in link; a signed-in user the
 * account part with sign-out. The contact links show to both.
 */
class ProfileFragment : AccountPageFragment<FragmentProfileBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val guest = binding.profileLayoutGuest.binding
        guest.profileTvMainTitle.setText(R.string.text_profile_main_title_guest)
        guest.profileTvSubTitle.setText(R.string.text_profile_sub_title_guest)
        guest.tvMyListSignIn.setOnClickListener {
            AppNavigator.getInstance().accountNavigator.startLogin(requireActivity(), null)
        }
        binding.profileLayoutAuthorised.binding.profileLayoutSignOut.setOnClickListener {
            AppNavigator.getInstance().mainNavigator?.logout(requireActivity())
        }
    }

    override fun showAccount(signedIn: Boolean) {
        binding.profileLayoutGuest.visibility = if (signedIn) View.GONE else View.VISIBLE
        binding.profileLayoutAuthorised.visibility = if (signedIn) View.VISIBLE else View.GONE
    }
}
