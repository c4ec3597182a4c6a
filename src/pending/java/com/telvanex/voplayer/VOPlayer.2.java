package com.telvanex.voplayer;

import android.content.Context;
import android.media.MediaCrypto;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.telvanex.common.VOLibraryLoader;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.mediacas.VOMediaCasAgent;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The VOPlayer class can be used to control video playback.
 */
public class VOPlayer implements PlayerApi {
  private static boolean s_libraryLoaded;

  private static int s_playerInstanceCount;

  static Boolean s_sharedFlag;
  private static boolean s_optionEnabled;
  private static String s_closedCaptionChannelPrefix;
  private static String s_ansiCharset;
  private static String s_utf16Charset;
  private static String s_utf8Charset;
  private static String s_selectedCharset;
  private static String s_fallbackCharset;

  private static final String[] debugLevelNames;

  private static final String[] debugModuleNames;

  private String sessionName;
  private VOSurfaceView surfaceView = null;
  private VOTIFVideoOverlayView tifVideoOverlayView = null;
  private ChoreographerOwner frameCallback = null;
  private int selectedTrack = -1;
  ArrayList<VOPlayer> allPlayers = new ArrayList<VOPlayer>();
  protected boolean bufferingActive = false;
  private Message pendingMessage = null;
  private playbackListContent currentPlaybackContent = null;
  private int displayMode = 0;
  private boolean isDrmInitialized = false;
  private int typicalBitrate = -1;
  private int maximumBitrate = -1;

  /**
   * Represents the network properties that can be used to restrict player
   * connection at startup. This parameter is accessible via
   * setHttpStreamingNetworkConstraint function.
   */
  public enum NetworkConstraint {
    /**
     * <pre>
     * No constraint is set at initialization.
     * </pre>
     */
    VO_PLAYBACK_NETWORK_CONSTRAINT_NONE,

    /**
     * <pre>
     * VOPlayer initialization will only be done if we are connected to wifi
     * network.
     * </pre>
     */
    VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI,

    /**
     * <pre>
     * VOPlayer initialization will only be done if we are connected to ethernet
     * network.
     * </pre>
     */
    VO_PLAYBACK_NETWORK_CONSTRAINT_ETHERNET,

    /**
     * <pre>
     * VOPlayer initialization will only be done if we are connected to wifi or
     * ethernet network.
     * </pre>
     */
    VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI_ETHERNET
  };

  /**
   * Identifies the codec type that will be used to decode the audio bitstream.
   * 
   * @see #setHttpStreamingPreferredAudioCodecType
   */
  public enum PreferredAudioCodecType {
    VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT,
    VOPREFERRED_AUDIO_CODEC_TYPE_AAC,
    VOPREFERRED_AUDIO_CODEC_TYPE_DOLBY,
    VOPREFERRED_AUDIO_CODEC_TYPE_MP2_L1,
    VOPREFERRED_AUDIO_CODEC_TYPE_ALL
  }

