package com.telvanex.drm;

import javax.net.ssl.SSLContext;

/**
 * This is the basic MediaDrmAgent interface, containing all APIs
 * needed to perform DRM operations.
 */
public interface VOMediaDrmAgent extends VOCommonDrmAgent {
    /**
     * Content Type enum (used for checking whether current path is for audio or video content)
     */
    public enum EContentType {
        /**
         * UNKNOWN covers a path that cannot be classed as audio or video.
         */
        AUDIO,
        VIDEO,
        UNKNOWN
    };

    /**
     * Low level security option values
     */
    public static final int SECURITY_LEVEL_UNKNOWN = 0;
    /**
     * The SECURITY_LEVEL_* values are plain ints from 0 to 5. No range check is made here, so
     * callers should pass only these constants to setSecurityLevel.
     */
    public static final int SECURITY_LEVEL_SW_SECURE_CRYPTO = 1;
    public static final int SECURITY_LEVEL_SW_SECURE_DECODE = 2;
    public static final int SECURITY_LEVEL_HW_SECURE_CRYPTO = 3;
    public static final int SECURITY_LEVEL_HW_SECURE_DECODE = 4;
    public static final int SECURITY_LEVEL_HW_SECURE_ALL    = 5;

    /**
     * Defines how to handle Keys Renewal.
     * <ul>
     *  <li> AUTOMATIC: Renewal started when update/restore key is called</li>
     *  <li> MANUAL: Renewal must be triggered manually</li>
     *  <li> DISABLE: Keys renewal disabled</li>
     * </ul>
     */
    public enum EDrmLicenseRenewKeyPolicy {
        /**
         * With AUTOMATIC, renewal starts as a side effect of an update or restore key call. MANUAL
         * needs an explicit trigger, and DISABLE turns renewal off.
         */
        AUTOMATIC,
        MANUAL,
        DISABLE};

    /**
     * Defines what kind of keys will be used for the persistent streams of current video object.
     * <ul>
     *  <li> PERSISTENT: Force using persistent keys for the streams</li>
     *  <li> TEMPORARY: Force using temporary keys for the streams</li>
     *  <li> UNKNOWN: Persistent agent decides which kind of keys to be used</li>
     * </ul>
     */
    public enum EDrmLicenseAcquisitionType {
        /**
         * PERSISTENT and TEMPORARY force the key kind. UNKNOWN leaves the choice to the persistent
         * agent.
         */
        PERSISTENT,
        TEMPORARY,
        UNKNOWN};


    /**
     * Returns the availability status of DRM agent
     * @return true if DRM agent is available, false otherwise
     */
    public boolean isSupported();

    /**
     * Specifies the time of keys validity (bufferLimit) before expiry date, after
     * which keys are renewed.
     * @param bufferLimit specifies the time of keys validity before expiry date, after
     * which keys are renewed.
     */
    void setLicenseValidityThreshold(long bufferLimit);


    /**
     * Specifies the time of keys duration (durationMaxPercent) from acquisition date (or first usage), after
     * which keys are renewed.
     * @param durationMaxPercent specifies the time of keys duration.
     */
    void setLicenseDurationThreshold(long durationMaxPercent);


    /**
     * Configures the behaviour in case of keys expiration.
     * @param policy How to handle keys Renewal
     */
    void setLicenseRenewKeyPolicy(EDrmLicenseRenewKeyPolicy policy);


    /**
     * Configures the kind of keys that will be used for the persistent streams of current video object.
     * @param type Which kind of keys to be used (PERSISTENT, TEMPORARY or UNKNOWN).
     */
    void setLicenseAcquisitionType(EDrmLicenseAcquisitionType type);


    /**
     * Sets low level security options for drm
     * Options are:
     * <ul>
     *  <li> SECURITY_LEVEL_UNKNOWN </li>
     *  <li> SECURITY_LEVEL_SW_SECURE_CRYPTO </li>
     *  <li> SECURITY_LEVEL_SW_SECURE_DECODE </li>
     *  <li> SECURITY_LEVEL_HW_SECURE_CRYPTO </li>
     *  <li> SECURITY_LEVEL_HW_SECURE_DECODE </li>
     *  <li> SECURITY_LEVEL_HW_SECURE_ALL </li>
     * </ul>
     * @param value security option value
     */
    public void setSecurityLevel(int value);
    /**
     * Gets low level security option currently used for the drm
     * Options are:
     * <ul>
     *  <li> SECURITY_LEVEL_UNKNOWN </li>
     *  <li> SECURITY_LEVEL_SW_SECURE_CRYPTO </li>
     *  <li> SECURITY_LEVEL_SW_SECURE_DECODE </li>
     *  <li> SECURITY_LEVEL_HW_SECURE_CRYPTO </li>
     *  <li> SECURITY_LEVEL_HW_SECURE_DECODE </li>
     *  <li> SECURITY_LEVEL_HW_SECURE_ALL </li>
     * </ul>
     * @return The low level security option value
     */
    public int getSecurityLevel();

    /**
     * Returns a string containing current low level security level value
     * @return A string containing current low level security level value
     */
    public String getSecurityLevelString();

    /**
     * Returns the maximum security value supported by the device
     * Options are:
     * <ul>
     *  <li> SECURITY_LEVEL_UNKNOWN </li>
     *  <li> SECURITY_LEVEL_SW_SECURE_CRYPTO </li>
     *  <li> SECURITY_LEVEL_SW_SECURE_DECODE </li>
     *  <li> SECURITY_LEVEL_HW_SECURE_CRYPTO </li>
     *  <li> SECURITY_LEVEL_HW_SECURE_DECODE </li>
     *  <li> SECURITY_LEVEL_HW_SECURE_ALL </li>
     * </ul>
     * @return The maximum security option value supported by the device
     */
    public int getMaxSecurityLevel();

    /**
     * Returns a string containing the maximum security level supported by the device
     * @return a string containing the maximum security level supported by the device
     */
    public String getMaxSecurityLevelString();

    /**
     * Enables multi drm session
     */
    public void enableMultiDrmSession();

    /**
     * Sets the SSL context to use for the license acquisition
     */
    void setLicenseAcquisitionSslContext(javax.net.ssl.SSLContext sslContext);

    /**
     * Sets the SSL context to use for the personalization
     */
    void setPersonalizationSslContext(javax.net.ssl.SSLContext personalizationSslContext);
}
