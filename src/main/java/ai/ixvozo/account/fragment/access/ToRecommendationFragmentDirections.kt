/*
 * Builds the recommendation route with a profile id and an isAccountCreated flag; getArguments
 * writes both into a new Bundle each time it is called.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.R
import android.os.Bundle
import androidx.navigation.NavDirections

class ToRecommendationFragmentDirections private constructor() {
    data class ToRecommendationAction(
        val profileId: String = "",
        val isAccountCreated: Boolean = false

    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_recommendation_action

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putString("profileId", this.profileId)
                result.putBoolean("isAccountCreated", this.isAccountCreated)
                return result
            }
    }

    companion object {
        /**
         * Omitting both arguments yields an empty profile id and false, since the defaults pass
         * straight through to the data class.
         */
        fun toToRecommendationAction(profileId: String = "", isAccountCreated: Boolean = false): NavDirections =
                ToRecommendationAction(profileId, isAccountCreated)
    }
}
