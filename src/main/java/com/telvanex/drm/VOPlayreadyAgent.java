/*
 * Every added method is a getter. Request cookies and custom headers come as string arrays, and
 * the other settings as single strings.
 */
package com.telvanex.drm;

/**
 * DRM agent for PlayReady: the common agent operations plus the personalization and licence
 * acquisition settings the player hands to its engine.
 */
public interface VOPlayreadyAgent extends VOCommonDrmAgent {

    String getLicenseAcquisitionURL();

    String getLicenseAcquisitionURLParameters();

    String[] getLicenseAcquisitionCookies();

    String[] getLicenseAcquisitionCustomHeaders();

    String getPersonalizationServerUrl();

    String getPersonalizationAppVersion();

    String getPersonalizationPublicData();
}
