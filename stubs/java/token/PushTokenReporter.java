/*
 * Stand-in for the registration of the push token with the push backend, which no API interface
 * of the app names: it takes the token the messaging service stored and keeps it as the one
 * reported for the signed-in account.
 */
package token;

import account.GlobalDbUtil;

public final class PushTokenReporter {

    /** The token last handed to the backend, or null before the first report. */
    public static volatile String reportedToken;

    private PushTokenReporter() {
    }

    public static void report() {
        String token = GlobalDbUtil.getValue("fms_third_push_token", String.class);
        if (token != null) {
            reportedToken = token;
        }
    }
}
