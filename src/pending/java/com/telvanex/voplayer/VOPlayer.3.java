package com.telvanex.voplayer;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.View;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.DrmSession;
import com.telvanex.drm.impl.PlayReadyAgent;
import com.telvanex.drm.impl.PlayReadyMediaDrmAgent;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.drm.impl.VodrmMediaDrmAgent;
import com.telvanex.drm.impl.WidevineMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VOPlayer implements PlayerApi {
   private static int instanceCount;
   private static WeakReference[] instanceRefs;
   private static DRMAgentVersion drmAgentVersion = DRMAgentVersion.UNKNOWN;
   private static boolean debugConfigRead = false;
   private static boolean debugConfigApplied = false;
   private static int m329t7p6390828478412 = -1;
   private static int buildTypeRelease = 3;
   private static int drmVersion1Id = 5;
   private static int playReadyAgentA = 6;
   private static int drmEngineSelector = 7;
   private static int stateError = 8;
   private String sessionId;
   private boolean released;
   private boolean foreground;
   private int currentState = -1;
   private int successBufferSize = -1;
   private boolean errorOccurred = false;
   private long m329t7p639082847842 = 0L;
   private VOSurfaceView surfaceView = null;
   private VOTIFVideoOverlayView overlayView = null;
   private VOSurfaceView secondarySurfaceView = null;
   private boolean displayEnabled = true;
   private boolean surfaceReady = false;
   private PlayerMonitor playerMonitor = null;
   private long startTime = 0L;
   private PowerManager.WakeLock wakeLock = null;
   private float volume = 1.0F;
   private VOSystemInfo systemInfo = null;
   private int retryCount = 0;
   private int currentVideoTrack = -1;
   private VOTunerHandler tunerHandler = null;
   private VOTunerHandler secondaryTunerHandler = null;
   private VOPlayer delegate = null;
   private VOPlayer chainedPlayer = null;
   private int displayMode = 0;
   private String userAgent = null;
   private String cachePath = null;
   private boolean muted = false;
   private boolean subtitlesEnabled = false;
   private boolean liveStream = false;
   private int overlayX = -1;
   private int overlayY = -1;
   private boolean seeking = false;
   private boolean completed = false;
   private Context m329t7p639082847841 = null;
   private PlayerState playerState = PlayerState.CREATED;
   private boolean finalizing = false;
   private SessionTracker sessionTracker = null;
   private VOPlaybackSessionReport sessionReport = null;
   private TrackSelector trackSelector = null;
   private boolean reportSent = false;
   private boolean updatesEnabled = false;
   private VOSubtitleFile[] subtitleFiles = null;
   private boolean subtitlesAutoLoad = true;
   private VOFingerprintData fingerprintData = null;
   private String lastErrorMessage = null;
   private long lastPositionMs = 0L;
   private int errorCount = 0;
   private int currentBitrateIndex = 0;
   private int bufferPercent = 0;
   private double playbackSpeed;
   private final Object prepareLock;
   private DrmAgent.EDrmType drmType;
   private String licenseInfo;
   private EDrmEngineType drmEngineType;
   private PlayReadyAgent playReadyAgent;
   private DrmSession drmEngine;
   private VodrmMediaDrmAgent vodrmAgent;
   private VerimatrixAgent verimatrixAgent;
   private PersonalizationThread eventDispatcher;
   private MediaDrmSetupThread analyticsSink;
   private boolean adPlaying;
   private MediaDrmEventListener statsCollector;
   private String analyticsKey;
   private boolean activitySecureAllowed;
   private final CallbackState callbackState;
   private String logTag;
   protected EventHandler eventHandler;
   private WeakReference contextRef;
   private CopyOnWriteArraySet<OnVideoSizeChangedListener> videoSizeChangedListeners;

   public static class VOPlayerInitParameters {
      public Context mApplicationContext;
      public String mApplicationName;
      public String mApplicationVersion;
      public String mDeviceCategory;
      public String mDeviceID;
      public String mFirmwareVersion;
      public VOFmaParameters mFmaParameters;
      public String mPlayerId;
      public String mSerialNumber;
      public String mTerminalId;
   }

   public interface VOPlayerInitListener {
      void onInitStatus(ModuleId moduleId, VOStatusCode status);
   }

   public static enum DebugLevel {
      DBG_LVL_NO,
      DBG_LVL_ERROR,
      DBG_LVL_WARNING,
      DBG_LVL_INFO,
      DBG_LVL_ENTRY,
      DBG_LVL_DEV
   }

   // Events held back while callbacks are suspended, flushed on the next native event.
   public static class CallbackState {
      long holdUntil = 0L;
      HashMap<Integer, PendingEvents> pendingByTrack = new HashMap<>();
      Object pendingEvent = null;
      boolean hasPending = false;

      public CallbackState() {
         holdUntil = 0L;
      }

      /**
       * Clears everything that is held back and lifts the hold, so no stale events are replayed
       * for a new session.
       */
      public void reset() {
         pendingByTrack.clear();
         pendingEvent = null;
         hasPending = false;
         holdUntil = 0L;
      }
   }

   public static class PendingEvents {
      Object primaryEvent = null;
      Object secondaryEvent = null;
   }

   public static enum EUniqueIdentifierType {
      VOPLAYER_ID,
      LEGACY_CSP_ID,
      LEGACY_QUICKPLAYER_ID,
      DEFAULT_ID,
      VOPLAYER_EXTENDED_ID,
      VOPLAYER_LONG_ID
   }

   public static enum EDrmType {
      NONE,
      PLAYREADY,
      WIDEVINE,
      VODRM,
      FAIRPLAY,
      VERIMATRIX
   }

   public static enum DRMAgentVersion {
      UNKNOWN,
      VERSION_1,
      VERSION_2
   }

   public static enum VOPlayerSeverity {
      SEVERITY_INFO,
      SEVERITY_WARNING,
      SEVERITY_ERROR
   }

   public static enum PlayerState {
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

   private void prepareDrmState() {
      // The finalizing flag is checked before and after each stage, so a release that happens
      // during setup stops further configuration and leaves the state at CREATED.
      if(this.finalizing) {
         this.playerState = PlayerState.CREATED;
         return;
      }
      setDomainName(this.drmType, this.drmEngineType);

      try {
         this.licenseInfo = getDrmDescription();
      } catch (Exception exception) {
         exception.printStackTrace();
      }

      try {
         switch(this.drmEngineType) {
         case MediaDrm: {
            DrmAgent agent = internalGetCurrentMediaDrmAgent();
            if(agent != null) {
               String urlParameters = agent.getLicenseAcquisitionURLParameters();
               String licenseUrl = agent.getLicenseAcquisitionURL();
               // Extra URL parameters are appended directly to the license URL with no separator
               // added. They must therefore already carry their own leading "?" or "&".
               if(urlParameters != null && urlParameters.length() > 0) {
                  licenseUrl = licenseUrl + urlParameters;
               }

               setDrmLicenseUrl(licenseUrl);
               setHttpHeaders(agent.getLicenseAcquisitionCookies());
               setSubtitleUrls(agent.getLicenseAcquisitionCustomHeaders());
            }
            break;
         }
         default: {
            // With a non-MediaDrm engine, PlayReady settings come from the PlayReady agent when
            // one exists. Only otherwise do they come from drmEngine, which passes cookies through
            // setDrmAgentInfo rather than setHttpHeaders.
            if(this.drmType == DrmAgent.EDrmType.DRM_TYPE_PLAYREADY) {
               if(null != this.playReadyAgent) {
                  setDrmLicenseUrl(this.playReadyAgent.getLicenseAcquisitionURL());
                  setDrmCertificateKeyPath(this.playReadyAgent.getLicenseAcquisitionCustomData());
                  setAssetPath(this.playReadyAgent.getLicenseAcquisitionURLParameters());
                  setHttpHeaders(this.playReadyAgent.getLicenseAcquisitionCookies());
                  OTMxQTk4RTkwRTU5NEE3RDk1MzIzRjEwOTNBRjBBNkI(this.playReadyAgent.getPersonalizationServerUrl());
                  NDUxODFCQ0M1QUZBNEM0MkEwMzI3REE1ODgwRTMyMjg(this.playReadyAgent.getPersonalizationAppVersion());
                  RjdEOEIyOUY2N0QwNEYwM0I5RUY0RTVGMTJFQ0VCQzg(this.playReadyAgent.getPersonalizationPublicData(), null);
                  setSubtitleUrls(this.playReadyAgent.getLicenseAcquisitionCustomHeaders());
               } else if(null != this.drmEngine) {
                  setDrmLicenseUrl(this.drmEngine.getUrl());
                  setDrmCertificateKeyPath(this.drmEngine.getCustomData());
                  setAssetPath(this.drmEngine.getUrlParameters());
                  setDrmAgentInfo(this.drmEngine.getCookies());
               }
            }

            // Verimatrix settings are applied for every non-MediaDrm engine, whatever DRM type is
            // selected.
            if(null != this.verimatrixAgent) {
               setDebugLevel2(this.verimatrixAgent.getServerUrl());
               setDrmServerUrl(this.verimatrixAgent.getLicenseUrl());
            }
            break;
         }
         }
      } catch (Exception exception) {
         // Any failure while passing DRM settings to the player is reported as error 8002, and the
         // surface setup below is skipped.
         handleDrmError(8002);
         return;
      }

      // This is re-checked because the DRM calls above may run long enough for a release to start.
      if(this.finalizing) {
         this.playerState = PlayerState.CREATED;
         return;
      }

      // The surface's secure flag is set before its event handler is attached. Failures while
      // attaching are ignored, so playback setup still continues.
      if(null != this.surfaceView) {
         this.surfaceView.setActivitySecureAllowed(this.activitySecureAllowed);

         try {
            this.surfaceView.setHandlerForEvent(RDNEMkM2NUU0REYyNDhFNTlFMUY3NzI0OUQzRTcwMkY(this.systemInfo, this.retryCount, false), this.eventHandler);
         } catch (Exception ignored) {
         }
      }

      if(this.finalizing) {
         this.playerState = PlayerState.CREATED;
      }
   }

   public static String fetchDrmDescription(VOPlayer player) throws VOException {
      return player.getDrmDescription();
   }

   public static void flushPlayer(VOPlayer player) {
      player.flush();
   }

   // Reads per-module debug levels ("module;level" lines) once, in non-release builds only.
   private void loadDebugConfig() {
      // In release builds the debug config is never read.
      if(Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(buildTypeRelease)) {
         return;
      }
      // The config is read at most once per process, since the static flag is set even when no
      // file is found or parsing fails.
      if(!debugConfigRead) {
         BufferedReader reader = null;
         try {
            // The public Downloads folder is tried first, and the app's private files directory is
            // used only if that file cannot be opened.
            String configPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/voplayer_debuglogs.cfg";
            reader = new BufferedReader(new FileReader(configPath));
         } catch (Exception ignored) {
         }

         if(reader == null) {
            try {
               String configPath = this.m329t7p639082847841.getFilesDir() + "/voplayer_debuglogs.cfg";
               reader = new BufferedReader(new FileReader(configPath));
            } catch (Exception ignored) {
            }
         }

         if(reader != null) {
            try {
               HashMap<DebugModule, DebugLevel> levels = new HashMap<>(0);
               // Each line is expected to hold "module;level" as two decimal indexes into
               // DebugModule.values() and DebugLevel.values(). For example, "2;3" maps the third
               // module to DBG_LVL_INFO.
               Pattern pattern = Pattern.compile("(\\d+);(\\d+)");
               String line;
               while((line = reader.readLine()) != null) {
                  // A malformed line or an out-of-range index throws inside this per-line try, so
                  // only that line is skipped.
                  try {
                     Matcher matcher = pattern.matcher(line);
                     if(matcher != null) {
                        matcher.find();
                        int moduleIndex = Integer.valueOf(matcher.group(1));
                        int levelIndex = Integer.valueOf(matcher.group(2));
                        levels.put(DebugModule.values()[moduleIndex], DebugLevel.values()[levelIndex]);
                     }
                  } catch (Exception ignored) {
                  }
               }
               reader.close();

               // Levels are applied only if the whole file was read without an I/O error. An empty
               // file applies an empty map.
               setDebugLevel(levels);
               debugConfigApplied = true;
            } catch (Exception ignored) {
            } finally {
               try {
                  // Closing a second time after the close inside the try is harmless, and it also
                  // covers the path where reading threw.
                  reader.close();
               } catch (Exception ignored) {
               }
            }
         }

         debugConfigRead = true;
      }
   }

   public static ByteBuffer getDirectBuffer(VOPlayer player) {
      return player.allocateDirectBuffer();
   }

   public static ByteBuffer getTempBuffer(VOPlayer player) {
      return player.createTempBuffer();
   }

   private void updateVideoSurfaces() {
      if(this.surfaceView != null) {
         try {
            // A bad rate or a surface that is not ready yet is ignored here, so the video size is
            // still applied below.
            this.surfaceView.applyBlackFrameAlpha(getPlaybackRate());
         } catch (IllegalArgumentException ignored) {
         } catch (NullPointerException ignored) {
         }

         // The overlay view gets the same alpha and size as the main surface, which keeps the two
         // in step.
         this.surfaceView.setVideoSize(this.displayMode, getVideoWidth(), getVideoHeight());
      }

      if(this.overlayView != null) {
         this.overlayView.setOverlayAlpha(getPlaybackRate());
         this.overlayView.setVideoSize(this.displayMode, getVideoWidth(), getVideoHeight());
      }
   }

   public static int getVideoSequence(VOPlayer player) {
      return player.ARjY0MjlBNEREMzlFM0Y2QTk3QjgMDA5MkY1NEFCNTQ();
   }

   public static PlayerState getPlayerState(VOPlayer player) {
      return player.playerState;
   }

   public static double setVolumeScale(VOPlayer player, double speed) {
      player.playbackSpeed = speed;
      return speed;
   }

   public static MediaDrmEventListener getStatsCollector(VOPlayer player) {
      return player.statsCollector;
   }

   public static int setVideoBitrate(VOPlayer player, int value) {
      player.retryCount = value;
      return value;
   }

   private void clearSubtitles() {
      this.subtitleFiles = null;
   }

   private void saveBufferSettings() {
      int failBuffer = -1;
      int successBuffer;

      try {
         successBuffer = QTYyMjcyNzI1ODY2NDUxMjlCNThDRjI4NTAzQjlENzM();
         failBuffer = Rjg1NkNBRDFCQ0JGNDI4NDg4MEJFNkY3RTNFQjYyQkY();
      } catch (Exception exception) {
         successBuffer = -1;
      }

      // A value of -1 from the native query means it is unknown, so the overlay coordinates are
      // used as fallbacks.
      if(-1 == successBuffer) {
         successBuffer = this.overlayX;
      }

      if(-1 == failBuffer) {
         failBuffer = this.overlayY;
      }

      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.m329t7p639082847841);
      SharedPreferences.Editor editor = preferences.edit();
      // -2 is the default when a key is absent, so that it differs from the "unknown" value -1 and
      // always counts as a change.
      this.successBufferSize = preferences.getInt("SUCCESS_BUFFER", -2);
      this.currentState = preferences.getInt("FAIL_BUFFER", -2);
      // The values are persisted only when at least one is known, they are not both zero, and they
      // differ from what is stored, which avoids needless commits.
      if((-1 != successBuffer || -1 != failBuffer)
            && (successBuffer != 0 || failBuffer != 0)
            && (this.successBufferSize != successBuffer || this.currentState != failBuffer)) {
         editor.putInt("SUCCESS_BUFFER", successBuffer);
         editor.putInt("FAIL_BUFFER", failBuffer);
         editor.commit();
      }
   }

   public static int getVerimatrixAgentId() {
      return stateError;
   }

   public static int getPlayReadyAgentId() {
      return playReadyAgentA;
   }

   private void requeueUpdateMessage() {
      Handler handler = this.eventHandler;
      // Any queued update message is removed first, so at most one 11004 message is pending at a
      // time.
      if(handler != null && true == this.updatesEnabled) {
         handler.removeMessages(11004);
         Message message = this.eventHandler.obtainMessage(11004);
         this.eventHandler.sendMessage(message);
      }
   }

   public static int mapEventCode(VOPlayer player, int code) {
      return player.ARjY0MjlBNEREMzlFM05MkY1NEFCNTQY2QTk3QjgMDA(code);
   }

   public static MediaDrmSetupThread getAnalyticsSink(VOPlayer player) {
      return player.analyticsSink;
   }

   public static int mapSubtitleCode(VOPlayer player, int code) {
      return player.AEREMzlFM05MkY3QjgMDA1RjY0MjlBNNEFCNTQY2QTk(code);
   }

   private void notifyStateChange() {
      M0VGN0REMzk0Q0EwNERFNkI4QTY5MjkzNzNDRjk4MTg(20006);
   }

   public static int mapTrackCode(VOPlayer player, int code) {
      return player.Y2QTMDA1RjY0MjkMzlFM05MkY3QBNNEFCNTQjgl4ERE(code);
   }

   public static PersonalizationThread getDrmCallback(VOPlayer player) {
      return player.eventDispatcher;
   }

   /**
    * Each DRM type is probed independently, and a probe that throws simply leaves that type out of
    * the list.
    */
   public static ArrayList<EDrmType> getAvaliableDrmAgents() {
      ArrayList<EDrmType> agents = new ArrayList<>();
      for(EDrmType type : EDrmType.values()) {
         try {
            switch(type) {
            case VERIMATRIX:
               if(Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(stateError)) {
                  agents.add(EDrmType.VERIMATRIX);
               }
               break;
            case WIDEVINE:
               if(VOBaseMediaDrmAgent.isSchemeSupported(WidevineMediaDrmAgent.WIDEVINE_UUID)) {
                  agents.add(EDrmType.WIDEVINE);
               }
               break;
            case VODRM:
               if(VOBaseMediaDrmAgent.isSchemeSupported(VodrmMediaDrmAgent.VODRM_UUID)) {
                  agents.add(EDrmType.VODRM);
               }
               break;
            case PLAYREADY:
               // PlayReady is reported if either native agent is present or the device's MediaDrm
               // supports the PlayReady scheme.
               if(Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(playReadyAgentA)
                     || Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(drmEngineSelector)
                     || VOBaseMediaDrmAgent.isSchemeSupported(PlayReadyMediaDrmAgent.PLAYREADY_UUID)) {
                  agents.add(EDrmType.PLAYREADY);
               }
               break;
            default:
               break;
            }
         } catch (Exception ignored) {
         }
      }

      return agents;
   }

   public static DRMAgentVersion getDRMAgentVersion() {
      // The version is resolved once and cached in a static field. The native check picks
      // VERSION_1 when it passes and VERSION_2 otherwise.
      if(DRMAgentVersion.UNKNOWN == drmAgentVersion) {
         if(Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(drmVersion1Id)) {
            drmAgentVersion = DRMAgentVersion.VERSION_1;
         } else {
            drmAgentVersion = DRMAgentVersion.VERSION_2;
         }
      }

      return drmAgentVersion;
   }

   public static int getSDKExpirationTime(Context context) {
      initVersionStrings(context);
      VOCrashReporter.init(context);
      return m329t7p6390828478412;
   }

   public static String getSDKLicenseOption(Context context) {
      return getSdkVersionString(context);
   }

   public static String getSdkVersion(Context context) throws VOException {
      String version;
      if(DRMAgentVersion.VERSION_1 == getDRMAgentVersion()) {
         version = retrieveSdkInternalVersion(context);
      } else {
         initVersionStrings(context);
         String drmVersion = DrmAgent.getDrmVersion(context);
         // Example result: a DRM version string "X" with SmartLib available in a release build
         // yields "X_SmartLib_Release".
         if(VOSmartLibManager.isAvailable()) {
            drmVersion = drmVersion + "_SmartLib";
         }

         StringBuilder builder = new StringBuilder().append(drmVersion);
         if(Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(buildTypeRelease)) {
            builder.append("_Release");
         } else {
            builder.append("_Debug");
         }

         version = builder.toString();
      }
      SecurityProviderInstaller.installSecurityProviderAsync(context);
      return version;
   }

   public static String getUniqueIdentifier(Context context) throws VOException {
      String identifier = getUniqueIdentifier(context, EUniqueIdentifierType.DEFAULT_ID);
      SecurityProviderInstaller.installSecurityProviderAsync(context);
      return identifier;
   }

   public static VOPlayer getVOPlayerInstance() {
      WeakReference[] refs = instanceRefs;
      // Returns the most recently registered instance, which is the last slot in the array. It
      // returns null if none was ever registered or that player has been collected.
      return refs != null?(VOPlayer)refs[refs.length - 1].get():null;
   }

   public static int getDisplaySize(VOPlayer player) {
      return player.MTkxRTBBQjcwREQ5NDI4Q0JBRTREMTA5MjFDNTZCMDISize();
   }

   public static long getLastEventTime(VOPlayer player) {
      return player.m329t7p639082847842;
   }

   public static VOFingerprintData getFingerprintData(VOPlayer player) {
      return player.fingerprintData;
   }

   public static VOPlayer getLinkedPlayer(VOPlayer player) {
      return player.delegate;
   }

   public static synchronized void init(VOPlayerInitParameters parameters, VOPlayerInitListener listener) throws VOException {
      SdkRuntime.initialize(parameters, listener);
   }

   public static boolean isOsTampered(Context context) throws VOException {
      initVersionStrings(context);
      // Tampering is checked only with the VERSION_2 agent. VERSION_1 always reports false.
      return DRMAgentVersion.VERSION_2 == getDRMAgentVersion()?DrmAgent.isOsTampered(context):false;
   }

   public static boolean isPlatformBenchmarkUpToDate(Context context) {
      boolean benchmarkOutdated = isBenchmarkOutdated(context);
      boolean benchmarkOutdated2 = isBenchmarkOutdated2(context);
      boolean nativeTampered = isNativeTampered(context);
      // Returns true only when neither benchmark is outdated and no native tampering is detected.
      // All three checks always run.
      return !benchmarkOutdated && !benchmarkOutdated2 && !nativeTampered;
   }

   public static int setPendingEventCount(VOPlayer player, int value) {
      player.currentBitrateIndex = value;
      return value;
   }

   public static VOPlayer getCompanionPlayer(VOPlayer player) {
      return player.chainedPlayer;
   }

   public static int setFrameCounter(VOPlayer player, int value) {
      player.errorCount = value;
      return value;
   }

   private void refreshSession() {
      View view = this.surfaceView;
      if(view != null) {
         // The screen is kept on only while both flags hold, and it is released as soon as either
         // clears.
         view.setKeepScreenOn(this.released && this.foreground);
      }
   }

   public static int setSelectedTrack(VOPlayer player, int track) {
      player.currentVideoTrack = track;
      return track;
   }

   public static int getPendingEventCount(VOPlayer player) {
      return player.currentBitrateIndex;
   }

   public static void logEvent(VOPlayerSeverity severity, String tag, String message) {
      VOCrashReporter.logEvent(severity, tag, message);
   }

   private void initCachePath(Context context) {
      File cacheDir = context.getCacheDir();
      // getCacheDir may return null; in that case the cache path stays unset and is not passed to
      // the native side.
      if(cacheDir != null) {
         this.cachePath = cacheDir.getAbsolutePath();
         NUU1RUVDNDYwMUQyNEZGRjk2NDNDMTFDQTE4ODY2NEYK(this.cachePath);
      }
   }

   public static int nextErrorCount(VOPlayer player) {
      // This is a post-increment, so it returns the count from before the increment. For example,
      // it returns 0 on the first call and leaves errorCount at 1.
      return player.errorCount++;
   }

   // Forwards an event to the player behind the given weak reference, flushing held-back events first.
   private static void m2yugdva7tpoe4A1(Object playerRef, int what, int arg1, int arg2, Object obj) {
      // The reference is held weakly, so events that arrive after the player has been collected
      // are dropped rather than keeping it alive.
      if(playerRef == null) {
         return;
      }
      VOPlayer player = (VOPlayer)((WeakReference)playerRef).get();
      if(player == null) {
         return;
      }

      CallbackState state = player.callbackState;
      // Held-back events are flushed before the current one so listeners see them in arrival
      // order. Per-track primary and secondary events go out first, then the single pending event.
      if(state.hasPending) {
         for(Integer track : state.pendingByTrack.keySet()) {
            PendingEvents events = player.callbackState.pendingByTrack.get(track);
            if(events != null) {
               Object primaryEvent = events.primaryEvent;
               if(primaryEvent != null) {
                  handleEventDirectly(player, 20000, 20001, primaryEvent, false);
               }
               Object secondaryEvent = events.secondaryEvent;
               if(secondaryEvent != null) {
                  handleEventDirectly(player, 20000, 20003, secondaryEvent, false);
               }
            }
         }

         Object pendingEvent = player.callbackState.pendingEvent;
         if(pendingEvent != null) {
            handleEventDirectly(player, 20000, 20007, pendingEvent, false);
         }
         // Clearing hasPending here means a later event does not replay the same stored events.
         // The stored entries themselves are left in place until reset().
         CallbackState flushedState = player.callbackState;
         flushedState.hasPending = false;
         // After a flush, further events are held back for five seconds from now, for example
         // until 12000 ms when the flush happens at 7000 ms.
         flushedState.holdUntil = System.currentTimeMillis() + 5000L;
      }

      // Events that cannot be handled directly are posted to the event handler instead. If no
      // handler is set, they are dropped.
      if(!handleEventDirectly(player, arg1, arg2, obj, true)) {
         Handler handler = player.eventHandler;
         if(handler != null) {
            Message message = handler.obtainMessage(what, arg1, arg2, obj);
            player.eventHandler.sendMessage(message);
         }
      }
   }

   public static int getEventSequence(VOPlayer player) {
      return player.bufferPercent;
   }

   public static Object getSyncLock(VOPlayer player) {
      return player.prepareLock;
   }

   public static int getPlayerState2(VOPlayer player) {
      return player.retryCount;
   }

   private void resetTunerHandlers() {
      if(null != this.tunerHandler) {
         this.tunerHandler.willReset();
      }

      if(null != this.secondaryTunerHandler) {
         this.secondaryTunerHandler.willReset();
      }
   }

   private ByteBuffer allocateDirectBuffer() {
      // The 16-byte direct buffer is handed to native code, which needs direct memory rather than
      // a heap array.
      ByteBuffer buffer = ByteBuffer.allocateDirect(16);
      if(buffer != null) {
         MDY4MUQ4MjQ0OUM0NDMwRUFBOUY3MDE5QzU0NjE5Mzg(buffer);
      }
      return buffer;
   }
}
