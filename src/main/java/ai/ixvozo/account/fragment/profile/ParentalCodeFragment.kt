/*
 * A parental code check screen with two exits: verify the code and continue to the profile page,
 * or log out to the sign-in page. The code input reports a finished code through onCodeEntered,
 * which stores it and enables continue, and onCodeIncomplete disables continue again. Continue
 * sends the stored code to the view model; results come back through three LiveData observers tied
 * to the view lifecycle. Input and checkbox listeners are attached only between onResume and
 * onPause. Both success paths start the login flow and then finish this activity and the new top
 * activity.
 */
package ai.ixvozo.account.fragment.profile

import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.databinding.FragmentParentalCodeCheckBinding
import ai.ixvozo.commonres.base.BaseToolbarFragment
import ai.ixvozo.commonres.widget.CheckBoxView
import ai.ixvozo.commonres.widget.VerificationCodeInputView
import ai.ixvozo.database.account.AccountManager
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import com.blankj.utilcode.util.ActivityUtils
import account.keys.ExtraKeys
import app.route.AppNavigator
import app.ui.hideKeyboard
import app.ui.setDebounceClickListener

class ParentalCodeFragment :
    BaseToolbarFragment<FragmentParentalCodeCheckBinding, AccountViewModel>(),
    CheckBoxView.OnCheckedChangeListener,
    VerificationCodeInputView.OnCodeInputListener {
    /**
     * Holds the last complete code from onCodeEntered. It is empty until then, but continue stays
     * disabled until a code arrives.
     */
    private var parentalCode: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.toolbar.ivClose.isGone = true
        viewBinding.toolbar.ivBack.setDebounceClickListener { onBackClicked(it) }
        contentViewBinding.tvLogout.setDebounceClickListener { onLogoutClicked(it) }
        contentViewBinding.continueButton.setDebounceClickListener { onContinueClicked(it) }

        viewModel.parentalCodeVerified.observe(viewLifecycleOwner) {
            handleVerificationResult(it)
        }

        viewModel.logoutFailed.observe(viewLifecycleOwner) {
            handleLogoutFailed(it)
        }

        viewModel.logoutCompleted.observe(viewLifecycleOwner) {
            handleLogoutCompleted(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The listeners are registered here and cleared in onPause, so callbacks reach the
        // fragment only while it is resumed.
        contentViewBinding.showCodeCheckbox.setListener(this)
        contentViewBinding.parentalCode.setInputFinishListener(this)
    }

    override fun onPause() {
        super.onPause()
        contentViewBinding.showCodeCheckbox.setListener(null)
        contentViewBinding.parentalCode.setInputFinishListener(null)
    }

    override fun onCodeIncomplete() {
        contentViewBinding.continueButton.isEnabled = false
    }

    /**
     * Hides the soft keyboard once a view loses focus; a null view is ignored.
     */
    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean,
    ) {
        if (!hasFocus && v != null) {
            hideKeyboard(v)
        }
    }

    private fun onBackClicked(v: View) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun onLogoutClicked(v: View) {
        // Disabled so repeated taps send no further logout requests; handleLogoutFailed turns it
        // back on.
        contentViewBinding.tvLogout.isEnabled = false
        viewModel.logout()
    }

    private fun onContinueClicked(v: View) {
        // Input is closed before verification, so the code sent is the one stored by
        // onCodeEntered.
        contentViewBinding.parentalCode.finishInput()
        viewModel.verifyParentalCode(parentalCode)
    }

    private fun handleVerificationResult(result: Boolean) {
        when (result) {
            // On success the stored profile is deleted before the login flow opens on the profile
            // page.
            true -> activity?.also { activity ->
                AccountManager.getInstance().deleteProfile()
                val extra = Bundle()
                extra.putString(ExtraKeys.KEY_ACCOUNT_PAGE, ExtraKeys.ACCOUNT_PROFILE)
                AppNavigator.getInstance()
                    .getAccountNavigator()
                    .startLogin(activity, extra)
                activity.finish()
                // Close the activity that is now on top as well
                ActivityUtils.getTopActivity()?.finish()
            }
            else -> {
                // On failure the input shows its error and the screen stays open for another try.
                contentViewBinding.parentalCode.showError()
            }
        }
    }

    private fun handleLogoutFailed(result: Boolean) {
        when (result) {
            true -> {
                // Resets the flag so the same failure is not handled again; the false value then
                // falls into the no-op branch.
                viewModel.logoutFailed.postValue(false)
                contentViewBinding.tvLogout.isEnabled = true
            }
            else -> Unit
        }
    }

    private fun handleLogoutCompleted(result: Boolean) {
        when (result) {
            true -> {
                // Reset first for the same reason, so a re-delivered true does not repeat
                // navigation.
                viewModel.logoutCompleted.postValue(false)
                activity?.also { activity ->
                    AccountManager.getInstance().whenLogout()
                    val extra = Bundle()
                    extra.putString(ExtraKeys.KEY_ACCOUNT_PAGE, ExtraKeys.ACCOUNT_SIGN_IN)
                    AppNavigator.getInstance()
                        .getAccountNavigator()
                        .startLogin(activity, extra)
                    activity.finish()
                    // As in handleVerificationResult, the activity on top after finish is also
                    // closed.
                    ActivityUtils.getTopActivity()?.finish()
                }
            }
            else -> Unit
        }
    }

    override fun onCheckedChanged(checked: Boolean) {
        // The checkbox state decides whether the entered code is shown or hidden.
        contentViewBinding.parentalCode.setShowHideState(checked)
    }

    override fun onCodeEntered(code: String) {
        // A complete code enables continue, and it is kept for onContinueClicked.
        contentViewBinding.continueButton.isEnabled = true
        this.parentalCode = code
    }
}
