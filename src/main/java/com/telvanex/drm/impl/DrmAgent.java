package com.telvanex.drm.impl;

import android.content.Context;
import android.net.Uri;

import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOCommonDrmAgent;
import com.telvanex.drm.VOPlayreadyAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOSoapException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.voplayer.VOPlayer;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map.Entry;

/** <i>This class is the main entry point to VO DRM sub-system.</i> * **/
public class DrmAgent implements VOPlayreadyAgent {

    /*********************************************************************************************
     * ENUMS
     *********************************************************************************************/

    public enum EDrmType {
        DRM_TYPE_UNKNOWN("UNKNOWN"), DRM_TYPE_PLAYREADY("PLAYREADY"), DRM_TYPE_WIDEVINE(
                "WIDEVINE"), DRM_TYPE_VODRM("VODRM"), DRM_TYPE_VERIMATRIX("VERIMATRIX");

        private String data;

        EDrmType(String data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return this.data;
        }
    }

    public enum EDrmFrameworkConfigurationKey {
        DRM_KEY_NETWORK_TIMEOUT, DRM_KEY_VODRM_HEAD_END_URL, DRM_KEY_HOUSE_HOLD;
    }

    /*********************************************************************************************
     * Static members
     *********************************************************************************************/

    private static boolean initialized = false;
    protected static String opId;
    private static DrmWatchdog watchdog;
    private static boolean permissionsChecked = false;

    /*********************************************************************************************
     * Static initialization
     *********************************************************************************************/
    static {

        // The watchdog is started once, when the class loads, and only above SDK_INT 17.
        // waitForSdkInit relies on this same split, so both conditions must change together.
        if (VOUtils.SDK_INT > 17) {
            watchdog = DrmWatchdog.getInstance();
            if (watchdog != null) {
                watchdog.start();
            }
        }
    }

    protected Context appContext = null;
    // Player attached to this DrmAgent.
    // Might be null if manually set.
    protected VOPlayer player = null;

    /*********************************************************************************************
     * Attributes
     *********************************************************************************************/

    protected EDrmType drmType = EDrmType.DRM_TYPE_UNKNOWN;
    private String personalizationServerUrl = null;
    private String personalizationAppVersion = null;
    private String personalizationPublicData = null;
    private String personalizationPrivateCustomData = null;
    private String licenseAcquisitionCustomData = null;
    private String licenseAcquisitionURL = null;
    private String licenseAcquisitionURLParameters = null;
    private String[] licenseAcquisitionCookies = null;
    private String[] licenseAcquisitionCustomHeaders = null;

    /*********************************************************************************************
     * Constructor and destructor
     *********************************************************************************************/

    /***
     * Initializes a newly created DrmAgent class. This constructor is for JavaDoc only and
     * should not be used directly.
     **/
    public DrmAgent(Context appContext, EDrmType drmType, VOPlayer player) {
        this.appContext = appContext;
        this.drmType = drmType;
        this.player = player;
    }


    /*********************************************************************************************
     * Static methods.
     *********************************************************************************************/

    /** <i>Build the security level property from an int value.</i> * **/
    public static String buildSecurityLevelProperty(int sl) {
        String property = "N/A";
        // Any value of 5 or more maps to "L1", 1 maps to "L3", and everything else, including 0
        // and negatives, maps to "N/A".
        if (5 <= sl) {
            property = "L1";
        } else if (1 == sl) {
            property = "L3";
        }
        return property;
    }

    /**
     * Configuration of some framework specific features.
     *
     * @param context VO sdk context.
     * @param key A {@link EDrmFrameworkConfigurationKey} parameter used to identify which
     * feature we need to set.
     * @param value A value {@link Object} value the feature you want to set.
     * @throws VOException Thrown when an unexpected OS error occurs or when the configuration
     * fails.
     */
    public static void configureFramework(Context context, EDrmFrameworkConfigurationKey key,
            Object value) throws VOException {
        // Manage input
        ensureInitialized(context);
        // Manage all parameters here.
        VOStatusCode ret;
        switch (key) {
            case DRM_KEY_NETWORK_TIMEOUT: {
                if (value instanceof Integer) {
                    int iValue = (Integer) value;
                    // The value is clamped to 5..300 seconds: 2 becomes 5, 1000 becomes 300, and
                    // 60 stays 60.
                    iValue = iValue < 5 ? 5 : iValue;
                    iValue = iValue > 300 ? 300 : iValue;
                    DrmHelperUtils.setHttpTimeoutInSec(iValue);
                    return;
                }
                throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
            }
            case DRM_KEY_VODRM_HEAD_END_URL: {
                if (value instanceof String) {
                    // A non-SUCCESS status breaks out of the switch to the shared throwVOException
                    // below.
                    ret = JniDrmManager.SetConfigurationWithString(key, (String) value);
                    if (VOStatusCode.SUCCESS == ret) {
                        return;
                    }
                    break;
                }
                throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
            }
            case DRM_KEY_HOUSE_HOLD: {
                if (value instanceof String) {
                    ret = JniDrmManager.SetConfigurationWithString(key, (String) value);
                    if (VOStatusCode.SUCCESS == ret) {
                        return;
                    }
                    break;
                }
                throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
            }
            default:
                // The switch has no case for a null key. Switching on a null enum throws
                // NullPointerException before this default is reached.
                throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
        }
        // Only the two string keys reach this line, and only with a non-SUCCESS status.
        DrmHelperUtils.throwVOException(ret);
    }

    /** <i>Convert the security level property into int value.</i> * **/
    public static int convertSecurityLevelProperty(String slp) {
        int properties = 0;
        try {
            // The text after the first "L" is parsed as an int: "L3" gives 3. Null input, text
            // with no "L", or a non-numeric suffix all leave 0 through the swallowed exception.
            properties = Integer.parseInt(slp.split("L")[1]);
        } catch (Exception ex) {

        }
        // This is the inverse of buildSecurityLevelProperty: "L3" returns 1, "L1" returns 5, and
        // anything else returns 0. A round trip is exact only for 1 and 5; an input of 7 builds
        // "L1", which converts back to 5.
        switch (properties) {
            case 3:
                properties = 1;
                break;
            case 1:
                properties = 5;
                break;
            default:
                properties = 0;
        }
        return properties;
    }

