/*
 * Implements a base DRM agent on Android MediaDrm. It opens one MediaDrm per agent, creates
 * sessions for queued stream key sources, and tracks which session currently supplies the
 * MediaCrypto objects used for decoding. Sessions report back through DrmEventListener.onDrmEvent,
 * which counts outcomes in eventCounts while more sessions are pending and forwards a grouped
 * result to the registered OnMediaDrmAgentListener once the last one reports. Rights operations
 * (acquire, delete, info) prepare a separate helper VOPlayer whose agent, built by the subclass
 * through createPlayerAgent, copies this agent's license settings; the caller blocks until that
 * player prepares, fails or the agent is released. Persisted key set ids live in a JSON key store
 * mirrored to a file in the app files directory.
 */
package com.telvanex.drm.impl;

import android.content.Context;
import android.media.MediaCrypto;
import android.media.MediaDrm;
import android.media.NotProvisionedException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOCommonDrmAgent;
import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.voplayer.StreamKeyInfo;
import com.telvanex.voplayer.VOPlayer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the player listener interfaces so that a helper VOPlayer started by
 * runRightsOperation can end its wait loop through onPrepared, onError and onInformation.
 */
public abstract class VOBaseMediaDrmAgent extends DrmAgent implements VOMediaDrmAgent, VOPlayer.OnInformationListener,
	VOPlayer.OnErrorListener, VOPlayer.OnPreparedListener
{
	static protected int retryCount;

	/**
	 * Kind of rights work in progress. operationToCode turns it into the helper player's update
	 * mode and createSessionFor turns it into a session mode. UNKNOWN means ordinary playback, and
	 * IDLE falls to the zero code and MODE_NONE.
	 */
	static public enum RightsOperation {

		ACQUIRE,
		DELETE,
		INFO,
		UNKNOWN,
		IDLE;
	};

	protected String assetId						 = null;
	protected UUID	 cryptoSchemeUuid				 = null;
	private int	  pendingCount					 = 0;
	protected String storeFileName					 = null;
	/**
	 * JSON object mapping hex entry keys to hex key set ids, written to the storeFileName file by
	 * storeKeyEntry.
	 */
	protected JSONObject keyStore					 = null;
	protected boolean	released					 = false;
	/**
	 * Set only after a MediaDrm was built and its listeners registered, so initMediaDrm can retry
	 * after a failed construction.
	 */
	protected boolean	mediaDrmInitialized			 = false;
	/**
	 * Set by the helper-player callbacks and read by runRightsOperation after its wait loop.
	 */
	private boolean	 playerError				 = false;
	private boolean	 prepared					 = false;
	protected OnMediaDrmAgentListener eventListener = null;
	/**
	 * Session whose MediaCrypto objects are handed out by getMediaCrypto; switchSession replaces
	 * it as sessions report event 0.
	 */
	protected VOMediaDrmSession		  currentSession = null;
	protected MediaDrm				  mediaDrm		 = null;
	protected MediaCrypto			  videoCrypto	 = null;
	protected MediaCrypto			  audioCrypto	 = null;
	/**
	 * Wait flag for runRightsOperation's polling loop; cleared by onPrepared, onError,
	 * onInformation with extra 3002, or reset.
	 */
	private boolean					  preparing		 = false;
	private RightsOperation			  rightsOperation= RightsOperation.UNKNOWN;
	/**
	 * Rights info captured from the helper player's agent during an INFO operation and returned by
	 * getRightsInfo.
	 */
	private SessionInfo				  rightsInfo= null;
	private String					  userAgent= null;
	protected int					  securityLevel= 0;
	protected long					  licenseValidityThreshold= 0L;
	protected long					  licenseDurationThreshold= 60L;
	protected EDrmLicenseAcquisitionType licenseAcquisitionType= EDrmLicenseAcquisitionType.PERSISTENT;
	protected EDrmLicenseRenewKeyPolicy	 licenseRenewKeyPolicy= EDrmLicenseRenewKeyPolicy.AUTOMATIC;
	/**
	 * Sessions opened and not yet released; readers and writers synchronize on the list itself.
	 */
	protected ArrayList<VOMediaDrmSession> activeSessions				   = null;
	/**
	 * Sessions replaced by switchSession, kept open until the list grows past maxRetiredSessions.
	 */
	protected ArrayList<VOMediaDrmSession> retiredSessions				   = null;
	/**
	 * Number of sessions still expected to report a terminal event 0, 1, 4, 5 or 19.
	 * processSources sets it and onDrmEvent decrements it, so outcomes are grouped until it
	 * reaches zero.
	 */
	protected Integer					   pendingSessionCount			   = 0;
	private ArrayList<StreamKeyInfo>		   sourceQueue				   = null;
	/**
	 * Position of the next unopened source in sourceQueue; processSources advances it so a later
	 * call only opens sources added since.
	 */
	protected int						   sourceIndex					   = 0;
	protected boolean					   multiDrmSessionEnabled		   = false;
	/**
	 * Per-event-code counters of postponed events, indexed by code and sized 20 in the
	 * constructor, so codes must stay below 20; both arrays are zeroed after each dispatch.
	 */
	protected int[]						   eventCounts					   = null;
	/**
	 * Per-event-code counts of events already forwarded to the listener, used to forward event 2
	 * only once per dispatch cycle.
	 */
	protected int[]						   dispatchCounts				   = null;
	/**
	 * Latest status code of each key reported by onKeyStatusChange, keyed by the key id bytes
	 * converted to a UUID.
	 */
	protected Map<UUID, Integer>		   keyStatuses					   = null;
	/**
	 * Upper bound on retiredSessions; switchSession releases the oldest entries beyond this count.
	 */
	protected int						   maxRetiredSessions			   = 8;
	private SSLContext					   licenseSslContext			   = null;
	private SSLContext					   personalizationSslContext	   = null;
	/**
	 * Listener handed to every new session and registered on mediaDrm; created in initMediaDrm and
	 * cleared by reset.
	 */
	protected DrmEventListener			   sessionListener						= null;

	static public interface OnMediaDrmAgentListener {
		void onDrmEvent(int eventCode, Object object);
	}

	/**
	 * Runs releaseResources off the caller's thread; any exception it throws is discarded.
	 */
	public class ReleaseThread extends Thread {
		@Override
		public void run()
		{
			try {
				releaseAgent(VOBaseMediaDrmAgent.this);
			} catch (Exception ignore) {
			}
		}
	}

	/**
	 * Receives both raw MediaDrm events and per-session results; the session results are grouped
	 * across pending sessions before reaching eventListener.
	 */
	@RequiresApi(api = 18)
	public class DrmEventListener implements MediaDrm.OnEventListener, VOMediaDrmSession.OnMediaDrmSessionListener {
		// Forwards an event to the listener, flushing the postponed "0" and "3" events as needed
		private void dispatchEvent(final int eventCode, final Object object) {
			switch (eventCode) {
				// A final success first flushes any postponed event 3, then forwards itself.
				case 0:
					if (VOBaseMediaDrmAgent.this.eventCounts[3] > 0) {
						this.notifyListener(3, null);
					}

					this.notifyListener(eventCode, object);
					break;
				case 1:
				case 4:
				case 5:
					// Example: with event 3 and event 0 both counted, a final event 1 forwards 3
					// and then 0 and drops the 1 itself; with no event 0 counted it forwards the
					// 1.
					if (VOBaseMediaDrmAgent.this.eventCounts[0] == 0) {
						this.notifyListener(eventCode, object);
					} else if (VOBaseMediaDrmAgent.this.eventCounts[3] == 0) {
						this.notifyListener(eventCode, object);
					} else {
						if (VOBaseMediaDrmAgent.this.eventCounts[3] > 0) {
							this.notifyListener(3, null);
						}

						if (VOBaseMediaDrmAgent.this.eventCounts[0] > 0) {
							this.notifyListener(0, null);
						}
					}
					break;
				case 2:
				case 6:
				case 7:
				case 8:
				case 9:
				// Codes 2 and 6 to 9, and any unlisted code, are not forwarded here; only the
				// counters are cleared.
				default:
					break;
				// Event 3 is forwarded with its payload and followed by a postponed event 0; it
				// resets the counters itself and returns.
				case 3:
					this.notifyListener(eventCode, object);
					if (VOBaseMediaDrmAgent.this.eventCounts[0] > 0) {
						this.notifyListener(0, null);
					}

					Arrays.fill(VOBaseMediaDrmAgent.this.eventCounts, 0);
					Arrays.fill(VOBaseMediaDrmAgent.this.dispatchCounts, 0);
					return;
				// Same rule as codes 1, 4 and 5.
				case 19:
					if (VOBaseMediaDrmAgent.this.eventCounts[0] == 0) {
						this.notifyListener(eventCode, object);
					} else if (VOBaseMediaDrmAgent.this.eventCounts[3] == 0) {
						this.notifyListener(eventCode, object);
					} else {
						if (VOBaseMediaDrmAgent.this.eventCounts[3] > 0) {
							this.notifyListener(3, null);
						}

						if (VOBaseMediaDrmAgent.this.eventCounts[0] > 0) {
							this.notifyListener(0, null);
						}
					}
				}

			// Clearing both arrays ends the dispatch cycle, so the next group of sessions starts
			// from zero and event 2 may be forwarded again.
			Arrays.fill(VOBaseMediaDrmAgent.this.eventCounts, 0);
			Arrays.fill(VOBaseMediaDrmAgent.this.dispatchCounts, 0);
		}

		/**
		 * Calls the listener if one is set and counts the code in dispatchCounts even with no
		 * listener; an eventCode of 20 or more would overflow the array.
		 */
		private void notifyListener(final int eventCode, final Object object) {
			final OnMediaDrmAgentListener listener = VOBaseMediaDrmAgent.this.eventListener;
			if (listener != null) {
				listener.onDrmEvent(eventCode, object);
			}

			final int[] dispatchCounts = VOBaseMediaDrmAgent.this.dispatchCounts;
			++dispatchCounts[eventCode];
		}

		@Override
		public synchronized void onDrmEvent(final int eventCode, final Object object, final VOMediaDrmSession session) {
			// After release, any session still reporting is released rather than processed.
			if (VOBaseMediaDrmAgent.this.released) {
				session.release();
			} else {
				switch (eventCode) {
					case 0:
						// The reporting session becomes current before the count drops. Example:
						// with pendingSessionCount 2, the first event 0 leaves 1 and counts
						// eventCounts[0]; the second leaves 0 and dispatches.
						VOBaseMediaDrmAgent.this.switchSession(session);
						VOBaseMediaDrmAgent.this.pendingSessionCount = VOBaseMediaDrmAgent.this.pendingSessionCount - 1;
						if (VOBaseMediaDrmAgent.this.pendingSessionCount > 0) {
							final int[] eventCounts = VOBaseMediaDrmAgent.this.eventCounts;
							++eventCounts[eventCode];
						} else {
							this.dispatchEvent(eventCode, object);
						}
						break;
					case 1:
					case 4:
					case 5:
					case 19:
						// A failed session is released and dropped from activeSessions before it
						// is counted, so lookups by its session id no longer find it.
						if (session != null) {
							session.release();
						}

						final ArrayList<VOMediaDrmSession> sessions = VOBaseMediaDrmAgent.this.activeSessions;
						if (sessions != null) {
							synchronized (sessions) {
								VOBaseMediaDrmAgent.this.activeSessions.remove(session);
							}
						}

						VOBaseMediaDrmAgent.this.pendingSessionCount = VOBaseMediaDrmAgent.this.pendingSessionCount - 1;
						if (VOBaseMediaDrmAgent.this.pendingSessionCount > 0) {
							final int[] eventCounts = VOBaseMediaDrmAgent.this.eventCounts;
							++eventCounts[eventCode];
						} else {
							this.dispatchEvent(eventCode, object);
						}
						break;
					case 2:
						// Event 2 reaches the listener at most once until a dispatch clears the
						// counters.
						if (VOBaseMediaDrmAgent.this.dispatchCounts[eventCode] > 0) {
							return;
						}
						this.notifyListener(eventCode, object);
						break;
					case 3:
						// Event 3 is held back while other sessions are still pending; with one or
						// none pending it is dispatched at once.
						if (VOBaseMediaDrmAgent.this.pendingSessionCount > 1) {
							final int[] eventCounts = VOBaseMediaDrmAgent.this.eventCounts;
							++eventCounts[eventCode];
						} else {
							this.dispatchEvent(eventCode, object);
						}
						break;
					case 6:
					case 7:
					case 8:
					case 9:
						// Codes 6 to 9 and 16 to 18 go straight to the listener without affecting
						// the pending count.
						this.notifyListener(eventCode, object);
						return;
					case 16:
					case 17:
					case 18:
						this.notifyListener(eventCode, object);
				}
			}
		}

		@Override
		public void onEvent(@NonNull final MediaDrm mediaDrm, @Nullable final byte[] sessionId, final int event, final int requestDataType, @Nullable final byte[] data) {
			if (!VOBaseMediaDrmAgent.this.released) {
				final VOMediaDrmSession session = VOBaseMediaDrmAgent.findAgentSession(VOBaseMediaDrmAgent.this, sessionId);
				if (session != null) {
					session.onActionRequested(event, requestDataType, data);
				}
			}

		}
	}

	/**
	 * Adds key status and expiration callbacks, which need API 23; initMediaDrm registers one
	 * instance for all three MediaDrm listeners.
	 */
	@RequiresApi(api = 23)
	public class KeyStatusListener extends DrmEventListener implements MediaDrm.OnKeyStatusChangeListener, MediaDrm.OnExpirationUpdateListener {
		@Override
		public void onExpirationUpdate(final MediaDrm mediaDrm, final byte[] sessionId, final long expirationTime) {
			if (!VOBaseMediaDrmAgent.this.released) {
				final VOMediaDrmSession session = VOBaseMediaDrmAgent.findAgentSession(VOBaseMediaDrmAgent.this, sessionId);
				if (session != null) {
					session.updateLicenseDuration(expirationTime);
				}
			}

		}

		@Override
		public void onKeyStatusChange(final MediaDrm mediaDrm, final byte[] sessionId, final List<MediaDrm.KeyStatus> keyInformation, final boolean hasNewUsableKey) {
			if (!VOBaseMediaDrmAgent.this.released) {
				// Updates the shared keyStatuses map before notifying the session, so the new
				// statuses are in place by the time the session reacts.
				for (MediaDrm.KeyStatus status : keyInformation) {
					byte[] keyId = status.getKeyId();
					int statusCode = status.getStatusCode();
					synchronized (VOBaseMediaDrmAgent.this.keyStatuses) {
						VOBaseMediaDrmAgent.this.keyStatuses.put(VOUtils.bytesToUUID(keyId), statusCode);
					}
				}

				VOMediaDrmSession session = VOBaseMediaDrmAgent.findAgentSession(VOBaseMediaDrmAgent.this, sessionId);
				if (session != null) {
					session.onKeyStatusChange(keyInformation, hasNewUsableKey);
				}
			}
		}
	}

	/**
	 * Loads the persisted key store and allocates the session lists, source queue, key status map
	 * and 20-slot counter arrays; MediaDrm itself is created lazily by initMediaDrm.
	 */
	public VOBaseMediaDrmAgent(final Context applicationContext, final EDrmType agentType, final UUID schemeUuid, final String storeFileName, final VOPlayer player, final String assetId) {
		super(applicationContext, agentType, player);
		this.assetId = assetId;
		this.cryptoSchemeUuid = schemeUuid;
		this.storeFileName = storeFileName;
		this.keyStore = DrmHelperUtils.loadKeyStore(this.appContext, storeFileName);
		this.activeSessions = new ArrayList<VOMediaDrmSession>();
		this.retiredSessions = new ArrayList<VOMediaDrmSession>();
		this.sourceQueue = new ArrayList<StreamKeyInfo>();
		this.keyStatuses = new HashMap<UUID, Integer>();
		this.eventCounts = new int[20];
		this.dispatchCounts = new int[20];
	}

	/**
	 * Maps ACQUIRE to 1, DELETE to 2, INFO to 3, and UNKNOWN or IDLE to 0 for the helper player's
	 * update rights mode.
	 */
	private static int operationToCode(final RightsOperation v) {
		int result = 1;
		switch (v) {
			case ACQUIRE:
				result = 1;
				break;
			case DELETE:
				result = 2;
				break;
			case INFO:
				result = 3;
				break;
			default:
				result = 0;
				break;
		}

		return result;
	}

	/**
	 * Linear search that compares the given bytes with each active session's sessionId using
	 * Arrays.equals; returns null for no match or an empty list.
	 */
	private VOMediaDrmSession findSessionByKeyId(final byte[] array) {
		synchronized (this.activeSessions) {
			if (this.activeSessions != null && this.activeSessions.size() > 0) {
				for (int i = 0; i < this.activeSessions.size(); ++i) {
					final VOMediaDrmSession session = this.activeSessions.get(i);
					if (session != null && session.sessionId != null && Arrays.equals(session.sessionId, array)) {
						return session;
					}
				}

				return null;
			}
			return null;
		}
	}

	/**
	 * Acts only once. released is set first so that session callbacks arriving during teardown
	 * release their sessions. Each active session is released with failures ignored,
	 * activeSessions is nulled, reset clears the remaining state, and the MediaDrm is released
	 * last.
	 */
	private void releaseResources() {
		if (!this.released) {
			this.released = true;
			synchronized (this.activeSessions) {
				for (int i = 0; i < this.activeSessions.size(); ++i) {
					try {
						this.activeSessions.get(i).release();
					} catch (Exception ignore) {
					}
				}

				this.activeSessions.clear();
				this.activeSessions = null;
				this.reset();
				if (this.mediaDrm != null) {
					this.mediaDrm.release();
					this.mediaDrm = null;
				}

			}
		}
	}

	/**
	 * Returns null until the current session reports its info as ready.
	 */
	private SessionInfo getSessionRightsInfo() {
		return this.currentSession != null && this.currentSession.isInfoReady() ? this.currentSession.getSessionInfo() : null;
	}

	/**
	 * Does rights work by preparing a second VOPlayer on the same stream in update rights mode.
	 * Its agent, obtained from the subclass, receives a copy of this agent's license, security and
	 * SSL settings plus the operation, and this agent listens to that player.
	 */
	private synchronized void runRightsOperation() throws VOException {
		final VOPlayer voPlayer = new VOPlayer(this.appContext);
		voPlayer.internalSetUpdateRightsMode(operationToCode(this.rightsOperation));
		voPlayer.setOnInformationListener(this);
		voPlayer.setOnErrorListener(this);
		voPlayer.setOnPreparedListener(this);
		if (this.userAgent != null) {
			voPlayer.setUserAgent(this.userAgent);
		}

		boolean callThrowVOException = true;
		VOStatusCode errorCode= null;
		try {
			voPlayer.setDataSource(this.player.getStreamUri());
			callThrowVOException= false;
		} catch (IOException e) {
			e.printStackTrace();
			errorCode= VOStatusCode.ERROR_FILE_ACCESS;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			errorCode= VOStatusCode.ERROR_BAD_ARGUMENTS;
		}
		// A failed setDataSource is mapped to ERROR_FILE_ACCESS or ERROR_BAD_ARGUMENTS before any
		// agent is built.
		if (callThrowVOException)
			DrmHelperUtils.throwVOException(errorCode);

		final VOBaseMediaDrmAgent agent = this.createPlayerAgent(voPlayer);
		agent.setLicenseAcquisitionURL(this.getLicenseAcquisitionURL());
		agent.setLicenseAcquisitionURLParameters(this.getLicenseAcquisitionURLParameters());
		agent.setLicenseAcquisitionCookies(this.getLicenseAcquisitionCookies());
		agent.setLicenseAcquisitionCustomHeaders(this.getLicenseAcquisitionCustomHeaders());
		agent.setLicenseAcquisitionType(this.getLicenseAcquisitionType());
		agent.setLicenseValidityThreshold(this.getLicenseValidityThreshold());
		agent.setSecurityLevel(this.getSecurityLevel());
		agent.setLicenseAcquisitionCustomData(this.getLicenseAcquisitionCustomData());
		agent.setPersonalizationSslContext(this.personalizationSslContext);
		agent.setLicenseAcquisitionSslContext(this.licenseSslContext);
		if (this.getPersonalizationServerUrl() != null) {
			agent.setPersonalizationURL(this.getPersonalizationServerUrl());
		}

		agent.deviceIdentifier = this.deviceIdentifier;
		agent.keepAlive = this.keepAlive;
		agent.setRightsOperation(this.rightsOperation);
		// Both flags are set before prepareAsync so that a callback arriving immediately is not
		// overwritten.
		this.preparing = true;
		this.playerError = false;

		voPlayer.setApplicationInBackground(false);
		voPlayer.prepareAsync();

		// Wait until the helper player reports completion, an error or the agent is released
		while (this.preparing) {
			try {
				// Polls every 50 ms. An interrupt only restarts the wait, and the loop leaves as
				// soon as preparing clears or the agent is released.
				if (!this.released) {
					Thread.sleep(50L);
					continue;
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				continue;
			}

			break;
		}

		if (this.rightsOperation == RightsOperation.INFO) {
			// For INFO, the helper agent's session info is read before the helper player is
			// released.
			this.rightsInfo = voPlayer.internalGetCurrentMediaDrmAgent().getSessionRightsInfo();
		}

		voPlayer.release();
		// A helper player that reached prepared ends with ERROR_DRM_CONTENT_NOT_RECOGNIZED.
		// Otherwise a player error raises ERROR_GENERAL_FAILURE, except for an INFO run that
		// produced no rights info.
		boolean onContentNotRecognized= this.prepared;
		if (onContentNotRecognized)
			DrmHelperUtils.throwVOException(VOStatusCode.ERROR_DRM_CONTENT_NOT_RECOGNIZED);

		onContentNotRecognized= RightsOperation.INFO != this.rightsOperation || this.rightsInfo != null;
		if (onContentNotRecognized && this.playerError)
			DrmHelperUtils.throwVOException(VOStatusCode.ERROR_GENERAL_FAILURE);
	}

	@Override
	public synchronized void acquireRights() throws VOException {
		this.rightsOperation = RightsOperation.ACQUIRE;
		try {
			this.runRightsOperation();
		} finally {
			this.rightsOperation = RightsOperation.UNKNOWN;
		}
	}

	/**
	 * Queues a source for processSources. Returns false when the agent is released, when the
	 * source reports itself invalid, or when an equal source is already queued.
	 */
	public boolean addSource(final StreamKeyInfo source) {
		if (this.released) {
			return false;
		} else if (!source.isValid()) {
			return false;
		} else {
			synchronized (this.sourceQueue) {
				if (this.sourceQueue.contains(source)) {
					return false;
				} else {
					this.sourceQueue.add(source);
					return true;
				}
			}
		}
	}

	@Override
	public synchronized void deleteRights() throws VOException {
		this.rightsOperation = RightsOperation.DELETE;
		try {
			this.runRightsOperation();
		} finally {
			this.rightsOperation = RightsOperation.UNKNOWN;
		}
	}

	@Override
	public synchronized void deleteStore() throws VOException {
		if (this.keyStore != null && this.keyStore.length() >= 1) {
			final Iterator<String> keys = this.keyStore.keys();
			MediaDrm local = null;
			try {
				local = new MediaDrm(this.cryptoSchemeUuid);
			} catch (Exception ignore) {
			}
			// A scheme for which no MediaDrm can be created is reported as ERROR_NOT_SUPPORTED.
			if (local == null) {
				DrmHelperUtils.throwVOException(VOStatusCode.ERROR_NOT_SUPPORTED);
			}

			boolean provisioned = true;
			// A NotProvisionedException stops the loop after the current entry; other failures
			// skip only that entry.
			while (keys.hasNext() && provisioned) {
				byte[] keySetId = null;
				String kid = keys.next();
				try {
					String keyVal = this.keyStore.getString(kid);
					if (keyVal != null && keyVal.length() > 0) {
						keySetId = VOUtils.hexStringToByteArray(keyVal);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				if (keySetId != null && keySetId.length >= 1) {
					byte[] sessionId = null;
					try {
						sessionId = local.openSession();
						local.restoreKeys(sessionId, keySetId);
						local.removeKeys(sessionId);
					} catch (NotProvisionedException e) {
						e.printStackTrace();
						provisioned = false;
					} catch (Exception e) {
						e.printStackTrace();
					}

					// The temporary session is closed whether or not restore and remove succeeded.
					if (sessionId != null) {
						local.closeSession(sessionId);
					}
				}
			}

			if (local != null) {
				local.release();
			}

			File filesDir = this.appContext.getFilesDir();
			if (filesDir != null) {
				File storeFile = new File(filesDir.getAbsolutePath(), this.storeFileName);
				// A file that cannot be deleted is reported as ERROR_FILE_ACCESS, and the store is
				// then not reloaded.
				if (!storeFile.delete()) {
					DrmHelperUtils.throwVOException(VOStatusCode.ERROR_FILE_ACCESS);
				}
			}

			this.keyStore = DrmHelperUtils.loadKeyStore(this.appContext, this.storeFileName);
		}
	}

	@Override
	public void enableMultiDrmSession() {
		this.multiDrmSessionEnabled = true;
	}

	/**
	 * Starts a ReleaseThread unless the agent is already released, so the caller does not block on
	 * session and MediaDrm teardown.
	 */
	public synchronized void releaseAsync() {
		if (!this.released) {
			ReleaseThread releaseThread = new ReleaseThread();
			releaseThread.start();
		}
	}

	@Override
	public String getMaxSecurityLevelString() {
		return DrmAgent.buildSecurityLevelProperty(this.getMaxSecurityLevel());
	}

	@Override
	public synchronized VOCommonDrmAgent.VODrmRightsInfo[] getRightsInfo() throws VOException {
		this.rightsOperation = RightsOperation.INFO;
		try {
			this.runRightsOperation();
		} catch (Exception e) {
			throw e;
		} finally {
			this.rightsOperation = RightsOperation.UNKNOWN;
		}

		if (this.rightsInfo != null) {
			SessionInfo[] infos = new SessionInfo[1];
			infos[0] = this.rightsInfo;
			return infos;
		} else {
			return null;
		}
	}

	@Override
	public int getSecurityLevel() {
		int result = this.securityLevel;
		if (this.currentSession != null && !this.released) {
			result = this.currentSession.getSecurityLevel();
		}

		return result;
	}

	@Override
	public String getSecurityLevelString() {
		return DrmAgent.buildSecurityLevelProperty(this.getSecurityLevel());
	}

	@Override
	public boolean onError(final VOPlayer voPlayer, final int what, final int extra) {
		this.preparing = false;
		this.playerError = true;
		return false;
	}

	@Override
	public boolean onInformation(final VOPlayer voPlayer, final int what, final int extra, final Object extraObj) {
		// Only extra code 3002 ends the wait; other information is ignored.
		if (3002 == extra) {
			this.preparing = false;
		}

		return false;
	}

	@Override
	public void onPrepared(final VOPlayer voPlayer) {
		this.preparing = false;
		this.prepared = true;
	}

	public void persistSession() {
		// For persistent acquisition, asks the current session to remove its keys; otherwise does
		// nothing.
		if (this.currentSession != null && EDrmLicenseAcquisitionType.PERSISTENT == this.licenseAcquisitionType) {
			this.currentSession.removeKeys();
		}
	}

	public SSLContext getLicenseAcquisitionSslContext() {
		return this.licenseSslContext;
	}

	@Override
	public boolean isSupported() {
		return isSchemeSupported(this.cryptoSchemeUuid);
	}

	public EDrmLicenseAcquisitionType getLicenseAcquisitionType() {
		return this.licenseAcquisitionType;
	}

	public long getLicenseValidityThreshold() {
		return this.licenseValidityThreshold;
	}

	public SSLContext getPersonalizationSslContext() {
		return this.personalizationSslContext;
	}

	public RightsOperation getRightsOperation() {
		return this.rightsOperation;
	}

	/**
	 * Creates the MediaDrm once, enables the sessionSharing property, and registers one
	 * KeyStatusListener for key status, expiration and event callbacks. Construction failures are
	 * swallowed and leave mediaDrmInitialized false, so the next call tries again.
	 */
	public synchronized void initMediaDrm() {
		if (!this.mediaDrmInitialized) {
			if (!this.released) {
				try {
					this.mediaDrm = new MediaDrm(cryptoSchemeUuid);
					this.mediaDrm.setPropertyString("sessionSharing", "enable");
				} catch (Exception ignore) {
				}

				if (this.mediaDrm != null) {
					this.sessionListener = new VOBaseMediaDrmAgent.KeyStatusListener();
					this.mediaDrm.setOnKeyStatusChangeListener((MediaDrm.OnKeyStatusChangeListener)this.sessionListener, null);
					this.mediaDrm.setOnExpirationUpdateListener((MediaDrm.OnExpirationUpdateListener)this.sessionListener, null);
					this.mediaDrm.setOnEventListener(this.sessionListener);
					this.mediaDrmInitialized = true;
				}
			}
		}
	}

	public boolean isMultiDrmSessionEnabled() {
		return this.multiDrmSessionEnabled;
	}

	/**
	 * Sets pendingSessionCount for the coming group before opening any session. Without
	 * multi-session mode it opens only the first remaining source that has a video header, or else
	 * the last one. Example: with three queued sources, none opened and only the second having a
	 * header, it opens the second and leaves sourceIndex at 2. With multi-session mode every
	 * remaining source is opened and counted.
	 */
	public void processSources() throws VOException {
		if (!this.released) {
			if (this.sourceQueue != null) {
				synchronized (this.sourceQueue) {
					if (!this.multiDrmSessionEnabled) {
						this.pendingSessionCount = 1;
					} else {
						this.pendingSessionCount = this.sourceQueue.size() - this.sourceIndex;
					}

					for (int i = this.sourceIndex; i < this.sourceQueue.size(); ++i) {
						StreamKeyInfo source= this.sourceQueue.get(i);
						++this.sourceIndex;
						if (this.multiDrmSessionEnabled || source.getVideoHeader() != null || i >= this.sourceQueue.size() - 1) {
							// A release during the loop stops any further opens.
							if (this.released) {
								return;
							}

							this.openSessionForSource(source);
							if (!this.multiDrmSessionEnabled) {
								break;
							}
						}
					}
				}
			}

		}
	}

	/**
	 * Unlike openSessionForSource, the session with no source becomes current at once, before
	 * restoreSession, so getMediaCrypto can use it without waiting for event 0.
	 */
	public void openDefaultSession() throws VOException {
		final VOMediaDrmSession session = this.createSessionFor((StreamKeyInfo) null);
		if (session != null) {
			synchronized (this.activeSessions) {
				this.activeSessions.add(session);
				this.currentSession = session;
			}

			session.restoreSession();
		}
	}

	/**
	 * The new session joins activeSessions before restoreSession so that MediaDrm callbacks for
	 * its id can find it; it becomes current only when it reports event 0.
	 */
	public void openSessionForSource(final StreamKeyInfo source) throws VOException {
		if (source != null) {
			VOMediaDrmSession session = this.createSessionFor(source);
			if (session != null) {
				synchronized (this.activeSessions) {
					this.activeSessions.add(session);
				}

				session.restoreSession();
			}

		}
	}

	/**
	 * Drops the listener, current session, counters and queued sources; the source queue, key
	 * status map and retired list are set to null, not just emptied.
	 */
	public synchronized void reset() {
		this.preparing = false;
		this.eventListener = null;
		if (this.sourceQueue != null) {
			synchronized (this.sourceQueue) {
				this.sourceIndex = 0;
				this.sourceQueue.clear();
				this.sourceQueue = null;
			}
		}

		if (this.keyStatuses != null) {
			synchronized (this.keyStatuses) {
				this.keyStatuses.clear();
				this.keyStatuses = null;
			}
		}

		if (this.retiredSessions != null) {
			synchronized (this.retiredSessions) {
				this.retiredSessions.clear();
				this.retiredSessions = null;
			}
		}

		if (this.currentSession != null) {
			currentSession = null;
		}

		this.pendingSessionCount = 0;
		Arrays.fill(this.eventCounts, 0);
		Arrays.fill(this.dispatchCounts, 0);
		this.sessionListener = null;
	}

	public abstract VOBaseMediaDrmAgent createPlayerAgent(final VOPlayer player);

	/**
	 * Ensures the MediaDrm and sessionListener exist before the subclass builds the session, then
	 * sets the session mode from rightsOperation, with UNKNOWN giving playback. Returns null if
	 * the agent was released in the meantime.
	 */
	public VOMediaDrmSession createSessionFor(final StreamKeyInfo source) throws VOException {
		this.initMediaDrm();
		final VOMediaDrmSession session = this.newSession(this.appContext, source, this.sessionListener);
		final VOMediaDrmSession.SessionMode mode;
		switch (this.rightsOperation) {
			case ACQUIRE:
				mode = VOMediaDrmSession.SessionMode.MODE_QUERY;
				break;
			case DELETE:
				mode = VOMediaDrmSession.SessionMode.MODE_RELEASE;
				break;
			case INFO:
				mode = VOMediaDrmSession.SessionMode.MODE_INFO;
				break;
			case UNKNOWN:
				mode = VOMediaDrmSession.SessionMode.MODE_PLAYBACK;
				break;
			default:
				mode = VOMediaDrmSession.SessionMode.MODE_NONE;
				break;
		}
		session.setMode(mode);
		return this.released ? null : session;
	}

	@Override
	public abstract int getMaxSecurityLevel();

	public abstract VOMediaDrmSession newSession(final Context context, final StreamKeyInfo source, final VOMediaDrmSession.OnMediaDrmSessionListener listener);

	public void setPlayerUserAgent(final String userAgent) {
		this.userAgent = userAgent;
	}

	public synchronized void setDrmEventListener(final OnMediaDrmAgentListener eventListener) {
		this.eventListener = eventListener;
	}

	@Override
	public synchronized void setContentIdentifier(final String identifier) throws VOException {
		this.deviceIdentifier = identifier;
	}

	@Override
	public synchronized void setLicenseAcquisitionSslContext(final SSLContext sslContext) {
		this.licenseSslContext = sslContext;
	}

	@Override
	public void setLicenseAcquisitionType(final EDrmLicenseAcquisitionType type) {
		this.licenseAcquisitionType = type;
	}

	@Override
	public synchronized void setLicenseAcquisitionURL(final String serverUrl) {
		super.setLicenseAcquisitionURL(serverUrl);
		if (this.currentSession != null && this.currentSession.manualRenewPending) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					VOBaseMediaDrmAgent.this.currentSession.executeMode();
					VOBaseMediaDrmAgent.this.currentSession.manualRenewPending = false;
				}
			}).start();
		}

	}

	@Override
	public void setLicenseDurationThreshold(final long seconds) {
		this.licenseDurationThreshold = seconds;
	}

	@Override
	public void setLicenseRenewKeyPolicy(final EDrmLicenseRenewKeyPolicy policy) {
		this.licenseRenewKeyPolicy = policy;
	}

	@Override
	public void setLicenseValidityThreshold(final long seconds) {
		this.licenseValidityThreshold = seconds;
	}

	@Override
	public synchronized void setPersonalizationSslContext(final SSLContext personalizationSslContext) {
		this.personalizationSslContext = personalizationSslContext;
	}

	@Override
	public void setSecurityLevel(final int securityLevel) {
		this.securityLevel = securityLevel;
	}

	@Override
	public synchronized void useVOSecurityGateway(boolean keepalive) throws VOException {
		this.keepAlive = keepalive;
	}

	/**
	 * Returns null before any session is current or after reset.
	 */
	public synchronized MediaCrypto getMediaCrypto(final EContentType contentType) {
		return this.currentSession != null ? this.currentSession.getMediaCrypto(contentType) : null;
	}

	public void setRightsOperation(final RightsOperation rightsOperation) {
		this.rightsOperation = rightsOperation;
	}

	/**
	 * Static bridges used by the listeners and ReleaseThread to reach the private lookup and
	 * release methods.
	 */
	public static VOMediaDrmSession findAgentSession(final VOBaseMediaDrmAgent agent, final byte[] array) {
		return agent.findSessionByKeyId(array);
	}

	public static void releaseAgent(final VOBaseMediaDrmAgent agent) {
		agent.releaseResources();
	}

	/**
	 * Called for each session that reports event 0, and a session supporting offline use sends
	 * event 6 to the listener directly. Outside ACQUIRE and INFO, the first session supplies the
	 * video and audio MediaCrypto, and later ones move the existing crypto objects onto the new
	 * session id, ignoring failures. The replaced session is retired.
	 */
	public synchronized void switchSession(final VOMediaDrmSession newSession) {
		final VOMediaDrmSession oldSession = this.currentSession;
		this.currentSession = newSession;
		if (newSession.supportsOffline() && this.eventListener != null) {
			this.eventListener.onDrmEvent(6, null);
		}

		switch (this.rightsOperation) {
			default:
				if (oldSession == null) {
					this.videoCrypto = this.currentSession.getMediaCrypto(VOMediaDrmAgent.EContentType.VIDEO);
					this.audioCrypto = this.currentSession.getMediaCrypto(VOMediaDrmAgent.EContentType.AUDIO);
				} else {
					try {
						if (this.videoCrypto == null) {
							this.videoCrypto = this.currentSession.getMediaCrypto(VOMediaDrmAgent.EContentType.VIDEO);
						}

						if (this.audioCrypto == null) {
							this.audioCrypto = this.currentSession.getMediaCrypto(VOMediaDrmAgent.EContentType.AUDIO);
						}

						this.videoCrypto.setMediaDrmSession(this.currentSession.sessionId);
						this.audioCrypto.setMediaDrmSession(this.currentSession.sessionId);
					} catch (Exception ignore) {
					}
				}
				break;
			case ACQUIRE:
			case INFO:
		}

		if (oldSession != null && oldSession != this.currentSession) {
			this.retiredSessions.add(oldSession);
		}

		// Retired sessions beyond maxRetiredSessions are released oldest first; example: with the
		// limit at 8, a ninth retired session causes the earliest one to be removed from both
		// lists and released.
		while (this.maxRetiredSessions < this.retiredSessions.size()) {
			VOMediaDrmSession session = this.retiredSessions.remove(0);
			this.activeSessions.remove(session);
			if (session != null) {
				session.release();
			}
		}

	}

	/**
	 * Stores the hex form of keySetId under the hex form of entryKey, or removes the entry when
	 * keySetId is null or empty, then rewrites the whole store file. JSON and I/O failures are
	 * ignored, and an I/O failure leaves the in-memory store ahead of the file.
	 */
	public void storeKeyEntry(final byte[] entryKey, final byte[] keySetId) {
		if (!this.released) {
			if (this.keyStore != null) {
				try {
					if (keySetId != null && keySetId.length > 0) {
						this.keyStore.put(VOUtils.bytesToHex(entryKey), VOUtils.bytesToHex(keySetId));
					} else {
						this.keyStore.remove(VOUtils.bytesToHex(entryKey));
					}

					Writer writer = new FileWriter(new File(this.appContext.getFilesDir(), this.storeFileName));
					writer.write(this.keyStore.toString());
					writer.close();
				} catch (JSONException | IOException ignored) {
				}
			}

		}
	}

	/**
	 * Asks the platform whether a MediaDrm for this scheme UUID is supported.
	 */
	public static boolean isSchemeSupported(final UUID uuid) {
		return MediaDrm.isCryptoSchemeSupported(uuid);
	}
}
