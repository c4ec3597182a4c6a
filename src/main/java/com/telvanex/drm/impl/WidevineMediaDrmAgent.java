/*
 * Specializes the shared MediaDrm agent for another crypto scheme. A static probe runs once at
 * class load: it reads the security level string, vendor, version and a device unique id from a
 * temporary MediaDrm, and derives the maximum security level that the getters then return.
 * Sessions from newSession receive the agent's acquisition type and renew-key policy.
 * setLicenseAcquisitionType maps this interface's enum onto the common one before passing it to
 * the base class.
 */
package com.telvanex.drm.impl;

import android.content.Context;
import android.media.MediaDrm;

import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.drm.VOWidevineAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.voplayer.StreamKeyInfo;
import com.telvanex.voplayer.VOPlayer;

import java.util.UUID;

public final class WidevineMediaDrmAgent extends VOBaseMediaDrmAgent implements VOWidevineAgent {

	// Security
	public static final UUID WIDEVINE_UUID = new UUID(-1301668207276963122L,
			-6645017420763422227L);
	/**
	 * Stays 0 if the scheme is unsupported or the probe throws before this is set.
	 */
	private static int maxSecurityLevel = 0;

	private static String version = "Version: N/A";
	private static String vendor = "Vendor: N/A";
	/**
	 * Raw "securityLevel" property string, returned by getSecurityLevel2 and also converted into
	 * maxSecurityLevel.
	 */
	private static String securityLevel2 = "N/A";
	/**
	 * Stays null when the probe does not reach the "deviceUniqueId" read.
	 */
	private static byte[] deviceUniqueId = null;

	static {		
		// The temporary MediaDrm is released in finally whether or not the reads succeed.
		if (MediaDrm.isCryptoSchemeSupported(WIDEVINE_UUID)) {
			MediaDrm mediaDrm = null;
			try {
				mediaDrm = new MediaDrm(WIDEVINE_UUID);

				securityLevel2 = mediaDrm
						.getPropertyString("securityLevel"); 

				vendor = mediaDrm.getPropertyString(MediaDrm.PROPERTY_VENDOR);
				version = mediaDrm.getPropertyString(MediaDrm.PROPERTY_VERSION);

				// Device unique id
				deviceUniqueId = mediaDrm
						.getPropertyByteArray("deviceUniqueId");

				String model = android.os.Build.MODEL;
				// Operator precedence groups this as (first name present and excluded name absent)
				// or either of the other two names; any match pins the level to 1 regardless of
				// the property.
				if (model.contains("Nexus 5") && !model.contains("Nexus 5X")
						|| model.contains("Nexus 7")
						|| model.contains("Nexus 9")) {
					// Fixed security level for these device models
					maxSecurityLevel = 1;
				} else {
					maxSecurityLevel = DrmAgent
							.convertSecurityLevelProperty(securityLevel2);
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (mediaDrm != null) {
					mediaDrm.release();
				}
			}
		}
	}

	public static UUID getDeviceUniqueId() {
		// Converts the probed byte array through VOUtils.bytesToUUID on every call.
		return VOUtils.bytesToUUID(deviceUniqueId);
	}

	public static String getSecurityLevel2() {
		return securityLevel2;
	}

	private static final String WIDEVINE_OFFLINE_LICENSE_FILE = "wvOffline.json";

	public WidevineMediaDrmAgent(Context context, VOPlayer player) {
		// Offline licenses go to wvOffline.json; the tag takes the current retryCount and
		// increments it for the next instance.
		super(context, EDrmType.DRM_TYPE_WIDEVINE, WIDEVINE_UUID, WIDEVINE_OFFLINE_LICENSE_FILE, player, "WidevineMediaDrmAgent#" + retryCount++);
	}

	@Override
	public VOBaseMediaDrmAgent createPlayerAgent(VOPlayer voPlayer) {
		return (VOBaseMediaDrmAgent) voPlayer.getAgentWidevine();
	}

	@Override
	public int getMaxSecurityLevel() {
		return maxSecurityLevel;
	}

	@Override
	public String getVersion() throws VOException {
		return version + " " + vendor;
	}

	@Override
	public VOMediaDrmSession newSession(Context context, StreamKeyInfo keyInfo,
	                                    VOMediaDrmSession.OnMediaDrmSessionListener appListener) {
		// Unlike VodrmMediaDrmAgent, this agent passes its configured acquisition type and its
		// renew-key policy to the session.
		return new WidevineMediaDrmSession(this,
				keyStore,
				cryptoSchemeUuid,
				mediaDrm,
				licenseAcquisitionType,
				securityLevel,
				keyInfo,
				appListener,
				licenseValidityThreshold,
				licenseDurationThreshold,
				licenseRenewKeyPolicy);
	}

	@Override
	public void setLicenseAcquisitionType(VOWidevineAgent.EDrmLicenseAcquisitionType type) {
		// The PERSISTENT default is overwritten in every branch. Any constant other than
		// PERSISTENT or TEMPORARY maps to UNKNOWN, and a null type throws NullPointerException at
		// the switch.
		VOMediaDrmAgent.EDrmLicenseAcquisitionType drmLicenseAcquisitionType = VOMediaDrmAgent.EDrmLicenseAcquisitionType.PERSISTENT;
		switch (type) {
			case PERSISTENT: {
				drmLicenseAcquisitionType = VOMediaDrmAgent.EDrmLicenseAcquisitionType.PERSISTENT;
				break;
			}
			case TEMPORARY: {
				drmLicenseAcquisitionType = VOMediaDrmAgent.EDrmLicenseAcquisitionType.TEMPORARY;
				break;
			}
			default: {
				drmLicenseAcquisitionType = VOMediaDrmAgent.EDrmLicenseAcquisitionType.UNKNOWN;
				break;
			}
		}

		super.setLicenseAcquisitionType(drmLicenseAcquisitionType);
	}
}
