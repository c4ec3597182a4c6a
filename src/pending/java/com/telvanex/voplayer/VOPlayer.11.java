package com.telvanex.voplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaCrypto;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import androidx.lifecycle.Lifecycle;
import ai.ixvozo.account.fragment.access.StringBuilderFactory;
import com.telvanex.common.VOSSLManager;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOWidevineAgent;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.mediacas.VOMediaCasAgent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.Inet4Address;
import java.nio.ByteBuffer;
import java.util.HashMap;
import strings.StringUtils;
import text.ConcatUtils;

public class VOPlayer implements PlayerApi {
    private static int activeInstanceCount;
    private static boolean sdkVersionUpdateChecked = false;
    private static int featureLevelB = 2;
    private static int featureLevelA = 3;
    private static int drmDeviceUniqueIdLevel = 5;
    private String dataSourceUrl;
    private boolean screenOnWhilePlaying;
    private boolean stayAwake;
    private int screenHeightOverride = -1;
    private int currentState = -1;
    private boolean prepared = false;
    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView secondarySurfaceView = null;
    private boolean autoPlay2 = true;
    private boolean muted = false;
    private FrameCallback frameCallback = null;
    private long bufferedPosition = 0L;
    private PowerManager.WakeLock wakeLock = null;
    private float playbackSpeed2 = 1.0F;
    private VOSystemInfo systemInfo = null;
    private boolean fullScreenSignaled = false;
    private int currentVideoTrack = -1;
    private boolean fullscreen = false;
    private boolean audioEnabled = true;
    private VOTunerHandler tunerHandler = null;
    private VOTunerHandler secondaryTunerHandler = null;
    private VOPlayer delegate = null;
    protected boolean bufferingActive = false;
    private playbackListContent currentPlaybackContent = null;
    private int typicalBitrate = -1;
    private int maximumBitrate = -1;
    private int minimumBitrate = -1;
    private PreferredVideoCodecType preferredVideoCodec = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
    private PreferredAudioCodecType preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;
    private NetworkConstraint networkConstraint = NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;
    private String pendingUrl = null;
    private boolean displayDirty = false;
    private int overlayY = -1;
    private boolean disableProguardCheck = false;
    private Context context = null;
    private LifecycleState playerState = LifecycleState.CREATED;
    private PrepareThread overlayStatus = null;
    private VOPlaybackSessionReport sessionReport = null;
    private PlayerHandler drmCallback = null;
    private boolean shouldRetry = false;
    private VOSubtitleFile[] subtitleFiles = null;
    private boolean isSubtitleVisible = true;
    private VOFingerprintData fingerprintData = null;
    private String sessionId = null;
    private long bufferStartTime = 0L;
    private int errorCount = 0;
    private boolean maxPlayableHeightDisabled = false;
    private boolean demoLicense = false;
    private boolean rethrowErrors = false;
    private long lastProgressTime = 0L;
    private NetworkInfoThread preparingTask = null;
    private String cachedSourceUrl;
    private final Object pendingLock;
    private final Object waitLock;
    private boolean waitingForStop;
    private boolean releasing;
    private MediaCrypto mediaCrypto;
    private MediaCrypto secureMediaCrypto;
    private String drmServerUrl;
    private String[] drmCertificatePaths;
    private String[] httpHeaders;
    private DrmAgent.EDrmType drmType;
    private EDrmEngineType drmEngineType;
    private com.telvanex.drm.impl.PlayReadyAgent playReadyAgent;
    private com.telvanex.drm.impl.VoDrmAgent voDrmAgent;
    private com.telvanex.drm.impl.WidevineAgent widevineAgent;
    private VerimatrixAgent verimatrixAgent;
    private boolean drmStateFlag;
    private boolean pendingSettingsRestore;
    private int audioStreamType;
    private boolean looping;
    private String customConfiguration;
    private boolean eventPlaylistEnabled;
    private String proxyHost;
    private int proxyPort;
    private int proxyTypeOrdinal;
    private String proxyUsername;
    private String proxyPassword;
    private String cookie;
    private String adCookie;
    private String userAgent;
    private String adHttpCustomHeader;
    private String adUserAgent;
    private String drmCustomData;
    private String drmConfigUrl;
    private VOMediaCasAgent mediaCasAgent;
    private VOSmartLibManager smartLibManager;
    private Lifecycle lifecycle;
    private boolean audioVideoPathway;
    private int instanceIndex;
    private String logTag;
    protected EventListener eventHandler;
    private WeakReference weakContext;

