/*
 * Signs the user in with Google and then with the backend. signIn hands the activity and
 * ThirdPartyConstants.GOOGLE_SERVER_CLIENT_ID to GoogleSignInService, and the outcome arrives on
 * the callback instead of through an activity result. On success, the account becomes a
 * LoginRequest for the view model's login. On failure, its message goes to showError.
 */
package ai.ixvozo.account.thirdparty

import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.api.request.LoginRequest
import android.app.Activity
import android.content.Intent
import signin.GoogleSignInService

/**
 * Google sign-in: asks Google for an ID token for the server's client id, then signs in to the
 * backend with it (token type "google"), like FacebookLogin. The sign-in service is a stand-in here.
 */
class GoogleLogin : ThirdPartyAuth {

    override fun signIn(activity: Activity, viewModel: AccountViewModel) {
        GoogleSignInService.signIn(activity, ThirdPartyConstants.GOOGLE_SERVER_CLIENT_ID,
            object : GoogleSignInService.Callback {
                override fun onSignedIn(account: GoogleSignInService.SignedInAccount) {
                    // The email is sent as the username and the ID token with type
                    // PROVIDER_GOOGLE. A null given or family name is sent as an empty string.
                    viewModel.login(
                        LoginRequest.builder()
                            .username(account.email)
                            .firstName(account.givenName ?: "")
                            .lastName(account.familyName ?: "")
                            .token(account.idToken)
                            .tokenType(ThirdPartyConstants.PROVIDER_GOOGLE)
                            .build()
                    )
                }

                override fun onFailed(message: String) {
                    viewModel.showError(message, -1)
                }
            })
    }

    override fun signOut() {
        // Only the Google service is signed out here; the view model is not called.
        GoogleSignInService.signOut()
    }

    /** The sign-in answers through its callback, not through an activity result. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