  public static class AdRequestOptions {
    /**
     * Allow nonlinear to stay opened after start event for adsEffect if its
     * duration is longer than content.
     */
    public boolean nonLinearClosable = false;
    /**
     * Stay displayed adsEffect if its duration is shorter than ad duration.
     * Origine value is adsEffect duration, set to -1 to use origine value.
     */
    public int nonLinearDurationOverride = -1;
    /**
     * Force refreshing of vmap file in order to all ads are periodically
     * requested.
     */
    public boolean vmapAutoRefresh = false;
    /**
     * Multiplicator factor: 0 to disable - x to use x * vmapContentPreview
     * duration. Origine value is vmapContentPreview duration, set to -1 to use
     * origine value.
     */
    public int vmapAutoRefreshPeriod = -1;
    /**
     * Override skipOffset attribute with vmapSkipOffsetOverrideValue (
     * 0=vmapSkipOffsetOverrideValue is disable,1=vmapSkipOffsetOverrideValue is
     * used, -1 to use the skipOffset value.
     */
    public int vmapSkipOffsetOverrideStatus = -1;
    /**
     * Override skipOffset attribute. Origine value is skip offset, set to null to
     * use origine value.
     */
    public String vmapSkipOffsetOverrideValue = null;
    /**
     * No seek backward before specific time if seek inside a VMAP break with past
     * ad. Origine value is 0=disable. 1=VAST policy, 2=specified time.
     */
    public int vmapSeekBackwardPlayUpTo = 0;
    /**
     * No seek forward after specific time if seek inside a VMAP break. Considered
     * only if vmapSeekBackwardPlayUpTo > 0. Origine value is -1=disable,
     * 0=VAST/VMAP policy or specified time.
     */
    public int vmapSeekForwardPlayUpTo = -1;
    /**
     * Enable or not VMAP UpToPolicies in case startAt is filled: 0=no upToPolicies
     * , 1=use upToPolicies (seekBackwardPlayUpTo and seekForwardPlayUpTo) .
     * Origine value is 0 to be sure to launch all ads if startAt is set.
     */
    public boolean vmapEnableUpToPoliciesForStartAt = false;
    /**
     * add progress event automatically in VAST connector.
     */
    public boolean vastReportLastProgressEvent = false;
    public boolean vastDefineUrlOnly = false;
    public boolean waitCallback = false;
    /**
     * Disable the tunnel mode from ad request if reason is ad unavailable. If
     * disabled, you will have to handle yourself the black screen when you receive
     * AD_UNAVAILABLE notification.
     */
    public boolean disableTunnelIfAdUnavailable = false;
    /**
     * Disable the tunnel mode from ad request if reason is ad redirection in order
     * to force a new initialization.
     */
    public boolean disableTunnelIfAdRedirect = false;
    public int vastMaxBitrateAllowed = 0;
    public boolean vastV20SkipAllowed = true;

  };

  /**
   * @exclude
   */
  public static class CallbackState {
    long deadline = 0;
    HashMap<Integer, BufferPair> entries = new HashMap<Integer, BufferPair>();
    Object pendingObject = null;
    boolean active = false;

    public CallbackState() {
      this.deadline = 0;
    }

    /**
     * <pre>
     * reset all class members. This function can be used 
     * by derived classes to reset their own members.
     * </pre>
     * 
     */
    public void reset2() {
      this.entries.clear();
      this.pendingObject = null;
      this.active = false;
      this.deadline = 0;
    }
  }

  /**
   * Interface definition for a callback to be invoked to communicate some info
   * and warning about the media or its playback.
   */
  public interface OnInformationListener {
    /**
     * Called to indicate available information, warning or notification during
     * media playback.
     * 
     * @param player
     *         The player calling the listener.
     * @param info
     *         The type of information notification. See each information code
     *         definitions.
     * @param extra2
     *         An extra information still related to {@code info}. See each code
     *         type definitions.
     * @param arg4
     *         argument
     */
    public boolean onInformation(VOPlayer player, int info, int extra2, Object arg4);
  }

  /**
   * Interface definition for a callback to be invoked when an error occurs
   * during initialization or playback.
   */
  public interface OnErrorListener {
    /**
     * Called to indicate an error.
     * 
     * @param player
     *         the player that encountered an error.
     * @param what
     *         the type of error that has occurred. See each error type
     *         definitions.
     * @param extra2
     *         an extra code. See each extra code definitions for more details.
     * 
     */
    public boolean onError(VOPlayer player, int what, int extra2);

  }

  /**
   * Interface definition for a callback to be invoked when size of video is
   * changed in video source file.
   */
  public interface OnVideoSizeChangedListener {
    /**
     * Called to indicate the video size. Note that the screen size may differ from
     * the media size.
     * 
     * @param player
     *         the player associated with the media content that has changed the
     *         video size.
     * @param width
     *         the width of video.
     * @param height
     *         the height of video.
     */
    public void onVideoSizeChanged(VOPlayer player, int width, int height);

  }

  /**
   * Interface definition for a callback to be invoked when a seek operation
   * has completed.
   */
  public interface OnSeekCompleteListener {
    /**
     * Called to notify that a seek operation has completed.
     * 
     * @param player
     *         the player associated with the media content that has changed.
     */
    public void onSeekComplete(VOPlayer player);

  }

  /**
   * Interface listener for download update event.
   */
  public interface OnDownloadUpdateListener {
    /**
     * Called to update the download status.
     * 
     * @param player
     *         the player whose download progress has changed.
     * @param percent
     *         the progress in percentage of the current media download.
     */
    public void onDownloadUpdate(VOPlayer player, int percent);

  }

