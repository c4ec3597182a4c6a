/*
 * Represents a licence-server SOAP fault as a VOException. The status and the fault message form
 * the exception message through the parent's two-argument constructor. The fault message, custom
 * data and redirect URL also stay readable as separate values.
 */
package com.telvanex.exceptions;

/**
 * Licence acquisition failure on which the licence server returned a SOAP fault; carries the
 * fault message, its custom data and the redirect URL it names.
 */
public class VOSoapException extends VOException {
    private static final long serialVersionUID = 1L;
    private final String soapMessage;
    private final String customData;
    private final String redirectUrl;

    public VOSoapException(VOStatusCode status, String soapMessage, String customData, String redirectUrl) {
        // The message becomes status + ": " + soapMessage. All three strings are stored as given,
        // null included.
        super(status, soapMessage);
        this.soapMessage = soapMessage;
        this.customData = customData;
        this.redirectUrl = redirectUrl;
    }

    public String getSoapMessage() {
        return soapMessage;
    }

    public String getCustomData() {
        return customData;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
