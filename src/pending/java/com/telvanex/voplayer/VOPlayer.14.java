package com.telvanex.voplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import androidx.lifecycle.Lifecycle;

import com.telvanex.common.VOLibraryLoader;
import com.telvanex.common.VOLogger;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.mediacas.VOMediaCasAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMGeneric;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * MediaPlayer
 * @brief The %VOPlayer class provide an advanced interface for media playback
 */

public class VOPlayer implements PlayerController // NOSONAR
{
	/**
	 * This enum is used to define the network required to start playback.
	 */	
	public enum NetworkConstraint{
		VO_PLAYBACK_NETWORK_CONSTRAINT_NONE, ///< No network constraint
		VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI ,///< Wifi is required to start playback 
		VO_PLAYBACK_NETWORK_CONSTRAINT_ETHERNET, ///< Ethernet required to start network playback
		VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI_ETHERNET, ///< Wifi & ethernet required to start network playback
	}
	/**
	 * This enum is used to set priority for data codec, when the player detect this codec in the stream. It does not imply that
	 *  it will be played with this codec, since stream has maybe any other codec to offer.
	 */
	public enum PreferredVideoCodecType {
		VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT,  ///< No preference for video codec
		VOPREFERRED_VIDEO_CODEC_TYPE_MPEG2,	  ///< video codec to be played next will be MPEG2 video if detected
		VOPREFERRED_VIDEO_CODEC_TYPE_AVC,   ///< video codec to be played next will be AVC if detected
		VOPREFERRED_VIDEO_CODEC_TYPE_HEVC, ///< video codec to be played next will be HEVC if detected
		VOPREFERRED_VIDEO_CODEC_TYPE_ALL ///< all video codecs
	}

	/**
	 * This enum is used to set priority for data codec, when the player detect this codec in the stream. It does not imply that
	 *  it will be played with this codec, since stream has maybe any other codec to offer.
	 */
	public enum PreferredAudioCodecType {
		VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT, ///< No preference for audio codec
		VOPREFERRED_AUDIO_CODEC_TYPE_AAC, ///< audio codec to be played next will be AAC if detected
		VOPREFERRED_AUDIO_CODEC_TYPE_DOLBY, ///< audio codec to be played next will be Dolby if detected
		VOPREFERRED_AUDIO_CODEC_TYPE_MP2_L1, ///< audio codec to be played next will be MP2 L1/L2 if detected
		VOPREFERRED_AUDIO_CODEC_TYPE_ALL ///< all audio codecs
	}

	/**
	 * enum used to define debug flags usable with {@link #setDebugOption2}
	 */
	public enum DebugOption{
		DBG_OPT_FORCE_MIN_INFO, ///< force debugging warnings and errors only proposed by the player
		DBG_OPT_OUTPUT_TO_FILE, ///< output debugging to a file
		DBG_OPT_SHOW_PLAYER_INFO, ///< add verbose player behavior
		DBG_OPT_DISABLE_PROGUARD_CHECK, ///< disable proguard check
		DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION, ///< force player app redirection
	}

	public interface OnInformationListener {
		boolean onInformation(VOPlayer player, int what, int extra, Object data);
	}

	public interface OnErrorListener {
		boolean onError(VOPlayer player, int what, int extra);
	}

	public interface OnVideoSizeChangedListener {
		void onVideoSizeChanged(VOPlayer player, int width, int height);
	}

	public interface OnSeekCompleteListener {
		void onSeekComplete(VOPlayer player);
	}

	public interface OnCompletionListener {
		void onCompletion(VOPlayer player);
	}

	////// private member variable used to properly initialize the player
	private static			int debugLevel =  3; // NOSONAR
	private					int currentState	= -1;
	private					boolean prepared	= false; // NOSONAR
	private 				VOTIFVideoOverlayView overlayView	= null;
	private					VOSurfaceView secondarySurfaceView = null;
	private					boolean autoPlay2 = true;
	private					ChoreographerOwner frameCallback	= null;
	private long bufferedPosition = 0;
	private PowerManager.WakeLock wakeLock	= null;
	private static String licensePath;
	private // NOSONAR
	boolean fullScreenSignaled	= false;

	private int currentVideoTrack = -1;

	ArrayList<VOPlayer> allPlayers = new ArrayList<VOPlayer>();

