/*
 * Stand-in for Google Sign-In: its client library (play-services-auth) is not served here and
 * Google's sign-in service can't be reached, so this plain stand-in never signs anyone in. signIn
 * answers at once that the service is unavailable; GoogleLogin shows that as its error.
 */
package signin;

import android.app.Activity;

public final class GoogleSignInService {

    /** What a Google sign-in gives the app: the account's e-mail, names and ID token. */
    public static final class SignedInAccount {
        public final String email;
        public final String givenName;
        public final String familyName;
        public final String idToken;

        public SignedInAccount(String email, String givenName, String familyName, String idToken) {
            this.email = email;
            this.givenName = givenName;
            this.familyName = familyName;
            this.idToken = idToken;
        }
    }

    public interface Callback {
        void onSignedIn(SignedInAccount account);

        void onFailed(String message);
    }

    private GoogleSignInService() {
    }

    /** Would ask for an ID token for the server's client id; the service is unavailable here. */
    public static void signIn(Activity activity, String serverClientId, Callback callback) {
        callback.onFailed("Google sign-in is not available on this device");
    }

    public static void signOut() {
        // nobody is signed in
    }
}
