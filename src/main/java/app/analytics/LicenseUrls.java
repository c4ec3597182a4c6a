/*
 * Returns the live or on-demand Widevine license URL from the config, chosen by the isLive flag.
 */
package app.analytics;

import ai.ixvozo.videores.api.response.ConfigResponse;

public class LicenseUrls {
    public static String getWidevineLicense(ConfigResponse configResponse, boolean isLive) {
        String licenseUrl = isLive ? configResponse.getWidevineLicenserLive() : configResponse .getWidevineLicenserVod();
        return licenseUrl;
    }
}
