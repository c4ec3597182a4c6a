/*
 * Reads isAddParentalCode from a Bundle, false when absent, which makes the parental code screen
 * show its change title.
 */
package ai.ixvozo.account.fragment.accountDetails

import android.os.Bundle
import androidx.navigation.NavArgs

/** The destination's arguments as its navigation graph declares them (read by navArgs()). */
data class SettingsParentalControlFragmentArgs(
    val isAddParentalCode: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SettingsParentalControlFragmentArgs(
            bundle.getBoolean("isAddParentalCode", false)
        )
    }
}
