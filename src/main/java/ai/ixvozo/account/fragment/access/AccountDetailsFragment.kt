/*
 * Collects sign-up details (email, first and last name, nationality, optional mobile, gender and
 * consent checkboxes) and submits them to the view model as a RegisterAccountRequest, using a
 * password or, when args.fillRequiredInfo is set, a token. onViewCreated wires everything: it
 * prefills fields from the navigation args, builds two confirmation sheets that share
 * backCallback, registers focus, text and widget listeners, and observes two view-model results.
 * Text edits and widget callbacks all end in updateContinueButton, which decides whether the
 * continue button is enabled; onContinueClicked then builds and sends the request. A true
 * submitResult leads to account verification, while a non-null profileResult sets the app locale,
 * stores the first profile and navigates to recommendations.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.R
import ai.ixvozo.account.api.request.RegisterAccountRequest
import ai.ixvozo.account.api.response.ProfileResponse
import ai.ixvozo.account.databinding.FragmentAccountDetailsBinding
import ai.ixvozo.account.usecases.GetBackBottomDialog
import ai.ixvozo.account.widget.InputMobileView
import ai.ixvozo.account.widget.SelectCountryView
import ai.ixvozo.commonres.base.BaseToolbarFragment
import ai.ixvozo.commonres.widget.CheckBoxView
import ai.ixvozo.database.account.AccountManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import account.keys.ExtraKeys
import app.ui.hasNonSpaceChars
import app.ui.hideKeyboard
import app.ui.isPasswordLengthValid
import app.ui.isValidEmail
import app.ui.setDebounceClickListener
import java.util.Locale
import links.LegalLinks
import app.locale.LanguageManager
import app.text2.ClickableText
import app.web.WebViewHelper

/**
 * Implements the checkbox, country and mobile listener interfaces itself so it can pass `this` to
 * those widgets; each callback either re-evaluates the continue button or hides the keyboard.
 */
