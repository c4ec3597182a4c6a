/*
 * Runs a change-password screen with three fields for the old, new and confirmed passwords. Focus
 * listeners update each field's focus look and hide the keyboard once none of the three holds
 * focus. Text watchers on all three fields recompute whether the continue button is enabled from
 * the old password's length check, the new password's strength check and whether new and confirm
 * match. Continue sends the old and new passwords to the view model's changePassword, and the
 * screen pops itself off the back stack when passwordChanged emits true.
 */
package ai.ixvozo.account.fragment.accountDetails

import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.databinding.FragmentSettingsChangePasswordBinding
import ai.ixvozo.commonres.base.BaseToolbarFragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.hasMinLength8
import app.ui.hideKeyboard
import app.ui.isStrongPassword
import app.ui.setDebounceClickListener

class SettingsChangePasswordFragment : BaseToolbarFragment<FragmentSettingsChangePasswordBinding, AccountViewModel>() {

    /**
     * The keyboard is hidden only when this field loses focus and neither of the other two
     * password fields reports focus, so moving between them keeps it open.
     */
    private fun onOldPasswordFocusChange(view: View, hasFocus: Boolean) {
        contentViewBinding.oldPassword.updateFocusState(hasFocus)

        if (!hasFocus && !contentViewBinding.newPassword.editText.hasFocus() && !contentViewBinding.confirmNewPassword.editText.hasFocus()) {
            hideKeyboard(view)
        }
    }

    /**
     * Same rule as the old-password handler, with this field's two siblings checked.
     */
    private fun onNewPasswordFocusChange(view: View, hasFocus: Boolean) {
        contentViewBinding.newPassword.updateFocusState(hasFocus)

        if (!hasFocus && !contentViewBinding.oldPassword.editText.hasFocus() && !contentViewBinding.confirmNewPassword.editText.hasFocus()) {
            hideKeyboard(view)
        }
    }

    private fun onConfirmPasswordFocusChange(view: View, hasFocus: Boolean) {
        contentViewBinding.confirmNewPassword.updateFocusState(hasFocus)

        if (!hasFocus && !contentViewBinding.oldPassword.editText.hasFocus() && !contentViewBinding.newPassword.editText.hasFocus()) {
            hideKeyboard(view)
        }
    }

    /**
     * The confirmation text is not sent, so the match check relies on the button having been
     * enabled only after the fields matched.
     */
    private fun onContinueClick(view: View) {
        viewModel.changePassword("${contentViewBinding.oldPassword.editText.text}", "${contentViewBinding.newPassword.editText.text}")
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.toolbar.ivClose.visibility = View.GONE
        viewBinding.toolbar.ivBack.setDebounceClickListener(::onBackClick)

        contentViewBinding.oldPassword.editText.setOnFocusChangeListener(::onOldPasswordFocusChange)

        contentViewBinding.newPassword.editText.setOnFocusChangeListener(::onNewPasswordFocusChange)

        contentViewBinding.confirmNewPassword.editText.setOnFocusChangeListener(::onConfirmPasswordFocusChange)

        // Each watcher reads the current text of the other fields, not just its own argument, so
        // an edit in any one field updates the whole check.
        contentViewBinding.oldPassword.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(c: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // An edit that leaves this field empty disables the button and returns here.
                if (s.isNullOrEmpty()) {
                    contentViewBinding.continueButton.isEnabled = false
                    return
                }

                val oldPassword = contentViewBinding.oldPassword.editText.text
                // Only the old password gets the length check; the new and confirm fields go
                // through isStrongPassword.
                val isOldPasswordValid = oldPassword?.hasMinLength8() == true

                val newPassword = contentViewBinding.newPassword.editText.text
                val isNewPasswordValid = newPassword?.isStrongPassword() == true

                val confirmPassword = contentViewBinding.confirmNewPassword.editText.text
                val isConfirmNewPasswordValid = confirmPassword?.isStrongPassword() == true

                // String templates turn both Editables into Strings so the comparison is on their
                // text content.
                val doPasswordsMatch ="${contentViewBinding.newPassword.editText.text}" == "${contentViewBinding.confirmNewPassword.editText.text}"

                // Apart from an emptied field, this watcher can switch the button on but never
                // switches it off.
                if (isOldPasswordValid && isNewPasswordValid && isConfirmNewPasswordValid && doPasswordsMatch) {
                    contentViewBinding.continueButton.isEnabled = true
                }
            }
        })
        contentViewBinding.newPassword.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(c: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    contentViewBinding.continueButton.isEnabled = false
                    return
                }

                val oldPassword = contentViewBinding.oldPassword.editText.text
                val isOldPasswordValid = oldPassword?.hasMinLength8() == true

                val newPassword = contentViewBinding.newPassword.editText.text
                val isNewPasswordValid = newPassword?.isStrongPassword() == true

                // Here "$s" is the new password itself, compared with the confirm field's text.
                val doPasswordsMatch = "$s" == "${contentViewBinding.confirmNewPassword.editText.text}"

                // Confirm's strength is not checked here, but a match with a new password that
                // passes isStrongPassword implies confirm has the same text.
                contentViewBinding.continueButton.isEnabled = isOldPasswordValid && isNewPasswordValid && doPasswordsMatch
            }
        })
        contentViewBinding.confirmNewPassword.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(c: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    contentViewBinding.continueButton.isEnabled = false
                    return
                }

                val oldPassword = contentViewBinding.oldPassword.editText.text
                val isOldPasswordValid = oldPassword?.hasMinLength8() == true

                val newPassword = contentViewBinding.newPassword.editText.text
                val isNewPasswordValid = newPassword?.isStrongPassword() == true

                // Example: with new "Pass1234!", typing "Pass123" into confirm gives no match, so
                // the button goes off and the error shows; typing "4!" then makes them match,
                // which clears the error, and the button follows the other two checks.
                val doPasswordsMatch = "$s" == "${contentViewBinding.newPassword.editText.text}"

                contentViewBinding.continueButton.isEnabled = isOldPasswordValid && isNewPasswordValid && doPasswordsMatch

                // Emptying this field returns early above, so a mismatch message from an earlier
                // edit stays visible.
                if (!doPasswordsMatch) {
                    contentViewBinding.confirmNewPassword.setErrorMessage(resources.getString(ai.ixvozo.commonres.R.string.password_dont_match))
                } else {
                    contentViewBinding.confirmNewPassword.clearErrorMessage()
                }
            }
        })

        contentViewBinding.continueButton.setDebounceClickListener(::onContinueClick)

        // The observer is tied to the view lifecycle; a false value leaves the screen open.
        viewModel.passwordChanged.observe(viewLifecycleOwner) {
            if (it) {
                findNavController().popBackStack()
            }
        }
    }
}
