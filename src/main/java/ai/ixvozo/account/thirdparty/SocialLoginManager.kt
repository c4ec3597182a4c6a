/*
 * Holds the one active social sign-in provider, picks it by style name and forwards sign-in,
 * activity results and sign-out to it.
 */
package ai.ixvozo.account.thirdparty

import ai.ixvozo.account.AccountViewModel
import android.app.Activity
import android.content.Intent

object SocialLoginManager  {

    private var provider: ThirdPartyAuth? = null
    var loginInProgress: Boolean = false
    var loginStyle: String = ""

    /**
     * Returns null for any other style, and every provider call then does nothing.
     */
    fun createProvider(socialLoginStyle: String): ThirdPartyAuth? {
        return when (socialLoginStyle) {
            "google" -> GoogleLogin()
            FacebookLogin.PROVIDER -> FacebookLogin()
            else -> null
        }
    }

    fun login(context: Activity, loginStyle: String, viewModel: AccountViewModel) {
        this.loginStyle = loginStyle
        // Signs out the previous provider before replacing it.
        provider?.signOut()
        provider = createProvider(loginStyle)
        provider?.signIn(context, viewModel)
    }

    fun onActivityResult(requestCode : Int, resultCode: Int, data: Intent?) {
        provider?.onActivityResult(requestCode, resultCode, data)
    }

    fun logout() {
        provider?.signOut()
        loginInProgress = false
    }
}
