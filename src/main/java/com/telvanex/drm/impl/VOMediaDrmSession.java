/*
 * Wraps one Android MediaDrm session for a single piece of content: it opens the session at a
 * chosen security level, then, according to the SessionMode set by setMode, requests, restores,
 * releases or inspects keys. Key requests go from generateKeyRequest through the inner
 * LicenseClient's HTTP POST into onKeyResponse. That method hands the response to MediaDrm and,
 * for persistent licenses, stores the returned key set id through the owning agent under the
 * content header. A NotProvisionedException detours through requestProvisioning and
 * onProvisionResponse, which reopen the session or rerun executeMode. Progress and failures leave
 * as integer event ids through the listener, and the int state field plus the released flag let
 * late asynchronous callbacks drop out once the session has moved on or been released.
 */
package com.telvanex.drm.impl;

import android.media.DeniedByServerException;
import android.media.MediaCrypto;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.os.Build;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOCommonDrmAgent;
import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.voplayer.StreamKeyInfo;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;


/*
 * implements a single MediaDrm session
 */
public abstract class VOMediaDrmSession
{
    public enum SessionMode
    {
        MODE_PLAYBACK,             // request, restore and renew keys
        MODE_QUERY,                // handled like playback
        MODE_DOWNLOAD,             // request keys
        MODE_RELEASE,              // release keys
        MODE_INFO,                 // get DRM info
        MODE_NONE                  // no action
    }

    // declare the interface for handing the CALLBACKS
    public interface OnMediaDrmSessionListener
    {
        /**
         * eventType is one of the integer event ids raised across this class; info is null except
         * for event 18, where updateLicenseDuration passes a Long.
         */
        void onDrmEvent(int eventType, Object info, VOMediaDrmSession session);
    }

    protected static int instanceCount;

    protected VOBaseMediaDrmAgent agent = null;          // who is our owner ?
    private UUID uuid = null;                            // key system ID
    protected boolean released = false;                  // are we released ?
    protected boolean manualRenewPending = false;        // set to true if a manual renew was needed
    protected MediaDrm mediaDrm = null;                  // media drm session
    private MediaCrypto mediaCrypto = null;              // media crypto session default
    private MediaCrypto secondaryMediaCrypto = null;     // secondary media crypto session
    protected byte[] sessionId = null;                   // crypto sessionId
    /**
     * Values set in the shown code are 1 by the constructor and release, 2 by restoreSession, 3
     * once a session is open or a provisioning event arrives, 4 once keys are loaded or restored,
     * and 5 after a failure; the response callbacks check it to drop stale work.
     */
    protected int state = 0;                             // current state (init, open, request, loaded, error)
    private boolean provisioning = false;                // are we doing device certificate request ?
    private int securityLevel;                           // security level used for this session
    private OnMediaDrmSessionListener listener = null;   // the callback port
    protected int keyType = 0;                           // constant for interface (request, release etc.)
    protected byte[] initData = null;                    // data passed to the last key request
    protected boolean requestSent = false;               // to keep track if the http was sent or error before
    /**
     * onActionRequested reads this on a key-required event: AUTOMATIC reruns executeMode on a new
     * thread, MANUAL raises manualRenewPending and event 9, and any other value just drops the key
     * set id.
     */
    protected VOMediaDrmAgent.EDrmLicenseRenewKeyPolicy renewKeyPolicy = VOMediaDrmAgent.EDrmLicenseRenewKeyPolicy.AUTOMATIC;
    private VOMediaDrmAgent.EDrmLicenseAcquisitionType acquisitionType = VOMediaDrmAgent.EDrmLicenseAcquisitionType.PERSISTENT;
    /**
     * Taken from the constructor only for PERSISTENT acquisition, otherwise it stays 0;
     * executeMode zeroes it again before requesting a fresh offline license.
     */
    protected long licenseDuration = 0L;
    protected long renewalPeriod = 0L;

    protected byte[] contentHeader = null;               // pssh init data, also the key of stored licenses
    protected String mimeType = null;
    /**
     * reopenSession uses the hex form of contentHeader as the lookup key here and decodes the
     * stored value from hex into keySetId.
     */
    protected JSONObject offlineLicenses = null;         // stored key set ids by content header
    protected String customData = null;

    protected byte[] keySetId = null;                    // key set id
    /**
     * keyState is also reset to 0 each time reopenSession starts and on release, before any
     * restore or key response sets 1 or 2.
     */
    protected int keyState = 0;                          // 1 - ENOKEYS(no key matching), 2 - VALID_KEYS
    /**
     * Written by updateLicenseDuration and reset to 0 before a fresh offline request in
     * executeMode.
     */
    protected long remainingLicenseTime = -1L;           // in seconds

    protected SessionMode mode = SessionMode.MODE_PLAYBACK;    // initial mode
    protected ReentrantLock lock = null;                     // guards session opening versus release
    private SessionInfo sessionInfo = null;                  // structure to hold the DRM info
    private boolean infoReady = false;                       // set to true when sessionInfo getting ready

    /**
     * Raised by restoreKeys and lowered by onKeyStatusChange or the MODE_INFO failure paths;
     * executeMode polls it so the key status map is filled before rights are read.
     */
    protected boolean keyLoadPending = false;

    /**
     * Replaced each time updateLicenseDuration sees a future expiry in playback mode, and
     * cancelled when the expiry is not positive and on release.
     */
    protected RenewalTimer renewalTimer = null;
    /**
     * Cleared by release; generateKeyRequest and requestProvisioning skip their network work while
     * it is null.
     */
    protected LicenseClient licenseClient = null;

    /**
     * Started by the constructor, then quit and cleared by release.
     */
    protected HandlerThread handlerThread = null;
    /**
     * Shared by every session in the process: reopenSession adds one per successful open, closing
     * paths subtract one without going below zero, and a failed open is retried only while more
     * than two are counted.
     */
    private static int openSessionCount = 0;

