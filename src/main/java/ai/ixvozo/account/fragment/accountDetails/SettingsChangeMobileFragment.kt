/*
 * Lets the user change the account's mobile number from settings. The fields are prefilled from
 * navigation arguments, and the save button is enabled only while the input differs from the
 * starting number and passes a length check. Saving sends the dial code and number through the
 * shared AccountViewModel, and a true success signal from its LiveData pops this screen off the
 * back stack.
 */
package ai.ixvozo.account.fragment.accountDetails

import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.api.request.RegisterSSOAccountRequest
import ai.ixvozo.account.databinding.FragmentSettingsChangeMobileNumberBinding
import ai.ixvozo.account.widget.InputMobileView
import ai.ixvozo.commonres.base.BaseToolbarFragment
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.StringUtils
import app.ui.hideKeyboard
import app.ui.isPasswordLengthValid
import app.ui.setDebounceClickListener

class SettingsChangeMobileFragment :
  BaseToolbarFragment<FragmentSettingsChangeMobileNumberBinding, AccountViewModel>() {

  /**
   * Supplies countryCode and mobileNumber, which serve both as prefilled values and as the
   * baseline for detecting a change.
   */
  private val args: SettingsChangeMobileFragmentArgs by navArgs()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewBinding.toolbar.ivClose.isVisible = false
    viewBinding.toolbar.ivBack.setDebounceClickListener {
      activity?.onBackPressedDispatcher?.onBackPressed()
    }

    contentViewBinding.inputMobile.displayDialCountryCountryFlag(args.countryCode)
    // The dial code is shown with a leading plus, so a country code of 44 displays as +44.
    contentViewBinding.inputMobile.dialCodeTextView.text = "+${args.countryCode}"
    contentViewBinding.inputMobile.mobileInputTextView.setText(args.mobileNumber)
    contentViewBinding.inputMobile.setInputMobileListener(object : InputMobileView.InputMobileListener {
      override fun onMobileFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
          hideKeyboard(v)
        }
      }

      override fun onDialCodeFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
          hideKeyboard(v)
        }
      }

      // Saving is allowed only for a changed, valid number
      override fun onMobileTextChanged() {
        // StringUtils.equals compares the text by content, so typing back exactly the original
        // number disables saving again.
        contentViewBinding.saveButton.isEnabled = !StringUtils.equals(
          args.mobileNumber,
          contentViewBinding.inputMobile.mobileInputTextView.text
        ) && isPasswordLengthValid(contentViewBinding.inputMobile.mobileInputTextView.text)
      }
    })
    contentViewBinding.saveButton.setDebounceClickListener {
      viewModel.updateMobileNumber(
        RegisterSSOAccountRequest.builder()
          .countryCode(contentViewBinding.inputMobile.dialCode)
          .phoneNumber(contentViewBinding.inputMobile.mobileNumber)
          .build()
      )
    }

    // Only a true value leaves the screen; false keeps the user here with the entered number.
    viewModel.changeMobileSucceedLiveData.observe(viewLifecycleOwner) {
      if (it) {
        findNavController().popBackStack()
      }
    }
  }
}
