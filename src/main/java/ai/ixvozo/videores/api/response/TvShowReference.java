/*
 * Places an episode within its show: series and season identifiers and names, plus season and
 * episode numbers. Gson fills the public fields directly. The getters and setters give other code
 * plain access to the same fields, with no checks or conversion. Nothing here checks that the
 * series, season and episode values agree with each other.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

public class TvShowReference {

    @SerializedName("id")
    public String id;

    @SerializedName("responseElementType")
    public String responseElementType;

    /**
     * Boxed, so a missing number stays null instead of reading as 0. Unboxing a null value into an
     * int throws.
     */
    @SerializedName("episodeNumber")
    public Integer episodeNumber;

    @SerializedName("seasonExternalId")
    public String seasonExternalId;

    @SerializedName("seasonName")
    public String seasonName;

    @SerializedName("seasonNumber")
    public Integer seasonNumber;

    @SerializedName("seriesExternalId")
    public String seriesExternalId;

    @SerializedName("seriesName")
    public String seriesName;

    /**
     * Returns the raw field, which may be null when the payload had no episode number.
     */
    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public String getId() {
        return id;
    }

    public String getResponseElementType() {
        return responseElementType;
    }

    public String getSeasonExternalId() {
        return seasonExternalId;
    }

    public String getSeasonName() { return seasonName; }

    /**
     * Null when absent, for the same reason as the episode number.
     */
    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public String getSeriesExternalId() {
        return seriesExternalId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setEpisodeNumber(Integer episodeNumber) { this.episodeNumber = episodeNumber; }

    public void setId(String id) {
        this.id = id;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    public void setSeasonExternalId(String seasonExternalId) {
        this.seasonExternalId = seasonExternalId;
    }

    public void setSeasonName(String seasonName) { this.seasonName = seasonName; }

    public void setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setSeriesExternalId(String seriesExternalId) {
        this.seriesExternalId = seriesExternalId;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }
}
