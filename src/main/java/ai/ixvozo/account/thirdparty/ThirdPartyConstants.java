/*
 * Shared third-party sign-in constants: provider name strings, matching numeric type codes, Google
 * server and client IDs, and four status codes.
 */
package ai.ixvozo.account.thirdparty;

import androidx.annotation.NonNull;

public final class ThirdPartyConstants {

    // Provider
    @NonNull
    public static final String PROVIDER_GOOGLE = "google";

    @NonNull
    public static final String PROVIDER_FACEBOOK = "facebook";

    // Type
    public static final int TYPE_GOOGLE = 1;
    public static final int TYPE_FACEBOOK = 2;

    // Google
    @NonNull
    public static final String GOOGLE_SERVER_CLIENT_ID = "YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com";
    @NonNull
    public static final String GOOGLE_CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";

    // Status
    public static final int STATUS_IDLE = 1;
    /**
     * Status codes run from 1 to 4, so no status uses 0.
     */
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_SUCCESS = 3;
    public static final int STATUS_FAILED = 4;
}
