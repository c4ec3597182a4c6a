/*
 * Builds ad request data for the player. buildAdUrl fills placeholders in an ad tag template from
 * two caller values and the static advertising-id state. buildAdRequest wraps a URL and a VAST or
 * VMAP request type into an AdConfig. loadAdvertisingId fills that static state, so it should run
 * before buildAdUrl; until then the id is null and limit tracking is false.
 */
package app.analytics;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.telvanex.voplayer.VOPlayer;

import app.player.config.AdConfig;

public class AdRequests {

    /**
     * Null until loadAdvertisingId succeeds; static, so every caller shares it.
     */
    public static String advertisingId;
    public static boolean limitAdTracking;

    // Fills the ad tag placeholders; the device id is used when no advertising id is known.
    public static String buildAdUrl(String uri, String vid, String vidd) {
        // Null or empty templates give an empty string. vid and vidd must be non-null, since
        // String.replace throws on a null replacement. For example, "lat=[is_lat]" becomes "lat=1"
        // when tracking is limited.
        if (TextUtils.isEmpty(uri)) {
            return "";
        }
        String limitAdTrackingVal = limitAdTracking ? "1" : "0";
        String uniqueId = DeviceUtils.getUniqueDeviceId();
        String adUrl = uri
                .replace("[vid]", vid)
                .replace("[vid_d]", vidd)
                .replace("[idtype]", "adid")
                .replace("[is_lat]", limitAdTrackingVal)
                .replace("[rdid]", advertisingId != null ? advertisingId : uniqueId);
        return adUrl;
    }

    public static AdConfig buildAdRequest(String uri, String type) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        return AdConfig.builder()
                .adUrl(uri)
                .adRequestType(toAdRequestType(type))
                .build();
    }

    public static VOPlayer.AdRequestType toAdRequestType(String adType) {
        VOPlayer.AdRequestType adRequestType;

        // The match ignores case; any other value, including null, falls back to VAST.
        if ("VMAP".equalsIgnoreCase(adType)) {
            adRequestType = VOPlayer.AdRequestType.AD_REQUEST_VMAP_URI;
        } else {
            adRequestType = VOPlayer.AdRequestType.AD_REQUEST_VAST_URI;
        }
        return adRequestType;
    }

    // Returns whether limit ad tracking is enabled, or false when the id can't be read.
    public static boolean loadAdvertisingId() {
        AdvertisingIdClient.Info idInfo;
        try {
            // This is a blocking call; on any failure both static fields keep their previous
            // values.
            idInfo = AdvertisingIdClient.getAdvertisingIdInfo(Utils.getApp());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        limitAdTracking = idInfo.isLimitAdTrackingEnabled();
        advertisingId = idInfo.getId();

        return limitAdTracking;
    }
}
