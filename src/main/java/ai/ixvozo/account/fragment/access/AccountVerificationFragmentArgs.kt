/*
 * Rebuilds the verification screen's arguments from a Bundle: missing or null strings become
 * empty, and accountNotValidated defaults to false.
 */
package ai.ixvozo.account.fragment.access

import android.os.Bundle
import androidx.navigation.NavArgs

/** The destination's arguments as its navigation graph declares them (read by navArgs()). */
data class AccountVerificationFragmentArgs(
    val userName: String = "",
    val password: String = "",
    val accountNotValidated: Boolean = false,
    val firstName: String = "",
    val lastName: String = "",
    val gender: String = ""
) : NavArgs {
    companion object {
        /**
         * Each key is read by its property's name, and the values are passed in declaration order,
         * so a new argument must be added in both places at the same position.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AccountVerificationFragmentArgs(
            bundle.getString("userName") ?: "",
            bundle.getString("password") ?: "",
            bundle.getBoolean("accountNotValidated", false),
            bundle.getString("firstName") ?: "",
            bundle.getString("lastName") ?: "",
            bundle.getString("gender") ?: ""
        )
    }
}
