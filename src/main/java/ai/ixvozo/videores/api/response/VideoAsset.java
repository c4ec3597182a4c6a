package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

/**
 * Full video asset record as read by Gson: ratings, provider, cast, genres, media files, chapters,
 * reviews, series, show reference and availability window. Unlike the unified types, its id is an
 * Integer. windowStart, windowEnd and broadcastTime arrive as text, so any date logic must parse
 * them first.
 */
public class VideoAsset {

    @SerializedName("advisories")
    public String advisories;
    @SerializedName("allowedTerminalCategories")
    public List<AllowedTerminalCategoriesBean> allowedTerminalCategories;
    @SerializedName("attachments")
    public List<AssetAttachment> attachments;
    @SerializedName("awards")
    public List<?> awards;
    @SerializedName("broadcastTime")
    public String broadcastTime;
    @SerializedName("chapters")
    public List<ChaptersBean> chapters;
    @SerializedName("contentProvider")
    public String contentProvider;
    @SerializedName("contentProviderExternalId")
    public String contentProviderExternalId;
    /**
     * Reuses UnifyContributor, so contributor keys other than role and the two names are dropped.
     */
    @SerializedName("contributors")
    public List<UnifyContributor> contributors;
    @SerializedName("countries")
    public List<?> countries;
    @SerializedName("description")
    public String description;
    /**
     * Boxed, so a missing duration stays null.
     */
    @SerializedName("duration")
    public Integer duration;
    @SerializedName("episodeId")
    public String episodeId;
    @SerializedName("externalChannelId")
    public String externalChannelId;
    @SerializedName("externalId")
    public String externalId;
    /**
     * Uses ExtrafieldsBean, not the UnifyLabel type that the unified classes use for the same key.
     */
    @SerializedName("extrafields")
    public List<ExtrafieldsBean> extrafields;
    @SerializedName("genreEntityList")
    public List<GenreEntityListBean> genreEntityList;
    /**
     * Genre ids as plain numbers, kept beside the richer genreEntityList objects.
     */
    @SerializedName("genres")
    public List<Integer> genres;
    @SerializedName("id")
    public Integer id;
    @SerializedName("keywords")
    public String keywords;
    @SerializedName("mediaFiles")
    public List<MediaFilesBean> mediaFiles;
    @SerializedName("name")
    public String name;
    @SerializedName("prLevel")
    public Integer prLevel;
    @SerializedName("prName")
    public String prName;
    @SerializedName("responseElementType")
    public String responseElementType;
    @SerializedName("reviewerRating")
    public String reviewerRating;
    @SerializedName("reviews")
    public List<ReviewsBean> reviews;
    @SerializedName("series")
    public SeriesBean series;
    @SerializedName("shortDescription")
    public String shortDescription;
    @SerializedName("shortName")
    public String shortName;
    @SerializedName("studio")
    public String studio;
    @SerializedName("tvShowReference")
    public TvShowReference tvShowReference;
    @SerializedName("windowEnd")
    public String windowEnd;
    @SerializedName("windowStart")
    public String windowStart;
    @SerializedName("year")
    public String year;
}
