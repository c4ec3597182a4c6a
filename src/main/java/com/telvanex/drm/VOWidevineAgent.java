package com.telvanex.drm;

/**
 * DRM agent for Widevine, through Android's MediaDrm.
 */
public interface VOWidevineAgent extends VOMediaDrmAgent {
}
