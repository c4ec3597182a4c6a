/*
 * Loads a profile from its JSON argument, fills the form from it, and sends the edited fields to
 * the view model as an UpdateProfileRequest. The fragment's userProfile is the shared state: the
 * form starts from it, the picture screen receives it as JSON and hands back a new avatar through
 * the saved-state handle, and both save and delete use its externalId. Results arrive through the
 * profileSaved and profileDeleted LiveData, and each ends with a pop to the previous screen; a
 * deletion also leaves a PROFILE_DELETED flag for that screen.
 */
package ai.ixvozo.account.fragment.access

import account.keys.ExtraKeys
import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.R
import ai.ixvozo.account.api.request.UpdateProfileRequest
import ai.ixvozo.account.databinding.FragmentAccountEditProfileBinding
import ai.ixvozo.account.databinding.ViewLayoutDeleteProfileDialogBinding
import ai.ixvozo.account.widget.showConfirmDialog
import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonres.base.BaseToolbarFragment
import ai.ixvozo.commonres.widget.OptionFieldView
import ai.ixvozo.database.account.UserProfile
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.json.JsonUtils
import app.ui.hasNonSpaceChars
import app.ui.setDebounceClickListener
import helper.ProfileImageHelper

/**
 * Edits a profile: name, language, kids with date of birth, autoplay, and its avatar (profile
 * picture screen); the primary profile can't be deleted, the others after a confirmation.
 */
