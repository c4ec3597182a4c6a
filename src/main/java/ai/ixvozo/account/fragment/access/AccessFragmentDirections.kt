/*
 * Builds navigation directions that carry arguments. Each data class pairs a fixed action id with
 * a Bundle that is rebuilt on every getArguments call. The companion factories return these as
 * plain NavDirections, so callers only pass the result to navigation.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.R
import android.os.Bundle
import androidx.navigation.NavDirections

class AccessFragmentDirections private constructor() {
    data class AddAction(
        val isStartDestination: Boolean = false

    ) : NavDirections {
        override fun getActionId(): Int = R.id.add_action

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The key is the name the receiving destination reads the value under, so renaming
                // it on only one side breaks the hand-off.
                result.putBoolean("isStartDestination", this.isStartDestination)
                return result
            }
    }

    data class EditProfileAction(
        val userProfile: String = ""

    ) : NavDirections {
        override fun getActionId(): Int = R.id.edit_profile_action

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putString("userProfile", this.userProfile)
                return result
            }
    }

    companion object {
        fun toAddAction(isStartDestination: Boolean = false): NavDirections = AddAction(isStartDestination)

        fun toEditProfileAction(userProfile: String = ""): NavDirections = EditProfileAction(userProfile)
    }
}
