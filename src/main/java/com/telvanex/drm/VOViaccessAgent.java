/*
 * Maturity thresholds are plain ints. Every call except unlockSession declares VOException, and
 * verifyRights checks a single content id.
 */
package com.telvanex.drm;

import com.telvanex.exceptions.VOException;

/**
 * DRM agent for the VODRM scheme, through Android's MediaDrm; adds maturity rating control.
 */
public interface VOViaccessAgent extends VOMediaDrmAgent {

    void setMaturityRatingThreshold(int maturity) throws VOException;

    int getContentMaturityRatingThreshold() throws VOException;

    int getMaturityRatingThreshold() throws VOException;

    int getMaturityRatingMaxAuthorizedThreshold() throws VOException;

    boolean verifyRights(String contentId) throws VOException;

    void unlockSession();
}
