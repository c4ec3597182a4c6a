package com.telvanex.voplayer;

import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.TextureView;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.impl.DrmSession;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.mediacas.VOMediaCasAgentVRMVODRM;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

public class VOPlayer implements PlayerApi {
	static Boolean autoPlay;
	private boolean prepared;
	private int currentState = -1;
	private boolean muted = false;
	private VOSurfaceView surfaceView = null;
	private VOTIFVideoOverlayView tifVideoOverlayViewHandler = null;
	private VOSurfaceView secondarySurfaceView = null;
	private boolean autoPlay2 = true;
	private boolean stayAwake = false;
	private ChoreographerOwner frameCallback = null;
	private long bufferedPosition = 0L;
	private PowerManager.WakeLock wakeLock = null;
	private float playbackSpeed = 1.0f;
	private VOSystemInfo systemInfo = null;
	private boolean fullScreenSignaled = false;
	private int currentVideoTrack = -1;
	private boolean fullscreen = false;
	private boolean audioEnabled = true;
	private VOTunerHandler tunerHandler = null;
	private VOTunerHandler secondaryTunerHandler = null;
	ArrayList<VOPlayer> allPlayers = new ArrayList<>();
	private VOPlayer linkedPlayer = null;
	private VOPlayer companionPlayer = null;
	protected boolean bufferingActive = false;
	private int drmMode = 0;
	private boolean drmDirty = false;
	private boolean isStarted = false;
	private int surfaceX = -1;
	private boolean forceAppRedirection = false;
	private boolean shouldRetry = false;
	private boolean handlerReady = false;
	private VOSubtitleFile[] externalSubtitles = null;
	private boolean isSubtitleVisible = true;
	private VOFingerprintData fingerprintData = null;
	private String manifestUrl = null;
	private long bufferStartTime = 0L;
	private int errorCount = 0;
	private int configuredAudioTrack = 0;
	VOAlternateInfo[] alternateInfos = null;
	private int alternateCount = 0;
	private boolean demoLicense = false;
	private boolean buffering = false;
	private boolean abrAutomaticMode = true;
	private boolean seekDisabled = false;
	private int alternateIndex = 0;
	private int bufferOffset = 0;
	private long lastProgressTime = 0L;
	private final int instanceId;
	private String drmLicenseUrl;
	private String drmSnValue;
	private VOVRManager vrManager;
	private VOSafeTVManager safeTVManager;
	private VOAdInsertionManager adInsertionManager;
	private DrmSession drmSession;
	private int drmSessionState;
	private boolean drmSessionActive;
	ScrubbingManager scrubbingThumbnails;
	private String playerName;
	protected DrmHandler eventHandler;

	/**
	 * State information holder.
	 */
	public static class StateInfo {
		/**
		 * Previous state.
		 */
		public PlayerState oldState = PlayerState.IDLE;
		/**
		 * New state.
		 */
		public PlayerState newState = PlayerState.IDLE;

		/**
		 * Construct from state ordinal values.
		 *
		 * @param oldState old state ordinal
		 * @param newState new state ordinal
		 */
		public StateInfo(int oldState, int newState) {
			this.oldState = PlayerState.values()[oldState];
			this.newState = PlayerState.values()[newState];
		}

		/**
		 * Construct from state object references.
		 *
		 * @param oldState old state
		 * @param newState new state
		 */
		public StateInfo(PlayerState oldState, PlayerState newState) {
			this.oldState = oldState;
			this.newState = newState;
		}
	}

	public static class SectionInfo {
		int height;
		int width;
		long duration;
		long bitrate;
		String codecName;

		private SectionInfo() {
		}
	}

	/**
	 * Thumbnail processing context.
	 */
	public static class ThumbnailContext {
		/**
		 * Duration of the content.
		 */
		public long duration;
		/**
		 * Number of thumbnail tracks.
		 */
		public int nbThumbnailTracks;
		/**
		 * Start number.
		 */
		public int startNumber;
		/**
		 * Thumbnail tracks description.
		 */
		public ThumbnailTrackInfo[] thumbnailTrackInfo;

