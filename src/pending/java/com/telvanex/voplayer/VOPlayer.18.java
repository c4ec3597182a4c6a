package com.telvanex.voplayer;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.exceptions.VOStatusCode;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.net.ssl.SSLContext;

public class VOPlayer implements PlayerApi {

	/**
	 * Enumeration of the set of debug logs dynamically activated
	 */
	public enum DebugOption {
		DBG_OPT_FORCE_MIN_INFO, /**<  Force minimal debug informations */
		DBG_OPT_OUTPUT_TO_FILE, /**<  Produce debug logs to file  */
		DBG_OPT_SHOW_PLAYER_INFO, /**<  Show player informations in debug logs */
		DBG_OPT_DISABLE_PROGUARD_CHECK, /**<  Disable Proguard check */
		DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION /**<  Force VoPlayerApp redirection */
	}
	/**
	 * Enumeration of the set of debug levels
	 */
	public enum DebugLevel {
		DBG_LVL_NO, /**<  No debug */
		DBG_LVL_ERROR, /**< Error level */
		DBG_LVL_WARNING, /**< Warning level */
		DBG_LVL_INFO, /**< Info level */
		DBG_LVL_ENTRY, /**< Entry level */
		DBG_LVL_DEV; /**< Development level */
	}

	/**
	 * Enumeration of the set of debug modules available
	 */
	public enum DebugModule{
		DBG_MODULE_LVMC_AUDIO, /**< LVMC Audio module */
		DBG_MODULE_LVMC_JNI, /**< LVMC JNI module */
		DBG_MODULE_LVMC_VIDEO, /**< LVMC Video module */
		DBG_MODULE_NET_ENG, /**< NET ENGINE module */
		DBG_MODULE_NET_ENG_AUCB, /**< NET ENGINE AUCB module */
		DBG_MODULE_VIDEO_SINK, /**< VIDEO SINK module */
		DBG_MODULE_VPS, /**< VPS module */
		DBG_MODULE_VPS_API, /**< VPS API module */
		DBG_MODULE_VPS_SUB, /**< VPS SUB module */
		DBG_MODULE_VPSIL, /**< VPSIL module */
		DBG_MODULE_VPSIL_CB, /**< VPSIL CALLBACK module */
		DBG_MODULE_VPSIL_OTHERS, /**< VPSIL OTHERS module */
		DBG_MODULE_VPSIL_UTILS, /**< VPSIL UTILS module */
		DBG_MODULE_VIDEO_DECODER, /**< VIDEO DECODER module */
		DBG_MODULE_VIDEO_PRESENTER, /**< VIDEO PRESENTER module */
		DBG_MODULE_VIDEO_RENDERER, /**< VIDEO RENDERER module */
		DBG_MODULE_DRM, /**< DRM module */
		DBG_MODULE_LVVTB_VIDEO, /**< LVVTB VIDEO module */
		DBG_MODULE_AUDIO_PRESENTER, /**< AUDIO PRESENTER module */
		DBG_MODULE_QPPROXY, /**< QPPROXY module */
		DBG_MODULE_AUDIO_SERVICE, /**< AUDIO SERVICE module */
		DBG_MODULE_PLAYER_GENERIC, /**< PLAYER GENERIC module */
		DBG_MODULE_OFFLINE_VIEWING, /**< OFFLINE VIEWING module */
		DBG_MODULE_SUBTITLE_DECODER, /**<  SUBTITLE DECODER module */
		DBG_MODULE_SSM, /**< SSM module */
		DBG_MODULE_VAST, /**< VAST module */
		DBG_MODULE_VMAP, /**< VMAP module */
		DBG_MODULE_DRM_AGENT, /**<  DRM AGENT module */
		DBG_MODULE_PGDL_ENG, /**<  PGDL ENG  module */
		DBG_MODULE_HTTP_STACK, /**<  HTTP STACK module */
		DBG_MODULE_M4TOOL_URI, /**<  M4TOOL URI module */
		DBG_MODULE_AUDIO_DECODER, /**<  AUDIO DECODER  module */
		DBG_MODULE_MSH, /**<  MSH module */
		DBG_MODULE_VMX, /**<  VMX module */
		DBG_MODULE_DEPACK, /**<   DEPACK module */
		DBG_MODULE_DEMUX, /**<   DEMUX module */
		DBG_MODULE_SUBTITLE_READER, /**<   SUBTITLE READER module */
		DBG_MODULE_HTTPSTR_READER, /**<   HTTPSTR READER module */
		DBG_MODULE_HSDM, /**<   HSDM module */
		DBG_MODULE_M4TOOL_CIRCBUF, /**<    M4TOOL CIRCBUF module */
		DBG_MODULE_3GP_READER, /**<   3GP READER module */
		DBG_MODULE_AUTHENTEC, /**<   AUTHENTEC module */
		DBG_MODULE_WAO, /**<   WAO module */
		DBG_MODULE_MULTIVIEW_CONTROLLER,  /**<  MULTIVIEW CONTROLLER module */
		DBG_MODULE_IPTV_STACK,  /**<  IPTV STACK module */
		DBG_MODULE_NET_ENG_CACHE, /**<   NET ENG CACHE module */
		DBG_MODULE_CRASH_REPORT, /**<   CRASH REPORT module */
		DBG_MODULE_PLAYBACK_SESSION_REPORT, /**<   PLAYBACK SESSION REPORT module */
		DBG_MODULE_REALTIME_EVENT_REPORT, /**<   REALTIME EVENT REPORT module */
		DBG_MODULE_BITSTREAM_PARSER, /**<   BITSTREAM PARSER module */
		DBG_MODULE_SCTE35_PARSER, /**<    SCTE35  PARSER module */
		DBG_MODULE_AD_MANAGER, /**<   AD MANAGER module */
		DBG_MODULE_JSON_PARSER, /**<    JSON PARSER module */
		DBG_MODULE_VOTP, /**<   VOTP module */
		DBG_MODULE_TUNER, /**<   TUNER module */
		DBG_MODULE_MEDIATV_JNI, /**<   MEDIATV JNI module */
		DBG_MODULE_MEDIA_CAS_JNI, /**<   MEDIA CAS JNI module */
		DBG_MODULE_COMMON_JNI, /**<   COMMON JNI module */
		DBG_MODULE_TUNER_BFM, /**<   TUNER BFM module */
		DBG_MODULE_VOTP_ENGINE,  /**< VOTP Engine module */
		DBG_MODULE_PSI_PARSER /**<  PSI PARSER module */
	}
	
