/*
 * Lets the user enter a parental code, optionally reveal it, and save it through the shared view
 * model, while the system back action does nothing. The code input view reports each completed or
 * cleared code to the fragment, which keeps the latest code and enables or disables the save
 * button to match. After the view model reports a successful save, the fragment records the code
 * state and opens the main screen, the same destination as Skip.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.databinding.FragmentAccountParentalControlBinding
import ai.ixvozo.commonres.base.BaseToolbarFragment
import ai.ixvozo.commonres.widget.CheckBoxView
import ai.ixvozo.commonres.widget.VerificationCodeInputView
import ai.ixvozo.database.account.AccountManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.locale.LanguageManager
import app.route.AppNavigator
import app.ui.hideKeyboard
import app.ui.setDebounceClickListener

class AccountParentalControlFragment: BaseToolbarFragment<FragmentAccountParentalControlBinding, AccountViewModel>(), CheckBoxView.OnCheckedChangeListener, VerificationCodeInputView.OnCodeInputListener {

    private val args: AccountParentalControlFragmentArgs by navArgs()

    /**
     * Holds the last complete code from onCodeEntered; clearing disables the save button but
     * leaves this value unchanged.
     */
    private var parentalCode: String = ""

    /**
     * Enabled from creation and registered against the view lifecycle, so every system back press
     * lands here while this view exists.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back button is disabled in this page
        }
    }

    private fun onSkipClick(view: View) {
        context?.let {
            AppNavigator.getInstance().getMainNavigator().navigate(it)
        }
    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onSaveClick(view: View) {
        viewModel.saveParentalCode(parentalCode)
    }

    private fun updateLayoutDirection() {
        if (LanguageManager.isArabicLanguage()) {
            contentBinding.clRootView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            contentBinding.clRootView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    override fun onCheckedChanged(checkboxState: Boolean) {
        contentBinding.parentalCode.setShowHideState(checkboxState)
    }

    override fun onCodeCleared() {
        contentBinding.saveButton.isEnabled = false
    }

    override fun onCodeEntered(code: String) {
        contentBinding.saveButton.isEnabled = true
        parentalCode = code
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus && view != null) {
            hideKeyboard(view)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateLayoutDirection()

        // Back button event
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)

        // Only Skip stays visible in the toolbar, matching the disabled system back.
        viewBinding.toolbar.ivClose.visibility = View.GONE
        viewBinding.toolbar.ivBack.visibility = View.GONE
        viewBinding.toolbar.tvSkip.visibility = View.VISIBLE
        viewBinding.toolbar.tvSkip.setDebounceClickListener { onSkipClick(it) }

        viewBinding.toolbar.ivBack.setOnClickListener { onBackClick(it) }

        contentBinding.showCodeCheckbox.setListener(this)

        contentBinding.parentalCode.setInputFinishListener(this)

        contentBinding.saveButton.setDebounceClickListener { onSaveClick(it) }

        // A false result leaves the user on this screen; only true persists the state and moves
        // on.
        viewModel.parentalCodeSaved.observe(viewLifecycleOwner) { isSaveSuccessful ->
            if (isSaveSuccessful) {
                AccountManager.getInstance().saveParentalCodeState(true)
                // context is null once the fragment is detached, so a late result then skips
                // navigation.
                context?.let {
                    AppNavigator.getInstance().getMainNavigator().navigate(it)
                }
            }
        }
    }
}
