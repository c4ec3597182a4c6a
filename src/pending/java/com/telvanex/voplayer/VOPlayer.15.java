package com.telvanex.voplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.telvanex.common.VOLogger;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.DrmSession;
import com.telvanex.drm.impl.PlayReadyAgent;
import com.telvanex.drm.impl.PlayReadyAgent2;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.drm.impl.VodrmMediaDrmAgent;
import com.telvanex.drm.impl.WidevineMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;

public class VOPlayer implements PlayerApi{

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
    };

    public enum DebugOption {
        DBG_OPT_FORCE_MIN_INFO,
        DBG_OPT_OUTPUT_TO_FILE,
        DBG_OPT_SHOW_PLAYER_INFO,
        DBG_OPT_DISABLE_PROGUARD_CHECK,
        DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION
    }

    public interface OnPreparedListener

    {

        void onPrepared(VOPlayer player);

    }
    public interface OnCompletionListener

    {
        void onCompletion(VOPlayer player);
    }
    public interface OnBufferingUpdateListener

    {
        void onBufferingUpdate(VOPlayer player, int percent);
    }

    public interface OnDownloadUpdateListener
    {
        void onDownloadUpdate(VOPlayer player, int percent);
    }

    public interface OnSeekCompleteListener

    {
        void onSeekComplete(VOPlayer player);
    }

    public interface OnErrorListener

    {
        boolean onError(VOPlayer player, int what, int extra);
    }

    public interface OnInformationListener

    {
        boolean onInformation(VOPlayer player, int what, int extra, Object obj);
    }

    public interface OnVideoSizeChangedListener

    {
        void onVideoSizeChanged(VOPlayer player, int width, int height);
    }
    private boolean released ;

    private VOSurfaceView surfaceView = null;

    private VOTIFVideoOverlayView overlayView = null;

    private VOSurfaceView secondarySurfaceView = null;
    private boolean muted = false;

    private ChoreographerOwner frameCallback = null;

    private boolean audioEnabled = true;

    protected boolean bufferingActive = false;

    // Sent once buffering ends, in place of the buffering status message
    private Message pendingMessage = null;

    private boolean disableProguardCheck = false;
    private boolean forceAppRedirection = false;

    /**
     * The what and extra arguments are not used. The view always gets -1 and 20004, and the
     * surface view is preferred over the overlay.
     */
    private void showErrorOverlay(int what,int extra)
    {
        boolean isOverlayActive = QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY();
        if(true == isOverlayActive) {
            if (null != surfaceView) {
                surfaceView.isSizeSupported(-1, 20004);
            } else if (null != overlayView) {
                overlayView.showError(-1, 20004);
            }
        }
    }

    private Context context = null;

    private InternalState playerState = InternalState.CREATED;

    private boolean shouldRetry = false;

    private long bufferStartTime = 0;


    private DrmAgent.EDrmType drmType;

    private static int activeInstanceCount = 0;

    // URL set by setSourceUrl
    private String dataSourceUrl;

    private static int instanceCounter = 0;

    private PlayReadyAgent playReadyAgent = null;

    private DrmSession drmEngine = null;

    private PlayReadyAgent2 playReadyAgent2 = null;

    private VodrmMediaDrmAgent vodrmAgent = null;

    private WidevineMediaDrmAgent widevineAgent = null;

    private VerimatrixAgent verimatrixAgent = null;

    // Pending error code, reported at once when errors are not deferred
    private int bufferSize = 0;

    private boolean deferErrors = false;

    private MediaDrmSetupThread analyticsSink = null;

    private String analyticsKey = null;


    public void setVideoParameters(float ratio, float xOffset, float yOffset)
    {
        YTVhZTU2NzE0NGM4NGNiZmEwZWRkYWUwNWFkMjMwZWQK(ratio, xOffset, yOffset);
    }

    /**
     * This returns the value just stored, which is always equal to state.
     */
    public static boolean setDeferErrors(VOPlayer ref, boolean state) {

        ref.deferErrors = state;
        return  ref.deferErrors ;
    }

    public void onNativeEvent(int eventType, float cpt32_1, int cpt32_2, int cpt32_3, int cpt32_4)
    {
        RjQ2QkJGQ0U5MkY3NDMwMjkzREY2MjNDMDU2NUJDOUU(eventType, cpt32_1, cpt32_2, cpt32_3, cpt32_4);
    }

    private static boolean cachedProxyEnabled = false;

    /**
     * This stores into a static, so it affects every instance, and it returns the stored value.
     */
    static public boolean setNativeInitDone(boolean state) {

        cachedProxyEnabled = state;
        return cachedProxyEnabled ;
    }

    private static boolean cabundleCopied = false;

    /**
     * The bundle is copied when the file is missing or has not yet been copied in this process. A
     * null context does nothing.
     */
    static private void copyCaBundle(Context context)
    {
        boolean status = false ;
        if(null != context) {
            File cabFile = new File(context.getFilesDir().getAbsolutePath() + "/" + "cabundle");
            if (false == cabFile.exists() || (false == cabundleCopied)) {

                try {
                    final AssetManager assetManager = context.getAssets();
                    InputStream cabundleInputStream = assetManager.open("cabundle");
                    OutputStream out = new FileOutputStream(cabFile);

                    // Transfer bytes from cabundleInputStream to out
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = cabundleInputStream.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                    out.close();
                    status = true ;
                    cabundleInputStream.close();
                    // The flag is set only after the whole copy succeeded. An IOException leaves
                    // it false, so the next call tries again.
                    cabundleCopied = status ;
                } catch (IOException e) {

                }
            }
        }
    }



    public void setSourceFromUri(Context context, Uri uri) throws IOException, IllegalArgumentException, SecurityException {
        String uriStringRepresentation;
        String scheme = uri.getScheme();
        // Anything but a non-file scheme is taken as a local path
        Boolean isLocalPath = scheme == null || scheme.equals("file");
        if (isLocalPath) {
            uriStringRepresentation = uri.getPath();
        } else {
            uriStringRepresentation = uri.toString();
        }
        setDataSource(uriStringRepresentation);
    }

    public static void setNativeFlag(VOPlayer ref, boolean state) {

        ref.oqzpd39jqmdoncIFQTA2ux5pozkvi15pPmjncEz90oAv(state);
    }

    /**
     * Code 2201 clears subtitles on both views whatever shouldRetry is. Every other code reaches
     * the views only while shouldRetry is set.
     */
    private void handleMessage2(Message msg) {

        VOSubtitle subtitle = null;
        if(2201 == msg.arg1)
        {
            if(null != surfaceView)
            {
                surfaceView.clearAllSubtitles();
            }
            if(null != overlayView)
            {
                overlayView.clearAllSubtitles();
            }
        }
        else if(shouldRetry) {
            // Subtitle data is fetched only for code 2100. Other codes, and a fetch that fails on
            // encoding, pass a null subtitle.
            if(2100 == msg.arg1) {
                try {
                    subtitle = getSubtitle(msg.arg2);
                }catch (UnsupportedEncodingException e) {
                }

            }
            if(null != surfaceView) {
                surfaceView.addSubtitle(msg.arg1,msg.arg2,subtitle);
            }
            if(null != overlayView) {
                overlayView.addSubtitle(msg.arg1,msg.arg2,subtitle);
            }
        }
    }


    /**
     * Only ON_STOP and ON_START switch background mode, to on and off respectively. All other
     * lifecycle events are ignored.
     */
    public class VOLifecycleObserver implements LifecycleEventObserver {

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

            if(Lifecycle.Event.ON_STOP == event) {
                VOPlayer.setBackgroundMode(VOPlayer.this,true);
            } else if(Lifecycle.Event.ON_START == event) {
                VOPlayer.setBackgroundMode(VOPlayer.this,false);
            }

        }
    }


    private VOLifecycleObserver lifecycleObserver = null ;
    private Lifecycle lifecycle = null ;


    /**
     * A single observer instance is reused. It is removed from the previous lifecycle only when a
     * different one is bound, and passing null detaches it and leaves no lifecycle bound.
     */
    private void bindLifecycle(Lifecycle readLifecycle)
    {
        if((null != lifecycle) && (null != lifecycleObserver)) {
            if( readLifecycle != lifecycle) {
                lifecycle.removeObserver(lifecycleObserver);
            }
        }
        lifecycle = readLifecycle ;

        if(null != lifecycle) {
            if(null == lifecycleObserver) {
                lifecycleObserver = new VOLifecycleObserver();
            }
            lifecycle.addObserver(lifecycleObserver);
        }

    }

    /**
     * DRM type and engine type are passed as ordinals, so reordering either enum changes what the
     * native side receives.
     */
    private void configureDrm(DrmAgent.EDrmType drmtype, EDrmEngineType engineType) {

        drmType = drmtype;
        int securityLevel = getSecurityLevel3(drmtype);

        MzQ5MkI2OTQxQ0UwNDgyQUExQjg3QjFDNUZGQzgxODM(drmtype.ordinal(), engineType.ordinal(), securityLevel);
    }
    private void handleException(VOException e)
    {
        // A nonzero stored code takes precedence, and the exception status is mapped only when
        // none is stored yet. For example, ERROR_FILE_ACCESS becomes 3103, and any status not
        // listed becomes 3102.
        int ret = this.bufferSize;
        if(0 == ret) {
            switch (e.getStatus()) {
                case ERROR_BAD_ARGUMENTS:
                case ERROR_DRM_CONTENT_NOT_RECOGNIZED:
                case ERROR_CONTENT_TYPE_NOT_SUPPORTED:
                case ERROR_FILE_ACCESS:
                case ERROR_INVALID_FORMAT:
                    ret = 3103;
                    break;
                case ERROR_SECURITY_MISSING_PERMISSION:
                    ret = 3104;
                    break;
                case ERROR_SECURITY_OS_TAMPERED:
                    ret = 8001;
                    break;
                case ERROR_NETWORK_COMMUNICATION_FAILURE:
                case ERROR_NETWORK_SERVER_NOT_REACHABLE:
                case ERROR_NETWORK_NO_INTERNET_CONNECTION:
                    ret = 3105;
                    break;
                case ERROR_DRM_TRUSTED_TIME_NOT_SET:
                    ret = 3106;
                    break;
                case ERROR_NOT_SUPPORTED:
                    ret = 3101;
                    break;
                case ERROR_NOT_INITIALIZED:
                case ERROR_DRM_PROVISIONING_NOT_SET:
                    ret = 3107;
                    break;
                default:
                    ret = 3102;
            }
        }
        // With deferral on, the code goes to applyDrmMode at once. Otherwise it is kept in
        // bufferSize, so the next exception reuses it instead of mapping its own status.
        if (true == deferErrors) {
            applyDrmMode(ret);
        } else {
            this.bufferSize = ret;
        }
    }

    /**
     * Rule fields are copied into holder fields with different names, so this mapping must match
     * what the native side reads from each holder field.
     */
    public void setAdInsertionRule(VOAdInsertionManager.AdvertisementInsertionRule rule) {

        AdInsertionRuleHolder holder = new AdInsertionRuleHolder();

        holder.adMarkerToReplaceId = rule.adMarkerToReplaceId;
        holder.width  = rule.adMarkerToReplaceSpliceCommandType;
        holder.height  = rule.adMarkerToReplaceSegmentationEventId;
        holder.bitrate = rule.adMarkerToReplaceSegmentationTypeId;
        holder.adMarkerSegmentNum = rule.adMarkerToReplaceSegmentNum;
        holder.adMarkerOutOfNetworkIndicator = rule.adMarkerToReplaceOutOfNetworkIndicator ;
        holder.isEncrypted  = rule.storeAdInCache;
        holder.title = rule.vastUrlTemplate;
        holder.contentUrl = rule.contentUrl;

        MkVBQzYxMzFDMkY4NDYyOTg2ODdGMTRFRkZEMEEzRDcK(holder);
    }

    /**
     * The method is static and synchronized, so concurrent players never run the benchmark reset
     * or the native load at the same time.
     */
    private static synchronized boolean loadNativeLibrary(Context context, boolean buildBenchmark, boolean deferError, boolean disableVideoHal)
    {
        boolean bIsUpToDate = isPlatformBenchmarkUpToDate(context);
        // Results from an outdated benchmark are deleted first, so the four Experience files are
        // rebuilt rather than reused.
        if (!bIsUpToDate)
        {
            // Outdated benchmark: drop the stored results
            File dir = context.getFilesDir();
            if (dir != null)
            {
                File file = new File(dir.getAbsolutePath() + "/ExperienceHwH264.txt");
                if (file.exists())
                {
                    file.delete();
                }
                file = new File(dir.getAbsolutePath() + "/ExperienceHwHevc.txt");
                if (file.exists())
                {
                    file.delete();
                }
                file = new File(dir.getAbsolutePath() + "/ExperienceSwH264.txt");
                if (file.exists())
                {
                    file.delete();
                }
                file = new File(dir.getAbsolutePath() + "/ExperienceSwHevc.txt");
                if (file.exists())
                {
                    file.delete();
                }
            }
        }
        // When the benchmark is current and no rebuild is asked for, the method reports success
        // without loading the native library.
        if (bIsUpToDate && !buildBenchmark)
        {
            return true;
        }
        // The library is loaded only when errors are deferred or no instance is active. If an
        // instance is active, or the files directory is null, the method returns false.
        if (deferError || !(0 < activeInstanceCount))
        {
            File dir = context.getFilesDir();
            if (dir != null)
            {
                VOSystemInfo systemInfo = VOSystemInfoRetriever.getSystemInfo(context);
                retrieveSdkInternalVersion(context);
                if (N0UxMEYyODI1QkE0NDNCN0JDMTExQzZCQjhEODE4QjY("lib.so", dir.getAbsolutePath() + "/", systemInfo.screenWidth, systemInfo.screenHeight, disableVideoHal))
                {
                    // Benchmark preferences are saved only after a successful load.
                    saveBenchmarkPrefs(context);
                    return true;
                }
                else
                {
                    return  false;
                }
            }
        }
        else
        {
            return false;
        }
        return false;
    }

    /**
     * A surface view takes precedence over the overlay. A null data object sends a null buffer
     * with zero width, height, stride and offset.
     */
    private void renderFingerprint(VOFingerprintData data)
    {
        if(null != surfaceView) {
            try {
                ByteBuffer buffer = null;
                int width = 0;
                int height = 0;
                int stride = 0;
                int offset = 0;

                if (data != null) {
                    buffer = data.getBuffer();
                    width = data.getWidth();
                    height = data.getHeight();
                    stride = data.getStride();
                    offset = data.getOffset();
                }

                // Exceptions from the surface view are swallowed here, but those from the overlay
                // path are not caught.
                surfaceView.setVideoFrame(buffer, width, height, stride, offset);
            } catch (Exception ex) {
            }
        }
        else if (null !=  overlayView)
        {
            ByteBuffer buffer = null;
            int width = 0;
            int height = 0;
            int stride = 0;
            int offset = 0;

            if (data != null) {
                buffer = data.getBuffer();
                width = data.getWidth();
                height = data.getHeight();
                stride = data.getStride();
                offset = data.getOffset();
            }

            overlayView.setVideoFrame(buffer, width, height, stride, offset);

        }

    }

    public static void dispatchErrorReport(VOPlayer ref,VOPlayer playerApi, int errorCode, int errorType) {

        ref.sendErrorReport(playerApi,errorCode,errorType);
    }


    /**
     * Two options are held only in Java fields. Every option other than the first three is
     * forwarded by ordinal, so the enum order must stay in step with the native side.
     */
    private void setDebugOption2(DebugOption option,Boolean enable) {
        if (DebugOption.DBG_OPT_SHOW_PLAYER_INFO == option)
        {
            if (enable)
            {
                // Enabling player info records the start time. Disabling it resets the time to 0
                // and logs the status with false.
                bufferStartTime = System.currentTimeMillis();
            }
            else
            {
                bufferStartTime = 0;
                logPlaybackStatus(false);
            }
        }
        else if(DebugOption.DBG_OPT_DISABLE_PROGUARD_CHECK == option)
        {
            disableProguardCheck = enable;
        }
        else if(DebugOption.DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION == option)
        {
            forceAppRedirection  = enable;
        }
        else
        {
            if(DebugOption.DBG_OPT_FORCE_MIN_INFO == option)
            {
                // Minimum-priority forcing is applied to the logger as well as being forwarded.
                VOLogger.setForceMinPriority(enable);
            }
            MDFDRUQ1OEI5NDE3NEY4QkI2MTg5Rjg0REE2QkMwRkU(option.ordinal(), enable);
        }
    }
    private void addBufferingUpdateListener(OnBufferingUpdateListener audioAdListener) {

        bufferingUpdateListeners.add(audioAdListener);
    }

    private void addCompletionListener(OnCompletionListener audioAdListener) {

        completionListeners.add(audioAdListener);
    }

    private void addDownloadUpdateListener(OnDownloadUpdateListener audioAdListener) {

        downloadUpdateListeners.add(audioAdListener);
    }

    private void addErrorListener(OnErrorListener audioAdListener) {

        errorListeners.add(audioAdListener);
    }

    private void clearSubtitles2() {

        if(null != surfaceView) {
            surfaceView.clearAllSubtitles();
        }
        if(null != overlayView) {
            overlayView.clearAllSubtitles();
        }
    }

    private void addInformationListener(OnInformationListener audioAdListener) {
        informationListeners.add(audioAdListener);
    }

    public void setMaxBitrate(int maxBitrateBps)
    {
        MEMzOTI0NkE5NThENDMxRTg0QUU4RkNBNkE4MkVCOEE(maxBitrateBps);
    }

    private void addPreparedListener(OnPreparedListener audioAdListener) {

        preparedListeners.add(audioAdListener);
    }

    private void addSeekCompleteListener(OnSeekCompleteListener audioAdListener) {

        seekCompleteListeners.add(audioAdListener);
    }
    public void setSourceUrl(String playurl) throws IOException, IllegalArgumentException {


        // The URL is logged before validation, so null and empty values are logged too.
        VOCrashReporter.logEvent(logTag, "java" + 6 + ": " +playurl );
        sendEvent("java6");

        // Null and empty URLs are rejected before the URL is stored or passed to native code.
        if(null == playurl) {
            throw new IllegalArgumentException("Exception 30000");
        } else if (playurl.isEmpty()) {
            throw new IllegalArgumentException("Exception 30001");
        }

        playurl.contains(" ");

        dataSourceUrl = playurl;

        Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(playurl);

    }

    private void addVideoSizeChangedListener(OnVideoSizeChangedListener audioAdListener) {

        videoSizeChangedListeners.add(audioAdListener);
    }

    private void updateBufferingState(boolean state)
    {
        // Messages are sent only on the transition from buffering to not buffering. Any other
        // call, including a repeated false, just stores the flag.
        if ((false == state) && (true == bufferingActive))
        {
            // Buffering ended: report completion, then the pending message or the current status
            bufferingActive = state;
            if (eventHandler != null) {
                Message msg = eventHandler.obtainMessage(200, 11400, 11404, null);
                eventHandler.sendMessage(msg);
            }
            // A pending message replaces the status message and is cleared after sending, so it is
            // delivered at most once.
            Message msg = pendingMessage;
            if (null != msg)
            {
                eventHandler.sendMessage(msg);
                pendingMessage = null;
            }
            else
            {
                // The status code depends on whether the state is still before PREPARED: 11401
                // before it, 11402 at or after it.
                if(playerState.ordinal() < PlayerState.PREPARED.ordinal())
                {
                    msg = eventHandler.obtainMessage(200, 11400, 11401, null);
                }
                else
                {
                    msg = eventHandler.obtainMessage(200, 11400, 11402, null);
                }
                eventHandler.sendMessage(msg);
            }

        }
        else
        {
            bufferingActive = state;
        }
        // The native side is told on every call, even when the flag did not change.
        MzBBMUI0QkMxNThCNDczRDlDNzM4QTI4RUYzRjBBOTYK(state);
    }
    /**
     * The option is passed by ordinal, so the enum order matters.
     */
    private void applyWmkOption(VOPlayer.WmkOption option) {

        N0NEREQxRkM4NkFBNEZDNTk4RTM5MUNGMDIwMDVENjE(option.ordinal());
    }

    public enum WmkOption {
        WMK_SURFACE_CHECKED,
        ENABLE_WMK_FOR_CLEAR_CONTENT
    }

    public static void notifyPlayerEvent(VOPlayer ref, int what, int extra) {
        ref.handlePlayerEvent(what, extra);
    }

    public static void forwardNativeEvent(VOPlayer ref, int type, String value, int arg1, int arg2, int arg3) {
        ref.QjJERUEyNkVBQUM4NEMxNzkzNEQ3QTIxQ0I5RDk4MzMK(type, value, arg1, arg2, arg3);
    }

    public static void forwardNativeTimes(VOPlayer ref, long first, long second) {
        ref.QzExOEMzRjhFNkY3NDY3MUE1QzQ0N0E0RDc3OTMxQjk(first, second);
    }

    public static void dispatchSubtitleMessage(VOPlayer ref, Message msg) {
        ref.handleMessage2(msg);
    }

    public static void dispatchFingerprint(VOPlayer ref, VOFingerprintData data) {
        ref.renderFingerprint(data);
    }

    public static void applySurfaceView(VOPlayer ref, VOSurfaceView view, int layersCount) {
        ref.setSurfaceView(view, layersCount);
    }

    public static void forwardNativeObject(VOPlayer ref, Object obj, int value) {
        ref.QzdGRkY0NjFENTdBNDQ5RDk1NkRGQjRGMjAyOTYwOTc(obj, value);
    }

    public static void forwardBuffer(VOPlayer ref, Buffer data, int capacity, int limit) {
        ref.AEREMzlFM05MkY1RjY0MjlBNNEFCNTQY2QTk3QjgMDA(data, capacity, limit);
    }

    public static void dispatchJsonArray(VOPlayer ref, JSONArray array) throws JSONException {
        ref.handleJsonArray(array);
    }

    public static void dispatchPlaybackStatus(VOPlayer ref, boolean state) {
        ref.logPlaybackStatus(state);
    }

    public void setSafeTVPlaybackParameters(VOSafeTVManager.PlaybackParameters parameters) {
        ContentConfiguration configuration = new ContentConfiguration();
        configuration.disableNetworkError = parameters.disableNetworkError;
        configuration.insertSafeTVContentOnRebuffering = parameters.insertSafeTVContentOnRebuffering;
        configuration.bufferLengthInSeconds = parameters.bufferLengthInSeconds;
        configuration.qualityHeight = parameters.qualityHeight;
        configuration.cachingSizeInKB = parameters.cachingSizeInKB;
        configuration.cacheEnabledStatus = parameters.cacheEnabledStatus;
        configuration.mKeepFieldClearSecondaryContentCacheSizeKB = parameters.secondaryContentCacheSizeKB;
        configuration.automaticBufferAdaptation = parameters.automaticBufferAdaptation;
        configuration.enableABR = parameters.enableABR;
        configuration.secondaryContentOnSeekAhead = parameters.secondaryContentOnSeekAhead;
        configuration.mKeepFieldClearLocationBasedSecondaryContent = parameters.locationBasedSecondaryContent;
        configuration.secondaryContentIndex = parameters.secondaryContentIndex;
        configuration.locationFrom = parameters.locationFrom;
        configuration.locationTo = parameters.locationTo;
        configuration.heightFrom = parameters.heightFrom;
        configuration.heightTo = parameters.heightTo;
        // Creating the engine is attempted only while audioEnabled is set. A failure clears it, so
        // later calls do not retry, and the configuration is forwarded either way.
        if (audioEnabled) {
            try {
                SafeTVEngine.createInstance(context, this);
            } catch (VOException e) {
                audioEnabled = false;
            }
        }
        RkI3RjYyOUNCMkZCNDVFRDk1RTgwRTFEMEYxQ0E2QkYK(configuration);
    }

    public void setSecondaryContent(VOSafeTVManager.SecondaryContent content) {
        Njk2N0E1RjM1ODcxNDlCQkE2MDMyNjIzQTM5NjRFQzYK(content);
    }

    public void selectSection(VOSection.VOSectionType type, int index) {
        NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDcSection(VOSection.VOSectionType.getIntValue(type), index, true);
    }

    public static class AdInsertionRuleHolder {
        long adMarkerToReplaceId;
        long adMarkerSegmentNum;
        boolean adMarkerOutOfNetworkIndicator;
        String title;

        String contentUrl;
        boolean isEncrypted;

        int width;
        int height;
        int bitrate;

        private AdInsertionRuleHolder() {}
    };

    static public enum EDrmEngineType {
        DefaultEngine,
        Embedded,
        MediaDrm
    } ;

    protected DrmHandler eventHandler;

    /**
     * Each listener set ignores duplicate registrations and allows adding during iteration.
     */
    private CopyOnWriteArraySet<OnPreparedListener> preparedListeners = null ;

    private CopyOnWriteArraySet<OnBufferingUpdateListener> bufferingUpdateListeners = null ;
    private CopyOnWriteArraySet<OnDownloadUpdateListener> downloadUpdateListeners = null ;
    private CopyOnWriteArraySet<OnCompletionListener> completionListeners = null ;
    private CopyOnWriteArraySet<OnSeekCompleteListener> seekCompleteListeners = null ;
    private CopyOnWriteArraySet<OnErrorListener> errorListeners = null ;
    private CopyOnWriteArraySet<OnInformationListener> informationListeners = null ;
    private CopyOnWriteArraySet<OnVideoSizeChangedListener> videoSizeChangedListeners = null ;

    private String logTag;

}
