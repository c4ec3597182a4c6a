/*
 * Lists where the password step can go next: back to account creation, forward to account details,
 * or to the profile destination. The two plain routes use ActionOnlyNavDirections with no
 * arguments. The details route carries credentials, names, a token pair and a fillRequiredInfo
 * flag through a Bundle built on demand. All factories sit on the companion because the private
 * constructor blocks instances.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.R
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class PasswordFragmentDirections private constructor() {
    data class ToAccountDetailsAction(
        val userName: String = "",
        val password: String = "",
        val fillRequiredInfo: Boolean = false,
        val firstName: String = "",
        val lastName: String = "",
        val token: String = "",
        val tokenType: String = ""

    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_account_details_action

        override fun getArguments(): Bundle
            {
                // String and Boolean values go in under their property names; empty defaults are
                // still written, so the receiver always finds each of the seven keys present.
                val result = Bundle()
                result.putString("userName", this.userName)
                result.putString("password", this.password)
                result.putBoolean("fillRequiredInfo", this.fillRequiredInfo)
                result.putString("firstName", this.firstName)
                result.putString("lastName", this.lastName)
                result.putString("token", this.token)
                result.putString("tokenType", this.tokenType)
                return result
            }
    }

    companion object {
        fun toBackToCreateAccountAction(): NavDirections = ActionOnlyNavDirections(R.id.back_to_create_account_action)

        fun toToAccountDetailsAction(
            userName: String = "",
            password: String = "",
            fillRequiredInfo: Boolean = false,
            firstName: String = "",
            lastName: String = "",
            token: String = "",
            tokenType: String = ""
        ): NavDirections = ToAccountDetailsAction(userName, password, fillRequiredInfo, firstName, lastName, token,
                tokenType)

        fun toProfileDestFromPassword(): NavDirections = ActionOnlyNavDirections(R.id.to_profile_dest_from_password)
    }
}
