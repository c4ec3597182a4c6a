/*
 * Runs the password-reset code check screen. The OTP view reports a finished or cleared code
 * through the listener callbacks, which store it and switch Continue on or off. Continue sends the
 * username and the code as an integer to the shared AccountViewModel. Results come back through
 * four LiveData values observed in onViewCreated, and each observer resets its value after acting.
 * The system back press and the toolbar back arrow both pop this screen.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.R
import ai.ixvozo.account.api.request.ResetPasswordOtpRequest
import ai.ixvozo.account.api.request.ResetPasswordVerifyRequest
import ai.ixvozo.account.databinding.FragmentAccountResetPasswordVerificationBinding
import ai.ixvozo.commonres.base.BaseToolbarFragment
import ai.ixvozo.commonres.widget.VerificationCodeInputView
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SizeUtils
import app.crash.Logger
import app.ui.setDebounceClickListener

class AccountResetPasswordVerificationFragment :
    BaseToolbarFragment<FragmentAccountResetPasswordVerificationBinding, AccountViewModel>(),
    VerificationCodeInputView.OnCodeInputListener {

    private val args: AccountResetPasswordVerificationFragmentArgs by navArgs()
    /**
     * Holds the code from the last onCodeEntered and is emptied by onCodeCleared, so it is only
     * non-empty while Continue is enabled.
     */
    private var otpCode: String = ""

    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The callback turns itself off before popping, so it stops intercepting back presses
            // as this screen leaves.
            isEnabled = false
            view?.clearFocus()
            findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Slide the toolbar gradient in as the content scrolls, capped at the gradient's height
        contentViewBinding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _: View?,
                                                                                              _: Int,
                                                                                              scrollY: Int,
                                                                                              _: Int,
                                                                                              _: Int
            ->
            val height: Int = viewBinding.toolbar.toolbarGradient.height
            // At scrollY 0 the gradient sits 76dp above its resting place, and it moves down pixel
            // for pixel with the scroll. With a 200px gradient, a scrollY of 350 is clamped to
            // 200.
            val translationY = if (scrollY > height) height else scrollY
            viewBinding.toolbar.toolbarGradient.translationY = (-SizeUtils.dp2px(76f) + translationY).toFloat()
        })
        contentViewBinding.tvVerificationContentNotice.text = getString(R.string.account_verification_content_second, "12")
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)
        // The same message and countdown restart happen again after each successful resend, in the
        // otpResent observer.
        viewModel.showMessage(StringUtils.getString(R.string.account_reset_email_sent, null), 4000L)
        contentViewBinding.countDown.startCountDown()
        contentViewBinding.otpView.setInputFinishListener(this)
        contentViewBinding.otpView.requestFocus()
        viewBinding.toolbar.ivClose.visibility = View.GONE
        viewBinding.toolbar.ivBack.setDebounceClickListener {
            view.clearFocus()
            findNavController().popBackStack()
        }
        contentViewBinding.tvVerificationContentEmail.text = args.userName
        // The countdown view doubles as the resend button. It does not restart the countdown
        // itself; that waits for otpResent to become true.
        contentViewBinding.countDown.setDebounceClickListener {
            val build: ResetPasswordOtpRequest = ResetPasswordOtpRequest.builder()
                .username(args.userName)
                .build()
            viewModel.requestResetPasswordOtp(build)
        }
        contentViewBinding.continueButton.setDebounceClickListener {
            try {
                // toInt throws for an empty or non-numeric code. The exception is only logged, and
                // no request is sent.
                val otp = otpCode.toInt()
                val request = ResetPasswordVerifyRequest.builder()
                    .username(args.userName)
                    .otp(otp)
                    .build()
                viewModel.verifyResetPasswordOtp(request)
            } catch (e: NumberFormatException) {
                Logger.error("ResetPasswordVerification", e.message.toString())
            }
        }

        viewModel.otpResent.observe(viewLifecycleOwner) { refresh ->
            if (refresh) {
                // Resetting the value stops a LiveData redelivery, for example after the view is
                // recreated, from repeating the message and countdown.
                viewModel.otpResent.postValue(false)
                viewModel.showMessage(StringUtils.getString(R.string.account_reset_email_sent, null), 4000L)
                contentViewBinding.countDown.startCountDown()
            }
        }

        viewModel.resetToken.observe(viewLifecycleOwner) { token ->
            if (!TextUtils.isEmpty(token)) {
                // Clearing the token keeps a redelivered value from navigating to the new-password
                // screen a second time.
                viewModel.resetToken.postValue("")
                val action =
                    FromVerificationToSetNewPasswordDirections.newAction(args.userName, token, true)
                findNavController().navigate(action)
            }
        }

        viewModel.otpError.observe(viewLifecycleOwner) { errorMessage ->
            if (!TextUtils.isEmpty(errorMessage)) {
                viewModel.otpError.postValue("")
                // Shows the message on the OTP view and leaves the stored otpCode unchanged.
                contentViewBinding.otpView.setError(errorMessage)
            }
        }

        viewModel.returnToResetPassword.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.returnToResetPassword.postValue(false)
                // Pops every screen above reset_password_dest but keeps that destination itself,
                // because inclusive is false.
                findNavController().popBackStack(R.id.reset_password_dest, false)
            }
        }
    }

    override fun onCodeEntered(code: String) {
        otpCode = code
        // Continue is enabled only here and disabled in onCodeCleared.
        contentViewBinding.continueButton.isEnabled = true
    }

    override fun onCodeCleared() {
        otpCode = ""
        contentViewBinding.continueButton.isEnabled = false
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            // Runs when the OTP view loses focus, including after the clearFocus calls in both
            // back paths, so the keyboard is hidden as the screen leaves.
            KeyboardUtils.hideSoftInput(activity)
        }
    }
}
