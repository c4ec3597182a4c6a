package com.telvanex.voplayer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaCrypto;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.TextureView;

import androidx.lifecycle.Lifecycle;
import com.telvanex.common.VOLogger;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.DrmEngine;
import com.telvanex.drm.impl.PlayReadyAgent;
import com.telvanex.drm.impl.PlayReadyMediaDrmAgent;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.drm.impl.VodrmMediaDrmAgent;
import com.telvanex.drm.impl.WidevineMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.mediacas.VOMediaCasAgent;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer implements PlayerApi {

    private static AudioManager audioManager;
    private static boolean nextInstanceIsSwap;
    private static String appName;
    private static WeakReference[] instanceRefs;
    private static int platformId = 3;
    private static int instanceCounter;
    static Boolean crashReporterEnabled;
    private boolean internalFlag;
    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    private PlayerHelper playerHelper = null;
    private long lastTimestamp = 0L;
    private PowerManager.WakeLock wakeLock = null;
    private VOSystemInfo systemInfo = null;
    private VOPlayer linkedPlayer = null;
    private boolean displayDirty = false;
    private int currentIndex = -1;
    private Context context = null;
    private VOPlaybackSessionReport sessionReport = null;
    private VOSubtitleFile[] subtitleFiles = null;
    private VOFingerprintData fingerprintData = null;
    private boolean buffering = false;
    private final int defaultTimeout;
    private String infoText;
    private String ctrlUrl;
    private VOVRManager vrManager;
    private VOSafeTVManager safeTVManager;
    private VOAdInsertionManager adInsertionManager;
    private VOSectionManager sectionManager;
    private VOPlaybackSessionStatistics sessionStatistics;
    private double speedFactor;
    private final Object stateLock;
    private final Object dataLock;
    private final Object surfaceWaitLock;
    private final Object lock;
    private final Object eventLock;
    private boolean surfacePending;
    private boolean benchmarkFlag;
    private boolean waitingForVideoSurface;
    private String extraInfo;
    private MediaCrypto mediaCrypto;
    private MediaCrypto secondaryMediaCrypto;
    private String drmServerUrl;
    private String[] extraUrls;
    private String[] subtitleUrls;
    private DrmAgent.EDrmType drmType;
    private String licenseInfo;
    private long licenseExpiration;
    private EDrmEngineType drmEngineType;
    private PlayReadyAgent playReadyAgent;
    private DrmEngine drmEngine;
    private PlayReadyMediaDrmAgent playReadyAgent2;
    private VodrmMediaDrmAgent vodrmAgent;
    private WidevineMediaDrmAgent widevineAgent;
    private VerimatrixAgent verimatrixAgent;
    private int drmStatus;
    private boolean drmReady;
    private SessionHandler sessionHandler;
    private PlayerTask playerTask;
    private boolean adPlaying;
    private MediaDrmEventListener statsCollector;
    private MediaCasEventListener mediaCasEventListener;
    private boolean resumePending;
    private boolean seekPending;
    private int seekPosition;
    private boolean restartPending;
    private String analyticsKey;
    private boolean licenseRequested;
    private String customData;
    private int requestedWidth;
    private int requestedHeight;
    private String licenseCustomData;
    private String licenseToken;
    private String clientId;
    private String contentId;
    private String serverCertificate;
    private String sessionToken;
    private String operatorName;
    private String drmCertificatePath;
    private String assetPath;
    private String drmConfig;
    private VOAdBannerManager adBannerManager;
    private boolean adsStarted;
    private AdRequestOptions adRequestOptions;
    private boolean adsEnabled;
    private VOMediaCasAgent mediaCasAgent;
    private VOMediaCasAgent.MediaCasType mediaCasType;
    PlayerCallback playerCallback;
    private Handler workerHandler;
    private HdmiAudioPlugReceiver hdmiAudioPlugReceiver;
    private boolean surfaceModeFlag;
    private AutoCloseable audioDeviceMonitor;
    private VOSmartLibManager smartLibManager;
    private boolean lifecycleBound;
    private boolean autoResume;
    private DisplayState displayState;
    private VOLifecycleObserver lifecycleObserver;
    private Lifecycle lifecycle;
    private boolean observerRegistered;
    private final CallbackState callbackState;
    private int lastState;
    private boolean stopRequested;
    private String logTag;
    protected EventHandler eventHandler;
    private WeakReference contextRef;

    private CopyOnWriteArraySet<OnPreparedListener> preparedListeners;
    private CopyOnWriteArraySet<OnBufferingUpdateListener> bufferingUpdateListeners;
    private CopyOnWriteArraySet<OnDownloadUpdateListener> downloadUpdateListeners;
    private CopyOnWriteArraySet<OnCompletionListener> completionListeners;
    private CopyOnWriteArraySet<OnSeekCompleteListener> seekCompleteListeners;
    private CopyOnWriteArraySet<OnErrorListener> errorListeners;
    private CopyOnWriteArraySet<OnInformationListener> informationListeners;
    private CopyOnWriteArraySet<OnVideoSizeChangedListener> videoSizeChangedListeners;

    public static class PlaybackSettings {
        int lengthInSeconds;
        boolean enabled;
        boolean forced;
        int minValue;
        int maxValue;
        int defaultValue;
        boolean visible;
        boolean looped;
        boolean paused;
        int count;
        double left;
        double top;
        double width;
        double height;
        boolean mKeepFieldClearLocationBasedSecondaryContent;
        int mKeepFieldClearSecondaryContentCacheSizeKB;

        private PlaybackSettings() {}
    }

    // Options
    public enum DebugOption {
        DBG_OPT_FORCE_MIN_INFO,
        DBG_OPT_OUTPUT_TO_FILE,
        DBG_OPT_SHOW_PLAYER_INFO,
        DBG_OPT_DISABLE_PROGUARD_CHECK,
        DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION
    }

    // DRM types
    public enum EDrmType {
        NONE,
        PLAYREADY,
        WIDEVINE,
        VODRM,
        FAIRPLAY,
        VERIMATRIX
    }

    public VOPlayer(Context context) throws SecurityException {
        defaultTimeout = 10000;
        infoText = "";
        ctrlUrl = null;
        vrManager = null;
        safeTVManager = null;
        adInsertionManager = null;
        sectionManager = null;
        sessionStatistics = null;
        speedFactor = 1.0;
        stateLock = new Object();
        dataLock = new Object();
        surfaceWaitLock = new Object();
        lock = new Object();
        eventLock = new Object();
        surfacePending = false;
        benchmarkFlag = false;
        waitingForVideoSurface = false;
        extraInfo = null;
        mediaCrypto = null;
        secondaryMediaCrypto = null;
        drmServerUrl = null;
        extraUrls = null;
        subtitleUrls = null;
        drmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
        licenseInfo = null;
        licenseExpiration = -1L;
        drmEngineType = EDrmEngineType.DefaultEngine;
        playReadyAgent = null;
        drmEngine = null;
        playReadyAgent2 = null;
        vodrmAgent = null;
        widevineAgent = null;
        verimatrixAgent = null;
        drmStatus = 0;
        drmReady = false;
        sessionHandler = null;
        playerTask = null;
        adPlaying = false;
        statsCollector = null;
        mediaCasEventListener = null;
        resumePending = false;
        seekPending = false;
        seekPosition = 0;
        restartPending = false;
        analyticsKey = null;
        licenseRequested = false;
        customData = null;
        requestedWidth = 0;
        requestedHeight = 0;
        licenseCustomData = null;
        licenseToken = null;
        clientId = null;
        contentId = null;
        serverCertificate = null;
        sessionToken = null;
        operatorName = null;
        drmCertificatePath = null;
        assetPath = null;
        drmConfig = null;
        adBannerManager = null;
        adsStarted = false;
        adRequestOptions = null;
        adsEnabled = false;
        mediaCasAgent = null;
        mediaCasType = VOMediaCasAgent.MediaCasType.NONE;
        playerCallback = null;
        workerHandler = null;
        hdmiAudioPlugReceiver = null;
        surfaceModeFlag = false;
        audioDeviceMonitor = null;
        smartLibManager = null;
        lifecycleBound = false;
        autoResume = true;
        displayState = null;
        lifecycleObserver = null;
        lifecycle = null;
        observerRegistered = false;
        callbackState = new CallbackState();
        lastState = -1;
        stopRequested = false;

        // The tag numbers instances in creation order, so each VOPlayer logs under its own name;
        // the "#SWP" suffix is applied to exactly one instance, because the flag is cleared right
        // after.
        logTag = nextInstanceIsSwap ? "VOPlayer#" + instanceCounter++ + "#SWP" : "VOPlayer#" + instanceCounter++;
        // Clearing the flag limits the swap marking to this instance; later players get plain tags
        // unless the flag is set again.
        nextInstanceIsSwap = false;

        crashReporterEnabled = VOCrashReporter.init(context);
        if (crashReporterEnabled) {
            VOCrashReporter.logEvent(logTag, "java5");
            sendEvent("java5");
            VOCrashReporter.sendPendingCrashReport();
        }

        // Listener events are dispatched on the main looper, whatever thread constructs the
        // player.
        final Looper looper = Looper.getMainLooper();
        if (looper != null) {
            eventHandler = new EventHandler(this, looper, logTag + "$EventHandler");
            workerHandler = new Handler(looper);
        } else {
            eventHandler = null;
        }
        // A player without an event handler cannot deliver callbacks, so construction fails here
        // instead of later.
        if (eventHandler == null) {
            throw new IllegalStateException();
        }
        callbackState.reset();
        contextRef = new WeakReference(this);

        // Every instance is appended to a shared static array of weak references; the array grows
        // by one per construction and entries are never removed here, so a collected player leaves
        // a cleared reference behind.
        if (instanceRefs != null) {
            final WeakReference[] newInstances = Arrays.copyOf(instanceRefs, instanceRefs.length + 1);
            instanceRefs = newInstances;
            instanceRefs[instanceRefs.length - 1] = contextRef;
        } else {
            instanceRefs = new WeakReference[]{ contextRef };
        }

        VOLogger.setForceMinPriority(false);
        // The result of this check sets both the buffering flag and whether player info is shown;
        // the two always take opposite branches together.
        if(Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(platformId)) {
            buffering = false;
            setDebugOption(DebugOption.DBG_OPT_SHOW_PLAYER_INFO, Boolean.FALSE);
        }else{
            buffering = true;
            setDebugOption(DebugOption.DBG_OPT_SHOW_PLAYER_INFO, Boolean.TRUE);
        }

        // The report is created after the buffering flag is settled, since that flag is passed
        // into it.
        sessionReport = createPlaybackReport(context, buffering);

        ODI1MEMzNDZDN0JBNDBERUJFRkUyNjM4QUFGN0I2OUI(contextRef, context.getApplicationInfo().dataDir);

        // The audio manager is static, so the last constructed player's context supplies it for
        // all instances.
        audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);

        preparedListeners = new CopyOnWriteArraySet();
        bufferingUpdateListeners = new CopyOnWriteArraySet();
        downloadUpdateListeners = new CopyOnWriteArraySet();
        completionListeners = new CopyOnWriteArraySet();
        seekCompleteListeners = new CopyOnWriteArraySet();
        errorListeners = new CopyOnWriteArraySet();
        informationListeners = new CopyOnWriteArraySet();
        videoSizeChangedListeners = new CopyOnWriteArraySet();

        fingerprintData = new VOFingerprintData();
        displayDirty = false;

        systemInfo = VOSystemInfoRetriever.getSystemInfo(context);
        // The codec exception type is reset to -1 for every new player, overriding whatever the
        // retriever returned.
        systemInfo.codecTypeException = -1;

        adRequestOptions = new AdRequestOptions();

        displayState = new DisplayState(context);

        // Multithreaded decoding is forced off only on devices the analyzer reports as blocked.
        if(!VOPlatformAnalyzer.isNotBlockedDevice()){
           forceMultithreadDecoding(false);
        }

        this.context = context;
        SecurityProviderInstaller.installSecurityProviderAsync(context);
        updateNetworkInfo();
        copyLicenseFromAssets(context);
        copyCaBundle(context);
        setStoragePath(context);
        initCachePath(context);
        MjcxNTYzREU2MjlDNDEwM0FDMzgwQjUxRDM4RUU3Qjg(appName);
        configureBitrateLimits(context);
        QzA0MkYyRDlCQ0E2NDg1ODgxNjBGNTE1NjIwOTkxQTM(context, appName, DrmAgent.useAndroidXDependency());
        RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(context.getPackageName());
        QjZGMzUzQTM2QjlFNEYxMEJEN0I1MUJCQzM2M0JFMkUK(System.getProperty("http.agent"));

        // DRM initialization failures do not stop construction; only a missing permission or an
        // aborted operation is passed to the exception handler, and every other status is ignored.
        try {
            DrmAgent.initialize(context);
        } catch(VOException e) {
            if (VOStatusCode.ERROR_SECURITY_MISSING_PERMISSION == e.getStatus() || VOStatusCode.ERROR_OPERATION_ABORTED == e.getStatus()) {
                handleException(e);
            }
        }

        hdmiAudioPlugReceiver = new HdmiAudioPlugReceiver(this);

        statsCollector = new MediaDrmEventListener();
        mediaCasEventListener = new MediaCasEventListener();

        smartLibManager = new VOSmartLibManager(context);
        // Any failure building the audio device monitor, including errors, is swallowed, so the
        // monitor may stay null for the life of the player.
        try {
            audioDeviceMonitor = new AudioDeviceMonitor(this, audioManager);
        } catch (Throwable t) {
            // do nothing.
        }

        VOCrashReporter.logEvent(logTag, "java9");
        sendEvent("java9");

    }

    /**
     * Failures while hiding layouts are ignored so that teardown paths are not interrupted by view
     * errors.
     */
    private void hideSurfaceLayouts() {

        if(surfaceView != null) {
            try {
                surfaceView.hidePlayerLayouts();
            } catch (Exception ex) {
                // do nothing
            }
        }
    }

    public static void applySurfaceSizeOf(VOPlayer vOPlayer) {
        vOPlayer.applySurfaceSize();
    }

    public static void clearSubtitlesOf(VOPlayer vOPlayer) {
        vOPlayer.clearSubtitles2();
    }

    private void onEmptyHook() {

    }

    private Boolean isRtpOrUdpStream() {
        Boolean result = false;

        String streamUri = getStreamUri();
        if (streamUri == null) {
            return result;
        }

        streamUri = streamUri.toLowerCase();
        if (streamUri.startsWith("rtp://") || streamUri.startsWith("udp://")) {
            result = true;
        }

        return result;
    }

    public static boolean isPreparedOf(VOPlayer vOPlayer) {
        return vOPlayer.QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY();
    }

    /**
     * Every link from the view to the surface is null-checked before asking whether the surface is
     * valid, so a partly built view reports false instead of throwing.
     */
    private boolean isSurfaceValid() {
        boolean result = false;
        if(surfaceView != null && surfaceView.getSubtitleController() != null && surfaceView.getSubtitleController().getHolder() != null &&
            surfaceView.getSubtitleController().getHolder().getSurface() != null)
        {
            result = surfaceView.getSubtitleController().getHolder().getSurface().isValid() == true;
        }

        return result;
    }

    private boolean isTextureViewAvailable() {
        boolean result = false;

        if (surfaceView != null) {
            // The overlay view is cast to TextureView; a different overlay type would throw
            // ClassCastException here.
            TextureView tv = (TextureView)surfaceView.getOverlayView();
            if (tv != null) {
                result = tv.isAvailable();
            }
        }

        return result;
    }

    private boolean checkPermission() {
        return checkLicense(context);
    }

    public static void reportFragmentationOf(VOPlayer vOPlayer) {
        vOPlayer.reportFragmentation();
    }

    public static boolean isActiveOf(VOPlayer vOPlayer) {
        return vOPlayer.autoPlay2;
    }

    public static void initOf(VOPlayer vOPlayer) {
        vOPlayer.updateNetworkInfo();
    }

    public static boolean waitUntilReadyOf(VOPlayer vOPlayer) {
        return vOPlayer.awaitSurfaceReady();
    }

    public static boolean isAdPlayingOf(VOPlayer vOPlayer) {
        return vOPlayer.adPlaying;
    }

    /**
     * All work is skipped once the player is finalizing, but the PREOPENING to CREATED fallback at
     * the end still runs.
     */
    private void handleOpenFailure() {
        if (!finalizing) {
            try {

                if(!muted)
                {
                    setSurfaceView(surfaceView, 0);
                }

                if(fullScreenSignaled && autoPlay2) {
                    hideSurfaceLayouts();
                }

                // The state is set to OPENING before the remaining steps, so a failure below
                // leaves the player in OPENING, not PREOPENING.
                playerState = PlayerState.OPENING;


                if (crashReporterEnabled == true) {
                    logPlaybackInfo();
                }

                if (QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY() == true) {
                    try {
                        if (surfaceView != null) {
                            surfaceView.isSizeSupported(-1, 20004);
                        } else if (overlayView != null) {
                            overlayView.isSizeSupported(-1, 20004);
                        }
                    } catch (Exception ex) {
                    }

                }

                ODU5MDJDRUI1REJGNENBN0I1Mzk0MDcxNzNGRjc1Qzg();

                Ro6tswDUxNEU3NDk0QUJFQTA2ux58FQzc1QKzqodnDpR(surfaceModeFlag);
            } catch (IllegalStateException e) {
                // 8002 is the fallback code when the exception message carries no "status=0x"
                // value.
                int errorCode = 8002;
                try {
                    String msg = e.getMessage();
                    // The status is read as hex after the marker; for a message ending
                    // "status=0x80004005" the code becomes 0x80004005 as an int, which is
                    // negative. A message without the marker gives a one-element array, the index
                    // throws, and the fallback code is kept.
                    String[] statusHexCodes = msg.split("status=0x");
                    if (statusHexCodes != null) {
                        errorCode = new BigInteger(statusHexCodes[1], 16).intValue();
                    }
                } catch (Exception ex) {
                }
                handleDrmError(errorCode);
            } catch (Exception e) {
            }
        }

        // The player returns to CREATED only if it never got past PREOPENING.
        if (PlayerState.PREOPENING == playerState) {
            playerState = PlayerState.CREATED;
        }
    }

    /**
     * Waits for whichever surface this view type uses: up to 1000 polls of 5 ms, about five
     * seconds, ending early when the surface is ready or the player starts finalizing. Returns
     * false if finalizing, including when the wait was cut short by it.
     */
    private boolean awaitSurfaceReady() {
        if (finalizing) {
            return false;
        }
        if (surfaceView != null) {
            int count = 1000;
            if ((TextureView)surfaceView.getOverlayView() != null) {
                synchronized (surfaceWaitLock) {
                    try {
                        do {
                            if (isTextureViewAvailable() || count <= 0) {
                                break;
                            }
                            surfaceWaitLock.wait(5);
                            --count;
                        } while (finalizing != true);
                    } catch (InterruptedException ex) {

                    }
                }
            } else if (surfaceView.getSubtitleController() != null) {
                // The flag is set only while waiting on the subtitle controller surface and is
                // cleared once the wait ends, even on timeout.
                benchmarkFlag = true;

                synchronized (lock) {
                    try {
                        do {
                            if (isSurfaceValid() || count <= 0) {
                                break;
                            }
                            lock.wait(5);
                            --count;
                        } while (finalizing != true);
                    } catch (InterruptedException ex) {

                    }
                }
                benchmarkFlag = false;
            }
            else if( RDNEMkM2NUU0REYyNDhFNTlFMUY3NzI0OUQzRTcwMkY(systemInfo,retryCount, false) == 8 )
            {

                synchronized (surfaceWaitLock) {
                    // Marks that a wait on the video surface is in progress; it is cleared when
                    // the wait ends, however it ends.
                    waitingForVideoSurface = true;
                    try {
                        do {
                            if (hasVideoSurface() || count <= 0) {
                                break;
                            }
                            surfaceWaitLock.wait(5);
                            --count;
                        } while (finalizing != true);
                    } catch (InterruptedException ex) {

                    }
                    waitingForVideoSurface = false;
                }

            }
        }
        return !finalizing;
    }

    public static void applyDrmSettingsOf(VOPlayer vOPlayer) {
        vOPlayer.applyDrmSettings();
    }

    /**
     * Both views get the new video size before the surfaces are updated; the callback state is
     * marked active only after that.
     */
    private void onVideoSizeChanged2() {
        refreshSurface();
        if(surfaceView != null) {
            surfaceView.setSurfaceSize(getVideoWidth(), getVideoHeight());
        }

        if (overlayView != null) {
            overlayView.setSurfaceSize(getVideoWidth(), getVideoHeight());
        }

        updateVideoSurfaces();

        callbackState.active = true;
    }

    /**
     * Only one view is resized: the surface view takes priority, and the overlay is used only when
     * there is no surface view. Nothing happens until the video size is known.
     */
    private void applySurfaceSize() {

        if(surfaceView != null && videoSizeAvailable == true) {
            surfaceView.pauseInternal();

            int size[] = null;
            try {
                size = Q0M3QUY2MjFGQkM5NEQ3MDgzQjE1NDMzN0RBMDcxOEU();
            }
            catch(IllegalStateException ex){

            }

            // The viewport is left unchanged unless the query gave exactly two nonzero dimensions;
            // an IllegalStateException from the query leaves size null and skips the resize.
            if(size != null && size.length == 2 && size[0] != 0 && size[1] != 0)
                surfaceView.setViewportSize(size[0], size[1]);

        }
        else {
            if (overlayView != null && videoSizeAvailable == true) {
                overlayView.pauseInternal();
                int size[] = null;
                try {
                    size = Q0M3QUY2MjFGQkM5NEQ3MDgzQjE1NDMzN0RBMDcxOEU();
                }
                catch(IllegalStateException ex){

                }
                if(size != null && size.length == 2 && size[0] != 0 && size[1] != 0)
                    overlayView.setViewportSize(size[0], size[1]);
            }
        }

    }

    public static String[] getAlternateUrls(VOPlayer vOPlayer) {
        return vOPlayer.subtitleUrls;
    }

    /**
     * Builds the crash report header from current playback state; any exception while gathering
     * values is swallowed so reporting never disturbs playback.
     */
    private void logPlaybackInfo() {
        try {
            String mF = NjkwRDhBRkYzM0EwNDlFQUE1NEVBMkRBMTE5ODZDRTgK();
            String codecs = "INFO [ url: " + getStreamURL() + "\n" +
                    "mSwBr: " + audioCodecIndex + "kbps, mHwBr: " + chunkIndex + "kbps, mPlH: " + deviceBitrateCap + "\n" +
                    "r: " + getVideoWidth() + "x" + getVideoHeight() + ", alt: " + getHttpStreamingAlternateBitrate() / 1024 + " kbps (" + errorCount + "/" + currentBitrateIndex + "), bw:" +
                    getHttpStreamingCurrentBitrate() / 1024 + "kbps, buf: " + getCurrentBufferLevel() +
                    "ms, sp: " + getPlaybackSpeed() + "\n" +
                    "dM: " + displayMode + ", St: " + getState() +
                    ", cT: " + sessionId + "\n" +
                    "dL: " + demoLicense + ", dN: " + buffering + mF;

            if (preparedListeners != null) {
                codecs += "ac: " + getCodecName(VOMediaType.VOMediaTypeAudio);
                codecs += ", vc: " + getCodecName(VOMediaType.VOMediaTypeVideo);
            }


            // DRM details are added only after a license has been recorded; the Verimatrix fields
            // appear only for that DRM type.
            if (licenseInfo != null) {
                codecs += licenseInfo;
                codecs += "\n" + "DCr: " + assetPath;
                codecs += "\n" + "LUrl: " + drmServerUrl;
                codecs += "\n" + "LCdt: " + drmCertificatePath;
                if (drmType == DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX) {
                    codecs += "\n" + "VCn: " + ctrlUrl;
                    codecs += "\n" + "VBa: " + analyticsKey;
                }

            }

            codecs += " ]\n";
            VOCrashReporter.setReportHeader(codecs);
        }
        catch(Exception e){

        }
    }

    /**
     * Returns 0 for an unknown type or when the matching agent is missing. When the agent reports
     * level 0, its maximum level is used instead.
     */
    private int getSecurityLevel3(DrmAgent.EDrmType drmType) {
        int securityLevel = 0;
        if (DrmAgent.EDrmType.DRM_TYPE_PLAYREADY == drmType) {
            if (this.playReadyAgent2 != null || playReadyAgent != null) {
                securityLevel = getDrmAgent(drmEngineType).getSecurityLevel();
                if (securityLevel == 0) {
                    securityLevel =  getDrmAgent(drmEngineType).getMaxSecurityLevel();
                }
            }

        } else if (DrmAgent.EDrmType.DRM_TYPE_WIDEVINE == drmType) {
            if (widevineAgent != null) {
                securityLevel = getAgentWidevine().getSecurityLevel();
                if (securityLevel == 0) {
                    securityLevel = getAgentWidevine().getMaxSecurityLevel();
                }
            }

        } else if (DrmAgent.EDrmType.DRM_TYPE_VODRM == drmType) {
            if (vodrmAgent != null) {
                securityLevel = getAgentVodrm().getSecurityLevel();
                if (securityLevel == 0) {
                    securityLevel = getAgentVodrm().getMaxSecurityLevel();
                }
            }


        } else if (DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX == drmType) {
            // Verimatrix always returns 0 here.
            if (verimatrixAgent != null) {}

        }

        return securityLevel;
    }

    /**
     * The media DRM agent is released asynchronously before the DRM agent and before the fields
     * are cleared. Only the VODRM, Widevine and PlayReady agents are released; the Verimatrix
     * agent is neither released nor cleared.
     */
    private void releaseDrm() {
        // release media drm
        final VOBaseMediaDrmAgent mediaDrmAgent = internalGetCurrentMediaDrmAgent();
        if (mediaDrmAgent != null) {
            mediaDrmAgent.releaseAsync();
        }

        // release drm agent
        DrmAgent drmAgent = null;
        switch (drmType) {
            case DRM_TYPE_VODRM:
                drmAgent = vodrmAgent;
                break;
            case DRM_TYPE_WIDEVINE:
                drmAgent = widevineAgent;
                break;
            case DRM_TYPE_PLAYREADY:
                drmAgent = playReadyAgent;
                break;
        }
        if (drmAgent != null) {
            drmAgent.release();
        }

        // clear fields
        drmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
        drmEngineType = EDrmEngineType.DefaultEngine;
        playReadyAgent = null;
        drmEngine = null;
        playReadyAgent2 = null;
        vodrmAgent = null;
        widevineAgent = null;
        // reset last drm license info
        licenseInfo = null;
        // -1 means no license expiration is known, the same value the constructor starts with.
        licenseExpiration = -1;
    }

    /**
     * Returns the value it stores, so it can be used inside an expression.
     */
    public static long setLastDrmTime(VOPlayer vOPlayer, long licenseExpiration) {
        vOPlayer.licenseExpiration = licenseExpiration;
        return licenseExpiration;
    }

    public static boolean isReleasedOf(VOPlayer vOPlayer) {
        return vOPlayer.finalizing;
    }

    /**
     * Returns 0 if the package cannot be found; the static version code is updated only on
     * success.
     */
    private static int getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            String packageName = context.getPackageName();
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            appVersionCode = versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static boolean isSurfaceReadyOf(VOPlayer vOPlayer) {
        return vOPlayer.displayDirty;
    }

}
