/*
 * Runs a Facebook sign-in, then fetches the user's email and name from the Graph API and hands
 * them to AccountViewModel as a LoginRequest. signIn creates the CallbackManager, starts the login
 * and registers the result callback. The host activity must forward its result through
 * onActivityResult, or the callback never fires. On success, fetchProfile sends an async /me
 * request, and handleGraphResponse parses the reply with Gson into FacebookProfile. A declined
 * email permission or a missing email reaches the view model through showError with -1.
 */
package ai.ixvozo.account.thirdparty

import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.R
import ai.ixvozo.account.api.request.LoginRequest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.facebook.FacebookCallback
import com.facebook.CallbackManager
import com.blankj.utilcode.util.StringUtils
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.lang.ref.WeakReference
import app.crash.Logger
import org.json.JSONException
import org.json.JSONObject

class FacebookLogin : ThirdPartyAuth {

    /**
     * Created in signIn, so calling onActivityResult before signIn throws, because this is
     * lateinit.
     */
    private lateinit var callbackManager: CallbackManager
    private var userId: String = ""
    var viewModelRef: WeakReference<AccountViewModel>? = null

    override fun signIn(context: Activity, viewModel: AccountViewModel) {
        // A fresh manager is made for each sign-in, and the callback registered below is tied to
        // it.
        callbackManager = CallbackManager.Factory.create()
        viewModelRef = WeakReference(viewModel)

        // Asks for both permissions, but the user can still decline email, which onSuccess checks.
        LoginManager.getInstance().logInWithReadPermissions(context, listOf("email", "public_profile"))
        LoginManager
            .getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onError(error: FacebookException) {
                    Logger.log(TAG, "Login error: ${error.message}")
                }

                override fun onSuccess(result: LoginResult) {
                    Logger.log(TAG, "Login success")

                    // The email permission was declined by the user
                    if (result.accessToken.declinedPermissions.contains("email")) {
                        viewModel.showError(
                            StringUtils.getString(
                                R.string.account_facebook_email_permissions_not_granted),
                            -1)
                    } else {
                        // The flow goes on to the profile fetch only when email was granted;
                        // userId is kept for logging.
                        userId = result.accessToken.userId
                        fetchProfile(result.accessToken, viewModel)
                        Logger.log(TAG, "User id: $userId")
                    }
                }

                override fun onCancel() {
                    Logger.log(TAG, " Login cancel")
                }

            })
    }

    /**
     * Passes the activity result to the SDK, which then calls onSuccess, onCancel or onError
     * above.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    fun fetchProfile(accessToken: AccessToken, viewModel: AccountViewModel) {
        val request =
            GraphRequest.newMeRequest(accessToken) { obj, response ->
                handleGraphResponse(viewModel, accessToken, obj, response)
            }
        val parameters = Bundle()
        // Limits the /me reply to these fields; id is requested, but FacebookProfile does not map
        // it.
        parameters.putString("fields", "id,email,first_name,last_name")
        request.parameters = parameters
        // Does not block the caller; the lambda above runs once the response arrives.
        request.executeAsync()
    }

    /**
     * Gson target for the /me JSON; a field stays null when its key is absent.
     */
    class FacebookProfile {
        @SerializedName("email")
        var email: String? = null
        @SerializedName("first_name")
        var firstName: String? = null
        @SerializedName("last_name")
        var lastName: String? = null
    }

    override fun signOut() {
        LoginManager.getInstance().logOut()
    }

    companion object {
        const val TAG = "FacebookLogin"
        const val PROVIDER: String = "facebook"
        const val REQUEST_CODE: Int = 1003

        private fun handleGraphResponse(
            viewModel: AccountViewModel,
            accessToken: AccessToken,
            json: JSONObject?,
            response: GraphResponse?,
        ) {
            // A null response ends here without any error being shown.
            if (response != null) {
                try {
                    // When json is null, toString gives "null" and Gson returns null. The empty
                    // FacebookProfile is then used, and it fails the email check.
                    val response = Gson().fromJson(json.toString(), FacebookProfile::class.java)
                        ?: FacebookProfile()
                    val emailId: String? = response.email
                    val firstName: String = response.firstName ?: ""
                    val lastName: String = response.lastName ?: ""

                    // The email becomes the username, so no login is tried without it. Missing
                    // names fall back to empty strings.
                    if (TextUtils.isEmpty(emailId)) {
                        viewModel.showError(
                            StringUtils.getString(R.string.account_facebook_email_id_missing),
                            -1
                        )
                    } else {
                        val loginRequest =
                            LoginRequest.builder()
                                .username(emailId)
                                .firstName(firstName)
                                .lastName(lastName)
                                .token(accessToken.token)
                                .tokenType(PROVIDER)
                                .build()
                        viewModel.login(loginRequest)
                    }
                } catch (e: JSONException) {
                    viewModel.showError(e.message, -1)
                }
            }
        }
    }
}