	private VOPlayer delegate = null;
	private VOPlayer chainedPlayer = null;
	protected boolean bufferingActive = false;
	private boolean isDrmInitialized = false;
	private PreferredVideoCodecType	preferredVideoCodec		= PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
	private PreferredAudioCodecType preferredAudioCodec		= PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;
	private NetworkConstraint networkConstraint 			= NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;

	private // NOSONAR
	String						sourceUrl	= null;
	private // NOSONAR
	String						cachePath	= null;
	private // NOSONAR
	boolean displayDirty = false;


	private int		overlayX			= -1; // NOSONAR
	private int		overlayY					= -1; // NOSONAR

	private Context	context						= null;
	private				PlayerState	playerState			= PlayerState.CREATED;
	private				boolean finalizing		= false;
	private PrepareThread overlayStatus		= null;
	private				boolean shouldRetry		= false;
	private	boolean isSubtitleVisible = true;

	private VOFingerprintData fingerprintData = null;

	private String sessionId = null;

	private long bufferStartTime = 0;
	private int errorCount = 0;
	private int currentBitrateIndex = 0;
	VOAlternateInfo[] alternateInfos = null;
	private int alternateCount = 0;
	private boolean isAudioOnly = false;
	private int bufferPercent = 0;
	private long lastProgressTime = 0;
	private String ctrlUrl;
	private String drmServerUrl;
	private String[] httpHeaders;
	private String[] subtitleUrls;
	private int bufferSize;
	private boolean deferErrors;
	private boolean adPlaying;
	private boolean paused;
	private String analyticsKey;
	private String drmCertificatePath;
	private String assetPath;
	private VOAdBannerManager adBannerManager;
	private AdRequestOptions adRequestOptions;
	private VOMediaCasAgent mediaCasAgent;
	com.telvanex.voplayer.ScrubbingThumbnailSession scrubbingThumbnails;
	private Handler workerHandler;
	private VOSmartLibManager smartLibManager;
	private boolean activitySecureAllowed;
	private final CallbackState callbackState;
	private boolean forceMultithread;
	private String logTag;
	protected EventHandler eventHandler;
	private CopyOnWriteArraySet<OnPreparedListener> preparedListeners;
	private CopyOnWriteArraySet<OnBufferingUpdateListener> bufferingUpdateListeners;
	private CopyOnWriteArraySet<OnDownloadUpdateListener> downloadUpdateListeners;
	private CopyOnWriteArraySet<OnCompletionListener> completionListeners;
	private CopyOnWriteArraySet<OnSeekCompleteListener> seekCompleteListeners;
	private CopyOnWriteArraySet<OnErrorListener> errorListeners;
	private CopyOnWriteArraySet<OnInformationListener> informationListeners;
	private CopyOnWriteArraySet<OnVideoSizeChangedListener> videoSizeChangedListeners;

