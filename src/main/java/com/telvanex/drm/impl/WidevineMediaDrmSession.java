/*
 * Decides key validity for this scheme's sessions and leaves everything else to VOMediaDrmSession,
 * which receives the agent's acquisition type and renew-key policy unchanged. hasValidKeys reads
 * the MediaDrm key-status map, waits a bounded time for a pending key load and for the remaining
 * license time to become known, and rejects a license whose remaining time has fallen below the
 * recorded duration. It then checks status entries chosen by platform version. In the worst case
 * it blocks the calling thread for about four seconds.
 */
package com.telvanex.drm.impl;

import android.media.MediaDrm;

import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.voplayer.StreamKeyInfo;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public final class WidevineMediaDrmSession extends VOMediaDrmSession {

    public WidevineMediaDrmSession(VOBaseMediaDrmAgent agent,
                                   JSONObject keyStore,
                                   UUID cryptoSchemeUuid,
                                   MediaDrm mediaDrm,
                                   VOMediaDrmAgent.EDrmLicenseAcquisitionType licenseAcquisitionType,
                                   int securityLevel,
                                   StreamKeyInfo keyInfo,
                                   OnMediaDrmSessionListener listener,
                                   long rightsValidityThreshold,
                                   long rightsPlaybackDurationThreshold,
                                   VOMediaDrmAgent.EDrmLicenseRenewKeyPolicy licenseRenewKeyPolicy) {
        super(agent,
                keyStore,
                cryptoSchemeUuid,
                mediaDrm,
                licenseAcquisitionType,
                securityLevel,
                keyInfo,
                listener,
                rightsValidityThreshold,
                rightsPlaybackDurationThreshold,
                licenseRenewKeyPolicy,
                "WidevineMediaDrmSession#" + VOMediaDrmSession.instanceCount++);
    }

    @Override
    public boolean hasValidKeys() {
        if (released) {
            return false;
        }

        boolean valid = true;
        // Queried directly rather than through a null-safe helper, so mediaDrm and sessionId must
        // already be set.
        HashMap<String, String> keyStatus = mediaDrm.queryKeyStatus(sessionId);

        if (keyStatus.isEmpty()) {
            return false;
        }

        // Wait for a pending key load, up to a bounded number of retries
        int retries = 0;
        // The first pass re-checks at once without sleeping; later passes sleep 100 ms each, and
        // the break after the 21st pass caps the wait at 20 sleeps, about 2 s. Interrupts are
        // swallowed and the loop carries on.
        while (keyLoadPending && !released) {
            if (++retries <= 1) {
                continue;
            }

            try {
                Thread.sleep(100L);
            } catch (InterruptedException ex) {
            }
            if (retries > 20) {
                break;
            }
        }

        // keyState 1 marks the keys as unusable, so nothing else is checked.
        if (keyState == 1) {
            return false;
        }

        // Applies only when a positive licenseDuration is recorded. A remainingLicenseTime of -1
        // means the value is not known yet, and the same bounded wait is used.
        if (licenseDuration > 0) {
            // Wait until the remaining license time is known, up to a bounded number of retries
            retries = 0;
            while (-1 == remainingLicenseTime && !released) {
                if (++retries <= 1) {
                    continue;
                }

                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                }
                if (retries > 20) {
                    break;
                }
            }

            // For example, licenseDuration 3600 with remainingLicenseTime 1200 sets keyState 1,
            // resets licenseDuration to 0 and returns false. A remaining time that is still -1, or
            // is 0, skips this check.
            if (remainingLicenseTime > 0 &&
                    licenseDuration > remainingLicenseTime) {
                keyState = 1;
                licenseDuration = 0;

                return false;
            }
        }

        // The key status properties checked depend on the platform version

        if (VOUtils.SDK_INT < 20) {
            // Below API 20 only PlayAllowed is consulted.
            if (keyStatus.get("PlayAllowed").equals("False"))
                valid = false;
        } else if (VOUtils.SDK_INT >= 26) {
            // From API 26, PlayAllowed is checked first, then PlaybackDurationRemaining equal to
            // "0".
            if (keyStatus.get("PlayAllowed").equals("False"))
                valid = false;
            else if (keyStatus.get("PlaybackDurationRemaining").equals("0"))
                valid = false;
        } else {
            // APIs 20 to 25 check LicenseDurationRemaining, then PlaybackDurationRemaining, then
            // PlayAllowed; the first exact match of "0" or "False" rejects the keys.
            if (keyStatus.get("LicenseDurationRemaining").equals("0"))
                valid = false;

            else if (keyStatus.get("PlaybackDurationRemaining").equals("0"))
                valid = false;

            else if (keyStatus.get("PlayAllowed").equals("False"))
                valid = false;
        }

        return valid;
    }
}
