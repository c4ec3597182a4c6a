/*
 * Wraps one userProfile string as the navigation action for the profile picture destination. The
 * action is reachable only through newAction, because the holder class cannot be instantiated.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.R
import android.os.Bundle
import androidx.navigation.NavDirections

class ProfilePictureDirections private constructor() {
  data class ProfilePictureAction(
                val userProfile: String = "") : NavDirections {
    override fun getActionId(): Int = R.id.profile_picture_action

    override fun getArguments(): Bundle = Bundle().apply {
      putString("userProfile", this@ProfilePictureAction.userProfile)
    }
  }

  companion object {
    public fun newAction(userProfile: String = ""): NavDirections {
      return ProfilePictureAction(userProfile)
    }
  }
}
