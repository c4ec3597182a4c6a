/*
 * Reads the change-mobile screen's country code and number from a Bundle, kept separate as the
 * details screen passes them; missing or null values become empty strings.
 */
package ai.ixvozo.account.fragment.accountDetails

import android.os.Bundle
import androidx.navigation.NavArgs

/** The destination's arguments as its navigation graph declares them (read by navArgs()). */
data class SettingsChangeMobileFragmentArgs(
    val countryCode: String = "",
    val mobileNumber: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SettingsChangeMobileFragmentArgs(
            bundle.getString("countryCode") ?: "",
            bundle.getString("mobileNumber") ?: ""
        )
    }
}
