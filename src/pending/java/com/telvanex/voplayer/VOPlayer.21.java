package com.telvanex.voplayer;

import android.app.ActivityManager;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Base64;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.drm.impl.PlayReadyAgent;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.drm.impl.VodrmMediaDrmAgent;
import com.telvanex.drm.impl.WidevineMediaDrmAgent;
import com.telvanex.drm.impl.DrmSession;
import com.telvanex.drm.impl.PlayReadyAgent2;
import com.telvanex.exceptions.VOException;
import com.telvanex.mediacas.VOMediaCasAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMVODRM;
import com.telvanex.mediacas.VOMediaCasAgentVRMWidevine;
import java.nio.ByteBuffer;

public class VOPlayer implements PlayerApi {
    private static boolean available = false;
    private int currentState = -1;
    private boolean prepared = false;
    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView secondarySurfaceView = null;
    private boolean autoPlay2 = true;
    private boolean muted = false;
    private PowerManager.WakeLock wakeLock = null;
    private float playbackSpeed2 = 1.0f;
    private int displayMode = 0;
    private int audioCodecIndex = -1;
    private PreferredAudioCodecType preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;
    private NetworkConstraint networkConstraint = NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;
    private String pendingUrl = null;
    private String cachePath = null;
    private boolean pendingPrepare = false;
    private boolean displayDirty = false;
    private boolean isStarted = false;
    private int overlayX = -1;
    private int overlayY = -1;
    private boolean disableProguardCheck = false;
    private boolean forceAppRedirection = false;
    private InternalState playerState = InternalState.CREATED;
    private EDrmEngineType drmEngineType;
    private PlayReadyAgent playReadyAgent;
    private DrmSession drmEngine;
    private PlayReadyAgent2 playReadyAgent2;
    private VodrmMediaDrmAgent vodrmAgent;
    private WidevineMediaDrmAgent widevineAgent;
    private VerimatrixAgent verimatrixAgent;
    private int bufferSize;
    private boolean paused;
    private MediaDrmSetupThread mediaDrmSetupThread;
    private boolean deferErrors;
    private String analyticsKey;
    private String cachedSourceUrl;
    private int audioLatency;
    private String logTag;
    protected EventHandler eventHandler;

    public enum VoContentProtocolType {
        VOCONTENT_UNKNOWN,
        //!< Not set
        VOCONTENT_HTTP_HLS,
        //!< HLS content type
        VOCONTENT_HTTP_DASH,
        //!< DASH content type
        VOCONTENT_HTTP_SMOOTHSTREAMING,
        //!< Smooth streaming content type
        VOCONTENT_IPTV_RTP
        //!< RTP content type
    }