	/**
	 * Returns the player to its freshly created state. With doRelease it also releases the
	 * delegate, hands listeners over to the chained player and detaches the surface.
	 */
	private void resetState(boolean doRelease) { // NOSONAR

		if(doRelease) {
			if (delegate != null) {
				delegate.resetState(true);
				delegate.release();
				delegate = null;
			}
			// Listeners are handed over only when a chained player exists and at least one
			// prepared listener is registered; otherwise they stay on this player.
			if (chainedPlayer != null && preparedListeners != null && preparedListeners.size() > 0) {
				// hand the registered listeners over to the chained player
				for (OnCompletionListener listener : completionListeners)
					chainedPlayer.addListener(listener);
				for (OnInformationListener listener : informationListeners)
					chainedPlayer.addListener(listener);
				for (OnErrorListener listener : errorListeners)
					chainedPlayer.addListener(listener);
				for (OnPreparedListener listener : preparedListeners)
					chainedPlayer.addListener(listener);
				for (OnBufferingUpdateListener listener : bufferingUpdateListeners)
					chainedPlayer.addListener(listener);
				for (OnSeekCompleteListener listener : seekCompleteListeners)
					chainedPlayer.addListener(listener);
				for (OnDownloadUpdateListener listener : downloadUpdateListeners)
					chainedPlayer.addListener(listener);
				for (OnVideoSizeChangedListener listener : videoSizeChangedListeners)
					chainedPlayer.addListener(listener);

				// The sets are cleared only after every listener has been copied, so none can
				// receive callbacks from both players.
				seekCompleteListeners.clear();
				bufferingUpdateListeners.clear();
				preparedListeners.clear();
				completionListeners.clear();
				informationListeners.clear();
				errorListeners.clear();
				downloadUpdateListeners.clear();
				videoSizeChangedListeners.clear();
			}
			bufferingActive = false;
		}
		// The chained player is cleared on every reset, not only on release, so later errors are
		// reported with this player as the source.
		chainedPlayer = null;
		if(VOSmartLibManager.isAvailable())
			smartLibManager.pause();
		resetTunerHandlers();
		bufferStartTime = 0;
		logPlaybackStatus(false);
		isAudioOnly = false;
		// finalizing stays true while pending work is cancelled and the open wait runs, and is
		// cleared only once that is done.
		finalizing = true;
		if (overlayStatus != null) {

			overlayStatus.cancel();
			overlayStatus = null;
		}

		bindLifecycle((Lifecycle) null);
		if (adBannerManager != null) {

			adBannerManager.reset();
			adBannerManager = null;
		}

		if (frameCallback != null) {
			frameCallback.removeListener(eventHandler);
			frameCallback = null;
		}

		if (eventHandler != null) {
			// Queued messages 11001, 11002 and 1 each mean work had not yet run, so the state
			// falls back to CREATED before every queued message is dropped.
			if (eventHandler.hasMessages(11001)) {
				playerState = PlayerState.CREATED;
			}
			if (eventHandler.hasMessages(11002)) {
				playerState = PlayerState.CREATED;
			}
			if (eventHandler.hasMessages(1)) {
				playerState = PlayerState.CREATED;
			}
			eventHandler.removeCallbacksAndMessages(null);
		}

		// wait up to one second for a pending open to finish
		int timeout = 0;
		// Waits at most about one second, polling every 50 ms, for a pending open to leave
		// PREOPENING; if the wait runs out, the reset simply continues with whatever state is
		// current.
		while (PlayerState.PREOPENING == playerState && timeout < 1000) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) { // NOSONAR ignored exception
			}
			timeout += 50;
		}

		cancelPendingUpdates();
		shouldRetry				= false;
		finalizing				= false;
		fullScreenSignaled		= true;
		updateWakeLock(false);
		alternateInfos			= null;
		overlayX			= QTYyMjcyNzI1ODY2NDUxMjlCNThDRjI4NTAzQjlENzM();
		overlayY			= Rjg1NkNBRDFCQ0JGNDI4NDg4MEJFNkY3RTNFQjYyQkY();
		QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzU();
		clearSubtitles();
		if (autoPlay2) {
			restoreDefaults();
		}
		// The surface, secondary surface and DRM-initialized flag are dropped only on a full
		// release; a plain reset keeps the view attached.
		if (doRelease) {
			setSurfaceView((VOSurfaceView)null,0);
			displayDirty = false;
			secondarySurfaceView = null;
			isDrmInitialized = false;
		}
		currentVideoTrack = -1;
		sessionId = null;
		this.errorCount = 0;
		this.currentBitrateIndex = 0;
		this.alternateInfos = null;
		this.bufferPercent = 0;
		// The event handler is cleared a second time because the steps above can post new
		// messages, for example 11005 from cancelPendingUpdates.
		this.eventHandler.removeCallbacksAndMessages(null);
		if (workerHandler != null)
			workerHandler.removeCallbacksAndMessages(null);

		isSubtitleVisible = true;
		alternateCount = 0;
		forceMultithread = false;
		preferredVideoCodec = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
		preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;
		networkConstraint 	= NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;
		adPlaying = false;
		stopWatchdogs();
		releaseDrm();
		if (mediaCasAgent != null)
			((VOMediaCasAgentVRMGeneric) mediaCasAgent).reset();
		drmServerUrl = null;
		httpHeaders = null;
		subtitleUrls = null;
		drmCertificatePath = null;
		assetPath = null;
		ctrlUrl = null;
		analyticsKey = null;
		deferErrors = false;
		bufferSize = 0;
		adRequestOptions.nonLinearClosable = false;
		adRequestOptions.nonLinearDurationOverride = -1;
		adRequestOptions.vmapAutoRefresh = false;
		adRequestOptions.vmapAutoRefreshPeriod = -1;
		adRequestOptions.vmapSkipOffsetOverrideStatus = -1;
		adRequestOptions.vmapSkipOffsetOverrideValue = null;
		adRequestOptions.vmapSeekBackwardPlayUpTo = 0;
		adRequestOptions.vmapSeekForwardPlayUpTo = -1;
		adRequestOptions.vastReportLastProgressEvent = false;
		adRequestOptions.vastDefineUrlOnly = false;
		lastProgressTime = 0;
		adRequestOptions.vastMaxBitrateAllowed = 0;
		adRequestOptions.vastV20SkipAllowed = true;
		cancelWatchdog();
		paused = true;

		// Source, cache and license paths survive the reset and are pushed again, so the next
		// session starts with the same configuration.
		if(sourceUrl != null)
			MDdBNTA0OTY3QzdCNEZFRThBMjYzNEZEQzBENzY5Mzk(sourceUrl);
		if(cachePath != null)
			NUU1RUVDNDYwMUQyNEZGRjk2NDNDMTFDQTE4ODY2NEYK(cachePath);
		if(licensePath != null)
			MjcxNTYzREU2MjlDNDEwM0FDMzgwQjUxRDM4RUU3Qjg(licensePath);

		QzA0MkYyRDlCQ0E2NDg1ODgxNjBGNTE1NjIwOTkxQTM(context, licensePath, DrmAgent.useAndroidXDependency());
		RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(context.getPackageName());
		if(!VOPlatformAnalyzer.isNotBlockedDevice())
			forceMultithreadDecoding(false);
		configureBitrateLimits(context);
		VOLogger.setForceMinPriority(false);

		// The player-info debug option is switched off when the check on debugLevel holds, and
		// switched on otherwise.
		if(Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(debugLevel))
			setDebugOption2(DebugOption.DBG_OPT_SHOW_PLAYER_INFO, false);
		else {
			setDebugOption2(DebugOption.DBG_OPT_SHOW_PLAYER_INFO, true);
		}

		fingerprintData.update(null, 0);
		if(scrubbingThumbnails != null){
			scrubbingThumbnails.resetSession();
			scrubbingThumbnails = null;
		}

		callbackState.reset2();

		activitySecureAllowed = true;

		// CREATED is set last so that no step of the reset runs while the player already looks
		// reset.
		playerState = PlayerState.CREATED;
	}

	/**
	 * Pushes a buffer into the player.
	 *
	 * @param p_player the player receiving the bytes
	 * @param p_buffer the buffer holding the bytes
	 * @param p_offset offset of the first byte in the buffer
	 * @param p_length number of bytes to push
	 */
	public static
	void queueBuffer2(VOPlayer p_player, Buffer p_buffer, int p_offset, int p_length) {

		p_player.MzlFM05MkY3QBNNEFCNTQY2QTMDA1RjY0Mjkjgl4ERE(p_buffer, p_offset, p_length);
	}

	public static
	boolean setPlaybackFlag(VOPlayer thiz, boolean p_value) {
		thiz.surfaceReady = p_value;
		return thiz.surfaceReady;
	}

	private	static
	boolean checkLicense(Context p_context) {

		initVersionStrings(p_context);

		return licenseValid;
	}

	public static
	PersonalizationThread setEventDispatcher(VOPlayer thiz, PersonalizationThread p1) { thiz.eventDispatcher = p1; return p1; }

	private
	void setSubtitleUrls(String[] p_urls) {
		subtitleUrls = p_urls;
		// URLs are pushed only when a PlayReady agent exists; null entries are skipped, but the
		// whole array is still stored.
		if(playReadyAgent != null && p_urls != null) {
			for (int i = 0; i < p_urls.length; i++) {
				if (p_urls[i] != null)
					RjVDMDU0MDhDMzlFNDA0QTg4OTQ1N0ExQkUxQTk1Q0E(p_urls[i]);
			}
		}
	}

	private
	void applyFlag(boolean useOriginal) {
		OUZDQUI4QkQ4Rjg5NDFDM0EzQ0IzQzIyQTUxMUEyNzgK(useOriginal);
	}

	public
	void setStereoVolume(float p_value1, float p_value2, float p_value3) {
		MzU4NDEyOURDMDQzNDQ0Qzg3RkU1OTdFREM1RjczNjI(p_value1, p_value2, p_value3);
	}

	public static
	MediaDrmSetupThread setAnalyticsSink(VOPlayer thiz, MediaDrmSetupThread p_sink) {
		thiz.analyticsSink = p_sink;
		return thiz.analyticsSink;
	}

	private
	void handleVideoEvent(int event, int subEvent) { // NOSONAR: not so complex

		// video event, video size changed
		if(1000 == event && 1002 == subEvent) {
			if(surfaceView != null) {
				try {
					// Failures while setting the playback rate are swallowed, so the video size is
					// still applied.
					surfaceView.setPlaybackRate(getPlaybackRate());
				} catch (IllegalArgumentException e) { // NOSONAR
				} catch (NullPointerException e) { // NOSONAR
				}
				surfaceView.setVideoSize(displayMode, getVideoWidth(), getVideoHeight());
			}
			else if(overlayView != null) {
				overlayView.setPlaybackRate(getPlaybackRate());
				overlayView.setVideoSize(displayMode, getVideoWidth(), getVideoHeight());
			}
		}
	}

	public static
	boolean checkCapability(VOPlayer thiz, int p_code) { // NOSONAR
		return thiz.isFeatureSupported2(p_code);
	}

	public static
	boolean setSeeking(VOPlayer thiz, boolean bool_value) { // NOSONAR
		thiz.isAudioOnly = bool_value;
		return bool_value;
	}

	/**
	 * Cancels pending DRM callback work and marks the handler as not ready; this runs whether or
	 * not a DRM callback exists.
	 */
	private
	void cancelPendingUpdates() {
		if(drmCallback != null) {
			drmCallback.removeMessages(0);
			// On the main thread subtitles are cleared at once; from any other thread the clear is
			// posted as message 11005, and an earlier copy is removed first so only one stays
			// queued.
			if(Looper.myLooper() == Looper.getMainLooper()) {
				clearSubtitles2();
			} else {
				eventHandler.removeMessages(11005);
				Message m = eventHandler.obtainMessage(11005);
				eventHandler.sendMessage(m);
			}
		}
		handlerReady = false;
	}

	public static
		PlayerState setPlayerState(VOPlayer thiz, PlayerState p_state) { thiz.playerState = p_state; return thiz.playerState; }

	/**
	 * Loads the native library before checking the license, even when no copy is needed.
	 */
	private static
	void copyLicenseFromAssets(Context p_context) {
		initNativeLibrary();
		// Copies the bundled license when there is no license path or the file it names is
		// missing; an existing license file is never overwritten.
		if (p_context != null && ((licensePath != null) ? !new File(licensePath).exists() : true || licensePath == null)) {
			AssetManager assetManager = p_context.getAssets();

			InputStream is = null;
			try {
				is = assetManager.open("quickplayer.lic");

				String destPath = (p_context.getFilesDir().getAbsolutePath() + "/quickplayer.lic");
				File destFile = new File(destPath);
				OutputStream os = new FileOutputStream(destFile);
				byte[] tab = new byte[1024];
				int len = 0;
				// Copies the data in 1024-byte chunks until read returns no more bytes; an
				// IOException leaves licensePath unchanged.
				while ((len = is.read(tab)) > 0) {
					os.write(tab, 0, len);
				}
				os.close();
				is.close();
				licensePath = destPath;
			} catch (IOException e) { // NOSONAR ignored exception
			}
		} // end test context and file existence
	}

	public static
	boolean setAdsEnabled(VOPlayer thiz, boolean val) { thiz.adsEnabled = val; return thiz.adsEnabled; }

	public static
	void refreshState(VOPlayer thiz) {
		thiz.MTc2NkVBOTEwNTVGNDgzOEJENDNBRTYwODI0MzRDMzE();
	}

	public static
	String getLibraryVersion() {
		return(cachedCertificateData);
	}

	public
	void pausePlayback() {
		MjEyNDdCMzA2Qzk5NEFFNkFBM0I0MjQ0NjVBNDU5NTcK();
	}

	public
	void seekTo2(int p_posomceMs) {
		NEJCNjA1QzM3MzQ4NDVFNjgwQTlENTI5QkI4N0UxMDkK(p_posomceMs);
	}

	public static
	VOSystemInfo setSystemInfo(VOPlayer thiz, VOSystemInfo p_info) {
		thiz.systemInfo = p_info;
		return p_info;
	}

	public static
	void forwardEvent(VOPlayer thiz, int p_what, int p_extra) {
		thiz.MjQxMEFBMzM3MzZENDVDQ0FGRjhFNkREMEM5MjhFMDUK(p_what, p_extra);
	}

	private
	void notifyError(int p_extra) {
		// Errors are reported with the chained player as the source when one exists, so listeners
		// see the player they hold.
		VOPlayer player = chainedPlayer;
		if (player == null) {
			player = this;
		}
		try {
			// In the CREATED state listeners are called directly with code 22100; in any other
			// state the error takes the other path, and exceptions thrown by listeners are
			// swallowed.
			if (PlayerState.CREATED == playerState) {
				for (OnErrorListener listener : errorListeners) {
					listener.onError(player, 22100, p_extra);
				}
			} else {
				M0VGN0REMzk0Q0EwNERFNkI4QTY5MjkzNzNDRjk4MTg(p_extra);
			}
		} catch (Exception e) { // NOSONAR ignored exception
		}
	}

	public static
	void processPendingEvents(VOPlayer thiz) {
		thiz.processPendingEvents();
	}

	public static
	void submitBuffer(VOPlayer thiz, Buffer p_buffer, int p_offset, int p_length)
	{
		thiz.JgMDA1RjY0Mjl4EREMzlFM05MkY3QBNNEFCNTQY2QTk(p_buffer, p_offset, p_length);
	}

	public static
	boolean setAudioReady(VOPlayer thiz, boolean val) {
		thiz.forceAppRedirection = val;
		return thiz.forceAppRedirection;
	}

	public static
	boolean setSurfaceReady(VOPlayer thiz, boolean val) {
		thiz.isDrmInitialized = val;

		return thiz.isDrmInitialized;
	}

	public
	void setNativeFlag(boolean p_value) {
		// The value is pushed on only when it changes and the player has left CREATED; before
		// that, it is only stored.
		if (nativeFlag != p_value) {
			nativeFlag = p_value;
			if (playerState != PlayerState.CREATED) {
				try {
					Ro6tswDUxNEU3NDk0QUJFQTA2ux58FQzc1QKzqodnDpR(p_value);
				} catch (Exception e) {
					VOLogger.logThrowable("VOPlayer", e);
				}
			}
		}
	}

	private void showRegistrationMessage(boolean softwareCertificate) {
		// The message is shown on every view that is attached; when none is attached, nothing
		// happens.
		boolean viewReady = surfaceView != null || overlayView != null;
		if(viewReady) {
			try {
				if(softwareCertificate && context != null) {
					String msg = context.getPackageName() + " IS NOT REGISTERED";
					if(surfaceView != null) {
						surfaceView.setMessage(msg);
					}
					if(overlayView != null) {
						overlayView.setMessage(msg);
					}
				} else {
					if(surfaceView != null) {
						surfaceView.setMessage((String)null);
					}
					if(overlayView != null) {
						overlayView.setMessage((String)null);
					}
				}
			} catch(Exception e) {
				/// ignored exception
			}
		}
	}

	/**
	 * Turns an asset URL into a local folder path; any other URL, or a null context, is returned
	 * unchanged.
	 */
	private String resolveAssetUrl(Context p_context,String p_url) {
		String contentUrlToUse = p_url;
		if (p_url != null && p_url.contains("/android_asset/") && p_context != null) {
			File destFile = p_context.getFilesDir();
			// drmEnabled guards the copy, so the "dc=" assets are copied once per player and later
			// calls only return the folder path.
			if(!drmEnabled) {
				// copy the "dc=" assets once into a local temporary folder
				AssetManager assetManager = p_context.getAssets();

				p_url = p_url.replaceAll("file:///android_asset/", "");
				p_url = p_url.replaceAll("/android_asset/", "");
				String[] tab;
				try {
					// A trailing slash is removed only for the listing; the open below joins the
					// name to p_url as it stands, so a folder URL should end with "/".
					tab = assetManager.list(p_url.length() > 0 && p_url.charAt(p_url.length() - 1) == '/' ? p_url.substring(0, p_url.length() - 1) : p_url);
				} catch (IOException e) {
					// A listing failure returns null instead of the URL passed in, so callers must
					// handle a null result.
					return null;
				}
				if (tab.length > 0) {
					for (String f : tab) {
						if (f != null && f.startsWith("dc=")) {
							InputStream is = null;
							try {
								is = assetManager.open(p_url + f);
								File cacheTmpdir = new File(destFile.getAbsolutePath() + "/tmpforqp/" + f);
								cacheTmpdir.getParentFile().mkdir();
								OutputStream os = new FileOutputStream(cacheTmpdir);
								byte[] tab2 = new byte[1024];
								int len = 0;
								while ((len = is.read(tab2)) > 0) {
									os.write(tab2, 0, len);
								}
								os.close();
								is.close();
							} catch (IOException e) { // NOSONAR ignored exception
							}
						}
					}
				}
				drmEnabled = true;
			}
			// Any URL under /android_asset/ is replaced with the local tmpforqp folder, even when
			// no file was copied.
			contentUrlToUse = destFile.getAbsolutePath() + "/tmpforqp";
		}
		return contentUrlToUse;
	}

	public
	void selectSection(VOSection.VOSectionType p_type, int p_index) {
		NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDcSection(VOSection.VOSectionType.getIntValue(p_type), p_index, false);
	}

	public static
	String getUniqueId(VOPlayer thiz) {
		return thiz.logTag;
	}

	private
	void setHttpHeaders(String[] p_headers) {
		httpHeaders = p_headers;
		DrmAgent agent = playReadyAgent;
		// Cookie headers are generated only when both the agent and the header array are present;
		// the headers are stored in either case.
		if(agent != null && p_headers != null) {
			MzkwNDdDNERCNjlBNDM1MTg1RDIzMzNBRTg5MEI4OUQ(agent.generateCookiesHeader(p_headers));
		}
	}

	/**
	 * The url must not be null; a null url throws a NullPointerException.
	 */
	private
	String getSmartLibProfile(String url){

		// An example: "movie_pr_general_hd" gives "SL150", "movie_wvpr_hd" gives "SL2000", and a
		// URL with none of these markers gives "NA".
		boolean pr = url.contains("_pr_") || url.contains("_wvpr_") || url.contains("_prwv_") || url.contains("_plr_");
		boolean general = url.contains("_general_");
		return (pr) ? ((general) ? "SL150" : "SL2000" ) : "NA";
	}

	/**
	 * Features 3 and 4 are never supported, and feature 6 depends on the native library being
	 * loaded; every other code is reported as supported.
	 */
	private
	boolean isFeatureSupported2(int p_feature) {
		switch (p_feature) {

			case 3:
			case 4:
				return false;
			case 6:
				return VOLibraryLoader.isLoaded();
			case 9:
				// Feature 9 is refused only on TV devices below API level 29; if systemInfo is not
				// yet set, it is reported as supported.
				if (Build.VERSION.SDK_INT < 29 && systemInfo != null && systemInfo.isTV) {
					return false;
				}
				return true;
			default:
				return true;
		}
	}

	public static
	void applyPlaybackFlag(VOPlayer p_player, boolean p_flag) {
		 p_player.setStatisticsEnabled(p_flag);
	}

	private
	Boolean resolveFlag(Boolean tmpFlag) {
		// Unboxing a null tmpFlag throws a NullPointerException.
		boolean flagValue = tmpFlag;
		if ((VOSubtitle.class.getName().contains("ubtitl") ? flagValue : true)
				&& VOPlayer.class.getName().contains("layer")) {
			return Boolean.FALSE;
		}
		return Boolean.TRUE;
	}

	public static
	void addListenerObject(VOPlayer p_player, Object p_obj) {
		p_player.validateOverlay(p_obj);
	}

	private
	void setMutedFlag(boolean p_mute) {
		try{
			// isSubtitleVisible is set before the call, so it keeps the new value even if the call
			// throws one of the exceptions swallowed here.
			isSubtitleVisible = p_mute;
			MEUyQTZFQzM5NEY3NEVGMDlGRERGQ0YxN0QyMUFFM0U(p_mute);
		}catch(IllegalStateException e){
		} catch (UnsupportedOperationException e){}
	}

	private
	void setAssetPath(String p_path) {
		assetPath = p_path;
		// The path is always stored, but it is pushed on only when it is not null.
		if(assetPath != null)
			MTUwRTdENjdCMDg5NERFMjg3NzBDRjcxQkUwRjg5NTI(p_path);
	}
}
