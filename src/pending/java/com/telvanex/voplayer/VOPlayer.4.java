package com.telvanex.voplayer;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import ai.ixvozo.account.fragment.access.StringConcatUtil;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOVerimatrixAgent;
import com.telvanex.drm.VOViaccessAgent;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.drm.impl.VodrmMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.mediacas.VOMediaCasAgentVRMWidevine;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.StringUtils;

@SuppressWarnings({"unused", "AccessStaticViaInstance", "UnnecessaryReturnStatement", "SameReturnValue"})
public class VOPlayer implements PlayerApi {
    private static int activeInstanceCount;
    private static boolean audioSessionActive;
    private static String cachedCertificatePath = null;
    private static int buildTypeRelease = 3;
    private static int maxStartAttempts = 4;
    private static boolean debugEnabled = false;
    private static Map<DebugModule, DebugLevel> debugLevels = null;
    private static boolean cachedProxyEnabled = false;
    private static String[] cachedProxyParameters = null;
    private String dataSourceUrl;
    private int currentState = -1;
    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    @SuppressWarnings("FieldCanBeLocal")
    private VOSurfaceView secondarySurfaceView = null;
    private boolean muted = false; // The mute state
    private float persistentPlaybackSpeed = 1.0F;
    private VOSystemInfo systemInfo = null;
    private boolean fullscreen = false;
    private boolean audioEnabled = true;
    private String dataSourceUrl2 = "";
    private VOTunerHandler tunerHandler = null;
    private VOTunerHandler secondaryTunerHandler = null;
    private VOPlayer delegate = null;
    @SuppressWarnings("FieldCanBeLocal")
    private VOPlayer chainedPlayer = null;
    private Message pendingMessage = null;
    private playbackListContent currentPlaybackContent = null;
    private int displayMode = 0;
    private int audioCodecIndex = -1;
    private PreferredVideoCodecType preferredVideoCodec = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
    private PreferredAudioCodecType preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;
    private String verimatrixConfig = null;
    private String cachePath = null;
    private boolean forceAppRedirection = false;
    private Context context = null;
    private InternalState playerState = InternalState.CREATED;
    private boolean finalizing = false;
    private boolean shouldRetry = false;
    private String sessionId = null;
    private int currentBitrateIndex = 0;
    VOAlternateInfo[] alternateInfos = null; //The list of alternates
    private int alternateCount = 0; //The alternates count
    private boolean demoLicense = false;
    private boolean buffering = false;
    private boolean abrAutomaticMode = true;
    private boolean isAudioOnly = false;
    private int previousPositionOffset = 0;
    private int bufferPercent = 0;
    private long lastTimestamp = 0L;
    private VOSectionManager sectionManager;
    private VOPlaybackSessionStatistics playbackSessionStatistics;
    private final Object lock;
    private DrmAgent.EDrmType drmType; //The current DRM type
    private EDrmEngineType drmEngineType;
    private VodrmMediaDrmAgent vodrmAgent;
    private VerimatrixAgent verimatrixAgent;
    private boolean adPlaying;
    private String analyticsKey;
    private String cachedSourceUrl;
    private String drmConfigUrl;
    private AdRequestOptions adRequestOptions;
    private boolean adOnlyMode;
    private VOSmartLibManager smartLibManager;
    private int audioLatency;
    private String TAG;
    protected PlayerApi eventHandler;
    private WeakReference contextRef;
    private CopyOnWriteArraySet<OnPreparedListener> preparedListeners;
    private CopyOnWriteArraySet<OnBufferingUpdateListener> bufferingUpdateListeners;
    private CopyOnWriteArraySet<OnDownloadUpdateListener> downloadUpdateListeners;
    private CopyOnWriteArraySet<OnCompletionListener> completionListeners;
    private CopyOnWriteArraySet<OnSeekCompleteListener> seekCompleteListeners;
    private CopyOnWriteArraySet<OnInformationListener> informationListeners;
    private CopyOnWriteArraySet<OnVideoSizeChangedListener> videoSizeChangedListeners;