		/**
		 * Context constructor.
		 *
		 * @param thumbnailTrackInfo array of thumbnail track infos
		 * @param duration           duration of the content
		 * @param startNumber        start number
		 * @param nbThumbnailTrack   number of thumbnail tracks
		 */
		public ThumbnailContext(ThumbnailTrackInfo[] thumbnailTrackInfo, long duration, int startNumber,
		                        int nbThumbnailTrack) {
			this.thumbnailTrackInfo = thumbnailTrackInfo;
			this.duration = duration;
			this.startNumber = startNumber;
			this.nbThumbnailTracks = nbThumbnailTrack;
		}
	}

	public static class AdTunnelInformation {
		public String tunnelType;
		public int totalDuration;
		public int numberAds;
		public int numberVideoAds;
		public int startPosition;
		public int contentId;
		public String mimeType;
		public int duration;

		public AdTunnelInformation(String tunnelType, int totalDuration, int numberAds, int numberVideoAds,
		                           int startPosition, int contentId, String mimeType, int duration) {
			this.tunnelType = tunnelType;
			this.totalDuration = totalDuration;
			this.numberAds = numberAds;
			this.numberVideoAds = numberVideoAds;
			this.startPosition = startPosition;
			this.contentId = contentId;
			this.mimeType = mimeType;
			this.duration = duration;
		}
	}

	public static class AdInformation {
		public int adId;
		public String mimeType;
		public String mediaUri;
		public int width;
		public int height;
		public int expandedWidth;
		public int expandedHeight;
		public boolean maintainAspectRatio;
		public boolean scalable;
		public boolean closable;

		public AdInformation(String mimeType, String mediaUri, int adId, int width, int height, int expandedWidth,
		                     int expandedHeight, boolean maintainAspectRatio, boolean scalable, boolean closable) {
			this.adId = adId;
			this.mimeType = mimeType;
			this.mediaUri = mediaUri;
			this.width = width;
			this.height = height;
			this.expandedWidth = expandedWidth;
			this.expandedHeight = expandedHeight;
			this.maintainAspectRatio = maintainAspectRatio;
			this.scalable = scalable;
			this.closable = closable;
		}
	}

	public static class ScrubbingConfiguration {
		public HashMap<BandwidthThreshold, Integer> bandwidthThreshold;
		public boolean isRedirectAsPermanent;
		public long liveStartPosition;
		public HashMap<ThreadPriority, Integer> threadPriority;
	}

	/**
	 * Internal message handler.
	 */
	public class DrmHandler extends Handler {
		/**
		 * Associated player.
		 */
		private VOPlayer player;
		private String label;

