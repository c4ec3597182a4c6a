/*
 * If no account is current, onLogin returns at once; otherwise it adds the account id under the
 * session parameter key user_id.
 */
package login

import ai.ixvozo.database.account.AccountManager
import com.adjust.sdk.Adjust

/**
 * Run when a saved session is restored at start-up: the attribution SDK's session events carry
 * the account from then on.
 */
object LoginHandler {
    fun onLogin() {
        val account = AccountManager.getInstance().currentAccount ?: return
        Adjust.addSessionCallbackParameter("user_id", account.accountId)
    }
}
