/*
 * Offers one argument-free route from the recommendation screen to the profile destination,
 * wrapping its action id in ActionOnlyNavDirections.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class RecommendationFragmentDirections private constructor() {
    companion object {
        fun toProfileDestFromRecommendationAction(): NavDirections =
                ActionOnlyNavDirections(R.id.to_profile_dest_from_recommendation_action)
    }
}
