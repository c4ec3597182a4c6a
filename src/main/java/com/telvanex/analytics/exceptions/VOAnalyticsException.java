/*
 * A checked exception whose message is built from the status; getStatus returns that status.
 */
package com.telvanex.analytics.exceptions;

/**
 * Exception of the analytics module; carries the {@link VOAnalyticsStatusCode} of the failure.
 */
public class VOAnalyticsException extends Exception {
    private static final long serialVersionUID = 1L;
    private final VOAnalyticsStatusCode mStatus;

    public VOAnalyticsException(VOAnalyticsStatusCode status) {
        super(String.valueOf(status));
        mStatus = status;
    }

    public VOAnalyticsException(VOAnalyticsStatusCode status, String message) {
        // With ERROR_BAD_ARGUMENTS and "url" the message reads "ERROR_BAD_ARGUMENTS: url". A null
        // status prints as "null".
        super(status + ": " + message);
        mStatus = status;
    }

    public VOAnalyticsStatusCode getStatus() {
        return mStatus;
    }
}
