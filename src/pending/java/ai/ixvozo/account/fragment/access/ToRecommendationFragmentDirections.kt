package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.R
import android.os.Bundle
import androidx.navigation.NavDirections

class ToRecommendationFragmentDirections private constructor() {
    data class ToRecommendationAction(
        val profileId: String = "",
        val isAccountCreated: Boolean = false

    ) : NavDirections {
        /**
         * Keys below must match the argument names declared for to_recommendation_action in the
         * navigation graph.
         */
        override val actionId: Int = R.id.to_recommendation_action

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("profileId", this.profileId)
                result.putBoolean("isAccountCreated", this.isAccountCreated)
                return result
            }
    }

    companion object {
        /**
         * An empty profileId default means a caller that omits it sends "" rather than no value.
         */
        fun toToRecommendationAction(profileId: String = "", isAccountCreated: Boolean = false): NavDirections =
                ToRecommendationAction(profileId, isAccountCreated)
    }
}