    public static class AdInsertionRuleHolder {
        long adMarkerToReplaceId;
        int bitrate;
        int height;
        int width;
        long adMarkerSegmentNum;
        boolean isEncrypted;
        String title;
        String contentUrl;
        boolean adMarkerOutOfNetworkIndicator;

        private AdInsertionRuleHolder() {}
    }

    /**
     * Ad request actions supported by android player
     */
    public enum AdRequestType {
        AD_REQUEST_VAST_URI,
        AD_REQUEST_VAST_BUFFER,
        AD_REQUEST_VMAP_URI,
        AD_REQUEST_VMAP_BUFFER,
        AD_REQUEST_MAST_URI,
        AD_REQUEST_MAST_BUFFER,
        AD_REQUEST_AUTO
    }

    /**
     * Available proxy types
     */
    public enum ProxyType {
        /**
         * The default (no proxy) type
         */
        PROXY_TYPE_NONE,
        PROXY_TYPE_HTTP,
        PROXY_TYPE_SOCKS_V4,
        PROXY_TYPE_SOCKS_V5,
        PROXY_TYPE_HTTPS
    }

    public class VrmWidevineCasAgent extends VOMediaCasAgentVRMWidevine implements ConfigurationProvider {
        private VrmWidevineCasAgent(Context context) {
            super(context);
        }

