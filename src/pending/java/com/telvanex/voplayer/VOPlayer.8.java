package com.telvanex.voplayer;

import android.view.Surface;

import androidx.lifecycle.Lifecycle;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

// Setters forward to the delegate player when one is attached; otherwise they store the value
// and apply it to this player.
public class VOPlayer implements PlayerApi {
	private static boolean globalFlag = false;
	private static String cachedPortName;
	private static String cachedRegion;
	private static String cachedDeviceId;
	private static String cachedAppVersion;
	private static String cachedSdkVersion;
	private static final String[] debugLevelNames;
	private static final String[] debugModuleNames;
	private VOTIFVideoOverlayView overlayView = null;
	private VOSystemInfo systemInfo = null;
	private VOPlayer delegate = null;
	private int audioTrackIndex = -1;
	private PreferredVideoCodecType preferredVideoCodec = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
	private PreferredAudioCodecType preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;
	private boolean pendingPrepare = false;
	private boolean finalizing = false;
	private VOPlaybackSessionReport sessionReport = null;
	private boolean handlerReady = false;
	private String sessionId = null;
	private int previousPositionOffset = 0;
	private double playbackSpeed;
	private boolean deferErrors;
	private boolean adPlaying;
	private boolean looping;
	private String proxyHost;
	private int proxyPort;
	private int proxyTypeOrdinal;
	private String proxyUsername;
	private String proxyPassword;
	private AdRequestOptions adRequestOptions;
	private int audioLatency;
	private boolean forceMultithread;
	private String logTag;

	public static class IptvNetworkPolicy {
		public int bufferSizeLimit = -1;
	}

	public static class MultiViewSettings {
		public int bitrateLimit = 0;
		public int maximumBitrateForFollower = 0;
		/**
		 * Audio is disabled by default, matching isAudioEnabled = false in
		 * VOMultiViewPlayerConfig.
		 */
		public boolean audioDisabled = true;
	}

	public static class VOMultiViewPlayerConfig {
		public int synchroDelay = 0;
		public int maximumBitrateForFollower = 0;
		public boolean isAudioEnabled = false;
	}

	public enum VOPlayerType {
		TYPE_FOLLOWER,
		TYPE_LEADER,
		TYPE_UNKNOWN;
		
		private VOPlayerType() {
		}
	}

	/**
	 * Ordinals are sent to the native layer, so reordering constants changes behaviour.
	 */
	public enum PreferredAudioCodecType {
		VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT,
		VOPREFERRED_AUDIO_CODEC_TYPE_AAC,
		VOPREFERRED_AUDIO_CODEC_TYPE_DOLBY,
		VOPREFERRED_AUDIO_CODEC_TYPE_MP2_L1,
		VOPREFERRED_AUDIO_CODEC_TYPE_ALL;
		
		private PreferredAudioCodecType() {
		}
	}

	/**
	 * Ordinals are sent to the native layer, so reordering constants changes behaviour.
	 */
	public enum PreferredVideoCodecType {
		VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT,
		VOPREFERRED_VIDEO_CODEC_TYPE_MPEG2,
		VOPREFERRED_VIDEO_CODEC_TYPE_AVC,
		VOPREFERRED_VIDEO_CODEC_TYPE_HEVC,
		VOPREFERRED_VIDEO_CODEC_TYPE_ALL;
		
		private PreferredVideoCodecType() {
		}
	}

	public static class AdRequestOptions {
		public boolean nonLinearClosable;
		public int nonLinearDurationOverride;
		public boolean vmapAutoRefresh;
		public int vmapAutoRefreshPeriod;
		public boolean vastDefineUrlOnly;
		public boolean waitCallback;
		public int vmapSeekBackwardPlayUpTo;
		public int vmapSeekForwardPlayUpTo;
		public int vmapSkipOffsetOverrideStatus;
		public String vmapSkipOffsetOverrideValue;
		public boolean disableTunnelIfAdRedirect;
		public boolean disableTunnelIfAdUnavailable;
		public boolean vmapEnableUpToPoliciesForStartAt;
		public boolean vastReportLastProgressEvent;
		public int vastMaxBitrateAllowed;
		public boolean vastV20SkipAllowed;

