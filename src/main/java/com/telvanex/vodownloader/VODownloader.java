/*
 * Manages one offline media download per instance. Public calls pass through dl-prefixed wrappers
 * that go either to native methods or, when the libraries did not load, to a Java fallback object.
 * The native side reports progress by calling back into m2yugdva7tpoe4A1, which posts a Message to
 * EventHandler; EventHandler updates the running and paused flags and forwards the event to the
 * prepared, info or error listener. The expected order is: construct, set all three listeners,
 * setDataSource, asyncPrepare, then start and stop. When a network constraint is set,
 * NetworkCheckTimer pauses and resumes the download as the active network changes, and
 * WifiInfoThread feeds Wi-Fi link details to the native side.
 */
package com.telvanex.vodownloader;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.telvanex.common.VOLibraryLoader;
import com.telvanex.common.VOSSLManager;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOPlayreadyAgent;
import com.telvanex.drm.VOVerimatrixAgent;
import com.telvanex.drm.VOViaccessAgent;
import com.telvanex.drm.VOWidevineAgent;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.voplayer.VOPlaybackSessionReport;
import com.telvanex.voplayer.VOPlayer;
import com.telvanex.voplayer.VOSystemInfo;
import com.telvanex.voplayer.VOSystemInfoRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.Inet4Address;

public class VODownloader {

    /**
     * Runs on the looper chosen in initialize, so every listener callback arrives on that thread
     * rather than on the native thread that raised the event.
     */
    public class EventHandler extends Handler {
        private VODownloader owner;

        public EventHandler(VODownloader mp, Looper looper) {
            super(looper);
            this.owner = mp;
        }