	public enum AudioPresenter {
		OPENSL,
		AUDIOTRACK
	}

	public enum NetworkConstraint {
		VO_PLAYBACK_NETWORK_CONSTRAINT_NONE,
		VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI,
		VO_PLAYBACK_NETWORK_CONSTRAINT_ETHERNET,
		VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI_ETHERNET
	}
	
	/**
	 * Ordinal order matters: StateInfo(int, int) indexes values() directly, so inserting or
	 * reordering constants changes how native state indices are read.
	 */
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
	
	public enum EDrmType {
		NONE,
		PLAYREADY,
		WIDEVINE,
		VODRM,
		FAIRPLAY,
		VERIMATRIX
	}
	
	public enum EDrmEngineType {
		DefaultEngine,
		Embedded,
		MediaDrm
	}

	public static class StateInfo {
		public PlayerState oldState = PlayerState.IDLE; 
		public PlayerState newState = PlayerState.IDLE; 
		
		/**
		 * Builds the transition from two ordinals of PlayerState, as passed across JNI where only
		 * ints are available.
		 */
		public StateInfo(int oldindex, int newindex) {
			// Converts native ordinals back to PlayerState, so the order of PlayerState constants
			// must match the native side; an index outside 0..9 throws
			// ArrayIndexOutOfBoundsException.
			oldState = PlayerState.values()[oldindex];
			newState = PlayerState.values()[newindex];
		}

		public StateInfo(PlayerState s, PlayerState n) {
			oldState = s;
			newState = n;
		}
	}

	public static class VOPlayerInitParameters {
		public Context mApplicationContext = null;
		public String mApplicationName = null;
		public String mApplicationVersion = null;
		public String mPlayerId = null;
		public String mDeviceID = null;
		public String mSerialNumber = null;
		public String mFirmwareVersion = null;
		public String mDeviceCategory = null;
		public String mTerminalId = null;
		public VOFmaParameters mFmaParameters = null;
	}
	
