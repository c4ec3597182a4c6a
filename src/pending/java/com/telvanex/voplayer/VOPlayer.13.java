package com.telvanex.voplayer;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaCrypto;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import com.telvanex.drm.VOPlayreadyAgent;
import com.telvanex.drm.impl.AuxiliaryDrmAgent;
import com.telvanex.drm.impl.DefaultPlayreadyAgent;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.EmbeddedPlayreadyAgent;
import com.telvanex.drm.impl.MediaDrmPlayreadyAgent;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.mediacas.VOMediaCasAgent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer implements PlayerApi
{
   private static boolean initialized = false;
   private static int drmCapabilityMask = 7;
   private static boolean remoteLogConfigurationUsed = false;
   private static Map<DebugModule, DebugLevel> debugLevels = null;
   private boolean released;
   private boolean foreground;
   private int selectedIndex = -1;
   private boolean surfaceCreated = false;
   private VOSurfaceView surfaceView = null;
   private VOTIFVideoOverlayView overlayView = null;
   private boolean autoPlay = true;
   private boolean looping = false;
   private FrameCallbackHandler frameCallback = null;
   private long lastFrameTime = 0L;
   private PowerManager.WakeLock wakeLock = null;
   private float volume = 1.0F;
   private VOSystemInfo systemInfo = null;
   private boolean debugEnabled = false;
   private String timeShiftPath = "";
   private VOPlayer delegatePlayer = null;
   private Message pendingMessage = null;
   private int displayMode = 0;
   private int maxSoftwareBitrate = -1;
   private int maxHardwareBitrate = -1;
   private int maxPlayableHeight = -1;
   private String storagePath = null;
   private Context context = null;
   private boolean surfaceReady = false;
   private boolean firstPlayback = true;
   private String codecType = null;
   private long networkStartTime = 0L;
   private int alternateBitrateIndex = 0;
   private int alternateBitrateCount = 0;
   private boolean demoLeader = false;
   private boolean debugNative = false;
   private boolean recording = false;
   private int networkErrorCount = 0;
   private String licenseUrl;
   private final Object drmLock;
   private boolean drmRequestPending;
   private MediaCrypto mediaCrypto;
   private MediaCrypto nextMediaCrypto;
   private String drmServerUrl;
   private DrmAgent.EDrmType drmType;
   private String drmLicenseInfo;
   private long licenseExpiration;
   private EDrmEngineType drmEngineType;
   private DefaultPlayreadyAgent defaultPlayreadyAgent;
   private EmbeddedPlayreadyAgent embeddedPlayreadyAgent;
   private MediaDrmPlayreadyAgent mediaDrmPlayreadyAgent;
   private AuxiliaryDrmAgent auxiliaryDrmAgent;
   private VerimatrixAgent verimatrixAgent;
   private int drmRetryCount;
   private boolean drmInitialized;
   private WatchdogThread watchdogThread;
   private WorkerThread workerThread;
   private boolean firstFrameRendered;
   private String drmCustomData;
   private String certificatePath;
   private VOMediaCasAgent mediaCasAgent;
   private boolean multiPlayerEnabled;
   private String demoLabel;
   protected EventHandler eventHandler;
   private CopyOnWriteArraySet<OnPreparedListener> preparedListeners;
   private CopyOnWriteArraySet<OnErrorListener> errorListeners;

   public static enum VOPlayerType
   {
       TYPE_FOLLOWER,
       TYPE_LEADER,
       TYPE_UNKNOWN
   }
   public static enum DebugLevel
   {
       DBG_LVL_NO,
       DBG_LVL_ERROR,
       DBG_LVL_WARNING,
       DBG_LVL_INFO,
       DBG_LVL_ENTRY,
       DBG_LVL_DEV
   }
   public static enum EDrmEngineType
   {
       DefaultEngine,
       Embedded,
       MediaDrm
   }
   public static enum VOMediaType
   {
       VOMediaTypeUnkwown,
       VOMediaTypeVideo,
       VOMediaTypeAudio
   }

   public void setIPTVLocalTimeShiftEnabled(final boolean enabled, final String storagePath)
   {
       // A delegated player forwards the call unchanged and keeps no state of its own.
       if (this.isDelegated())
       {
           this.delegatePlayer.setIPTVLocalTimeShiftEnabled(enabled, storagePath);
           return;
       }
       // A null path falls back to the app's internal files directory. If that is unavailable, the
       // empty string is used.
       String sessionFile= storagePath;
       if (sessionFile== null)
       {
           final File internalDir = this.context.getFilesDir();
           if (internalDir!= null)
           {
               sessionFile= internalDir.getAbsolutePath();
           }
           else
           {
               sessionFile= "";
           }
       }

       // The chosen path is kept before it is passed on, so it matches what the call receives.
       this.timeShiftPath= sessionFile;
       this.RTRBQ0I2MzA4Mjc2NEIxRDg4QjJFRkY4RDAyQUQyRTIK(enabled, sessionFile);
   }

   public static int callParseSecurityLevel(VOPlayer player, String securityLevelStr)
   {
       return player.parseSecurityLevel(securityLevelStr);
   }

   public static MediaCrypto setNextMediaCrypto(VOPlayer player, MediaCrypto crypto)
   {
       player.nextMediaCrypto = crypto;
       return crypto;
   }

   private DebugLevel parseDebugLevel(String debugLevelStr)
   {
       DebugLevel dbgLevel = DebugLevel.DBG_LVL_NO;

       // Any unlisted string maps to DBG_LVL_NO. Matching is case-sensitive, and a null string
       // throws from the switch.
       switch( debugLevelStr )
       {
       case "ERROR":
           dbgLevel =DebugLevel.DBG_LVL_ERROR;
           break;
       case "WARNING":
           dbgLevel =DebugLevel.DBG_LVL_WARNING;
           break;
       case "INFO":
           dbgLevel =DebugLevel.DBG_LVL_INFO;
           break;
       case "ENTRY":
           dbgLevel =DebugLevel.DBG_LVL_ENTRY;
           break;
       case "DEV":
           dbgLevel =DebugLevel.DBG_LVL_DEV;
           break;
       }

       return dbgLevel;
   }

   public static ByteBuffer callAllocateSizedBuffer(VOPlayer player)
   {
       return player.allocateSizedBuffer();
   }

   public static ByteBuffer callCreateSecondaryBuffer(VOPlayer player)
   {
       return player.createSecondaryBuffer();
   }

   private String getSecurityLevelDescription(String drmName)
   {
       // A MediaDrm agent is created just to query its level. "NA" is reported when MediaDrm is
       // not supported.
       VOBaseMediaDrmAgent mediaDrmAgent = new MediaDrmPlayreadyAgent(this.context, this);
       // get the max security level
       String secu= "NA";
       if (mediaDrmAgent.isSupported())
       {
           secu = mediaDrmAgent.getMaxSecurityLevelString();
       }
       return "Plugin:" + secu + " Native:" + getSmartLibProfile(drmName);
   }

   public static void callApplyBitrateLimit(VOPlayer player, int mode)
   {
     player.applyBitrateLimit( mode );
   }

   public static void releaseAgent(VOPlayer player){
       player.provisionDebugFile();
   }

   private void setStoragePath(Context context)
   {
       // Get the absolute path for the storage address (usually "/data/data/appName/files/")
       File internalStorage = context.getFilesDir();

       // The storage path stays unset when the files directory is unavailable.
       if (internalStorage!=null)
       {
           this.storagePath = internalStorage.getAbsolutePath();

           this.MDdBNTA0OTY3QzdCNEZFRThBMjYzNEZEQzBENzY5Mzk(this.storagePath);
       }
   }

   private void updateWakeLock(boolean playBackStarted)
   {
       // Lock session screen
       if(this.wakeLock != null)
       {
           // The lock is acquired or released only when its held state differs, so repeated calls
           // with the same flag do not stack acquires.
           if(playBackStarted && !this.wakeLock.isHeld())
           {
               this.wakeLock.acquire();
           }
           else if(!playBackStarted && this.wakeLock.isHeld())
           {
               this.wakeLock.release();
           }
       }
       // The foreground flag and session refresh are updated even when there is no wake lock.
       this.foreground = playBackStarted;
       this.refreshSession();
   }

    /**
     * The URL is stored even when null, but it is passed on only when non-null.
     */
    private void setDrmLicenseUrl(final String licenceUrl)
    {
        this.licenseUrl =licenceUrl;

        if(licenceUrl !=null)
            this.ODVGQkJCOEUzODE1NEFGRkFCRUMzNTA0OTkzOERGRjU(licenceUrl);
        // DRM settings are applied again here only when custom data has already been set.
        if (this.drmCustomData !=null)
        {
            this.applyDrmSettings();
        }
    }

    /**
     * A missing saved value reads as -1, so this is true on first run unless the current version
     * code also equals -1.
     */
    private static boolean isNewAppVersion(Context context) {
        boolean resu=false;
        String SHARED_PREF_BENCHMARK = "VOPlayerBenchmarkPrefs";
        String SHARED_PREF_BENCHMARK_LAST_VERSION = "lastAppVersionCode";
        int savedVersionCode = context.getSharedPreferences(SHARED_PREF_BENCHMARK, Context.MODE_PRIVATE).getInt(SHARED_PREF_BENCHMARK_LAST_VERSION, -1);
        if (savedVersionCode != getAppVersionCode(context)) {
            resu = true;
        }
        return resu;
    }

   public static long setNetworkStartTime(VOPlayer player, long networkStartTime)
    {
        player.networkStartTime = networkStartTime;

        return networkStartTime;
    }

   public static Message setPendingMessage(VOPlayer player,Message message)
    {
		player.pendingMessage = message;
        return message;
    }

   private void setSurfaceMode(int mode)
    {
        VOSurfaceView surface = this.surfaceView;
        if(surface!=null)
        {
            // Surface mode failures are ignored, so the mode may silently stay unchanged.
            try
            {
                surface.applySurfaceMode(mode);
            }
            catch (Exception ex)
            {

            }
        }

    }

   private void applyDrmMode(int drmMode)
    {
        this.M0VGN0REMzk0Q0EwNERFNkI4QTY5MjkzNzNDRjk4MTg(drmMode);
        // A new DRM mode resets the retry count.
        this.drmRetryCount=0;
    }

   /**
    * Each thread field is read once into a local and cleared after cancel, so a repeated call does
    * nothing for threads already stopped.
    */
   private void stopWatchdogs()
    {
        WorkerThread worker = this.workerThread;
        if(worker !=null)
        {
            worker.cancel();
            this.workerThread =null;
        }
        // Give a pending DRM request up to two seconds to complete
        if(this.drmRequestPending)
        {
            try
            {
                synchronized (this.drmLock)
                {
                    this.drmLock.wait(2000L);
                }
            }
            catch(final InterruptedException e)
            {
            // This exception can be safely ignored
            }
        }
        // The watchdog is cancelled only after the DRM wait, so it keeps running while the pending
        // request finishes.
        WatchdogThread watchdog = this.watchdogThread;
        if(watchdog !=null)
        {
            watchdog.cancel();
            this.watchdogThread =null;
        }
    }

   public static void callNotifyStateChange(VOPlayer player, boolean state) {
       player.notifyStateChange(state);
   }

   private void setDrmCertificatePath(String certificatePath)
   {
       this.certificatePath= certificatePath;

       if(certificatePath !=null)
           this.RUJDNDhENUIxOTA5NDM4MjkwRDQ3NkExNzA4QTdBOTQ(certificatePath);
   }

   public static void callUpdateWakeLock(VOPlayer player, boolean playBackStarted)
   {
       player.updateWakeLock(playBackStarted);
   }

   public static boolean callCheckPermission(VOPlayer player){
        return player.checkPermission();
    }

   public static MediaCrypto setMediaCrypto(VOPlayer player, MediaCrypto obj)
    {
        player.mediaCrypto = obj;

        return obj;
    }

    public static String setDrmLicenseInfo(VOPlayer player,String liceseInfo) {
        player.drmLicenseInfo =liceseInfo;

        return liceseInfo;
    }

    public static void callShowErrorOverlay(VOPlayer player, int onError_e1, int onError_e2) {
        player.showErrorOverlay(onError_e1,onError_e2);
    }

    public static void callApplyDrmMode(VOPlayer player,int drmMode) {
        player.applyDrmMode(drmMode);
    }

    /**
     * Posts message 100 with arg1 as the error category and arg2 as the detail. Nothing is sent
     * when no event handler is attached.
     */
    private void handleDrmError(int e)
    {
        Handler handler = this.eventHandler;
        if (handler!=null)
        {
            // Only the codes listed here are remapped; any other DRM code is reported as 8000 with
            // the raw code as detail, so a new case belongs above the default.
            final Message msg = handler.obtainMessage(100);
            boolean sendError= true;
            switch (e)
            {
            case -2121990136:
                msg.arg1=4000;
                msg.arg2=4002;
                break;
            case -2121989880:
                msg.arg1=4000;
                msg.arg2=4004;
                break;
            // These two codes end the switch without posting anything, so the listener never hears
            // of them.
            case -2113929212:
            case -2113929211:
                sendError= false;
                break;
            case 8002:
                msg.arg1=8000;
                msg.arg2=8002;
                break;
            case 8017:
                msg.arg1=8000;
                msg.arg2=8017;
                break;
            default:
                msg.arg1=8000;
                msg.arg2=e;
                break;
            }
            if (sendError==true)
            {
                this.eventHandler.sendMessage(msg);
            }
        }
    }

    private void setDrmAgentUrl(String agentUrl)
    {
        this.NkM0MkM1RDBEM0E5NEYzMTlGQjI0Q0FEQ0RDQjZCNjg(resolveAssetUrl(this.context, agentUrl));
    }

    private void setDrmServerUrl(String serverUrl)
    {
        this.drmServerUrl = serverUrl;

        if (serverUrl != null)
            this.NkY0MkY3QzM3QTdBNDk2NkI2OTQ3MTcyNzAwOTQ1OUE(serverUrl);
    }

    public void setMuted(boolean muted)
    {
        this.NjFiZmY5MzkwNmRkNDFhMWI1MzFjY2UxZTk3ZWU1ODIK(muted);
    }

    public VOCachedRange[] getCachedRanges()
   {
	return (VOCachedRange[])this.N0U2M0I0RDFBQkQzNEE5N0IwNUI4NzFDREMzNDk3RjUK();
   }

    // Copies a file bundled in the assets to the internal storage and returns the copy's path
    private String copyAssetToFiles(String path)
    {
        // Only paths that contain "/android_asset/" are copied. Any other path, null included, is
        // returned as given.
        if (path != null && path.contains("/android_asset/"))
        {
            String assetName = path.replaceAll("file:///android_asset/", "").replaceAll("/android_asset/", "");
            File filesDir = this.context.getFilesDir();
            AssetManager assets = this.context.getAssets();
            try
            {
                InputStream input = assets.open(assetName);
                // Every asset is copied to the same fixed file name, so a later copy overwrites an
                // earlier one.
                String copyPath = filesDir.getAbsolutePath() + "/FaasDbOfflineCopy.zip";
                File copyFile = new File(copyPath);
                OutputStream output = new FileOutputStream(copyFile);
                byte[] chunk = new byte[1024];
                while (true)
                {
                    int read = input.read(chunk);
                    // A read of 0 or -1 ends the copy.
                    if (read <= 0)
                    {
                        break;
                    }
                    output.write(chunk, 0, read);
                }
                output.close();
                input.close();
                return copyPath;
            }
            catch (IOException ex)
            {
            }
        }
        return path;
    }

    public static void queueBuffer(VOPlayer player, Buffer buffer, int offset, int size)
    {
        player.MjkMzlFM05MkY3QBNNEFCNTQjY2QTMDA1RjY0gl4ERE(buffer, offset, size);
    }

    private void sendErrorReport(VOPlayer player, int errorCode, int errorDetail)
    {
        // A null player sends nothing.
        if (player == null)
        {
            return;
        }
        // The codes are formatted as hex, e.g. 8002 and 4 give "0x1f42 & 0x4".
        VOCrashReporter.sendErrorReport(player, "0x" + Integer.toHexString(errorCode) + " & 0x" + Integer.toHexString(errorDetail),
                false);
    }

    private void setDebugEnabled(boolean enabled)
    {
        // onDebugEnabled runs only when debug is turned on, and after the flag is set.
        if (enabled)
        {
            this.debugEnabled = true;
            this.MDY2RjAyREQzOUMwNDg3RkIwRjEyQjQ3MjQ3NDZBODQ(true);
            this.onDebugEnabled();
        }
        else
        {
            this.debugEnabled = false;
            this.MDY2RjAyREQzOUMwNDg3RkIwRjEyQjQ3MjQ3NDZBODQ(false);
        }
    }

    private void setDemoMode(boolean enabled)
    {
        this.RThBQTg4OURFMzk3NEVFQkFFNEQ5MzY0RENDQURGNTkK(enabled);
    }

    public static boolean setFirstFrameRendered(VOPlayer player, boolean rendered)
    {
        player.firstFrameRendered = rendered;
        return rendered;
    }

    // Shows or clears the debug information on the surface and overlay views
    private void updateDebugOverlay(boolean visible)
    {
        String licenseStatus = this.drmLicenseInfo;
        long expiration = this.licenseExpiration;
        StringBuilder builder;
        // An expiration of 0 is shown as infinite. A positive value is shown as seconds left from
        // now, e.g. 90000 ms ahead gives ":90". Negative values leave the status as it is.
        if (0L == expiration)
        {
            builder = new StringBuilder();
            builder.append(licenseStatus);
            builder.append(",Expiration:inf");
            licenseStatus = builder.toString();
        }
        else if (0L < expiration)
        {
            builder = new StringBuilder();
            builder.append(licenseStatus);
            builder.append(",Expiration:");
            builder.append((this.licenseExpiration - System.currentTimeMillis()) / 1000L);
            licenseStatus = builder.toString();
        }
        VOSurfaceView surface = this.surfaceView;
        // The text is built only when a surface or overlay view exists to show it.
        if (surface != null || this.overlayView != null)
        {
            VOPlaybackSessionStatistics.IPTVStatistics statistics = null;
            try
            {
                if (visible)
                {
                    // Without multi-player mode the type is TYPE_UNKNOWN, which always takes the
                    // full statistics branch.
                    VOPlayerType playerType = this.multiPlayerEnabled ? getPlayerType() : VOPlayerType.TYPE_UNKNOWN;
                    String info;
                    // A follower shows only its demo label instead of the full statistics.
                    if (VOPlayerType.TYPE_FOLLOWER == playerType)
                    {
                        info = "DEMO:" + this.demoLabel;
                    }
                    else
                    {
                        info = (remoteLogConfigurationUsed ? "WARNING: REMOTE LOG CONFIGURATION IS USED\n" : "") + "url:" + getStreamURL()
                                + "\nmaxSwBr:" + this.maxSoftwareBitrate + "kbps,maxHwBr:" + this.maxHardwareBitrate
                                + "kbps,maxPlayableHeight:" + this.maxPlayableHeight + getPlaybackLimitsInfo() + "\nr:"
                                + getVideoWidth() + "x" + getVideoHeight() + ",alt:"
                                + getHttpStreamingAlternateBitrate() / 1024 + "kbps(" + this.alternateBitrateIndex + "/"
                                + this.alternateBitrateCount + "),bw:"
                                + getHttpStreamingCurrentBitrate() / 1024 + "kbps,buf:" + getCurrentBufferLevel()
                                + "ms,speed:" + getPlaybackSpeed() + ",pts:" + getCurrentPTS() + ",latency:"
                                + getCurrentLiveLatency() + "ms\ndispMode:" + this.displayMode + " State : " + getState()
                                + ",codecType:" + this.codecType + "\ndemoL:" + this.demoLeader + ",debugN:" + this.debugNative
                                + ",error network:" + this.networkErrorCount
                                + ",frameDrop:" + getPlaybackSessionStatistics().getFrameDrop()
                                + NjkwRDhBRkYzM0EwNDlFQUE1NEVBMkRBMTE5ODZDRTgK();
                        // Codec names are added only when prepared listeners are set.
                        if (this.preparedListeners != null)
                        {
                            info = info + "\nacodec : " + getCodecName(VOMediaType.VOMediaTypeAudio);
                            info = info + ", vcodec : " + getCodecName(VOMediaType.VOMediaTypeVideo);
                        }
                        if (licenseStatus != null)
                        {
                            info = info + licenseStatus;
                        }
                        // The CAS line is added only when a CAS agent exists. It reads "Clear"
                        // when no session type is in use.
                        VOMediaCasAgent casAgent = this.mediaCasAgent;
                        if (casAgent != null)
                        {
                            if (VOMediaCasAgent.MediaCasType.NONE != casAgent.getMediaTypeSessionInUse())
                            {
                                info = info + "\nIPTV CAS: " + this.mediaCasAgent.getDescription();
                            }
                            else
                            {
                                info = info + "\nIPTV CAS: Clear";
                            }
                        }
                        String currentCodecType = this.codecType;
                        // The IPTV packet statistics and recording note are added only for the
                        // tuner HAL codec type, compared ignoring case.
                        if (currentCodecType != null && currentCodecType.equalsIgnoreCase("HW/TUNER_HAL"))
                        {
                            try
                            {
                                // A failure to read the statistics leaves them null, and only that
                                // line is skipped.
                                statistics = getPlaybackSessionStatistics().getIPTVStatistics();
                            }
                            catch (Exception ex)
                            {
                            }
                            if (statistics != null)
                            {
                                info = info + "\nIPTV stat:rcpt:" + statistics.getPacketReceivedNumber(false) + ",loss:"
                                        + statistics.getLostPacketNumber(false) + ",%:"
                                        + statistics.getLossPercentage(false) + ",fec:"
                                        + statistics.nbRTPReconstuctedPacket;
                            }
                            if (this.recording)
                            {
                                info = info + "\nIPTV recording in progress";
                            }
                        }
                    }
                    // This reads systemInfo without a null check. Any exception in this block is
                    // swallowed by the outer catch, so nothing is shown in that case.
                    String overlayText = info + "\nDevice family: " + this.systemInfo.deviceFamily;
                    VOSurfaceView currentSurface = this.surfaceView;
                    if (currentSurface != null)
                    {
                        currentSurface.showDebugInfo(overlayText);
                    }
                    VOTIFVideoOverlayView overlay = this.overlayView;
                    if (overlay != null)
                    {
                        overlay.showDebugInfo(overlayText);
                    }
                }
                else
                {
                    // Passing null clears the debug text on each view that exists.
                    if (surface != null)
                    {
                        surface.showDebugInfo((String) null);
                    }
                    VOTIFVideoOverlayView overlay = this.overlayView;
                    if (overlay != null)
                    {
                        overlay.showDebugInfo(null);
                    }
                }
            }
            catch (Exception ex)
            {
            }
        }
    }

    public VOPlayreadyAgent getPlayreadyAgent(EDrmEngineType engineType)
    {
        // Each agent is created on first request and then reused for this player. The DRM type and
        // engine are recorded only when an agent is returned.
        VOPlayreadyAgent agent;
        switch (engineType)
        {
            case MediaDrm:
                if (this.mediaDrmPlayreadyAgent == null)
                {
                    this.mediaDrmPlayreadyAgent = new MediaDrmPlayreadyAgent(this.context, this);
                }
                agent = this.mediaDrmPlayreadyAgent;
                break;
            case DefaultEngine:
            case Embedded:
                // DefaultEngine and Embedded share this branch. When the capability check passes
                // on the mask, the embedded agent is used, otherwise the default agent.
                if (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(drmCapabilityMask))
                {
                    if (this.embeddedPlayreadyAgent == null)
                    {
                        this.embeddedPlayreadyAgent = new EmbeddedPlayreadyAgent(this.context);
                    }
                    agent = this.embeddedPlayreadyAgent;
                    break;
                }
                if (this.defaultPlayreadyAgent == null)
                {
                    this.defaultPlayreadyAgent = new DefaultPlayreadyAgent(this.context, this);
                }
                agent = this.defaultPlayreadyAgent;
                break;
            // An engine type with no case returns null and leaves the recorded DRM type and engine
            // unchanged.
            default:
                agent = null;
                break;
        }
        if (agent != null)
        {
            this.drmType = DrmAgent.EDrmType.DRM_TYPE_PLAYREADY;
            this.drmEngineType = engineType;
        }
        return agent;
    }

    /**
     * Builds the session report. Each device query falls back to a default on failure, so this
     * never throws for them.
     */
    private VOPlaybackSessionReport createPlaybackSessionReport(Context context, boolean sessionFlag)
    {
        String versionCode = String.valueOf(getAppVersionCode(context));
        int totalMemoryMb = 0;
        boolean osTampered;
        // A failed tamper check counts as not tampered, so the report is still built.
        try
        {
            osTampered = isOsTampered(context);
        }
        catch (VOException ex)
        {
            ex.printStackTrace();
            osTampered = false;
        }
        // The id stays "Unknown" when it cannot be obtained.
        String uniqueId = "Unknown";
        try
        {
            uniqueId = getUniqueIdentifier(context);
        }
        catch (VOException ex)
        {
        }
        try
        {
            // Total memory is converted from bytes to MiB, e.g. 2147483648 bytes gives 2048. It
            // stays 0 when the service is missing or fails.
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            if (activityManager != null)
            {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                totalMemoryMb = (int) (memoryInfo.totalMem / 1048576L);
            }
        }
        catch (Exception ex)
        {
        }
        return new VOPlaybackSessionReport(context, sessionFlag, osTampered, uniqueId, versionCode, totalMemoryMb);
    }

    public static Map getDebugLevels()
    {
        return debugLevels;
    }
}
