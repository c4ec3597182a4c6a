/*
 * Creates the action that moves from verification to recommendations, carrying a profile id and
 * whether an account was just created. Both values default to empty or false when omitted.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.R
import android.os.Bundle
import androidx.navigation.NavDirections

class ToRecommendationFromVerificationDirections private constructor() {
  data class ToRecommendationFromVerificationAction(
                val profileId: String = "", val isAccountCreated: Boolean = false) : NavDirections {
    override fun getActionId(): Int = R.id.to_recommendation_from_verification_action

    /**
     * The keys "profileId" and "isAccountCreated" are the names the destination reads these values
     * under.
     */
    override fun getArguments(): Bundle = Bundle().apply {
      putString("profileId", this@ToRecommendationFromVerificationAction.profileId)
      putBoolean("isAccountCreated", this@ToRecommendationFromVerificationAction.isAccountCreated)
    }
  }

  companion object {
    public fun toRecommendationAction(profileId: String = "", isAccountCreated: Boolean = false):
        NavDirections {
      return ToRecommendationFromVerificationAction(profileId, isAccountCreated)
    }
  }
}