		public AdRequestOptions() {
			nonLinearClosable = false;
			nonLinearDurationOverride = -1;
			vmapAutoRefresh = false;
			vmapAutoRefreshPeriod = -1;
			vmapSkipOffsetOverrideStatus = -1;
			vmapSkipOffsetOverrideValue = null;
			vmapSeekBackwardPlayUpTo = 0;
			vmapSeekForwardPlayUpTo = -1;
			vmapEnableUpToPoliciesForStartAt = false;
			vastReportLastProgressEvent = false;
			vastDefineUrlOnly = false;
			waitCallback = false;
			disableTunnelIfAdUnavailable = false;
			disableTunnelIfAdRedirect = false;
			vastMaxBitrateAllowed = 0;
			vastV20SkipAllowed = true;
		}
	}

	/**
	 * The ordinal is stored and passed natively, so the constant order must stay stable.
	 */
	public enum ProxyType {
		PROXY_TYPE_NONE,
		PROXY_TYPE_HTTP,
		PROXY_TYPE_SOCKS_V4,
		PROXY_TYPE_SOCKS_V5,
		PROXY_TYPE_HTTPS;

		private ProxyType() {
		}
	}

	/**
	 * Ordinals are sent to the native layer, so reordering constants changes behaviour.
	 */
	public enum HttpHeaderFileType {
		VOMEDIA_HTTP_HEADER_FILE_TYPE_NONE,
		VOMEDIA_INFO_HEADER_FILE_TYPE_PLAYLIST,
		VOMEDIA_INFO_HEADER_FILE_TYPE_FRAGMENT,
		VOMEDIA_INFO_HEADER_FILE_TYPE_ALL;

		private HttpHeaderFileType() {}
	}

	public interface OnInformationListener {
		boolean onInformation(VOPlayer player, int extra1, int extra2, Object extra3);
	}

	public interface OnErrorListener {
		boolean onError(VOPlayer player, int what, int extra);
	}

	public interface OnBufferingUpdateListener {
		void onBufferingUpdate(VOPlayer player, int percent);
	}

	public interface OnVideoSizeChangedListener {
		void onVideoSizeChanged(VOPlayer player, int width, int height);
	}

	public interface OnCompletionListener {
		void onCompletion(VOPlayer player);
	}

	public interface OnPreparedListener {
		void onPrepared(VOPlayer player);
	}

	public interface OnSeekCompleteListener {
		void onSeekComplete(VOPlayer player);
	}

	public interface OnDownloadUpdateListener {
		void onDownloadUpdate(VOPlayer player, int percent);
	}

	public void setHttpStreamingOutputHttpHeaderFiltering(HttpHeaderFileType fileType, String mode) {
		if (!isDelegated()) {
			// Only the ordinal is passed down, so fileType must not be null, and the enum order is
			// part of the native contract.
			applyHttpHeaderFiltering(fileType.ordinal(), mode);
			return;
		}
		delegate.setHttpStreamingOutputHttpHeaderFiltering(fileType, mode);
	}

	@Override
	public void setHttpStreamingPreferredAudioCodecType(PreferredAudioCodecType desiredValue) {
		if (!isDelegated()) {
			preferredAudioCodec = desiredValue;
			// Only the ordinal is passed down, so desiredValue must not be null.
			applyAudioCodecType(desiredValue.ordinal());
			return;
		}
		delegate.setHttpStreamingPreferredAudioCodecType(desiredValue);
	}

