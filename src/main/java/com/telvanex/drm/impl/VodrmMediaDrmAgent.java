/*
 * Specializes the shared MediaDrm agent for one crypto scheme. A static probe records the device's
 * maximum security level, vendor and version, and several rights calls pass straight to the base
 * class. Personalization opens a default session on demand before provisioning or checking it. A
 * maturity threshold is held per agent, handed to each session built by newSession, and refreshed
 * from the session's key status when unlockSession runs.
 */
package com.telvanex.drm.impl;

import android.content.Context;
import android.media.MediaDrm;

import com.telvanex.drm.VOCommonDrmAgent;
import com.telvanex.drm.VOViaccessAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.voplayer.StreamKeyInfo;
import com.telvanex.voplayer.VOPlayer;

import java.util.UUID;

public final class VodrmMediaDrmAgent extends VOBaseMediaDrmAgent implements VOViaccessAgent {

	private static String TAG = "VoDrmMediaDrmAgent";

	// Security
	private static int maxSecurityLevel = 0;
	/**
	 * Scheme identifier used for the support check and the probe, passed to the base class, and
	 * used by the session when fetching licenses and building PSSH data.
	 */
	public static final UUID VODRM_UUID = new UUID(-5458022420440088656L,
			-7735543098249644349L);

	/**
	 * These placeholders survive when the scheme is unsupported or the probe throws first, so
	 * getVersion then reports the placeholder pair.
	 */
	private static String version = "Version: N/A";
	private static String vendor = "Vendor: N/A";

	/**
	 * Per-instance threshold; newSession copies the current value, so only sessions created after
	 * a change receive it.
	 */
	private int maturityThreshold = 0;

	static {
		// Runs once when the class loads. A throwaway MediaDrm is opened just to read properties
		// and is released in finally, so it does not keep holding the scheme. An exception partway
		// leaves any field not yet read at its default, and maxSecurityLevel stays 0 if it was not
		// reached.
		if (MediaDrm.isCryptoSchemeSupported(VODRM_UUID)) {
			MediaDrm mediaDrm = null;
			try {
				mediaDrm = new MediaDrm(VODRM_UUID);

				String secLevel = "";
				// From API 28 the platform's static getMaxSecurityLevel is used; older releases
				// only expose the "securityLevel" property string, which
				// DrmAgent.convertSecurityLevelProperty turns into an int.
				if (android.os.Build.VERSION.SDK_INT >= 28) {
					maxSecurityLevel = MediaDrm.getMaxSecurityLevel();
				} else {
					secLevel = mediaDrm.getPropertyString("securityLevel");
					maxSecurityLevel = DrmAgent
							.convertSecurityLevelProperty(secLevel);
				}
				vendor = mediaDrm.getPropertyString(MediaDrm.PROPERTY_VENDOR);
				version = mediaDrm.getPropertyString(MediaDrm.PROPERTY_VERSION);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (mediaDrm != null) {
					mediaDrm.release();
				}
			}
		}
	}

	public VodrmMediaDrmAgent(Context context, VOPlayer voPlayer) {
		// Offline licenses for this scheme use vodrmOffline.json. The tag takes the current
		// retryCount and then increments it, so the next instance gets the following number.
		super(context, EDrmType.DRM_TYPE_VODRM, VODRM_UUID, "vodrmOffline.json",
				voPlayer, TAG + "#" + retryCount++);
	}

	@Override
	public VOBaseMediaDrmAgent createPlayerAgent(VOPlayer voPlayer) {
		// Returns the agent the player already holds for this scheme instead of building one; the
		// cast requires that agent to be a VOBaseMediaDrmAgent.
		return (VOBaseMediaDrmAgent) voPlayer.getAgentVodrm();
	}

	@Override
	public VOCommonDrmAgent.VODrmChallenge generateTrustedTimeChallenge() throws VOException {
		return super.generateTrustedTimeChallenge();
	}

	@Override
	public void deletePersonalization() throws VOException {
		// Removing personalization is not offered here; every call throws ERROR_NOT_SUPPORTED.
		throw new VOException(VOStatusCode.ERROR_NOT_SUPPORTED);
	}

	@Override
	public int getMaxSecurityLevel() {
		return maxSecurityLevel;
	}

