/*
 * The static block probes the device once. When the scheme is supported, it opens a temporary
 * MediaDrm, reads the vendor, version and security level, and releases it. A failed or unsupported
 * probe leaves the defaults, which getVersion and getMaxSecurityLevel then report. Each agent
 * builds sessions from its inherited settings, and the nested session narrows the key check.
 */
package com.telvanex.drm.impl;

import android.content.Context;
import android.media.MediaDrm;

import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.voplayer.StreamKeyInfo;
import com.telvanex.voplayer.VOPlayer;

import org.json.JSONObject;

import java.util.UUID;

/**
 * DRM agent for PlayReady through Android's MediaDrm. Device properties are read once at class
 * load and shared.
 */
public final class PlayReadyMediaDrmAgent extends VOBaseMediaDrmAgent {

	/**
	 * The scheme id used for the support check, the probe MediaDrm and the base agent.
	 */
	public static final UUID PLAYREADY_UUID = new UUID(0x9a04f07998404286L, 0xab92e65be0885f95L);

	/**
	 * Stays 0 when PlayReady is unsupported or probing fails.
	 */
	private static int maxSecurityLevel = 0;

	private static String version = "Version: N/A";
	private static String vendor = "Vendor: N/A";

	static {
		// Checked first because the MediaDrm constructor throws for an unsupported scheme.
		if (MediaDrm.isCryptoSchemeSupported(PLAYREADY_UUID)) {
			MediaDrm mediaDrm = null;
			try {
				mediaDrm = new MediaDrm(PLAYREADY_UUID);
				vendor = mediaDrm.getPropertyString(MediaDrm.PROPERTY_VENDOR);
				version = mediaDrm.getPropertyString(MediaDrm.PROPERTY_VERSION);
				maxSecurityLevel = DrmAgent.convertSecurityLevelProperty(mediaDrm.getPropertyString("securityLevel"));
			} catch (Exception e) {
				// Fields are read in order, so a failure part way leaves the later ones at their
				// defaults. If the version read throws, vendor is set but version stays "Version:
				// N/A" and the level stays 0.
				e.printStackTrace();
			} finally {
				if (mediaDrm != null) {
					// Released in finally, so the probe MediaDrm never outlives this block,
					// whether probing succeeded or failed.
					mediaDrm.release();
				}
			}
		}
	}

	private static final String PLAYREADY_OFFLINE_LICENSE_FILE = "prOffline.json";

	public PlayReadyMediaDrmAgent(Context context, VOPlayer player) {
		// Each new agent puts the current retryCount into its tag, then increments it.
		super(context, EDrmType.DRM_TYPE_PLAYREADY, PLAYREADY_UUID, PLAYREADY_OFFLINE_LICENSE_FILE, player, "PlayReadyMediaDrmAgent#" + retryCount++);
	}

	@Override
	public VOBaseMediaDrmAgent createPlayerAgent(VOPlayer voPlayer) {
		// The player's agent is cast, so one that isn't a VOBaseMediaDrmAgent throws
		// ClassCastException.
		return (VOBaseMediaDrmAgent) voPlayer.getAgentPlayready(VOPlayer.EDrmEngineType.MediaDrm);
	}

	@Override
	public int getMaxSecurityLevel() {
		return maxSecurityLevel;
	}

	@Override
	public String getVersion() throws VOException {
		// After a failed probe this reads "Version: N/A Vendor: N/A".
		return version + " " + vendor;
	}

	@Override
	public VOMediaDrmSession newSession(Context context, StreamKeyInfo keyInfo,
	                                    VOMediaDrmSession.OnMediaDrmSessionListener appListener) {
		// A new session on each call, built from the agent's current inherited settings and
		// passing the agent's own mediaDrm and keyStore.
		return new PlayReadyMediaDrmSession(this, keyStore, cryptoSchemeUuid, mediaDrm,
				licenseAcquisitionType, securityLevel, keyInfo, appListener,
				licenseValidityThreshold, licenseDurationThreshold, licenseRenewKeyPolicy);
	}

	/** MediaDrm session for PlayReady: keys are valid while the session has key statuses and none expired. */
	static final class PlayReadyMediaDrmSession extends VOMediaDrmSession {
		PlayReadyMediaDrmSession(VOBaseMediaDrmAgent agent, JSONObject keyStore, UUID cryptoSchemeUuid,
		                         MediaDrm mediaDrm,
		                         VOMediaDrmAgent.EDrmLicenseAcquisitionType licenseAcquisitionType,
		                         int securityLevel, StreamKeyInfo keyInfo,
		                         OnMediaDrmSessionListener listener, long rightsValidityThreshold,
		                         long rightsPlaybackDurationThreshold,
		                         VOMediaDrmAgent.EDrmLicenseRenewKeyPolicy licenseRenewKeyPolicy) {
			// The tag takes the current VOMediaDrmSession.instanceCount, which is then
			// incremented.
			super(agent, keyStore, cryptoSchemeUuid, mediaDrm, licenseAcquisitionType, securityLevel,
					keyInfo, listener, rightsValidityThreshold, rightsPlaybackDurationThreshold,
					licenseRenewKeyPolicy, "PlayReadyMediaDrmSession#" + VOMediaDrmSession.instanceCount++);
		}

		@Override
		public boolean hasValidKeys() {
			// Checked first, so a released session never reaches queryKeyStatus.
			if (released) {
				return false;
			}
			// An empty key status map or a keyState of 1 gives false.
			return !mediaDrm.queryKeyStatus(sessionId).isEmpty() && keyState != 1;
		}
	}
}