    //////////////////////////////////////////////////////////////////////////////
    public class LicenseClient
    {
        /*
         * Http request to Acquisition license
         */
        public VOUtils.RequestResponse fetchLicense(UUID uuid, MediaDrm.KeyRequest request) throws IOException
        {
            // A released session skips the network entirely; the null return reaches
            // onKeyResponse, which also bails out on released.
            if (true == released)
            {
                return null;
            }

            String url = buildLicenseUrl(request);

            String[] cookies = null;
            String cookie = null;
            HashMap<String, String> headers = new HashMap<>();

            // Copying into a HashMap lets later put and remove calls change headers, which the
            // immutable singleton map from getRequestHeaders would not allow.
            headers.putAll(getRequestHeaders());
            cookies = agent.getLicenseAcquisitionCookies();

            if (null != cookies)
            {
                // For cookies {"a=1","b=2"} the header value becomes "a=1; b=2; ", trailing
                // separator included.
                cookie = joinCookies(cookies);

                headers.put("cookie", cookie);
            }

            // Construc and add custom headers to http header
            String[] custom = agent.getLicenseAcquisitionCustomHeaders();
            int i = 0;
            if (custom != null)
            {
                for (i = 0; i < custom.length; i++)
                {
                    // Splitting on every colon and rejoining the tail keeps colons inside the
                    // value, so "X-Auth:abc:def" becomes header X-Auth with value "abc:def". An
                    // entry with no colon, or with only an empty value such as "X-Flag:", splits
                    // into one part and is skipped. Whitespace after the first colon stays in the
                    // value.
                    String[] parts = custom[i].split(":");
                    if (parts.length > 1)
                    {
                        StringBuilder sb = new StringBuilder();
                        if (parts.length > 2)
                        {
                            sb.append(parts[1]);
                            for (int j = 2; j < parts.length; j++)
                            {
                                sb.append(':');
                                sb.append(parts[j]);
                            }
                        }
                        else
                        {
                            sb.append(parts[1]);
                        }
                        // put replaces any earlier header of the same name, including the cookie
                        // and Content-Type entries set above.
                        headers.put(parts[0], sb.toString());
                    }
                }
            }

            VOUtils.RequestResponse rs = null;

            // In keep-alive mode the challenge is not posted raw: it is Base64-encoded and wrapped
            // in a JSON object beside DrmAgent.opId under opid and the agent's deviceIdentifier
            // under token, and Content-Type switches to application/json.
            if(true == agent.keepAlive)
            {
                // Any failure while building or sending leaves rs null, which ends in the
                // IOException below.
                try
                {
                    JSONObject challengeData = new JSONObject();

                    challengeData.put("opid", DrmAgent.opId);
                    challengeData.put("token", agent.deviceIdentifier);

                    byte[] encodedBase64 = Base64.encode(request.getData(), Base64.DEFAULT);

                    String encodedStr = new String(encodedBase64);
                    challengeData.put("challenge", encodedStr);

                    headers.remove("Content-Type");
                    headers.put("Content-Type","application/json");

                    rs = VOUtils.sendHTTPRequest(url, "POST", challengeData.toString().getBytes(), headers, true, agent.getLicenseAcquisitionSslContext());
                }
                catch (Exception e)
                {

                }
            }
            else
            {
                // Default path posts the MediaDrm challenge bytes unchanged as the body.
                rs = VOUtils.sendHTTPRequest(url, "POST", request.getData(), headers, true, agent.getLicenseAcquisitionSslContext());
            }

            for(Map.Entry<String, String> header : headers.entrySet())
            {
                String key = header.getKey();
                String value = header.getValue();
            }

            // A null result means no HTTP exchange completed; the IOException travels up to
            // requestLicense or generateKeyRequest and on to handleException.
            if (null == rs)
            {
                throw new IOException("Exception 32000");
            }

            int responseHTTPCode = rs.responseCode;
            // Any 2xx status is accepted, and its body becomes the license data.
            if (responseHTTPCode >= 200 && responseHTTPCode < 300)
            {
                return rs;
            }
            // some error happened, try to parse json data
            if (responseHTTPCode == 500 && rs.responseError != null)
            {
                // Only a 500 with an error body is inspected: the body is read as UTF-8 JSON and
                // its description string picks event 16 for the two listed ACCESS_DENIED codes and
                // event 5 otherwise. Bad JSON or a missing description also gives 5, and the
                // session moves to state 5 either way.
                try
                {
                    JSONObject jsonObject = new JSONObject(new String(rs.responseError, StandardCharsets.UTF_8));
                    String errorMessage = jsonObject.getString("description");
                    if (errorMessage.contains("ACCESS_DENIED : 127") || errorMessage.contains("ACCESS_DENIED : 175"))
                    {
                        dispatchEvent(16);
                    }
                    else
                    {
                        // something else happened, this is generic failure
                        dispatchEvent(5);
                    }
                }
                catch (JSONException e)
                {
                    // something else happened, this is generic failure
                    dispatchEvent(5);
                }
                // so the session is closed
                state = 5;
            }
            // Dropping the body of every non-2xx response makes callers see no license data, so
            // onKeyResponse takes its null-response path instead of handing an error body to
            // MediaDrm.
            rs.data = null;
            return rs;
        }

        /**
         * The agent's configured URL wins; the key request's own default URL is used only when
         * that is null or empty.
         */
        private String buildLicenseUrl(MediaDrm.KeyRequest request)
        {
            String url = agent.getLicenseAcquisitionURL();
            if (TextUtils.isEmpty(url))
            {
                return request.getDefaultUrl();
            }
            return url;
        }
        //////////////////////////////////////////////////////////////////////////////

        /*
         * Http request to Acquisition cookies
         */

        public String joinCookies(String[] cookies)
        {
            // Each entry is followed by "; ", so {"a=1", null} yields "a=1; ; ", and null entries
            // are overwritten with "" in the caller's own array. A null or empty array gives null.
            String cookie = "";

            if (null == cookies || cookies.length < 1)
            {
                return null;
            }
            else
            {
                for (int i = 0; i < cookies.length; i++)
                {
                    cookies[i] = cookies[i] != null ? cookies[i] : "";
                    cookie += cookies[i] + "; ";
                }
            }

            return cookie;
        }

