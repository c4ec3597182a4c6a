/*
 * Runs the email-and-password sign-in screen: it sets up the toolbar, the two input fields, the
 * social login buttons and the agreement text, sends a LoginRequest to the shared
 * AccountViewModel, and reacts to what the view model posts back. Control goes from clicks into
 * viewModel.login or SocialLoginManager.login. Results return through three LiveData fields
 * (profile, needsVerification, socialLoginRequest), each of which navigates to another destination
 * and is then reset so it acts once. isSignInNavigationGraph is set first in onViewCreated because
 * the back handling and the toolbar back icon both depend on it.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.AccountActivity
import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.R
import ai.ixvozo.account.api.request.LoginRequest
import ai.ixvozo.account.databinding.FragmentAccountSignInBinding
import ai.ixvozo.account.thirdparty.SocialLoginManager
import ai.ixvozo.commonres.base.BaseToolbarFragment
import ai.ixvozo.database.account.AccountManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import app.text2.ClickableText
import app.text2.PlainLinkSpan
import app.locale.LanguageManager
import app.web.WebViewHelper
import app.ui.hasMinLength8
import app.ui.hideKeyboard
import app.ui.isValidEmail
import app.ui.setDebounceClickListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import links.LegalLinks
import app.route.AppNavigator

class AccountSignInFragment :
    BaseToolbarFragment<FragmentAccountSignInBinding, AccountViewModel>() {
    /**
     * Filled in onViewCreated before anything reads it; true when this fragment is the start
     * destination of its navigation graph.
     */
    private var isSignInNavigationGraph: Boolean = false
    /**
     * Epoch milliseconds of the last accepted agreement-link click; starting at 0 means the first
     * click always passes the check.
     */
    private var clickTime: Long = 0

    /**
     * Enabled from creation and registered against the view lifecycle owner, so it is removed when
     * the fragment's view is destroyed.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Turned off first so that a later back press is not handled by this callback again
            // but passes on to the dispatcher's other callbacks.
            isEnabled = false
            navigateBack()
        }
    }

    // Lets a click through at most once every 500 ms
    private fun isClickAllowed(): Boolean {
        val currentTime = System.currentTimeMillis()
        // With clickTime at 1000, a click at 1400 is refused and clickTime stays 1000; a click at
        // 1501 passes and becomes the new clickTime.
        val isAllowed = currentTime - clickTime > 500
        if (isAllowed) {
            clickTime = currentTime
        }
        return isAllowed
    }

    private fun navigateBack() {
        // When sign-in is this graph's start destination,
        // the whole activity is finished instead of popping, since popping the start destination
        // would leave an empty host.
        if (isSignInNavigationGraph) {
            activity?.finish()
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Wraps each item's own listener in a span that goes through isClickAllowed, so both links
     * share one throttle, then hands the message and items to ClickableText to place into
     * tvSignInAgree.
     */
    private fun setAgreementLinks(message: String, vararg items: ClickableText) {
        for (item in items) {
            item.setSpan(
                object : PlainLinkSpan() {
                    override fun onClick(widget: View) {
                        if (isClickAllowed()) {
                            item.listener.onClick(widget)
                        }
                    }
                },
            )
        }
        ClickableText.applyLinks(contentViewBinding.tvSignInAgree, context, message, *items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be computed before the back icon is set up and before any back press, since
        // navigateBack and the icon visibility both read it.
        isSignInNavigationGraph =
            findNavController().graph.startDestination == R.id.sign_in_dest

        contentViewBinding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val toolbarGradient = viewBinding.toolbar.toolbarGradient

            // Move the toolbar gradient with the scroll offset, up to its own height
            val gradientOffset = if (scrollY > toolbarGradient.height) {
                toolbarGradient.height
            } else {
                scrollY
            }
            // The gradient rests 76 units (as converted by SizeUtils.dp2px) above its slot and slides down
            // with the scroll. gradientOffset is capped at the gradient's height, so with a height
            // of 60 a scrollY of 200 gives -76 + 60.
            toolbarGradient.translationY = (-SizeUtils.dp2px(76f) + gradientOffset).toFloat()
        }
        // The Google button is hidden when Play services report anything other than SUCCESS; with
        // no context the button keeps its layout visibility.
        context?.let {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(it)
                != ConnectionResult.SUCCESS
            ) {
                contentViewBinding.googleLoginButton.visibility = View.GONE
            }
        }

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)

        // At the graph's start there is nothing to pop, so the back icon is hidden; the system
        // back button still reaches backCallback, which then finishes the activity.
        if (isSignInNavigationGraph) {
            viewBinding.toolbar.ivBack.visibility = View.GONE
        } else {
            viewBinding.toolbar.ivBack.setDebounceClickListener {
                navigateBack()
            }
        }

        viewBinding.toolbar.ivClose.setDebounceClickListener {
            // With more than one entry in ActivityUtils.getActivityList() the activity is just finished. Otherwise home
            // is opened first so that closing sign-in does not leave the app with no screen.
            if (ActivityUtils.getActivityList().size > 1) {
                activity?.finish()
            } else {
                activity?.let { mActivity ->
                    AppNavigator.getInstance().getAppNavigator().startMain(mActivity)
                    mActivity.finish()
                }
            }
        }

        // The stored email is pre-filled only when an account exists but isLoginSuccess is false;
        // after a successful login the field starts empty.
        if (AccountManager.getInstance().currentAccount != null &&
            !AccountManager.getInstance().isLoginSuccess
        ) {
            contentViewBinding.emailField.editText.setText(
                AccountManager.getInstance().currentAccount.mail,
            )
        }

        // The keyboard is hidden only when focus leaves this field and does not land in the
        // password field, so moving between the two fields keeps it open.
        contentViewBinding.emailField.editText.setOnFocusChangeListener { v, hasFocus ->
            contentViewBinding.emailField.updateFocusBackground(hasFocus)
            if (!hasFocus && !contentViewBinding.passwordField.editText.hasFocus()) {
                hideKeyboard(v)
            }
        }

        // Same rule as the email field, mirrored: hiding the keyboard is skipped while the email
        // field holds focus.
        contentViewBinding.passwordField.editText.setOnFocusChangeListener { v, hasFocus ->
            contentViewBinding.passwordField.updateFocusState(hasFocus)
            if (!hasFocus && !contentViewBinding.emailField.editText.hasFocus()) {
                hideKeyboard(v)
            }
        }

        contentViewBinding.tvForgotPassword.setDebounceClickListener {
            findNavController().navigate(R.id.forgot_password_action, null)
        }

        contentViewBinding.emailField.editText.addTextChangedListener(
            object : TextWatcher {
                // Each watcher re-checks both fields because an edit to either can change whether
                // continueButton is enabled. From this field the password only has to be
                // non-empty.
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        contentViewBinding.continueButton.isEnabled = isValidEmail(it) &&
                            !contentViewBinding.passwordField.editText.text.isNullOrEmpty()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            },
        )

        contentViewBinding.passwordField.editText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // From this field the button is enabled only when hasMinLength8 passes for
                        // the password and the email field holds a valid address.
                        contentViewBinding.continueButton.isEnabled = it.hasMinLength8() &&
                            isValidEmail(contentViewBinding.emailField.editText.text) == true
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            },
        )

        // Both social buttons pass only the provider name and the shared viewModel to
        // SocialLoginManager, and do nothing if the fragment is detached from its activity.
        contentViewBinding.googleLoginButton.setDebounceClickListener {
            activity?.let { mActivity ->
                SocialLoginManager.login(mActivity, "google", viewModel)
            }
        }

        contentViewBinding.facebookLoginButton.setDebounceClickListener {
            activity?.let { mActivity ->
                SocialLoginManager.login(mActivity, "facebook", viewModel)
            }
        }

        contentViewBinding.continueButton.setDebounceClickListener {
            // Nothing is sent when checkNetworkAvailable returns false.
            if (checkNetworkAvailable()) {
                viewModel.login(
                    LoginRequest
                        .builder()
                        .username(
                            contentViewBinding.emailField.editText.text
                                .toString()
                                .trim()
                                .lowercase(),
                        )
                        .password(contentViewBinding.passwordField.editText.text.toString())
                        .modelExternalId("Android")
                        .languageCode(
                            LanguageManager.getSavedLocale()?.language
                                ?: LanguageManager.getArabicLocale().language,
                        )
                        .build(),
                )
            }
        }

        // A non-null profile triggers navigation to the profile destination; the value is then
        // reset to null so a re-delivered value does not navigate a second time.
        viewModel.profile.observe(viewLifecycleOwner) {
            it?.let {
                activity?.let { mActivity ->
                    val isForResult = (mActivity as? AccountActivity)?.isForResult == true
                    // ActivityUtils.finishAllActivities(false) is skipped when AccountActivity was started for a result, so
                    // the caller still gets the result.
                    if (!isForResult) {
                        ActivityUtils.finishAllActivities(false)
                    }
                }
                // Runs whether or not other activities were finished above.
                findNavController()
                    .navigate(R.id.to_profile_dest_from_sign_in, null)
                viewModel.profile.postValue(null)
            }
        }
        viewModel.needsVerification.observe(viewLifecycleOwner) { result ->
            if (result) {
                // Reset to false before navigating so the same true is not acted on again; the
                // typed email and password are passed to the verification destination with a true
                // flag.
                viewModel.needsVerification.postValue(false)
                val action = SignInFragmentDirections.fromSignInToVerification(
                    contentViewBinding.emailField.editText.text.toString(),
                    contentViewBinding.passwordField.editText.text.toString(),
                    true,
                )
                findNavController().navigate(action)
            }
        }

        // A missing username, first name or last name is passed on as an empty string; token and
        // tokenType go through unchanged, and the value is cleared first so it leads to only one
        // navigation.
        viewModel.socialLoginRequest.observe(viewLifecycleOwner) { result ->
            result?.let {
                viewModel.socialLoginRequest.postValue(null)
                val toDetailsAction = SignInFragmentDirections.toDetails(
                    true,
                    it.username ?: "",
                    it.firstName ?: "",
                    it.lastName ?: "",
                    it.token,
                    it.tokenType,
                )
                findNavController().navigate(toDetailsAction)
            }
        }

        // Both links are coloured white from the shared resources and take their labels from
        // string resources.
        val termsAndConditions = ClickableText(ai.ixvozo.commonres.R.color.white, getString(R.string.terms_and_conditions))
        val privacyPolicy = ClickableText(ai.ixvozo.commonres.R.color.white, getString(R.string.privacy_policy))
        // Opens the English terms page when LanguageManager reports English and the AR page for
        // any other language.
        termsAndConditions.setListener {
            activity?.let { mActivity ->
                if (LanguageManager.isEnglishLanguage()) {
                    WebViewHelper.openUrl(mActivity, LegalLinks.getTermsAndConditions())
                } else {
                    WebViewHelper.openUrl(mActivity, LegalLinks.getTermsAndConditionsAR())
                }
            }
        }

        // Same language rule as the terms link, choosing between the English and AR privacy policy
        // pages.
        privacyPolicy.setListener {
            activity?.let { mActivity ->
                if (LanguageManager.isEnglishLanguage()) {
                    WebViewHelper.openUrl(mActivity, LegalLinks.getPrivacyPolicy())
                } else {
                    WebViewHelper.openUrl(mActivity, LegalLinks.getPrivacyPolicyAR())
                }
            }
        }
        val agreeAdtvStr = getString(R.string.account_sign_in_agree_adtv)
        // Runs after both listeners are set, so each throttled span calls a listener that already
        // exists.
        setAgreementLinks(
            agreeAdtvStr,
            termsAndConditions,
            privacyPolicy,
        )
    }
}
