/*
 * Entry screen with three choices: create account, sign in, or continue as guest. Each choice is
 * wired in onViewCreated to a debounced click handler that drives the fragment's NavController.
 * The toolbar's back and close icons are hidden. The guest choice depends on how many activities
 * ActivityUtils lists: with more than one it only finishes the host activity; otherwise it first
 * navigates continue_guest_action and then finishes.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.R
import ai.ixvozo.account.databinding.FragmentAccountAccessBinding
import ai.ixvozo.commonres.base.BaseToolbarFragment
import ai.ixvozo.commonres.databinding.BaseLayoutWithToolbarBinding
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ActivityUtils
import app.ui.setDebounceClickListener

class AccountAccessFragment :
    BaseToolbarFragment<FragmentAccountAccessBinding, AccountViewModel>() {

    private fun onCreateAccountClick(view: View?) {
        // Null arguments mean the destination receives only its declared defaults; the sign-in
        // handler below does the same.
        findNavController().navigate(R.id.create_account_action, null)
    }

    private fun onSignInClick(view: View?) {
        findNavController().navigate(R.id.sign_in_action, null)
    }

    private fun onContinueGuestClick(view: View?) {
        // With more than one entry in ActivityUtils.getActivityList(), the activity is simply closed; otherwise the guest
        // action runs first and then the activity closes.
        if (ActivityUtils.getActivityList().size > 1) activity?.finish()
        else {
            // The navigation is issued before finish(). finish() only schedules the activity to
            // close, so this call still runs on a live NavController.
            findNavController().navigate(R.id.continue_guest_action, null)
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The casts below assume the base class's toolbarBinding is a
        // BaseLayoutWithToolbarBinding; any other binding type throws ClassCastException here.
        super.onViewCreated(view, savedInstanceState)
        (toolbarBinding as BaseLayoutWithToolbarBinding).toolbar.ivBack.visibility = View.GONE
        (toolbarBinding as BaseLayoutWithToolbarBinding).toolbar.ivClose.visibility = View.GONE

        // The clicked view is passed on, but each handler uses only findNavController() and the
        // activity.
        contentViewBinding.createAccountButton.setDebounceClickListener { onCreateAccountClick(it) }
        contentViewBinding.signInButton.setDebounceClickListener { onSignInClick(it) }
        contentViewBinding.tvContinueGuest.setDebounceClickListener { onContinueGuestClick(it) }
    }

}
