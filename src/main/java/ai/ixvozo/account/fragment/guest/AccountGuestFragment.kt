/*
 * The guest account screen shown when no one is signed in: it hides the toolbar's back and close
 * icons, shows the app version, and wires four debounced buttons. Create account and sign in both
 * go through openAccountPage, which hands the login flow a page key in a Bundle. App settings
 * opens SettingsActivity, and change language opens a language dialog. A true HIDE_SETTINGS
 * argument makes the info block invisible.
 */
package ai.ixvozo.account.fragment.guest

import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.R
import ai.ixvozo.account.SettingsActivity
import ai.ixvozo.account.databinding.FragmentAccountGuestBinding
import ai.ixvozo.commonres.base.BaseToolbarFragment
import ai.ixvozo.commonres.widget.LanguageDialog
import ai.ixvozo.database.account.AccountManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils
import account.keys.ExtraKeys
import app.route.AppNavigator
import helper.CornerRadiusHelper
import app.ui.setDebounceClickListener

class AccountGuestFragment : BaseToolbarFragment<FragmentAccountGuestBinding, AccountViewModel>() {

    companion object {
        const val HIDE_SETTINGS_KEY = "HIDE_SETTINGS"
    }

    /**
     * UI logging stays on only while AccountManager reports no successful login.
     */
    override fun isUiLoggingEnabled(): Boolean = !AccountManager.getInstance().isLoginSuccess()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.toolbar.ivBack.isGone = true
        viewBinding.toolbar.ivClose.isGone = true

        // The version line fills the string resource with the version name and the version code.
        StringUtils.getString(
            R.string.settings_version_name_number,
            AppUtils.getAppVersionName(),
            AppUtils.getAppVersionCode()
        ).also { contentViewBinding.tvVersion.text = it }

        CornerRadiusHelper.setCornerRadius(contentViewBinding.clLogin, 16f)
        CornerRadiusHelper.setCornerRadius(contentViewBinding.llSettingsLanguage, 16f)

        // Only an explicit true hides clInfo; missing arguments or false leave it visible.
        // isInvisible keeps its layout space, unlike isGone.
        arguments?.getBoolean(HIDE_SETTINGS_KEY)?.takeIf { it }?.also {
            contentViewBinding.clInfo.isInvisible = true
        }

        contentViewBinding.createAccountButton.setDebounceClickListener { onCreateAccountClicked(it) }
        contentViewBinding.signInButton.setDebounceClickListener { onSignInClicked(it) }
        contentViewBinding.acAppSettings.setDebounceClickListener { onAppSettingsClicked(it) }
        contentViewBinding.acChangeLanguage.setDebounceClickListener { onChangeLanguageClicked(it) }
    }

    private fun onCreateAccountClicked(v: View) {
        val createAccountUri = ExtraKeys.ACCOUNT_CREATE
        openAccountPage(createAccountUri)
    }

    private fun onSignInClicked(v: View) {
        val signInUri = ExtraKeys.ACCOUNT_SIGN_IN
        openAccountPage(signInUri)
    }

    private fun onAppSettingsClicked(view: View) {
        activity?.also {
            it.startActivity(Intent(it, SettingsActivity::class.java))
        }
    }

    private fun onChangeLanguageClicked(view: View) {
        // Nothing happens while the fragment is detached from a context.
        context?.also { context ->
            var currentLanguage = LanguageUtils.getAppContextLanguage().language ?: LanguageUtils.getSystemLanguage().language
            // The app context locale's language is preferred, with the system locale's language as
            // fallback. If createLanguageDialog returns null, nothing is shown.
            var customDialog = LanguageDialog().createLanguageDialog(context, currentLanguage)
            customDialog?.show()
        }
    }

    /**
     * Shared by both account buttons: the uri is stored under KEY_ACCOUNT_PAGE so the login flow
     * opens the matching page. This does nothing if the fragment has no activity.
     */
    private fun openAccountPage(uri: String) {
        this@AccountGuestFragment.activity?.also {
            val extra = Bundle()
            extra.putString(ExtraKeys.KEY_ACCOUNT_PAGE, uri)
            AppNavigator.getInstance()
                    .getAccountNavigator()
                    .startLogin(it, extra)
        }
    }
}