        /**
         * Two request shapes: for VODRM_UUID the provisioning bytes are POSTed to the agent's
         * personalization URL with its SSL context, falling back to the request's default URL with
         * a null context. Any other key system gets the bytes, decoded with the platform default
         * charset, appended to the default URL as signedRequest with an empty body. A null
         * response raises IOException, otherwise the raw body is returned.
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        public byte[] fetchProvisioning(UUID uuid, MediaDrm.ProvisionRequest request) throws IOException
        {
            SSLContext sslContext = agent.getPersonalizationSslContext();
            if (uuid.equals(VodrmMediaDrmAgent.VODRM_UUID))
            {
                String url = agent.getPersonalizationServerUrl();
                if (null == url)
                {
                    url = request.getDefaultUrl();
                    sslContext = null;
                }
                VOUtils.RequestResponse rs = VOUtils.sendHTTPRequest(url, "POST", request.getData(), null, false, sslContext);
                if (null == rs)
                {
                    throw new IOException("executeProvisionRequest, request failed");
                }

                return rs.data;
            }
            else
            {
                String defaultUrl = request.getDefaultUrl() + "&signedRequest=" + new String(request.getData(), Charset.defaultCharset());
                VOUtils.RequestResponse rs = VOUtils.sendHTTPRequest(defaultUrl, "POST", null, null, false, sslContext);
                if (null == rs)
                {
                    throw new IOException("executeProvisionRequest, request failed");
                }

                return rs.data;
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    public VOMediaDrmSession(VOBaseMediaDrmAgent agent, JSONObject offlineLicenses, UUID uuid, MediaDrm mediaDrm,
                           VOMediaDrmAgent.EDrmLicenseAcquisitionType acquisitionType, int securityLevel, StreamKeyInfo keyInfo,
                           OnMediaDrmSessionListener callback, long licenseDuration, long renewalPeriod, VOMediaDrmAgent.EDrmLicenseRenewKeyPolicy renewKeyPolicy,
                           String customData)
    {
        this.customData = customData;

        this.agent = agent;
        this.uuid = uuid;
        this.mediaDrm = mediaDrm;

        this.lock = new ReentrantLock();

        // TEMPORARY sessions keep the default licenseDuration of 0.
        if (acquisitionType == VOMediaDrmAgent.EDrmLicenseAcquisitionType.PERSISTENT)
        {
            this.licenseDuration = licenseDuration;
        }

        this.renewalPeriod = renewalPeriod;
        this.renewKeyPolicy = renewKeyPolicy;
        this.acquisitionType = acquisitionType;
        this.securityLevel = securityLevel;
        this.offlineLicenses = offlineLicenses;

        // The video header wins when both are present, and the MIME type follows the header
        // chosen; with no keyInfo or no headers, contentHeader and mimeType stay null.
        if (keyInfo != null)
        {
            if (keyInfo.getVideoHeader() != null)
            {
                this.contentHeader = stripPsshHeader(keyInfo.getVideoHeader());
                this.mimeType = "video/mp4";
            }
            else if (keyInfo.getAudioHeader() != null)
            {
                this.contentHeader = stripPsshHeader(keyInfo.getAudioHeader());
                this.mimeType = "audio/mp4";
            }
        }

        this.listener = callback;

        // sessionInfo must exist before resetSessionInfo writes into it.
        sessionInfo = new SessionInfo();
        // Initialize session Info
        resetSessionInfo();

        // State 1 is what release and restoreSession test for a session that is not open;
        // restoreSession is what moves it on.
        state = 1;

        // Initialize the license client
        licenseClient = new LicenseClient();
        // Start the thread
        handlerThread = new HandlerThread("mHandlerThread");
        handlerThread.start();
    }

    /**
     * Returns the rights info to neutral values and clears infoReady, so isInfoReady stays false
     * until a MODE_INFO run finishes its query.
     */
    private void resetSessionInfo()
    {
        sessionInfo.setLicenseType(VOCommonDrmAgent.VODrmRightsInfo.ELicenseType.UNKNOWN);
        sessionInfo.setLicenseDuration(0);
        sessionInfo.setPlayAllowed(false);
        sessionInfo.setPlaybackDuration(0);
        sessionInfo.setPersistAllowed(false);
        sessionInfo.setRenewalServerUrl("");
        sessionInfo.setRenewAllowed(false);

        infoReady = false;
    }

    //////////////////////////////////////////////////////////////////////////////
    public abstract boolean hasValidKeys();

    //////////////////////////////////////////////////////////////////////////////
    public synchronized MediaCrypto getMediaCrypto(VOMediaDrmAgent.EContentType assetType)
    {
        MediaCrypto crypto = null;

        // VIDEO and AUDIO share the single lazily built MediaCrypto, and any other content type
        // returns null. If construction throws, the field stays null and the next call tries
        // again; release drops the instance.
        switch (assetType)
        {
            case VIDEO:
            case AUDIO:
                if (null == mediaCrypto)
                {
                    try
                    {
                        mediaCrypto = new MediaCrypto(uuid, sessionId);
                    }
                    catch (Exception e)
                    {
                    }
                }
                crypto = mediaCrypto;
                break;
        }
        return crypto;
    }

    //////////////////////////////////////////////////////////////////////////////
    public void removeKeys()
    {
        // Here we only take care to remove the key from cache.
        if (mediaDrm != null)
        {
            mediaDrm.removeKeys(sessionId);
        }
        // Stores a null key set id for this content header through the agent, even when no
        // MediaDrm is left.
        agent.storeKeyEntry(contentHeader, null);
    }

