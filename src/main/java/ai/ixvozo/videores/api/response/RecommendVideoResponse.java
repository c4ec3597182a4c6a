package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class RecommendVideoResponse {

    /**
     * Declared as List<?>, so Gson builds each element as a generic JSON value such as a map,
     * list, string, number or boolean.
     */
    @SerializedName("ContentProperties")
    public List<?> contentProperties;

    @SerializedName("availabilities")
    public List<AvailabilitiesBean> availabilities;

    @SerializedName("contentSeq")
    public int contentSeq;

    @SerializedName("contentType")
    public String contentType;

    @SerializedName("externalContentId")
    public String externalContentId;

    @SerializedName("externalSeriesId")
    public String externalSeriesId;

    @SerializedName("genreEntityList")
    public List<GenresBean> genres;

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("prLevel")
    public int prLevel;

    @SerializedName("prName")
    public String prName;

    @SerializedName("recommendationReasons")
    public List<RecommendationReasonsBean> recommendationReasons;

    @SerializedName("type")
    public String type;


    public List<VideoLabel> labels;

    public String description;
    public String shareLink;
    public String seriesName;
    public String seasonName;

    public List<AssetAttachment> images;

    /**
     * Primitive int, so a missing key leaves it 0 rather than null, as with contentSeq, id and
     * prLevel.
     */
    @SerializedName("seriesRating")
    public int seriesRating;

    @SerializedName("seriesRatersCount")
    public int seriesRatersCount;

    @SerializedName("tvShowReference")
    public TvShowReference tvShowReference;


    public boolean isPlus;
}