	public static class VOFmaParameters {
		public String mConfigurationUrl = null;
	}

	public enum ModuleId {
		MODULE_FMA,
	}
	public interface VOPlayerInitListener {
		public void onInitStatus(ModuleId moduleId, VOStatusCode status);
	}

	/**
	 * Per-item description for a playback list; only url has no default, and DRM fields default to
	 * no DRM with the default engine and temporary license acquisition.
	 */
	public static class playbackListContent {
		public String url = null;
		public EDrmType drmType = EDrmType.NONE;
		public EDrmEngineType drmEngine = EDrmEngineType.DefaultEngine;
		public String drmLicenseAcquisitionUrl = null;
		public VOMediaDrmAgent.EDrmLicenseAcquisitionType drmLicenseAcquisitionType = VOMediaDrmAgent.EDrmLicenseAcquisitionType.TEMPORARY;
		public String drmPersonalizationUrl = null;
		public String verimatrixBootAddress = null;
		public String verimatrixCompanyName = null;
		public String vastUrl = null;
		public String vmapUrl = null;
		public String thumbnailUrl = null;
		public ScrubbingConfiguration scrubbingConfiguration = null;
		public VOSection[] sections = null;
		public Map<VOSmartLibManager.SmartLibStreamingSessionOptions, VOSmartLibManager.SmartLibStreamingSessionValues> smartLibStreamingSessionOptions = null;
		public boolean startAtPreviousPosition = false;
		public boolean eventPlaylist = false;
		public SSLContext drmLicenseAcquisitionSSLContext = null;
		public String drmLicenseAcquisitionCustomData = null;
	}

	public enum PreferredVideoCodecType {
		VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT, 		/**< Preferred Video Codec, no preference */
		VOPREFERRED_VIDEO_CODEC_TYPE_MPEG2, 		/**< Preferred Video Codec, MPEG2 following ISO/IEC Standard 13818-2 */
		VOPREFERRED_VIDEO_CODEC_TYPE_AVC,   		/**< Preferred Video Codec, AVC following ISO/IEC standard 14496-10 */
		VOPREFERRED_VIDEO_CODEC_TYPE_HEVC,			/**< Preferred Video Codec, HEVC following ISO/IEC standard 23008-2 */
		VOPREFERRED_VIDEO_CODEC_TYPE_ALL 			/**< Preferred Video Codec, all codecs */
	}
	
	public enum PreferredAudioCodecType {
		VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT,		/**< Preferred Audio Codec, no preference  */
		VOPREFERRED_AUDIO_CODEC_TYPE_AAC, 			/**< Preferred Audio Codec, AAC following ISO/IEC standard 14496-3 Advanced Audio Coding */
		VOPREFERRED_AUDIO_CODEC_TYPE_DOLBY, 		/**< Preferred Audio Codec, AC3, E-AC3 following ETSI TS 102 366 */
		VOPREFERRED_AUDIO_CODEC_TYPE_MP2_L1,				/**< Preferred Audio Codec, MPEG-1 Audio */
		VOPREFERRED_AUDIO_CODEC_TYPE_ALL			/**< Preferred Audio Codec, all codecs */
	}
	
	public static class DolbyLevel {
		public boolean isDolby = false;
		public boolean isAC3 = false;
		public boolean isEC3 = false;
		public boolean isAC4 = false;
	}

	public static class ScrubbingConfiguration {
		public HashMap<BandwidthThreshold,Integer> bandwidthThreshold;
		public HashMap<ThreadPriority,Integer> threadPriority;
		public boolean isRedirectAsPermanent;
		public long liveStartPosition;
	}

	/**
	 * Private constructor: instances can only be created from inside VOPlayer, and the
	 * package-private fields are filled there.
	 */
	public static class SectionInfo {
		private SectionInfo() {
		}
		int width = 0;
		int height = 0;
		long bitrate = 0;
		long duration = 0;
		String codecName = null;
	}
	
	/**
	 * Integer option values and string option keys. Several names share a value, for example
	 * ENABLE, FORCED, ALTERNATE, LOW and IPV4 all equal 1, so the meaning of a value depends on
	 * the key it is used with.
	 */
	public static class CustomMode {
		//Integer value.
				