    /**
     * Forwards the application lifecycle to the player: stopped means in background, started means in foreground.
     */
    public class VOLifecycleObserver implements LifecycleEventObserver {
        @Override
        public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
            boolean inBackground;
            // Only ON_STOP and ON_START change the background state; every other lifecycle event
            // is ignored.
            if (Lifecycle.Event.ON_STOP == event) {
                inBackground = true;
            } else if (Lifecycle.Event.ON_START == event) {
                inBackground = false;
            } else {
                return;
            }
            VOPlayer.setInBackground(VOPlayer.this, inBackground);
        }
    }

    public enum EUniqueIdentifierType {
        VOPLAYER_ID,
        LEGACY_CSP_ID,
        LEGACY_QUICKPLAYER_ID,
        DEFAULT_ID,
        VOPLAYER_EXTENDED_ID,
        VOPLAYER_LONG_ID
    }

    /**
     * Forwards the MediaCas agent events to the player event handler
     */
    public class CasEventForwarder implements VOMediaCasAgent.MediaCasEventListener {
        private CasEventForwarder() {}

        @Override
        public void onMediaCasEvent(VOMediaCasAgent.MediaCasEvent event, Object data) {
            Message m;

            switch (event) {
                case CAS_INITIALIZED:
                    m = eventHandler.obtainMessage(200, 22000, 22008, null);
                    break;

                case INDIVIDUALIZATION_COMPLETE:
                    m = eventHandler.obtainMessage(200, 22000, 22004, null);
                    break;

                case WAITING_FOR_LICENSE:
                    m = eventHandler.obtainMessage(200, 22000, 22001, null);
                    break;

                case DESCRAMBLING_OK:
                    m = eventHandler.obtainMessage(200, 22000, 22002, null);
                    break;

                case REFRESH_STARTED:
                    m = eventHandler.obtainMessage(200, 22000, 22009, null);
                    break;

                // Both refresh results are reported with the same event
                case REFRESH_FAILED:
                case REFRESH_OK:
                    m = eventHandler.obtainMessage(200, 22000, 22005, null);
                    break;

                case ACCESS_DENIED_BY_PARENTAL_CONTROL:
                    m = eventHandler.obtainMessage(200, 22000, 22006, data);
                    break;

                case AGE_RESTRICTION_UPDATED:
                    m = eventHandler.obtainMessage(200, 22000, 22007, data);
                    break;

                case INDIVIDUALIZATION_FAILED:
                    // Fatal CAS events go through the retry mode with their own code instead of
                    // being posted as a 22000 message.
                    VOPlayer.applyRetryMode(VOPlayer.this, 22102);
                    return;

                case CAS_ERROR:
                    VOPlayer.applyRetryMode(VOPlayer.this, 22101);
                    return;

                case CAS_NOT_PROVISIONED:
                    VOPlayer.applyRetryMode(VOPlayer.this, 22103);
                    return;

                case CAS_NETWORK_ERROR:
                    m = eventHandler.obtainMessage(200, 22000, 22010, data);
                    break;

                case USER_AGE_SETUP_ERROR:
                    VOPlayer.applyRetryMode(VOPlayer.this, 22104);
                    return;

                // CAS events not listed here are ignored.
                default:
                    return;
            }

            eventHandler.sendMessage(m);
        }
    }

    /**
     * VrmWidevineCasAgent
     *
     * Specific CAS agent supporting Widevine DRM
     */
    public class VrmWidevineCasAgent extends VOMediaCasAgentVRMWidevine implements ConfigurationProvider {

        private VrmWidevineCasAgent(Context context) {
            super(context);
        }

        @Override
        public LicenseUrls getConfiguration() {
            return new LicenseUrls(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl);
        }
    }

    /**
     * VodDrmCasAgent
     *
     * Specific CAS agent supporting VODRM
     */
    public class VodDrmCasAgent extends VOMediaCasAgentVRMVODRM implements ConfigurationProvider {

        private VodDrmCasAgent(Context context) {
            super(context);
        }

        @Override
        public LicenseUrls getConfiguration() {
            return new LicenseUrls(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl);
        }
    }

    /**
     * ConfigurationProvider which designates any class whose instances
     * can provide the URLs used for receiving drm licenses
     */
    public interface ConfigurationProvider {
        LicenseUrls getConfiguration();
    }

    /**
     * LicenseUrls is a data structure to hold configuration values
     */
    public class LicenseUrls {
        final String provisioningUrl;
        final String rightUrl;
        final String loginUrl;
        final String licenserUrl;

        private LicenseUrls(String provisioningUrl, String rightUrl, String loginUrl, String licenserUrl) {
            this.provisioningUrl = provisioningUrl;
            this.rightUrl = rightUrl;
            this.loginUrl = loginUrl;
            this.licenserUrl = licenserUrl;
        }
    }

    /**
     * <!-- enum EDrmType
     * VOPLAYER_ANDROID_API
     *  \brief This is the DRM type used
     *  \ingroup lbID_4
     *
     *  -->
     */
    public enum EDrmType {
        NONE,
        PLAYREADY,
        WIDEVINE,
        VODRM,
        FAIRPLAY,
        VERIMATRIX
    }

    /**
     * <!-- enum EDrmEngineType
     * VOPLAYER_ANDROID_API
     * \brief This is the DRM engine type used
     * \ingroup lbID_4
     *
     *  -->
     */
    public enum EDrmEngineType {
        DefaultEngine,
        Embedded,      ///< Embedded DRM module is used.
        MediaDrm       ///< Android MediaDrm framework is used.
    }

    public enum VOVolumeType {
        VOVolumeTypePlayer,
        VOVolumeTypeDevice
    }

    public enum VOMediaType {
        VOMediaTypeUnkwown,
        VOMediaTypeVideo,
        VOMediaTypeAudio
    }

    public enum DRMAgentVersion {
        UNKNOWN,
        VERSION_1,
        VERSION_2
    }

    public enum PlayerState {
        IDLE,
        INITIALIZED,
        PREPARING,
        PREPARED,
        PLAYING,
        BUFFERING,
        PLAYBACK_COMPLETE,
        PAUSED,
        ERROR,
        RELEASED
    }

    public enum WatermarkOption {
        WMK_SURFACE_CHECKED,
        ENABLE_WMK_FOR_CLEAR_CONTENT
    }

    public static class VOQuarterInfo {
        public int animationDuration;
        public boolean isAnimationEnable;
        public VOPlayerQuarterDisplay quarter;
    }

    public enum VOPlayerQuarterDisplay {
        FULL,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT
    }

    public enum VOPlayerSeverity {
        SEVERITY_INFO,
        SEVERITY_WARNING,
        SEVERITY_ERROR
    }

    public enum VOPlayerEnabledReports {
        REPORT_NONE,
        REPORT_CRASHES,
        REPORT_ERRORS,
        REPORT_ALL
    }

    public enum InternalState {
        CREATED,
        PREOPENING,
        OPENING,
        PREPARED,
        PLAYING,
        PAUSED,
        BUFFERING,
        STOPPED,
        RELEASING
    }

    /**
     * PersonalizationThread is an asynchronous thread that setups PlayReady DRM engine
     * when available on the device.
     *
     */
    public class PersonalizationThread extends Thread {
        private boolean cancelled = false;

        private synchronized boolean isCancelled() {
            return cancelled;
        }

        public PersonalizationThread(VOPlayer player) {
            this.player = player;
        }

        protected VOPlayer player;

        public synchronized void cancel(){  cancelled  = true; }

        @Override
        public void run() {
            if (isCancelled()) return;

            switch (VOPlayer.getDrmEngineType(VOPlayer.this)) {
                case MediaDrm:
                    switch (VOPlayer.getDrmType(VOPlayer.this)) {
                        case DRM_TYPE_PLAYREADY:
                            // Personalization runs only for PlayReady on the MediaDrm engine, and
                            // only when the feature is supported.
                            if (!VOPlayer.isFeatureSupported(VOPlayer.getPlayReadyFeature()))
                                return;
                            if (isCancelled()) return;
                            PlayReadyAgent personalizer = new PlayReadyAgent(VOPlayer.getContext(VOPlayer.this), player);
                            try {
                                // Personalization is performed only when verification fails.
                                // Cancellation is checked before each blocking step.
                                if (personalizer.verifyPersonalization() == false) {
                                    String param = "https://perso.drm-provider.example/PersoServer/Personalization";
                                    personalizer.setPersonalizationURL(param);
                                    if (isCancelled()) return;
                                    personalizer.performPersonalization();
                                }
                            } catch (VOException exception) {
                            }
                            return;
                    }
            }
        }
    }

    /**
     * MediaDrmSetupThread is an asynchronous thread that setups MediaDrm framework for each
     * audio/video track associated to current session.
     *
     * It resolves the placeholders of the license custom headers, registers the headers and
     * key ids of each track to the VOMediaDrmAgent and asks it to process them.
     *
     */
    public class MediaDrmSetupThread extends Thread {
        private boolean cancelled = false;

        private synchronized boolean isCancelled() {
            return cancelled;
        }

        /**
         * Replaces ${KEYID} by the key id and each #b64{...}#b64 block by the Base64 encoding of its content.
         *
         * @return true if at least one header was changed
         */
        private boolean applyKeyIdHeaders() {
            if (isCancelled()) return false;
            ByteBuffer headers;
            headers = VOPlayer.getDirectBuffer(VOPlayer.this);
            // The direct buffer is used when present; the temp buffer is only the fallback.
            if (headers == null) {
                headers = VOPlayer.getTempBuffer(VOPlayer.this);
            }

            if (null == headers) return false;

            // Drains the buffer: its position moves to its limit, so a second read of the same
            // buffer returns no bytes.
            byte[] bytes = new byte[headers.remaining()];
            headers.get(bytes);
            boolean changed = false;
            if (VOPlayer.getAlternateUrls(VOPlayer.this) != null) {
                for (int i = 0; i < VOPlayer.getAlternateUrls(VOPlayer.this).length; i += 1) {
                    String url = VOPlayer.getAlternateUrls(VOPlayer.this)[i];
                    if (url.contains("${KEYID}")) {
                        // Each ${KEYID} becomes the key id read from the buffer, formatted as an
                        // upper-case UUID string.
                        url = url.replace("${KEYID}", VOUtils.bytesToUUID(bytes).toString().toUpperCase());
                        changed = true;
                    }
                    int start, end = url.lastIndexOf("}#b64");
                    // Rewrites #b64{...}#b64 blocks from the last one backwards until none is
                    // left. start + 5 skips the "#b64{" marker and end + 5 keeps the "}#b64"
                    // marker inside the replaced span. The > 0 checks mean a block that starts at
                    // index 0 of the header is never encoded. Example: "a#b64{xy}#b64" becomes "a"
                    // followed by the Base64 of "xy", which is "eHk=".
                    while (end > 0 && (start = url.lastIndexOf("#b64{", end)) > 0) {
                        byte[] encoded = Base64.encode(url.substring(start + 5, end).getBytes(), Base64.NO_WRAP);
                        // String.replace swaps every occurrence of this exact block, so identical
                        // blocks elsewhere in the same header are encoded in this one pass.
                        url = url.replace(url.substring(start, end + 5), new String(encoded));
                        end = url.lastIndexOf("}#b64");
                        changed = true;
                    }
                    // changed is never reset inside the loop, so once one header changes, every
                    // later header is written back too, even if it was not modified.
                    if (changed) {
                        VOPlayer.getAlternateUrls(VOPlayer.this)[i] = url;
                    }
                }
            }

            return changed;
        }

        public synchronized void cancel(){
            cancelled  = true;
        }

        @Override
        public void run() {
            if (isCancelled()) return;

            VOBaseMediaDrmAgent mediaDrmAgent = internalGetCurrentMediaDrmAgent();

            if (isCancelled()) return;

            // Feed the DRM agent with the custom headers once their placeholders are resolved
            if (applyKeyIdHeaders()) {
                if (mediaDrmAgent != null) {
                    mediaDrmAgent.setLicenseAcquisitionCustomHeaders(VOPlayer.getAlternateUrls(VOPlayer.this));
                }
            }

            if (isCancelled()) return;

            // Register the headers and key ids of each source to the MediaDrm agent
            int count = VOPlayer.getVideoSequence(VOPlayer.this);
            for (int i = 0; i < count; i += 1) {
                if (isCancelled()) return;

                StreamKeyInfo keyInfo = new StreamKeyInfo();
                int size;
                ByteBuffer block;

                size = VOPlayer.getAudioHeaderSize(VOPlayer.this, i);
                // Each header or key id read is capped at MAX_BUFFER_LEN bytes. A size of zero or
                // less skips that part, so the StreamKeyInfo is left without it.
                if (StreamKeyInfo.MAX_BUFFER_LEN < size) {
                    size = StreamKeyInfo.MAX_BUFFER_LEN;
                }
                if (size > 0) {
                    block = ByteBuffer.allocateDirect(size);
                    if (block != null) {
                        VOPlayer.getAudioHeader(VOPlayer.this, block, size, i);
                        keyInfo.setAudioHeader(block);
                    }
                }

                size = VOPlayer.getVideoHeaderSize(VOPlayer.this, i);
                if (StreamKeyInfo.MAX_BUFFER_LEN < size) {
                    size = StreamKeyInfo.MAX_BUFFER_LEN;
                }
                if (size > 0) {
                    block = ByteBuffer.allocateDirect(size);
                    if (block != null) {
                        VOPlayer.getVideoHeader(VOPlayer.this, block, size, i);
                        keyInfo.setVideoHeader(block);
                    }
                }

                size = VOPlayer.getAudioKidSize(VOPlayer.this, i);
                if (StreamKeyInfo.MAX_BUFFER_LEN < size) {
                    size = StreamKeyInfo.MAX_BUFFER_LEN;
                }
                if (size > 0) {
                    block = ByteBuffer.allocateDirect(size);
                    if (block != null) {
                        VOPlayer.getAudioKid(VOPlayer.this, block, size, i);
                        keyInfo.setAudioKID(block);
                    }
                }

                size = VOPlayer.getVideoKidSize(VOPlayer.this, i);
                if (StreamKeyInfo.MAX_BUFFER_LEN < size) {
                    size = StreamKeyInfo.MAX_BUFFER_LEN;
                }
                if (size > 0) {
                    block = ByteBuffer.allocateDirect(size);
                    if (block != null) {
                        VOPlayer.getVideoKid(VOPlayer.this, block, size, i);
                        keyInfo.setVideoKID(block);
                    }
                }

                if (isCancelled()) return;

                // mediaDrmAgent is only checked for null after this loop, so a null agent with at
                // least one source throws here.
                mediaDrmAgent.addSource(keyInfo);
            }

            if (mediaDrmAgent != null) {
                // Remote configuration is set as soon as the agent reports a rights operation
                // other than UNKNOWN.
                VOPlayer.setRemoteConfigured(VOPlayer.this, mediaDrmAgent.getRightsOperation() != VOBaseMediaDrmAgent.RightsOperation.UNKNOWN);
                mediaDrmAgent.setDrmEventListener(VOPlayer.getMediaDrmListener(VOPlayer.this));

                // Ask for processing the current keys in source
                try {
                    if (isCancelled()) return;

                    // A VOException raised while processing the sources is swallowed, so the
                    // thread ends without reporting it.
                    mediaDrmAgent.processSources();
                } catch (VOException exception) {

                }
            }
        }
    }

    /**
     * Listener for handling DRM events related to MediaDrm
     */
    public class MediaDrmEventListener implements VOBaseMediaDrmAgent.OnMediaDrmAgentListener
    {
        private boolean mediaCryptoPending = false;

        private MediaDrmEventListener() {}

        public synchronized boolean isMediaCryptoPending()
        {
            return mediaCryptoPending;
        }

        @Override
        public synchronized void onDrmEvent(int type, Object mesg)
        {
            // Default error code. Only cases that break out of the switch send an error message,
            // and cases 3 and 8 send it only while the player is not released.
            int error = 3002;

            switch (type) {
                // Case 0 reads the license info. If crypto setup was pending, it installs the
                // video and audio MediaCrypto and flushes the player so they take effect. On a
                // released player it sends 3002 instead. Both paths end by notifying that the
                // license was acquired.
                case 0:
                    if (!VOPlayer.isReleased(VOPlayer.this)) {
                        try {
                            VOPlayer.setLicenseInfo(VOPlayer.this, VOPlayer.getSystemInfoString(VOPlayer.this));
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                        if (isMediaCryptoPending()) {
                            // The pending flag is cleared before the crypto is installed, so a
                            // repeated case-0 event does not flush the player a second time.
                            setMediaCryptoPending(false);
                            VOBaseMediaDrmAgent mediaDrmAgent = internalGetCurrentMediaDrmAgent();
                            if (mediaDrmAgent != null) {
                                VOPlayer.setVideoMediaCrypto(VOPlayer.this, mediaDrmAgent.getMediaCrypto(VOMediaDrmAgent.EContentType.VIDEO));
                                VOPlayer.setAudioMediaCrypto(VOPlayer.this, mediaDrmAgent.getMediaCrypto(VOMediaDrmAgent.EContentType.AUDIO));
                                VOPlayer.flushPlayer(VOPlayer.this);
                            }
                        }
                    } else {
                        Message m = eventHandler.obtainMessage(200, 3000, 3002, null);
                        eventHandler.sendMessage(m);
                    }
                    VOPlayer.notifyLicenseAcquired(VOPlayer.this);
                    return;
                case 1:
                    // These DRM mode updates apply only while MediaCrypto is still pending;
                    // otherwise the event is dropped.
                    if (isMediaCryptoPending()) {
                        VOPlayer.updateDrmMode(VOPlayer.this, 3102);
                    }
                    return;
                case 2:
                    error = 3001;
                    break;
                case 3:
                    if (VOPlayer.isReleased(VOPlayer.this)) {
                        return;
                    }
                    break;
                case 4:
                    if (isMediaCryptoPending()) {
                        VOPlayer.updateDrmMode(VOPlayer.this, 3109);
                    }
                    return;
                case 5:
                    if (isMediaCryptoPending()) {
                        VOPlayer.updateDrmMode(VOPlayer.this, 3105);
                    }
                    return;
                case 6:
                    error = 3007;
                    break;
                case 7:
                    error = 3008;
                    break;
                case 8:
                    if (VOPlayer.isReleased(VOPlayer.this)) {
                        return;
                    }
                    error = 3009;
                    break;
                case 9:
                    error = 3010;
                    break;
                case 16:
                    if (isMediaCryptoPending()) {
                        VOPlayer.updateDrmMode(VOPlayer.this, 3113);
                    }
                    return;
                case 17:
                    if (isMediaCryptoPending()) {
                        VOPlayer.updateDrmMode(VOPlayer.this, 3114);
                    }
                    return;
                case 18:
                    if (mesg != null) {
                        // The message is cast to long, so a non-null value of any other type
                        // throws ClassCastException.
                        VOPlayer.setLastDrmTime(VOPlayer.this, (long) mesg);
                    }
                    return;
                case 19:
                    if (isMediaCryptoPending()) {
                        VOPlayer.updateDrmMode(VOPlayer.this, 3103);
                    }
                    return;
                default:
                    return;
            }
            Message m = eventHandler.obtainMessage(200, 3000, error, null);
            eventHandler.sendMessage(m);
        }

        public synchronized void setMediaCryptoPending(boolean pending)
        {
            mediaCryptoPending = pending;
        }
    }

    /**
     * NetworkInfoThread
     *
     * Helper class which gathers device memory and Wi-Fi information
     * and passes it to the player, in asynchronous manner
     */
    public class NetworkInfoThread extends Thread {
        /**
         * Unlike the other threads, this flag is neither synchronized nor volatile, so another
         * thread's cancel() may not be seen here.
         */
        boolean cancelled = false;

        private NetworkInfoThread() {}

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            ActivityManager am;
            WifiInfo wi;
            DhcpInfo di;
            int level;
            String bssid;
            int speed;
            int frequency;
            int gateway = 0;

            am = (ActivityManager) VOPlayer.getContext(VOPlayer.this).getSystemService(Context.ACTIVITY_SERVICE);
            if (null != am) {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(memoryInfo);
                if (!this.cancelled) {
                    try {
                        // Bytes are converted to MiB. Example: 4294967296 total bytes gives 4096.
                        VOPlayer.setMemoryInfo(VOPlayer.this, (int) (memoryInfo.totalMem / (1024 * 1024)),
                                (int) (memoryInfo.availMem / (1024 * 1024)));
                    } catch (Exception ignored) {
                    }
                }

            }

            WifiManager wm = (WifiManager) VOPlayer.getContext(VOPlayer.this).getSystemService(Context.WIFI_SERVICE);
            if (wm == null) {
                return;
            }
            wi = wm.getConnectionInfo();
            di = wm.getDhcpInfo();
            // Link details are reported only once the supplicant has finished associating;
            // otherwise only memory info and the completion callback happen.
            if (null != wi && wi.getSupplicantState() == SupplicantState.COMPLETED) {
                level = wi.getRssi();
                bssid = wi.getBSSID();
                speed = wi.getLinkSpeed();

                frequency = wi.getFrequency();
                if (null != di) {
                    String gatewayString = String.format("%d.%d.%d.%d",
                            (di.gateway & 0xff), (di.gateway >> 8 & 0xff), (di.gateway >> 16 & 0xff),
                            (di.gateway >> 24 & 0xff));
                    gateway = VOPlayer.parseGatewayAddress(VOPlayer.this, gatewayString);
                }

                if (!this.cancelled) {
                    try {
                        // 02:00:00:00:00:00 is reported when the real BSSID is not available
                        VOPlayer.setWifiInfo(VOPlayer.this, level, (bssid != null && !bssid.equals("02:00:00:00:00:00")) ? bssid : null,
                                speed, frequency, gateway);
                    } catch (Exception ex) {

                    }
                }
            }
            // The completion callback fires even when Wi-Fi info was skipped, but never after
            // cancel.
            if (!this.cancelled) {
                VOPlayer.onNetworkInfoCollected(VOPlayer.this);
            }
        }
    }

    /**
     * Notifies the handler when the player can be opened, else brings a pre-opening player back to created
     */
    public class PreOpenThread extends Thread {
        private PreOpenThread() {}

        @Override
        public void run() {
            // When the handler is null, the code falls through and a PREOPENING player is returned
            // to CREATED as if opening were refused.
            if (VOPlayer.canOpen(VOPlayer.this)) {
                Handler handler = eventHandler;
                if (handler != null) {
                    Message m = handler.obtainMessage(11002);
                    eventHandler.sendMessage(m);
                    return;
                }
            }
            // The state is reset only if it is still PREOPENING, so a state changed meanwhile by
            // another path is left alone.
            if (InternalState.PREOPENING == VOPlayer.getInternalState(VOPlayer.this)) {
                VOPlayer.setInternalState(VOPlayer.this, InternalState.CREATED);
            }
        }
    }
}
