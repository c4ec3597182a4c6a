/*
 * Gson model for the aggregated video record: descriptive text, provider and category ids, an
 * availability window, genres, awards, reviews, chapters, a series reference and a list of unique
 * videos. Fields are public and filled straight from the key in each SerializedName; missing keys
 * leave them null.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class AggregatedVideo {

    @SerializedName("description")
    public String description;

    @SerializedName("assetExternalId")
    public String assetExternalId;
    @SerializedName("contentProvider")
    public String contentProvider;
    @SerializedName("responseElementType")
    public String responseElementType;
    @SerializedName("duration")
    public Integer duration;
    @SerializedName("categoryExternalId")
    public String categoryExternalId;
    @SerializedName("name")
    public String name;
    @SerializedName("shortName")
    public String shortName;
    @SerializedName("extrafields")
    public List<UnifyLabel> extrafields;
    @SerializedName("contentProviderExternalId")
    public String contentProviderExternalId;

    /**
     * The element type AssetAttachment comes from the app.model.catalog package, not from this
     * response package.
     */
    @SerializedName("attachments")
    public List<AssetAttachment> attachments;

    @SerializedName("allowedTerminalCategories")
    public List<AllowedTerminalCategoriesBean> allowedTerminalCategories;
    @SerializedName("tvShowReference")
    public TvShowReference tvShowReference;
    @SerializedName("externalChannelId")
    public String externalChannelId;
    @SerializedName("genreEntityList")
    public List<GenreEntityListBean> genreEntityList;
    @SerializedName("prName")
    public String prName;
    @SerializedName("awards")
    public List<AwardsBean> awards;
    /**
     * The window bounds and year are kept as raw strings, so any date or number use needs parsing
     * by the caller.
     */
    @SerializedName("windowEnd")
    public String windowEnd;
    /**
     * Plain genre strings here, while genreEntityList carries the structured GenreEntityListBean
     * form.
     */
    @SerializedName("genres")
    public List<String> genres;
    @SerializedName("windowStart")
    public String windowStart;
    @SerializedName("year")
    public String year;
    @SerializedName("uniqueVideos")
    public List<UniqueVideos> uniqueVideos;
    @SerializedName("series")
    public SeriesBean series;
    @SerializedName("chapters")
    public List<ChaptersBean> chapters;
    @SerializedName("reviews")
    public List<ReviewsBean> reviews;
    @SerializedName("prLevel")
    public Integer prLevel;

}