class AccountDetailsFragment : BaseToolbarFragment<FragmentAccountDetailsBinding, AccountViewModel>(),
    CheckBoxView.OnCheckedChangeListener,
    SelectCountryView.SelectCountryListener,
    InputMobileView.InputMobileListener {

    /**
     * userName prefills the email; fillRequiredInfo chooses token or password registration and
     * whether the names are prefilled; password, token, tokenType, firstName and lastName feed the
     * request or the next destination.
     */
    private val args: AccountDetailsFragmentArgs by navArgs()

    // Asks for confirmation before leaving once the form has been edited
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The email counts as edited only when it differs from the address passed in, because
            // the field is prefilled from args.userName.
            if (
                contentBinding.emailField.editText.text.toString() != args.userName ||
                contentBinding.firstNameField.editText.text.isNullOrEmpty().not() ||
                contentBinding.lastNameField.editText.text.isNullOrEmpty().not() ||
                contentBinding.selectNationality.isDefaultCountry.not() ||
                contentBinding.inputMobile.mobileInputTextView.text.isNullOrEmpty().not() ||
                contentBinding.inputMobile.isDefaultDialCode.not() ||
                contentBinding.checkboxTermsPrivacyCookies.isChecked() ||
                contentBinding.checkboxMarketing.isChecked()
            ) {
                // The sheet built in onViewCreated asks for confirmation, and its confirm action
                // pops this screen.
                actionSheet.show()
            } else {
                // Disabling the callback before popping stops it from intercepting further back
                // presses while the fragment leaves.
                isEnabled = false
                findNavController().popBackStack()
            }
        }
    }

    // Slides the toolbar gradient in as the content scrolls
    private fun onScrollChanged(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val toolbarGradientHeight = binding.toolbar.toolbarGradient.height
        // Caps how far the gradient can move at its own height, so it stops sliding once the
        // content has scrolled past that height.
        val toolbarGradientAppearanceMaxYPoint =
            if (scrollY > toolbarGradientHeight) toolbarGradientHeight else scrollY
        val initialToolbarGradientPosition = SizeUtils.dp2px(76.0f)
        // Example: with 76dp = 228px and a gradient 150px tall, scrollY 100 gives -128, and
        // scrollY 400 is capped to 150, giving -78.
        val toolbarGradientOffset = -initialToolbarGradientPosition + toolbarGradientAppearanceMaxYPoint
        binding.toolbar.toolbarGradient.translationY = toolbarGradientOffset.toFloat()
    }

    private fun onBackClicked(v: View) {
        // Same edited-form check as backCallback; keep both lists of fields in step when adding
        // inputs.
        if (
            contentBinding.emailField.editText.text.toString() != args.userName ||
            contentBinding.firstNameField.editText.text.isNullOrEmpty().not() ||
            contentBinding.lastNameField.editText.text.isNullOrEmpty().not() ||
            contentBinding.selectNationality.isDefaultCountry.not() ||
            contentBinding.inputMobile.mobileInputTextView.text.isNullOrEmpty().not() ||
            contentBinding.inputMobile.isDefaultDialCode.not() ||
            contentBinding.checkboxTermsPrivacyCookies.isChecked() ||
            contentBinding.checkboxMarketing.isChecked()
        ) {
            actionSheet.show()
        } else {
            // A clean form goes through the dispatcher, so backCallback runs and pops the screen.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun onCookiePolicyClicked(v: View) {
        activity?.let {
            // Picks the English or Arabic variant of the link from the current app language;
            // nothing opens when no activity is attached.
            if (LanguageManager.isEnglishLanguage()) WebViewHelper.openUrl(it, LegalLinks.getCookiePolicy())
            else WebViewHelper.openUrl(it, LegalLinks.getCookiePolicyAR())
        }
    }

    private fun onContinueClicked(v: View) {
        // Stops here, sending nothing, when checkNetworkAvailable returns false.
        if (checkNetworkAvailable().not()) return
        // Option 1 maps to MALE_GENDER; any other value maps to FEMALE_GENDER.
        val gender = if (contentBinding.genderField.optionSelected == 1) ExtraKeys.MALE_GENDER else ExtraKeys.FEMALE_GENDER
        val registerRequest = RegisterAccountRequest.builder()
            .firstname(contentBinding.firstNameField.editText.text.toString().trim())
            .lastname(contentBinding.lastNameField.editText.text.toString().trim())
            .location(contentBinding.selectNationality.location)
            .username(contentBinding.emailField.editText.text.toString().trim().lowercase(Locale.ROOT))
            .gender(gender)
        // Country code and phone number are added only when the mobile text passes
        // isPasswordLengthValid, the same check updateContinueButton applies.
        if (isPasswordLengthValid(contentBinding.inputMobile.mobileInputTextView.text)) {
            registerRequest.countryCode(contentBinding.inputMobile.dialCode)
            registerRequest.phoneNumber(contentBinding.inputMobile.mobileNumber)
        }
        // The token path sends args.token and args.tokenType without a password; the other path
        // sends args.password. Either way, the outcome arrives through the LiveData observed in
        // onViewCreated.
        if (args.fillRequiredInfo) {
            registerRequest.token(args.token)
            registerRequest.tokenType(args.tokenType)
            viewModel.registerWithToken(registerRequest.build())
        } else {
            registerRequest.password(args.password)
            viewModel.registerAccount(registerRequest.build())
        }
    }

    private fun onQuitClicked(v: View) {
        // Close always asks for confirmation, whereas back asks only when the form has been
        // edited.
        bottomSheet.show()
    }

    private fun onEmailFocusChanged(v: View, hasFocus: Boolean) {
        contentBinding.emailField.updateFocusBackground(hasFocus)
        // Hides the keyboard only when focus left this field and no other input holds it, so
        // moving between fields keeps the keyboard open.
        if (
            hasFocus.not() &&
            contentBinding.firstNameField.editText.hasFocus().not() &&
            contentBinding.lastNameField.editText.hasFocus().not() &&
            contentBinding.selectNationality.nationalityTextView.hasFocus().not() &&
            contentBinding.inputMobile.dialCodeTextView.hasFocus().not() &&
            contentBinding.inputMobile.mobileInputTextView.hasFocus().not()
        ) {
            hideKeyboard(v)
        }
    }

    private fun onFirstNameFocusChanged(v: View, hasFocus: Boolean) {
        contentBinding.firstNameField.updateFocusBackground(hasFocus)
        // Same keyboard rule as onEmailFocusChanged, applied to the first-name field.
        if (
            hasFocus.not() &&
            contentBinding.emailField.editText.hasFocus().not() &&
            contentBinding.lastNameField.editText.hasFocus().not() &&
            contentBinding.selectNationality.nationalityTextView.hasFocus().not() &&
            contentBinding.inputMobile.dialCodeTextView.hasFocus().not() &&
            contentBinding.inputMobile.mobileInputTextView.hasFocus().not()
        ) {
            hideKeyboard(v)
        }
    }

    private fun onLastNameFocusChanged(v: View, hasFocus: Boolean) {
        contentBinding.lastNameField.updateFocusBackground(hasFocus)
        // Same keyboard rule as onEmailFocusChanged, applied to the last-name field.
        if (
            hasFocus.not() &&
            contentBinding.emailField.editText.hasFocus().not() &&
            contentBinding.firstNameField.editText.hasFocus().not() &&
            contentBinding.selectNationality.nationalityTextView.hasFocus().not() &&
            contentBinding.inputMobile.dialCodeTextView.hasFocus().not() &&
            contentBinding.inputMobile.mobileInputTextView.hasFocus().not()
        ) {
            hideKeyboard(v)
        }
    }

    private fun onTermsClicked(v: View) {
        activity?.let {
            if (LanguageManager.isEnglishLanguage()) WebViewHelper.openUrl(it, LegalLinks.getTermsAndConditions())
            else WebViewHelper.openUrl(it, LegalLinks.getTermsAndConditionsAR())
        }
    }

    private fun onPrivacyClicked(v: View) {
        activity?.let {
            if (LanguageManager.isEnglishLanguage()) WebViewHelper.openUrl(it, LegalLinks.getPrivacyPolicy())
            else WebViewHelper.openUrl(it, LegalLinks.getPrivacyPolicyAR())
        }
    }

    private fun onProfileReceived(dto: ProfileResponse) {
        // Without profiles nothing is saved and no navigation happens; the first profile is stored
        // and its externalId is passed to the recommendation destination.
        if (dto.userProfiles.isNullOrEmpty()) return
        AccountManager.getInstance().saveProfile(dto.userProfiles[0])
        val action = DetailsFragmentDirections.toDetailsToRecommendationAction(
            profileId = dto.userProfiles[0].externalId,
            isAccountCreated = true
        )
        findNavController().navigate(action)
    }

    /**
     * Reached through InputMobileListener; unlike the text-field handlers, it only manages the
     * keyboard and updates no background.
     */
    override fun onMobileFocusChanged(v: View, hasFocus: Boolean) {
        if (
            hasFocus.not() &&
            contentBinding.emailField.editText.hasFocus().not() &&
            contentBinding.firstNameField.editText.hasFocus().not() &&
            contentBinding.lastNameField.editText.hasFocus().not() &&
            contentBinding.inputMobile.dialCodeTextView.hasFocus().not() &&
            contentBinding.inputMobile.mobileInputTextView.hasFocus().not()
        ) {
            hideKeyboard(v)
        }
    }

    /**
     * Reached through SelectCountryListener; it applies the same keyboard rule for the nationality
     * field.
     */
    override fun onNationalityFocusChanged(v: View, hasFocus: Boolean) {
        if (
            hasFocus.not() &&
            contentBinding.emailField.editText.hasFocus().not() &&
            contentBinding.firstNameField.editText.hasFocus().not() &&
            contentBinding.lastNameField.editText.hasFocus().not() &&
            contentBinding.selectNationality.nationalityTextView.hasFocus().not() &&
            contentBinding.inputMobile.mobileInputTextView.hasFocus().not()
        ) {
            hideKeyboard(v)
        }
    }

    /**
     * Only the terms checkbox registers this listener, so the marketing checkbox never affects the
     * button.
     */
    override fun onCheckedChanged(isChecked: Boolean) = updateContinueButton()

    private fun updateContinueButton() {
        // Enabled only when all of these hold: a non-blank valid email, non-blank first and last
        // names, a valid country, mobile text passing isPasswordLengthValid and a checked terms
        // box. Gender and marketing consent are not required.
        contentBinding.continueButton.isEnabled =
            hasNonSpaceChars(contentBinding.emailField.editText.text) &&
                isValidEmail(contentBinding.emailField.editText.text) &&
                hasNonSpaceChars(contentBinding.firstNameField.editText.text) &&
                hasNonSpaceChars(contentBinding.lastNameField.editText.text) &&
                contentBinding.selectNationality.isValidCountry &&
                isPasswordLengthValid(contentBinding.inputMobile.mobileInputTextView.text) &&
                contentBinding.checkboxTermsPrivacyCookies.isChecked()
    }

    private fun addTextWatchers() {
        // One shared watcher re-evaluates the button after each edit to the three text fields;
        // country and dial-code changes arrive through the widget callbacks instead.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(data: Editable?) = updateContinueButton()
            override fun beforeTextChanged(data: CharSequence?, s: Int, c: Int, a: Int) = Unit
            override fun onTextChanged(data: CharSequence?, b: Int, c: Int, a: Int) = Unit
        }
        contentBinding.emailField.editText.addTextChangedListener(watcher)
        contentBinding.firstNameField.editText.addTextChangedListener(watcher)
        contentBinding.lastNameField.editText.addTextChangedListener(watcher)
    }

    override fun onDialCodeFocusChanged(v: View, hasFocus: Boolean) {
        if (
            hasFocus.not() &&
            contentBinding.emailField.editText.hasFocus().not() &&
            contentBinding.firstNameField.editText.hasFocus().not() &&
            contentBinding.lastNameField.editText.hasFocus().not() &&
            contentBinding.selectNationality.nationalityTextView.hasFocus().not() &&
            contentBinding.inputMobile.dialCodeTextView.hasFocus().not()
        ) {
            hideKeyboard(v)
        }
    }

    override fun onCountrySelected() = updateContinueButton()

    override fun onDialCodeUpdated() {
        updateContinueButton()
        // Requires selectNationality to have a current country whenever the dial code updates,
        // because the `!!` throws on null.
        contentBinding.inputMobile.updateDialCode(contentBinding.selectNationality.currentSelectedCountry!!)
    }

    override fun onPause() {
        super.onPause()
        // Detaching the widget listeners keeps their callbacks from reaching the fragment while it
        // is paused; onResume attaches them again.
        contentBinding.checkboxTermsPrivacyCookies.setListener(null)
        contentBinding.inputMobile.setInputMobileListener(null)
        contentBinding.selectNationality.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        contentBinding.checkboxTermsPrivacyCookies.setListener(this)
        contentBinding.selectNationality.setListener(this)
        contentBinding.inputMobile.setInputMobileListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding.scrollView.setOnScrollChangeListener { scrollV, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(scrollV, scrollX, scrollY, oldScrollX, oldScrollY)
        }
        // Confirming this BACK_STEP sheet pops the screen; both sheets receive backCallback.
        actionSheet = GetBackBottomDialog()
            .createDialog(context, GetBackBottomDialog.DialogType.BACK_STEP, backCallback) {
                findNavController().popBackStack()
            }
        // The CLOSE sheet backs the toolbar close button.
        bottomSheet = GetBackBottomDialog()
            .createDialog(context, GetBackBottomDialog.DialogType.CLOSE, backCallback) {
                // With more than one activity in ActivityUtils.getActivityList(), the whole activity is finished;
                // otherwise the back stack is popped to account_access_dest, keeping that
                // destination.
                if (ActivityUtils.getActivityList().size > 1) activity?.finish()
                else findNavController().popBackStack(R.id.account_access_dest, false)
            }
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)
        binding.toolbar.ivBack.setOnClickListener { onBackClicked(it) }
        binding.toolbar.ivClose.setOnClickListener { onQuitClicked(it) }
        contentBinding.emailField.editText.setOnFocusChangeListener { view, hasFocus -> onEmailFocusChanged(view, hasFocus) }
        contentBinding.firstNameField.editText.setOnFocusChangeListener { view, hasFocus -> onFirstNameFocusChanged(view, hasFocus) }
        contentBinding.lastNameField.editText.setOnFocusChangeListener { view, hasFocus -> onLastNameFocusChanged(view, hasFocus) }
        // The text watchers are added only later in addTextWatchers, so this prefill does not
        // re-evaluate the continue button.
        contentBinding.emailField.editText.setText(args.userName)
        // In the token flow, the step title is hidden, the email is locked to args.userName, and
        // the names come from args.
        if (args.fillRequiredInfo) {
            contentBinding.tvStepTitle.visibility = View.GONE
            contentBinding.emailField.editText.isEnabled = false
            contentBinding.firstNameField.editText.setText(args.firstName)
            contentBinding.lastNameField.editText.setText(args.lastName)
        }
        // Attached here for the first display; onPause and onResume detach and reattach the same
        // three listeners afterwards.
        contentBinding.checkboxTermsPrivacyCookies.setListener(this)
        contentBinding.selectNationality.setListener(this)
        contentBinding.inputMobile.setInputMobileListener(this)
        // Each span opens its policy page through the matching handler; the three spans are
        // attached to the terms checkbox text, while the marketing checkbox gets plain text.
        val termsAndCondition = ClickableText(ai.ixvozo.commonres.R.color.white, getString(ai.ixvozo.commonres.R.string.text_terms_and_conditions))
        val privacyPolicy = ClickableText(ai.ixvozo.commonres.R.color.white, getString(R.string.privacy_policy))
        val cookiePolicy = ClickableText(ai.ixvozo.commonres.R.color.white, getString(R.string.cookie_policy))
        termsAndCondition.setListener { v -> onTermsClicked(v) }
        privacyPolicy.setListener { v -> onPrivacyClicked(v) }
        cookiePolicy.setListener { v -> onCookiePolicyClicked(v) }
        contentBinding.checkboxTermsPrivacyCookies.setClickableText(getString(R.string.terms_privacy_cookies), termsAndCondition, privacyPolicy, cookiePolicy)
        contentBinding.checkboxMarketing.setClickableText(getString(R.string.marketing_offers))
        addTextWatchers()
        contentBinding.continueButton.setDebounceClickListener { view -> onContinueClicked(view) }
        viewModel.submitResult.observe(viewLifecycleOwner) {
            if (it) {
                val gender = if (contentBinding.genderField.optionSelected == 1) ExtraKeys.MALE_GENDER else ExtraKeys.FEMALE_GENDER
                // Builds the verification arguments from the current field values and
                // args.password, recomputing gender the same way onContinueClicked does.
                val action =
                    DetailsFragmentDirections.toAccountVerificationDest(contentBinding.emailField.editText.text.toString(), args.password, contentBinding.firstNameField.editText.text.toString().trim(), contentBinding.lastNameField.editText.text.toString().trim(), gender)
                findNavController().navigate(action)
            }
            // Resets the flag after a true value, so a re-observed true value (e.g. after
            // returning to this screen) does not navigate a second time.
            if (it) viewModel.submitResult.postValue(false)
        }
        viewModel.profileResult.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.userProfiles.postValue(null)
                context?.let { context ->
                    val language = it.userProfiles.firstOrNull()
                    if (language != null) {
                        if (language.isLanguageArabic) {
                            LanguageManager.setLocale(context, Locale("ar"))
                        } else {
                            LanguageManager.setLocale(context, Locale.ENGLISH)
                        }
                    } else {
                        LanguageManager.setLocale(context, Locale("ar"))
                    }
                }
                // Runs after the locale is set, so the profile is saved and navigation happens
                // under the chosen language.
                onProfileReceived(it)
            }
        }
    }
}
