/*
 * Supplies argument-free navigation routes out of the access screen: each factory wraps one action
 * id in ActionOnlyNavDirections, and the private constructor leaves the companion functions as the
 * only entry point.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class AccessActionDirections private constructor() {
    companion object {
        fun toContinueGuestAction(): NavDirections = ActionOnlyNavDirections(R.id.continue_guest_action)

        fun toCreateAccountAction(): NavDirections = ActionOnlyNavDirections(R.id.create_account_action)

        fun toSignInAction(): NavDirections = ActionOnlyNavDirections(R.id.sign_in_action)

        fun toProfileDestFromAccess(): NavDirections = ActionOnlyNavDirections(R.id.to_profile_dest_from_access)
    }
}
