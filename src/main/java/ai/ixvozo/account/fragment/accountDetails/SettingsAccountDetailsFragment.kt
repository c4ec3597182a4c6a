/*
 * Loads the account details through the view model and fills the form when accountDetails
 * delivers, keeping the last result in details for the navigation and save steps that need it.
 * Saving sends the trimmed names and the chosen nationality. The mobile number, password and
 * parental code are edited on their own screens. A confirmed deletion asks the view model to
 * delete the account; once accountDeleted reports true, the local account state is cleared and the
 * activity finishes.
 */
package ai.ixvozo.account.fragment.accountDetails

import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.R
import ai.ixvozo.account.api.request.UpdateAccountDetailRequest
import ai.ixvozo.account.api.response.AccountDetailResponse
import ai.ixvozo.account.databinding.FragmentSettingsAccountDetailsBinding
import ai.ixvozo.account.databinding.ViewLayoutDeleteAccountDialogBinding
import ai.ixvozo.account.widget.showConfirmDialog
import ai.ixvozo.commonres.base.BaseToolbarFragment
import ai.ixvozo.database.account.AccountManager
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.hasNonSpaceChars
import app.ui.setDebounceClickListener

/**
 * Account settings: the household's e-mail, names, nationality and mobile; saves the names and
 * nationality, and leads to change mobile, change password, the parental code and account deletion.
 */
class SettingsAccountDetailsFragment :
    BaseToolbarFragment<FragmentSettingsAccountDetailsBinding, AccountViewModel>() {

    /**
     * Null until the first details arrive; until then, change mobile gets empty strings and save
     * falls back to an empty country.
     */
    private var details: AccountDetailResponse? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.toolbar.ivClose.visibility = View.GONE
        // Back goes through the activity's dispatcher rather than popping the nav graph, so
        // registered callbacks, or else the activity's default, decide what happens.
        viewBinding.toolbar.ivBack.setDebounceClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        contentBinding.emailField.editText.isEnabled = false
        // Not focusable, so a tap opens the change-mobile screen instead of the keyboard.
        contentBinding.ifMobileNumber.editText.isFocusable = false
        contentBinding.ifMobileNumber.editText.setDebounceClickListener {
            // Passes the code and the number separately, as they are stored, not the joined text
            // shown in the field.
            findNavController().navigate(
                AccountDetailsDirections.toChangeMobile(details?.countryCode.orEmpty(), details?.phoneNumber.orEmpty())
            )
        }
        contentBinding.changePasswordButton.setDebounceClickListener {
            findNavController().navigate(AccountDetailsDirections.toChangePassword())
        }
        contentBinding.parentalCodeButton.setDebounceClickListener {
            // Passes true when no parental code exists yet, so the next screen adds one;
            // otherwise, it changes the existing one.
            findNavController().navigate(AccountDetailsDirections.toParentalCode(!AccountManager.getInstance().hasParentalCode))
        }
        contentBinding.saveButton.setDebounceClickListener { save() }
        contentBinding.deleteAccountButton.setDebounceClickListener { confirmDelete() }

        // A null value is ignored, and the form stays as it was.
        viewModel.accountDetails.observe(viewLifecycleOwner) { it?.let { show(it) } }
        viewModel.accountDeleted.observe(viewLifecycleOwner) { deleted ->
            if (deleted) {
                // Clears the local account state for the deleted account before closing the
                // activity.
                AccountManager.getInstance().whenLogout()
                activity?.finish()
            }
        }
        // Requested after the observers are set, so the answer reaches show.
        viewModel.loadAccountDetails()
    }

    private fun show(details: AccountDetailResponse) {
        // Kept so that change mobile and save can read the stored values later.
        this.details = details
        contentBinding.emailField.editText.setText(details.username)
        contentBinding.firstNameField.editText.setText(details.firstName)
        contentBinding.lastNameField.editText.setText(details.lastName)
        contentBinding.selectNationality.setCountry(details.country)
        // With countryCode 44 and phoneNumber 7700900123, the field shows "+44 7700900123"; with
        // no phone number, the field stays empty whatever the code is.
        contentBinding.ifMobileNumber.editText.setText(
            if (details.phoneNumber.isNullOrEmpty()) "" else "+${details.countryCode} ${details.phoneNumber}"
        )
        // The label follows the locally stored flag, not the fetched details.
        contentBinding.parentalCodeButton.setText(
            if (AccountManager.getInstance().hasParentalCode) R.string.settings_change_parental_code else R.string.settings_add_parental_code
        )
    }

    private fun save() {
        val first = contentBinding.firstNameField.editText.text
        val last = contentBinding.lastNameField.editText.text
        // Both names need a non-space character. When the first name fails, the error goes on it;
        // otherwise it goes on the last name. For example, first "  " and last "Ann" mark the
        // first name field.
        if (!hasNonSpaceChars(first) || !hasNonSpaceChars(last)) {
            (if (hasNonSpaceChars(first)) contentBinding.lastNameField else contentBinding.firstNameField)
                .setErrorMessage(getString(R.string.provide_details))
            return
        }
        // The country falls back to the loaded value when the picker's location is empty, so an
        // untouched picker keeps the stored nationality.
        viewModel.updateAccountDetails(
            UpdateAccountDetailRequest.builder()
                .firstName(first.toString().trim())
                .lastName(last.toString().trim())
                .country(contentBinding.selectNationality.location.ifEmpty { details?.country.orEmpty() })
                .build()
        )
    }

    private fun confirmDelete() {
        val dialogBinding = ViewLayoutDeleteAccountDialogBinding.inflate(layoutInflater)
        dialogBinding.tvDeleteAccountTitle.setText(R.string.settings_delete_account_dialog_title)
        dialogBinding.tvDeleteAccountContent.setText(R.string.settings_delete_account_dialog_content)
        // The delete request goes out from the dialog's callback, and its result arrives through
        // accountDeleted.
        showConfirmDialog(requireContext(), dialogBinding.root, dialogBinding.dismissButton, dialogBinding.actionButton) {
            viewModel.deleteAccount()
        }
    }
}
