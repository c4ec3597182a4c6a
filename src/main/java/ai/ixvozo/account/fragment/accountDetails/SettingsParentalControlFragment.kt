/*
 * Takes a code from the verification input, keeps continue enabled only while the code is
 * complete, and sends it to the view model. When parentalCodeSaved reports true, it records
 * locally that a code exists, shows a message and returns to the previous screen.
 */
package ai.ixvozo.account.fragment.accountDetails

import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.R
import ai.ixvozo.account.databinding.FragmentSettingsParentalControlBinding
import ai.ixvozo.commonres.base.BaseToolbarFragment
import ai.ixvozo.commonres.widget.VerificationCodeInputView
import ai.ixvozo.database.account.AccountManager
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.setDebounceClickListener

/** Adds or changes the household's parental code (a 4-digit PIN). */
class SettingsParentalControlFragment :
    BaseToolbarFragment<FragmentSettingsParentalControlBinding, AccountViewModel>(),
    VerificationCodeInputView.OnCodeInputListener {

    private val args by lazy { SettingsParentalControlFragmentArgs.fromBundle(requireArguments()) }
    /**
     * Holds the last complete code; it is not cleared when the input becomes incomplete, but
     * continue is disabled then.
     */
    private var code = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.toolbar.ivClose.visibility = View.GONE
        viewBinding.toolbar.ivBack.setDebounceClickListener { findNavController().popBackStack() }
        contentBinding.tvParentalCodeTitle.setText(
            if (args.isAddParentalCode) R.string.settings_add_parental_code else R.string.settings_change_parental_code
        )
        contentBinding.tvParentalCodeDescription.setText(R.string.settings_enter_new_code)
        // Disabled until onCodeEntered, so an empty code cannot be sent.
        contentBinding.continueButton.isEnabled = false
        contentBinding.parentalCode.setInputFinishListener(this)
        contentBinding.continueButton.setDebounceClickListener { viewModel.saveParentalCode(code) }
        viewModel.parentalCodeSaved.observe(viewLifecycleOwner) { saved ->
            if (saved) {
                // Stores that a code now exists, so the account details screen's label and its
                // add-or-change choice reflect it.
                AccountManager.getInstance().saveParentalCodeState(true)
                // The message says added or changed according to the same argument as the title.
                viewModel.showMessage(getString(
                    if (args.isAddParentalCode) R.string.settings_parental_code_added else R.string.settings_parental_code_changed
                ), 4000L)
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Called by the input view once the code is complete; the code is kept for the continue click.
     */
    override fun onCodeEntered(code: String) {
        this.code = code
        contentBinding.continueButton.isEnabled = true
    }

    /**
     * Disables continue when digits are removed; the old code stays stored but cannot be sent
     * until a new complete one replaces it.
     */
    override fun onCodeIncomplete() {
        contentBinding.continueButton.isEnabled = false
    }
}
