/*
 * Handles the one-time-code step of sign-in. The user enters a code, and tapping continue logs in
 * with that code plus the username and password from the navigation arguments. The results then
 * pass through a chain of view-model observers: a login response triggers a profile-selection
 * request for the primary profile, and the selection response sets the app locale, saves the
 * primary profile and navigates on. Both back presses and the close button show a confirmation
 * bottom sheet rather than leaving at once.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.R
import ai.ixvozo.account.api.request.LoginRequest
import ai.ixvozo.account.api.request.SelectProfileRequest
import ai.ixvozo.account.api.response.ProfileResponse
import ai.ixvozo.account.databinding.FragmentAccountVerificationBinding
import ai.ixvozo.account.usecases.GetBackBottomDialog
import ai.ixvozo.commonres.base.BaseToolbarFragment
import ai.ixvozo.commonres.widget.VerificationCodeInputView
import ai.ixvozo.database.account.AccountManager
import app.analytics2.FirebaseManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import app.locale.LanguageManager
import app.ui.setDebounceClickListener
import java.util.Locale

class AccountVerificationFragment :
    BaseToolbarFragment<FragmentAccountVerificationBinding, AccountViewModel>(),
    VerificationCodeInputView.OnCodeInputListener {
    private val args: AccountVerificationFragmentArgs by navArgs()
    /**
     * Holds the last complete code reported by otpView; it is empty whenever the input was
     * cleared, which is also when continue is disabled.
     */
    private var otpCode = ""

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Turning the callback off before showing the sheet lets a later back press fall
            // through to the next handler; the same callback is handed to the dialog, which can
            // work with it there.
            isEnabled = false
            bottomSheet.show()
        }
    }

    // Slides the toolbar gradient in with the scroll, up to its own height
    private fun onScrollChanged(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        viewBinding.toolbar.toolbarGradient.run {
            val maxY = height
            val y = if (scrollY > maxY) maxY else scrollY
            // Example: with a 228px gradient and dp2px(76) at 228px, scrollY 100 gives -128, and
            // scrollY 500 is clamped to 228, giving 0, so the gradient never moves past its
            // resting spot.
            translationY = (-SizeUtils.dp2px(76f) + y).toFloat()
        }
    }

    private fun onCloseClicked(view: View) {
        bottomSheet.show()
    }

    private fun onResendClicked(view: View) {
        viewModel.resendVerificationCode(args.userName)
    }

    private fun onContinueClicked(view: View) {
        val request = LoginRequest.builder().apply {
            username(args.userName)
            password(args.password)
            otp(otpCode)
        }.build()
        // Continue is only enabled after onCodeEntered, so otpCode here is the full code from the
        // input view.
        viewModel.login(request)
    }

    private fun navigateWithPrimaryProfile(profileResponse: ProfileResponse) {
        // A null profile list or no primary profile ends here with nothing saved and no
        // navigation.
        val accountHolderProfile = profileResponse.userProfiles?.find { profile ->
            profile.isPrimary == true
        } ?: return
        AccountManager.getInstance().saveProfile(accountHolderProfile)
        FirebaseManager.logSignUpSuccess("email")
        val directions = ToRecommendationFromVerificationDirections.toRecommendationAction(
            accountHolderProfile.externalId,
            isAccountCreated = true
        )
        findNavController().navigate(directions)
    }

    override fun onCodeEntered(code: String) {
        otpCode = code
        contentViewBinding.continueButton.isEnabled = true
    }

    override fun clearCode() {
        otpCode = ""
        contentViewBinding.continueButton.isEnabled = false
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            KeyboardUtils.hideSoftInput(activity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentViewBinding.run {
            scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
            tvVerificationContentNotice.text = getString(R.string.account_verification_content_second, "12")
            bottomSheet = GetBackBottomDialog().createDialog(
                context,
                GetBackBottomDialog.DialogType.CLOSE,
                backCallback
            ) {
                // Leave the whole screen stack when other activities are open, else return to the access screen
                if (ActivityUtils.getActivityList().size > 1) {
                    activity?.finish()
                } else {
                    findNavController().popBackStack(R.id.account_access_dest, false)
                }
            }
            // Bound to the view lifecycle, so the callback is dropped when the view is destroyed
            // and not added twice on recreation.
            activity?.onBackPressedDispatcher?.addCallback(this@AccountVerificationFragment.viewLifecycleOwner, backCallback)
            otpView.setInputFinishListener(this@AccountVerificationFragment)
            viewBinding.toolbar.ivBack.visibility = View.GONE
            viewBinding.toolbar.ivClose.setDebounceClickListener { onCloseClicked(it) }
            tvVerificationContentEmail.text = args.userName
            countDown.setDebounceClickListener { onResendClicked(it) }
            continueButton.setDebounceClickListener { onContinueClicked(it) }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (!TextUtils.isEmpty(it)) {
                // Posting an empty value consumes the error so it is not shown again when
                // observers reattach; the isEmpty check then ignores that reset value.
                viewModel.errorMessage.postValue("")
                contentViewBinding.otpView.setError(it)
            }
        }
        viewModel.emailSent.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.showMessage(
                    StringUtils.getString(R.string.account_verification_email_sent, null),
                    4_000L
                )
                // Resend is held back again each time the view model reports a sent email.
                contentViewBinding.countDown.startCountDown()
                // Reset to false so a reattached observer does not repeat the message and
                // countdown.
                viewModel.emailSent.postValue(false)
            }
        }
        viewModel.loginResponse.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Cleared before use so a redelivered response does not start a second profile
            // selection.
            viewModel.loginResponse.postValue(null)
            val profileResponse = it.userProfiles
                .find { profile -> profile.isPrimary == true } ?: return@observe
            val request = SelectProfileRequest.builder().apply {
                profileId(profileResponse.externalId)
            }.build()
            viewModel.selectProfile(request)
        }
        viewModel.selectProfileResponse.observe(viewLifecycleOwner) { profileResponse ->
            val context = context
            // The locale is set only while the fragment is attached.
            if (context != null) {
                // Arabic unless the first profile asks for English
                val profile = profileResponse.userProfiles.firstOrNull()
                if (profile == null) {
                    // An empty profile list falls back to Arabic here too.
                    LanguageManager.setLocale(context, Locale("ar"))
                } else {
                    if (profile.isLanguageArabic()) {
                        LanguageManager.setLocale(context, Locale("ar"))
                    } else {
                        LanguageManager.setLocale(context, Locale.ENGLISH)
                    }
                }
            }
            // This runs even when the fragment is detached, and it still needs a primary profile
            // in this response to navigate.
            navigateWithPrimaryProfile(profileResponse)
        }
        // When the caller sets accountNotValidated, the countdown is reset instead of started, so resend
        // is not held back on entry.
        if (args.accountNotValidated) {
            contentViewBinding.countDown.resetCountDown()
        } else {
            contentViewBinding.countDown.startCountDown()
        }
        // Focusing the code input on entry; losing focus later hides the keyboard through
        // onFocusChange.
        contentViewBinding.otpView.requestFocus()
    }
}