    public enum ProxyType {
        PROXY_TYPE_NONE,
        PROXY_TYPE_HTTP,
        PROXY_TYPE_SOCKS_V4,
        PROXY_TYPE_SOCKS_V5,
        PROXY_TYPE_HTTPS
    }

    public enum EUniqueIdentifierType {
        VOPLAYER_ID,
        LEGACY_CSP_ID,
        LEGACY_QUICKPLAYER_ID,
        DEFAULT_ID,
        VOPLAYER_EXTENDED_ID,
        VOPLAYER_LONG_ID
    }

    public interface ConfigurationProvider {

        LicenseUrls getConfiguration();
    }

    public class LicenseUrls {
        final String clientId;
        final String host;
        final String port;
        final String protocol;

        private LicenseUrls(String clientId, String host, String port, String protocol) {
            this.clientId = clientId;
            this.host = host;
            this.port = port;
            this.protocol = protocol;
        }
    }

    public enum EDrmEngineType {
        DefaultEngine,
        Embedded,
        MediaDrm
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

    public enum LifecycleState {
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

    private int computeDisplayHeight(Context ctx) {
        int defaultDisplayHeightLevel = this.screenHeightOverride;
        // Returns the override unchanged when the feature level check passes or the height cap is
        // disabled; the override defaults to -1.
        if (true == Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(featureLevelB) || true == this.maxPlayableHeightDisabled)
            return defaultDisplayHeightLevel;
        VOSystemInfo systemInfo = VOSystemInfoRetriever.getSystemInfo(ctx);
        int systemHeight = systemInfo.screenHeight;
        // Screens shorter than 720 pixels are reported as 640; for example, a 600 pixel screen
        // yields 640, and a 1080 pixel screen yields 1080.
        if (720 > systemInfo.screenHeight)
            systemHeight = 640;
        return systemHeight;
    }