		@Override
		public void handleMessage(Message msg) {
			// A zero last event time means the player is not ready for events, and the message is
			// ignored whatever its type.
			if (getLastEventTime(player) == 0L)
				return;
			boolean notStarted = true;

			// While bufferingActive is set, only a subset of the messages is handled
			if (VOPlayer.this.bufferingActive && (1 != msg.what && 100 != msg.what && 11001 != msg.what)) {
				if (11402 != msg.arg2 && 11401 != msg.arg2 && 11404 != msg.arg2) {
					if (11002 != msg.what && 3003 != msg.arg2
							&& 12002 != msg.what && 12000 != msg.what && 12001 != msg.what)
						return;
				}
			}
			// Surface messages received while buffering are forwarded to the linked player's
			// handler instead of being applied here, so that player's surface state is the one
			// that changes.
			if (VOPlayer.this.bufferingActive && getLinkedPlayer(VOPlayer.this) != null) {
				if (12002 == msg.what || 12000 == msg.what || 12001 == msg.what) {
					getLinkedPlayer(VOPlayer.this).eventHandler.sendMessage(msg);
					return;
				}
			}
			// Listener callbacks report the companion player as the source when one exists, so
			// clients see a single player identity; some generic forwarding below still passes
			// player directly.
			VOPlayer currentInstance = player;
			if (getCompanionPlayer(VOPlayer.this) != null)
				currentInstance = getCompanionPlayer(VOPlayer.this);
			switch (msg.what) {
				case 1: // prepared
					setPlayerState(VOPlayer.this, PlaybackState.PREPARED);
					refreshPlayer(VOPlayer.this);
					// The alternates are read again on prepared; the alternate index is raised
					// once for every alternate whose bitrate is below the initial HTTP streaming
					// bitrate. For example, bitrates 500, 1000 and 2000 with an initial rate of
					// 1500 raise the index twice.
					alternateInfos = getAlternatesInfo();
					if (alternateInfos != null) {
						setAlternateCount(VOPlayer.this, alternateInfos.length);
						setConfiguredVideoTrack(VOPlayer.this, 1);
						int abrInitialRate = getHttpStreamingAlternateBitrate();
						for (int i = 0; i < getAlternateCount(VOPlayer.this); i++) {
							if (alternateInfos[i].getBitrate() < abrInitialRate)
								incrementAlternateIndex(VOPlayer.this);
						}
					}
					// Wakes a thread waiting on the sync lock for prepare to finish; the notify
					// must happen inside the synchronized block or it throws
					// IllegalMonitorStateException.
					synchronized (getSyncLock(VOPlayer.this)) {
						getSyncLock(VOPlayer.this).notify();
					}
					// Prepared listeners are not called while buffering; with a companion player,
					// the event is reported as information 11400/11402 rather than onPrepared.
					if (!VOPlayer.this.bufferingActive) {
						notifyPlaybackState(VOPlayer.this);
						if (getCompanionPlayer(VOPlayer.this) != null && getInformationListeners(VOPlayer.this) != null) {
							for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
								onInformationListener.onInformation(currentInstance, 11400, 11402, null);
						} else if (getPreparedListeners(VOPlayer.this) != null) {
							for (OnPreparedListener onPreparedListener : getPreparedListeners(VOPlayer.this))
								onPreparedListener.onPrepared(currentInstance);
						}
					}
					// autoPlay is a static Boolean, so it is shared by all instances, and unboxing
					// throws a NullPointerException if it was never assigned.
					if (autoPlay) {
						runDeferredStart(VOPlayer.this);
					}
					return;
				case 2: // playback complete
					setPlayerState(VOPlayer.this, PlaybackState.STOPPED);
					// With a linked player, completion is reported as information 11403 and
					// playback moves to the next entry of the playback list; the wake lock is kept
					// in that case and released only on the last completion.
					if (getLinkedPlayer(VOPlayer.this) != null) {
						if (getInformationListeners(VOPlayer.this) != null) {
							for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
								onInformationListener.onInformation(currentInstance, 11400, 11403, null);
						}
						switchToNextContentInPlaybackList();
					} else {
						if (getCompletionListeners(VOPlayer.this) != null) {
							for (OnCompletionListener onCompletionListener : getCompletionListeners(VOPlayer.this))
								onCompletionListener.onCompletion(currentInstance);
						}
						setWakeLockState(VOPlayer.this, false);
					}
					return;
				case 3: // buffering update
					if (getBufferingUpdateListeners(VOPlayer.this) != null) {
						for (OnBufferingUpdateListener onBufferingUpdateListener : getBufferingUpdateListeners(VOPlayer.this))
							onBufferingUpdateListener.onBufferingUpdate(currentInstance, msg.arg1);
					}
					return;
				case 4: // seek complete
					finishPendingSetup(VOPlayer.this);
					if (getSeekCompleteListeners(VOPlayer.this) != null) {
						for (OnSeekCompleteListener onSeekCompleteListener : getSeekCompleteListeners(VOPlayer.this))
							onSeekCompleteListener.onSeekComplete(currentInstance);
					}
					return;
				case 5: // video size changed
					if (getVideoSizeChangedListeners(VOPlayer.this) != null) {
						for (OnVideoSizeChangedListener onVideoSizeChangedListener : getVideoSizeChangedListeners(VOPlayer.this))
							onVideoSizeChangedListener.onVideoSizeChanged(currentInstance, msg.arg1, msg.arg2);
					}
					// Both the main surface and the overlay are resized to the new video size,
					// arg1 wide and arg2 high.
					if (getSurfaceView(VOPlayer.this) != null)
						getSurfaceView(VOPlayer.this).setSurfaceSize(msg.arg1, msg.arg2);
					if (getOverlayView(VOPlayer.this) != null)
						getOverlayView(VOPlayer.this).setSurfaceSize(msg.arg1, msg.arg2);
					return;
				case 6: // download update
					if (getDownloadUpdateListeners(VOPlayer.this) != null) {
						for (OnDownloadUpdateListener onDownloadUpdateListener : getDownloadUpdateListeners(VOPlayer.this))
							onDownloadUpdateListener.onDownloadUpdate(currentInstance, msg.arg1);
					}
					return;
				case 11001:
					syncDisplayState(VOPlayer.this);
					// Playback starts on a worker thread only when the surface that matches the
					// overlay configuration is not pending; otherwise handlePlaybackReady runs
					// directly on this thread.
					if (PlaybackState.PREOPENING == getPlayerState(VOPlayer.this)) {
						if (getSurfaceView(VOPlayer.this) != null) {
							TextureView overlay = (TextureView) getSurfaceView(VOPlayer.this).getOverlayView();
							if ((!hasPendingSurface(VOPlayer.this) && null != overlay) ||
									(!hasPendingOverlay(VOPlayer.this) && null == overlay)) {
								new PlayerWorker().start();
								notStarted = false;
							}
						}
						if (notStarted)
							handlePlaybackReady(VOPlayer.this);
					}
					break;
				case 11002:
					handlePlaybackReady(VOPlayer.this);
					break;
				case 11003:
					// Unlike the other cases this one breaks rather than returns; with no code
					// after the switch the effect is the same.
					applySurfaceInt(VOPlayer.this, getStartTime(VOPlayer.this), getController(VOPlayer.this).mode);
					break;
				case 11004:
					applySurfaceSizeOf(VOPlayer.this);
					break;
				case 11005:
					handleDisplayEvent(VOPlayer.this);
					break;
				case 12000:
					if (msg.obj != null)
						applySurfaceInt(player, (VOSurfaceView) msg.obj, 1);
					break;
				case 12001:
					updateSurfaceState(VOPlayer.this);
					// If a thread is blocked waiting for the surface, it is woken; otherwise the
					// surface is applied here directly with mode 0.
					if (isWaitingForSurface(VOPlayer.this)) {
						synchronized (getSurfaceLock(VOPlayer.this)) {
							getSurfaceLock(VOPlayer.this).notify();
						}
					} else {
						applySurfaceInt(VOPlayer.this, getSurfaceView(VOPlayer.this), 0);
					}
					break;
				case 12002:
					updateSurfaceState(VOPlayer.this);
					if (isWaitingForOverlay(VOPlayer.this)) {
						synchronized (getOverlayLock(VOPlayer.this)) {
							getOverlayLock(VOPlayer.this).notify();
						}
					} else {
						applySurfaceInt(VOPlayer.this, getSurfaceView(VOPlayer.this), 0);
					}
					break;
				case 19000:
					if (19001 == msg.arg1)
						setPlaybackFlag(VOPlayer.this, true);
					break;
				case 100: { // error
					// On error the state goes back to CREATED and any thread waiting for prepare
					// is woken first, so it does not block forever on a failed open.
					setPlayerState(VOPlayer.this, PlaybackState.CREATED);
					synchronized (getSyncLock(VOPlayer.this)) {
						getSyncLock(VOPlayer.this).notify();
					}
					dispatchEvent(VOPlayer.this, msg.arg1, msg.arg2);
					applyPlayerRelation(VOPlayer.this, player, msg.arg1, msg.arg2);
					// For error 3100/3112 under MediaDrm, the current agent session is persisted
					// before the listeners run.
					if (3100 == msg.arg1 && 3112 == msg.arg2
							&& EDrmEngineType.MediaDrm == getDrmEngineType(VOPlayer.this)) {
						VOBaseMediaDrmAgent agent = internalGetCurrentMediaDrmAgent();
						if (null != agent)
							agent.persistSession();
					}
					// While buffering, the error is stored as a copy to be delivered later instead
					// of reaching the listeners now.
					if (VOPlayer.this.bufferingActive) {
						setPendingMessage(VOPlayer.this, Message.obtain(null, 100, msg.arg1, msg.arg2, msg.obj));
					} else {
						boolean res = false;
						if (getErrorListeners(VOPlayer.this) != null) {
							for (OnErrorListener onErrorListener : getErrorListeners(VOPlayer.this))
								res = onErrorListener.onError(currentInstance, msg.arg1, msg.arg2);
						}

						if (getCompletionListeners(VOPlayer.this) != null && !res) {
							for (OnCompletionListener onCompletionListener : getCompletionListeners(VOPlayer.this))
								onCompletionListener.onCompletion(currentInstance);
						}

						setWakeLockState(VOPlayer.this, false);
					}
					return;
				}
				case 200: { // information
					Message infoMsg = msg;
					int category = msg.arg1;
					// Categories 2100 and 2200 (begin and end notifications) skip the per-code
					// handling and go to the tuner path below.
					if (2100 != category && 2200 != category) {
						int code = msg.arg2;
						// Codes 8003, 10001, 10002, 11001 and 11002 only refresh the track
						// selection, bitrate limit and playback list.
						if (8003 != code && 10001 != code && 10002 != code && 11001 != code && 11002 != code) {
							if (1200 == category) {
								if (getInformationListeners(VOPlayer.this) != null) {
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
										if (null != msg.obj)
											onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, msg.obj);
								}
							} else if (1300 == category) {
								// The code is read as a percentage, so a code of 80 gives a volume
								// scale of 0.8.
								setVolumeScale(VOPlayer.this, code / 100.0);
								if (getInformationListeners(VOPlayer.this) != null) {
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
										if (null != msg.obj)
											onInformationListener.onInformation(currentInstance, msg.arg1, 0, null);
								}
							} else if (1400 == category) {
								// When DRM agents are counted, the DRM mode is updated and the
								// listeners are not notified.
								if (0 != getAgentCount(VOPlayer.this)) {
									updateDrmMode(VOPlayer.this, getAgentCount(VOPlayer.this));
									return;
								}
								if (EDrmEngineType.MediaDrm != getDrmEngineType(VOPlayer.this))
									return;
								VOBaseMediaDrmAgent agent = internalGetCurrentMediaDrmAgent();
								if (null != agent) {
									if (!agent.isMultiDrmSessionEnabled())
										return;
									StreamKeyInfo skInfo = new StreamKeyInfo();
									// arg2 picks the stream: 0 fills the video header and KID, 1
									// the audio ones; any other value returns without notifying.
									if (msg.arg2 == 0) {
										skInfo.setVideoHeader(getSecondaryByteBuffer(VOPlayer.this));
										skInfo.setVideoKID(getDirectBuffer(VOPlayer.this));
									} else if (msg.arg2 == 1) {
										skInfo.setAudioHeader(getByteBuffer(VOPlayer.this));
										skInfo.setAudioKID(getTempBuffer(VOPlayer.this));
									} else {
										return;
									}
									// A VOException from processSources is ignored, and the
									// listeners are still notified.
									if (agent.addSource(skInfo))
										try {
											agent.processSources();
										} catch (VOException voex) {
										}
								}
								if (getInformationListeners(VOPlayer.this) != null) {
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
										onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, null);
								}
							} else if (8008 == code) {
								if (getInformationListeners(VOPlayer.this) != null) {
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this)) {
										if (null != msg.obj) {
											// A positive license expiration schedules the buffer
											// start 500 ms ahead; this runs once for each
											// listener.
											if (0L < getLicenseExpiration(VOPlayer.this)) {
												setBufferStartTime(VOPlayer.this, System.currentTimeMillis() + 500L);
												applyBooleanFlag(VOPlayer.this, true);
											}
											refreshFingerprint(VOPlayer.this);
											// msg.obj carries an int array of the old and new
											// state ordinals; an ordinal out of range throws in
											// StateInfo.
											int[] states = (int[]) msg.obj;
											StateInfo stateInfo = new StateInfo(states[0], states[1]);
											onInformationListener.onInformation(currentInstance,
													msg.arg1, msg.arg2, stateInfo);
										}
									}
								}
							} else if (11102 == code) {
								int value = 0;
								// With no payload, the value 0 is reported.
								if (msg.obj != null)
									value = ((int[]) msg.obj)[0];
								if (getInformationListeners(VOPlayer.this) != null) {
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
										onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, value);
								}
							} else if (11103 == code) {
								int value = 0;
								if (msg.obj != null)
									value = ((int[]) msg.obj)[0];
								if (getInformationListeners(VOPlayer.this) != null) {
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
										onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, value);
								}
							} else if (11402 == code) {
								notifyPlaybackState(VOPlayer.this);
								if (getInformationListeners(VOPlayer.this) != null)
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
										onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, null);
							} else if (8005 == code) {
								setPlayerState(VOPlayer.this, PlaybackState.PLAYING);
								if (autoPlay) {
									runDeferredStart(VOPlayer.this);
								}
								return;
							} else if (2004 == code) {
								if (getSurfaceView(VOPlayer.this) != null) {
									// A direct buffer of the display size gets the fingerprint
									// data; a size of zero or less skips it. Pending duplicates of
									// 2004 are removed after it is handled.
									int bufferSize = getDisplaySize(VOPlayer.this);
									if (bufferSize > 0) {
										final ByteBuffer pinfo = ByteBuffer.allocateDirect(bufferSize);
										if (pinfo != null) {
											getFingerprintData(VOPlayer.this).setData(pinfo, bufferSize);
											if (isSurfaceAccepted(VOPlayer.this, getFingerprintData(VOPlayer.this)))
												applyFingerprint(VOPlayer.this, getFingerprintData(VOPlayer.this));
										}
									}
								}
								player.eventHandler.removeMessages(2004);
								return;
							} else if (2005 == code) {
								// Clears the fingerprint and drops any queued 2005 messages.
								getFingerprintData(VOPlayer.this).setData(null, 0);
								applyFingerprint(VOPlayer.this, null);
								player.eventHandler.removeMessages(2005);
								return;
							} else if (3003 == code) {
								setDeferErrors(VOPlayer.this, true);
								if (0 != getAgentCount(VOPlayer.this)) {
									updateDrmMode(VOPlayer.this, getAgentCount(VOPlayer.this));
								} else if (EDrmEngineType.MediaDrm == getDrmEngineType(VOPlayer.this)) {
									// On SDK 18 and later MediaDrm starts workers; before 18 the
									// mode is set to 3101. Without MediaDrm the mode is 3107.
									if (VOUtils.SDK_INT >= 18)
										startWorkers();
									else
										updateDrmMode(VOPlayer.this, 3101);
								} else {
									updateDrmMode(VOPlayer.this, 3107);
								}
							} else if (3011 == code) {
								handleDrmFailure(VOPlayer.this);
								return;
							} else if (1001 == code) {
								refreshState(VOPlayer.this);
								// When the license has already expired, the buffer start is set
								// 500 ms from now.
								if (0L < getLicenseExpiration(VOPlayer.this)
										&& getLicenseExpiration(VOPlayer.this) <= System.currentTimeMillis()) {
									setBufferStartTime(VOPlayer.this, System.currentTimeMillis() + 500L);
									applyBooleanFlag(VOPlayer.this, true);
								}
								refreshFingerprint(VOPlayer.this);
							} else if (1002 == code) {
								setConfiguredVideoTrack(VOPlayer.this, 1);
								alternateInfos = getAlternatesInfo();
								if (alternateInfos != null) {
									setAlternateCount(VOPlayer.this, alternateInfos.length);
									setConfiguredVideoTrack(VOPlayer.this, 1);
									int abrInitialRate = getHttpStreamingAlternateBitrate();
									for (int i = 0; i < getAlternateCount(VOPlayer.this); i++) {
										if (alternateInfos[i].getBitrate() < abrInitialRate)
											incrementAlternateIndex(VOPlayer.this);
									}
								}
							} else if (null != getSurfaceView(VOPlayer.this) && (11007 == msg.arg2 || 11008 == msg.arg2)) {
								getSurfaceView(VOPlayer.this).clearAd();
								if (11007 == msg.arg2 && null != msg.obj) {
									AdInformation adInfo = (AdInformation) msg.obj;
									getSurfaceView(VOPlayer.this).displayAd(adInfo);
								}
								if (11008 == msg.arg2) {
									if (null != msg.obj) {
										AdInformation adInfo = (AdInformation) msg.obj;
										getSurfaceView(VOPlayer.this).removeAd(adInfo.adId);
									}
								}
							} else if (1010 == code || 1006 == code) {
								if (null != scrubbingThumbnails)
									scrubbingThumbnails.setActive(false);
							} else if (1005 == code) {
								if (null != scrubbingThumbnails)
									scrubbingThumbnails.setActive(true);
								setAdsEnabled(VOPlayer.this, false);
							} else if (1004 == code) {
								setAdsEnabled(VOPlayer.this, true);
							} else if (20005 == code) {
								addListenerObject(VOPlayer.this, msg.obj);
							} else if (1018 == code) {
								boolean ret = true;
								// With SmartLib enabled, its result decides whether the listeners
								// see the event.
								if (getSmartLibManager2(VOPlayer.this).isEnabled()) {
									ret = getSmartLibManager2(VOPlayer.this).handleInformation(msg.arg1, msg.arg2, msg.obj);
								}
								if (ret && getInformationListeners(VOPlayer.this) != null) {
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
										if (null != msg.obj)
											onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, msg.obj);
								}
							} else if (11301 == code || 11302 == code) {
								if (getInformationListeners(VOPlayer.this) != null)
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
										if (null != msg.obj)
											onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, (VOSection) msg.obj);
							} else if (11202 == code || 11203 == code) {
								if (getInformationListeners(VOPlayer.this) != null)
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
										if (null != msg.obj)
											onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, (VOAdMarker) msg.obj);
							} else if (17000 == category && 17004 == code) {
								// Thumbnails are ignored without a payload or before DRM is ready.
								// A manager in INIT that has not started is configured and
								// started; one in a later state is only reconfigured and restarted
								// once COMPLETE; with no manager, one is created and configured
								// but not started.
								if (null == msg.obj || !isDrmReady(VOPlayer.this))
									return;
								if (null != scrubbingThumbnails
										&& ScrubbingManager.ManagerState.INIT == scrubbingThumbnails.getState()
										&& !scrubbingThumbnails.isStarted()) {
									ThumbnailContext context = (ThumbnailContext) msg.obj;
									scrubbingThumbnails.configure(context);
									startThumbnailProcessing();
								} else {
									if (null != scrubbingThumbnails) {
										if (ScrubbingManager.ManagerState.CONFIGURED == scrubbingThumbnails.getState() ||
												ScrubbingManager.ManagerState.STARTING == scrubbingThumbnails.getState() ||
												ScrubbingManager.ManagerState.CHECKED == scrubbingThumbnails.getState() ||
												ScrubbingManager.ManagerState.AVAILABLE == scrubbingThumbnails.getState() ||
												ScrubbingManager.ManagerState.COMPLETE == scrubbingThumbnails.getState()) {
											ThumbnailContext context = (ThumbnailContext) msg.obj;
											scrubbingThumbnails.configure(context);
											if (ScrubbingManager.ManagerState.COMPLETE == scrubbingThumbnails.getState())
												startThumbnailProcessing();
										}
										return;
									}
									ScrubbingConfiguration params = new ScrubbingConfiguration();
									scrubbingThumbnails = new ScrubbingManager(player, params, true);
									ThumbnailContext context = (ThumbnailContext) msg.obj;
									scrubbingThumbnails.configure(context);
								}
							} else if (1000 == category) {
								if (1016 == code || 1017 == code || 1025 == code) {
									if (getInformationListeners(VOPlayer.this) != null)
										for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
											onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, msg.obj);
								}
							} else if (2000 == category) {
								if (2007 == code && getInformationListeners(VOPlayer.this) != null) {
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
										onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, msg.obj);
								}
							} else if (4001 == code || 4002 == code) {
								// Buffer percent is set to the event sequence plus one.
								setBufferPercent(VOPlayer.this, getEventSequence(VOPlayer.this) + 1);
							} else if (22000 == category) {
								if (getInformationListeners(VOPlayer.this) != null) {
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this)) {
										// Parental control payloads go with 22006 and 22007; other
										// codes, or a null payload, send null.
										if (null != msg.obj && (msg.arg2 == 22006 || msg.arg2 == 22007)) {
											onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2,
													(VOMediaCasAgentVRMVODRM.VOParentalControl) msg.obj);
											continue;
										}
										onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, null);
									}
								}
							} else if (23000 == category) {
								if (23001 == code)
									setSecureSessionStarted(VOPlayer.this, true);
								if (getInformationListeners(VOPlayer.this) != null) {
									for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
										onInformationListener.onInformation(currentInstance, msg.arg1, msg.arg2, null);
								}
							}
						} else {
							setSelectedTrack(VOPlayer.this, getCodecsType());
							setBitrateLimit(VOPlayer.this, getBitrateLimitValue(VOPlayer.this));
							triggerPlaybackList(VOPlayer.this);
						}
					} else if (((getSurfaceView(VOPlayer.this) != null) || (getOverlayView(VOPlayer.this) != null))
							&& isTunerActive(VOPlayer.this)) {
						// replace pending begin/end notifications by this one
						Message bmsg = Message.obtain(null, 0, 2100, msg.arg2);
						Message emsg = Message.obtain(null, 0, 2200, msg.arg2);
						getMessageHandler(VOPlayer.this).removeMessages(0, bmsg);
						getMessageHandler(VOPlayer.this).removeMessages(0, emsg);
						infoMsg = Message.obtain(null, 0, msg.arg1, msg.arg2);
						getMessageHandler(VOPlayer.this).sendMessage(infoMsg);
					}

					// generic forwarding of the information to the listeners
					if (null != getInformationListeners(VOPlayer.this)) {
						int infoCategory = infoMsg.arg1;
						int infoCode = infoMsg.arg2;
						// Codes 1010 and 1006 in category 1000 reach the listeners as 1013, with
						// player rather than the companion as the source.
						if (1000 == infoCategory && (1010 == infoCode || 1006 == infoCode)) {
							for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
								onInformationListener.onInformation(player, infoMsg.arg1, 1013, null);
						} else if (1600 == infoCategory || 1500 == infoCategory) {
							for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
								onInformationListener.onInformation(player, infoMsg.arg1, infoMsg.arg2, infoMsg.obj);
						} else if (2100 != infoCategory && 2200 != infoCategory
								&& (3003 == infoCode || 20000 == infoCategory || 22000 == infoCategory
								|| 1200 == infoCategory || 1300 == infoCategory || 8008 == infoCode
								|| 11102 == infoCode || 11402 == infoCode || 1400 == infoCategory
								|| 11202 == infoCode || 11203 == infoCode || 11301 == infoCode
								|| 11302 == infoCode || 1016 == infoCode || 1017 == infoCode || 1018 == infoCode
								|| 23000 == infoCategory)) {
							// already notified above
						} else if (null != infoMsg.obj && 11000 == infoCategory
								&& (infoCode == 11013 || infoCode == 11014 || infoCode == 11015
								|| infoCode == 11018 || infoCode == 11016 || infoCode == 11017)) {
							for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
								onInformationListener.onInformation(currentInstance, infoMsg.arg1, infoMsg.arg2,
										(AdTunnelInformation) infoMsg.obj);
						} else {
							for (OnInformationListener onInformationListener : getInformationListeners(VOPlayer.this))
								onInformationListener.onInformation(currentInstance, infoMsg.arg1, infoMsg.arg2, null);
						}
					}
					// Every information message that reaches this point, whether or not it was
					// forwarded, is finally applied as a category and code pair.
					applyIntPair(VOPlayer.this, infoMsg.arg1, infoMsg.arg2);
					return;
				}
				default:
					break;
			}
		}
	}

}
