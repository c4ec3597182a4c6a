/*
 * Builds the navigation request from verification to the password screen. It carries the user
 * name, a token and a flag for whether this is a password reset, so one destination can serve both
 * sign-up and reset flows.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.R
import android.os.Bundle
import androidx.navigation.NavDirections

class VerificationFragmentDirections private constructor() {
  companion object {
    fun continueToPassword(
        userName: String = "",
        token: String = "",
        isResetPassword: Boolean = false
    ): NavDirections = ContinueToPasswordAction(userName, token, isResetPassword)
  }

  data class ContinueToPasswordAction(
      val userName: String = "",
      val token: String = "",
      val isResetPassword: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.continue_to_password_action

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("userName", this.userName)
        result.putString("token", this.token)
        // The key "isResetPassword" must match the name the password screen reads. A mismatch
        // would leave that screen with its own default instead of this value.
        result.putBoolean("isResetPassword", this.isResetPassword)
        return result
      }
  }
}
