/*
 * Gson model for one detailed content item that combines the aggregated video, its video asset,
 * the TV series and seasons, and display data such as images, labels, genres, ratings and parental
 * level. Every field is public and filled directly from the JSON key named in its SerializedName;
 * keys absent from the JSON leave object fields null, and toString joins the fields into one
 * string for logging.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AggregateDetailInfo {

    @SerializedName("aggregatedVideo")
    public AggregatedVideo aggregatedVideo;
    @SerializedName("videoAsset")
    public VideoAsset videoAsset;
    @SerializedName("tvShowSeries")
    public Series tvShowSeries;
    /**
     * Boxed numbers and Booleans in this class stay null when their key is missing, unlike the
     * primitive showPlusLabel.
     */
    @SerializedName("contentSeq")
    public Integer contentSeq;
    @SerializedName("isPlus")
    public Boolean isPlus;
    @SerializedName("description")
    public String description;
    @SerializedName("prLevel")
    public Integer prLevel;
    @SerializedName("seriesName")
    public String seriesName;
    @SerializedName("seasonName")
    public String seasonName;
    @SerializedName("prName")
    public String prName;
    @SerializedName("seriesRatersCount")
    public Integer seriesRatersCount;
    @SerializedName("type")
    public String type;
    @SerializedName("name")
    public String name;
    @SerializedName("externalContentId")
    public String externalContentId;
    @SerializedName("id")
    public Integer id;
    @SerializedName("externalSeriesId")
    public String externalSeriesId;
    @SerializedName("externalSeasonId")
    public String externalSeasonId;
    @SerializedName("contentType")
    public String contentType;
    @SerializedName("seriesRating")
    public Integer seriesRating;
    /**
     * Declared with a wildcard element type, so Gson fills it with generic maps, lists, strings
     * and numbers rather than a model class.
     */
    @SerializedName("availabilities")
    public List<?> availabilities;
    @SerializedName("tvShowSeasons")
    public List<Seasons> tvShowSeasons;
    @SerializedName("labels")
    public List<LabelBean> labels;
    @SerializedName("images")
    public List<ImagesBean> images;
    @SerializedName("recommendationReasons")
    public List<RecommendationReasonsBean> recommendationReasons;
    @SerializedName("genres")
    public List<Genres> genres;
    @SerializedName("seriesImages")
    public List<ImagesBean> seriesImages;
    /**
     * The JSON key starts with a capital C; Gson matches keys case-sensitively, so a lowercase
     * contentProperties key would not fill this list.
     */
    @SerializedName("ContentProperties")
    public List<ContentPropertiesBean> contentProperties;
    @SerializedName("shareLink")
    public String shareLink;
    /**
     * Has no SerializedName, so under Gson's default naming policy the field name itself is the
     * key.
     */
    public String externalId;
    /**
     * Primitive, so it reads false when the key is absent.
     */
    @SerializedName("showPlusLabel")
    public boolean showPlusLabel;
    @SerializedName("attachmentPlayingInfo")
    public AttachmentPlayingInfo attachmentPlayingInfo;

    @Override
    public String toString() {
        // The output is labelled BannerDetailInfo and leaves out shareLink, externalId,
        // showPlusLabel and attachmentPlayingInfo; lists print through their elements' own
        // toString.
        return "BannerDetailInfo{" +
                "aggregatedVideo=" + aggregatedVideo +
                ", videoAsset=" + videoAsset +
                ", series=" + tvShowSeries +
                ", seasons=" + tvShowSeasons +
                ", contentSeq=" + contentSeq +
                ", isPlus=" + isPlus +
                ", labels=" + labels +
                ", description='" + description + '\'' +
                ", images=" + images +
                ", prLevel=" + prLevel +
                ", seriesName='" + seriesName + '\'' +
                ", seasonName='" + seasonName + '\'' +
                ", availabilities=" + availabilities +
                ", prName='" + prName + '\'' +
                ", seriesRatersCount=" + seriesRatersCount +
                ", type='" + type + '\'' +
                ", recommendationReasons=" + recommendationReasons +
                ", genres=" + genres +
                ", name='" + name + '\'' +
                ", externalContentId='" + externalContentId + '\'' +
                ", id=" + id +
                ", externalSeriesId='" + externalSeriesId + '\'' +
                ", contentType='" + contentType + '\'' +
                ", seriesRating=" + seriesRating +
                ", seriesImages=" + seriesImages +
                ", contentProperties=" + contentProperties +
                '}';
    }

}
