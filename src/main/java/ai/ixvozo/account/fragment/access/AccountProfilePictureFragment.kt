/*
 * Lets the user pick a new profile avatar from a list the view model loads, confirm it in a dialog
 * showing the current and new pictures, and save it. The profile arrives as JSON in a navigation
 * argument. Tapping an avatar records its URL and opens the dialog, whose change button sends an
 * update request. When the view model reports the save, the fragment writes the URL into the
 * profile, publishes it, hands it back as JSON to the previous back-stack entry and pops itself.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.R
import ai.ixvozo.account.api.request.UpdateProfileRequest
import ai.ixvozo.account.databinding.FragmentAccountProfilePictureBinding
import ai.ixvozo.commonlib.api.ImageUrlHelper
import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.commonres.base.BaseToolbarFragment
import ai.ixvozo.database.account.UserProfile
import adapter.OnAvatarSelectedListener
import helper.ProfileImageHelper
import app.model.catalog.ItemDetail
import app.ui.setDebounceClickListener
import helper.CornerRadiusHelper
import account.keys.ExtraKeys
import app.json.JsonUtils
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

class AccountProfilePictureFragment :
    BaseToolbarFragment<FragmentAccountProfilePictureBinding, AccountViewModel>() {

    /**
     * Placeholder until onViewCreated replaces it with the parsed argument; the dialog and the
     * update request both read it.
     */
    private var userProfile: UserProfile = UserProfile()
    private val args: AccountProfilePictureFragmentArgs by navArgs()
    /**
     * URL of the last avatar tapped, applied to the profile only once profileSaved turns true;
     * dismissing the dialog leaves it set until the next tap overwrites it.
     */
    private var avatarUrl = ""
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Disabling first stops this callback from catching further back presses while the
            // fragment is leaving.
            this.isEnabled = false
            findNavController().popBackStack()
        }
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Sends only the external id and the first attachment value, so the chosen avatar must have at
     * least one attachment.
     */
    private fun updateAvatarAndDismiss(newAvatar: ItemDetail, dialog: Dialog, view: View) {
        viewModel.updateProfile(
            UpdateProfileRequest.builder()
                .id(userProfile.externalId)
                .avatar(newAvatar.attachments[0].value)
                .build()
        )
        // Closes right after issuing the request; completion is handled by the profileSaved
        // observer.
        dialog.dismiss()
    }

    private fun showProfilePicDialog(newAvatar: ItemDetail) {
        activity?.let { ctx ->
            val profilePicDialog = Dialog(ctx)
            profilePicDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            profilePicDialog.setCancelable(false)
            val view = R.layout.view_layout_profile_change_dialog
            profilePicDialog.setContentView(view)
            profilePicDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // On Android this also makes the dialog cancelable again, so back presses and outside
            // taps both close it without sending an update.
            profilePicDialog.setCanceledOnTouchOutside(true)
            val currentProfile: AppCompatImageView =
                profilePicDialog.findViewById(R.id.iv_current_profile_pic)
            GlideUtils.loadImage(currentProfile, ctx, ProfileImageHelper.profileImageOptions(userProfile))

            val newProfile: AppCompatImageView = profilePicDialog.findViewById(R.id.iv_new_profile_pic)
            GlideUtils.loadImage(
                newProfile,
                ctx,
                ImageOptions.Builder()
                    .url(ImageUrlHelper.formatUrl(newAvatar.attachments[0].value)).build()
            )

            // Both previews get the same 12f radius so they match side by side.
            CornerRadiusHelper.setCornerRadius(currentProfile, 12f)
            CornerRadiusHelper.setCornerRadius(newProfile, 12f)

            val cancelButton: AppCompatButton = profilePicDialog.findViewById(R.id.cancel_button)
            val changeButton: AppCompatButton = profilePicDialog.findViewById(R.id.change_button)
            cancelButton.setDebounceClickListener { dismissDialog(profilePicDialog, it) }
            changeButton.setDebounceClickListener { updateAvatarAndDismiss(newAvatar, profilePicDialog, it) }
            profilePicDialog.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        activity?.let {
            it.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner, backCallback,
            )
        }

        // Must run before any avatar tap, since the dialog and request read userProfile.
        userProfile = JsonUtils.parseObject(args.userProfile, UserProfile::class.java)

        viewBinding.toolbar.apply {
            ivClose.visibility = View.GONE
            ivBack.setDebounceClickListener(::onBackClicked)
        }

        viewModel.loadProfileAvatars()

        // Each new list rebinds the avatar view with a fresh listener.
        viewModel.profileAvatars.observe(viewLifecycleOwner) { list ->
            contentBinding.profilePictureAvatars.setAvatars(list, object : OnAvatarSelectedListener {
                override fun onAvatarSelected(avatar: ItemDetail) {
                    // Stored before the dialog opens because the save observer reads it later.
                    avatarUrl = avatar.attachments[0].value
                    showProfilePicDialog(avatar)
                }
            })
        }

        // Once the update is saved, hand the new profile back to the previous screen
        viewModel.profileSaved.observe(viewLifecycleOwner){ saveDone ->
            if (saveDone){
                // Reset so that a new observer, which receives the latest value, does not pop the
                // screen a second time.
                viewModel.profileSaved.postValue(false)
                userProfile.setAvatar(avatarUrl)
                viewModel.userProfile.value = userProfile
                // The previous screen reads the profile JSON under this key; nothing is written if
                // there is no previous entry.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(ExtraKeys.ACCOUNT_USER_PROFILE, JsonUtils.toJson(userProfile))
                findNavController().popBackStack()
            }
        }
    }
}
