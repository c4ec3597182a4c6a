/*
 * Reads the edit-profile screen's single argument, the profile as a JSON string, from a Bundle; a
 * missing value becomes empty.
 */
package ai.ixvozo.account.fragment.access

import android.os.Bundle
import androidx.navigation.NavArgs

/** The destination's arguments as its navigation graph declares them (read by navArgs()). */
data class AccountEditProfileFragmentArgs(
    val userProfile: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AccountEditProfileFragmentArgs(
            bundle.getString("userProfile") ?: ""
        )
    }
}
