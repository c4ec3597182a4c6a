/*
 * Rebuilds the account details screen's arguments from a Bundle. fillRequiredInfo defaults to true
 * when its key is absent, and each missing or null string becomes empty, so callers never see
 * null.
 */
package ai.ixvozo.account.fragment.access

import android.os.Bundle
import androidx.navigation.NavArgs

/** The destination's arguments as its navigation graph declares them (read by navArgs()). */
data class AccountDetailsFragmentArgs(
    val fillRequiredInfo: Boolean = true,
    val userName: String = "",
    val password: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val token: String = "",
    val tokenType: String = ""
) : NavArgs {
    companion object {
        /**
         * Keys must match the property names; a value stored under any other key is ignored, and
         * the default is used instead.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AccountDetailsFragmentArgs(
            bundle.getBoolean("fillRequiredInfo", true),
            bundle.getString("userName") ?: "",
            bundle.getString("password") ?: "",
            bundle.getString("firstName") ?: "",
            bundle.getString("lastName") ?: "",
            bundle.getString("token") ?: "",
            bundle.getString("tokenType") ?: ""
        )
    }
}