class AccountEditProfileFragment :
    BaseToolbarFragment<FragmentAccountEditProfileBinding, AccountViewModel>() {

    /**
     * Read lazily because arguments are only reachable once the fragment is attached;
     * requireArguments throws if none were set.
     */
    private val args by lazy { AccountEditProfileFragmentArgs.fromBundle(requireArguments()) }
    /**
     * Starts empty and is replaced from the argument in onViewCreated; afterwards, the picture
     * screen's result changes only its avatar.
     */
    private var userProfile = UserProfile()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to an empty UserProfile when parsing gives null, so the form still fills with
        // empty values.
        userProfile = JsonUtils.parseObject(args.userProfile, UserProfile::class.java) ?: UserProfile()
        viewBinding.toolbar.ivClose.visibility = View.GONE
        viewBinding.toolbar.ivBack.setDebounceClickListener { findNavController().popBackStack() }
        contentBinding.datePicker.setSupportFragmentManager(childFragmentManager)
        showProfile()

        // Ties the date picker to the kids box, so a birth date can only be picked for a kids
        // profile, matching save, which sends it only when the box is ticked.
        contentBinding.kidsAccountCheckbox.setListener(object : ai.ixvozo.commonres.widget.CheckBoxView.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                contentBinding.datePicker.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
        })
        contentBinding.editButton.setDebounceClickListener {
            // Only userProfile goes to the picture screen. Unsaved form edits are not part of it,
            // because only the avatar is ever written back into userProfile.
            findNavController().navigate(ProfilePictureDirections.newAction(JsonUtils.toJsonString(userProfile)))
        }
        contentBinding.cancelButton.setDebounceClickListener { findNavController().popBackStack() }
        contentBinding.saveButton.setDebounceClickListener { save() }
        contentBinding.deleteProfileButton.setDebounceClickListener { confirmDelete() }

        // The profile picture screen hands the profile back with its new avatar.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(ExtraKeys.ACCOUNT_USER_PROFILE)
            ?.observe(viewLifecycleOwner) { json ->
                JsonUtils.parseObject(json, UserProfile::class.java)?.let { userProfile.avatar = it.avatar }
                // Redraws the avatar even when parsing gave null and userProfile kept its old one.
                showAvatar()
            }
        viewModel.profileSaved.observe(viewLifecycleOwner) { saved ->
            if (saved) {
                // Resets the flag before leaving, so a later observer of the same LiveData does
                // not receive the old true and pop straight away.
                viewModel.profileSaved.postValue(false)
                findNavController().popBackStack()
            }
        }
        viewModel.profileDeleted.observe(viewLifecycleOwner) { deleted ->
            if (deleted) {
                // Sets the flag on the previous entry's saved-state handle before popping, so the
                // screen below can read PROFILE_DELETED when it shows again.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(PROFILE_DELETED, true)
                findNavController().popBackStack()
            }
        }
    }

    private fun showProfile() {
        contentBinding.ifProfileName.editText.setText(userProfile.name)
        // Arabic is chosen by clicking the field's second option; otherwise the field keeps its
        // default, and save reads that back as "en" unless the second option is selected.
        if (userProfile.isLanguageArabic == true) {
            contentBinding.languageField.findViewById<View>(ai.ixvozo.commonres.R.id.second_option).performClick()
        }
        // A null isKids counts as false, as do the null autoplay flags below.
        val isKids = userProfile.isKids == true
        contentBinding.kidsAccountCheckbox.setCheckBoxState(isKids)
        contentBinding.datePicker.visibility = if (isKids) View.VISIBLE else View.GONE
        // The birthday is set even for profiles that are not kids profiles, while the picker stays
        // hidden.
        contentBinding.datePicker.setDate(userProfile.birthday)
        contentBinding.autoplayNextEpisode.setCheckBoxState(userProfile.autoplayNextEpisode == true)
        contentBinding.autoplayPreviews.setCheckBoxState(userProfile.autoplayPreviews == true)
        // A null isPrimary leaves the delete button visible.
        contentBinding.deleteProfileButton.visibility = if (userProfile.isPrimary == true) View.GONE else View.VISIBLE
        showAvatar()
    }

    private fun showAvatar() {
        GlideUtils.loadImage(contentBinding.ivProfile, requireContext(), ProfileImageHelper.profileImageOptions(userProfile))
    }

    private fun save() {
        val name = contentBinding.ifProfileName.editText.text
        // A name made only of spaces is rejected with an error on the field, and nothing is sent.
        if (!hasNonSpaceChars(name)) {
            contentBinding.ifProfileName.setErrorMessage(getString(R.string.account_your_profile_name))
            return
        }
        val kids = contentBinding.kidsAccountCheckbox.isChecked()
        // Built from the on-screen controls, except id and avatar, which come from userProfile.
        val request = UpdateProfileRequest.builder()
            .id(userProfile.externalId)
            .name(name.toString().trim())
            .language(if (contentBinding.languageField.optionSelected == OptionFieldView.OPTION_SECOND) "ar" else "en")
            .kids(kids)
            .autoplayNextEpisode(contentBinding.autoplayNextEpisode.isChecked())
            .autoplayPreviews(contentBinding.autoplayPreviews.isChecked())
            .avatar(userProfile.avatar)
        // Birth is added only for a kids profile with a date picked; an empty doB leaves it unset,
        // and a profile that is not a kids profile never sends one from here.
        if (kids && contentBinding.datePicker.doB.isNotEmpty()) request.birth(contentBinding.datePicker.doB)
        viewModel.updateProfile(request.build())
    }

    private fun confirmDelete() {
        // The dialog's buttons are handed to showConfirmDialog, and the delete request goes out
        // from its callback with the profile's externalId.
        val dialogBinding = ViewLayoutDeleteProfileDialogBinding.inflate(layoutInflater)
        dialogBinding.tvDeleteTitle.setText(R.string.delete_profile_dialog_title)
        dialogBinding.tvDeleteContent.setText(R.string.delete_profile_dialog_content)
        showConfirmDialog(requireContext(), dialogBinding.root, dialogBinding.cancelButton, dialogBinding.deleteButton) {
            viewModel.deleteProfile(userProfile.externalId)
        }
    }

    companion object {
        /**
         * Key under which the previous back-stack entry's saved state receives true after a
         * deletion.
         */
        const val PROFILE_DELETED = "profileDeleted"
    }
}
