/*
 * Holds the play information for a live channel: the playing URL and its expiration, the casToken
 * and its expiration, ad settings, duration, resume position and parental ratings. Gson fills the
 * private fields from the annotated keys, and callers read them through getters. The class
 * performs no conversion, so every value is handed on exactly as received.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LivePlayInfoResp {

    @SerializedName("adProtocol")
    private String adProtocol;
    @SerializedName("adTraceUrl")
    private String adTraceUrl;
    @SerializedName("casToken")
    private String casToken;
    /**
     * casTokenExpiration and channelId are primitive ints, so an absent key leaves them at 0, the
     * same as a real 0. A value with a fraction or outside int range makes Gson fail the parse.
     */
    @SerializedName("casTokenExpiration")
    private int casTokenExpiration;
    @SerializedName("channelId")
    private int channelId;
    /**
     * duration, resumePosition and urlExpiration are strings, so callers must parse them before
     * doing arithmetic.
     */
    @SerializedName("duration")
    private String duration;
    @SerializedName("responseElementType")
    private String responseElementType;
    @SerializedName("playingUrl")
    private String playingUrl;
    @SerializedName("resumePosition")
    private String resumePosition;
    /**
     * An untyped list, so Gson fills it with generic maps, strings or Doubles.
     */
    @SerializedName("parentalRatings")
    private List<?> parentalRatings;

    @SerializedName("urlExpiration")
    private String urlExpiration;

    public String getAdProtocol() {
        return adProtocol;
    }

    public String getAdTraceUrl() {
        return adTraceUrl;
    }

    public String getCasToken() {
        return casToken;
    }

    public int getCasTokenExpiration() {
        return casTokenExpiration;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getDuration() {
        return duration;
    }

    public List<?> getParentalRatings() {
        return parentalRatings;
    }

    public String getPlayingUrl() {
        return playingUrl;
    }

    public String getResponseElementType() {
        return responseElementType;
    }

    public String getResumePosition() {
        return resumePosition;
    }

    public String getUrlExpiration() {
        return urlExpiration;
    }

    public void setAdProtocol(String adProtocol) {
        this.adProtocol = adProtocol;
    }

    public void setAdTraceUrl(String adTraceUrl) {
        this.adTraceUrl = adTraceUrl;
    }

    public void setCasToken(String casToken) {
        this.casToken = casToken;
    }

    public void setCasTokenExpiration(int casTokenExpiration) {
        this.casTokenExpiration = casTokenExpiration;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setParentalRatings(List<?> parentalRatings) {
        this.parentalRatings = parentalRatings;
    }

    public void setPlayingUrl(String playingUrl) {
        this.playingUrl = playingUrl;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    public void setResumePosition(String resumePosition) {
        this.resumePosition = resumePosition;
    }

    public void setUrlExpiration(String urlExpiration) {
        this.urlExpiration = urlExpiration;
    }
}