	@Override
	public VOCommonDrmAgent.VODrmChallenge generatePersonalizationChallenge()
			throws VOException {
		return super.generatePersonalizationChallenge();
	}

	@Override
	public VOCommonDrmAgent.VODrmRightsInfo[] getRightsInfo() throws VOException {
		return super.getRightsInfo();
	}

	@Override
	public String getVersion() throws VOException {
		// Joins the two probed strings with a space, e.g. "Version: N/A Vendor: N/A" when the
		// probe read nothing.
		return version + " " + vendor;
	}

	@Override
	public synchronized void setLicenseAcquisitionCustomData(
			String customData) {
		super.setLicenseAcquisitionCustomData(customData);
	}

	@Override
	public String getLicenseAcquisitionCustomData() {
		return super.getLicenseAcquisitionCustomData();
	}

	@Override
	public void performPersonalization() throws VOException {
		// Without a session there is nothing to provision, so the rights operation is reset to
		// IDLE and a default session is opened first.
		if (currentSession == null) {
			super.setRightsOperation(RightsOperation.IDLE);
			super.openDefaultSession();
		}
		// Re-checked so that, if there is still no session after the attempt, provisioning is
		// skipped without an error.
		if (currentSession != null) {
			((VOMediaDrmSession) currentSession).requestProvisioning();
		}
	}

	@Override
	public boolean verifyPersonalization() throws VOException {
		if (currentSession == null) {
			super.setRightsOperation(RightsOperation.IDLE);
			super.openDefaultSession();
		}
		// Reports false instead of throwing when no session could be obtained.
		if (currentSession != null) {
			return ((VOMediaDrmSession) currentSession).isPersonalized();
		}
		return false;
	}

	@Override
	public void setMaturityRatingThreshold(int maturity) throws VOException {
		// Only stored; the MediaDrm is not touched until a later session opens and
		// VodrmMediaDrmSession.setMaturity writes it.
		this.maturityThreshold = maturity;
	}

	@Override
	public int getContentMaturityRatingThreshold() throws VOException {
		// Returns 0 when there is no session; otherwise the session's "maturityLevel" key status,
		// or -1 if that key is absent. The cast requires currentSession to come from this class's
		// newSession.
		return (currentSession != null) ? ((VodrmMediaDrmSession) currentSession).getMaturityLevel() : 0;
	}

	@Override
	public int getMaturityRatingThreshold() throws VOException {
		return maturityThreshold;
	}

	@Override
	public int getMaturityRatingMaxAuthorizedThreshold() throws VOException {
		return 0;
	}

	@Override
	public void acquireRights() throws VOException  {
		super.acquireRights();
	}

	@Override
	public boolean verifyRights() throws VOException {
		return super.verifyRights();
	}

	@Override
	public VOCommonDrmAgent.VODrmRightsInfo[] getRightsInfo(
			String contentId) throws VOException {
		return super.getRightsInfo();
	}

	@Override
	public boolean verifyRights(String contentId)
			throws VOException {
		return super.verifyRights();
	}

	@Override
	public void unlockSession() {
		if (currentSession != null) {
			// -1 means "no reading", so a failed query keeps the stored threshold.
			int maturity = -1;
			try {
				maturity = getContentMaturityRatingThreshold();
			} catch (VOException e) {
			}

			// The level is read before the unlock event; onSessionEvent then writes the unlock
			// property for the session.
			currentSession.onSessionEvent();
			// Adopts the content's level, e.g. a "maturityLevel" of 12 replaces the threshold with
			// 12; both the catch and an absent key leave -1 and the old value.
			if (-1 != maturity) {
				this.maturityThreshold = maturity;
			}
		}
	}

	@Override
	public VOMediaDrmSession newSession(Context context, StreamKeyInfo keyInfo,
										VOMediaDrmSession.OnMediaDrmSessionListener appListener) {
		// Passes the agent's shared MediaDrm, key store and thresholds plus the current maturity
		// threshold. The session ignores licenseAcquisitionType, always uses TEMPORARY, and gets
		// no renew-key policy.
		return new VodrmMediaDrmSession(this,
				keyStore,
				cryptoSchemeUuid,
				mediaDrm,
				licenseAcquisitionType,
				securityLevel,
				keyInfo,
				appListener,
				licenseValidityThreshold,
				licenseDurationThreshold,
				this.maturityThreshold);
	}
}