		public static final int AUTOMATIC = 0;
		public static final int ENABLE = 1;
		public static final int FORCED = 1;
		public static final int DISABLED = 2;
		public static final int ALTERNATE = 1;
		
		/**
		 * DEFAULT aliases AUTOMATIC, that is 0.
		 */
		public static final int DEFAULT = AUTOMATIC;
		
		public static final int LOW = 1;
		public static final int HIGH = 2;
		
		public static final int IPV4 = 1;
		public static final int IPV6 = 2;
				
		public static final String AD_BANNER_MODE = "AdBanner";
		public static final String ADAPTIVE_BITRATE_SENSITIVITY = "AdaptiveBitrateSensitivity";
		public static final String ALTERNATIVE_MEDIACODEC_MODE = "AlternativeMediaCodecTime";
		public static final String AUDIO_PREFETCH = "AudioPrefetch";
		public static final String AUTO_PAUSE_IF_HDMI_UNPLUGGED = "AutoPauseIfHdmiUnplugged";
		public static final String CODEC_TYPE = "CodecType";
		public static final String CUSTOM_DNS_SERVERS = "CustomDNSServers";
		public static final String DISABLE_MAX_PLAYABLE_HEIGHT_MODE = "DisableMaxPlayableHeight";
		public static final String DOLBY_AUDIO = "DolbyAudio";
		public static final String FAAS_OFFLINE_MODE = "FaasOfflineMode";
		public static final String FAAS_FORCE_ASYNCHRONOUS_REQUEST = "FaasForceAsynchronousRequest";
		public static final String FORCE_MSS_UPDATE_MANIFEST_MODE = "SmoothStreamingUpdateManifest";
		public static final String FORCE_TEMPORARY_REDIRECT_AS_PERMANENT = "TemporaryRedirectAsPermanent";
		public static final String FORCE_KEEP_LATENCY = "ForceKeepLatency";
		public static final String LIVE_LATENCY = "LiveLatency";
		public static final String MANIFEST_DOWNLOAD_TIMEOUT = "ManifestDownloadTimeout";
		public static final String OPENSL_PRESENTER_PERFORMANCE_MODE = "OpenSLPresenterPerformanceMode";
		public static final String OPENSL_PRESENTER_GAIN_DB = "OpenSLPresenterGainDb";
		public static final String PREFERRED_IP_RESOLVE_TYPE = "PreferredIPResolveType";
		public static final String LOW_LATENCY_CMAF = "LowLatencyCMAF";
		public static final String IPTV_DISABLE_FAST_ZAPPING = "IptvDisableFastZapping";
		public static final String IPTV_DISABLE_FORCE_LATENCY = "IptvDisableForceLatency";
		public static final String REMOTE_LOG_CONFIG_NAME = "RemoteLogConfigName";
	}

	public static class AbrControls {
        
		/**
		 * Bounds for a maximum buffer level, 20 to 300; the unit is not stated in this code.
		 */
		public static final int ABR_CONTROLS_MAX_BUFFER_LEVEL_MIN = 20;
		public static final int ABR_CONTROLS_MAX_BUFFER_LEVEL_MAX = 300;
		public static final int ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_NONE = 0;
		public static final int ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_EDGE = 1;
		public static final int ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_QUEUE = 2;
		/**
		 * -1 in the int fields below marks a value left unset.
		 */
		public int m_iMaxBufferValue = -1;
		public int m_iLatencyValue = -1;
		public boolean m_bDisableHlsv4AudioOnly = false;
		public boolean m_bDisableDashAudioOnly = true;
		public boolean m_bUseHlsAverageBandwidth = false;
		public int m_iMaxRebufferingTime = -1;
		public int m_iMaxOpeningTime = -1;
		/**
		 * 60 * 1000 = 60000, one minute if the unit is milliseconds.
		 */
		public int m_iInfiniteRebufferingMaxRecoveryTime = 60 * 1000;
		/**
		 * Holds one of the ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_* values; the default 0 is
		 * POLICY_NONE.
		 */
		public int m_uiLiveTimelineDiscontinuityPolicy = 0;
	}

