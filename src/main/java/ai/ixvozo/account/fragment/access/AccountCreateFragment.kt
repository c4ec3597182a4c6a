/*
 * Runs the email sign-up step of the account flow. The back button and the toolbar close icon
 * share one rule: if more than one activity is open, the activity finishes; if the email field is
 * empty, the back stack is popped; otherwise a confirmation bottom sheet appears. The Continue
 * button is enabled only while the field holds a valid email. Pressing it asks the view model to
 * check the address, and the emailCheckResult observer then navigates on or shows an error. The
 * Google and Facebook buttons pass the activity and the view model to SocialLoginManager.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.R
import ai.ixvozo.account.databinding.FragmentAccountCreateBinding
import ai.ixvozo.account.thirdparty.SocialLoginManager
import ai.ixvozo.account.usecases.GetBackBottomDialog
import ai.ixvozo.commonres.base.BaseToolbarFragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ActivityUtils
import app.ui.hideKeyboard
import app.ui.isValidEmail
import app.ui.setDebounceClickListener

class AccountCreateFragment : BaseToolbarFragment<FragmentAccountCreateBinding, AccountViewModel>() {

    /**
     * This callback is registered against viewLifecycleOwner in onViewCreated and is also handed
     * to the close dialog.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Opened on top of another activity: close this one instead of navigating back
            if (ActivityUtils.getActivityList().size > 1) {
                // Disabling the callback first stops it from catching back presses again while the
                // activity closes.
                isEnabled = false
                activity?.finish()
                return
            }
            val text = contentBinding.emailField.editText.text
            // With no text there is nothing to lose, so the screen leaves at once; any typed text
            // brings up the confirmation sheet instead.
            if (text.isNullOrEmpty()) {
                isEnabled = false
                findNavController().popBackStack()
            } else {
                bottomSheet?.show()
            }
        }
    }

    /**
     * Uses the same activity-count test as backCallback but does not disable it. It is the confirm
     * action of the dialog and is also called by onCloseClicked.
     */
    private fun goBack() {
        if (ActivityUtils.getActivityList().size > 1) {
            activity?.finish()
        } else {
            findNavController().popBackStack()
        }
    }

    private fun onCloseClicked(view: View) {
        val text = contentBinding.emailField.editText.text
        if (text.isNullOrEmpty()) {
            goBack()
        } else {
            bottomSheet?.show()
        }
    }

    private fun onEmailFocusChanged(view: View, hasFocus: Boolean) {
        contentBinding.emailField.updateFocusBackground(hasFocus)
        if (!hasFocus) {
            hideKeyboard(view)
        }
    }

    /**
     * Returns early when the network check fails. The answer arrives later through
     * emailCheckResult, not as a return value.
     */
    private fun onContinueClicked(view: View) {
        if (!checkNetworkAvailable()) {
            return
        }

        contentBinding.emailField.clearErrorMessage()
        val email = contentBinding.emailField.editText.text.toString()
        viewModel.checkEmail(email)
    }

    private fun onGoogleLoginClicked(view: View) {
        activity?.let { SocialLoginManager.login(it, "google", viewModel) }
    }

    private fun onFacebookLoginClicked(view: View) {
        activity?.let { SocialLoginManager.login(it, "facebook", viewModel) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet must be built here before the close icon or back press can show it. Both use a
        // null-safe call, so nothing is shown while it is unset.
        bottomSheet = GetBackBottomDialog().createDialog(
            context,
            GetBackBottomDialog.DialogType.CLOSE,
            backCallback
        ) { goBack() }
        // Because the callback is tied to viewLifecycleOwner, it is removed when this view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)

        // The back icon is hidden, so close is the only way to leave from the toolbar.
        binding.toolbar.ivBack.visibility = View.GONE
        binding.toolbar.ivClose.setOnClickListener { onCloseClicked(it) }

        contentBinding.emailField.editText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> onEmailFocusChanged(v, hasFocus) }

        contentBinding.emailField.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // The check runs after every edit, so the button follows the current text. A null
                // Editable leaves the button unchanged.
                s?.let { contentBinding.continueButton.isEnabled = isValidEmail(it) }
            }
        })

        contentBinding.continueButton.setDebounceClickListener { onContinueClicked(it) }
        contentBinding.googleLoginButton.setDebounceClickListener { onGoogleLoginClicked(it) }
        contentBinding.facebookLoginButton.setDebounceClickListener { onFacebookLoginClicked(it) }

        // A value of 0 moves on to the password step and 1 marks the address as taken. Any other
        // value is ignored, with -1 serving as the idle value.
        viewModel.emailCheckResult.observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    // The email is read from the field when the result arrives.
                    val action = VerificationFragmentDirections.continueToPassword(contentBinding.emailField.editText.text.toString())
                    findNavController().navigate(action)
                }

                1 -> contentBinding.emailField.setErrorMessage(StringUtils.getString(R.string.account_already_exists))
            }

            // Reset so the same result is not handled again
            if (it != -1) viewModel.emailCheckResult.postValue(-1)
        }
    }
}
