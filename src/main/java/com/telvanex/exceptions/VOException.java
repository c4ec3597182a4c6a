/*
 * A checked exception whose message is the status alone, or the status, a colon and the caller's
 * text.
 */
package com.telvanex.exceptions;

/**
 * Exception of the player SDK; carries the {@link VOStatusCode} of the failure.
 */
public class VOException extends Exception {
    private static final long serialVersionUID = 1L;
    private final VOStatusCode mStatus;

    public VOException(VOStatusCode status) {
        // String.valueOf keeps a null status from failing; the message is then "null".
        super(String.valueOf(status));
        mStatus = status;
    }

    public VOException(VOStatusCode status, String message) {
        super(status + ": " + message);
        mStatus = status;
    }

    public VOStatusCode getStatus() {
        return mStatus;
    }
}
