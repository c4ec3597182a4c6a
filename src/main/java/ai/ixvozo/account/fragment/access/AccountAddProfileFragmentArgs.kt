/*
 * Builds the add-profile screen's arguments from a Bundle, where a missing isStartDestination key
 * reads as false.
 */
package ai.ixvozo.account.fragment.access

import android.os.Bundle
import androidx.navigation.NavArgs

/** The destination's arguments as its navigation graph declares them (read by navArgs()). */
data class AccountAddProfileFragmentArgs(
    val isStartDestination: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AccountAddProfileFragmentArgs(
            bundle.getBoolean("isStartDestination", false)
        )
    }
}
