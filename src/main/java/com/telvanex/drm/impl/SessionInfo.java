/*
 * Holds one session's licence rights as mutable fields behind the VODrmRightsInfo getters. The
 * session writes them through the setters as it learns them, and readers see each value as it was
 * last set. No value is checked on set, and the key status map stays the same instance for the
 * object's whole life.
 */
package com.telvanex.drm.impl;

import com.telvanex.drm.VOCommonDrmAgent;

import java.util.HashMap;

/**
 * The rights of a MediaDrm session, filled from the key status query and key status events.
 */
public class SessionInfo implements VOCommonDrmAgent.VODrmRightsInfo {
    /**
     * UNKNOWN until the session sets a type.
     */
    private ELicenseType licenseType = ELicenseType.UNKNOWN;
    /**
     * Both durations read 0 until they are set.
     */
    private long licenseDuration;
    private long playbackDuration;
    /**
     * All three permissions default to false until the session sets them.
     */
    private boolean playAllowed;
    private boolean persistAllowed;
    private boolean renewAllowed;
    /**
     * Empty, not null, until set; the setter accepts null, and the getter then returns it.
     */
    private String renewalServerUrl = "";
    /**
     * Final, so every caller of getKeyStatus holds the same map the session keeps writing to.
     * HashMap has no synchronization of its own.
     */
    private final HashMap<String, String> keyStatus = new HashMap<>();

    @Override
    public ELicenseType getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(ELicenseType licenseType) {
        this.licenseType = licenseType;
    }

    @Override
    public long getLicenseDuration() {
        return licenseDuration;
    }

    public void setLicenseDuration(long licenseDuration) {
        this.licenseDuration = licenseDuration;
    }

    @Override
    public long getPlaybackDuration() {
        return playbackDuration;
    }

    public void setPlaybackDuration(long playbackDuration) {
        this.playbackDuration = playbackDuration;
    }

    @Override
    public boolean isPlayAllowed() {
        return playAllowed;
    }

    public void setPlayAllowed(boolean playAllowed) {
        this.playAllowed = playAllowed;
    }

    @Override
    public boolean isPersistAllowed() {
        return persistAllowed;
    }

    public void setPersistAllowed(boolean persistAllowed) {
        this.persistAllowed = persistAllowed;
    }

    @Override
    public boolean isRenewAllowed() {
        return renewAllowed;
    }

    public void setRenewAllowed(boolean renewAllowed) {
        this.renewAllowed = renewAllowed;
    }

    @Override
    public String getRenewalServerUrl() {
        return renewalServerUrl;
    }

    public void setRenewalServerUrl(String renewalServerUrl) {
        this.renewalServerUrl = renewalServerUrl;
    }

    /** Live map of hex key id to key status; the session updates it on key status changes. */
    @Override
    public HashMap<String, String> getKeyStatus() {
        return keyStatus;
    }
}
