/*
 * Holds the two navigation arguments for the account recommendation screen and turns them into a
 * Bundle or SavedStateHandle and back, using the same two keys in each direction. When reading, a
 * missing key falls back to the constructor's default, but a key that is present with a null value
 * throws IllegalArgumentException.
 */
package ai.ixvozo.account.fragment.access

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccountRecommendationFragmentArgs(
  val profileId: String = "",
  val isAccountCreated: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("profileId", this.profileId)
    result.putBoolean("isAccountCreated", this.isAccountCreated)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["profileId"] = this.profileId
    result["isAccountCreated"] = this.isAccountCreated
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AccountRecommendationFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = AccountRecommendationFragmentArgs::class.java.classLoader
      val __profileId : String?
      if (bundle.containsKey("profileId")) {
        __profileId = bundle.getString("profileId")
        if (__profileId == null) {
          throw IllegalArgumentException("Argument \"profileId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __profileId = ""
      }
      val __isAccountCreated : Boolean
      if (bundle.containsKey("isAccountCreated")) {
        // The key is known to exist here, so getBoolean returns the stored value and not its own
        // false fallback.
        __isAccountCreated = bundle.getBoolean("isAccountCreated")
      } else {
        __isAccountCreated = false
      }
      return AccountRecommendationFragmentArgs(__profileId, __isAccountCreated)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AccountRecommendationFragmentArgs {
      val __profileId : String?
      if (savedStateHandle.contains("profileId")) {
        __profileId = savedStateHandle["profileId"]
        if (__profileId == null) {
          throw IllegalArgumentException("Argument \"profileId\" is marked as non-null but was passed a null value")
        }
      } else {
        __profileId = ""
      }
      // Boolean? is needed because a SavedStateHandle can store null under a key, which the bundle
      // path cannot express for a primitive boolean.
      val __isAccountCreated : Boolean?
      if (savedStateHandle.contains("isAccountCreated")) {
        __isAccountCreated = savedStateHandle["isAccountCreated"]
        if (__isAccountCreated == null) {
          throw IllegalArgumentException("Argument \"isAccountCreated\" of type boolean does not support null values")
        }
      } else {
        __isAccountCreated = false
      }
      return AccountRecommendationFragmentArgs(__profileId, __isAccountCreated)
    }
  }
}