  /**
   * Interface definition for a callback to be invoked when the buffered portion
   * or available buffered data has changed.
   */
  public interface OnBufferingUpdateListener {
    /**
     * Called to update status in buffering a media stream.
     * 
     * @param player
     *         the player whose buffering state has changed
     * @param percent
     *         the percentage of the buffered content.
     */
    public void onBufferingUpdate(VOPlayer player, int percent);
  }

  /**
   * Interface definition for a callback to be invoked when playback of a media
   * source has completed.
   */
  public interface OnCompletionListener {
    /**
     * Called to notify that the end of a media source has been reached during
     * playback.
     * 
     * @param player
     *         the player that reached the end of the file
     */
    public void onCompletion(VOPlayer player);
  }

  /**
   * Forwards the ON_STOP and ON_START events of the observed lifecycle to the
   * player.
   */
  public class VOLifecycleObserver implements LifecycleEventObserver {

    @Override
    public void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
      // ON_STOP sets the playback flag and ON_START clears it; all other lifecycle events are
      // ignored.
      if (Lifecycle.Event.ON_STOP == event) {
        VOPlayer.applyPlaybackFlag(VOPlayer.this, true);
      } else if (Lifecycle.Event.ON_START == event) {
        VOPlayer.applyPlaybackFlag(VOPlayer.this, false);
      }
    }
  }

  /**
   * Represents the supported DRM types
   */
  public enum EDrmType {
    /**
     * <pre>
     *  no DRM configuration (default mode)
     * </pre>
     */
    NONE,

    /**
     * <pre>
     *  Microsoft PlayReady DRM
     * </pre>
     */
    PLAYREADY,

    /**
     * <pre>
     *  Google Widevine DRM
     * </pre>
     */
    WIDEVINE,

    /**
     * <pre>
     *  VODRM
     * </pre>
     */
    VODRM,

    /**
     * <pre>
     *  FAIRPLAY
     * </pre>
     */
    FAIRPLAY,

    /**
     * <pre>
     *  Verimatrix DRM
     * </pre>
     */
    VERIMATRIX
  }

  /**
   * Represents the supported DRM engine types
   */
  public enum EDrmEngineType {
    /**
     * <pre>
     * default engine.
     * </pre>
     */
    DefaultEngine,

    /**
     * <pre>
     * software based implementation
     * </pre>
     */
    Embedded,

    /**
     * <pre>
     * Widevine and PlayReady agents using Android MediaDrm.
     * </pre>
     */
    MediaDrm
  }

  public enum PlayerState {
    /**
     * <pre>
     * The player is instanciated
     * </pre>
     */
    CREATED,

    /**
     * <pre>
     * The player starts preopening a stream
     * </pre>
     */
    PREOPENING,

    /**
     * <pre>
     * The player starts opening a stream
     * </pre>
     */
    OPENING,

    /**
     * <pre>
     * The player is now prepared and it can be started
     * </pre>
     */
    PREPARED,

    /**
     * <pre>
     * The player is playing a stream
     * </pre>
     */
    PLAYING,

    /**
     * <pre>
     * The player is in pause state
     * </pre>
     */
    PAUSED,

    /**
     * <pre>
     * The player is buffering
     * </pre>
     */
    BUFFERING,

    /**
     * <pre>
     * The player is stopped
     * </pre>
     */
    STOPPED,

    /**
     * <pre>
     * The player is releasing all internal components
     * </pre>
     */
    RELEASING
  }

  /**
   * Define a custom handler used to communicate with the player asynch thread.
   */
  public static final class PlayerHandler extends Handler {
    WeakReference<VOPlayer> playerRef;

    /**
     * Associates this handler with the given player.
     * 
     * @param player
     */
    public PlayerHandler(final VOPlayer player) {
      this.playerRef = new WeakReference<VOPlayer>(player);
    }

    @Override
    public void handleMessage(final Message message) {
      final VOPlayer player = this.playerRef.get();
      // The handler holds only a weak reference, so a queued message arriving after the player has
      // been collected is dropped.
      if (null != player) { // the player may already be garbage collected
        try {
          // Every Throwable is caught so that one failing message cannot end the handler's looper
          // thread.
          VOPlayer.dispatchMessage(player, message);
        } catch (final Throwable e) {
          // Ensure Asynchronous thread is not killed for any reason.
        }
      }
    }
  };

  private PreferredAudioCodecType preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;
  private NetworkConstraint networkConstraint = NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;
  private String streamUrl = null;
  private String mKeepFieldClearSecondaryStreamURL = null;
  private String fallbackStreamUrl = null;
  private String playbackUrl = null;
  private String cachePath = null;
  private boolean platformAudioDecodingEnabled = false;
  private boolean displayDirty = false;
  private boolean isStarted = false;
  private int overlayX = -1;
  private int overlayY = -1;
  private boolean stopRequested = false;
  private boolean seekPending = false;
  private Context context = null;
  private PlayerState playerState = PlayerState.CREATED;
  private boolean finalizing = false;
  private PrepareThread overlayStatus = null;
  private VOPlaybackSessionReport playbackSessionReport = null;
  private PlayerHandler playerHandler = null;
  private boolean liveMode = false;
  private boolean released = false;
  private VOSubtitleFile[] subtitleFiles = null;
  private boolean renderingEnabled = true;
  private VOFingerprintData fingerprintData = null;
  private String statusText = null;
  private long debugOptionMask = 0L;
  private int videoWidth = 0;
  private int videoHeight = 0;
  VOAlternateInfo[] alternateInfos = null;
  private int currentBitrateIndex = 0;
  private boolean seeking = false;
  private boolean bufferingInProgress = false;
  private boolean completed = false;
  private boolean subtitlesVisible = true;
  private boolean muted = false;
  private int seekPosition = 0;
  private int startPosition = 0;
  private long lastPositionTimestamp = 0L;
  private PositionTracker positionTracker = null;
  /**
   * This is an upper bound on the number of consecutive errors.
   */
  private final int MAX_CONTINUOUS_ERROR_COUNT = 10000;
  private String contentId;
  private String contentTitle;
  private VOVRManager vrManager;
  private VOSafeTVManager safeTvManager;
  private VOAdInsertionManager adInsertionManager;
  private VOSectionManager sectionManager;
  private VOPlaybackSessionStatistics playbackSessionStatistics;
  private double playbackRate;
  private final Object stateLock;
  private final Object surfaceLock;
  private final Object drmLock;
  private final Object listenerLock;
  private final Object releaseLock;
  private boolean surfaceAttached;
  private boolean tunnelingEnabled;
  private boolean secureDecoderRequired;
  private String drmConfiguration;
  private MediaCrypto mediaCrypto;
  private MediaCrypto secondaryMediaCrypto;
  private String licenseRequestUrl;
  private String[] drmHeaderNames;
  private String[] drmHeaderValues;
  private DrmAgent.EDrmType drmType;
  private String drmContentId;
  private long drmSessionHandle;
  private EDrmEngineType drmEngineType;
  private com.telvanex.drm.impl.EmbeddedDrmAgent embeddedDrmAgent;
  private com.telvanex.drm.impl.MediaDrmAgent mediaDrmAgent;
  private com.telvanex.drm.impl.VodrmAgent vodrmAgent;
  private com.telvanex.drm.impl.MediaDrmSession mediaDrmSession;
  private com.telvanex.drm.impl.DrmLicenseManager drmLicenseManager;
  private VerimatrixAgent verimatrixAgent;
  private int drmRetryCount;
  private boolean drmRetryPending;
  private TrackSelector trackSelector;
  private EventNotifier eventNotifier;
  private boolean eventNotifierStarted;
  private StreamMonitor streamMonitor;
  private NetworkMonitor networkMonitor;
  private boolean networkMonitorEnabled;
  private boolean streamMonitorEnabled;
  private int audioStreamType;
  private boolean customHeaderEnabled;
  private String customHeader;
  private boolean customUserAgentEnabled;
  private String proxyHost;
  private int proxyPort;
  private int proxyTypeIndex;
  private String proxyUser;
  private String proxyPassword;
  private String cookie;
  private String adCookie;
  private String userAgent;
  private String adHttpCustomHeader;
  private String adUserAgent;
  private String extraHeaderName;
  private String extraHeaderValue;
  private String adServerUrl;
  private VOAdBannerManager adBannerManager;
  private boolean adRequestPending;
  private AdRequestOptions adRequestOptions;
  private boolean adsEnabled;
  private VOMediaCasAgent mediaCasAgent;
  private VOMediaCasAgent.MediaCasType mediaCasType;
  com.telvanex.voplayer.MediaSessionHelper mediaSessionHelper;
  private Handler mainHandler;
  private PlayerBroadcastReceiver broadcastReceiver;
  private boolean receiverRegistered;
  private AutoCloseable closeableResource;
  private VOSmartLibManager smartLibManager;
  private boolean smartLibEnabled;
  private boolean lifecycleManagementEnabled;
  private AppStateTracker appStateTracker;
  private VOLifecycleObserver lifecycleObserver;
  private Lifecycle lifecycle;
  private boolean applicationInBackground;
  private final CallbackState callbackState;
  private int audioLatency;
  private boolean forceMultithread;
  private String playerTag;
  protected PlayerApi playerImpl;
  private WeakReference contextRef;
  private CopyOnWriteArraySet<OnPreparedListener> preparedListeners;
  private CopyOnWriteArraySet<OnBufferingUpdateListener> bufferingUpdateListeners;
  private CopyOnWriteArraySet<OnDownloadUpdateListener> downloadUpdateListeners;
  private CopyOnWriteArraySet<OnCompletionListener> completionListeners;
  private CopyOnWriteArraySet<OnSeekCompleteListener> seekCompleteListeners;
  private CopyOnWriteArraySet<OnErrorListener> errorListeners;
  private CopyOnWriteArraySet<OnInformationListener> informationListeners;
  private CopyOnWriteArraySet<OnVideoSizeChangedListener> videoSizeChangedListeners;

  static {
    s_libraryLoaded = false;
    s_playerInstanceCount = 0;
    // The native library must load before the native init call runs; if loading fails, that call
    // is skipped and s_libraryLoaded stays false for later checks.
    if (true == (s_libraryLoaded = VOLibraryLoader.loadNativeLibraries())) {
      NDYwNDFFQkEzOEQzNDY1NEIxMTI0NjlFNTc0NjNFQUE();
    }
    s_sharedFlag = Boolean.FALSE;
    s_optionEnabled = false;
    s_closedCaptionChannelPrefix = "CC_Chan";
    s_ansiCharset = "Cp1252";
    s_utf16Charset = "UTF-16LE";
    s_utf8Charset = "UTF-8";
    s_selectedCharset = "UTF-8";
    s_fallbackCharset = "Cp1252";
    // Index 0 is the default entry; the other entries are locale tags whose positions must match
    // the charset table below.
    debugLevelNames = new String[] { "Default - Unknown", "cs-CZ", "da-DK", "de-AT", "de-BE", "de-CH", "de-DE",
        "de-LI", "de-LU", "el-GR", "en-AU", "en-BE", "en-BW", "en-BZ", "en-CA", "en-GB", "en-HK", "en-IE", "en-IN",
        "en-JM", "en-MH", "en-MT", "en-NA", "en-NZ", "en-PH", "en-PK", "en-SG", "en-TT", "en-US", "en-US2", "en-VI",
        "en-ZA", "en-ZW", "es-ES", "es-US", "fr-BE", "fr-CA", "fr-CH", "fr-FR", "fr-LU", "fr-MC", "it-CH", "it-IT",
        "ja-JP", "ko-KR", "nb-NO", "nl-BE", "nl-NL", "pl-PL", "pt-BR", "pt-PT", "ru-RU", "sv-SE", "tr-TR", "zh-CN",
        "zh-HANS", "zh-HANT", "zh-TW" };
    // This table is index-aligned with debugLevelNames: entry i is the charset used for the locale
    // at index i, so both arrays must keep the same length and order. For example, index 0 pairs
    // "Default - Unknown" with UTF-8, and index 43 pairs "ja-JP" with MS932.
    debugModuleNames = new String[] { "UTF-8", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252",
        "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252",
        "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252",
        "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252",
        "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "MS932", "MS949", "Cp1252", "Cp1252", "Cp1252",
        "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "gb2312", "gb2312", "big5", "big5" };
  }

  private VOPlayer() {
    this.contentId = "";
    this.contentTitle = null;
    this.vrManager = null;
    this.safeTvManager = null;
    this.adInsertionManager = null;
    this.sectionManager = null;
    this.playbackSessionStatistics = null;
    this.playbackRate = 1.0;
    this.stateLock = new Object();
    this.surfaceLock = new Object();
    this.drmLock = new Object();
    this.listenerLock = new Object();
    this.releaseLock = new Object();
    this.surfaceAttached = false;
    this.tunnelingEnabled = false;
    this.secureDecoderRequired = false;
    this.drmConfiguration = null;
    this.mediaCrypto = null;
    this.secondaryMediaCrypto = null;
    this.licenseRequestUrl = null;
    this.drmHeaderNames = null;
    this.drmHeaderValues = null;
    this.drmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
    this.drmContentId = null;
    // -1 marks that no DRM session is open yet.
    this.drmSessionHandle = -1L;
    this.drmEngineType = EDrmEngineType.DefaultEngine;
    this.embeddedDrmAgent = null;
    this.mediaDrmAgent = null;
    this.vodrmAgent = null;
    this.mediaDrmSession = null;
    this.drmLicenseManager = null;
    this.verimatrixAgent = null;
    this.drmRetryCount = 0;
    this.drmRetryPending = false;
    this.trackSelector = null;
    this.eventNotifier = null;
    this.eventNotifierStarted = false;
    this.streamMonitor = null;
    this.networkMonitor = null;
    this.networkMonitorEnabled = false;
    this.streamMonitorEnabled = false;
    this.audioStreamType = 0;
    this.customHeaderEnabled = false;
    this.customHeader = null;
    this.customUserAgentEnabled = false;
    this.proxyHost = null;
    this.proxyPort = 0;
    this.proxyTypeIndex = 0;
    this.proxyUser = null;
    this.proxyPassword = null;
    this.cookie = null;
    this.adCookie = null;
    this.userAgent = null;
    this.adHttpCustomHeader = null;
    this.adUserAgent = null;
    this.extraHeaderName = null;
    this.extraHeaderValue = null;
    this.adServerUrl = null;
    this.adBannerManager = null;
    this.adRequestPending = false;
    this.adRequestOptions = null;
    this.adsEnabled = false;
    this.mediaCasAgent = null;
    this.mediaCasType = VOMediaCasAgent.MediaCasType.NONE;
    this.mediaSessionHelper = null;
    this.mainHandler = null;
    this.broadcastReceiver = null;
    this.receiverRegistered = false;
    this.closeableResource = null;
    this.smartLibManager = null;
    this.smartLibEnabled = false;
    // Lifecycle management is on by default, unlike most other options here.
    this.lifecycleManagementEnabled = true;
    this.appStateTracker = null;
    this.lifecycleObserver = null;
    this.lifecycle = null;
    this.applicationInBackground = false;
    this.callbackState = new CallbackState();
    // -1 means no audio latency has been set.
    this.audioLatency = -1;
    this.forceMultithread = false;
  }

  public static ChoreographerOwner getFrameCallback(final VOPlayer player) {
    return player.frameCallback;
  }

  public static boolean getIsStarted(final VOPlayer player) {
    return player.isStarted;
  }

  public static VOTIFVideoOverlayView getTifVideoOverlayView(final VOPlayer player) {
    return player.tifVideoOverlayView;
  }

  public static CopyOnWriteArraySet getErrorListeners(final VOPlayer player) {
    return player.errorListeners;
  }

  public static int getCurrentBitrateIndex(final VOPlayer player) {
    return player.currentBitrateIndex;
  }

  public static boolean getLiveMode(final VOPlayer player) {
    return player.liveMode;
  }

  public static String getContentId(final VOPlayer player) {
    return player.contentId;
  }

  public static PlayerHandler getPlayerHandler(final VOPlayer player) {
    return player.playerHandler;
  }

  public static String getSessionName(final VOPlayer player) {
    return player.sessionName;
  }

  public static int getSelectedTrack(final VOPlayer player) {
    return player.selectedTrack;
  }

  public static EDrmEngineType getDrmEngineType(final VOPlayer player) {
    return player.drmEngineType;
  }

  public static void startNextPlayerPreparation(final VOPlayer player) {
    player.prepareNextPlayer();
  }

  public static VOVRManager getVrManager(final VOPlayer player) {
    return player.vrManager;
  }

  private void addChildPlayer(final VOPlayer otherPlayer) {
    this.allPlayers.add(otherPlayer);
  }

  private boolean hasVideoSurface() {
    // This is true only when a surface view exists and it currently provides an output object.
    return (null != this.surfaceView ? this.surfaceView.getOutputObject() : null) != null;
  }

  private void setDelegate(final VOPlayer player) {
    this.delegate = player;
  }

  public static VOSystemInfo getSystemInfo(final VOPlayer player) {
    return player.systemInfo;
  }

  private void setChainedPlayer(final VOPlayer player) {
    this.chainedPlayer = player;
  }

  public static VerimatrixAgent getVerimatrixAgentImpl(final VOPlayer player) {
    return player.verimatrixAgent;
  }

  public static DrmAgent.EDrmType getDrmType(final VOPlayer player) {
    return player.drmType;
  }

  public static void callNativeHook(final VOPlayer player) {
    player.OTEzNURFQkRGMEEyNDQ2NkE3NUZENTRCREI3QjNGRjY();
  }

  // The condition practically never holds; the body only references these classes.
  private static void keepClassReferences() {
    // The branch exists only so the referenced classes stay reachable; removing it changes nothing
    // at run time but may let tooling strip those classes.
    if (8888L == System.currentTimeMillis()) {
      try {
        VOUtils.getSHA256Hash(new VODownloadedFragment("", 0, 0, 0, 0).toString());
      } catch (final Exception e) {
      }
    }
  }

  /**
   * Configures the chained player with the current playlist content and the
   * settings of this player, then prepares it asynchronously.
   */
  private void prepareNextPlayer() {
    try {
      final VOPlayer nextPlayer = this.chainedPlayer;
      // The chained player is configured only while it is still CREATED, so calling this again
      // after it has started preparing is a no-op.
      if (null != nextPlayer && PlayerState.CREATED == nextPlayer.playerState) {
        final playbackListContent content = this.currentPlaybackContent;
        // With no current playlist entry there is nothing to hand over, and the chained player
        // stays untouched.
        if (null != content) {
          if (null != content.smartLibStreamingSessionOptions) {
            nextPlayer.getSmartLibManager()
                .setSmartLibStreamingSessionOptions(this.currentPlaybackContent.smartLibStreamingSessionOptions);
          }
          // The data source is set first, and prepareAsync comes last, so that every DRM, ad,
          // network and debug setting below is applied before preparation begins.
          this.chainedPlayer.setDataSource(this.currentPlaybackContent.url);
          this.chainedPlayer.setLifecycle(this.lifecycle);
          final String vastUrl = this.currentPlaybackContent.vastUrl;
          if (null != vastUrl) {
            this.chainedPlayer.adSetRequest(vastUrl, AdRequestType.AD_REQUEST_VAST_URI);
          }
          final String vmapUrl = this.currentPlaybackContent.vmapUrl;
          if (null != vmapUrl) {
            this.chainedPlayer.adSetRequest(vmapUrl, AdRequestType.AD_REQUEST_VMAP_URI);
          }
          final playbackListContent thumbnailContent = this.currentPlaybackContent;
          final String thumbnailUrl = thumbnailContent.thumbnailUrl;
          if (null != thumbnailUrl) {
            this.chainedPlayer.setThumbnailUrl(thumbnailUrl, thumbnailContent.scrubbingConfiguration);
          }
          final VOSection[] sections = this.currentPlaybackContent.sections;
          if (null != sections) {
            this.chainedPlayer.setSections(sections);
          }
          final EDrmType contentDrmType = this.currentPlaybackContent.drmType;
          if (EDrmType.PLAYREADY == contentDrmType) {
            this.chainedPlayer.getPlayreadyAgent(this.currentPlaybackContent.drmEngine)
                .setLicenseAcquisitionURL(this.currentPlaybackContent.drmLicenseAcquisitionUrl);
            this.chainedPlayer.getPlayreadyAgent(this.currentPlaybackContent.drmEngine)
                .setLicenseAcquisitionType(this.currentPlaybackContent.drmLicenseAcquisitionType);
            // A failure to set the personalization URL is swallowed so that a DRM agent that
            // rejects it does not stop the rest of the handover.
            try {
              this.chainedPlayer.getPlayreadyAgent(this.currentPlaybackContent.drmEngine)
                  .setPersonalizationURL(this.currentPlaybackContent.drmPersonalizationUrl);
            } catch (final VOException e) {
              // ignored
            }
          } else if (EDrmType.WIDEVINE == contentDrmType) {
            this.chainedPlayer.getWidevineAgent()
                .setLicenseAcquisitionURL(this.currentPlaybackContent.drmLicenseAcquisitionUrl);
            this.chainedPlayer.getWidevineAgent()
                .setLicenseAcquisitionType(this.currentPlaybackContent.drmLicenseAcquisitionType);
            try {
              this.chainedPlayer.getWidevineAgent()
                  .setPersonalizationURL(this.currentPlaybackContent.drmPersonalizationUrl);
            } catch (final VOException e) {
              // ignored
            }
          } else if (EDrmType.VODRM == contentDrmType) {
            this.chainedPlayer.getViaccessAgent()
                .setLicenseAcquisitionURL(this.currentPlaybackContent.drmLicenseAcquisitionUrl);
            this.chainedPlayer.getViaccessAgent()
                .setLicenseAcquisitionType(this.currentPlaybackContent.drmLicenseAcquisitionType);
            try {
              this.chainedPlayer.getViaccessAgent()
                  .setPersonalizationURL(this.currentPlaybackContent.drmPersonalizationUrl);
            } catch (final VOException e) {
              // ignored
            }
            this.chainedPlayer.getViaccessAgent()
                .setLicenseAcquisitionSslContext(this.currentPlaybackContent.drmLicenseAcquisitionSSLContext);
            this.chainedPlayer.getViaccessAgent()
                .setLicenseAcquisitionCustomData(this.currentPlaybackContent.drmLicenseAcquisitionCustomData);
          } else if (EDrmType.VERIMATRIX == contentDrmType) {
            this.chainedPlayer.getVerimatrixAgent().setBootAddress(this.currentPlaybackContent.verimatrixBootAddress);
            this.chainedPlayer.getVerimatrixAgent().setCompanyName(this.currentPlaybackContent.verimatrixCompanyName);
          }
          this.chainedPlayer.setPlatformAudioDecodingEnabled(this.platformAudioDecodingEnabled);
          this.chainedPlayer.setScreenOnWhilePlaying(this.screenOnWhilePlaying);
          this.chainedPlayer.setAudioStreamType(this.audioStreamType);
          this.chainedPlayer.setHttpStreamingTypicalBitrate(this.typicalBitrate);
          this.chainedPlayer.setHttpStreamingMinimumBitrate(this.minimumBitrate);
          this.chainedPlayer.setHttpStreamingMaximumBitrate(this.maximumBitrate);
          this.chainedPlayer.setHttpStreamingPreferredVideoCodecType(this.preferredVideoCodec);
          this.chainedPlayer.setHttpStreamingPreferredAudioCodecType(this.preferredAudioCodec);
          this.chainedPlayer.setHttpStreamingNetworkConstraint(this.networkConstraint);
          this.chainedPlayer.setRenderingEnabled(this.renderingEnabled);
          // proxyTypeIndex is used as an ordinal into ProxyType; a value outside 0 to
          // values().length - 1 throws ArrayIndexOutOfBoundsException, which the IOException catch
          // below does not handle.
          this.chainedPlayer.setProxyParameters(this.proxyHost, this.proxyPort,
              ProxyType.values()[this.proxyTypeIndex], this.proxyUser, this.proxyPassword);
          this.chainedPlayer.setCookie(this.cookie);
          this.chainedPlayer.setAdCookie(this.adCookie);
          this.chainedPlayer.setUserAgent(this.userAgent);
          this.chainedPlayer.setAdUserAgent(this.adUserAgent);
          this.chainedPlayer.setAdHttpCustomHeader(this.adHttpCustomHeader);
          this.chainedPlayer.setHttpStreamingEventPlaylistEnabled(this.currentPlaybackContent.eventPlaylist);
          // Any positive debug mask turns player info on in the chained player; zero or a negative
          // mask turns it off.
          this.chainedPlayer.setDebugOption(DebugOption.DBG_OPT_SHOW_PLAYER_INFO,
              0L < this.debugOptionMask ? Boolean.TRUE : Boolean.FALSE);
          // An IOException anywhere in this sequence abandons the remaining steps silently, which
          // can leave the chained player partly configured.
          this.chainedPlayer.prepareAsync();
        }
      }
    } catch (final IOException e) {
    }
  }

  private void applyInitialVolume() {
    this.updateNetworkInfo();
    VOPlayerType playerType = VOPlayerType.TYPE_UNKNOWN;

    // The player type is queried only in forced multithread mode; otherwise it stays TYPE_UNKNOWN,
    // so the volume is always applied.
    if (true == this.forceMultithread) {
      playerType = this.getPlayerType();
    }

    // if multi thread use and current is follower skip the below call
    if (VOPlayerType.TYPE_FOLLOWER != playerType) {
      this.setVolume(this.volume, VOVolumeType.VOVolumeTypePlayer);
    }
  }
}