	public static class AdBannerParameters {
		public enum AdBannerEventType {
			AD_BANNER_EVENT_CHANGED,
			AD_BANNER_EVENT_CLICKED,
			AD_BANNER_EVENT_REPORTED,
			AD_BANNER_EVENT_DIMENSIONS_CHANGED;
    }

		public interface OnAdBannerEventListener {
			void onAdBannerEvent(AdBannerEventType MessageId, Object data);
		}

		public boolean visibility = false;
		public boolean closable = false;
		public int duration = -1;
		public String requestURL = null;
		/**
		 * Package-private with no getter, so only code in this package reads the registered
		 * listener.
		 */
		OnAdBannerEventListener eventListener = null;

		/**
		 * Clears the listener regardless of which listener is passed in.
		 */
		public void removeOnAdBannerEventListener(OnAdBannerEventListener l) {
			eventListener = null;
		}

		public void setOnAdBannerEventListener(OnAdBannerEventListener l) {
			eventListener = l;
		}
	}

	public static class MultiViewSettings {
		public int bitrateLimit = 0;
		public int maximumBitrateForFollower = 0;
		public boolean audioDisabled = true;
	}

	public enum VOPlayerType {
		TYPE_FOLLOWER,
		TYPE_LEADER,
		TYPE_UNKNOWN
	}

	public static class VOMultiViewPlayerConfig {
		public int synchroDelay = 0;
		public int maximumBitrateForFollower = 0;
		public boolean isAudioEnabled = false;
	}
	
	public static class ContentConfiguration {
		/**
		 * Private constructor, so only VOPlayer creates and fills these package-private fields.
		 */
		private ContentConfiguration() {
		}
		boolean keepFieldClearEnabled = false;
		boolean secondaryContentEnabled = false;
		int keepFieldClearMode = 0;
		int secondaryContentStart = 0;
		int secondaryContentEnd = 0;
		double secondaryContentLeft = 0;
		double secondaryContentTop = 0;
		boolean secondaryContentVisible = false;
		boolean secondaryContentCached = false;
		int secondaryContentIndex = 0;
		boolean secondaryContentLocal = false;
		double secondaryContentRight = 0;
		double secondaryContentBottom = 0;
		int lengthInSeconds = 0;
		boolean mKeepFieldClearLocationBasedSecondaryContent = false;
		int mKeepFieldClearSecondaryContentCacheSizeKB = 0;
	}

	/**
	 * Local timeshift configuration for IPTV contents.
	 */
	public static class IptvLocalTimeshiftConfiguration {
		/**
		 * -1 means unset.
		 */
		public int m_iMaxSeekableRange = -1; /**< Maximum seekable range */
		public int m_iLocalStorageMaxSize = -1; /**< Maximum size of the local storage */
		public  boolean m_bRestartVideoDecoderOnFirstResume = true; /**< Restart the video decoder on first resume */
		public String m_storagePathForLocalTimeshift = null; /**< Storage path for local timeshift */
	}
	
	public static class IptvLocalTimeshiftSettings {
		public int maxBufferLevel = -1;
		public int localStorageMaxSize = -1;
		public boolean autoResume = true;
		public String storagePath = null;

		/**
		 * Private constructor: instances come only from VOPlayer; -1 sizes mean unset.
		 */
		private IptvLocalTimeshiftSettings() {
		}
	}

	public static class AdInsertionRuleHolder {
		/**
		 * Private constructor; only VOPlayer builds these holders.
		 */
		private AdInsertionRuleHolder() {
		}
		long adMarkerToReplaceId = 0;
		boolean adMarkerOutOfNetworkIndicator = false;
		long adMarkerSegmentNum = 0;
		int width = 0;
		int height = 0;
		int bitrate = 0;
		boolean isEncrypted = false;
		String title = null;
		String contentUrl = null;
	}
	
	public static class LicenseUrlsHolder {
		/**
		 * -1 until a value is filled in.
		 */
		public int value = -1;
	}

