/*
 * Builds the navigation action that leads from verification to the set-new-password screen. It
 * packs a user name, a token and a reset flag into the argument bundle. The holder class has a
 * private constructor, so callers get the action through newAction, whose defaults match the data
 * class's own.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.R
import android.os.Bundle
import androidx.navigation.NavDirections

class FromVerificationToSetNewPasswordDirections private constructor() {
  data class FromVerificationToSetNewPasswordAction(
                val userName: String = "", val token: String = "", val isResetPassword: Boolean =
                false) : NavDirections {
    override fun getActionId(): Int = R.id.from_verification_to_set_new_password_action

    /**
     * A fresh Bundle is built on each call, and its string keys are what the destination reads
     * back, so renaming a key here breaks that lookup.
     */
    override fun getArguments(): Bundle = Bundle().apply {
      putString("userName", this@FromVerificationToSetNewPasswordAction.userName)
      putString("token", this@FromVerificationToSetNewPasswordAction.token)
      putBoolean("isResetPassword", this@FromVerificationToSetNewPasswordAction.isResetPassword)
    }
  }

  companion object {
    public fun newAction(
      userName: String = "",
      token: String = "",
      isResetPassword: Boolean = false,
    ): NavDirections {
      return FromVerificationToSetNewPasswordAction(userName, token, isResetPassword)
    }
  }
}