	@Override
	public void setHttpStreamingPreferredVideoCodecType(PreferredVideoCodecType desiredValue) {
		if (!isDelegated()) {
			preferredVideoCodec = desiredValue;
			applyVideoCodecType(desiredValue.ordinal());
			return;
		}
		delegate.setHttpStreamingPreferredVideoCodecType(desiredValue);
	}

	@Override
	public void setHttpStreamingTypicalBitrate(int bitrate) {
		if (!isDelegated()) {
			// The bitrate is also kept in audioTrackIndex, which starts at -1.
			audioTrackIndex = bitrate;
			applyTypicalBitrate(bitrate);
			return;
		}
		delegate.setHttpStreamingTypicalBitrate(bitrate);
	}

	public void setIPTVLocalStorageThreshold(int threshold) {
		if (!isDelegated()) {
			applyLocalStorageThreshold(threshold);
			return;
		}
		delegate.setIPTVLocalStorageThreshold(threshold);
	}

	public void setIPTVLocalTimeShiftEnabled(boolean enabled) {
		if (!isDelegated()) {
			// The single-argument form passes a null second argument.
			setIPTVLocalTimeShiftEnabled(enabled, (String)null);
		} else {
			delegate.setIPTVLocalTimeShiftEnabled(enabled);
		}
	}

	public void setIPTVNetworkPolicy(IptvNetworkPolicy policy) {
		if (!isDelegated()) {
			// A null policy is ignored rather than resetting the current one.
			if (policy != null) {
				applyIptvNetworkPolicy(policy);
			}
		} else {
			delegate.setIPTVNetworkPolicy(policy);
		}
	}

	public void setIPTVTimeShiftMaxSeekableRange(int range) {
		if (!isDelegated()) {
			// The range is stored in previousPositionOffset before it is applied.
			previousPositionOffset = range;
			applyTimeShiftMaxSeekableRange(range);
		} else {
			delegate.setIPTVTimeShiftMaxSeekableRange(range);
		}
	}

	public void setLifecycle(Lifecycle lifecycle) {
		if (!isDelegated()) {
			bindLifecycle(lifecycle);
		} else {
			delegate.setLifecycle(lifecycle);
		}
	}

	public void setLooping(boolean looping) {
		if (!isDelegated()) {
			this.looping = looping;
			applyLooping(looping);
		} else {
			delegate.setLooping(looping);
		}
	}

	@Override
	public int setMuted(boolean muted) {
		if (!isDelegated()) {
			return applyMuted(muted);
		}
		return delegate.setMuted(muted);
	}

	/**
	 * This setter is never forwarded to the delegate and always applies to this player.
	 */
	public void setNetworkEmulator(int value) {
		applyNetworkEmulator(value);
	}

	public void setNonLinearClosable(boolean value) {
		if (!isDelegated()) {
			// Ad setters do nothing when adRequestOptions is null, and there is no error either.
			if (adRequestOptions != null) {
				adRequestOptions.nonLinearClosable = value;
			}
		} else {
			delegate.setNonLinearClosable(value);
		}
	}

	public void setNonLinearDurationOverride(int value) {
		if (!isDelegated()) {
			if (adRequestOptions != null) {
				adRequestOptions.nonLinearDurationOverride = value;
			}
		} else {
			delegate.setNonLinearDurationOverride(value);
		}
	}