    private int measurePingLatency(String pingUrl) {
        if (pingUrl == null) {
            return 0;
        }
        int pingStartTime;
        int pingEndTime;
        try {
            Runtime runtime = Runtime.getRuntime();
            // The cast to int happens before the modulo, so the truncated millisecond value can be
            // negative; the result is a rough delay for a single ping, not an exact measure.
            pingStartTime = (int) System.currentTimeMillis() % 100000;
            runtime.exec(new String[]{"/system/bin/ping", "-c", "1", pingUrl}).waitFor();
            int now = (int) System.currentTimeMillis() % 100000;
            // the millisecond counter wraps every 100000 ms
            pingEndTime = now <= pingStartTime ? now + 100000 : now;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        // Returns 0 when the URL is null or the ping cannot run, so callers cannot tell a failure
        // from a zero delay.
        return pingEndTime - pingStartTime;
    }

    private void ensureFragmentWorkerActive() {
        VOSystemInfoRetriever.refreshSystemInfo(false);
        String sdkVersionTag = getSdkVersionTag(this.context);
        if (true == VOFragmentationManager.isFragmentationReportRequired(this.context, sdkVersionTag)) {
            VOFragmentationManager.sendFragmentationReport(this.context, sdkVersionTag);
        }
    }

    public static String getSdkVersionTag(Context context) {
        String sdkVersion = retrieveSdkInternalVersion(context);
        boolean isRelease = false;
        if (sdkVersion.contains("VOPlayer-")) {
            isRelease = true;
        }
        if (isRelease) {
            // Keeps the text after the "VOPlayer-" marker, then turns dots into underscores; for
            // example, "VOPlayer-4.2.1" becomes "4_2_1".
            String[] version = sdkVersion.split("VOPlayer-");
            sdkVersion = version[1];
        }
        return sdkVersion.replace(".", "_");
    }

    // Reports whether secure decoders are needed, then wakes up threads waiting on waitLock.
    private void checkSecureDecoderRequirements() {
        // The flag stays true while the secure decoder query runs, so other code can tell the
        // crypto objects are in use; waiters on waitLock are woken only after it is cleared.
        this.waitingForStop = true;
        MediaCrypto videoCrypto = this.mediaCrypto;
        // A missing MediaCrypto counts as not needing a secure decoder, so clear content passes
        // false.
        boolean secureVideo = videoCrypto != null ? videoCrypto.requiresSecureDecoderComponent("video/avc") : false;
        MediaCrypto audioCrypto = this.secureMediaCrypto;
        boolean secureAudio = audioCrypto != null ? audioCrypto.requiresSecureDecoderComponent("audio/mp4a-latm") : false;
        QkVGQjU2QzZBMkE2NDgyRTgwQUYxRjEzOUQ5OTAxNDg(this.mediaCrypto, this.secureMediaCrypto, secureVideo, secureAudio);
        this.waitingForStop = false;
        synchronized (this.waitLock) {
            this.waitLock.notifyAll();
        }
    }

    public static String getUniqueIdentifier(Context context, EUniqueIdentifierType type) throws VOException {
        String deviceID;
        try {
            loadLibraries(context);
            deviceID = DrmAgent.getDeviceID(context, type);
        } catch (UnsatisfiedLinkError e) {
            throw new VOException(VOStatusCode.ERROR_NOT_INITIALIZED, e.getMessage());
        }
        // The native libraries are released only on success; if loading fails, the exception is
        // thrown before this line runs.
        com.telvanex.voplayer.NativeLibraryLoader.release(context);
        return deviceID;
    }

    private void applyDrmEngine() {
        int engine = resolveDrmEngine(this.drmType);
        Q0U5NzJGRUEwMkQ4NDczNTlGNTVGOEYzMDZFRTkwRkYK(this.drmType.ordinal(), engine);
    }

    // Copies the bundled PlayReady provisioning file when local personalization is requested.
    private void applyWidevineSessionSecurity() {
        DrmAgent agent = this.playReadyAgent;
        String personalizationServerUrl = null;
        // Only the local personalization marker URL leads to a copy; any other server URL, or a
        // missing agent or context, skips it.
        if (agent != null && this.context != null && agent.getPersonalizationServerUrl() != null && this.playReadyAgent.getPersonalizationServerUrl().contains("debug://localpersonalization")) {
            personalizationServerUrl = this.context.getFilesDir() + "/provisioning.dat";
            // An existing provisioning file is never overwritten, so the copy happens at most once
            // per install.
            if (new File(personalizationServerUrl).exists()) {
                personalizationServerUrl = null;
            }
        }
        if (personalizationServerUrl != null) {
            AssetManager assets = this.context.getAssets();
            if (assets != null) {
                try {
                    InputStream licenseStream = assets.open("PlayReady/provisioning.dat");
                    File privateDataDir = new File(personalizationServerUrl);
                    // The parent is the app files directory, so mkdir normally does nothing; it is
                    // there in case the directory is missing.
                    privateDataDir.getParentFile().mkdir();
                    OutputStream outputStream = new FileOutputStream(privateDataDir);
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = licenseStream.read(buffer);
                        // A read of 0 or -1 ends the copy.
                        if (read <= 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    // The streams are closed only on success; if an IOException is thrown, both
                    // stay open and a partly written file may remain, which later stops the copy
                    // from running again.
                    outputStream.close();
                    licenseStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private void refreshVideoView() {
        if (QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY()) {
            VOSurfaceView surfaceView = this.surfaceView;
            if (surfaceView != null) {
                surfaceView.refresh();
            } else {
                VOTIFVideoOverlayView overlayView = this.overlayView;
                if (overlayView != null) {
                    overlayView.refresh();
                }
            }
        }
    }

    private void updateNetworkInfo() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo cellularNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo ethernetNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
            String networkType = null;
            String ssid = null;
            String localIp = null;
            for (Network network : connectivityManager.getAllNetworks()) {
                // When a device has several IPv4 addresses, the last one found across all networks
                // wins, and it keeps the prefix length from LinkAddress.toString().
                for (LinkAddress linkAddress : connectivityManager.getLinkProperties(network).getLinkAddresses()) {
                    if (linkAddress.getAddress() instanceof Inet4Address) {
                        localIp = linkAddress.toString();
                    }
                }
            }
            // Ethernet is checked first, then Wi-Fi, then cellular, so a device connected to
            // several networks reports only the first one found.
            if (ethernetNetworkInfo != null && ethernetNetworkInfo.isAvailable() && ethernetNetworkInfo.isConnected()) {
                networkType = "ETHERNET";
            } else if (wifiNetworkInfo != null && wifiNetworkInfo.isAvailable() && wifiNetworkInfo.isConnected()) {
                for (NetworkInfo info : connectivityManager.getAllNetworkInfo()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        WifiManager wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        if (wifiManager != null) {
                            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                            wifiManager.getDhcpInfo();
                            if (info.getState() == NetworkInfo.State.CONNECTED) {
                                ssid = wifiInfo.getSSID();
                            }
                        }
                    }
                }
                networkType = "WIFI";
            } else if (cellularNetworkInfo != null && cellularNetworkInfo.isAvailable() && cellularNetworkInfo.isConnected()) {
                networkType = "CELLULAR";
            }
            // Nothing is reported before the watchdog has run once, which is when lastProgressTime
            // is still 0, or while the player is being released.
            if (networkType != null && 0L != this.lastProgressTime && LifecycleState.RELEASING != this.playerState) {
                NDc2RTQxOEFCQTFDNDY0QjlFNUE2MzkyMzRBRjBERDkK(networkType, ssid, localIp, telephonyManager.getNetworkOperatorName());
            }
        } catch (Exception e) {
            // Errors are swallowed unless rethrowErrors is set.
            if (this.rethrowErrors) {
                throw e;
            }
        }
    }

    /**
     * Synchronized so that concurrent cancels cannot interrupt a thread twice or clear a new one.
     */
    private synchronized void cancelWatchdog() {
        NetworkInfoThread task = this.preparingTask;
        if (task != null) {
            task.cancel();
            this.preparingTask.interrupt();
            this.preparingTask = null;
        }
    }

    // Restarts the network info thread at most once every 10 seconds.
    private void startWatchdog() {
        // lastProgressTime holds the earliest time of the next restart; calls made within 10
        // seconds of the previous restart do nothing.
        if (System.currentTimeMillis() >= this.lastProgressTime && LifecycleState.RELEASING != this.playerState) {
            this.lastProgressTime = System.currentTimeMillis() + 10000L;
            // Cancels and interrupts any running thread first, so at most one network info thread
            // is kept.
            this.cancelWatchdog();
            (this.preparingTask = new NetworkInfoThread()).start();
        }
    }

    private boolean isDelegated() {
        VOPlayer player = this.delegate;
        // True only when this player is buffering and the delegate is not.
        return player != null && this.bufferingActive && !player.bufferingActive;
    }

    private ByteBuffer readKeyBuffer() {
        ByteBuffer buffer = ByteBuffer.allocateDirect(16);
        if (buffer != null) {
            MzhGMzI0MjQ2NDZBNDdGMzgwQzM4QUE5NDYwMERCRTE(buffer);
        }
        return buffer;
    }

    private String getWifiInfoString() {
        WifiManager wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            updateNetworkInfo();
            if (connectionInfo != null) {
                StringBuilder builder;
                if (!"<unknown ssid>".equals(connectionInfo.getSSID())) {
                    builder = new StringBuilder("\nWIFI: SSID:");
                    builder.append(connectionInfo.getSSID());
                    builder.append(" RSSI:");
                } else {
                    builder = new StringBuilder("\nWIFI: RSSI:");
                }
                return builder.append(connectionInfo.getRssi()).append("(dbm) LinkSpeed:")
                        .append(connectionInfo.getLinkSpeed()).append("Mbps").toString();
            }
        }
        return null;
    }

    private ByteBuffer readDataBuffer() {
        int size = MDA5MkY4RjY0MjlBNEREMzlFM0Y2QTk3Qjg1NEFCNTQSize();
        // A size of zero or less means there is no data, so the method returns null instead of
        // allocating an empty buffer.
        if (size <= 0) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(size);
        if (buffer != null) {
            MDA5MkY4RjY0MjlBNEREMzlFM0Y2QTk3Qjg1NEFCNTQ(buffer, size);
        }
        return buffer;
    }

    private static boolean isSdkVersionChanged(Context ctx) {
        // An empty stored version never matches the current tag, so the first run counts as a
        // version change.
        String lastSdkVersion = ctx.getSharedPreferences("VOPlayerBenchmarkPrefs", 0).getString("lastSDKVersion", "");
        // prepareBenchmark runs before the comparison, whatever the result.
        prepareBenchmark(ctx);
        return !lastSdkVersion.equals(getSdkVersionTag(ctx));
    }

    private String getDrmInfoString() throws VOException {
        String drmVersion = "";
        try {
            // Any failure leaves drmVersion empty; the chosen version string is lowercased.
            drmVersion = (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(drmDeviceUniqueIdLevel) ? retrieveSdkInternalVersion(this.context)
                    : DrmAgent.getDrmVersion(this.context)).toLowerCase();
        } catch (Exception e) {
        }
        switch (this.drmType) {
            case DRM_TYPE_PLAYREADY: {
                EDrmEngineType type = EDrmEngineType.MediaDrm;
                String securityLevel;
                // The engine type is always MediaDrm here, so only MediaDrm sessions get device
                // and session levels; every other engine reports the embedded level.
                if (type == this.drmEngineType) {
                    String securityLevelString = getPlayReadyAgent(type).getSecurityLevelString();
                    securityLevel = ConcatUtils.join("Device:", getPlayReadyAgent(type).getMaxSecurityLevelString(), ",Session:", securityLevelString);
                } else {
                    securityLevel = "Embedded:" + getEmbeddedSecurityLevel(drmVersion);
                }
                return StringUtils.concat("\nDRM: PlayReady -> Security level : ", securityLevel);
            }
            case DRM_TYPE_UNKNOWN:
                return "\nDRM: Clear content";
            case DRM_TYPE_WIDEVINE: {
                String securityLevelString = getAgentWidevine().getSecurityLevelString();
                return ConcatUtils.join("\nDRM: Widevine -> Security level, Device:",
                        getAgentWidevine().getMaxSecurityLevelString(), ",Session:", securityLevelString);
            }
            case DRM_TYPE_VODRM: {
                // Both ratings stay -1 when the agent throws, and the report is still produced.
                Integer contentMaturityRating = -1;
                Integer sessionMaturityRating = -1;
                String securityLevelString = getAgentVodrm().getSecurityLevelString();
                String maxSecurityLevelString = getAgentVodrm().getMaxSecurityLevelString();
                try {
                    contentMaturityRating = getAgentVodrm().getContentMaturityRatingThreshold();
                    sessionMaturityRating = getAgentVodrm().getMaturityRatingThreshold();
                } catch (VOException e) {
                }
                return StringBuilderFactory.create("\nDRM: voDrm -> Security level, Device:",
                        maxSecurityLevelString, ",Session:", securityLevelString, ",sessionMR:").append(sessionMaturityRating)
                        .append(",contentMR:").append(contentMaturityRating).toString();
            }
            case DRM_TYPE_VERIMATRIX:
                return "\nDRM: Verimatrix -> Security level : Software";
            default:
                return "\nDRM: Unknown";
        }
    }

    public VOWidevineAgent initWidevineAgent() {
        if (this.widevineAgent == null) {
            // The agent is created once and reused; later calls only set the DRM type back to
            // Widevine.
            com.telvanex.drm.impl.WidevineAgent agent = this.widevineAgent = new com.telvanex.drm.impl.WidevineAgent(this.context, this);
            this.drmEngineType = EDrmEngineType.MediaDrm;
            agent.setUserAgent(this.userAgent);
        }
        this.drmType = DrmAgent.EDrmType.DRM_TYPE_WIDEVINE;
        return this.widevineAgent;
    }

    public void prepareAsyncInternal() {
        HashMap<String, String> map = new HashMap<>();
        try {
            map.put("p1", this.dataSourceUrl);
            map.put("p2", this.drmType.toString());
            map.put("p3", this.drmServerUrl);
            map.put("p4", this.drmCustomData);
        } catch (Exception e) {
            map.put("px", "error to retreive them...");
        }
        VOCrashReporter.logEvent(this.logTag, "java7", map);
        sendEvent("java7");
        PlayerState state = getState();
        // Prepare acts only from IDLE or INITIALIZED; calls in any other state return after the
        // logging event has been sent.
        if (PlayerState.INITIALIZED != state && PlayerState.IDLE != state) {
            return;
        }
        // The redirect runs before the null check, so it sees the URL as set and may change it
        // before validation.
        redirectStreamPlaybackIfRequired(this.dataSourceUrl);
        if (this.dataSourceUrl == null) {
            throw new IllegalStateException("Exception 30003");
        }
        // Without a lifecycle owner or an audio/video pathway, and when the view check passes, an
        // overlay view must exist.
        if (this.lifecycle == null && !this.audioVideoPathway && QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY() && this.overlayView == null) {
            throw new IllegalStateException("Exception 30005");
        }
        if (!this.disableProguardCheck && !checkProguardMapping(Boolean.valueOf(QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY()
                && Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(featureLevelA)))) {
            throw new IllegalStateException("Proguard mapping failed!");
        }
        String sdkVersion = retrieveSdkInternalVersion(this.context);
        if (sdkVersion != null && sdkVersion.contains("demo_")) {
            this.demoLicense = true;
            VOSurfaceView surfaceView = this.surfaceView;
            if (surfaceView != null) {
                surfaceView.setDemoMode(true);
            }
        }
        int dolbySupportCode = VOUtils.getDolbySupportCode(this.systemInfo);
        RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk("DolbyAudio", new Integer(dolbySupportCode));
        if (VOSSLManager.VOSSLVersion.VO_SSL_VERSION_DEFAULT != VOSSLManager.getMinSSLVersion()) {
            TZDNzlBNzA3NzlGNUJEOUY2Tg5NDZEMMDANkNBNEJEO(VOSSLManager.getMinSSLVersion().ordinal());
        }
        // activeInstanceCount is raised once per player, even if prepare is called more than once.
        if (!this.prepared) {
            activeInstanceCount++;
            this.prepared = true;
        }
        // Re-applies the settings kept while the native player was not available.
        if (true == this.pendingSettingsRestore) {
            try {
                restoreDataSource(this.dataSourceUrl);
            } catch (IOException e) {
            }
            setVideoView(this.surfaceView);
            setScreenOnWhilePlaying(this.screenOnWhilePlaying);
            setAudioStreamType(this.audioStreamType);
            setLooping(this.looping);
            setHttpStreamingEventPlaylistEnabled(this.eventPlaylistEnabled);
            setHttpStreamingTypicalBitrate(this.typicalBitrate);
            setHttpStreamingMinimumBitrate(this.minimumBitrate);
            setHttpStreamingMaximumBitrate(this.maximumBitrate);
            setHttpStreamingPreferredVideoCodecType(this.preferredVideoCodec);
            setHttpStreamingPreferredAudioCodecType(this.preferredAudioCodec);
            applySubtitleVisibility(this.isSubtitleVisible);
            // proxyTypeOrdinal must be a valid ProxyType index, or this line throws.
            setProxyParameters(this.proxyHost, this.proxyPort, ProxyType.values()[this.proxyTypeOrdinal], this.proxyUsername, this.proxyPassword);
            setCookie(this.cookie);
            setAdCookie(this.adCookie);
            setUserAgent(this.userAgent);
            setAdUserAgent(this.adUserAgent);
            setAdHttpCustomHeader(this.adHttpCustomHeader);
            setCachedSourceUrl(this.cachedSourceUrl);
            setCustomConfiguration(this.customConfiguration);
            // The DRM type is restored before the DRM URLs, certificates, headers and custom data
            // that are applied with it.
            setDrmType(this.drmType, this.drmEngineType);
            setDrmConfigUrl(this.drmConfigUrl);
            setDrmServerUrl(this.drmServerUrl);
            setDrmCertificatePaths(this.drmCertificatePaths);
            setHttpHeaders(this.httpHeaders);
            setDrmCustomData(this.drmCustomData);
            this.pendingSettingsRestore = false;
        }
        // Subtitle visibility is applied again whether or not settings were restored.
        applySubtitleVisibility(this.isSubtitleVisible);
        if (this.tunerHandler != null) {
            this.tunerHandler = null;
        }
        if (this.secondaryTunerHandler != null) {
            this.secondaryTunerHandler = null;
        }
        (this.tunerHandler = new VOTunerHandler("PLY", this.context, this)).setVOMediaCasAgent(this.mediaCasAgent);
        (this.secondaryTunerHandler = new VOTunerHandler("REC", this.context, this)).setVOMediaCasAgent(this.mediaCasAgent);
        // The handlers are registered with the native player before the VRM configuration and
        // SmartLib are set up.
        nativeMP_setTunerHandler(this.tunerHandler, this.secondaryTunerHandler);
        VOMediaCasAgent agent = this.mediaCasAgent;
        // Only agents that also implement ConfigurationProvider supply a license configuration.
        if (agent instanceof ConfigurationProvider) {
            LicenseUrls configuration = ((ConfigurationProvider) agent).getConfiguration();
            nativeMP_setVRMConfiguration(configuration.clientId, configuration.host, configuration.port, configuration.protocol);
        }
        if (this.smartLibManager.isEnabled()) {
            enableSmartLib(true);
        }
        if (this.eventHandler != null) {
            // The asynchronous prepare thread starts only when an event handler is set; any
            // earlier prepare thread is cancelled first, so only one runs.
            this.playerState = LifecycleState.PREOPENING;
            PrepareThread previousTask = this.overlayStatus;
            if (previousTask != null) {
                previousTask.cancel();
                this.overlayStatus = null;
            }
            (this.overlayStatus = new PrepareThread()).start();
        }
    }
}