    // Waits until the native tamper check is available, done only once.
    private static void waitForTamperCheck() throws VOException {
        synchronized (DrmAgent.class) {
            if (permissionsChecked) {
                return;
            }
            final int timeout = 6000;
            int steps = 50;
            VOStatusCode status = VOStatusCode.SUCCESS;
            long startTime = System.currentTimeMillis();
            long curTime = System.currentTimeMillis();
            boolean done = false;
            // This polls every 50 ms for up to 6000 ms, so at most about 120 calls are made. Any
            // status other than ERROR_NOT_INITIALIZED ends the loop, including
            // ERROR_SECURITY_OS_TAMPERED. The result itself is not acted on here; isOsTampered
            // reports it.
            while (((curTime - startTime) < timeout) && (!done)) {
                status = JniDrmManager.isOsTampered();
                if (VOStatusCode.ERROR_NOT_INITIALIZED != status) {
                    done = true;
                } else {
                    try {
                        Thread.sleep(steps);
                    } catch (InterruptedException ex) {
                        // An interrupt counts as done. permissionsChecked becomes true even though
                        // no status other than ERROR_NOT_INITIALIZED was seen.
                        done = true;
                    }
                }
                curTime = System.currentTimeMillis();
            }
            // The loop ran out of time while the native layer still reported
            // ERROR_NOT_INITIALIZED. permissionsChecked stays false, so the next caller waits
            // again.
            if (done == false) {
                throw new VOException(VOStatusCode.ERROR_NOT_INITIALIZED);
            }
            permissionsChecked = true;
        }
    }

    static private void waitForSdkInit() throws VOException {
        final int timeout = 2000;
        int steps = 50;
        long startTime = System.currentTimeMillis();
        long curTime = System.currentTimeMillis();
        boolean done = false;
        // This polls the watchdog every 50 ms for up to 2000 ms. On SDK_INT 17 and below there is
        // no watchdog, and the first pass ends the loop.
        while (((curTime - startTime) < timeout) && (!done)) {
            if (VOUtils.SDK_INT <= 17
                    || (true == watchdog.isReady())) {
                done = true;
            }
            if (!done) {
                try {
                    Thread.sleep(steps);
                } catch (InterruptedException ex) {
                    done = true;
                }
            }
            curTime = System.currentTimeMillis();
        }
        // The readiness check is done again after the loop, so a timeout or an interrupt still
        // throws if the watchdog never became ready. SDK_INT must be tested first, because
        // watchdog is only assigned when SDK_INT is above 17.
        if (VOUtils.SDK_INT > 17 && !(watchdog.isReady())) {
            throw new VOException(VOStatusCode.ERROR_NOT_INITIALIZED);
        }
    }

    /**
     * Get device identification info.
     *
     * @param context android global {@link Context}.
     * @param uniqueIdentifierType A {@link VOPlayer.EUniqueIdentifierType} parameter.
     *
     * @return device identifier.
     * @throws VOException Thrown when an unexpected OS error occurs.
     */
    public static String getDeviceID(Context context,
            VOPlayer.EUniqueIdentifierType uniqueIdentifierType) throws VOException {
        final Entry<VOStatusCode, String> entry;
        ensureInitialized(context);
        entry = JniDrmManager.GetDeviceUniqueID(uniqueIdentifierType);

        // A null entry from the native layer is mapped to ERROR_GENERAL_FAILURE, because there is
        // no status to rethrow.
        if (entry == null) {
            throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
        }

        final VOStatusCode status = entry.getKey();

        switch (status) {
            case SUCCESS:
                break;
            default:
                // Unexpected error occurs.
                DrmHelperUtils.throwVOException(status);
        }
        return entry.getValue();
    }

    /** <i>Get the VO DRM Android SDK version.</i>* **/
    public static String getDrmVersion(Context context) throws VOException {

        final Entry<VOStatusCode, String> entry;
        ensureInitialized(context);
        entry = JniDrmManager.GetDrmVersion();
        if (entry == null) {
            throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
        }
        VOStatusCode status = entry.getKey();

        if (VOStatusCode.SUCCESS != status) {
            // Unexpected error occurs.
            DrmHelperUtils.throwVOException(status);
        }
        return entry.getValue();
    }

    public static void initialize(Context context) throws VOException {
        // The class lock serialises first-time setup across all agents. initialized is set only as
        // the very last step, so any failure before that lets a later call retry the whole
        // sequence.
        synchronized(DrmAgent.class) {
            if (context == null) {
                throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
            }
            // Only once.
            if (initialized == true) {
                return;
            }
            // Wait for SDK init.
            waitForSdkInit();
            try {
                // Init of the C core.
                // Provide the context.
                Context appContext = context.getApplicationContext();
                // A failure to copy the asset is swallowed, so initialization continues without
                // it.
                try {
                    String src = "quickplayer.lic";
                    DrmHelperUtils.moveAssetFileInApplicationFolder(appContext, src, null);
                } catch (VOException voException) {
                    // Do not crash.
                }
                // The application context must be handed to the helpers before JniDrmManager.Init,
                // which runs next.
                DrmHelperUtils.setContext(appContext);
                JniDrmManager.Init(DrmHelperUtils.useAndroidXDependencies());
                // Unlike the check in ensureInitialized, this one passes true. A non-rethrown
                // status, which is a missing permission on builds without a listed marker, does
                // not stop initialization.
                try {
                    DrmHelperUtils.checkPermissions(appContext, true);
                } catch (VOException voException) {
                    if (isRecoverableSecurityError(voException.getStatus())) {
                        throw (voException);
                    }
                }
                // opId is read from the native core only after Init has succeeded.
                DrmBroadcastReceiver.getInstance();
                opId = JniDrmManager.GetOPID();
                initialized = true;
            } catch (VOException voException) {
                throw (voException);
            } catch (Exception e) {
                throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
            }
        }
    }

