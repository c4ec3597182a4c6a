/*
 * Base for tabs that switch between a guest page and a signed-in page. It takes the HomeViewModel
 * from the activity's provider, so the tabs share one instance with the home. It calls showAccount
 * with AccountManager's login state on every resume and whenever the fragment is unhidden, since
 * showing a hidden fragment does not resume it.
 */
package ai.ixvozo.main.profile

import ai.ixvozo.commonres.base.mvvm.BaseMvvmFragment
import ai.ixvozo.database.account.AccountManager
import ai.ixvozo.main.HomeViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * A home tab whose page depends on whether someone is signed in (My List, Profile): it shares the
 * home's view model and shows itself again for the current account each time it comes back.
 */
abstract class AccountPageFragment<VB : ViewBinding> : BaseMvvmFragment<VB, HomeViewModel>() {

    override fun createViewModel(): HomeViewModel =
        ViewModelProvider(requireActivity())[HomeViewModel::class.java]

    /** Shows the guest or the signed-in page. */
    abstract fun showAccount(signedIn: Boolean)

    override fun onResume() {
        super.onResume()
        showAccount(AccountManager.getInstance().isLoginSuccess)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only on becoming visible; hiding does not refresh.
        if (!hidden) showAccount(AccountManager.getInstance().isLoginSuccess)
    }
}
