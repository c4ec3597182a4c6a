/*
 * Builds the one navigation request from the reset-password screen to its verification step,
 * passing the user name in the argument Bundle.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.R
import android.os.Bundle
import androidx.navigation.NavDirections

class ResetPasswordFragmentDirections private constructor() {
  companion object {
    fun toResetPasswordVerification(userName: String = ""): NavDirections =
        ToResetPasswordVerificationAction(userName)
  }

  data class ToResetPasswordVerificationAction(
      val userName: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_reset_password_verification_action

    override fun getArguments(): Bundle
      {
        // Each call builds a new Bundle, so changing one result does not affect later calls.
        val result = Bundle()
        result.putString("userName", this.userName)
        return result
      }
  }
}