    /** <i>Indicates if the OS has been tampered.</i>
     * @param context android global {@link Context}.
     * @return true when the OS status is untrusted.
     * @throws VOException
     */
    public static boolean isOsTampered(Context context) throws VOException {
        ensureInitialized(context);
        final VOStatusCode status = JniDrmManager.isOsTampered();
        boolean ret = false;
        switch (status) {
            case SUCCESS:
                ret = false;
                break;
            // A tampered OS is a normal true result. Any other non-SUCCESS status throws.
            case ERROR_SECURITY_OS_TAMPERED:
                ret = true;
                break;
            default:
                // Unexpected error occurs.
                DrmHelperUtils.throwVOException(status);
        }
        return ret;
    }


    /***
     * Indicated if a DRM type is supported on the device based on the appContext.
     *
     * @param drmType {@link EDrmType} which need to be checked.
     * @param appContext Android application appContext.
     *
     * @return true if the content type is supported, otherwise false.
     *
     **/
    public static final boolean isSupported(EDrmType drmType, Context appContext) {
        boolean ret = false;
        try {
            // A new VOPlayer is created for each query. Any exception, including a null context,
            // yields false.
            VOPlayer player = new VOPlayer(appContext);
            ArrayList<Entry<VOPlayer.EDrmType, String>> rets =
                    player.getDRMAgentCapabilities(appContext);
            for (int i = 0; i < rets.size(); i++) {
                Entry<VOPlayer.EDrmType, String> current = rets.get(i);
                if (matchesDrmType(drmType, current.getKey()) == true) {
                    // The value is compared by content with the literals. Only a value that is
                    // non-null and not equal to those literals counts as supported, and the
                    // first such match ends the search.
                    if (current.getValue() == null || (("None".equals(current.getValue()))
                            || ("Unknown".equals(current.getValue())))) {
                        ret = false;
                    } else {
                        ret = true;
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            // Not much we can do here.
            ret = false;
        }
        return ret;
    }

    /***
     * Indicates whether the AndroidX dependencies are used.
     *
     * @return true if the AndroidX dependencies are used.
     *
     **/
    public static boolean useAndroidXDependency() {
        return DrmHelperUtils.useAndroidXDependencies();
    }

    /**
     * Open a DRM protected content.
     *
     * @param contentPath the content path.
     * @return Unique identifier of the content handler which can be used for DRM operations.
     * @throws VOException Thrown to indicate that if either the content path is incorrect or the
     * content is not a DRM one or any other error throws a suitable VOException.
     */
    public synchronized int openContentFromPath(String contentPath) throws VOException {
        checkPreconditions();
        // A null path is rejected before getLocalPath is called. The native layer receives the
        // local path, not the raw input.
        if (contentPath == null) {
            throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
        }
        final String safePath = DrmHelperUtils.getLocalPath(this, contentPath);
        final Entry<VOStatusCode, Integer> entry = JniDrmManager
                .OpenDrmContentByPath(this.drmType, safePath);
        if (entry == null) {
            throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
        }
        final VOStatusCode status = entry.getKey();
        if (VOStatusCode.SUCCESS != status) {
            // Unexpected error occurs.
            DrmHelperUtils.throwVOException(status);
        }
        int intEntry = entry.getValue();
        return intEntry;
    }

    /*********************************************************************************************
     * Public methods.
     *********************************************************************************************/

    /***
     * Launches a new rights acquisition protocol instance on content previously opened as handle
     * by {@link #openContentFromData(byte[])} or
     * {@link #setDrmHeader(byte[])}.
     *
     * @throws VOException Thrown when the DRM agent fails to login the DRM server or to handle the
     * rights procual or when user not entitled to see the content.
     */
    @Override
    public synchronized void acquireRights() throws VOException {
        // -1 marks that no handle is open. The first call opens one from the header or the player
        // stream, and it stays open for later calls until closeHandle.
        if (rightsHandle == -1) {
            loadHandle();
        }
        acquireRightsByHandle(rightsHandle);
    }

    /** <i> Do all the sub load steps. </i> * **/
    public synchronized void loadHandle() throws VOException {
        // Any previous handle is disposed of before a new one is opened, so at most one handle is
        // held in rightsHandle.
        closeHandle();
        int openContentHandle = -1;
        // A header set through setDrmHeader takes priority over the player's stream URI. If
        // neither is set, the call fails with ERROR_BAD_ARGUMENTS.
        if (this.drmHeader != null) {
            openContentHandle = openContentFromData(this.drmHeader);
        } else if (this.player != null) {
            openContentHandle = openContentFromPath(this.player.getStreamUri());
        } else {
            throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
        }
        // This is assigned only after a successful open. If the open throws, rightsHandle stays
        // -1.
        rightsHandle = openContentHandle;
    }

    /**
     * Does the necessary checks to perform operations.
     *
     * @throws VOException Thrown when the DRM agent fails to login the DRM server or to handle the
     * personalisation or when user not entitled to see the content.
     */
    public void checkPreconditions() throws VOException {
        ensureInitialized(appContext);
    }

    /**
     * Delete personalization for VOSecureStore. If DRM provisioning has been set, then personalized
     * information is lost whereas provisioning informations are kept, personalization has to be
     * performed again.
     *
     * @throws VOException Thrown when an SoapException occurs, or another failure occurs during the
     * DRM engine interaction.
     */
    @Override
    public synchronized void deletePersonalization() throws VOException {
        // The open handle is disposed of first, so no handle outlives the store or personalization
        // it depended on.
        checkPreconditions();
        // Close any loaded handle first.
        closeHandle();
        final VOStatusCode status = JniDrmManager.DeletePersonalization(drmType);
        if (VOStatusCode.SUCCESS != status) {
            // Unexpected error occurs.
            DrmHelperUtils.throwVOException(status);
        }
    }

    /**
     * Removes the rights of the content opened as handle by {@link #openContentFromData(byte[])}
     * or {@link #setDrmHeader(byte[])} and if it was deleted,
     * it is mandatory to call it first.
     *
     * @throws VOException Thrown when the DRM agent fails to login the DRM server or when the
     * license properly deleted.
     */
    @Override
    public synchronized void deleteRights() throws VOException {
        if (rightsHandle == -1) {
            loadHandle();
        }
        // The handle is closed even when deletion fails, so the next call opens content afresh.
        try {
            deleteRightsByHandle(rightsHandle);
        } finally {
            closeHandle();
        }
    }

    /**
     * Deletes the whole underlying secure store, including rights and personalisation.
     *
     * @throws VOException Thrown when the DRM agent fails to login the DRM server or when the
     * localstore is properly deleted.
     */
    @Override
    public synchronized void deleteStore() throws VOException {
        // The handle is closed before the assets are wiped, as in deletePersonalization.
        checkPreconditions();
        // Close any loaded handle first.
        closeHandle();
        final VOStatusCode status = JniDrmManager.DeleteDrmAssets(drmType);
        if (VOStatusCode.SUCCESS != status) {
            // Unexpected error occurs.
            DrmHelperUtils.throwVOException(status);
        }
    }

    /***
     * Release the DRM agent to release its resources.
     *
     **/
    @Override
    public void finalize() {
        this.release();
    }

    /**
     * The Helper API which returns a formated String based on the provided licenseAcquisitionCookies
     *
     * @param licenseAcquisitionCookies the String[] array of cookies to generate the String
     * @return the formated String based on the provided String[] array
     *
     **/
    public synchronized String generateCookiesHeader(
            String[] licenseAcquisitionCookies) {
        String ret = null;
        // Null or empty arrays give null, not "". Each element is followed by "; ", so
        // {"a=1","b=2"} gives "a=1; b=2; ".
        if ((licenseAcquisitionCookies != null) && (licenseAcquisitionCookies.length >= 1)) {
            String cookies = "";
            for (int i = 0; i < licenseAcquisitionCookies.length; i++) {
                // Null elements are replaced in the caller's own array, which is the stored field
                // when called from acquireRightsByHandle.
                if (licenseAcquisitionCookies[i] == null) {
                    licenseAcquisitionCookies[i] = "";
                }
                cookies = cookies.concat(licenseAcquisitionCookies[i] + "; ");
            }
            ret = cookies;
        }
        return ret;
    }

    /**
     * The Helper API which returns a formated String based on the provided licenseAcquisitionCustomHeaders
     *
     * @param licenseAcquisitionCustomHeaders the String[] array of custom headers
     * to generate the String
     * @return the formated String based on the provided String[] array
     *
     **/
    public synchronized String generateCustomHeaders(
            String[] licenseAcquisitionCustomHeaders) {

        String ret = null;
        if ((licenseAcquisitionCustomHeaders != null)
                && (licenseAcquisitionCustomHeaders.length >= 1)) {
            String headers = "";
            for (int i = 0; i < licenseAcquisitionCustomHeaders.length; i++) {
                if (licenseAcquisitionCustomHeaders[i] == null) {
                    licenseAcquisitionCustomHeaders[i] = "";
                }
                // Each header ends with CRLF, so {"X-A: 1"} gives "X-A: 1\r\n". Null or empty
                // arrays give null.
                headers = headers.concat(licenseAcquisitionCustomHeaders[i] + "\r\n");
            }
            ret = headers;
        }
        return ret;
    }

    /**
     * Not implemented for this agent.
     *
     * @return always null.
     * @throws VOException
     */
    public synchronized VODrmChallenge generateLicenseAcquisitionChallenge()
            throws VOException {
        return null;
    }

    /***
     * Generate the license challenge used to make a license request.
     *
     * @param contentId the content identifier on which rights are sought.
     * @return the encoded challenge which need to be send.
     *
     **/
    public synchronized VODrmChallenge generateLicenseChallengeFromDrmHeader(String contentId)
            throws VOException {

        checkPreconditions();
        final Entry<VOStatusCode, Integer> entry = JniDrmManager
                .GenerateLicenseChallengeFromDrmHeader(this.drmType, contentId);
        if (entry == null) {
            throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
        }
        final VOStatusCode status = entry.getKey();

        if (VOStatusCode.SUCCESS != status) {
            // Unexpected error occurs.
            DrmHelperUtils.throwVOException(status);
        }
        int challengeHandle = entry.getValue();
        return new DrmChallengeImpl(challengeHandle);
    }

    /**
     * Generate a personalization challenge.
     *
     * @return a personalization challenge to acquire personalization.
     * @throws VOException Thrown when the challenge cannot be generated.
     */
    @Override
    public synchronized VODrmChallenge generatePersonalizationChallenge()
            throws VOException {
        checkPreconditions();
        // The final null argument is passed the same way in performPersonalization.
        final Entry<VOStatusCode, Integer> entry = JniDrmManager.GeneratePersonalizationChallenge(
                this.drmType, this.personalizationAppVersion, this.personalizationPublicData,
                this.personalizationPrivateCustomData, null);

        if (entry == null) {
            throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
        }
        final VOStatusCode status = entry.getKey();
        switch (status) {
            case SUCCESS:
                break;
            default:
                // Unexpected error occurs.
                DrmHelperUtils.throwVOException(status);
        }
        int challenge = entry.getValue();
        return new DrmChallengeImpl(challenge);
    }

    /***
     * Returns and encoded trusted time challenge that can be send to retrieve the device time.
     *
     * @return the encoded challenge which need to be send to get information about the device time.
     *
     **/
    public synchronized VODrmChallenge generateTrustedTimeChallenge() throws VOException {
        checkPreconditions();
        final Entry<VOStatusCode, Integer> entry = JniDrmManager
                .GenerateTrustedTimeChallenge(this.drmType);
        if (entry == null) {
            throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
        }
        final VOStatusCode status = entry.getKey();

        if (VOStatusCode.SUCCESS != status) {
            // Unexpected error occurs.
            DrmHelperUtils.throwVOException(status);
        }
        return new DrmChallengeImpl((entry.getValue()));
    }

    /**
     * Returns the DRM header data, if it has been set.
     *
     * @return the DRM header data, if it has been set.
     */
    public byte[] getDrmHeader() {
        return drmHeader;
    }

    /**
     * Returns cookies used to make a license request
     *
     * @return String[] cookies
     */
    public String[] getLicenseAcquisitionCookies() {
        return licenseAcquisitionCookies;
    }

    /**
     * Returns the custom data to embedded into the challenge request
     *
     * @return String custom data
     */
    public String getLicenseAcquisitionCustomData() {
        return licenseAcquisitionCustomData;
    }

    /**
     * Returns headers to be send along the challenge request.
     *
     * @return String[] headers
     */
    public String[] getLicenseAcquisitionCustomHeaders() {
        return licenseAcquisitionCustomHeaders;
    }

    /**
     * Returns the license service URL used to make a license request.
     *
     * @return the license service URL
     */
    public String getLicenseAcquisitionURL() {
        return licenseAcquisitionURL;
    }

    /**
     * Returns parameters used to acquire rights by adding them in the rightsservice URL.
     *
     * @return the parameters string used to acquire rights
     */
    public String getLicenseAcquisitionURLParameters() {
        return licenseAcquisitionURLParameters;
    }

    /**
     * Gets the DRM agent application identifier.
     *
     * @return the application Identifier.
     */
    public String getPersonalizationAppVersion() {
        return personalizationAppVersion;
    }

    /**
     * Gets the private data.
     *
     * @return the Private Data set.
     */
    public String getPersonalizationPrivateCustomData() {
        return personalizationPrivateCustomData;
    }

    /**
     * Gets the public data.
     *
     * @return the Public data string.
     */
    public String getPersonalizationPublicData() {
        return personalizationPublicData;
    }

    /**
     * Gets the personalization server URL.
     *
     * @return the personalization URL.
     */
    public String getPersonalizationServerUrl() {
        return personalizationServerUrl;
    }

    /** <i> Get the rights info of the loaded content. </i> **/
    @Override
    public VODrmRightsInfo[] getRightsInfo() throws VOException {
        if (rightsHandle == -1) {
            loadHandle();
        }
        return getRightsInfoByHandle(rightsHandle);
    }

    /** <i>Not supported.</i> **/
    @Override
    public String getVersion() throws VOException {
        throw new VOException(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED);
    }

    /** <i>Indicates if the content (DRM header or player stream) is DRM protected.</i> **/
    @Override
    public synchronized boolean isDrmContent() throws VOException {
        // As in loadHandle, the header takes priority over the player stream.
        if (this.drmHeader != null) {
            return isDrmContent(this.drmHeader);
        } else if (this.player != null) {
            return isDrmContent(this.player.getStreamUri());
        } else {
            throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS, "isDrmContent setDataSource first ");
        }
    }

    /**
     * Launches a new DRM agent personalization protocol instance that
     * requests the personalization service.
     *
     * @throws VOException Thrown when the DRM agent fails to login the DRM server or to handle the
     * personalisation or when user not entitled to see the content.
     */
    @Override
    public synchronized void performPersonalization() throws VOException {
        checkPreconditions();
        // The setter rejects null, so this is reached only when the URL was never set.
        if (this.personalizationServerUrl == null) {
            throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE,
                    "Personalization server URL null");
        }
        Uri uri = Uri.parse(this.personalizationServerUrl);
        String scheme = uri.getScheme();
        String schemeCompatible = scheme == null ? "" : scheme.toLowerCase(Locale.US);
        if (!("http".equals(schemeCompatible)
                || "https".equals(schemeCompatible)
                || "mms".equals(schemeCompatible)
                || "rstp".equals(schemeCompatible)
                || "file".equals(schemeCompatible)
                )) {
            this.personalizationServerUrl = "http://" + this.personalizationServerUrl;
        }
        final VOStatusCode status = JniDrmManager.PerformPersonalization(drmType,
                personalizationAppVersion, personalizationServerUrl, personalizationPublicData,
                personalizationPrivateCustomData, null);

        switch (status) {
            case SUCCESS:
                break;
            default:
                DrmHelperUtils.throwVOException(status);
        }
    }

    /***
     * Release the DRM agent to release its resources.
     *
     **/
    public void release() {
        // The cache is deleted before the handle is closed.
        DrmHelperUtils.deleteContentCache(this);
        closeHandle();
    }

    /**
     * Not supported.
     *
     * @param contentId the content identifier.
     * @throws VOException Always thrown as the operation is not supported.
     */
    @Override
    public synchronized void setContentIdentifier(String contentId) throws VOException {
        throw new VOException(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED);
    }

    /***
     * Set the DRM header data.
     *
     * @param data the opened DRM content header.
     *
     **/
    public synchronized void setDrmHeader(byte[] data) {
        drmHeader = data;
    }

    /**
     * Set the cookies used to make a license acquisition request (rights service).
     *
     * @param String[] cookies
     */
    @Override
    public synchronized void setLicenseAcquisitionCookies(String[] cookies) {
        licenseAcquisitionCookies = cookies;
    }

    /**
     * Set custom data to send into the challenge request (challenge service).
     *
     * @param String custom data
     */
    @Override
    public synchronized void setLicenseAcquisitionCustomData(String customData) {
        licenseAcquisitionCustomData = customData;
    }

    /**
     * Set the custom headers to send into the challenge request (challenge service).
     *
     * @param String[] custom headers
     */
    @Override
    public synchronized void setLicenseAcquisitionCustomHeaders(String[] customHeaders) {
        licenseAcquisitionCustomHeaders = customHeaders;
    }

    /**
     * Set the DRM agent rights (license) acquisition URL.
     *
     * @param licenseUrl the rights service URL.
     */
    @Override
    public synchronized void setLicenseAcquisitionURL(String licenseUrl) {
        licenseAcquisitionURL = licenseUrl;
    }

    /**
     * Set the DRM agent rights (license) acquisition URL parameters.
     *
     * @param String urlParameters, parameters used to acquire rights by adding them in the
     * rightsservice URL.
     */
    @Override
    public synchronized void setLicenseAcquisitionURLParameters(String urlParameters) {
        licenseAcquisitionURLParameters = urlParameters;
    }

    /**
     * Set the DRM agent application identifier.
     *
     * @param applicationIdentifier a string to identify the application used to perform
     * personalization.
     * @throws VOException
     */
    public synchronized void setPersonalizationAppVersion(String applicationIdentifier)
            throws VOException {
        this.personalizationAppVersion = applicationIdentifier;
    }

    /**
     * Set private data.
     *
     * @param privateCustomData the Private Data to set.
     */
    public synchronized void setPersonalizationPrivateCustomData(String privateCustomData) {
        this.personalizationPrivateCustomData = privateCustomData;
    }

    /**
     * Set public data.
     *
     * @param publicData the Public data to set.
     */
    public synchronized void setPersonalizationPublicData(String publicData) {
        this.personalizationPublicData = publicData;
    }

    /**
     * Set the personalization URL.
     *
     * @param personalizationServerUrl the personalization URL.
     * @throws VOException
     */
    @Override
    public synchronized void setPersonalizationURL(String personalizationServerUrl)
            throws VOException {
        if (personalizationServerUrl == null) {
            throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
        }
        this.personalizationServerUrl = personalizationServerUrl;
    }

    /**
     * Not supported.
     *
     * @param bUse
     * @throws VOException Always thrown as the operation is not supported.
     */
    @Override
    public synchronized void useVOSecurityGateway(boolean bUse) throws VOException {
        throw new VOException(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED);
    }

    /**
     * Returns the personalization status whatever the DRM type used.
     *
     * @return true if the DRM client is personalized, otherwise false.
     * @throws VOException
     */
    @Override
    public synchronized boolean verifyPersonalization() throws VOException {
        checkPreconditions();
        final VOStatusCode status = JniDrmManager.VerifyPersonalization(this.drmType);
        boolean ret = false;
        switch (status) {
            case SUCCESS:
                ret = true;
                break;
            // A missing provisioning is reported as false rather than thrown. Any other
            // non-SUCCESS status throws.
            case ERROR_DRM_PROVISIONING_NOT_SET:
                ret = false;
                break;
            default:
                // Unexpected error occurs.
                DrmHelperUtils.throwVOException(status);
        }
        return (ret);
    }

    /***
     * Returns the current rights status of the content opened as handle by
     * {@link #openContentFromData(byte[])} or
     * {@link #setDrmHeader(byte[])}.
     *
     * @return true if the rights are present and has not expired.
     *
     **/
    public synchronized boolean verifyRights() throws VOException {
        if (rightsHandle == -1) {
            loadHandle();
        }
        // Unlike acquireRights and getRightsInfo, this does not keep the handle. The next verify
        // reopens the content.
        try {
            return verifyRightsByHandle(rightsHandle);
        } finally {
            // Between calls, we need NO license and NO handle.
            closeHandle();
        }
    }

    /*********************************************************************************************
     * Handle based methods.
     *********************************************************************************************/

    private synchronized void deleteRightsByHandle(int handle)
            throws VOException {
        final VOStatusCode status = JniDrmManager.DeleteRightsByHandler(handle);
        if (VOStatusCode.SUCCESS != status) {
            // Unexpected error occurs.
            DrmHelperUtils.throwVOException(status);
        }
    }

    /**
     * This is not synchronized. The public callers that take a content URL or header are also
     * unsynchronized and open their own short-lived handle.
     */
    private VODrmRightsInfo[] getRightsInfoByHandle(int handle) throws VOException {
        final VOStatusCode status = JniDrmManager.PrepareRightsObjectIterationByHandler(handle);
        if (VOStatusCode.SUCCESS != status) {
            // Unexpected error occurs.
            DrmHelperUtils.throwVOException(status);
        }
        final Entry<VOStatusCode, Integer> entry = JniDrmManager
                .GetRightsObjectCountByHandler(handle);
        if (entry == null) {
            // Unexpected error occurs.
            throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
        }
        final VOStatusCode nbEntryStatus = entry.getKey();


        if (VOStatusCode.SUCCESS != nbEntryStatus) {
            // Unexpected error occurs.
            DrmHelperUtils.throwVOException(nbEntryStatus);
        }
        int nbEntry = entry.getValue();
        final VODrmRightsInfo[] ret;
        // For a count of zero or below, this returns null rather than an empty array, so callers
        // must check for null.
        if (nbEntry > 0) {
            ret = new VODrmRightsInfo[nbEntry];
            for (int i = 0; i < nbEntry; i++) {
                final Entry<VOStatusCode, VODrmRightsInfo> rightsInfoEntry;
                // Entries are fetched by index, 0 to nbEntry minus 1, between Prepare and
                // Terminate iteration on the same handle.
                rightsInfoEntry = JniDrmManager.GetRightsObjectAtIndexByHandler(this.drmType, handle, i);
                if (rightsInfoEntry == null) {
                    throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
                }

                if (rightsInfoEntry.getKey() != VOStatusCode.SUCCESS) {
                    // Unexpected error occurs ?
                    DrmHelperUtils.throwVOException(rightsInfoEntry.getKey());
                }
                ret[i] = rightsInfoEntry.getValue();
            }
        } else {
            ret = null;
        }
        // Terminate is reached only on the success path. Any throw above skips it.
        JniDrmManager.TerminateRightsObjectIterationByHandler(handle);
        return ret;
    }

    private synchronized boolean verifyRightsByHandle(int handle) throws VOException {

        final VOStatusCode errorEntry = JniDrmManager.VerifyRightsByHandler(handle);
        boolean ret = false;
        switch (errorEntry) {
            case SUCCESS:
                ret = true;
                break;
            // A missing license is reported as false. Every other failure throws.
            case ERROR_DRM_NO_RIGHTS:
                ret = false;
                break;
            default:
                // Unexpected error occurs.
                DrmHelperUtils.throwVOException(errorEntry);
        }
        return (ret);
    }

    public synchronized int openContentFromData(byte[] data) throws VOException {
        checkPreconditions();
        // Null and zero-length data are both rejected before any native call.
        if (data == null || data.length < 1) {
            throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
        }
        final Entry<VOStatusCode, Integer> entry =
                JniDrmManager
                        .OpenDrmContentByData(this.drmType, data);
        if (entry == null) {
            throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
        }
        final VOStatusCode status = entry.getKey();
        if (VOStatusCode.SUCCESS != status) {
            // Unexpected error occurs.
            DrmHelperUtils.throwVOException(status);
        }
        final int intEntry = entry.getValue();
        return intEntry;
    }

    /**
     * Launches a new rights acquisition protocol instance to request the rights service.
     *
     * @param contentUrl the content URL.
     * @throws VOException Thrown when the DRM agent fails to login the DRM server or to handle the
     * rights procual or when user not entitled to see the content.
     */
    public synchronized void acquireRights(String contentUrl)
            throws VOException {
        // Starting at -1 lets disposeHandle in finally skip the native call when the open itself
        // threw.
        int handle = -1;
        try {
            handle = openContentFromPath(contentUrl);
            acquireRightsByHandle(handle);
        } finally {
            disposeHandle(handle);
        }
    }

    /** <i>Dispose a handle.</i> **/
    public synchronized void disposeHandle(int handle) {
        // -1 is the sentinel for "no handle", so calling this again with -1 is a no-op.
        if (handle != -1) {
            JniDrmManager.DisposeContentHandler(handle);
        }
    }

    /**
     * Removes the rights of a previously opened DRM content, if it was deleted, it is mandatory to
     * call it first.
     *
     * @param contentUrl the content URL to open.
     * @throws VOException Thrown when the DRM agent fails to login the DRM server or when the
     * license properly deleted.
     */
    public synchronized void deleteRights(String contentUrl) throws VOException {
        int handle = -1;
        try {
            handle = openContentFromPath(contentUrl);
            deleteRightsByHandle(handle);
        } finally {
            disposeHandle(handle);
        }
    }

    /**
     * Generate the license challenge used to make a license request from a content identifier and
     * a license acquisition address.
     *
     * @param contentId the encoded Content identifier to try to generate a license challenge.
     * @param localAcquisitionAddress the Local Acquisition address.
     * @return the encoded challenge which need to be send.
     */
    public synchronized VODrmChallenge generateLicenseAcquisitionChallenge(String contentId,
            String localAcquisitionAddress) throws VOException {
        checkPreconditions();
        final Entry<VOStatusCode, Integer> entry = JniDrmManager
                .GenerateLicenseChallengeFromContent(this.drmType, contentId,
                        localAcquisitionAddress);
        if (entry == null) {
            throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
        }
        final VOStatusCode status = entry.getKey();
        if (VOStatusCode.SUCCESS != status) {
            // Unexpected error occurs.
            DrmHelperUtils.throwVOException(status);
        }
        int challenge = entry.getValue();
        return new DrmChallengeImpl(challenge);
    }

    /**
     * Returns list of rights access.
     *
     * @param contentUrl the content URL to open.
     * @return A VODrmRightsInfo[] object describing the access rights to the content.
     * @throws VOException Thrown to indicate that the access rights are malformed or corrupted in
     * the DRM client.
     */
    public VODrmRightsInfo[] getRightsInfo(String contentUrl)
            throws VOException {
        VODrmRightsInfo[] rightsInfos = null;
        int handle = -1;
        try {
            handle = openContentFromPath(contentUrl);
            rightsInfos = getRightsInfoByHandle(handle);
        } finally {
            disposeHandle(handle);
        }
        return rightsInfos;
    }

    /**
     * Indicates if the content file provided by the channel URL needs DRM or not.
     *
     * @param contentUrl the URI to open.
     * @return true if the file name is a DRM one.
     * @throws VOException
     */
    @Override
    public synchronized boolean isDrmContent(String contentUrl) throws VOException {

        checkPreconditions();
        final String safePath = DrmHelperUtils.getLocalPath(this, contentUrl);
        final VOStatusCode status = JniDrmManager.CheckDrmProtection(this.drmType, safePath);
        boolean ret = false;
        switch (status) {
            case SUCCESS:
                ret = true;
                break;
            // An unrecognised content is a normal false result, not an error.
            case ERROR_DRM_CONTENT_NOT_RECOGNIZED:
                ret = false;
                break;
            default:
                // Unexpected error occurs.
                DrmHelperUtils.throwVOException(status);
        }
        return (ret);
    }

    /**
     * Returns the status of the rights for the DRM content link.
     *
     * @param contentUrl the URI to open.
     * @return true if the rights are present and has not expired.
     * @throws VOException
     */
    public synchronized boolean verifyRights(String contentUrl)
            throws VOException {
        int handle = -1;
        try {
            handle = openContentFromPath(contentUrl);
            return verifyRightsByHandle(handle);
        } finally {
            // Between calls, we need NO license and NO handle.
            disposeHandle(handle);
        }
    }

    /** <i> Do all the release steps. </i> **/
    public synchronized void closeHandle() {
        // Dispose the current handle.
        disposeHandle(this.rightsHandle);
        // The field is reset after disposal, so a second closeHandle does not dispose of the same
        // handle twice.
        rightsHandle = -1;
    }

    /**
     * This holds -1 or the one handle owned by this agent. It is reset only through closeHandle.
     */
    protected int rightsHandle = -1;
    private byte[] drmHeader = null;
    protected boolean keepAlive = false;
    protected String deviceIdentifier = null;

    /***
     * Launches a new rights acquisition protocol instance to request the rights service.
     *
     * @param drmHeader the DRM header data.
     * @throws VOException Thrown when the DRM agent fails to login the DRM server or to handle the
     * rights procual or when user not entitled to see the content.
     *
     **/
    public synchronized void acquireRights(byte[] drmHeader) throws VOException {
        int handle = -1;
        try {
            handle = openContentFromData(drmHeader);
            acquireRightsByHandle(handle);
        } finally {
            disposeHandle(handle);
        }
    }

    /***
     * Removes the rights of a previously opened DRM content, if it was deleted, it is mandatory to
     * call it first.
     *
     * @throws VOException Thrown when the DRM agent fails to login the DRM server or when the
     * license properly deleted.
     *
     **/
    public synchronized void deleteRights(byte[] drmHeader) throws VOException {
        int handle = -1;
        try {
            handle = openContentFromData(drmHeader);
            deleteRightsByHandle(handle);
        } finally {
            disposeHandle(handle);
        }
    }

    public VODrmRightsInfo[] getRightsInfo(byte[] drmHeader)
            throws VOException {
        VODrmRightsInfo[] rightsInfos = null;
        int handle = -1;
        try {
            handle = openContentFromData(drmHeader);
            rightsInfos = getRightsInfoByHandle(handle);
        } finally {
            disposeHandle(handle);
        }
        return rightsInfos;
    }

    /**
     * Indicates if the content described by the DRM header needs DRM or not.
     *
     * @param drmHeader the DRM header data.
     * @return true if the content is a DRM one.
     * @throws VOException
     */
    public synchronized boolean isDrmContent(byte[] drmHeader) throws VOException {
        checkPreconditions();
        final VOStatusCode status = JniDrmManager.CheckDrmProtectionByData(this.drmType, drmHeader);
        boolean ret = false;
        switch (status) {
            case SUCCESS:
                ret = true;
                break;
            case ERROR_DRM_CONTENT_NOT_RECOGNIZED:
                ret = false;
                break;
            default:
                // Unexpected error occurs.
                DrmHelperUtils.throwVOException(status);
        }
        return (ret);
    }

    /**
     * Returns the status of the rights for the DRM content drmHeader.
     *
     * @param drmHeader the DRM header data.
     * @return true if the rights are present and has not expired.
     * @throws VOException
     */
    public synchronized boolean verifyRights(byte[] drmHeader)
            throws VOException {
        int handle = -1;
        try {
            handle = openContentFromData(drmHeader);
            return verifyRightsByHandle(handle);
        } finally {
            disposeHandle(handle);
        }
    }

    private synchronized void acquireRightsByHandle(int handle) throws VOException {
        // The header strings are rebuilt from the current fields on every acquisition, so setter
        // changes apply to the next request.
        String cookies =
                generateCookiesHeader(licenseAcquisitionCookies);
        String customHeaders = generateCustomHeaders(licenseAcquisitionCustomHeaders);
        // The native call fills this object when the server returns a message. When it is set, the
        // failure is raised as a VOSoapException that carries the SOAP message, the custom data
        // and the redirect URL. Otherwise the plain status is thrown.
        JniDrmUserMessage safeUserMsg = new JniDrmUserMessage();
        final VOStatusCode status = JniDrmManager.AcquireRightsByHandler(handle,
                licenseAcquisitionCustomData, licenseAcquisitionURL,
                licenseAcquisitionURLParameters, cookies, customHeaders, safeUserMsg);
        if (VOStatusCode.SUCCESS != status) {
            if (safeUserMsg.isSet()) {
                throw new VOSoapException(status, safeUserMsg.getSoapMessage(),
                        safeUserMsg.getCustomData(), safeUserMsg.getRedirectUrl());
            }
            // Unexpected error occurs.
            DrmHelperUtils.throwVOException(status);
        }
    }

    /*********************************************************************************************
     * Private methods.
     *********************************************************************************************/

    private static void ensureInitialized(Context context) throws VOException {
        initialize(context);
        try {
            DrmHelperUtils.checkPermissions();
        } catch (VOException vOException) {
            if (isRecoverableSecurityError(vOException.getStatus())) {
                throw (vOException);
            }
        }
        // This runs after initialize and the permission check. Native tamper state is read only
        // after the core is set up, and the wait itself is skipped once permissionsChecked is set.
        waitForTamperCheck();
    }

    // Returns true when the status must be rethrown; a missing permission is only
    // rethrown for PlayReady builds.
    private static boolean isRecoverableSecurityError(VOStatusCode statusCode) {
        // The default is true, so every status other than a missing permission is passed back to
        // the caller and rethrown. A missing permission is rethrown only when the version string
        // from the native layer contains one of the three listed markers. For any other version
        // string, and when the version or its entry is null, it returns false and the missing
        // permission is ignored.
        boolean ret = true;
        if (statusCode == VOStatusCode.ERROR_SECURITY_MISSING_PERMISSION) {
            final Entry<VOStatusCode, String> entry;
            entry = JniDrmManager.GetDrmVersion();
            if (entry == null
                    || entry.getValue() == null
                    || (!(entry.getValue().contains("_PR_") || entry.getValue().contains("_WVPR_")
                    || entry.getValue().contains("_PRWV_")))) {
                ret = false;
            } else {
                ret = true;
            }
        }
        return ret;
    }

    private static final boolean matchesDrmType(EDrmType drmType, VOPlayer.EDrmType voPlayerDrmType){
        boolean ret = false;
        // DRM_TYPE_UNKNOWN has no case, so it never matches and isSupported returns false for it.
        switch (drmType){
            case DRM_TYPE_VODRM: {
                if (voPlayerDrmType == VOPlayer.EDrmType.VODRM) ret = true;
                break;
            }
            case DRM_TYPE_WIDEVINE: {
                if (voPlayerDrmType == VOPlayer.EDrmType.WIDEVINE) ret = true;
                break;
            }
            case DRM_TYPE_PLAYREADY: {
                if (voPlayerDrmType == VOPlayer.EDrmType.PLAYREADY) ret = true;
                break;
            }
            case DRM_TYPE_VERIMATRIX: {
                if (voPlayerDrmType == VOPlayer.EDrmType.VERIMATRIX) ret = true;
                break;
            }
        }
        return ret;
    }

}
