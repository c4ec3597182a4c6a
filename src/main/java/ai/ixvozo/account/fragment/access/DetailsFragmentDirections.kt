/*
 * Creates the two outgoing routes of the details step: one to a recommendation destination with a
 * profile id and a created flag, and one to account verification with the collected sign-up
 * fields. Each data class copies its properties into a fresh Bundle when navigation asks for
 * arguments. The companion functions expose them as NavDirections with every parameter defaulted,
 * so omitted values arrive as empty strings or false.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.R
import android.os.Bundle
import androidx.navigation.NavDirections

class DetailsFragmentDirections private constructor() {
    data class DetailsToRecommendationAction(
        val profileId: String = "",
        val isAccountCreated: Boolean = false

    ) : NavDirections {
        override fun getActionId(): Int = R.id.details_to_recommendation_action

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putString("profileId", this.profileId)
                result.putBoolean("isAccountCreated", this.isAccountCreated)
                return result
            }
    }

    data class ToAccountVerificationDest(
        val userName: String = "",
        val password: String = "",
        val firstName: String = "",
        val lastName: String = "",
        val gender: String = "",
        val accountNotValidated: Boolean = false

    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_account_verification_dest

        override fun getArguments(): Bundle
            {
                // All six keys go into the bundle in constructor order; order does not matter for
                // lookup, only the key names matter to the receiver.
                val result = Bundle()
                result.putString("userName", this.userName)
                result.putString("password", this.password)
                result.putString("firstName", this.firstName)
                result.putString("lastName", this.lastName)
                result.putString("gender", this.gender)
                result.putBoolean("accountNotValidated", this.accountNotValidated)
                return result
            }
    }

    companion object {
        fun toDetailsToRecommendationAction(profileId: String = "", isAccountCreated: Boolean = false): NavDirections =
                DetailsToRecommendationAction(profileId, isAccountCreated)

        /**
         * Parameter order here mirrors the constructor, so the positional call below depends on
         * both lists staying aligned.
         */
        fun toAccountVerificationDest(
            userName: String = "",
            password: String = "",
            firstName: String = "",
            lastName: String = "",
            gender: String = "",
            accountNotValidated: Boolean = false
        ): NavDirections = ToAccountVerificationDest(userName, password, firstName, lastName, gender,
                accountNotValidated)
    }
}
