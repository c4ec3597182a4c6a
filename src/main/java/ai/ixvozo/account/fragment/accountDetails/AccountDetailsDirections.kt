/*
 * Builds the navigation directions that lead away from the account details screen, using the
 * factory functions in the companion object because the outer class cannot be constructed. Each
 * factory returns a NavDirections holding an action id and, for two of the three, a Bundle of
 * named arguments whose defaults are empty strings or false.
 */
package ai.ixvozo.account.fragment.accountDetails

import ai.ixvozo.account.R
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class AccountDetailsDirections private constructor() {
  data class ToChangeMobileAction(
    val countryCode: String = "",
    val mobileNumber: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_change_mobile_action

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The Bundle keys are the property names, so anything reading these arguments must use
        // exactly these strings.
        result.putString("countryCode", this.countryCode)
        result.putString("mobileNumber", this.mobileNumber)
        return result
      }
  }

  data class ToParentalCodeAction(
    val isAddParentalCode: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_parental_code_action

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putBoolean("isAddParentalCode", this.isAddParentalCode)
        return result
      }
  }

  companion object Factory {
    public fun toChangeMobile(countryCode: String = "", mobileNumber: String = ""): NavDirections =
        ToChangeMobileAction(countryCode, mobileNumber)

    public fun toParentalCode(isAddParentalCode: Boolean = false): NavDirections =
        ToParentalCodeAction(isAddParentalCode)

    /**
     * With no arguments, ActionOnlyNavDirections carries only the action id and supplies an empty
     * Bundle.
     */
    public fun toChangePassword(): NavDirections =
        ActionOnlyNavDirections(R.id.to_change_password_action)
  }
}
