package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class Seasons {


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

    @SerializedName("extrafields")
    public List<UnifyLabel> extrafields;

    /**
     * Genre data comes in two shapes: this list from "genreEntityList" and the separate genres
     * list of Genres from "genres". The two are filled independently, and either may be null.
     */
    @SerializedName("genreEntityList")
    public List<GenreEntityListBean> genreEntityList;

    @SerializedName("genres")
    public List<Genres> genres;

    @SerializedName("isEnded")
    public boolean isEnded;

    /**
     * Primitive booleans, here and below, default to false when their keys are absent.
     */
    @SerializedName("isPlus")
    public boolean isPlus;

    @SerializedName("name")
    public String name;

    @SerializedName("parentalAdvisories")
    public String parentalAdvisories;

    @SerializedName("prLevel")
    public Integer prLevel;

    @SerializedName("prName")
    public String prName;

    @SerializedName("responseElementType")
    public String responseElementType;

    @SerializedName("seasonCategoryInfoList")
    public List<SeasonCategoryInfoListBean> seasonCategoryInfoList;

    /**
     * Held as a String here, while Series uses Integer for the same key, so values move between
     * them only through parsing or formatting.
     */
    @SerializedName("seasonNumber")
    public String seasonNumber;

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

    @SerializedName("shareLink")
    public String shareLink;
    @SerializedName("showPlusLabel")
    public boolean showPlusLabel;




}