        @Override
        public MediaCasConfiguration getConfiguration() {
            return new MediaCasConfiguration(
                    mProvisioningUrl,
                    mRightUrl,
                    mLoginUrl,
                    mLicenserUrl,
                    null
            );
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

    public enum WmkOption {
        WMK_SURFACE_CHECKED,
        ENABLE_WMK_FOR_CLEAR_CONTENT
    }
    /**
     * Enumeration of the different available report levels.
     */
    public enum VOPlayerEnabledReports{
        REPORT_NONE,
        REPORT_CRASHES,
        REPORT_ERRORS,
        REPORT_ALL
    }

    public static CopyOnWriteArraySet getInformationListeners(VOPlayer player) {
        return player.informationListeners;
    }
    private ByteBuffer createSecondaryBuffer() {
        int bufferSize = N0YyQjVENTM3NTc1NDkzRkFCQ0FDOUM4MkYwNzY1M0ESize();
        if (bufferSize <= 0) {
            return null;
        }
        ByteBuffer secondaryBuffer = ByteBuffer.allocateDirect(bufferSize);
        if (secondaryBuffer != null) {
            N0YyQjVENTM3NTc1NDkzRkFCQ0FDOUM4MkYwNzY1M0E(
                    secondaryBuffer,
                    bufferSize
            );
        }
        return secondaryBuffer;
    }
    public static void triggerRemoteConfigFetch(VOPlayer player) {
        player.fetchRemoteConfig();
    }
    public static Object getLock(VOPlayer player) {
        return player.lock;
    }
    public static CopyOnWriteArraySet getPreparedListeners(VOPlayer player) {
        return player.preparedListeners;
    }
    public static String retrieveSdkInternalVersion(Context context) {
        if (cachedCertificatePath == null) {
            initVersionStrings(context);
            if (cachedCertificatePath != null) {
                cachedCertificatePath = cachedCertificatePath.trim();
                if (VOSmartLibManager.isAvailable()) {
                    cachedCertificatePath = StringUtils.concat(new StringBuilder(), cachedCertificatePath, "_SmartLib");
                }
            }
        }
        return cachedCertificatePath;
    }
    public static synchronized boolean runPlatformBenchmark(Context context, boolean useDefaultPath, boolean forceReload) {
        return runBenchmark(context, useDefaultPath, false, forceReload);
    }
    public static void runDeferredStart(VOPlayer player) {
        player.logPlaybackInfo();
    }
    public static void setEnabledReports(Context context, VOPlayerEnabledReports enabledReports) {
        VOCrashReporter.init(context);
        VOCrashReporter.setEnabledReports(enabledReports);
    }
    public static CopyOnWriteArraySet getCompletionListeners(VOPlayer player) {
        return player.completionListeners;
    }
    public static synchronized void terminate() {
        SdkRuntime.shutdown();
    }
    public static CopyOnWriteArraySet getBufferingUpdateListeners(VOPlayer player) {
        return player.bufferingUpdateListeners;
    }
    public static void updateCrashReportEnablementStatus(Context context) {
        VOCrashReporter.init(context);
        VOCrashReporter.updateCrashReportEnablementStatus();
    }
    private static String getSystemVersionInfo() {
        return Build.VERSION.RELEASE +
                Build.VERSION.INCREMENTAL +
                Build.VERSION.SDK_INT;
    }
    public static CopyOnWriteArraySet getDownloadUpdateListeners(VOPlayer player) {
        return player.downloadUpdateListeners;
    }
    private void fetchRemoteConfig() {
        if (!(Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(buildTypeRelease))) {
            if (!debugEnabled) {
                new Thread() {
                    @Override
                    public void run() {
                        String versionInfo = getLibraryVersion();
                        //Use the custom config file name if one is set
                        if (!(getCustomConfigName(VOPlayer.this).isEmpty())) {
                            versionInfo = getCustomConfigName(VOPlayer.this);
                        }
                        VOUtils.RequestResponse response = VOUtils.sendHTTPRequest(StringConcatUtil.concat("https://logconfig.example/logConfig/", versionInfo, "_logConfig.json"), "GET", null, null, true, null);
                        if (response == null) {
                            notifyConfigMissing(VOPlayer.this);
                        } else if (response.responseCode == 200) { //getting config file success
                            try {
                                @SuppressWarnings("ConstantConditions") String config = new String(response.data);
                                JSONObject jsonObject = new JSONObject(config);
                                boolean enabled = jsonObject.getBoolean("isEnabled"); //log config info is enabled
                                String customerName = jsonObject.getString("customer"); //must match the config name
                                String packageId = jsonObject.getString("packageName");
                                boolean redirectEnabled = false;
                                boolean proxyEnabled = false;
                                boolean deviceEnabled = false;

                                try {
                                    proxyEnabled = jsonObject.getBoolean("isProxyEnabled");
                                    redirectEnabled = jsonObject.getBoolean("isRedirectEnabled");
                                    deviceEnabled = jsonObject.getBoolean("isdeviceIDEnabled");

                                } catch (JSONException ignored) {
                                    // the option is not set
                                }

                                if (customerName.equals(versionInfo)) {
                                    if (deviceEnabled) {
                                        if (!getUniqueIdentifier(getContext(VOPlayer.this)).equals(jsonObject.getJSONArray("configdeviceID").getJSONObject(0).getString("deviceID"))) {
                                            return;
                                        }
                                    }
                                    if (enabled) {//log config info is enabled
                                        if (packageId != null && packageId.length() > 0) { //need to check the packageId
                                            final boolean packageIdOk = packageId.equals(getContext(VOPlayer.this).getPackageName());
                                        }
                                        JSONArray array = jsonObject.getJSONArray("config");
                                        applyJsonArray(VOPlayer.this, array);

                                        setDebugLevel(getDebugLevels());
                                        setDebugFlag(true);
                                    }
                                    if (proxyEnabled) {
                                        if (deviceEnabled) {
                                            //Apply proxy config here
                                            JSONArray proxyArray = jsonObject.getJSONArray("configProxy");
                                            String proxy = proxyArray.getJSONObject(0).getString("proxy");
                                            String proxyAdd = proxyArray.getJSONObject(0).getString("url");
                                            String proxyPort = proxyArray.getJSONObject(0).getString("port");
                                            String username = proxyArray.getJSONObject(0).getString("username");
                                            String password = proxyArray.getJSONObject(0).getString("password");
                                            ProxyType proxyType = ProxyType.PROXY_TYPE_NONE;
                                            if (proxy.equals("HTTP")) {
                                                proxyType = ProxyType.PROXY_TYPE_HTTP;
                                            } else if (proxy.equals("HTTPS")) {
                                                proxyType = ProxyType.PROXY_TYPE_HTTPS;
                                            } else if (proxy.equals("SOCKS_V4")) {
                                                proxyType = ProxyType.PROXY_TYPE_SOCKS_V4;
                                            } else if (proxy.equals("SOCKS_V5")) {
                                                proxyType = ProxyType.PROXY_TYPE_SOCKS_V5;
                                            }
                                            if (proxyAdd != null && proxyPort != null) {
                                                setProxyParameters(proxyAdd, Integer.valueOf(proxyPort), proxyType, username, password);
                                                setDebugTags(new String[]{
                                                        proxyAdd, proxyPort, proxy, username, password
                                                });
                                                setNativeInitDone(true);
                                            }
                                        }
                                    }
                                    if (redirectEnabled && deviceEnabled) {
                                        setAudioReady(VOPlayer.this, true);
                                        //reconnect to the url
                                        redirectStreamPlaybackIfRequired(getCurrentPlaybackContent(VOPlayer.this));
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }.start();
            }
            else{ //reapply the stored log config
                setDebugLevel(debugLevels);

                if (cachedProxyEnabled && cachedProxyParameters != null){
                    ProxyType proxyType = ProxyType.PROXY_TYPE_NONE;
                    if (cachedProxyParameters[2].equals("HTTP")) {
                        proxyType = ProxyType.PROXY_TYPE_HTTP;
                    } else if (cachedProxyParameters[2].equals("HTTPS")) {
                        proxyType = ProxyType.PROXY_TYPE_HTTPS;
                    } else if (cachedProxyParameters[2].equals("SOCKS_V4")) {
                        proxyType = ProxyType.PROXY_TYPE_SOCKS_V4;
                    } else if (cachedProxyParameters[2].equals("SOCKS_V5")) {
                        proxyType = ProxyType.PROXY_TYPE_SOCKS_V5;
                    }
                    setProxyParameters(cachedProxyParameters[0],
                            Integer.valueOf(cachedProxyParameters[1]),
                            proxyType,
                            cachedProxyParameters[3],
                            cachedProxyParameters[4]);
                }
            }
        }

    }
    public static void finishPendingSetup(VOPlayer player) {
        player.onEmptyHook();
    }
    public static boolean isPlaybackActive(VOPlayer player) {
        return player.muted;
    }
    public static CopyOnWriteArraySet getSeekCompleteListeners(VOPlayer player) {
        return player.seekCompleteListeners;
    }
    public static void handleSurfaceChange(VOPlayer player) {
        player.handleOpenFailure();
    }
    public static CopyOnWriteArraySet getVideoSizeChangedListeners(VOPlayer player) {
        return player.videoSizeChangedListeners;
    }
    public static VOSurfaceView getSurfaceView(VOPlayer player) {
        return player.surfaceView;
    }
    public VOVerimatrixAgent initVerimatrixDrm() {
        String identifier = null;
        try {
            identifier = getUniqueIdentifier(context);
        } catch (VOException e1) {
            e1.printStackTrace();
        }
        verimatrixAgent = VerimatrixAgent.create(this, verimatrixConfig, identifier);
        drmType = DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX;
        return verimatrixAgent;
    }
    public VOViaccessAgent initVodrmAgent() {
        if (vodrmAgent == null) {
            vodrmAgent = new VodrmMediaDrmAgent(context, this);
            drmEngineType = EDrmEngineType.MediaDrm;
            vodrmAgent.setPlayerUserAgent(drmConfigUrl);
        }
        drmType = DrmAgent.EDrmType.DRM_TYPE_VODRM;
        return vodrmAgent;
    }

    public void onHostResume() {
        QzQzREE3REVGRDcxNDRENzhFQ0MxQzA3RTQwOTg2QzkK();
    }

    public void enableWmkForClearContent(boolean setAudioReady ) {
        if ( setAudioReady ) {
            applyWmkOption(WmkOption.ENABLE_WMK_FOR_CLEAR_CONTENT);
        }
    }
    @Override
    public void adSetRequest(String content, AdRequestType adRequestType) throws IOException, IllegalArgumentException {
        if (isDelegating()) {
            delegate.adSetRequest(content, adRequestType);
        } else {
            if (smartLibManager.isEnabled()) {
                smartLibManager.attachPlayer(this);
            }
            if (adOnlyMode) {
                try {
                    dataSourceUrl = "adonly://" + content.substring(content.lastIndexOf("/"));
                    Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(dataSourceUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            RUI2NkNCMjhBOEY2NDQ1REFDQ0M2RjkyRkI1Qzk1NzQ(content, adRequestType.ordinal(), adRequestOptions);
        }
    }
    public void addContentInPlaybackList(playbackListContent content) {
        try {
            if (delegate == null) {
                audioSessionActive = true;
                delegate = new VOPlayer(context);
                if (chainedPlayer != null) {
                    delegate.attachToPlayer(chainedPlayer);
                    chainedPlayer.addChildPlayer(delegate);
                } else {
                    delegate.attachToPlayer(this);
                    addChildPlayer(delegate);
                }
                delegate.updateBufferingState(true);
                delegate.audioLatency = audioLatency;
                currentPlaybackContent = content;
                if (PlayerState.PREPARED.ordinal() < playerState.ordinal()) {
                    applyPlaybackList();
                }
            } else {
                delegate.addContentInPlaybackList(content);
            }
        } catch (Exception e){

        }
    }
    @Override
    public void addSecondaryContent(VOSecondaryContent parameter) {
        if (isDelegating()) {
            delegate.addSecondaryContent(parameter);
        } else {
            OEIyMzE0MkJDRUU5NENDMjkyNTc4NkM2RTExNTMzRTg(parameter);
        }
    }
    public boolean canVideoExperienceBeEnabled() throws UnsupportedOperationException {
        if (isDelegating()) {
            return delegate.canVideoExperienceBeEnabled();
        } else {
            return OUM1NEQwMUQwRTVCNDM5MEI5M0E1MTFCQ0RDM0VEM0U();
        }
    }
    @Override
    public void cancelSecondaryContent() {
        if (isDelegating()) {
            delegate.cancelSecondaryContent();
        } else {
            JarSoAlignedRkJDRjJEMkFGRTZDNDgzOUIwMEVFRjgwNTQ4Q0ZDNTc090710();
        }
    }
    @Override
    public void changeDisplayMode(int mode) {
        if (isDelegating()) {
            delegate.changeDisplayMode(mode);
        } else {
            // Mode 2 falls back to mode 1 when the native check requires it
            if (QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY() && (2 == mode)) {
                mode = 1;
            }
            REZFQTRFNUFCRTA3NEFGRkJBQTlGMDcxNEFFOUM0MUE(mode);
            if (surfaceView != null) {
                try {
                    surfaceView.applyBlackFrameAlpha(getPlaybackRate());
                } catch (IllegalArgumentException | NullPointerException ignored) {}
                surfaceView.setVideoSize(mode, getVideoWidth(), getVideoHeight());
            }
            if (overlayView != null) {
                overlayView.applyBlackFrameAlpha(getPlaybackRate());
                overlayView.setVideoSize(mode, getVideoWidth(), getVideoHeight());
            }
            //store the display mode
            displayMode = mode;
        }
    }
    public void clearPlaybackList() {
        if (delegate != null) {
            delegate.clearPlaybackList();
            if (delegate.isOpened()) {
                delegate.resetState(false);
                delegate = null;
                chainedPlayer = null;
            }
        }
    }
    @Override
    public void closeSubtitleFile() throws UnsupportedOperationException {
        if (isDelegating()) {
            delegate.closeSubtitleFile();
        } else {
            cancelPendingUpdates();
            RTVDNUYxOEY5QjU5NEIyQUIwQkUyMkRBMzA2NUY5Rjg();
            clearSubtitles();
        }
    }
    @Override
    public int decodeFrame(int decodeFrameCount) {
        if (isDelegating()) {
            return delegate.decodeFrame(decodeFrameCount);
        } else {
            return NzMzM0I3MkJDMjczNEEyQUEyRjIyRTI0QjNEQkU2QTc(decodeFrameCount);
        }
    }
    public void enableAdOnly(boolean enable) {
        if (isDelegating()) {
            delegate.enableAdOnly(enable);
        } else {
            adOnlyMode = enable;
        }
    }
    /**
     * Enables or disables subtitle OSD.
     *
     * @param enableSubtitlesOSD Set to true to enable subtitle OSD.
     */
    public void enableSubtitlesOSD(boolean enableSubtitlesOSD) {
        if (isDelegating()) {
            delegate.enableSubtitlesOSD(enableSubtitlesOSD);
        } else {
            if (enableSubtitlesOSD) {
                shouldRetry = true;
            } else {
                shouldRetry = false;
                cancelPendingUpdates();
            }
        }
    }
    public void enableVmapUpToPoliciesForStartAt(boolean enableVmapUpToPoliciesForStartAt) {
        if (isDelegating()) {
            delegate.enableVmapUpToPoliciesForStartAt(enableVmapUpToPoliciesForStartAt);
        } else {
            if (adRequestOptions != null) {
                adRequestOptions.vmapEnableUpToPoliciesForStartAt = enableVmapUpToPoliciesForStartAt;
            }
        }
    }

    @Override
    public void finalize() {
        playerState = InternalState.RELEASING;
        finalizing = true;

        if (overlayStatus != null) {
            overlayStatus.cancel();
            overlayStatus = null;
        }
        stopWatchdogs();

        if ( prepared == true && activeInstanceCount > 0 ) {
            activeInstanceCount--;
            prepared = false;
        }

        if (scrubbingManager != null) {
            scrubbingManager.dispose();
            scrubbingManager = null;
        }

        if ( frameCallback != null ) {
            frameCallback.removeListener( eventHandler);
            frameCallback= null;
        }

        ODkxRUU3ODZDMTJBNEZCN0I0QTM5NUQxQTkyRkM3OUE();

        sessionReport = null;
    }
    public void forceDisplayAspectRatio(float displayAspectRatio) {
        if (isDelegating()) {
            delegate.forceDisplayAspectRatio(displayAspectRatio);
        } else {
            // Store the aspect ratio
            NEIzRUM2MUNENjkwNDQ5MEFDOUZBNjk4NzkwMEQ0MUM(displayAspectRatio);
            if (surfaceView != null) {
                try {
                    surfaceView.applyBlackFrameAlpha(getPlaybackRate());
                } catch (IllegalArgumentException | NullPointerException ignored) { }
            }

            if (overlayView != null) {
                overlayView.applyBlackFrameAlpha(getPlaybackRate());
            }
        }
    }
    public void forceMultithreadDecoding(boolean forceMultithreaded) {
        if (isDelegating()) {
            delegate.forceMultithreadDecoding(forceMultithreaded);
        } else {
            ODg4NDEyNzc4NTRFNEE4NkJDRTAyRjFBMERFM0Y5ODI(forceMultithreaded);
        }
    }

    public VOAdInsertionManager getAdInsertionManager() {
        if (isDelegating()) {
            return delegate.getAdInsertionManager();
        }

        if (adInsertionManager == null) {
            adInsertionManager = new VOAdInsertionManager();
        }

        adInsertionManager.setPlayer(this);

        return adInsertionManager;
    }
    @Override
    public VOAdMarker[] getAdMarkers() {
        if (isDelegating()) {
            return delegate.getAdMarkers();
        } else {
            return (VOAdMarker[])RTY2OEIxMEMxMjNCNDQyRkJEQkZDMjM3REJEQkVCMzIK();
        }
    }
    @Override
    public VOAdSwitchPoint[] getAdSwitchPoints() {
        if (isDelegating()) {
            return delegate.getAdSwitchPoints();
        } else {
            return (VOAdSwitchPoint[])TDhEDQUI4QkQIzQzIyQTUxMUQ0IzQzIyQTDhERUE4QJD();
        }
    }

}
