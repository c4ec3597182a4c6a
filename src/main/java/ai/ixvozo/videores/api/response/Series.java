package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class Series {

    @SerializedName("attachments")
    public List<AssetAttachment> attachments;

    @SerializedName("contentProviderExternalId")
    public String contentProviderExternalId;

    @SerializedName("contentProviderName")
    public String contentProviderName;

    @SerializedName("contributors")
    public List<UnifyContributor> contributors;

    @SerializedName("countries")
    public List<CountriesBean> countries;

    @SerializedName("description")
    public String description;

    @SerializedName("externalId")
    public String externalId;

    /**
     * Filled from "extrafields" as UnifyLabel entries, the same element type Seasons uses.
     */
    @SerializedName("extrafields")
    public List<UnifyLabel> extrafields;

    @SerializedName("genres")
    public List<Genres> genres;

    /**
     * Boxed, as are numberOfEpisodes, numberOfSeasons, prLevel and seasonNumber, so each is null
     * when the JSON omits it instead of falling back to false or 0.
     */
    @SerializedName("isMiniSeries")
    public Boolean isMiniSeries;

    @SerializedName("name")
    public String name;

    @SerializedName("numberOfEpisodes")
    public Integer numberOfEpisodes;

    @SerializedName("numberOfSeasons")
    public Integer numberOfSeasons;

    @SerializedName("parentalAdvisories")
    public String parentalAdvisories;

    @SerializedName("prLevel")
    public Integer prLevel;

    @SerializedName("prName")
    public String prName;

    @SerializedName("responseElementType")
    public String responseElementType;

    /**
     * Season-level categories use SeasonCategoryInfoListBean and the series-level ones below use
     * SeriesCategoryInfoListBean. The two element types bind attachments and extrafields to
     * different classes.
     */
    @SerializedName("seasonCategoryInfoList")
    public List<SeasonCategoryInfoListBean> seasonCategoryInfoList;

    @SerializedName("seasonNumber")
    public Integer seasonNumber;

    @SerializedName("seriesCategoryInfoList")
    public List<SeriesCategoryInfoListBean> seriesCategoryInfoList;



    @SerializedName("seriesExternalId")
    public String seriesExternalId;

    @SerializedName("seriesName")
    public String seriesName;

    @SerializedName("shortDescription")
    public String shortDescription;

    @SerializedName("shortName")
    public String shortName;

    @SerializedName("studio")
    public String studio;

    @SerializedName("year")
    public String year;

}
