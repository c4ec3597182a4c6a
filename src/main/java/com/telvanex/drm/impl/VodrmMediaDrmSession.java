/*
 * Runs the per-session key flow for one scheme on top of VOMediaDrmSession, using the MediaDrm
 * key-status map as its source of truth. Opening a session also writes the clamped maturity value
 * as a MediaDrm property. A key request settles locally when the platform asks for nothing, or
 * goes through the license client and onKeyResponse. Validity, offline support and the content's
 * maturity level are read from queryKeyStatus, and unlocking writes the session id back as a
 * property.
 */
package com.telvanex.drm.impl;

import android.media.MediaDrm;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.voplayer.StreamKeyInfo;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public final class VodrmMediaDrmSession extends VOMediaDrmSession {

	/**
	 * Requested maturity; it is applied when openSession runs, not at construction.
	 */
	private int maturity = 0;

	public VodrmMediaDrmSession(VOBaseMediaDrmAgent agent,
			JSONObject keyStore,
			UUID cryptoSchemeUuid,
			MediaDrm mediaDrm,
			VOMediaDrmAgent.EDrmLicenseAcquisitionType licenseAcquisitionType,
			int securityLevel,
			StreamKeyInfo keyInfo,
			OnMediaDrmSessionListener listener,
			long rightsValidityThreshold,
			long rightsPlaybackDurationThreshold,
			int maturity) {
		super(agent,
				keyStore,
				cryptoSchemeUuid,
				mediaDrm,
				VOMediaDrmAgent.EDrmLicenseAcquisitionType.TEMPORARY,
				securityLevel,
				keyInfo,
				listener,
				rightsValidityThreshold,
				rightsPlaybackDurationThreshold,
				null,
				"VoDrmMediaDrmSession#" + VOMediaDrmSession.instanceCount++);
					
		this.maturity = maturity;
	}

	private void setMaturity(int maturity) {
		if (mediaDrm != null) {
			byte[] data = new byte[1];
			// Clamps into 0..15 before narrowing to a byte, e.g. 20 becomes 15 and -3 becomes 0,
			// so the cast never wraps.
			data[0] = (byte)Math.min(Math.max(maturity, 0), 15); // Should take necessary 4 bits
			mediaDrm.setPropertyByteArray("setMaturity", data);
		}
	}

	private HashMap<String, String> queryKeyStatus(byte[] sessionId) {
		HashMap<String,String> keyStatus = new HashMap<String, String>();
		// Falls back to an empty map when there is no MediaDrm or no open session, so callers can
		// test isEmpty() instead of null.
		if (mediaDrm != null && sessionId != null) {
			keyStatus = mediaDrm.queryKeyStatus(sessionId);
		}

		return keyStatus;
	}

	private void setUnlockProperty(byte[] sessionId) {
		try {
			if (mediaDrm != null) {
				// Event 7 is dispatched only after the property write succeeds; any exception
				// skips it silently.
				mediaDrm.setPropertyByteArray("unlockSession", sessionId);
				dispatchEvent(7);
			}
		}catch(Exception e) {
		}
	}

	@Override
	public void generateKeyRequest(byte[] contentHeader, int mimeType) {
		// A released session sends no request and dispatches no event.
		if (released) {
			return ;
		}
		// The int argument becomes keyType and the header becomes initData; getKeyRequest then
		// takes the session's own contentHeader and mimeType fields together with that keyType.
		this.keyType = mimeType;
		this.initData = contentHeader;
		try {
			HashMap<String, String> optionalParameters = null;
			// customData is sent as an optional parameter only when the agent has some; otherwise
			// null is passed.
			if (agent != null && agent.getLicenseAcquisitionCustomData() != null) {
				optionalParameters = new HashMap<>();
				optionalParameters.put("customData", agent.getLicenseAcquisitionCustomData());
			}
				
			MediaDrm.KeyRequest keyRequest = mediaDrm.getKeyRequest(sessionId,
															this.contentHeader,
															this.mimeType,
															this.keyType,
															optionalParameters);
			// No request, empty data or REQUEST_TYPE_NONE means no server round trip is needed, so
			// the session settles locally.
			if (keyRequest == null ||
					keyRequest.getData() == null ||
					keyRequest.getData().length <= 0 ||
					MediaDrm.KeyRequest.REQUEST_TYPE_NONE == keyRequest.getRequestType()) {
				// State 4 marks the request as finished; keyState becomes 2 or 1 depending on
				// hasValidKeys, and event 0 reports the result.
				state = 4;
				if (hasValidKeys()) {
					keyState = 2;
				} else {
					keyState = 1;
				}
				dispatchEvent(0);
			} else {
				// Event 2 is dispatched before the blocking fetch; a missing response reaches
				// onKeyResponse as null.
				dispatchEvent(2);
				VOUtils.RequestResponse request = licenseClient.fetchLicense(VodrmMediaDrmAgent.VODRM_UUID, keyRequest);
				byte[] response = request != null ? request.data : null;
				onKeyResponse(response, keyRequest);
			}

			if (optionalParameters != null) {
				optionalParameters.clear();
			}
		} catch (Exception e) {
			// Failures from the request, the fetch or the response handling all end up in
			// handleException.
			handleException(e);
		}
	}

	@Override
	public boolean hasValidKeys() {
		HashMap<String, String> keyStatus = queryKeyStatus(sessionId);
		boolean valid = true;

		if (keyStatus.isEmpty()) {
			return false;
		}

		// Only an exact "False" for PlayAllowed rejects the keys; any other value counts as valid.
		if (keyStatus.get("PlayAllowed").equals("False")) {
			valid = false;
		}

		return valid;
	}

	@Override
	public boolean supportsOffline() {
		HashMap<String, String> keyStatus = queryKeyStatus(sessionId);

		// Putting the literal first makes a missing "sessionLocked" entry read as false; only the
		// exact string "True" enables offline.
		boolean supportsOffline = "True".equals(keyStatus.get("sessionLocked"))? true : false;

		return supportsOffline;
	}

	@Override
	public void openSession() throws Exception {
		// Opens at most once; an existing session id is reused.
		if (sessionId == null) {
			try {
				lock.lock();
				sessionId = mediaDrm.openSession();
				// The maturity property is written right after opening, while the lock is still
				// held.
				setMaturity(this.maturity);
			} finally {
				lock.unlock();
			}
		}
	}

	@Override
	public boolean restoreKeys() {
		// Cleared first, so a wait on a pending key load ends whether or not the restore succeeds.
		keyLoadPending = false;
		try {
			// The content header is used as the key set id to restore.
			mediaDrm.restoreKeys(sessionId, this.contentHeader);

			if (!hasValidKeys()){
				// Invalid restored keys are discarded only in playback and query modes: the stored
				// entry is cleared, keySetId is dropped and keyState is set to 1. Other modes
				// still return true.
				if (mode == SessionMode.MODE_PLAYBACK ||
						mode == SessionMode.MODE_QUERY) {
					keyState = 1;
					agent.storeKeyEntry(this.contentHeader, null);
					keySetId = null;
					return false;
				}

			}
			return true;
		} catch (Exception e) {
			// A failed restore discards the stored entry in every mode.
			agent.storeKeyEntry(this.contentHeader, null);
			keySetId = null;
			keyState = 1;
			return false;
		}
	}

	@Override
	public void onSessionEvent() {
		setUnlockProperty(sessionId);
	}

	public int getMaturityLevel() {
		HashMap<String, String> keyStatus = queryKeyStatus(sessionId);
		// Returns -1 when the key status has no "maturityLevel"; otherwise the value is parsed as
		// a decimal int.
		if (keyStatus.containsKey("maturityLevel")) {
			return Integer.parseInt(keyStatus.get("maturityLevel"));
		} else {
			return -1;
		}
	}

	@RequiresApi(api = 19)
	@Override
	public byte[] stripPsshHeader(byte[] data) {
		byte[] newData = data;
		// The bytes are read in the platform default charset; without either tag pair the input
		// comes back unchanged.
		String rights = new String(data);
		boolean hasRights = false;
		boolean isJson = false;
		int start = -1;
		int end = -1;

		// The prefixed tag pair takes precedence, and the last occurrence of each tag is used.
		if (-1 != rights.lastIndexOf("<vodrm:ro") && -1 != rights.lastIndexOf("</vodrm:ro>")) {
			hasRights = true;
			start = rights.lastIndexOf("<vodrm:ro");
			end = rights.lastIndexOf("</vodrm:ro>");
		} else if (-1 != rights.lastIndexOf("<ro") && -1 != rights.lastIndexOf("</ro>")) {
			hasRights = true;
			isJson = true;
			start = rights.lastIndexOf("<ro");
			end = rights.lastIndexOf("</ro>");
		}

		if (hasRights) {
			while(start < end && rights.charAt(start++)!= '>'); // Remove header
			String base64Data = rights.substring(start, end);
			byte[] data64 = Base64.decode(base64Data, Base64.DEFAULT);
			if (isJson) {
				String json = new String(data64);
				int beginningOfObject = json.indexOf("<VoDrm");
				json = json.substring(beginningOfObject);
				data64 = json.getBytes(StandardCharsets.UTF_8);
			}

			// The payload is wrapped as PSSH data for the scheme UUID, with null as the second
			// argument.
			newData = DrmHelperUtils.buildPssh(VodrmMediaDrmAgent.VODRM_UUID, null, data64);
		}

		return newData;
	}
}