	/**
	 * Process-wide frame clock: runs a Choreographer on its own HandlerThread and forwards frame
	 * ticks to registered EventHandlers. All choreographer access goes through handler messages so
	 * it stays on that one thread.
	 */
	public static class ChoreographerOwner  implements Choreographer.FrameCallback, Handler.Callback {
		/**
		 * Single process-wide instance; its HandlerThread starts during class initialization and
		 * is never quit in the shown code.
		 */
		private final static ChoreographerOwner INSTANCE = new ChoreographerOwner();
		private final Handler handler;
		private final HandlerThread handlerThread;
		/**
		 * Volatile because it is written on handlerThread in doFrame and may be read from other
		 * threads; 0 means no frame has arrived or callbacks are stopped.
		 */
		public volatile long frameTimeNanos;
		private Choreographer choreographer;
		private int frameCallbackCount = 0;
		/**
		 * Static copy-on-write set, so doFrame can iterate while listeners are added or removed
		 * from other threads without ConcurrentModificationException.
		 */
		private static CopyOnWriteArraySet<EventHandler> listeners = new CopyOnWriteArraySet<EventHandler>();
		private static final int MSG_INIT_CHOREOGRAPHER = 0;
		private static final int MSG_START_FRAME_CALLBACK = 1;
		private static final int MSG_STOP_FRAME_CALLBACK = 2;
		
		private ChoreographerOwner() {
			frameTimeNanos = 0;
			choreographer = null;
			frameCallbackCount = 0;
			// Choreographer exists from API 16; below that no thread or handler is created and
			// handler stays null, so every use of handler must be guarded by the same SDK check.
			if (VOUtils.SDK_INT >= 16) {
				handlerThread = new HandlerThread("ChoreographerOwner:Handler");
				handlerThread.start();
				handler = new Handler(handlerThread.getLooper(), this);
				// Choreographer creation is queued as the first message, so any later start or
				// stop message finds choreographer already set, because the handler processes
				// messages in order.
				handler.sendEmptyMessage(MSG_INIT_CHOREOGRAPHER);
			} else {
				handlerThread = null;
				handler = null;
			}
		}
		
		/**
		 * Choreographer.getInstance() binds to the calling thread's Looper, so this must run on
		 * handlerThread; it is reached only through MSG_INIT_CHOREOGRAPHER.
		 */
		private void initChoreographer() {
			choreographer = Choreographer.getInstance();
		}
		
		private void startFrameCallback() {
			// Reference count of active users; only the 0 to 1 transition posts the frame
			// callback, so repeated starts never register it twice.
			if (++frameCallbackCount == 1) {
				choreographer.postFrameCallback(this);
			}
		}
		
		private void stopFrameCallback() {
			// Only the 1 to 0 transition removes the callback and clears frameTimeNanos, so
			// frameTimeNanos reads 0 whenever no user is active. An extra stop drives the count
			// negative, and later starts then no longer reach 1.
			if (--frameCallbackCount == 0) {
				choreographer.removeFrameCallback(this);
				frameTimeNanos = 0;
			}
		}
		
