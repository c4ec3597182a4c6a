/*
 * Gson-mapped playback description for one item: stream URL, protocol, host and port, token, ad
 * endpoints, resume position, skip markers and subtitle paths in two languages. Fields are public
 * and also exposed through plain getters and setters, and both routes touch the same storage with
 * no validation or conversion. Gson reads and writes the fields directly, so the annotations, not
 * the accessor names, decide the JSON keys.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

public class VideoPlayInfoResp {
    @SerializedName("adProtocol")
    public String adProtocol;
    @SerializedName("adTraceUrl")
    public String adTraceUrl;
    @SerializedName("adsUrl")
    public String adsUrl;
    /**
     * duration, id and position are primitive ints, so an absent key deserializes as 0 and cannot
     * be told apart from a real zero.
     */
    @SerializedName("duration")
    public int duration;
    @SerializedName("filename")
    public String filename;
    @SerializedName("id")
    public int id;
    @SerializedName("identifier")
    public String identifier;
    @SerializedName("ip")
    public String ip;
    /**
     * port is kept as a String, so callers must parse it before using it as a number and must
     * handle a null or non-numeric value.
     */
    @SerializedName("port")
    public String port;
    /**
     * No relation between position and duration is checked here.
     */
    @SerializedName("position")
    public int position;
    @SerializedName("protocol")
    public String protocol;
    @SerializedName("responseElementType")
    public String responseElementType;
    /**
     * These four keys use different casing from their fields, for example Skip_Intro for skipIntro
     * and SubtitlesPathAr for subtitlesPathAr; the annotation is what binds them, and without it
     * those fields would stay unset.
     */
    @SerializedName("Skip_Intro")
    public String skipIntro;
    @SerializedName("Skip_Outro")
    public String skipOutro;
    @SerializedName("SubtitlesPathAr")
    public String subtitlesPathAr;
    @SerializedName("SubtitlesPathEn")
    public String subtitlesPathEn;
    /**
     * token and url are returned as received; nothing here combines them, or the ip and port, into
     * a playable address.
     */
    @SerializedName("token")
    public String token;
    @SerializedName("url")
    public String url;

    public String getAdProtocol() {
        return adProtocol;
    }

    public String getAdTraceUrl() {
        return adTraceUrl;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public int getDuration() {
        return duration;
    }

    public String getFilename() {
        return filename;
    }

    public int getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getIp() {
        return ip;
    }

    public String getPort() {
        return port;
    }

    public int getPosition() {
        return position;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getResponseElementType() {
        return responseElementType;
    }

    public String getSkipIntro() {
        return skipIntro;
    }

    public String getSkipOutro() {
        return skipOutro;
    }

    public String getSubtitlesPathAr() {
        return subtitlesPathAr;
    }

    public String getSubtitlesPathEn() {
        return subtitlesPathEn;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public void setAdProtocol(String adProtocol) {
        this.adProtocol = adProtocol;
    }

    public void setAdTraceUrl(String adTraceUrl) {
        this.adTraceUrl = adTraceUrl;
    }

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    public void setSkipIntro(String skipIntro) {
        this.skipIntro = skipIntro;
    }

    public void setSkipOutro(String skipOutro) {
        this.skipOutro = skipOutro;
    }

    public void setSubtitlesPathAr(String subtitlesPathAr) {
        this.subtitlesPathAr = subtitlesPathAr;
    }

    public void setSubtitlesPathEn(String subtitlesPathEn) {
        this.subtitlesPathEn = subtitlesPathEn;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
