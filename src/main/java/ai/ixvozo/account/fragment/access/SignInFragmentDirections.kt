/*
 * Builds every navigation request that leaves the sign-in screen. Three of them carry no arguments
 * and use ActionOnlyNavDirections. The other two use data classes that copy their properties into
 * a Bundle when navigation asks for arguments. Factory parameters are passed through in
 * declaration order, so the factory signature and the data class constructor must keep the same
 * order.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.R
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SignInFragmentDirections private constructor() {
  companion object {
    /**
     * This action and forgotPassword both send no arguments but use different action ids. Which
     * one is chosen decides the route taken, not the data carried.
     */
    fun toResetPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sign_in_dest_to_reset_password_dest)

    fun forgotPassword(): NavDirections = ActionOnlyNavDirections(R.id.forgot_password_action)

    /**
     * Every parameter has a default, so a call such as fromSignInToVerification(userName = "a")
     * still fills all six keys, with accountNotValidated false and the other strings empty.
     */
    fun fromSignInToVerification(
        userName: String = "",
        password: String = "",
        accountNotValidated: Boolean = false,
        firstName: String = "",
        lastName: String = "",
        gender: String = ""
    ): NavDirections =
        FromSignInToVerificationAction(userName, password, accountNotValidated, firstName,
            lastName, gender)

    /**
     * fillRequiredInfo defaults to true here, unlike the other booleans in these files, which
     * default to false. Omitting it therefore asks the details screen for required info.
     */
    fun toDetails(
        fillRequiredInfo: Boolean = true,
        userName: String = "",
        firstName: String = "",
        lastName: String = "",
        token: String = "",
        tokenType: String = "",
        password: String = ""
    ): NavDirections =
        SignInToDetailsAction(fillRequiredInfo, userName, firstName, lastName, token, tokenType,
            password)

    fun toProfile(): NavDirections = ActionOnlyNavDirections(R.id.to_profile_dest_from_sign_in)
  }

  data class SignInToDetailsAction(
      val fillRequiredInfo: Boolean = true,
      val userName: String = "",
      val firstName: String = "",
      val lastName: String = "",
      val token: String = "",
      val tokenType: String = "",
      val password: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.sign_in_to_details_action

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // All seven values are always written, including empty defaults, so the receiver never
        // finds a key missing.
        result.putBoolean("fillRequiredInfo", this.fillRequiredInfo)
        result.putString("userName", this.userName)
        result.putString("firstName", this.firstName)
        result.putString("lastName", this.lastName)
        result.putString("token", this.token)
        result.putString("tokenType", this.tokenType)
        result.putString("password", this.password)
        return result
      }
  }

  data class FromSignInToVerificationAction(
      val userName: String = "",
      val password: String = "",
      val accountNotValidated: Boolean = false,
      val firstName: String = "",
      val lastName: String = "",
      val gender: String = ""
  ) : NavDirections {
    /**
     * Equality and hashCode come from the data class properties, so two instances with the same
     * six values compare equal.
     */
    override fun getActionId(): Int = R.id.from_sign_in_to_verification_action

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("userName", this.userName)
        result.putString("password", this.password)
        result.putBoolean("accountNotValidated", this.accountNotValidated)
        result.putString("firstName", this.firstName)
        result.putString("lastName", this.lastName)
        result.putString("gender", this.gender)
        return result
      }
  }
}
