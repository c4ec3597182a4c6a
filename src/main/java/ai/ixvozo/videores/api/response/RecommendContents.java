/*
 * Holds one recommended item parsed from JSON: ids for the item, its series, season and channel,
 * along with names, images, contributors, genres, extra fields, security groups and timing. Every
 * field is public and is filled directly by Gson, and the class has no logic.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class RecommendContents {

    @SerializedName("api")
    public ApiBean api;
    @SerializedName("assetExternalId")
    public String assetExternalId;
    @SerializedName("attachments")
    public List<AssetAttachment> attachments;
    @SerializedName("channelName")
    public String channelName;
    @SerializedName("contentType")
    public String contentType;
    @SerializedName("contributors")
    public List<UnifyContributor> contributors;
    @SerializedName("description")
    public String description;
    /**
     * duration, episodeNumber, seasonNumber and status are primitive ints, so an absent key reads
     * as 0, whereas numberOfEpisodes, numberOfSeasons and trailerDuration are Integer and stay
     * null.
     */
    @SerializedName("duration")
    public int duration;
    /**
     * startDate, endDate and year are kept as strings, so the text is stored as sent and callers
     * must parse it themselves.
     */
    @SerializedName("endDate")
    public String endDate;
    @SerializedName("episodeId")
    public String episodeId;
    @SerializedName("episodeNumber")
    public int episodeNumber;
    @SerializedName("externalChannelId")
    public String externalChannelId;
    @SerializedName("externalId")
    public String externalId;
    @SerializedName("extrafields")
    public List<ExtrafieldsBean> extrafields;
    @SerializedName("genreEntityList")
    public List<GenreEntityListBean> genreEntityList;
    @SerializedName("id")
    public String id;
    /**
     * Images come as two lists with different element types, images and attachments, and either
     * one may be null when its key is absent.
     */
    @SerializedName("images")
    public List<ImagesBean> images;
    @SerializedName("isPlus")
    public boolean isPlus;
    @SerializedName("name")
    public String name;
    @SerializedName("numberOfEpisodes")
    public Integer numberOfEpisodes;
    @SerializedName("numberOfSeasons")
    public Integer numberOfSeasons;
    @SerializedName("responseElementType")
    public String responseElementType;
    /**
     * shareLink is a Boolean, so a missing key leaves null rather than false.
     */
    @SerializedName("shareLink")
    public Boolean shareLink;
    @SerializedName("seasonExternalId")
    public String seasonExternalId;
    @SerializedName("seasonName")
    public String seasonName;
    @SerializedName("seasonNumber")
    public int seasonNumber;
    @SerializedName("securityGroups")
    public List<SecurityGroupsBean> securityGroups;
    @SerializedName("seriesExternalId")
    public String seriesExternalId;
    @SerializedName("seriesId")
    public String seriesId;
    @SerializedName("seriesImages")
    public List<ImagesBean> seriesImages;
    @SerializedName("seriesName")
    public String seriesName;
    /**
     * seriesNumberOfEpisodes is a string, unlike the Integer numberOfEpisodes above.
     */
    @SerializedName("seriesNumberOfEpisodes")
    public String seriesNumberOfEpisodes;
    @SerializedName("seriesSeason")
    public String seriesSeason;
    @SerializedName("shortName")
    public String shortName;
    @SerializedName("startDate")
    public String startDate;
    @SerializedName("status")
    public int status;
    @SerializedName("template")
    public String template;
    @SerializedName("trailerDuration")
    public Integer trailerDuration;
    @SerializedName("tvShowReference")
    public TvShowReference tvShowReference;
    @SerializedName("type")
    public String type;
    @SerializedName("year")
    public String year;
}
