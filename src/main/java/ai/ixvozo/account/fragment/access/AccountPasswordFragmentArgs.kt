/*
 * Rebuilds the password screen's arguments from a Bundle. Absent strings become empty, and
 * isResetPassword defaults to false, so a bundle that lacks the flag opens the screen in its
 * non-reset case.
 */
package ai.ixvozo.account.fragment.access

import android.os.Bundle
import androidx.navigation.NavArgs

/** The destination's arguments as its navigation graph declares them (read by navArgs()). */
data class AccountPasswordFragmentArgs(
    val userName: String = "",
    val token: String = "",
    val isResetPassword: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AccountPasswordFragmentArgs(
            bundle.getString("userName") ?: "",
            bundle.getString("token") ?: "",
            bundle.getBoolean("isResetPassword", false)
        )
    }
}
