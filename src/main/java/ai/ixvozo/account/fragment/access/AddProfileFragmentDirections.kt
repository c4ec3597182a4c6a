/*
 * Builds the navigation requests that leave the add-profile screen, one toward recommendations and
 * one toward parental control. A caller takes a NavDirections from a companion factory and passes
 * it to navigation, which reads the action id and the argument Bundle from it. The outer class has
 * a private constructor, so it only groups the factories and action types.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.R
import android.os.Bundle
import androidx.navigation.NavDirections

class AddProfileFragmentDirections private constructor() {
  companion object {
    fun fromAddToRecommendation(
        profileId: String = "",
        isAccountCreated: Boolean = false
    ): NavDirections = FromAddToRecommendationAction(profileId, isAccountCreated)

    fun parentalControl(profileId: String = ""): NavDirections =
        ParentalControlAction(profileId)
  }

  data class FromAddToRecommendationAction(
      val profileId: String = "",
      val isAccountCreated: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.from_add_to_recommendation_action

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // Arguments go in under fixed string keys, so the destination must read exactly
        // "profileId" and "isAccountCreated". Renaming a property here does not rename its key.
        result.putString("profileId", this.profileId)
        result.putBoolean("isAccountCreated", this.isAccountCreated)
        return result
      }
  }

  data class ParentalControlAction(
      val profileId: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.parental_control_action

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("profileId", this.profileId)
        return result
      }
  }
}