    //////////////////////////////////////////////////////////////////////////////
    // execute the appropriate command that the mode was set for the session
    public void executeMode()
    {
        // Branches that break reach the event 0 dispatch at the end; the others return and leave
        // their events to later callbacks or to failure handling.
        if (true == released)
        {
            return;
        }

        switch (mode)
        {
            case MODE_PLAYBACK:
            case MODE_QUERY:
                // TEMPORARY sessions always fetch a fresh streaming license and never look at
                // stored key set ids.
                if (acquisitionType == VOMediaDrmAgent.EDrmLicenseAcquisitionType.TEMPORARY)
                {
                    generateKeyRequest(sessionId, MediaDrm.KEY_TYPE_STREAMING);
                    return;
                }
                else
                {
                    // Without a stored key set id the remaining time and duration are zeroed
                    // before an offline request, whose outcome arrives through onKeyResponse.
                    if (keySetId == null)
                    {
                        remainingLicenseTime = 0;
                        licenseDuration = 0;
                        generateKeyRequest(sessionId, MediaDrm.KEY_TYPE_OFFLINE);
                        return;
                    }
                    else if (false == released)
                    {
                        // A successful restore marks keys as loaded and breaks to event 0; a
                        // failed restore has already cleared the stored entry and returns without
                        // an event.
                        if (true == restoreKeys())
                        {
                            state = 4;
                        }
                        else
                        {
                            return;
                        }
                    }
                    else
                    {
                        return;
                    }
                }

                break;
            case MODE_DOWNLOAD:
                // Download ends in a new offline key request, restoring an existing key set first;
                // if that restore fails nothing is requested, and no event 0 is sent from here.
                if (keySetId == null)
                {
                    generateKeyRequest(sessionId, MediaDrm.KEY_TYPE_OFFLINE);
                }
                else if (false == released)
                {
                    if (true == restoreKeys())
                    {
                        generateKeyRequest(sessionId, MediaDrm.KEY_TYPE_OFFLINE);
                    }
                }
                return;
            case MODE_RELEASE:
                // Restore from database
                if (false == released)
                {
                    if (true == restoreKeys())
                    {
                        state = 4;
                        if (mediaDrm != null)
                        {
                            mediaDrm.removeKeys(sessionId);
                        }
                    }
                }
                agent.storeKeyEntry(contentHeader, null);
                break;
            case MODE_INFO:
                // MODE_INFO rebuilds sessionInfo from scratch; without a key set id only the
                // VODRM_UUID key system goes on, and the others report event 1 at once.
                resetSessionInfo();
                if (keySetId == null && !uuid.equals(VodrmMediaDrmAgent.VODRM_UUID))
                {
                    infoReady = false;
                    dispatchEvent(1);
                    return;
                }
                try
                {
                    if (false == released)
                    {
                        if (true == restoreKeys())
                        {
                            // The loop then waits for keyLoadPending, set by restoreKeys, to be
                            // cleared by onKeyStatusChange or for release; it checks at once the
                            // first time and sleeps 100 ms between later checks.
                            HashMap<String, String> info = mediaDrm.queryKeyStatus(sessionId);

                            int count = 0;
                            while (true == keyLoadPending && false == released)
                            {
                                if (++count > 1)
                                {
                                    try
                                    {
                                        Thread.sleep(100);
                                    }
                                    catch (InterruptedException e)
                                    {

                                    }
                                    int c = count % 10;
                                }
                            }
                            VOCommonDrmAgent.VODrmRightsInfo.ELicenseType licenseType = VOCommonDrmAgent.VODrmRightsInfo.ELicenseType.UNKNOWN;
                            long licenseDuration = -1;
                            long playbackDuration = -1;
                            String renewalServerUrl = null;

                            boolean playAllowed = false;
                            boolean persistAllowed = false;
                            boolean renewAllowed = false;

                            String LICENSE_TYPE = "LicenseType";

                            // LicenseType is matched by substring: a value containing "Streaming"
                            // maps to STREAMING, else one containing "Offline" maps to OFFLINE,
                            // and an absent or other value stays UNKNOWN.
                            if (null == info.get(LICENSE_TYPE))
                            {
                                licenseType = VOCommonDrmAgent.VODrmRightsInfo.ELicenseType.UNKNOWN;
                            }
                            else if (info.get(LICENSE_TYPE).contains("Streaming"))
                            {
                                licenseType = VOCommonDrmAgent.VODrmRightsInfo.ELicenseType.STREAMING;
                            }
                            else if (info.get(LICENSE_TYPE).contains("Offline"))
                            {
                                licenseType = VOCommonDrmAgent.VODrmRightsInfo.ELicenseType.OFFLINE;
                            }

                            String LICENSE_DURATION_REMAINING = "LicenseDurationRemaining";
                            String PLAYBACK_DURATION_REMAINING = "PlaybackDurationRemaining";
                            String PLAY_ALLOWED = "PlayAllowed";
                            String PERSIST_ALLOWED = "PersistAllowed";
                            String RENEWAL_SERVER_URL = "RenewalServerUrl";
                            String RENEW_ALLOWED = "RenewAllowed";

                            // A missing key reaches Long.valueOf as null and throws
                            // NumberFormatException, as non-numeric text does, so either keeps the
                            // -1 default: "3600" gives 3600, absent gives -1.
                            try
                            {
                                licenseDuration = Long.valueOf(info.get(LICENSE_DURATION_REMAINING));
                            }
                            catch (NumberFormatException ignored)
                            {
                            }

                            try
                            {
                                playbackDuration = Long.valueOf(info.get(PLAYBACK_DURATION_REMAINING));
                            }
                            catch (NumberFormatException ignored)
                            {
                            }

                            // Boolean.valueOf is true only for "true" in any case, so absent or
                            // other text gives false; the renewal URL is null when absent.
                            playAllowed = Boolean.valueOf(info.get(PLAY_ALLOWED));
                            persistAllowed = Boolean.valueOf(info.get(PERSIST_ALLOWED));
                            renewalServerUrl = info.get(RENEWAL_SERVER_URL);
                            renewAllowed = Boolean.valueOf(info.get(RENEW_ALLOWED));

                            sessionInfo.setLicenseType(licenseType);
                            sessionInfo.setLicenseDuration(licenseDuration);
                            sessionInfo.setPlayAllowed(playAllowed);
                            sessionInfo.setPlaybackDuration(playbackDuration);
                            sessionInfo.setPersistAllowed(persistAllowed);
                            sessionInfo.setRenewalServerUrl(renewalServerUrl);
                            sessionInfo.setRenewAllowed(renewAllowed);

                            // infoReady is set before the event so a listener reacting to event 0
                            // already sees the filled sessionInfo.
                            infoReady = true;
                            state = 4;

                            dispatchEvent(0);
                            return;
                        }
                        else
                        {
                            // Restore failed: clear the pending flag so nothing waits on it, and
                            // report event 1 unless release has already happened.
                            if (false == released)
                            {
                                keyLoadPending = false;
                                infoReady = false;
                                dispatchEvent(1);
                            }
                            return;
                        }
                    }
                    else
                    {
                        return;
                    }
                }
                catch (Exception e)
                {
                    // Any exception, including one from queryKeyStatus, clears the pending flag
                    // and is mapped to an event by handleFailure.
                    keyLoadPending = false;
                    handleFailure(e);
                    return;
                }
            default:
                return;
        }
        // Reached only by the successful playback or query restore and by release mode.
        dispatchEvent(0);
    }

    //////////////////////////////////////////////////////////////////////////////
    public Map<String, String> getRequestHeaders()
    {
        // Base headers for every license POST; fetchLicense copies them, and keep-alive mode
        // replaces the Content-Type.
        return Collections.singletonMap("Content-Type", "application/octet-stream");
    }

    //////////////////////////////////////////////////////////////////////////////
    public SessionInfo getSessionInfo()
    {
        // Returns the live object, which executeMode and onKeyStatusChange keep writing into.
        return this.sessionInfo;
    }

