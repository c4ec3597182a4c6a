/*
 * Lets the user fill in a new profile (name, gender, language and, for a kids profile, a date of
 * birth) and submits it through the shared AccountViewModel. The save button is enabled only while
 * the form is valid. After a submit, the view model's LiveData drives the rest of the flow:
 * selectedProfileId triggers profile selection, and accessTokenLiveData stores the token, the
 * chosen profile and its locale before navigating on. Back and cancel either close the activity or
 * pop the back stack, depending on the isStartDestination navigation argument.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.AccountActivity
import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.api.request.AddProfileRequest
import ai.ixvozo.account.api.request.SelectProfileRequest
import ai.ixvozo.account.databinding.FragmentAccountAddProfileBinding
import ai.ixvozo.account.widget.ActionCallback
import ai.ixvozo.commonlib.api.ApiConfig
import ai.ixvozo.commonres.base.BaseToolbarFragment
import ai.ixvozo.commonres.widget.CheckBoxView
import ai.ixvozo.database.account.AccountManager
import ai.ixvozo.database.account.UserProfile
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.locale.LanguageManager
import app.ui.hasNonSpaceChars
import app.ui.hideKeyboard
import app.ui.setDebounceClickListener
import com.blankj.utilcode.util.SizeUtils
import java.util.Locale
import account.keys.ExtraKeys
import app.route.AppNavigator

class AccountAddProfileFragment :
    BaseToolbarFragment<FragmentAccountAddProfileBinding, AccountViewModel>(), CheckBoxView.OnCheckedChangeListener {

    private val args: AccountAddProfileFragmentArgs by navArgs()

    /**
     * Assembles the request from the current form state; the birth date is attached only when
     * isKid is true, so an adult profile's request carries no date of birth.
     */
    private fun buildAddProfileRequest(isKid: Boolean): AddProfileRequest {
        val gender = when (contentBinding.genderField.optionSelected) {
            0 -> ExtraKeys.defaultGender
            else -> ExtraKeys.defaultGender
        }

        // Option index 1 maps to "ar"; any other index, including none selected, maps to "en".
        val language = if (contentBinding.languageField.optionSelected == 1) "ar" else "en"

        val addProfileRequestBuilder = AddProfileRequest.builder()
            .gender(gender)
            .kids(isKid)
            .language(language)
            .name(contentBinding.profileNameField.editText.text.toString())

        if (isKid) {
            addProfileRequestBuilder.birth(contentBinding.datePicker.doB)
        }

        return addProfileRequestBuilder.build()

    }

    /**
     * Runs after each name edit, date pick and kids-checkbox toggle, so the button always reflects
     * the latest form. Whitespace-only names are rejected; a date of birth is required only for
     * kids profiles.
     */
    private fun updateSaveButtonState() {
        val hasValidName = hasNonSpaceChars(contentBinding.profileNameField.editText.text)

        val isForKids = contentBinding.kidsAccountCheckbox.isChecked()
        val hasValidDob = !isForKids || contentBinding.datePicker.doB.isNotEmpty()

        contentBinding.saveProfileButton.isEnabled = hasValidName && (!isForKids || hasValidDob)
    }

    private fun addNameTextWatcher() {
        contentBinding.profileNameField.editText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }

            override fun afterTextChanged(s: Editable?) {
                updateSaveButtonState()
            }
        })
    }

    /**
     * The callback disables itself before popping, so this callback no longer intercepts later
     * back presses once it has popped.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (args.isStartDestination) {
                activity?.finish()
            } else {
                this.isEnabled = false
                findNavController().popBackStack()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the callback to viewLifecycleOwner unregisters it when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)

        contentBinding.datePicker.setSupportFragmentManager(childFragmentManager)
        binding.toolbar.ivClose.visibility = View.GONE
        binding.toolbar.ivBack.visibility = View.GONE
        addNameTextWatcher()

        if (activity !is AccountActivity) {
            // Outside AccountActivity, bottom padding of 136 units, converted by SizeUtils.dp2px, is added
            // below the form.
            contentBinding.clAddProfile.setPadding(0, 0, 0, SizeUtils.dp2px(136f))
        }

        contentBinding.kidsAccountCheckbox.setListener(this)

        contentBinding.profileNameField.editText.setOnFocusChangeListener { view, hasFocus ->
            contentBinding.profileNameField.updateFocusBackground(hasFocus)
            if (!hasFocus) {
                hideKeyboard(view)
            }
        }

        // The button is disabled at once so a second tap cannot send a duplicate request. It is
        // turned back on only by the failure observer below; on success the fragment pops instead.
        contentBinding.saveProfileButton.setDebounceClickListener {
            contentBinding.saveProfileButton.isEnabled = false
            if (contentBinding.kidsAccountCheckbox.isChecked()) {
                viewModel.addProfile(buildAddProfileRequest(true))
            } else {
                viewModel.addProfile(buildAddProfileRequest(false))
            }
        }

        contentBinding.cancelProfileButton.setDebounceClickListener {
            if (args.isStartDestination) {
                activity?.finish()
            } else {
                findNavController().popBackStack()
            }
        }

        contentBinding.datePicker.setDatePickerListener(object : ActionCallback {
            override fun onAction() {
                updateSaveButtonState()
            }
        })

        // An empty id is ignored. The navigation branches below reset the id to "", so that reset
        // does not trigger another selection.
        viewModel.selectedProfileId.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                viewModel.selectProfile(SelectProfileRequest.builder().profileId(it).build())
            }
        }

        viewModel.accessTokenLiveData.observe(viewLifecycleOwner) {
            ApiConfig.token = it.token

            // The returned profiles are scanned for the one whose externalId matches the selected
            // id, and its list position is recorded. For example, with profiles [A, B] and B
            // selected, B gets index 1. If nothing matches, null is saved and the locale falls
            // back to English.
            var userProfile: UserProfile? = null
            it.userProfiles.forEachIndexed { i, profile ->
                if (profile.externalId == viewModel.selectedProfileId.value) {
                    profile.index = i
                    userProfile = profile
                }
            }
            AccountManager.getInstance().saveProfile(userProfile)

            context?.let { context ->
                if (userProfile?.isLanguageArabic() == true) {
                    LanguageManager.setLocale(context, Locale("ar"))
                } else {
                    LanguageManager.setLocale(context, Locale.ENGLISH)
                }
            }

            // A kids profile goes to parental-control setup. The in-graph screen is used when no
            // parental code exists yet; otherwise AppNavigator opens parental control. Adult
            // profiles go to recommendations.
            if (contentBinding.kidsAccountCheckbox.isChecked()) {
                if (!AccountManager.getInstance().hasParentalCode) {
                    val authStartAction =
                        AddProfileFragmentDirections.parentalControl(
                            viewModel.selectedProfileId.value ?: ""
                        )
                    // The navigation argument has already been read, so clearing the id here does
                    // not affect it. postValue applies the empty value later on the main thread.
                    viewModel.selectedProfileId.postValue("")
                    findNavController().navigate(authStartAction)
                } else {
                    context?.let { context -> AppNavigator.getInstance().accountNavigator.openParentalControl(context) }
                }
            } else {
                val authStartAction =
                    AddProfileFragmentDirections.fromAddToRecommendation(
                        viewModel.selectedProfileId.value ?: ""
                    )
                viewModel.selectedProfileId.postValue("")
                findNavController().navigate(authStartAction)
            }
        }

        // Each flag is reset to false after handling, so a true value left in the LiveData is not
        // acted on again when the observer re-attaches.
        viewModel.addProfileFailLiveData.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.addProfileFailLiveData.postValue(false)
                contentBinding.saveProfileButton.isEnabled = true
            }
        }
        viewModel.addProfileSuccessLiveData.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.addProfileSuccessLiveData.postValue(false)
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Called by the kids checkbox. It shows the date picker only for kids profiles and
     * re-evaluates the save button, because the date-of-birth requirement depends on this state.
     */
    override fun onCheckedChanged(isChecked: Boolean) {
        contentBinding.datePicker.visibility = if (isChecked) View.VISIBLE else View.GONE
        updateSaveButtonState()
    }
}
