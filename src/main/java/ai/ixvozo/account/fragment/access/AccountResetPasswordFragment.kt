/*
 * Screen where the user enters an email to ask for a password reset code. Typing into the email
 * field enables the continue button only for a non-empty, valid address. Pressing it checks the
 * network and then asks the shared AccountViewModel to send the code. When the view model's
 * resetPasswordOtpSent flag turns true, the screen clears the flag and navigates to verification
 * with the typed email. Scrolling slides the toolbar gradient, and both the system back action and
 * the toolbar back icon pop this screen through one callback.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.api.request.ResetPasswordOtpRequest
import ai.ixvozo.account.databinding.FragmentAccountResetPasswordBinding
import ai.ixvozo.commonres.base.BaseToolbarFragment
import com.blankj.utilcode.util.SizeUtils
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import app.ui.hideKeyboard
import app.ui.isValidEmail
import app.ui.setDebounceClickListener

class AccountResetPasswordFragment :
    BaseToolbarFragment<FragmentAccountResetPasswordBinding, AccountViewModel>() {


    private fun onEmailFocusChanged(view: View, focused: Boolean) {
        with(contentViewBinding) {
            emailField.updateFocusBackground(focused)
            // The keyboard is hidden only when the field loses focus.
            if (!focused) hideKeyboard(view)
        }
    }

    private fun onContinueClicked(view: View) {
        // When the check returns false, nothing is sent.
        if (!checkNetworkAvailable()) return

        viewModel.sendResetPasswordOtp(
            ResetPasswordOtpRequest.builder()
                .username(contentViewBinding.emailField.editText.text.toString())
                .build()
        )
    }

    private fun onScrollChanged(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val d = binding.toolbar.toolbarGradient.height
        // The scroll offset is capped at the gradient's height, so the gradient stops moving once
        // it has shifted by its own height. For example, with a 200px gradient at density 3, a
        // scrollY of 350 gives y = 200 and a translation of -228 + 200 = -28px.
        val y = if (scrollY > d) d else scrollY
        binding.toolbar.toolbarGradient.translationY = (-SizeUtils.dp2px(76f) + y).toFloat()
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The callback disables itself before popping, so a second back press does not pop the
            // stack again.
            isEnabled = false
            findNavController().popBackStack()
        }
    }

    private fun onBackClicked(view: View) {
        // The toolbar icon goes through the dispatcher, so the same backCallback handles it.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(contentViewBinding) {
            scrollView.setOnScrollChangeListener(this@AccountResetPasswordFragment::onScrollChanged)

            activity?.onBackPressedDispatcher
                ?.addCallback(viewLifecycleOwner, backCallback)
            binding.toolbar.ivClose.visibility = View.GONE
            binding.toolbar.ivBack.setOnClickListener(this@AccountResetPasswordFragment::onBackClicked)

            emailField.editText.setOnFocusChangeListener(this@AccountResetPasswordFragment::onEmailFocusChanged)
            emailField.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    continueButtonEmail.isEnabled = !s.isNullOrEmpty() && isValidEmail(s)
                }
            })

            continueButtonEmail.setDebounceClickListener(this@AccountResetPasswordFragment::onContinueClicked)

            // Only a true value navigates, and the flag is set back to false so that a later
            // re-delivery of the stored value does not navigate a second time.
            viewModel.resetPasswordOtpSent.observe(viewLifecycleOwner) {
                if (it) {
                    viewModel.resetPasswordOtpSent.postValue(false)
                    findNavController().navigate(
                        ResetPasswordFragmentDirections.toResetPasswordVerification(
                            contentViewBinding.emailField.editText.text.toString(),
                        )
                    )
                }
            }
        }
    }
}
