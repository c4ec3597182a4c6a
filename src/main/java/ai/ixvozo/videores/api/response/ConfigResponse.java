/*
 * Holds the configuration returned by the Config endpoint as plain strings that Gson fills from
 * JSON keys. Callers read the values through getters, and the class does no parsing or validation
 * of its own.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Config接口返回信息
 */
public class ConfigResponse {

    /**
     * Each annotation maps a server key, written with hyphens or snake_case, onto a camelCase
     * field. Renaming a field is harmless, but changing an annotation string breaks the mapping. A
     * key missing from the JSON leaves its field null.
     */
    @SerializedName("host")
    private String host;

    /**
     * The key contains a hyphen, which a Java identifier cannot hold, so the annotation is what
     * lets Gson match it.
     */
    @SerializedName("resource-path")
    private String resourcepath;

    @SerializedName("personalization-path")
    private String personalizationpath;

    /**
     * The DRM entries come in three families: Widevine, FairPlay and PlayReady. Each family has
     * separate vod and live licenser strings. Widevine and FairPlay also carry a certificate
     * string, and PlayReady has none here.
     */
    @SerializedName("widevine_licenser_vod")
    private String widevineLicenserVod;

    @SerializedName("widevine_certificate")
    private String widevineCertificate;

    @SerializedName("widevine_licenser_live")
    private String widevineLicenserLive;

    @SerializedName("fairplay_licenser_vod")
    private String fairplayLicenserVod;

    @SerializedName("fairplay_licenser_live")
    private String fairplayLicenserLive;

    @SerializedName("fairplay_certificate")
    private String fairplayCertificate;

    @SerializedName("playready_licenser_vod")
    private String playreadyLicenserVod;

    @SerializedName("playready_licenser_live")
    private String playreadyLicenserLive;

    /**
     * fmaConfigUrl is stored as received; nothing in this class fetches or checks it.
     */
    @SerializedName("fma_config_url")
    private String fmaConfigUrl;

    /**
     * Getters and setters only read and write the fields. Gson assigns the fields directly by
     * reflection, so the setters are not called during deserialization.
     */
    public String getFairplayCertificate() {
        return fairplayCertificate;
    }

    public String getFairplayLicenserLive() {
        return fairplayLicenserLive;
    }

    public String getFairplayLicenserVod() {
        return fairplayLicenserVod;
    }

    public String getFmaConfigUrl() {
        return fmaConfigUrl;
    }

    public String getHost() {
        return host;
    }

    public String getPersonalizationpath() {
        return personalizationpath;
    }

    public String getPlayreadyLicenserLive() {
        return playreadyLicenserLive;
    }

    public String getPlayreadyLicenserVod() {
        return playreadyLicenserVod;
    }

    public String getResourcepath() {
        return resourcepath;
    }

    public String getWidevineCertificate() {
        return widevineCertificate;
    }

    public String getWidevineLicenserLive() {
        return widevineLicenserLive;
    }

    public String getWidevineLicenserVod() {
        return widevineLicenserVod;
    }

    public void setFairplayCertificate(String fairplayCertificate) {
        this.fairplayCertificate = fairplayCertificate;
    }

    public void setFairplayLicenserLive(String fairplayLicenserLive) {
        this.fairplayLicenserLive = fairplayLicenserLive;
    }

    public void setFairplayLicenserVod(String fairplayLicenserVod) {
        this.fairplayLicenserVod = fairplayLicenserVod;
    }

    public void setFmaConfigUrl(String fmaConfigUrl) {
        this.fmaConfigUrl = fmaConfigUrl;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPersonalizationpath(String personalizationpath) {
        this.personalizationpath = personalizationpath;
    }

    public void setPlayreadyLicenserLive(String playreadyLicenserLive) {
        this.playreadyLicenserLive = playreadyLicenserLive;
    }

    public void setPlayreadyLicenserVod(String playreadyLicenserVod) {
        this.playreadyLicenserVod = playreadyLicenserVod;
    }

    public void setResourcepath(String resourcepath) {
        this.resourcepath = resourcepath;
    }

    public void setWidevineCertificate(String widevineCertificate) {
        this.widevineCertificate = widevineCertificate;
    }

    public void setWidevineLicenserLive(String widevineLicenserLive) {
        this.widevineLicenserLive = widevineLicenserLive;
    }

    public void setWidevineLicenserVod(String widevineLicenserVod) {
        this.widevineLicenserVod = widevineLicenserVod;
    }
}