    //////////////////////////////////////////////////////////////////////////////
    public boolean isInfoReady()
    {
        return this.infoReady;
    }

    //////////////////////////////////////////////////////////////////////////////
    public int getSecurityLevel()
    {
        // Falls back to the stored level when no session is open or the query throws; before API
        // 28 it reads the plugin-wide securityLevel property, converted by
        // DrmAgent.convertSecurityLevelProperty.
        int level = securityLevel;
        if (sessionId != null && mediaDrm != null)
        {
            try
            {
                if (supportsSecurityLevel())
                {
                    // API 28
                    level = mediaDrm.getSecurityLevel(sessionId);
                }
                else
                {
                    // Pre-API 28
                    level = DrmAgent.convertSecurityLevelProperty(mediaDrm.getPropertyString("securityLevel"));
                }
            }
            catch (Exception e)
            {
            }
        }
        return level;
    }

    //////////////////////////////////////////////////////////////////////////////
    public boolean supportsSecurityLevel()
    {
        // MediaDrm.getSecurityLevel for a session id is available from API 28 (P) on.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    //////////////////////////////////////////////////////////////////////////////
    public boolean isPersonalized()
    {
        if (true == provisioning)
        {
            // don't touch MediaDrm while provisioning or someone else might reset the plugin
            return false;
        }
        if (mediaDrm != null)
        {
            // get property from opened session
            String pps = mediaDrm.getPropertyString("persoStatus");
            // Only the value personalized, in any case, counts; a null or other value, or no
            // MediaDrm, gives false.
            if (pps != null && pps.equalsIgnoreCase("personalized"))
            {
                return true;
            }
        }

        return false;
    }

    //////////////////////////////////////////////////////////////////////////////
    public boolean supportsOffline()
    {
        return false;
    }

    //////////////////////////////////////////////////////////////////////////////
    public void restoreSession()
    {
        if (1 != state)
        {
            // a previously closed session was not recreated
            return;
        }
        // the session was closed and now it's about time to reopen it
        state = 2;

        // forceProvisioning true lets a NotProvisionedException start a provisioning request
        // instead of ending in event 17, and reopenSession also runs executeMode for the current
        // mode.
        reopenSession(true);

        // keys could not be restored: close the session and open it again
        if (1 != keyState)
        {
            return;
        }

        // Only playback and query sessions reopen after a failed restore; other modes keep the
        // first session.
        if (mode != SessionMode.MODE_PLAYBACK && mode != SessionMode.MODE_QUERY)
        {
            return;
        }

        // The id is cleared before closeSession; it is put back only if closing fails for a reason
        // other than a MediaDrm reset, and that exception is rethrown.
        if (!released && mediaDrm != null && sessionId != null)
        {
            byte[] sid = sessionId;
            sessionId = null;
            try
            {
                mediaDrm.closeSession(sid);
            }
            catch (Exception x)
            {
                if (x instanceof MediaDrmResetException)
                {
                    // that's ok
                }
                else
                {
                    sessionId = sid;
                    throw x;
                }
            }
            // Keeps the shared counter in step with the closed session without going negative.
            if (openSessionCount > 0)
            {
                openSessionCount--;
            }
        }
        // Opens a fresh session and runs executeMode again for the same mode.
        reopenSession(true);
    }

    //////////////////////////////////////////////////////////////////////////////
    public void openSession() throws Exception
    {
        // Set when a session opened with an explicit level fails the getSecurityLevel check, which
        // forces the L3 property path below.
        boolean lastResort = false;

        // Force L3 if device compromised
        if (VOUtils.isDeviceRevoked())
        {
            // Level 1 is then passed to openSession(int) on API 28 and later, and maps to the L3
            // property on the fallback path.
            securityLevel = 1;
        }

        // 0 means default
        if (0 != securityLevel && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            try
            {
                lock.lock();
                sessionId = mediaDrm.openSession(securityLevel);
            }
            finally
            {
                lock.unlock();
            }
            try
            {
                // Try to call getSecurityLevel()
                // to make sure that security level
                // settings are properly configured
                mediaDrm.getSecurityLevel(sessionId);
            }
            catch (Exception e)
            {

                // Reopen the session
                // without security level
                lastResort = true;
                // Clearing sessionId sends control into the property-based open below.
                sessionId = null;
            }
        }
        if (sessionId == null)
        {
            // Property path (before API 28, level 0, or after the check failed): levels 1 and 2
            // and the fallback set L3, any other non-zero level sets L1, and level 0 leaves the
            // plugin's default.
            if (1 == securityLevel || 2 == securityLevel || lastResort)
            {
                mediaDrm.setPropertyString("securityLevel", "L3");
            }
            else if (0 != securityLevel)
            {
                mediaDrm.setPropertyString("securityLevel", "L1");
            }
            String sl = mediaDrm.getPropertyString("securityLevel");

            try
            {
                lock.lock();
                // A NotProvisionedException from here propagates to reopenSession, which chooses
                // between provisioning and event 17.
                sessionId = mediaDrm.openSession();
            }
            finally
            {
                lock.unlock();
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    public void requestProvisioning()
    {
        if (true == provisioning)
        {
            // don't send the request a second time
            return;
        }

        if (true == released)
        {
            return;
        }

        byte[] certificateResponse = null;

        // The flag is raised before the network call so isPersonalized and onKeyResponse treat the
        // session as provisioning while it runs; onProvisionResponse lowers it.
        if (null != mediaDrm && null != licenseClient)
        {
            try
            {
                provisioning = true;
                certificateResponse = licenseClient.fetchProvisioning(uuid, mediaDrm.getProvisionRequest());
            }
            catch(Exception e)
            {
                // Any fetch error, including the IOException for a null response, becomes a
                // general-failure VOException mapped to an event by handleFailure.
                handleFailure(new VOException(VOStatusCode.ERROR_GENERAL_FAILURE, "provisioning request failed"));
                return;
            }
            onProvisionResponse(certificateResponse);
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    public boolean restoreKeys()
    {
        // Raised before anything else so a MODE_INFO run waits for onKeyStatusChange after the
        // restore.
        keyLoadPending = true;

        if (true == released)
        {
            return false;
        }

        try
        {
            mediaDrm.restoreKeys(sessionId, keySetId);
            // In playback and query modes restored keys must also pass hasValidKeys; other modes
            // accept whatever restores without an exception.
            if (!hasValidKeys() && (mode == SessionMode.MODE_PLAYBACK || mode == SessionMode.MODE_QUERY))
            {
                keyState = 1;
                // restored keys were corrupted or expired
                agent.storeKeyEntry(contentHeader, null);
                keySetId = null;
                return false;
            }
            // keyState 2 marks a successful restore; both failure paths set 1 and drop the stored
            // entry and the key set id, so the next attempt requests new keys.
            keyState = 2;
        }
        catch (Exception x)
        {
            agent.storeKeyEntry(contentHeader, null);
            keySetId = null;
            keyState = 1;
            return false;
        }
        return true;
    }

    public void onSessionEvent()
    {

    }

    //////////////////////////////////////////////////////////////////////////////
    public void release()
    {
        if (1 == state)
        {
            // the session is not already opened or the thread already running
            return;
        }
        released = true;
        // must be notified early (not after acquiring lock)
        try
        {
            lock.lock();
            // state goes back to 1 first, so onKeyResponse, onProvisionResponse and
            // onActionRequested ignore any callback still in flight.
            state = 1;
            provisioning = false;
            requestSent = false;
            if (mediaDrm != null && sessionId != null)
            {
                // Same close pattern as restoreSession: on a non-reset failure the id is restored
                // and the exception is rethrown after the finally block unlocks.
                byte[] sid = sessionId;
                sessionId = null;
                try
                {
                    mediaDrm.closeSession(sid);
                }
                catch (Exception x)
                {
                    if (x instanceof MediaDrmResetException)
                    {
                        // that's ok
                    }
                    else
                    {
                        sessionId = sid;
                        throw x;
                    }
                }
                if (openSessionCount > 0) {
                    --openSessionCount;
                }
            }
            secondaryMediaCrypto = null;
            mediaCrypto = null;

            keyState = 0;

            // Stops the renewal timer and the worker thread, then drops the client and MediaDrm
            // references.
            if (renewalTimer != null)
            {
                renewalTimer.cancel();
                renewalTimer = null;
            }

            if (handlerThread != null)
            {
                handlerThread.quit();
                handlerThread = null;
            }

            licenseClient = null;
            mediaDrm = null;
        }
        finally
        {
            lock.unlock();
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    public void handleException(Exception e)
    {
        // device not provisioned -> request device certificate
        if (e instanceof NotProvisionedException)
        {
            // A NotProvisionedException from a key request starts provisioning; anything else
            // becomes an event through handleFailure.
            requestProvisioning();
        }
        else
        {
            handleFailure(e);
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    public void dispatchEvent(final int eventId)
    {
        // Events sent here carry no payload.
        notifyListener(eventId, null);
    }

    //////////////////////////////////////////////////////////////////////////////
    public void onActionRequested(final int mediaDrmAction, final int keyType, final byte[] keySetId)
    {
        // handles the events reported by MediaDrm
        if (state != 3 && state != 4)
        {
            return;
        }
        if (released)
        {
            return;
        }

        // MediaDrm events act only on an open, unreleased playback or query session; other modes
        // ignore them.
        if (mode != SessionMode.MODE_PLAYBACK && mode != SessionMode.MODE_QUERY)
        {
            return;
        }
        switch (mediaDrmAction)
        {
            case MediaDrm.EVENT_PROVISION_REQUIRED:
                // Provisioning runs on its own thread so the blocking HTTP request stays off the
                // caller's thread, and state 3 lets its response pass onProvisionResponse's state
                // check.
                state = 3;
                new Thread()
                {
                    @Override
                    public void run()
                    {
                        requestProvisioning();
                    }
                }.start();
                break;
            case MediaDrm.EVENT_KEY_REQUIRED:
                switch (renewKeyPolicy)
                {
                    case AUTOMATIC:
                        // executeMode, which may fetch a license over HTTP, runs on a new thread.
                        new Thread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                executeMode();
                            }
                        }).start();
                        break;
                    case MANUAL:
                        manualRenewPending = true;
                        dispatchEvent(9);
                        break;
                    default:
                        // Any other policy only forgets the key set id and marks the keys as
                        // missing.
                        this.keySetId = null;
                        keyState = 1;
                        break;
                }
                break;
            case MediaDrm.EVENT_KEY_EXPIRED:
                // Expiry only marks the keys as missing and forgets the key set id; no new request
                // is made here.
                this.keySetId = null;
                keyState = 1;
                break;
        }

    }

    //////////////////////////////////////////////////////////////////////////////
    public void notifyListener(int eventId, Object info)
    {
        // Suppressed after release, so events raised on background threads after teardown never
        // reach the listener.
        if (!released && listener != null)
        {
            listener.onDrmEvent(eventId, info, this);
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    public void updateLicenseDuration(long licenseDuration)
    {
        if (licenseDuration > 0)
        {
            // The argument is an absolute expiry in milliseconds: an expiry 3,600,000 ms from now
            // gives 3600 seconds remaining.
            remainingLicenseTime = (licenseDuration - System.currentTimeMillis()) / 1000L;

            // Only playback sessions whose keys are not marked missing get a renewal timer,
            // replacing any previous one, and both start and schedule are called on it.
            if (SessionMode.MODE_PLAYBACK == mode && 1 != keyState)
            {
                if (renewalTimer != null)
                {
                    renewalTimer.cancel();
                    renewalTimer = null;
                }
                renewalTimer = new RenewalTimer(remainingLicenseTime, renewalPeriod, this);
                renewalTimer.start();
                renewalTimer.schedule();
            }
        }
        else
        {
            remainingLicenseTime = 0;
            if (renewalTimer != null)
            {
                // cancel timer (that might have just fired at expiry)
                renewalTimer.cancel();
                renewalTimer = null;
            }
            // This writes the parameter, so it now holds 0 for the event below while the field is
            // left as it was.
            licenseDuration = remainingLicenseTime;
        }
        // Event 18 carries the parameter value: the absolute expiry when positive, otherwise 0.
        notifyListener(18, Long.valueOf(licenseDuration));
    }

    //////////////////////////////////////////////////////////////////////////////
    private void requestLicense(MediaDrm.KeyRequest request)
    {
        VOUtils.RequestResponse license = null;
        if (released)
        {
            return;
        }

        // requestSent marks that a request went through this path, so a second null response in
        // onKeyResponse becomes an IOException instead of another retry, and handleFailure reports
        // event 5 rather than 4.
        this.requestSent = true;

        try
        {
            license = licenseClient.fetchLicense(uuid, request);
            // A null RequestResponse passes null data, which onKeyResponse treats as a failed
            // request.
            onKeyResponse(license != null ? license.data : null, request);
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    // set the mode
    public void setMode(SessionMode mode)
    {
        // Takes effect at the next executeMode call; setting it starts no work.
        this.mode = mode;
    }

    //////////////////////////////////////////////////////////////////////////////
    private void handleFailure(Exception e)
    {
        // IOException is the network case: event 5 once a request went out through requestLicense,
        // event 4 otherwise. IllegalArgumentException gives 19, and anything else gives 1.
        if (e instanceof IOException)
        {
            if (requestSent)
            {
                dispatchEvent(5);
            }
            else
            {
                dispatchEvent(4);
            }
        }
        else if (e instanceof IllegalArgumentException)
        {
            dispatchEvent(19);

        }
        else
        {
            dispatchEvent(1);
        }

        // A session that already has loaded keys (state 4) keeps that state; otherwise it is
        // marked failed with state 5.
        if (state != 4)
        {
            state = 5;
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    public void onProvisionResponse(Object obj)
    {
        byte[] response = null;
        // Cleared first so a later requestProvisioning can run again, even when this response is
        // then ignored.
        provisioning = false;

        // Only states 2 to 4 accept a response; state 2 is set only by restoreSession before it
        // opens the session.
        if (state != 2 && state != 3 && state != 4)
        {
            return;
        }
        if (released)
        {
            return;
        }

        // A null response at a non-zero level gives up with event 17; at level 0 the level drops
        // to 1 and, during restoreSession's open, the session is reopened without forcing
        // provisioning again.
        if (obj == null)
        {
            if (0 != securityLevel)
            {
                // cannot proceed at this security level
                dispatchEvent(17);
                return;
            }
            // let's try again at lower security level
            securityLevel = 1;
            if (state == 2)
            {
                // retry openSession at new security level

                reopenSession(false);

            }
        }
        else if (obj instanceof Exception)
        {
            handleFailure((Exception) obj);
        }
        else
        {
            response = (byte[]) obj;
            try
            {
                // After the certificate is installed, a session still being opened is reopened
                // with forceProvisioning false, so a repeated NotProvisionedException ends in
                // event 17 instead of looping; an open session reruns executeMode for its mode.
                mediaDrm.provideProvisionResponse(response);

                if (state == 2)
                {

                    // executeMode will be performed after openSession
                    reopenSession(false);
                    return;
                }

                executeMode();
            }
            catch (DeniedByServerException e)
            {
                // server did not accept certificate -> secondary provisioning failed
                handleFailure(e);
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    public void onKeyResponse(Object obj, MediaDrm.KeyRequest request)
    {
        byte[] response = null;

        if ((state != 3 && state != 4) || state == 5)
        {
            // we've just been released or released and reacquired in the middle of an async operation
            return;
        }
        if (true == released)
        {
            return;
        }

        // Trace: generateKeyRequest's first fetch yields null data, e.g. a non-2xx whose body was
        // dropped, while requestSent is false, so requestLicense fetches once more with the same
        // request. If that also yields null, requestSent is now true and an IOException goes to
        // handleException, ending in event 5.
        if (obj == null && false == requestSent)
        {
            requestLicense(request);
            return;
        }
        else if (obj == null && true == requestSent)
        {
            handleException(new IOException("onKeyResponse, request failed"));
            return;
        }
        else if (obj instanceof Exception)
        {
            if (provisioning)
            {
                // pending provisioning -> the original licence request will be retransmitted
                requestLicense(request);
            }
            else
            {
                handleException((Exception) obj);
            }
            return;
        }

        if (true == released)
        {
            return;
        }

        try
        {
            response = (byte[]) obj;

            // provideKeyResponse installs the keys and returns a key set id for offline requests,
            // which the agent stores under the content header for later restoreKeys calls.
            byte[] ks = mediaDrm.provideKeyResponse(sessionId, response);

            if (acquisitionType == VOMediaDrmAgent.EDrmLicenseAcquisitionType.PERSISTENT)
            {
                agent.storeKeyEntry(contentHeader, ks);
            }
            if (true == released)
            {
                return;
            }

            // Event 3 is sent on receipt, before the session is marked loaded and keyState is set
            // for event 0.
            dispatchEvent(3);

            state = 4;

            // event 0 follows even when the installed keys fail hasValidKeys; keyState then reads
            // 1.
            if (hasValidKeys())
            {
                keyState = 2;
            }
            else
            {
                keyState = 1;
            }

            dispatchEvent(0);
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    // updates the key status map and clears the pending flag used when querying key status
    public void onKeyStatusChange(List<MediaDrm.KeyStatus> keyInfo, boolean hasNewUsableKey)
    {
        if (null != sessionInfo)
        {
            // The map is the live one inside sessionInfo, keyed by the hex of each key id, so
            // entries from earlier calls stay unless the same key reports again.
            HashMap<String, String> keyMap = sessionInfo.getKeyStatus();

            for (MediaDrm.KeyStatus status : keyInfo)
            {
                String keyStatus = null;
                byte[] keyId = status.getKeyId();
                int code = status.getStatusCode();
                switch (code)
                {
                    // Only expired and internal-error statuses change keyState, to 1; usable,
                    // pending and output-restricted keys leave it as is.
                    case MediaDrm.KeyStatus.STATUS_EXPIRED:
                        keyState = 1;
                        keyStatus = "EXPIRED";
                        break;
                    case MediaDrm.KeyStatus.STATUS_INTERNAL_ERROR:
                        keyState = 1;
                        keyStatus = "INTERNAL_ERROR";
                        break;
                    case MediaDrm.KeyStatus.STATUS_USABLE:
                        keyStatus = "USABLE";
                        break;
                    case MediaDrm.KeyStatus.STATUS_PENDING:
                        keyStatus = "PENDING";
                        break;
                    case MediaDrm.KeyStatus.STATUS_OUTPUT_NOT_ALLOWED:
                        keyStatus = "OUTPUT_NOT_ALLOWED";
                        break;
                    default:
                        keyStatus = "unknown : " + code;
                }

                if (keyMap != null)
                {
                    keyMap.put(VOUtils.bytesToHex(keyId), keyStatus);
                }
            }
        }
        // Clearing the flag releases the MODE_INFO wait in executeMode.
        keyLoadPending = false;
    }

    //////////////////////////////////////////////////////////////////////////////
    private void reopenSession(boolean forceProvisioning)
    {
        boolean mustRetry = true;
        // t0 anchors the 1250 ms retry window used in the catch below.
        long t0 = System.currentTimeMillis();
        // opening is retried for a short while as long as other sessions are still open

        keyState = 0;
        int retries = 0;
        while (mustRetry && !released)
        {
            mustRetry = false;
            // The first attempt runs at once; each retry waits 100 ms first.
            if (++retries > 1)
            {
                try
                {
                    Thread.sleep(100);
                }
                catch (InterruptedException e)
                {

                }
            }
            try
            {
                openSession();
                // Counted only after a successful open; restoreSession and release subtract it
                // again when they close the session.
                ++openSessionCount;

                if (released)
                {
                    return;
                }
                // The stored key set id is looked up by the hex form of the content header and
                // decoded from hex; without an entry keySetId is cleared, and a JSONException
                // leaves the previous value.
                String contentHeaderEntry = VOUtils.bytesToHex(contentHeader);
                if (offlineLicenses != null && offlineLicenses.has(contentHeaderEntry))
                {
                    String b64keySetId;
                    try
                    {
                        b64keySetId = offlineLicenses.getString(contentHeaderEntry);
                        keySetId = VOUtils.hexStringToByteArray(b64keySetId);
                    }
                    catch (JSONException je)
                    {
                        // we have obviously failed to retrieve the key set id from offline store
                    }
                }
                else
                {
                    keySetId = null;
                }
                // State 3 marks an open session so the key and provisioning callbacks started by
                // executeMode pass their state checks.
                state = 3;
                executeMode();
            }
            catch (NotProvisionedException npe)
            {
                // restoreSession passes true and starts provisioning; onProvisionResponse passes
                // false and gets event 17, so provisioning is not repeated without end.
                if (forceProvisioning)
                {
                    requestProvisioning();
                }
                else
                {
                    dispatchEvent(17);
                }
            }
            catch (Exception x)
            {
                // Other open failures are retried only while under 1250 ms have passed since the
                // first attempt and more than two sessions are counted open: at 400 ms with 3 open
                // it retries, at 1300 ms or with 2 open it calls handleFailure.
                long dt = System.currentTimeMillis() - t0;

                if (dt < 1250 && openSessionCount > 2)
                {
                    mustRetry = true;
                }
                else
                {
                    handleFailure(x);
                }
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    public void generateKeyRequest(byte[] sessionId, int keyType)
    {
        if (released)
        {
            return;
        }

        VOUtils.RequestResponse rs = null;
        MediaDrm.KeyRequest request = null;

        try
        {
            // The key type and the passed array are kept in keyType and initData; the request
            // itself is built from the session's own id and contentHeader.
            this.keyType = keyType;
            this.initData = sessionId;

            // Event 2 is sent before any request is built.
            dispatchEvent(2);

            byte[] keyRequest = null;

            if (licenseClient != null && mediaDrm != null)
            {
                try
                {
                    // If getKeyRequest rejects the header with IllegalStateException,
                    // VOMediaDrmManager.getFallbackHeader may supply another one; with none, the
                    // original exception goes on to handleException.
                    request = mediaDrm.getKeyRequest(this.sessionId, this.contentHeader, mimeType, keyType, null);
                }
                catch (IllegalStateException ise)
                {
                    byte[] effectiveHeader = VOMediaDrmManager.getFallbackHeader(this.contentHeader);
                    if (effectiveHeader == null)
                    {
                        throw ise;
                    }
                    request = mediaDrm.getKeyRequest(this.sessionId, effectiveHeader, mimeType, keyType, null);
                }

                rs = licenseClient.fetchLicense(uuid, request);
                if (null != rs)
                {
                   // response code 2: fetch the license a second time
                   if (rs.responseCode == 2)
                   {
                       rs = licenseClient.fetchLicense(uuid, request);
                   }

                   // response null case will be taken care through requestSent = false
                   if (null != rs)
                   {
                        keyRequest = rs.data;
                   }
                }
            }
            // Null keyRequest (no client, no MediaDrm or no data) still goes to onKeyResponse,
            // which can retry once through requestLicense.
            onKeyResponse(keyRequest, request);
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    // strip the pssh box header from initData prior to Lollipop
    public byte[] stripPsshHeader(byte[] data)
    {
        if (VOUtils.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            return data;
        }
        // Parsing follows the pssh box layout: a 4-byte big-endian size, the pssh type, 4 bytes
        // read here as version, a 16-byte system id, for version 1 a key id count and 16-byte key
        // ids, then a 4-byte data size.
        int pos = 0;
        int boxLen = data[pos++];
        boxLen = (boxLen << 8) + (data[pos++] & 0xff);
        boxLen = (boxLen << 8) + (data[pos++] & 0xff);
        boxLen = (boxLen << 8) + (data[pos++] & 0xff);
        // A mismatch in total size, box type or a version above 1 returns the input unchanged.
        if (data.length != boxLen)
        {
            return data;
        }
        if (data[pos++] != 'p' || data[pos++] != 's' || data[pos++] != 's' || data[pos++] != 'h')
        {
            return data;
        }
        int version = data[pos++];
        version = (version << 8) + (data[pos++] & 0xff);
        version = (version << 8) + (data[pos++] & 0xff);
        version = (version << 8) + (data[pos++] & 0xff);
        if (version > 1)
        {
            return data;
        }
        // Skips the 16-byte system id.
        pos += 16;
        if (version == 1)
        {
            int numKeys = data[pos++];
            numKeys = (numKeys << 8) + (data[pos++] & 0xff);
            numKeys = (numKeys << 8) + (data[pos++] & 0xff);
            numKeys = (numKeys << 8) + (data[pos++] & 0xff);
            // Each key id is 16 bytes, so two key ids move pos by 32.
            pos += numKeys * 16;
        }
        int dataLen = data[pos++];
        dataLen = (dataLen << 8) + (data[pos++] & 0xff);
        dataLen = (dataLen << 8) + (data[pos++] & 0xff);
        dataLen = (dataLen << 8) + (data[pos++] & 0xff);
        // Returns everything after the data-size field: a version 0 box of 52 bytes has a 32-byte
        // header, so bytes 32 to 51 come back.
        data = Arrays.copyOfRange(data, pos, data.length);
        return data;
    }
}