		@Override
		public void doFrame(long frameTimeNanos) {
			this.frameTimeNanos = frameTimeNanos;

			Iterator<EventHandler> iterator = listeners.iterator();
			while (iterator.hasNext()) {
				EventHandler listener = iterator.next();
				if (listener != null) {
					// Notify each registered handler of the new frame
					listener.sendMessage(listener.obtainMessage(11003));            
				}
			}
			// Drops any pending registration before re-posting, so at most one callback is queued.
			// The next tick comes after about 500 ms rather than every vsync, so listeners are
			// notified roughly twice per second.
			choreographer.removeFrameCallback(this);
			choreographer.postFrameCallbackDelayed(this, 500);
		}
		
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_INIT_CHOREOGRAPHER:
				initChoreographer();
				return true;
			case MSG_START_FRAME_CALLBACK:
				startFrameCallback();
				return true;
			case MSG_STOP_FRAME_CALLBACK:
				stopFrameCallback();
				return true;
			default:
				return false;
			}
		}
		
		/**
		 * Removes the listener and decrements the shared callback count on handlerThread; each
		 * call is expected to balance one earlier start, or the count drifts.
		 */
		public void removeListener(EventHandler listener) {
			if (VOUtils.SDK_INT >= 16) {
				listeners.remove(listener);
				handler.sendEmptyMessage(MSG_STOP_FRAME_CALLBACK);
			}
		}
		
	}

	private native void RUMwMjQ5QkY3QUNGNDBGRkI0RjZGMzk2MEUzMTA5MTU(int debugLevel) throws UnsupportedOperationException;

    private native void RUQ3QTZDRTFBRDAyNDFBNDk2RDZDMTE0Q0U1MEM2QkI();

    private native boolean RURBNkY0M0FBRUYzNEUwMkIwQTA5NDFFM0YzM0VFN0I() throws UnsupportedOperationException;

    private native int[] RUVBQ0EzNjlBRkU1NEEyNTk2NjgxOTI1NTZCQjU0MUM();

    private native int RjAyNzJGMjIwODYwNDFCQ0E4MDcwRUE5OUIxQjA5M0U();

    private native boolean RjBEMEVFQzFERURDNEQ1QUI2OTE5NUEwM0FCRUVFNUU();

    private native int RjE2QzkzM0YyOTI4NDhCNEFDMzhCQzExMzgxQUE2QUEK();

    private native void RjM3RURFNzE2NTRENDBEREI5MkIzRTBCQjk0QkMyOUM(boolean enabled);

    private native void RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(String value);

    private native void RjQ2QkJGQ0U5MkY3NDMwMjkzREY2MjNDMDU2NUJDOUU(int displayMode, float aspectRatio, int sx, int sy, int ex);

    private native void RjVDMDU0MDhDMzlFNDA0QTg4OTQ1N0ExQkUxQTk1Q0E(String value);

    private native void RjdEOEIyOUY2N0QwNEYwM0I5RUY0RTVGMTJFQ0VCQzg(String header, String value);

    private native int Rjg1NkNBRDFCQ0JGNDI4NDg4MEJFNkY3RTNFQjYyQkY();

    private native void RjhBMEQwQkMyNDhGNEI1RDgyRDc1QjI2MjMwREQxMEQK(int value);

    private native Object[] RkI0RjhERkRBM0M2NDQ2MTkyRUU2MUFEMUMxRjY3RjgK();

    private native void RkI3RjYyOUNCMkZCNDVFRDk1RTgwRTFEMEYxQ0E2QkYK(Object surface);

    private native int RkYxQzg4QUUwNkMwNDk0QTg3MUFGNkU4MDc0QUQzRTc(String strKey, int strValue)
            throws UnsupportedOperationException;

    private native void Ro6tswDUxNEU3NDk0QUJFQTA2ux58FQzc1QKzqodnDpR(boolean enabled);

    private native Object[] TDhEDQUI4QkQIzQzIyQTUxMUQ0IzQzIyQTDhERUE4QJD();

    private native void TZDNzlBNzA3NzlGNUJEOUY2Tg5NDZEMMDANkNBNEJEO(int value);

    private native int Y2QTMDA1RjY0MjkMzlFM05MkY3QBNNEFCNTQjgl4ERE(int trackCategory);

    private native void YTVhZTU2NzE0NGM4NGNiZmEwZWRkYWUwNWFkMjMwZWQK(float offset, float scaleMode, float rotation);

    private native void YTgwNjNmMjZiOGU2NDhlOGI2MmMxMGQxNmJiYTZhNjcK(String value);

    private native void nativeMP_setContentProtectionKeyIdStatus(byte[] keyId, int status);

    private native void nativeMP_setTunerHandler(Object tunerHandler, Object activityManager);

    private native void nativeMP_setUpdateRightsMode(int mode);

    private native void nativeMP_setRealtimeEventReportBackendURL(String backendURL);

    private native void nativeMP_setVRMConfiguration(String vrmAddress, String companyName, String applicationID, String hashicalKey);

    private native String nativeMP_getRealtimeEventReport();
	
	private native void nativeMP_getSecondaryStreamURL();

	private native void oqzpd39jqmdoncIFQTA2ux5pozkvi15pPmjncEz90oAv(boolean enabled);
	
	private VOTIFVideoOverlayView overlayView = null;
	
	private boolean pendingPrepare = false;
	
	private int currentBitrateIndex = 0;

	private EDrmEngineType drmEngineType;
	
	private boolean mCropBestFitVideoEnabled;
	private int audioLatency;
}