	public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
		if (!isDelegated()) {
			addBufferingUpdateListener(listener);
		} else {
			delegate.setOnBufferingUpdateListener(listener);
		}
	}

	public void setOnCompletionListener(OnCompletionListener listener) {
		if (!isDelegated()) {
			addCompletionListener(listener);
		} else {
			delegate.setOnCompletionListener(listener);
		}
	}

	public void setOnDownloadUpdateListener(OnDownloadUpdateListener listener) {
		if (!isDelegated()) {
			addDownloadUpdateListener(listener);
		} else {
			delegate.setOnDownloadUpdateListener(listener);
		}
	}

	public void setOnErrorListener(OnErrorListener listener) {
		if (!isDelegated()) {
			addErrorListener(listener);
		} else {
			delegate.setOnErrorListener(listener);
		}
	}

	public void setOnInformationListener(OnInformationListener listener) {
		if (!isDelegated()) {
			addInformationListener(listener);
		} else {
			delegate.setOnInformationListener(listener);
		}
	}

	public void setOnPreparedListener(OnPreparedListener listener) {
		if (!isDelegated()) {
			addPreparedListener(listener);
		} else {
			delegate.setOnPreparedListener(listener);
		}
	}

	public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
		if (!isDelegated()) {
			addSeekCompleteListener(listener);
		} else {
			delegate.setOnSeekCompleteListener(listener);
		}
	}

	public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
		if (!isDelegated()) {
			addVideoSizeChangedListener(listener);
		} else {
			delegate.setOnVideoSizeChangedListener(listener);
		}
	}

	public void setPerformancePoints(String mimeType, boolean isPublic, VOPerformancePoint[] points) {
		if (isDelegated()) {
			delegate.setPerformancePoints(mimeType, isPublic, points);
			return;
		}
		// Sorting a copy leaves the caller's array order untouched. A null array passes through as
		// null.
		VOPerformancePoint[] sorted = points != null ? Arrays.copyOf(points, points.length) : null;
		if (sorted != null) {
			// Orders points by macroblock count (16x16 blocks) times frame rate.
			Arrays.sort(sorted, new Comparator<VOPerformancePoint>() {
				@Override
				public int compare(VOPerformancePoint a, VOPerformancePoint b) {
					if (a != null && b != null) {
						// Each side is rounded up to whole 16-pixel blocks before multiplying. For
						// example, 1920x1080 at 30 fps gives 120 * 68 * 30 = 244800, so 1080 rows
						// count as 68 blocks, not 67.5.
						int aw = (a.getWidth() + 15) / 16 * ((a.getHeight() + 15) / 16) * a.getFrameRate();
						int bw = (b.getWidth() + 15) / 16 * ((b.getHeight() + 15) / 16) * b.getFrameRate();
						// Subtraction is used as the ordering, so it relies on the block-rate
						// products staying well inside the int range.
						return aw - bw;
					}
					// A null element makes the sort throw a NullPointerException. A null array is
					// skipped instead and stored as null.
					throw null;
				}
			});
		}
		// The MIME type is matched without regard to case. Any type other than AVC or HEVC throws
		// only after the copy is sorted, and nothing is stored in that case.
		if ("video/avc".equalsIgnoreCase(mimeType)) {
			if (isPublic) {
				// This path dereferences systemInfo, so it must be set before performance points
				// are given to a non-delegated player.
				systemInfo.avcPublicPerformancePoints = sorted;
			} else {
				systemInfo.avcPrivatePerformancePoints = sorted;
			}
		} else if ("video/hevc".equalsIgnoreCase(mimeType)) {
			if (isPublic) {
				systemInfo.hevcPublicPerformancePoints = sorted;
			} else {
				systemInfo.hevcPrivatePerformancePoints = sorted;
			}
		} else {
			throw new IllegalArgumentException();
		}
	}

	@Override
	public void setPlatformAudioDecodingEnabled(boolean enabled) throws UnsupportedOperationException {
		if (!isDelegated()) {
			applyPlatformAudioDecoding(enabled);
			// The flag is recorded only after the native call returns, so an exception leaves
			// pendingPrepare unchanged.
			pendingPrepare = enabled;
		} else {
			delegate.setPlatformAudioDecodingEnabled(enabled);
		}
	}

	@Override
	public void setPlaybackSpeed(double speed) {
		if (!isDelegated()) {
			playbackSpeed = speed;
			applyPlaybackSpeed(speed);
		} else {
			delegate.setPlaybackSpeed(speed);
		}
	}

	public void setPlayerType(VOPlayerType type, VOMultiViewPlayerConfig config) throws IllegalArgumentException {
		if (isDelegated()) {
			delegate.setPlayerType(type, config);
			return;
		}
		// Only TYPE_LEADER counts as leader. TYPE_FOLLOWER and TYPE_UNKNOWN are both passed on as
		// non-leader.
		boolean isTypeLeader = VOPlayerType.TYPE_LEADER == type;
		// Multithreading is forced for every player type, including when config is null.
		forceMultithread = true;
		MultiViewSettings settings = null;
		if (config != null) {
			settings = new MultiViewSettings();
			// synchroDelay is copied into bitrateLimit as it stands.
			settings.bitrateLimit = config.synchroDelay;
			settings.maximumBitrateForFollower = config.maximumBitrateForFollower;
			// Audio-disabled is the inverse of isAudioEnabled. A null config sends null settings
			// instead of the defaults.
			settings.audioDisabled = !config.isAudioEnabled;
		}
		applyPlayerType(isTypeLeader, settings);
	}

	@Override
	public int setPreferredAudioLanguage(String desiredValue) throws UnsupportedOperationException {
		if (!isDelegated()) {
			if (desiredValue != null) {
				return applyPreferredAudioLanguage(desiredValue);
			}
			// A null language is rejected with -1 and is never passed on.
			return -1;
		}
		return delegate.setPreferredAudioLanguage(desiredValue);
	}

	@Override
	public int setPreferredSubtitleLanguage(String desiredValue, int type) throws UnsupportedOperationException {
		if (!isDelegated()) {
			// Pending updates are cancelled before the language changes. Type 1 keeps the current
			// subtitles, and every other type clears them first.
			cancelPendingUpdates();
			if (1 != type) {
				clearSubtitles();
			}
			int result = applySubtitleLanguage(desiredValue, type);
			// The cached value is only updated when the native call reports 0. On failure it keeps
			// its previous value.
			if (result == 0) {
				handlerReady = true;
				requestRefresh();
				if (type == 1) {
					// cachedPortName is the fallback when the name is null or matches no entry.
					// The field is static, so the last successful call on any player wins.
					cachedSdkVersion = cachedPortName;
					if (desiredValue != null) {
						// Case-insensitive lookup of the mapped value for the given name
						for (int i = 0; i < debugLevelNames.length; ++i) {
							// Both sides are lowercased with the default locale, so the result can
							// depend on the device locale.
							if (debugLevelNames[i].toLowerCase(Locale.getDefault()).equals(desiredValue.toLowerCase(Locale.getDefault()))) {
								cachedSdkVersion = debugModuleNames[i];
								break;
							}
						}
					}
				} else if (type == 2) {
					cachedSdkVersion = cachedRegion;
				} else if (type == 3 || type == 7) {
					cachedSdkVersion = cachedDeviceId;
				} else if (type == 6) {
					cachedSdkVersion = cachedAppVersion;
				} else {
					cachedSdkVersion = cachedPortName;
				}
			}
			return result;
		}
		int result = delegate.setPreferredSubtitleLanguage(desiredValue, type);
		return result;
	}

	public void setProxyParameters(String host, int port, ProxyType type, String username, String password) {
		if (!isDelegated()) {
			proxyHost = host;
			proxyPort = port;
			// The type must not be null, because its ordinal is read. All values are stored even
			// when host is null, but they reach the native layer only when a host is given.
			proxyTypeOrdinal = type.ordinal();
			proxyUsername = username;
			proxyPassword = password;
			if (proxyHost != null) {
				applyProxyParameters(proxyHost, proxyPort, proxyTypeOrdinal, proxyUsername, proxyPassword);
			}
		} else {
			delegate.setProxyParameters(host, port, type, username, password);
		}
	}

	public void setQuarterDisplay(VOQuarterInfo VOQuarterInfo) {
		if (!isDelegated()) {
			// When there is no surface view, the quarter info is dropped.
			if (surfaceView != null) {
				surfaceView.setQuarterInfo(VOQuarterInfo);
			}
		} else {
			delegate.setQuarterDisplay(VOQuarterInfo);
		}
	}

	public void setRealtimeEventReportBackendURL(String url) {
		if (!isDelegated()) {
			nativeMP_setRealtimeEventReportBackendURL(url);
		} else {
			delegate.setRealtimeEventReportBackendURL(url);
		}
	}

	public void setSSLCACert(String path, int format) {
		if (!isDelegated()) {
			applySslCaCert(path, format);
		} else {
			delegate.setSSLCACert(path, format);
		}
	}

	public void setSSLClientCert(String certPath, int certFormat, String keyPath, int keyFormat) {
		if (!isDelegated()) {
			applySslClientCert(certPath, certFormat, keyPath, keyFormat);
		} else {
			delegate.setSSLClientCert(certPath, certFormat, keyPath, keyFormat);
		}
	}

	public void setScreenOnWhilePlaying(boolean newValue) {
		if (!isDelegated()) {
			// The session is refreshed only when the value actually changes.
			if (released != newValue) {
				released = newValue;
				refreshSession();
			}
		} else {
			delegate.setScreenOnWhilePlaying(newValue);
		}
	}

	@Override
	public int setSubtitleTrack(String desiredValue, int type) throws UnsupportedOperationException {
		if (!isDelegated()) {
			// The same rules apply as for setPreferredSubtitleLanguage: type 1 keeps current
			// subtitles, and the cache only changes on a 0 result.
			cancelPendingUpdates();
			if (1 != type) {
				clearSubtitles();
			}
			int result = applySubtitleTrack(desiredValue, type);
			if (result == 0) {
				handlerReady = true;
				requestRefresh();
				if (type == 1) {
					cachedSdkVersion = cachedPortName;
					if (desiredValue != null) {
						// Case-insensitive lookup of the mapped value for the given name
						for (int i = 0; i < debugLevelNames.length; ++i) {
							if (debugLevelNames[i].toLowerCase(Locale.getDefault()).equals(desiredValue.toLowerCase(Locale.getDefault()))) {
								cachedSdkVersion = debugModuleNames[i];
								break;
							}
						}
					}
				} else if (type == 2) {
					cachedSdkVersion = cachedRegion;
				} else if (type == 3 || type == 7) {
					cachedSdkVersion = cachedDeviceId;
				}
				else if (type == 6) {
					cachedSdkVersion = cachedAppVersion;
				} else {
					cachedSdkVersion = cachedPortName;
				}
			}
			return result;
		}
		int result = delegate.setSubtitleTrack(desiredValue, type);
		return result;
	}

	@Override
	public void setSubtitleVisibility(boolean visible) {
		if (!isDelegated()) {
			// Hiding subtitles cancels pending updates first. Showing them does not.
			if (!visible) {
				cancelPendingUpdates();
			}
			// -1 is passed as the second argument for every visibility change.
			notifyDisplayChange(visible, -1);
		} else {
			delegate.setSubtitleVisibility(visible);
		}
	}

	@Override
	public void setTIFVideoOverlayView(VOTIFVideoOverlayView value) {
		if (!isDelegated()) {
			// The overlay callback handler is created once and then reused for later overlay
			// views.
			if (drmCallback == null) {
				drmCallback = new OverlayCallbackHandler(this);
			}
			overlayView = value;
			// Size-change handling runs only for a non-null view that is not yet ready.
			if (value != null && !value.isReady()) {
				onVideoSizeChanged2();
			}
		} else {
			delegate.setTIFVideoOverlayView(value);
		}
	}

	@Override
	public void setTIFVideoSurface(Surface src) {
		if (!isDelegated()) {
			// Setting a TIF surface always sets the muted flag. The retry count is forced to 7
			// unless surfaceMode is 9.
			muted = true;
			activeSurface = src;
			if (surfaceMode != 9) {
				retryCount = 7;
			}
			applySurfaceState(systemInfo, retryCount);
			notifySurfaceChanged();
		} else {
			delegate.setTIFVideoSurface(src);
		}
	}

	public void setThumbnailUrl(String url, ScrubbingConfiguration scrubbingConfiguration) {
		if (!isDelegated()) {
			// The two-argument form passes a null middle argument.
			setThumbnailUrl(url, (String)null, scrubbingConfiguration);
		} else {
			delegate.setThumbnailUrl(url, scrubbingConfiguration);
		}
	}

	public void setTunnelingMode() {
		// Tunneling mode is also applied to this player when a delegate is attached
		if (isDelegated()) {
			delegate.setTunnelingMode();
		}
		applyTunnelingMode();
	}

	public void setUserAgent(String agent) {
		if (!isDelegated()) {
			// The value is stored even when null, but only a non-null agent is applied natively.
			// The DRM agent, when present, receives the value including null.
			drmConfigUrl = agent;
			if (agent != null) {
				applyUserAgent(agent);
			}
			VOBaseMediaDrmAgent drmAgent = widevineAgent;
			if (drmAgent != null) {
				drmAgent.setPlayerUserAgent(agent);
			}
		} else {
			delegate.setUserAgent(agent);
		}
	}

	public void setVastDefineUrlOnly(boolean enabled) {
		if (!isDelegated()) {
			if (adRequestOptions != null) {
				adRequestOptions.vastDefineUrlOnly = enabled;
			}
		} else {
			delegate.setVastDefineUrlOnly(enabled);
		}
	}

	public void setVastMaxBitrateAllowed(int value) {
		if (!isDelegated()) {
			if (adRequestOptions != null) {
				adRequestOptions.vastMaxBitrateAllowed = value;
			}
		} else {
			delegate.setVastMaxBitrateAllowed(value);
		}
	}

	public void setVastReportLastProgressEvent(boolean enabled) {
		if (!isDelegated()) {
			if (adRequestOptions != null) {
				adRequestOptions.vastReportLastProgressEvent = enabled;
			}
		} else {
			delegate.setVastReportLastProgressEvent(enabled);
		}
	}

	public void setVastV20SkipAllowed(boolean enabled) {
		if (!isDelegated()) {
			if (adRequestOptions != null) {
				adRequestOptions.vastV20SkipAllowed = enabled;
			}
		} else {
			delegate.setVastV20SkipAllowed(enabled);
		}
	}

	public void setVideoExperienceBenchmarkEnabled(boolean enabled) {
		if (!isDelegated()) {
			isStarted = enabled;
		} else {
			delegate.setVideoExperienceBenchmarkEnabled(enabled);
		}
	}

	@Override
	public void setVideoExperienceConfig(int mode, int margin) throws UnsupportedOperationException {
		if (!isDelegated()) {
			// Mode goes in the upper byte, margin (0..100) in the lower byte
			if ((mode == 0 || mode == 1 || mode == 2) && margin >= 0 && margin <= 100) {
				// The mode is packed into the upper byte and the margin into the lower byte. For
				// example, mode 2 with margin 50 gives 2 * 256 + 50 = 562.
				applyVideoExperienceConfig(mode << 8 | margin);
			}
		} else {
			delegate.setVideoExperienceConfig(mode, margin);
		}
	}

	public void setVideoExperienceMode(int mode) throws UnsupportedOperationException {
		if (!isDelegated()) {
			// Modes outside 0..2 are ignored without error.
			if (mode == 0 || mode == 1 || mode == 2) {
				applyVideoExperienceMode(mode);
			}
		} else {
			delegate.setVideoExperienceMode(mode);
		}
	}

	@Override
	public int setVideoSuspended(boolean suspended) throws UnsupportedOperationException {
		if (!isDelegated()) {
			return applyVideoSuspended(suspended);
		}
		return delegate.setVideoSuspended(suspended);
	}
}
