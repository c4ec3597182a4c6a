package com.telvanex.drm.impl;

/**
 * Stand-in for the native PlayReady client's user message (the SOAP fault a licence server sent):
 * the stand-in client never contacts a server, so the message stays unset.
 */
final class JniDrmUserMessage {
    private String soapMessage;
    private String customData;
    private String redirectUrl;

    boolean isSet() {
        return soapMessage != null;
    }

    String getSoapMessage() {
        return soapMessage;
    }

    String getCustomData() {
        return customData;
    }

    String getRedirectUrl() {
        return redirectUrl;
    }
}
