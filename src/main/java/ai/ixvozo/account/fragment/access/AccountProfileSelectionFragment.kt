/*
 * Shows the profile chooser: a profile list widget reports user actions back through the listener
 * callbacks, which open the edit or add-profile destinations or send a select-profile request. The
 * view model's select result is observed in onViewCreated, where the chosen profile is saved, the
 * list is switched, the locale and API token are updated, and the host activity either returns a
 * result or restarts the main screen. The list listener is attached in onResume and detached in
 * onPause, so callbacks reach the fragment only while it is resumed. An app-version check runs
 * when the view is created and on every network change, and can raise an update or promotion
 * popup.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.AccountActivity
import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.R
import ai.ixvozo.account.api.request.SelectProfileRequest
import ai.ixvozo.account.databinding.FragmentAccountProfileSelectionBinding
import ai.ixvozo.account.widget.UserProfileListener
import ai.ixvozo.commonlib.api.ApiConfig
import ai.ixvozo.commonres.base.BaseToolbarFragment
import ai.ixvozo.commonres.widget.PromotionPopUpView
import ai.ixvozo.commonres.widget.UpdateVersionPopUpView
import ai.ixvozo.database.account.AccountManager
import ai.ixvozo.database.account.UserProfile
import ai.ixvozo.videores.api.response.UpdateVersionInfo
import ai.ixvozo.videores.api.utils.AppVersionChecker
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.locale.LanguageManager
import app.model.AnalyticsTracker
import app.model.PageInfo
import app.ui.setDebounceClickListener
import helper.CornerRadiusHelper
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import account.keys.ExtraKeys
import app.json.JsonUtils
import app.route.AppNavigator
import java.util.Locale

class AccountProfileSelectionFragment : BaseToolbarFragment<FragmentAccountProfileSelectionBinding, AccountViewModel>(), UserProfileListener {

    private var updateVersionPop: UpdateVersionPopUpView? = null
    /**
     * Enabled from the start, so it catches back presses while the view exists. It disables itself
     * before finishing the host activity, so a repeated dispatch falls through to other callbacks
     * instead of running finish twice.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this.isEnabled = false
            activity?.finish()
        }
    }

    /**
     * ----------------------------------------------------------------------------
     *                  UserProfileListener implementation
     * ----------------------------------------------------------------------------
     */
    override fun onProfileLoaded(userProfile: UserProfile) {
        // The profile is sent to the edit destination as a JSON string navigation argument.
        val argument = JsonUtils.toJsonString(userProfile)
        val action = AccessFragmentDirections.toEditProfileAction(argument)
        findNavController().navigate(action)
    }

    override fun onStatusChanged(profileIndex: Int) {
        // Always opens the add-profile destination, whatever index is passed.
        findNavController().navigate(R.id.add_profile_dest)
    }

    override fun onCancel() {
        // Re-enables the edit button, then re-checks the profile limit on the UI thread so the
        // max-profiles notice matches the list after cancelling.
        contentViewBinding.editProfileButton.isEnabled = true
        ThreadUtils.runOnUiThread {
            updateMaxProfilesVisibility()
        }
    }

    override fun onProfileUpdated(userProfile: UserProfile) {
        val request = SelectProfileRequest.builder()
            .profileId(userProfile.externalId)
            .build()
        // The response is handled by the selectProfileResult observer set up in onViewCreated.
        viewModel.selectProfile(request)
    }

    /**
     * ----------------------------------------------------------------------------
     *                           UI & Lifecycle
     * ----------------------------------------------------------------------------
     */
    override fun isUiLoggingEnabled(): Boolean {
        return true
    }

    override fun getPageName(): String {
        return "whos_watching"
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateVersionPop?.onConfigurationChanged(newConfig)
    }

    override fun onPause() {
        super.onPause()
        // Detaching here and reattaching in onResume keeps list callbacks from navigating while
        // the fragment is paused.
        contentViewBinding.rvProfileList.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        contentViewBinding.rvProfileList.setListener(this)
        // Binding is repeated on every resume, together with re-registering the listener.
        contentViewBinding.rvProfileList.bindViewModel(viewModel, viewLifecycleOwner)

        AnalyticsTracker.trackPage(PageInfo("whos_watching", getClassName()))
    }

    override fun onStop() {
        super.onStop()
        // Turns manage mode off in the list whenever the fragment stops.
        contentViewBinding.rvProfileList.setManageProfile(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.toolbar.ivClose.visibility = View.GONE
        // A missing arguments bundle or a missing key both read as false, so the back arrow is
        // hidden unless the caller asks for it.
        val showBackButton = arguments?.getBoolean(ExtraKeys.SHOW_BACK_BUTTON) == true
        if (!showBackButton) {
            viewBinding.toolbar.ivBack.visibility = View.GONE
        } else {
            viewBinding.toolbar.ivBack.visibility = View.VISIBLE
            viewBinding.toolbar.ivBack.setDebounceClickListener {
                onBackClick(it)
            }
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)

        CornerRadiusHelper.setCornerRadius(contentViewBinding.clMaxProfiles, 5f)

        contentViewBinding.editProfileButton.setDebounceClickListener {
            onEditClick(it)
        }
        contentViewBinding.doneButton.setDebounceClickListener {
            onDoneClick(it)
        }

        viewModel.selectProfileResult.observe(viewLifecycleOwner) { newProfileResponse ->
            val hostActivity = activity ?: return@observe
            // Read before saveProfile below replaces it, so switchProfile receives the profile
            // that was active before this selection.
            val currentProfile = AccountManager.getInstance().getCurrentProfile()
            val newSelectedProfile = contentViewBinding.rvProfileList.getNewSelectedProfile()

            // Matches by externalId and stores the profile's position in the response: if the
            // chosen profile is third of three, its index becomes 2. If nothing matches,
            // selectedProfile stays null and null is passed to saveProfile.
            var selectedProfile: UserProfile? = null
            // Update selected profile index
            newProfileResponse.userProfiles.forEachIndexed { index, profile ->
                if (profile.externalId == newSelectedProfile.externalId) {
                    profile.index = index
                    selectedProfile = profile
                }
            }
            // Save the final profile
            AccountManager.getInstance().saveProfile(selectedProfile)
            contentViewBinding.rvProfileList.switchProfile(newSelectedProfile, currentProfile)
            // Change locale if necessary
            context?.let {
                // Only an explicit true selects Arabic; false or null falls back to English.
                if (newSelectedProfile.isLanguageArabic == true) {
                    LanguageManager.setLocale(it, Locale("ar"))
                } else {
                    LanguageManager.setLocale(it, Locale.ENGLISH)
                }
            }
            // The token from the select response replaces the shared API token before the screen
            // closes.
            ApiConfig.token = newProfileResponse.token
            // A host that is not an AccountActivity counts as not-for-result and takes the restart
            // path.
            val isForResult = (hostActivity as? AccountActivity?)?.isForResult == true
            if (isForResult) {
                hostActivity.setResult(Activity.RESULT_OK)
            } else {
                com.blankj.utilcode.util.ActivityUtils.finishAllActivities(false)
                AppNavigator.getInstance().getAppNavigator().startMain(hostActivity)
            }
            // Runs on both paths, after the result is set or the main screen is started.
            hostActivity.finish()
        }

        viewModel.profileDeleted.observe(viewLifecycleOwner) { isDeleted ->
            if (isDeleted) {
                // Resetting the flag means the deletion message is shown once per deletion instead
                // of again on a later true value.
                viewModel.profileDeleted.postValue(false)
                viewModel.showMessage(StringUtils.getString(R.string.account_profile_deleted, null), 4000L)
            }
        }

        /**
         * ----------------------------------------------------------------------------
         *                      Check for app version update
         * ----------------------------------------------------------------------------
         */
        viewModel?.checkAppVersion()
        // A non-empty type takes priority and shows the update popup; otherwise a non-null
        // popupMessage shows the promotion popup. hasPopup is set true first and cleared by each
        // popup's dismiss callback. Only the promotion popup's return value is stored for the
        // configuration forwarding in onConfigurationChanged.
        viewModel.updateVersionInfo.observe(viewLifecycleOwner) { updateVersionInfo ->
            updateVersionInfo?.let {
                AppVersionChecker.hasPopup = true
                if (!it.type.isNullOrEmpty()) {
                    showUpdateVersionPopUp(it)
                } else if (it.popupMessage != null) {
                    updateVersionPop = showPromotionPopUp(it)
                }
            }
        }
    }

    override fun onNetworkChanged(networkType: NetworkUtils.NetworkType?) {
        // Repeats the version check on each network change.
        viewModel?.checkAppVersion()
    }

    private fun setManageMode(isOn: Boolean) {
        // isInvisible keeps each button's layout space, so toggling between edit and done does not
        // shift the layout.
        contentViewBinding.editProfileButton.isInvisible = isOn
        contentViewBinding.doneButton.isInvisible = !isOn
        contentViewBinding.tvWhoWatching.text = StringUtils.getString(
            if (isOn) {
                R.string.account_choose_profile_edit
            } else {
                R.string.account_who_watching
            },
            null
        )
        contentViewBinding.rvProfileList.setManageProfile(isOn)
    }

    /**
     * Returns whatever the checker returns, which may be null; the link click opens the popup's
     * deeplink.
     */
    private fun showPromotionPopUp(popup: UpdateVersionInfo): PromotionPopUpView? {
        return AppVersionChecker.checkIfNeedShowPromotionPop(
            requireActivity(),
            popup,
            { v -> openPromotionLink(popup, v) },
            { AppVersionChecker.hasPopup = false }
        )
    }

    private fun showUpdateVersionPopUp(popup: UpdateVersionInfo): UpdateVersionPopUpView? {
        // The confirm action opens the store page, and dismissal clears hasPopup.
        return AppVersionChecker.checkIfNeedShowUpdatePop(
            requireActivity(),
            popup,
            ::openPlayStore,
            { AppVersionChecker.hasPopup = false }
        )
    }

    private fun updateMaxProfilesVisibility() {
        // Show the maximum-profiles notice only when the list reports the limit
        contentViewBinding.clMaxProfiles.isVisible = contentViewBinding.rvProfileList.isMaxProfilesReached()
    }

    private fun onBackClick(v: View) {
        activity?.finish()
    }

    private fun onEditClick(v: View) {
        setManageMode(true)
    }

    private fun onDoneClick(v: View) {
        setManageMode(false)
    }

    private fun openPromotionLink(popup: UpdateVersionInfo, v: View) {
        AppVersionChecker.openDeeplink(requireContext(), popup.popupMessage.link)
    }

    private fun openPlayStore(v: View) {
        AppVersionChecker.goToPlayStore(requireContext())
    }
}