        @Override
        public void handleMessage(Message msg) {
            // Events are dropped whenever the context field read by getLastUpdate is zero, for
            // example after the fallback path of dlRelease clears it, so listeners are not called
            // for a released downloader.
            if (0L == VODownloader.getLastUpdate(this.owner))
                return;

            switch (msg.what) {
                // What 0 means preparation finished, and the prepared listener is called with this
                // downloader.
                case 0:
                    if (VODownloader.getPreparedListener(VODownloader.this) != null)
                        VODownloader.getPreparedListener(VODownloader.this).onPrepared(this.owner);
                    return;
                // What 1 asks for the current connection details to be collected and pushed to the
                // native side.
                case 1:
                    VODownloader.updateNetworkState(VODownloader.this);
                    return;
                // What 100 carries an info code from the DOWNLOADER_INFO_* range in arg1 and an
                // extra value in arg2.
                case 100:
                    // A completion event (104) clears running first, so the monitor check below is
                    // skipped; for example, a progress event (103) during a download keeps running
                    // true and may start a Wi-Fi probe.
                    if (msg.arg1 == 104) {
                        VODownloader.setRunning(VODownloader.this, false);
                    }

                    // startMonitor is throttled by lastCheckTime, so frequent progress events
                    // start a new WifiInfoThread at most once every 10 seconds.
                    if (VODownloader.isRunning(VODownloader.this)) {
                        VODownloader.startMonitor(VODownloader.this);
                    }

                    // The boolean returned by onInfo is not used here.
                    if (VODownloader.getInfoListener(VODownloader.this) != null) {
                        VODownloader.getInfoListener(VODownloader.this).onInfo(this.owner, msg.arg1, msg.arg2);
                        return;
                    }
                    return;
                // What 200 carries a DOWNLOADER_ERROR_* code in arg1; any error ends both the
                // running and paused states before the error listener is told.
                case 200:
                    VODownloader.setRunning(VODownloader.this, false);
                    VODownloader.setPaused(VODownloader.this, false);

                    if (VODownloader.getErrorListener(VODownloader.this) != null) {
                        VODownloader.getErrorListener(VODownloader.this).onError(this.owner, msg.arg1, msg.arg2);
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Null after releaseResources or when no looper was found in initialize; m2yugdva7tpoe4A1 and
     * start check for null before posting.
     */
    private EventHandler eventHandler;
    // Native context, set by the native library
    private long m329t7p639082847842 = 0L;
    /**
     * The three listeners must all be set before asyncPrepare or reset, which throw
     * IllegalStateException otherwise.
     */
    private OnPreparedListener preparedListener;
    private String downloadRootPath = null;
    private String cachePath = null;
    /**
     * Passed to dlSetup together with the cache path when the instance is built.
     */
    private String mediaId = null;
    /**
     * running and paused are changed together: running after start or after the network returns,
     * paused when the timer pauses for a network constraint, and both false after stop, reset,
     * release or an error event.
     */
    private boolean running = false;
    private DrmAgent.EDrmType drmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
    /**
     * Set by getAgentVerimatrix; when present, asyncPrepare pushes its media path and path to the
     * native side.
     */
    private VerimatrixAgent verimatrixAgent = null;
    /**
     * Created lazily by getAgentPlayready and cleared by reset, so a reset downloader builds a
     * fresh agent on its next request.
     */
    private DrmAgent playreadyAgent = null;
    private OnErrorListener errorListener;
    private String tag = "VODownloader";
    private OnInfoListener infoListener;
    /**
     * Shared by all instances and used only to number the tag, giving VODownloader#0,
     * VODownloader#1 and so on.
     */
    private static int instanceCount = 0;
    /**
     * Flag index checked by isCacheFlagOff through dlFlagEnabled.
     */
    private static int flagIndex = 3;
    /**
     * Earliest wall-clock time in milliseconds at which startWifiMonitor may start another probe
     * thread; zero allows the next call immediately.
     */
    private long lastCheckTime = 0;
    /**
     * The latest Wi-Fi probe thread, cancelled and interrupted whenever a newer one replaces it or
     * the downloader is reset or released.
     */
    private WifiInfoThread wifiThread = null;
    /**
     * Written once by the static initializer; every dl-prefixed wrapper reads it to choose between
     * the native method and the fallback object.
     */
    private static boolean libraryLoaded = false;
    private final int timeoutMs = 10000;
    /**
     * Info codes 100 to 111 arrive in arg1 of a message whose what is 100, and reach
     * OnInfoListener as its second argument.
     */
    public static final int DOWNLOADER_INFO_UNKNOWN = 100;
    public static final int DOWNLOADER_INFO_NETWORK_DOWN = 101;
    public static final int DOWNLOADER_INFO_NETWORK_BACK = 102;
    public static final int DOWNLOADER_INFO_DOWNLOAD_PROGRESS = 103;
    public static final int DOWNLOADER_INFO_DOWNLOAD_COMPLETED = 104;
    public static final int DOWNLOADER_INFO_LOWSPACE = 105;
    public static final int DOWNLOADER_INFO_DOWNLOAD_SPEED = 106;
    public static final int DOWNLOADER_INFO_OFFLINE_NOT_ALLOWED = 107;

    public static final int DOWNLOADER_INFO_OFFLINE_KEYS_RENEWAL_STARTED = 108;
    public static final int DOWNLOADER_INFO_OFFLINE_KEYS_RENEWAL_COMPLETED = 109;
    public static final int DOWNLOADER_INFO_OFFLINE_KEYS_RENEWAL_INTERRUPTED = 110;

    public static final int DOWNLOADER_INFO_FRAGMENT_SKIPPED = 111;

    /**
     * Error codes arrive in arg1 of a message whose what is 200; start also posts 215 itself when
     * the network constraint is not met.
     */
    public static final int DOWNLOADER_ERROR_UNKNOWN = 200;
    public static final int DOWNLOADER_ERROR_NETWORK_BROKEN = 201;
    public static final int DOWNLOADER_ERROR_NOMORESPACE = 202;
    public static final int DOWNLOADER_ERROR_VERSION_UNSUPPORTED = 203;
    public static final int DOWNLOADER_ERROR_LIVE_UNSUPPORTED = 204;
    public static final int DOWNLOADER_ERROR_BAD_URL = 205;
    public static final int DOWNLOADER_ERROR_CACHEALLOWFLAG_NO = 206;

    public static final int DOWNLOADER_ERROR_OFFLINE_NOT_ALLOWED = 212;

    public static final int DOWNLOADER_ERROR_DOWNLOAD_NETWORK_CONSTRAINT_NOT_VERIFIED = 215;
    public static final int DOWNLOADER_ERROR_SECURITY = 216;
    public static final int DOWNLOADER_ERROR_DOWNLOAD_NETWORK_SSL_ERROR = 217;
    /**
     * Static, so the PlayReady asset extraction in resolveAssetPath runs at most once per process,
     * for all instances together.
     */
    private static boolean assetsExtracted = false;
    /**
     * Static and overwritten by each constructor that receives a non-null context, so every
     * instance uses the context of the most recent one.
     */
    private static Context appContext = null;
    /**
     * Set by copyLicenseFile once the license asset has been copied completely; stays null while
     * no copy has succeeded.
     */
    private static String licensePath = null;
    /**
     * Non-null only while start has a non-NONE network constraint to watch; stop, reset and
     * releaseResources cancel it and set it back to null.
     */
    private NetworkCheckTimer networkTimer = null;
    private boolean paused = false;

    /**
     * Used by WifiInfoThread to time one ping to the gateway; returns the elapsed milliseconds, or
     * 0 on a null address or a failure.
     */
    public static int ping(VODownloader vodow, String ipAddr) {
        return vodow.measurePing(ipAddr);
    }

    static {
        // Only after the libraries load does the static native hook run; a failed load leaves
        // libraryLoaded false, and every later call takes the fallback path.
        libraryLoaded = VOLibraryLoader.loadLibraries();
        if (true == libraryLoaded) {
            RjFCMDk0NDhFNjI4NEY4MDhEMTI2MjM0Nzc4M0ZEQTY();
        }
    }

    /**
     * Constructing the downloader binds it to the native side right away through initialize, on
     * the calling thread's looper or on the main looper.
     */
    public VODownloader(Context context, String mediaId) {
        initialize(context, mediaId);
    }

    /**
     * Network types on which downloading is allowed; NONE disables the check and the per-second
     * timer.
     */
    public enum DownloadNetworkConstraint {
        NONE,
        WIFI,
        ETHERNET,
        WIFI_ETHERNET
    }

    private DownloadNetworkConstraint networkConstraint = DownloadNetworkConstraint.NONE;

    /**
     * Native code builds these objects through the constructors below, passing enum positions as
     * plain integers.
     */
    public static final class SubtitleTrackInfo {

        /**
         * The subtitle track language
         *
         */
        public String language;

        /**
         * The subtitle track name
         *
         */
        public String name;

        /**
         * The subtitle track default flag
         *
         */
        public boolean isDefault;

        /**
         * The subtitle track forced flag
         *
         */
        public boolean isForce;

        /**
         * The subtitle track downloaded duration
         *
         */
        public int downloadedDuration;

        /**
         * The subtitle track AdaptationSet role
         *
         */
        public AdaptationSetRole adaptationSetRole;

        /**
         * Represents the DASH accessibility scheme.
         *
         */
        public Accessibility accessibility;



        /**
         * roleIndex is a position in AdaptationSetRole, for example 6 gives MAIN; an index outside
         * 0 to 9 throws ArrayIndexOutOfBoundsException, so the enum order has to stay in step with
         * the native values.
         */
        public SubtitleTrackInfo(String language, String name, boolean isDefault, boolean forced, int downloadedDuration, int roleIndex) {
            this.language = language;
            this.name = name;
            this.isDefault = isDefault;
            this.isForce = forced;
            this.downloadedDuration = downloadedDuration;
            adaptationSetRole = AdaptationSetRole.values()[roleIndex];
        }

        /**
         * accessibilityIndex is a position in Accessibility, for example 5 gives CAPTION; with the
         * shorter constructor, accessibility stays null.
         */
        public SubtitleTrackInfo(String language, String name, boolean isDefault, boolean forced, int downloadedDuration, int roleIndex, int accessibilityIndex) {
            this(language,name,isDefault,forced,downloadedDuration,roleIndex);
            this.accessibility = Accessibility.values()[accessibilityIndex];
        }
    }

    /**
     * Filled by native code, then adjusted by getAudioTracks, which replaces downloadedDuration
     * with the per-track value queried by name.
     */
    public static final class AudioTrackInfo {
        /**
         * The audio track language
         *
         */
        public String language;

        /**
         * The audio track name
         *
         */
        public String name;

        /**
         * The audio track default flag
         *
         */
        public boolean isDefault;

        /**
         * The audio track downloaded duration
         *
         */
        public int downloadedDuration;

        /**
         * The audio track AdaptationSet role
         *
         */
        public AdaptationSetRole adaptationSetRole;

        /**
         * Represents the DASH accessibility scheme.
         *
         */
        public Accessibility accessibility;

        /**
         * The audio track AdaptationSet ID
         *
         */
        public int adaptationSetId;

        /**
         * The audio track bandwidth.
         *
         */
        public int bandwidth;

        /**
         * roleIndex selects an AdaptationSetRole by position and throws when it is outside 0 to 9.
         */
        public AudioTrackInfo(String language, String name, boolean isDefault, int downloadedDuration, int roleIndex) {
            this.language = language;
            this.name = name;
            this.isDefault = isDefault;
            this.downloadedDuration = downloadedDuration;
            adaptationSetRole = AdaptationSetRole.values()[roleIndex];
        }

        public AudioTrackInfo(String language, String name, boolean isDefault, int downloadedDuration, int roleIndex, int accessibilityIndex) {
            this(language,name,isDefault,downloadedDuration,roleIndex);
            this.accessibility = Accessibility.values()[accessibilityIndex];
        }

        /**
         * The longer constructors chain to the shorter ones, so adaptationSetId and bandwidth stay
         * 0 when not supplied.
         */
        public AudioTrackInfo(String language, String name, boolean isDefault, int downloadedDuration, int roleIndex, int accessibilityIndex, int adaptationSetId) {
            this(language,name,isDefault,downloadedDuration,roleIndex,accessibilityIndex);
            this.adaptationSetId = adaptationSetId;
        }

        public AudioTrackInfo(String language, String name, boolean isDefault, int downloadedDuration, int roleIndex, int accessibilityIndex, int adaptationSetId, int bandwidth) {
            this(language,name,isDefault,downloadedDuration,roleIndex,accessibilityIndex,adaptationSetId);
            this.bandwidth = bandwidth;
        }
    }

    public static final class DownloadedAlternateInfo{

    }



    /**
     * Returns the native context field; EventHandler treats zero as a detached downloader and
     * ignores its messages.
     */
    public static long getLastUpdate(VODownloader vodow) {
        return vodow.m329t7p639082847842;
    }

    /**
     * Lists downloaded URLs found under the given root, without needing an instance; a null root
     * is rejected before any native call.
     */
    public static String[] getDownloadedURLs(String rootDownloadPath) {
        if (rootDownloadPath == null)
            throw new IllegalArgumentException("rootPath == null");
        return VODownloader.dlDownloadedUrls(rootDownloadPath);
    }

    /**
     * Teardown order matters: the timer is stopped and the handler dropped first, so no event is
     * delivered while the native side is being released; the Wi-Fi thread is cancelled last. The
     * only caller is finalize.
     */
    private void releaseResources() {
        if (this.networkTimer != null) {
            this.networkTimer.cancel();
            this.networkTimer = null;
        }

        // With eventHandler null, m2yugdva7tpoe4A1 discards any event the native side still sends.
        this.eventHandler = null;
        this.running = false;
        this.paused = false;
        this.preparedListener = null;
        this.errorListener = null;
        this.infoListener = null;
        dlRelease();
        this.lastCheckTime = 0;
        if (this.wifiThread != null) {
            this.wifiThread.cancel();
            this.wifiThread.interrupt();
            this.wifiThread = null;
        }
    }

    /**
     * Clears the Java flags and the native ones together, so both sides start from an idle state.
     */
    private void resetFlags() {
        this.running = false;
        this.paused = false;
        dlResetFlags();
    }

    public static EventHandler getEventHandler(VODownloader vodow) {
        return vodow.eventHandler;
    }

    /**
     * Collects the connection type, Wi-Fi SSID, IPv4 address and operator name, then sends them to
     * the native side, but only when a type was found.
     */
    private void reportNetworkState() {
        String type = null;
        String ssid = null;
        String ip = null;
        String operator = null;

        // Any exception ends collection early and is ignored; if a type was set before the
        // failure, for example WIFI before getNetworkOperatorName throws, it is still reported
        // with the later fields left null.
        try {
            ConnectivityManager connectivity = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            final NetworkInfo mWifiNetworkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            final NetworkInfo mMobileNetworkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            final NetworkInfo mEthernetNetworkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
            Network[] allMyNetworks = connectivity.getAllNetworks();
            for (Network myNetwork : allMyNetworks) {
                LinkProperties prop = connectivity.getLinkProperties(myNetwork);
                for (LinkAddress linkAddress : prop.getLinkAddresses()) {
                    if (linkAddress.getAddress() instanceof Inet4Address)
                        ip = linkAddress.toString();
                }
            }

            // Priority is Ethernet, then Wi-Fi, then cellular, so a device with both Ethernet and
            // Wi-Fi connected reports ETHERNET and no SSID.
            if ((mEthernetNetworkInfo != null) && mEthernetNetworkInfo.isAvailable() && mEthernetNetworkInfo.isConnected()) {
                type = "ETHERNET";
            } else if ((mWifiNetworkInfo != null) && mWifiNetworkInfo.isAvailable() && mWifiNetworkInfo.isConnected()) {
                // The SSID comes from a Wi-Fi entry in the CONNECTED state; with no such entry,
                // the type is still WIFI and the SSID stays null.
                NetworkInfo[] allNetworks = connectivity.getAllNetworkInfo();
                for (NetworkInfo info : allNetworks) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        WifiManager wifi = (WifiManager) appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        WifiInfo wifiInfo = wifi.getConnectionInfo();
                        wifi.getDhcpInfo();
                        if (info.getState() == NetworkInfo.State.CONNECTED) {
                            ssid = wifiInfo.getSSID();
                        }
                    }
                }
                type = "WIFI";
            } else if ((mMobileNetworkInfo != null) && mMobileNetworkInfo.isAvailable() && mMobileNetworkInfo.isConnected()) {
                type = "CELLULAR";
            }
            operator = tm.getNetworkOperatorName();
        } catch (Exception e) {
        }

        if (type != null) {
            dlSetNetworkState(type, ssid, ip, operator);
        }
    }

    /**
     * Built with Long.MAX_VALUE as its length, so it ticks every second until cancelled and
     * onFinish is never reached in practice.
     */
    public class NetworkCheckTimer extends CountDownTimer {
        public NetworkCheckTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks do nothing while the download is neither running nor paused, for example after
            // stop or an error event.
            if (!VODownloader.isRunning(VODownloader.this) && !VODownloader.isPaused(VODownloader.this))
                return;
            try {
                // If the network is allowed, a paused download is restarted and NETWORK_BACK (102)
                // is posted; a running download is left alone. If it is not allowed, a running
                // download is paused and NETWORK_DOWN (101) is posted.
                if (VODownloader.checkNetworkAllowed(VODownloader.this)) {
                    if (!VODownloader.isPaused(VODownloader.this))
                        return;

                    VODownloader.startNative(VODownloader.this);

                    VODownloader.setRunning(VODownloader.this, true);
                    VODownloader.setPaused(VODownloader.this, false);

                    if (VODownloader.getEventHandler(VODownloader.this) != null) {
                        Message msg = VODownloader.getEventHandler(VODownloader.this).obtainMessage(100, 102, 0, null);
                        VODownloader.getEventHandler(VODownloader.this).sendMessage(msg);
                        return;
                    }
                } else {
                    if (!VODownloader.isRunning(VODownloader.this)) {
                        return;
                    }
                    // The native pause happens before the flags change, so if it throws, the catch
                    // below leaves running true and the next tick tries again.
                    VODownloader.pauseInternal(VODownloader.this);

                    VODownloader.setRunning(VODownloader.this, false);
                    VODownloader.setPaused(VODownloader.this, true);

                    if (VODownloader.getEventHandler(VODownloader.this) != null) {
                        Message msg = VODownloader.getEventHandler(VODownloader.this).obtainMessage(100, 101, 0, null);
                        VODownloader.getEventHandler(VODownloader.this).sendMessage(msg);
                        return;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Applies to all downloaders at once, since the wrapper is static on both the native and the
     * fallback path.
     */
    public static void setMaximumRunningDownloadAllowed(int max) {
        dlSetMaxRunning(max);
    }

    /**
     * Configuration must be complete before this call; the prepared result arrives later as event
     * 0 through EventHandler.
     */
    public void asyncPrepare()
            throws IllegalStateException, UnsupportedOperationException {
        if ((this.preparedListener == null) || (this.infoListener == null) || (this.errorListener == null)) {
            throw new IllegalStateException("listener had not set");
        }

        // With DRM agent version 1, the PlayReady settings collected on the agent are pushed one
        // by one, and each null value is skipped. With any other version, the native PlayReady
        // session is turned off instead.
        if (VOPlayer.getDRMAgentVersion() == VOPlayer.DRMAgentVersion.VERSION_1) {
            if (this.playreadyAgent != null) {
                if (this.playreadyAgent.getLicenseAcquisitionURL() != null) {
                    applyUri(this.playreadyAgent.getLicenseAcquisitionURL());
                }
                if (this.playreadyAgent.getLicenseAcquisitionCustomData() != null) {
                    applyNetworkPath(this.playreadyAgent.getLicenseAcquisitionCustomData());
                }
                if (this.playreadyAgent.getLicenseAcquisitionURLParameters() != null) {
                    applyOption(this.playreadyAgent.getLicenseAcquisitionURLParameters());
                }
                if (this.playreadyAgent.getLicenseAcquisitionCookies() != null) {
                    // Cookies go through applyDataSource, which may turn an android_asset path
                    // into a directory of extracted files.
                    applyDataSource(this.playreadyAgent.generateCookiesHeader(this.playreadyAgent.getLicenseAcquisitionCookies()));
                }
            }
        } else {
            dlSetPlayreadySession(false);
        }

        if (this.verimatrixAgent != null) {
            applyMediaPath(this.verimatrixAgent.getMediaPath());
            applyPath(this.verimatrixAgent.getPath());
        }

        // Dolby support and the minimum SSL version are set on every prepare, so changes made
        // since construction take effect here.
        VOSystemInfo systemInfo = VOSystemInfoRetriever.getSystemInfo(appContext);
        if (systemInfo != null) {
            dlSetDolbySupport(VOUtils.getDolbySupportCode(systemInfo));
        }
        // The second argument passes false for TLS 1.3 downgrade.
        dlSetMinSslVersion(VOSSLManager.getMinSSLVersion().ordinal(), false);

        dlPrepare();
    }

    public void deleteData()
            throws IllegalStateException {
        dlDeleteData();
    }

    @Override
    public void finalize()
            throws Throwable {
        releaseResources();
        super.finalize();
    }

    /**
     * Returns null on every call, and the same is true of getAgentWidevine.
     */
    public VOViaccessAgent getAgentVOdrm()
            throws IllegalStateException {
        return null;
    }

    /**
     * Also records Verimatrix as the DRM type; the agent's paths are applied only at the next
     * asyncPrepare.
     */
    public VOVerimatrixAgent getAgentVerimatrix()
            throws IllegalStateException {
        this.verimatrixAgent = VerimatrixAgent.getInstance(appContext);
        this.drmType = DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX;
        return this.verimatrixAgent;
    }

    /**
     * Returns null unless the DRM agent version is 1; otherwise it returns the same cached agent
     * until reset clears it.
     */
    public VOPlayreadyAgent getAgentPlayready()
            throws IllegalStateException {
        if (VOPlayer.getDRMAgentVersion() == VOPlayer.DRMAgentVersion.VERSION_1) {
            if (this.playreadyAgent == null) {
                this.playreadyAgent = new DrmAgent(appContext, DrmAgent.EDrmType.DRM_TYPE_PLAYREADY, null);
            }
            return this.playreadyAgent;
        }
        return null;
    }

    public VOWidevineAgent getAgentWidevine()
            throws IllegalStateException {
        return null;
    }

    /**
     * The cast requires native code to return an AudioTrackInfo[]; any other array type throws
     * ClassCastException. The fallback returns an empty array of the right type.
     */
    public AudioTrackInfo[] getAudioTracks()
            throws IllegalStateException {
        AudioTrackInfo[] arr = (AudioTrackInfo[]) dlAudioTracks();
        if (arr != null) {
            for (int i = 0; i < arr.length; i++) {
                // The per-track value is looked up by name; a negative result, such as -1 from the
                // fallback path, is stored as 0. A track with a null or empty name makes this
                // method throw IllegalArgumentException.
                int trackBitrate = findTrackIndex(arr[i].name);
                if (trackBitrate < 0) {
                    trackBitrate = 0;
                }
                arr[i].downloadedDuration = trackBitrate;
            }
        }

        return arr;
    }

    /**
     * Negative indexes are rejected here; upper bounds are left to the native side, and the
     * fallback always returns 0.
     */
    public int getBitrateByIndex(int index)
            throws IllegalStateException, IllegalArgumentException {
        if (index < 0) {
            throw new IllegalArgumentException("index < 0");
        }
        return dlBitrateByIndex(index);
    }

    public int getCurrentBitrate() {
        return dlCurrentBitrate();
    }

    /**
     * On the fallback path this returns the fallback object's downloaded percentage.
     */
    public int getDownloadedDuration()
            throws IllegalStateException {
        return dlDownloadedDuration();
    }

    /**
     * Returns null when reports are not allowed, which is always the case on the fallback path, or
     * when the report text has no non-empty SES_SESSION_ID.
     */
    public VODownloaderSessionReport getDownloaderSessionReport() {
        if (!dlSessionReportAllowed()) {
            return null;
        }
        VODownloaderSessionReport report = new VODownloaderSessionReport();
        report.reportText = dlSessionReport();
        String sessionID = (String) report.getValue("SES_SESSION_ID");
        if ((sessionID == null) || (sessionID.length() == 0)) {
            return null;
        }
        return report;
    }

    public int getDuration()
            throws IllegalStateException {
        return dlDuration();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public String getLocalServerUrl()
            throws IllegalStateException {
        return dlLocalServerUrl();
    }

    public String getMediaId() {
        return this.mediaId;
    }

    public int getNbQualities()
            throws IllegalStateException {
        return dlNbQualities();
    }

    /**
     * Any VOException becomes a null result, so callers must handle null rather than an exception.
     */
    public static String getUniqueIdentifier(Context context)
            throws IllegalStateException, SecurityException {
        String result = null;
        try {
            result = VOPlayer.getUniqueIdentifier( context );
        }
        catch ( VOException vo_ex ) {
            result = null;
        }
        return result;
    }

    public int getOfflineKeysExpiration()
            throws IllegalStateException {
        return dlOfflineKeysExpiration();
    }

    /**
     * The result must have exactly two elements; a null or a different length from native code
     * becomes IllegalStateException. The fallback returns {0, 0}.
     */
    public int[] getResolutionByIndex(int index)
            throws IllegalStateException, IllegalArgumentException {
        if (index < 0) {
            throw new IllegalArgumentException("index < 0");
        }

        int[] res = dlResolutionByIndex(index);
        if (res == null) {
            throw new IllegalStateException("getResolutionByIndex returned null");
        }
        if (res.length != 2) {
            throw new IllegalStateException("getResolutionByIndex returned an array's length different than 2");
        }
        return res;

    }

    public SubtitleTrackInfo[] getSubtitleTracks()
            throws IllegalStateException {
        return (SubtitleTrackInfo[]) dlSubtitleTracks();
    }

    public void ignoreAllowCacheFlag(boolean ignore) {
        dlIgnoreAllowCacheFlag(ignore);
    }

    public void renewOfflineKeys()
            throws IllegalStateException {
        dlRenewOfflineKeys();
    }

    /**
     * Puts the downloader back in its pre-prepare state and reapplies the cache path, DRM, license
     * and network settings, so the same instance can take a new data source. All three listeners
     * must still be set.
     */
    public void reset()
            throws IllegalStateException {
        if ((this.errorListener == null) || (this.infoListener == null) || (this.preparedListener == null)) {
            throw new IllegalStateException("listener had not set");
        }

        if (this.networkTimer != null) {
            this.networkTimer.cancel();
            this.networkTimer = null;
        }

        if (getAppContext() != null) {
            initCachePath(getAppContext());
        }

        if ((getAppContext() != null) && (licensePath != null)) {
            initDrm(getAppContext(), licensePath);
        }

        if (this.cachePath != null) {
            dlSetCachePath(this.cachePath);
        }

        if (licensePath != null) {
            dlSetLicense(licensePath);
        }

        // Queued messages are removed after the native reset, so no event from the old session
        // reaches the listeners.
        dlReset();
        this.eventHandler.removeCallbacksAndMessages(null);
        // Clearing the PlayReady agent forces getAgentPlayready to build a new one for the next
        // session.
        this.playreadyAgent = null;
        this.running = false;
        this.paused = false;
        this.lastCheckTime = 0L;
        if (this.wifiThread != null) {
            this.wifiThread.cancel();
            this.wifiThread.interrupt();
            this.wifiThread = null;
        }
    }

    /**
     * Only negative bitrates are rejected here; any other value goes to the native side unchanged.
     */
    public void selectQuality(int bitrate)
            throws IllegalStateException, IllegalArgumentException {
        if (bitrate < 0) {
            throw new IllegalArgumentException("bitrate < 0");
        }
        dlSelectQuality(bitrate);
    }

    public void selectQualityByIndex(int index)
            throws IllegalStateException, IllegalArgumentException {
        if (index < 0) {
            throw new IllegalArgumentException("index < 0");
        }

        // Exceptions from the native selection are discarded, so apart from the negative check the
        // caller gets no failure signal.
        try {
            dlSelectQualityByIndex(index);
        } catch ( Exception e) {
        }
    }

    public void setAESOfflineKeysExpirationTime(int expirationTime )
            throws IllegalStateException  {
        dlSetAesKeysExpiration(expirationTime);
    }

    public boolean setAnalyticsMetadata(String key, String value) {
        return dlSetAnalyticsMetadata(key, value);
    }

    /**
     * A null array is rejected; the names are handed to the native side as given.
     */
    public void setAudioTracks(String[] tracks)
            throws IllegalArgumentException, IllegalStateException {
        if (tracks == null) {
            throw new IllegalArgumentException("invalid parameter");
        }
        for (String s : tracks) {
        }
        dlSetAudioTracks(tracks);
    }

    /**
     * Runs once from the constructor. The handler is bound first, so events raised during setup
     * can be queued, and the native binding then receives a WeakReference so the native side does
     * not keep this object alive.
     */
    private void initialize(Context context, String mediaId) {
        this.tag = "VODownloader#" + instanceCount++;

        Looper looper;
        // The calling thread's looper is preferred, so callbacks return to the thread that built
        // the downloader; a thread without one falls back to the main looper.
        if ((looper = Looper.myLooper()) != null) {
            this.eventHandler = new EventHandler(this, looper);
        } else {
            if ((looper = Looper.getMainLooper()) != null) {
                this.eventHandler = new EventHandler(this, looper);
            } else {
                this.eventHandler = null;
            }

        }

        // The cache path is the app's private files directory, set before dlSetup because dlSetup
        // receives it.
        if (context != null) {
            initCachePath(context);
        }

        this.mediaId = mediaId;

        dlSetup(new WeakReference<>(this), this.cachePath, this.mediaId);

        // With a null context, the license, static appContext, flag reset and DRM setup are all
        // skipped, and later calls that need appContext use whatever an earlier instance stored.
        if (context != null) {
            copyLicenseFile(context);
            appContext = context;
            prepareLicense(context);
            resetFlags();
            initDrm(context, licensePath);
        }
    }

    public void setCACertificate(String path, int format)
            throws IllegalStateException, IllegalArgumentException {
        dlSetCaCertificate(path, format);
    }

    public void setClientCertificate(String certPath, int certType, String keyPath, int keyType)
            throws IllegalStateException, IllegalArgumentException {
        dlSetClientCertificate(certPath, certType, keyPath, keyType);
    }

    public void setCookie(String cookie)
            throws IllegalStateException {
        dlSetCookie(cookie);
    }

    /**
     * Reapplies the license, DRM, cache path and Dolby support before setting the URI, so a data
     * source set after reset or on a fresh instance carries the current configuration.
     */
    public void setDataSource(String uri)
            throws IllegalStateException, IllegalArgumentException {
        if (uri == null) {
            throw new IllegalArgumentException("uri == null");
        }

        uri.contains(" ");
        if (licensePath != null) {
            dlSetLicense(licensePath);
        }
        if ((getAppContext() != null) && (licensePath != null)) {
            initDrm(getAppContext(), licensePath);
        }
        if (this.cachePath != null) {
            dlSetCachePath(this.cachePath);
        }
        VOSystemInfo systemInfo = VOSystemInfoRetriever.getSystemInfo(appContext);
        if (systemInfo != null) {
            dlSetDolbySupport(VOUtils.getDolbySupportCode(systemInfo));
        }
        dlSetDataSource(uri);
    }

    public void setDigestAuthentication(String uri, String realm)
            throws IllegalStateException {
        dlSetDigestAuthentication(uri, realm);
    }

    /**
     * Takes effect at the next start, which is where the network check and the timer are set up.
     */
    public void setDownloadNetworkConstraint(DownloadNetworkConstraint c) {
        this.networkConstraint = c;
    }

    /**
     * Creates the directory when it is missing and stores the path only if it is writable. Every
     * failure, including the not-writable case, reaches the caller as IllegalArgumentException.
     */
    public void setDownloadRootPath(String uri)
            throws VOException {
        if (uri == null) {
            throw new IllegalArgumentException("uri == null");
        }

        try {
            File outputDir = new File(uri);
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            if (!outputDir.canWrite()) {
                throw new VOException(VOStatusCode.ERROR_FILE_ACCESS, "Path uri is not accessible");
            }
            this.downloadRootPath = uri;
            dlSetDownloadRootPath(uri);
        } catch (Exception e) {
            throw new IllegalArgumentException("Path uri is not accessible");
        }
    }

    public void setHttpCustomHeader(String HttpCustomHeader)
            throws IllegalStateException {
        dlSetHttpCustomHeader(HttpCustomHeader);
    }

    public void setLocalServerPort(int port)
            throws IllegalStateException {
        dlSetLocalServerUrl("http://" + "127.0.0.1" + ":" + port + "/");
    }

    /**
     * Each listener setter also tells the native side that the listener is present; a null
     * listener is rejected before that call.
     */
    public void setOnErrorListener(OnErrorListener listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener == null");
        }
        this.errorListener = listener;
        dlErrorListenerSet();
    }

    public void setOnInfoListener(OnInfoListener listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener == null");
        }
        this.infoListener = listener;
        dlInfoListenerSet();
    }

    public void setOnPreparedListener(OnPreparedListener listener)
            throws IllegalStateException, IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener == null");
        }
        this.preparedListener = listener;
        dlPreparedListenerSet();
    }

    public void setProxy(String uri, int port, int type, String name, String passwd)
            throws IllegalArgumentException {
        dlSetProxy(uri, port, type, name, passwd);
    }

    /**
     * Same as the five-argument form, with null user name and password.
     */
    public void setProxy(String uri, int port, int type) {
        setProxy(uri, port, type, null, null);
    }

    public void setSubtitleTracks(String[] tracks)
            throws IllegalArgumentException, IllegalStateException {
        if (tracks == null) {
            throw new IllegalArgumentException("invalid parameter");
        }
        for (String s : tracks) {
        }
        dlSetSubtitleTracks(tracks);
    }

    /**
     * When the network constraint is not met and a handler exists, error 215 is posted and nothing
     * starts; with no handler, the download starts anyway.
     */
    public void start()
            throws IllegalStateException, UnsupportedOperationException, RuntimeException {
        if (!isNetworkAllowed()) {
            if (this.eventHandler != null) {
                Message msg = this.eventHandler.obtainMessage(200, 215, 0, null);
                this.eventHandler.sendMessage(msg);
                return;
            }
        }
        // A session report is built from device details before the native start.
        createSessionReport(appContext, isCacheFlagOff());
        dlStart();
        this.running = true;
        this.paused = false;
        // Watch the network constraint once per second while downloading
        if (DownloadNetworkConstraint.NONE != this.networkConstraint && this.networkTimer == null) {
            this.networkTimer = new NetworkCheckTimer(Long.MAX_VALUE, 1000);
            this.networkTimer.start();
        }
    }

    /**
     * The native pause is skipped when the timer has already paused the download for the network,
     * which avoids pausing twice; the flags and the timer are cleared in either case.
     */
    public void stop()
            throws IllegalStateException, UnsupportedOperationException, RuntimeException {
        if (this.networkTimer != null) {
            this.networkTimer.cancel();
            this.networkTimer = null;
        }
        if (!this.paused) {
            dlPause();
        }
        this.running = false;
        this.paused = false;
    }

    /**
     * Returns the native downloaded value for a track name; the fallback path always returns -1.
     */
    private int findTrackIndex(String name)
            throws IllegalArgumentException {
        if ((name == null) || (name.equals(""))) {
            throw new IllegalArgumentException("invalid parameter");
        }

        return dlTrackDownloadedDuration(name);
    }

    /**
     * Runs the system ping once and measures the wall-clock time until it exits, counting time
     * modulo 100000 ms.
     */
    private int measurePing(String ipAddress) {
        if (ipAddress == null)
            return 0;
        int timerEnd = 0;
        int timerBegin = 0;
        try {
            Runtime runtime = Runtime.getRuntime();
            timerBegin = (int) System.currentTimeMillis() % 100000;
            Process proc = runtime.exec("/system/bin/ping -c 1 " + ipAddress);
            proc.waitFor();
            timerEnd = (int) System.currentTimeMillis() % 100000;
            // Covers the modulo wrap: for example, begin 99950 and end 30 become end 100030, which
            // gives 80 ms.
            if (timerEnd <= timerBegin) {
                timerEnd += 100000;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return timerEnd - timerBegin;
    }

    /**
     * The copy is tried again here; if the first copy in initialize succeeded, the file exists and
     * this only sets the native license path.
     */
    private void prepareLicense(Context context) {
        copyLicenseFile(context);
        dlSetLicense(licensePath);
    }

    /**
     * Leaves cachePath unchanged when getFilesDir returns null.
     */
    private void initCachePath(Context context) {
        File externalCacheDir = context.getFilesDir();
        if (externalCacheDir != null) {
            this.cachePath = externalCacheDir.getAbsolutePath();
        }
    }

    private void initDrm(Context context, String licensePath) {
        dlInitDrm(context, licensePath, DrmAgent.useAndroidXDependency());
    }

    private void applyOption(String val) {
        dlSetPlayreadyParameters(val);
    }

    public static void pauseInternal(VODownloader vodow) {
        vodow.dlPause();
    }

    /**
     * At most one probe thread starts per 10 seconds: with lastCheckTime 0 the first call runs and
     * sets it to now plus 10000, and calls within the next 10 seconds do nothing.
     */
    private void startWifiMonitor() {
        if (System.currentTimeMillis() >= this.lastCheckTime) {
            this.lastCheckTime = (System.currentTimeMillis() + 10000);
            if (this.wifiThread != null) {
                this.wifiThread.cancel();
                this.wifiThread.interrupt();
                this.wifiThread = null;
            }
            this.wifiThread = new WifiInfoThread();
            this.wifiThread.start();
        }
    }

    private void applyPath(String val) {
        dlSetVerimatrixPath(val);
    }

    /**
     * Unknown network types and any exception both allow the download, so the constraint only
     * blocks when the type is known to be wrong; for example, WIFI_ETHERNET on cellular returns
     * false.
     */
    private boolean isNetworkAllowed() {
        try {
            VOUtils.NetworkType networkType = VOUtils.getNetworkType(appContext);
            if (VOUtils.NetworkType.UNKNOWN == networkType) {
                return true;
            }
            switch (this.networkConstraint) {
                case WIFI:
                    return VOUtils.NetworkType.WIFI == networkType;
                case ETHERNET:
                    return VOUtils.NetworkType.ETHERNET == networkType;
                case WIFI_ETHERNET:
                    return VOUtils.NetworkType.WIFI == networkType || VOUtils.NetworkType.ETHERNET == networkType;
                default:
                    return true;
            }
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * No native method here is called except from a dl-prefixed wrapper, or, for one of them, from
     * the static initializer after a successful load.
     */
    private static native String[] JarSoAlignedMkQ1MjYzQjJCRkUzNDY2RUJEREJGMDcxQTU1QzUzQjE090710(String rootPath);

    private native void M0I5MTU0MTJDQTQxNEQ0MUI0M0ZDOUNERDVGRUJGMEY();

    private native void M0UwMjlFRUY3RjVDNDk1OTg2Q0ZDMkEwRjUyMzUwMDQ(String paramString)
            throws IllegalStateException;

    private native void MDEyNDI1RTREM0ExNDU1MDhBMUEzQjA5Qjk4MzMxM0E(boolean paramBoolean);

    private native void MDQ0RkZDM0FEREI4NDg2Rjk3NzIxQ0YzNkUwREIwQ0Q();

    private native void MDk4MjY1MDYzQzU1NDBGNDgzQ0I1Q0MzNzM0MDEzNzI();

    private native void MEJBRjFDNEFENjk4NEFDQkJDODdDMzNERTQyMzkxRDA();

    private native void MThGMTQ2RDg1NUYyNEZEODk5QTA0MkRFQTQwREE1MEIK(int paramInt1, String paramString, int paramInt2, int paramInt3, int paramInt4);

    private native void MTkyN0UzQjNGRTA0NEUyM0FDNjkyRkQ1OENBMkU3QTY(String paramString)
            throws IllegalStateException;

    private native void MUFFNjE5NDdDNTU1NEEzMDgzOURDQzRDQ0Y3QTU1QjI(String paramString);

    private native int MjNDOTY0ODk3MkVDNENDQjgzOTEwRjNBNEQzNzJFMUU();

    private native void MkQ2Njc4QjgwM0JDNDlCNkIxNENFNEE0MTYyODZDOUQ(String paramString);

    private native Object[] MzE1RUQzQjZDRUNENDM0N0FBNzk2RURDQTNDQTdBNDA()
            throws IllegalStateException;

    private native void MzIwRkIzNDYxNzAwNDM4OTg4QkNENzQyNzIyODYwNDk(String[] paramArrayOfString)
            throws IllegalStateException;

    private native void MzRGMjVDMDgzNzI1NDZFMzg4MDgzMDdFOEU5ODRFMjM(Context context, String licensePath,boolean useAndroidX)
            throws IllegalStateException;

    private native int MzY0MzY2M0U2RTExNEIwNUIyMTA0NTJDMjI3N0FCOUU();

    private native void Mzc2MTcxQUQ3QUI1NEQ4Rjg0Q0IxRkRGMjAxNjg1QUE(String paramString1, int paramInt1, int paramInt2, String paramString2, String paramString3);

    private native void N0NGN0REMjI0N0JCNDlDNEE3QTI4MTY2RTQ5ODNGREI(String paramString, int paramInt);

    private native void NDQ5MjFENkFBNkE2NEE4OEI1MDIyRDAwNUY4OTdCODA(String[] paramArrayOfString)
            throws IllegalStateException;

    private static native void NTM1ODhCQTRFN0Q5NDYzRDhBQjhBQjkwMzRDQ0IyMzMK(int paramInt);

    private native void NTVDMzJENDIzMUExNEExMkI3Q0NDM0QzMjdCMDIzMDQ(String paramString)
            throws IllegalStateException;

    private native Object[] NTY4QkIzNzZEMTAxNEYzNjhCN0Y1MDkwMDExQ0EyQUY()
            throws IllegalStateException;

    private native void NjRBRkU1RDc0RkRGNDg1NUEyRjkwQTdFNzNBQUNEM0I(String paramString);

    private native void NjdEQTlCNkQ1MTBDNDZFNjk1MkY3QThGNzQzODlGNTU(int paramInt);

    private native void NjlBMDdDRUQ0QjQ1NEQ2NThCMjVBNjVDQjk1RUE1MkU(String paramString1, String paramString2);

    private native void NkNCNTcxNTk0NjcyNDYwNDlEQkM4QzMxMzM2MDExODQ();

    private native int NkRGRDcyRjI1Q0E2NDM0QTgxNTFCOTVBQTAzRDg0QTc();

    private native void NzBFNzVGQzlENjE3NDY0RkE1NTlCRDVEODZGNDA0ODQ(String paramString1, int paramInt1, String paramString2, int paramInt2);

    private native void ODBBNzAxNDg2MTc0NDc0Nzk2QjQ3QzczRTBFQzZGMEU(String paramString);

    private native void ODM2OTY2NkI4M0VDNDBCRkFDQzQwQjJFMzc2RDRGMTA();

    private native void OEQwN0I2RTkyQTNFNEU4QUI1OUU5RkMzQTgzRTYxQzQ(String paramString);

    private native void OERENkEwOTEwNUI4NDNGRThEQjIyNkE3ODJDNkRFMjI()
            throws IllegalStateException, UnsupportedOperationException;

    private native void OTVGMkRCRTFFNTY1NDVBNTg3QzI1NjNCRTFFNDlGOTg(String NetworkPath);

    private static native DownloadedAlternateInfo[] Q0NFNDQ4ODIxQkI3NEMzNEJDQ0UzODU1NTkwRkFFNTc(String uri, String prm);

    private native void Q0Q1Q0Y4MjZBMjg1NDgyMUE5MkMwMTZGNTcyRDk2Njg(String uri);

    private native void Q0QzRDRBMDVCNzBGNDU4Mzg2NEVBQjQ5RDQzOTE0RDg();

    private static native String Q0ZGQkVGOUU4QjhDNERCQ0E0NUIyNDlEOTUwMTFGNDc();

    private native void QTBFNDM2QUNDMDkwNDg2QkE3M0JEQzUxMEZGRTVDMzA(boolean paramBoolean)
            throws IllegalStateException;

    private native int QTM2NjRBMkE3Rjg2NDhEQTgxMEQ0ODYyNTQ0RDEzRTU();

    private native String QUU4ODExRTI2MEQxNEZDQTg5NTI2Q0ZGNzY4MDY3ODU();

    private native int QUVCQkMwQkRGOUZENEYwNTk0NjkzODQ5NTY3MzYyRkM();

    private native void QjRGNjcxMTA3ODJFNEQ4QkE2OTVGNTU2NzQxNDJBNDM(int paramInt)
            throws IllegalArgumentException, IllegalStateException;

    private final native void QkUwRDExN0FDRjk4NDA3N0FGMzM1MjgyNEYwMEY1MTE(Object obj, String cachePath, String mPlayerID)
            throws IllegalStateException;

    private native void QzRDNzVENTA5MDdBNDY3Qjg2NjMyQUM4NUJEMEQxMEY(String httpCustomHeader);

    private native void QzU0NzBCRTZBMDVGNEU2RjlGRDA5MURDMTlGRTI2NTg(String paramString)
            throws IllegalStateException;

    private native int[] QzlCNjI1QkFFOUQ4NEZGQzk1MTZDNTg3Q0FEQ0UwOEM(int index);

    private native void QzlDNjQ4RUREQTQ2NDVBOEE0OTA0OURCQUFCOTg0RDA(int bitrate);

    private native void QzlDNjQ4RUREQTQ2NDVBOEE0OTA0OURCQUFCOTg0RDAByIndex(int index);

    private native void RDU4NTM0NjQ0RkQxNDNGM0JEREZDMDQ1QUE3MjgzMTU();

    private native int RUQzNkZEQzUwMTA2NDhEODlGNzA5MEU5OTFDM0U3NTk(int index);

    private native void RUUzM0NBNTY5QjMxNDRGNkJDNkRBNTgwOTFGQTAzRDA();

    private static final native void RjFCMDk0NDhFNjI4NEY4MDhEMTI2MjM0Nzc4M0ZEQTY();

    private native void RjFCMDk0NDhFNjI4NEY4MDhEMTI2MjM0Nzc4M0ZEQTY2();

    private native int RjJGRDI2NkI0QjhGNEFEMDlDOEI1MTEzQkM3Q0JENEI(String name);

    private native void RjQwRDgxNUMyMzVCNDM4Qzk0QTIxM0QwNkVDOEY3NkM(String sourceUrl);

    private native void RjYzREFCNkM3NUMwNDY5Njg5NTdGREY1RTg5MTQyMUQK(String type, String ssid, String ip, String operator);

    private native void TA0MEIKMTQTQwREE1Mg1NUYyNEZhGMTQ2RDkRFEODk5Q(int sslVersion, boolean tls13DowngradeAllowed);

    private native void zRDhMzRDQ0IyMzM1ODhCQTRFN0KBQjhNTMQ5NDYBQjkw(int versionCode);

    private native String nativeDL_getDownloaderSessionReport();

    private static native boolean nativeDL_getFlagEnabled(int flag);

    private native boolean nativeDL_isGetDownloaderSessionReportAllowed();

    private native boolean nativeDL_setAnalyticsMetadata(String key, String value);

    // Called from the native library to post an event on the downloader's handler
    private static void m2yugdva7tpoe4A1(Object libRef, int what, int arg1, int arg2, Object obj) {
        // The native side holds only a weak reference; once the downloader has been collected, the
        // event is dropped.
        VODownloader libMp = (VODownloader) ((WeakReference) libRef).get();

        if (libMp == null)
            return;

        // A null handler, as after releaseResources, silently discards the event.
        if (libMp.eventHandler != null) {
            Message m = libMp.eventHandler.obtainMessage(what, arg1, arg2, obj);
            libMp.eventHandler.sendMessage(m);
        }
    }

    private void applyUri(String uri) {
        dlSetPlayreadyUrl(uri);
    }

    private void applyMediaPath(String Path) {
        dlSetVerimatrixMediaPath(Path);
    }

    private void applyNetworkPath(String NetworkPath) {
        dlSetPlayreadyCustomData(NetworkPath);
    }

    /**
     * The cookie value is resolved as an asset path before it is sent, so an android_asset
     * location is replaced by the extracted directory.
     */
    private void applyDataSource(String urlPath) {
        String url_path = resolveAssetPath(appContext, urlPath);
        dlSetPlayreadyCookies(url_path);
    }

    /**
     * Values that do not contain /android_asset/, or that come with a null context, are returned
     * unchanged. Otherwise the files in that asset folder are extracted once per process, and the
     * extracted directory is returned.
     */
    private String resolveAssetPath(Context context, String assetPath) {
        if ((assetPath != null) && (assetPath.contains("/android_asset/")) && (context != null)) {
            File cacheDir = context.getFilesDir();
            if (!assetsExtracted) {
                String assetDirectory = assetPath.replaceAll("file:///android_asset/", "").replaceAll("/android_asset/", "");


                String[] content;
                AssetManager assetManager;
                try {
                    assetManager = context.getAssets();
                    // A trailing slash is removed for the list call, because AssetManager.list
                    // expects a folder name; a listing failure makes the whole method return null.
                    content = assetManager.list((assetDirectory.length() > 0) && (assetDirectory.charAt(assetDirectory.length() - 1) == '/')
                            ? assetDirectory.substring(0, assetDirectory.length() - 1) : assetDirectory);
                } catch (IOException e) {
                    return null;
                }
                if (content.length > 0) {
                    for (String shortPath : content) {
                        // Only asset files whose names start with dc= are copied; any other file
                        // is skipped.
                        if ((shortPath != null) && (shortPath.startsWith("dc="))) {
                            try {
                                InputStream myInput = assetManager.open(assetDirectory + shortPath);
                                // Copies go to a tmpforqp folder under the files directory, and a
                                // failed copy is ignored so the other files still get extracted.
                                File newFile = new File(cacheDir.getAbsolutePath() + "/" + "tmpforqp" + "/" + shortPath);
                                newFile.getParentFile().mkdir();
                                OutputStream myOutput = new FileOutputStream(newFile);
                                byte[] buffer = new byte[1024];
                                int length = 0;
                                while ((length = myInput.read(buffer)) > 0) {
                                    myOutput.write(buffer, 0, length);
                                }
                                myOutput.close();
                                myInput.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
                // The flag is set even if some copies failed, so later calls return the directory
                // without trying again.
                assetsExtracted = true;
            }
            return cacheDir.getAbsolutePath() + "/" + "tmpforqp";
        }
        return assetPath;
    }

    private boolean isCacheFlagOff() {
        return !dlFlagEnabled(flagIndex);
    }

    /**
     * Gathers the app version, tamper state, device identifier and total memory; each lookup that
     * fails falls back to false, Unknown or 0.
     */
    private VOPlaybackSessionReport createSessionReport(Context context, boolean cacheFlagOff) {
        String playerVersion = String.valueOf(getVersionCode(context));
        boolean osTampered = false;
        try {
            osTampered = VOPlayer.isOsTampered(context);
        } catch (VOException vo_ex) {
            osTampered = false;
            vo_ex.printStackTrace();
        }
        String secureToken="Unknown";
        try {
            secureToken = VOPlayer.getUniqueIdentifier(context);
        } catch (VOException vo_ex) {
        }
        int totalMem = 0;
        try {
            ActivityManager actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (actManager != null) {
                ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
                actManager.getMemoryInfo(memInfo);
                // Total memory in MiB: for example, 4294967296 bytes gives 4096.
                totalMem = (int) (memInfo.totalMem / (1024 * 1024));
            }
        } catch (Exception e) {
        }
        return new VOPlaybackSessionReport(context, cacheFlagOff, osTampered, secureToken, playerVersion, totalMem);
    }

    /**
     * Copies quickplayer.lic from the app assets into the files directory when no license path is
     * known or the known file is missing.
     */
    private static void copyLicenseFile(Context context) {
        if ((context != null) && (((licensePath != null) && (!new File(licensePath).exists())) || (licensePath == null))) {
            AssetManager assetManager = context.getAssets();
            try {
                String assetFilename = "quickplayer.lic";

                InputStream myInput = assetManager.open(assetFilename);

                String outFileName = context.getFilesDir().getAbsolutePath() + "/" + assetFilename;
                File newFile = new File(outFileName);
                OutputStream myOutput = new FileOutputStream(newFile);

                byte[] buffer = new byte[1024];
                int length = 0;
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.close();
                myInput.close();
                // The path is recorded only after the whole copy succeeded; an IOException leaves
                // licensePath as it was, so the next call tries again.
                licensePath = outFileName;
            } catch (IOException e) {
            }
        }
    }

    /**
     * A one-shot probe: reads the current Wi-Fi link, times a ping to the DHCP gateway, and
     * reports both to the native side unless it was cancelled meanwhile.
     */
    public class WifiInfoThread extends Thread {
        /**
         * Set by cancel from another thread; it is checked only after the ping, so a cancelled
         * probe never reports stale values.
         */
        boolean cancelled = false;

        private WifiInfoThread() {
        }

        public void cancel() {
            this.cancelled = true;
        }

        @Override
        public void run() {
            WifiManager myWifiManager = (WifiManager) VODownloader.getAppContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo myWifiInfo = myWifiManager.getConnectionInfo();
            DhcpInfo myDhcpInfo = myWifiManager.getDhcpInfo();

            // Nothing is reported unless the supplicant has finished connecting.
            if ((myWifiInfo != null) && (myWifiInfo.getSupplicantState() == SupplicantState.COMPLETED)) {
                int rssi = myWifiInfo.getRssi();
                String ssid = myWifiInfo.getBSSID();
                int linkSpeed = myWifiInfo.getLinkSpeed();
                int freq = myWifiInfo.getFrequency();
                int timeout = 0;
                if (myDhcpInfo != null) {
                    int serverIP = myDhcpInfo.gateway;
                    // The gateway int holds the address lowest byte first; for example, 0x0101A8C0
                    // formats as 192.168.1.1.
                    String ipAddress = String.format("%d.%d.%d.%d", new Object[]{Integer.valueOf(serverIP & 0xFF), Integer.valueOf(serverIP >> 8 & 0xFF), Integer.valueOf(serverIP >> 16 & 0xFF), Integer.valueOf(serverIP >> 24 & 0xFF)});
                    timeout = VODownloader.ping(VODownloader.this, ipAddress);
                }
                if (!this.cancelled) {
                    // A BSSID equal to 02:00:00:00:00:00 is sent as null; timeout is the ping time
                    // in ms, or 0 without DHCP info.
                    VODownloader.notifyNative(VODownloader.this, rssi, (ssid != null) && (!ssid.equals("02:00:00:00:00:00")) ? ssid : null, linkSpeed, freq, timeout);
                }
            }
        }
    }

    /**
     * Static accessors through which EventHandler, NetworkCheckTimer and WifiInfoThread reach this
     * instance's private state and native calls.
     */
    public static boolean checkNetworkAllowed(VODownloader vodow) {
        return vodow.isNetworkAllowed();
    }

    public static void startNative(VODownloader vodow)
            throws IllegalStateException, UnsupportedOperationException {
        vodow.dlStart();
    }

    public static boolean isRunning(VODownloader vodow) {
        return vodow.running;
    }

    public static void startMonitor(VODownloader vodow) {
        vodow.startWifiMonitor();
    }

    public static OnInfoListener getInfoListener(VODownloader vodow) {
        return vodow.infoListener;
    }

    public static void notifyNative(VODownloader vodow, int rssi, String ssid, int linkSpeed, int freq, int timeout) {
        vodow.dlSetWifiInfo(rssi, ssid, linkSpeed, freq, timeout);
    }

    /**
     * Returns the value it was given, so a caller can use the assignment as an expression.
     */
    public static boolean setPaused(VODownloader vodow, boolean enabled) {
        vodow.paused = enabled;
        return enabled;
    }

    public static boolean setRunning(VODownloader vodow, boolean running) {
        vodow.running = running;
        return running;
    }

    public static void updateNetworkState(VODownloader vodow) {
        vodow.reportNetworkState();
    }

    public static boolean isPaused(VODownloader vodow) {
        return vodow.paused;
    }

    public static OnErrorListener getErrorListener(VODownloader vodow) {
        return vodow.errorListener;
    }

    public static OnPreparedListener getPreparedListener(VODownloader vodow) {
        return vodow.preparedListener;
    }

    /**
     * Native code selects a value by position through values(), so adding or reordering constants
     * changes which role each native index maps to.
     */
    public enum AdaptationSetRole {
        UNSET,
        ALTERNATE,
        COMMENTARY,
        DESCRIPTION,
        DUB,
        EMERGENCY,
        MAIN,
        SUBTITLE,
        SUPPLEMENTARY,
        UNKNOWN;

        private AdaptationSetRole() {
        }
    }

    /**
     * Selected by position like AdaptationSetRole, so the constant order is part of the native
     * contract.
     */
    public enum Accessibility {
        UNSET,
        VISUALLY_IMPAIRED,
        HARD_OF_HEARING,
        DESCRIPTION,
        ENHANCED_AUDIO_INTELLIGIBILITY,
        CAPTION,
        SIGN,
        UNKNOWN;

        private Accessibility() {
        }
    }

    /**
     * The boolean returned is not read by EventHandler.
     */
    public static abstract interface OnInfoListener {
        public abstract boolean onInfo(VODownloader paramMediaPlayer, int paramInt1, int paramInt2);

    }

    public static abstract interface OnPreparedListener {
        public abstract void onPrepared(VODownloader paramMediaPlayer);
    }

    public static abstract interface OnErrorListener {
        public abstract boolean onError(VODownloader paramMediaPlayer, int paramInt1, int paramInt2);
    }

    /**
     * Returns 0 when the package cannot be found.
     */
    private static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            String packageName = context.getPackageName();
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    // Each native call goes to the native downloader when its library is loaded, otherwise to its stand-in.
    private final NativeDownloaderStandIn standIn = new NativeDownloaderStandIn();
    /**
     * When libraryLoaded is false, each wrapper below returns a neutral value or records the
     * setting on the fallback object instead of reaching native code.
     */
    private static String[] dlDownloadedUrls(String rootPath) { return libraryLoaded ? JarSoAlignedMkQ1MjYzQjJCRkUzNDY2RUJEREJGMDcxQTU1QzUzQjE090710(rootPath) : NativeDownloaderStandIn.getDownloadedUrls(rootPath); }
    /**
     * On the fallback path the context field is also zeroed, which makes EventHandler ignore any
     * later message.
     */
    private void dlRelease() { if (libraryLoaded) M0I5MTU0MTJDQTQxNEQ0MUI0M0ZDOUNERDVGRUJGMEY(); else { standIn.release(); this.m329t7p639082847842 = 0L; } }
    private void dlSetVerimatrixPath(String value) { if (libraryLoaded) M0UwMjlFRUY3RjVDNDk1OTg2Q0ZDMkEwRjUyMzUwMDQ(value); else standIn.setOption("verimatrixPath", value); }
    private void dlIgnoreAllowCacheFlag(boolean ignore) { if (libraryLoaded) MDEyNDI1RTREM0ExNDU1MDhBMUEzQjA5Qjk4MzMxM0E(ignore); else standIn.setOption("ignoreAllowCacheFlag", ignore); }
    /**
     * On the fallback path, a reset is handled as a pause.
     */
    private void dlReset() { if (libraryLoaded) MDQ0RkZDM0FEREI4NDg2Rjk3NzIxQ0YzNkUwREIwQ0Q(); else standIn.pause(); }
    private void dlInfoListenerSet() { if (libraryLoaded) MDk4MjY1MDYzQzU1NDBGNDgzQ0I1Q0MzNzM0MDEzNzI(); else standIn.setOption("infoListener", true); }
    private void dlPause() { if (libraryLoaded) MEJBRjFDNEFENjk4NEFDQkJDODdDMzNERTQyMzkxRDA(); else standIn.pause(); }
    private void dlSetWifiInfo(int rssi, String ssid, int linkSpeed, int freq, int timeout) { if (libraryLoaded) MThGMTQ2RDg1NUYyNEZEODk5QTA0MkRFQTQwREE1MEIK(rssi, ssid, linkSpeed, freq, timeout); else standIn.setOption("wifiInfo", ssid + "/" + rssi + "/" + linkSpeed + "/" + freq + "/" + timeout); }
    private void dlSetLicense(String path) { if (libraryLoaded) MTkyN0UzQjNGRTA0NEUyM0FDNjkyRkQ1OENBMkU3QTY(path); else standIn.setLicensePath(path); }
    private void dlSetPlayreadyCookies(String value) { if (libraryLoaded) MUFFNjE5NDdDNTU1NEEzMDgzOURDQzRDQ0Y3QTU1QjI(value); else standIn.setOption("playreadyCookies", value); }
    /**
     * Getters without fallback support return 0, null or an empty array when the library is
     * missing.
     */
    private int dlOfflineKeysExpiration() { return libraryLoaded ? MjNDOTY0ODk3MkVDNENDQjgzOTEwRjNBNEQzNzJFMUU() : 0; }
    private void dlSetDownloadRootPath(String path) { if (libraryLoaded) MkQ2Njc4QjgwM0JDNDlCNkIxNENFNEE0MTYyODZDOUQ(path); else standIn.setDownloadRootPath(path); }
    private Object[] dlSubtitleTracks() { return libraryLoaded ? MzE1RUQzQjZDRUNENDM0N0FBNzk2RURDQTNDQTdBNDA() : new SubtitleTrackInfo[0]; }
    private void dlSetAudioTracks(String[] tracks) { if (libraryLoaded) MzIwRkIzNDYxNzAwNDM4OTg4QkNENzQyNzIyODYwNDk(tracks); else standIn.setOption("audioTracks", tracks); }
    private void dlInitDrm(Context context, String path, boolean useAndroidX) { if (libraryLoaded) MzRGMjVDMDgzNzI1NDZFMzg4MDgzMDdFOEU5ODRFMjM(context, path, useAndroidX); else standIn.setOption("drmLicensePath", path); }
    private int dlCurrentBitrate() { return libraryLoaded ? MzY0MzY2M0U2RTExNEIwNUIyMTA0NTJDMjI3N0FCOUU() : 0; }
    private void dlSetProxy(String uri, int port, int type, String name, String passwd) { if (libraryLoaded) Mzc2MTcxQUQ3QUI1NEQ4Rjg0Q0IxRkRGMjAxNjg1QUE(uri, port, type, name, passwd); else standIn.setOption("proxy", uri + ":" + port); }
    private void dlSetCaCertificate(String path, int format) { if (libraryLoaded) N0NGN0REMjI0N0JCNDlDNEE3QTI4MTY2RTQ5ODNGREI(path, format); else standIn.setOption("caCertificate", path); }
    private void dlSetSubtitleTracks(String[] tracks) { if (libraryLoaded) NDQ5MjFENkFBNkE2NEE4OEI1MDIyRDAwNUY4OTdCODA(tracks); else standIn.setOption("subtitleTracks", tracks); }
    private static void dlSetMaxRunning(int max) { if (libraryLoaded) NTM1ODhCQTRFN0Q5NDYzRDhBQjhBQjkwMzRDQ0IyMzMK(max); else NativeDownloaderStandIn.setGlobalOption("maxRunning", max); }
    private void dlSetCachePath(String path) { if (libraryLoaded) NTVDMzJENDIzMUExNEExMkI3Q0NDM0QzMjdCMDIzMDQ(path); else standIn.setOption("cachePath", path); }
    private Object[] dlAudioTracks() { return libraryLoaded ? NTY4QkIzNzZEMTAxNEYzNjhCN0Y1MDkwMDExQ0EyQUY() : new AudioTrackInfo[0]; }
    private void dlSetCookie(String cookie) { if (libraryLoaded) NjRBRkU1RDc0RkRGNDg1NUEyRjkwQTdFNzNBQUNEM0I(cookie); else standIn.setOption("cookie", cookie); }
    private void dlSetDigestAuthentication(String uri, String realm) { if (libraryLoaded) NjlBMDdDRUQ0QjQ1NEQ2NThCMjVBNjVDQjk1RUE1MkU(uri, realm); else standIn.setOption("digestAuthentication", uri + "/" + realm); }
    private void dlPrepare() { if (libraryLoaded) NkNCNTcxNTk0NjcyNDYwNDlEQkM4QzMxMzM2MDExODQ(); else standIn.prepare(); }
    private int dlDuration() { return libraryLoaded ? NkRGRDcyRjI1Q0E2NDM0QTgxNTFCOTVBQTAzRDg0QTc() : standIn.getDuration(); }
    private void dlSetClientCertificate(String certPath, int certType, String keyPath, int keyType) { if (libraryLoaded) NzBFNzVGQzlENjE3NDY0RkE1NTlCRDVEODZGNDA0ODQ(certPath, certType, keyPath, keyType); else standIn.setOption("clientCertificate", certPath); }
    private void dlSetPlayreadyUrl(String value) { if (libraryLoaded) ODBBNzAxNDg2MTc0NDc0Nzk2QjQ3QzczRTBFQzZGMEU(value); else standIn.setOption("playreadyUrl", value); }
    private void dlErrorListenerSet() { if (libraryLoaded) ODM2OTY2NkI4M0VDNDBCRkFDQzQwQjJFMzc2RDRGMTA(); else standIn.setOption("errorListener", true); }
    private void dlSetPlayreadyParameters(String value) { if (libraryLoaded) OEQwN0I2RTkyQTNFNEU4QUI1OUU5RkMzQTgzRTYxQzQ(value); else standIn.setOption("playreadyParameters", value); }
    private void dlStart() { if (libraryLoaded) OERENkEwOTEwNUI4NDNGRThEQjIyNkE3ODJDNkRFMjI(); else standIn.start(); }
    private void dlSetPlayreadyCustomData(String value) { if (libraryLoaded) OTVGMkRCRTFFNTY1NDVBNTg3QzI1NjNCRTFFNDlGOTg(value); else standIn.setOption("playreadyCustomData", value); }
    private void dlSetLocalServerUrl(String url) { if (libraryLoaded) Q0Q1Q0Y4MjZBMjg1NDgyMUE5MkMwMTZGNTcyRDk2Njg(url); else standIn.setLocalServerUrl(url); }
    private void dlDeleteData() { if (libraryLoaded) Q0QzRDRBMDVCNzBGNDU4Mzg2NEVBQjQ5RDQzOTE0RDg(); else standIn.deleteData(); }
    private void dlSetPlayreadySession(boolean enabled) { if (libraryLoaded) QTBFNDM2QUNDMDkwNDg2QkE3M0JEQzUxMEZGRTVDMzA(enabled); else standIn.setOption("playreadySession", enabled); }
    /**
     * On the fallback path, the value comes from the fallback object's downloaded percentage.
     */
    private int dlDownloadedDuration() { return libraryLoaded ? QTM2NjRBMkE3Rjg2NDhEQTgxMEQ0ODYyNTQ0RDEzRTU() : standIn.getDownloadedPercent(); }
    private String dlLocalServerUrl() { return libraryLoaded ? QUU4ODExRTI2MEQxNEZDQTg5NTI2Q0ZGNzY4MDY3ODU() : standIn.getLocalServerUrl(); }
    private int dlNbQualities() { return libraryLoaded ? QUVCQkMwQkRGOUZENEYwNTk0NjkzODQ5NTY3MzYyRkM() : standIn.getNbQualities(); }
    private void dlSetAesKeysExpiration(int time) { if (libraryLoaded) QjRGNjcxMTA3ODJFNEQ4QkE2OTVGNTU2NzQxNDJBNDM(time); else standIn.setOption("aesKeysExpiration", time); }
    /**
     * On the fallback path, the value returned by bind becomes the context field, so EventHandler
     * accepts events only when that value is non-zero.
     */
    private void dlSetup(Object ref, String path, String id) { if (libraryLoaded) QkUwRDExN0FDRjk4NDA3N0FGMzM1MjgyNEYwMEY1MTE(ref, path, id); else this.m329t7p639082847842 = standIn.bind(ref, path, id); }
    private void dlSetHttpCustomHeader(String header) { if (libraryLoaded) QzRDNzVENTA5MDdBNDY3Qjg2NjMyQUM4NUJEMEQxMEY(header); else standIn.setOption("httpCustomHeader", header); }
    private void dlSetVerimatrixMediaPath(String path) { if (libraryLoaded) QzU0NzBCRTZBMDVGNEU2RjlGRDA5MURDMTlGRTI2NTg(path); else standIn.setOption("verimatrixMediaPath", path); }
    private int[] dlResolutionByIndex(int index) { return libraryLoaded ? QzlCNjI1QkFFOUQ4NEZGQzk1MTZDNTg3Q0FEQ0UwOEM(index) : new int[]{0, 0}; }
    private void dlSelectQuality(int bitrate) { if (libraryLoaded) QzlDNjQ4RUREQTQ2NDVBOEE0OTA0OURCQUFCOTg0RDA(bitrate); else standIn.setOption("quality", bitrate); }
    private void dlSelectQualityByIndex(int index) { if (libraryLoaded) QzlDNjQ4RUREQTQ2NDVBOEE0OTA0OURCQUFCOTg0RDAByIndex(index); else standIn.setOption("qualityIndex", index); }
    private void dlRenewOfflineKeys() { if (libraryLoaded) RDU4NTM0NjQ0RkQxNDNGM0JEREZDMDQ1QUE3MjgzMTU(); else standIn.setOption("renewOfflineKeys", true); }
    private int dlBitrateByIndex(int index) { return libraryLoaded ? RUQzNkZEQzUwMTA2NDhEODlGNzA5MEU5OTFDM0U3NTk(index) : 0; }
    private void dlPreparedListenerSet() { if (libraryLoaded) RUUzM0NBNTY5QjMxNDRGNkJDNkRBNTgwOTFGQTAzRDA(); else standIn.setOption("preparedListener", true); }
    private void dlResetFlags() { if (libraryLoaded) RjFCMDk0NDhFNjI4NEY4MDhEMTI2MjM0Nzc4M0ZEQTY2(); else standIn.setOption("flagsReset", true); }
    /**
     * The fallback returns -1, which getAudioTracks turns into 0.
     */
    private int dlTrackDownloadedDuration(String name) { return libraryLoaded ? RjJGRDI2NkI0QjhGNEFEMDlDOEI1MTEzQkM3Q0JENEI(name) : -1; }
    private void dlSetDataSource(String uri) { if (libraryLoaded) RjQwRDgxNUMyMzVCNDM4Qzk0QTIxM0QwNkVDOEY3NkM(uri); else standIn.setDataSource(uri); }
    private void dlSetNetworkState(String type, String ssid, String ip, String operator) { if (libraryLoaded) RjYzREFCNkM3NUMwNDY5Njg5NTdGREY1RTg5MTQyMUQK(type, ssid, ip, operator); else standIn.setOption("networkType", type); }
    private void dlSetMinSslVersion(int version, boolean downgrade) { if (libraryLoaded) TA0MEIKMTQTQwREE1Mg1NUYyNEZhGMTQ2RDkRFEODk5Q(version, downgrade); else standIn.setOption("minSslVersion", version); }
    private void dlSetDolbySupport(int code) { if (libraryLoaded) zRDhMzRDQ0IyMzM1ODhCQTRFN0KBQjhNTMQ5NDYBQjkw(code); else standIn.setOption("dolbySupport", code); }
    private String dlSessionReport() { return libraryLoaded ? nativeDL_getDownloaderSessionReport() : null; }
    private static boolean dlFlagEnabled(int flag) { return libraryLoaded ? nativeDL_getFlagEnabled(flag) : NativeDownloaderStandIn.isFlagEnabled(flag); }
    /**
     * The fallback always returns false, so getDownloaderSessionReport returns null on that path.
     */
    private boolean dlSessionReportAllowed() { return libraryLoaded ? nativeDL_isGetDownloaderSessionReportAllowed() : false; }
    /**
     * On the fallback path the key and value are recorded as an option and the call reports
     * success.
     */
    private boolean dlSetAnalyticsMetadata(String key, String value) { if (libraryLoaded) return nativeDL_setAnalyticsMetadata(key, value); else { standIn.setOption(key, value); return true; } }

}
