package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class RecommendationItem {

    public String contentType;
    public String name;

    public String externalId;
    public String id;
    public String description;
    public String assetExternalId;

    public List<AssetAttachment> attachments;

    public String seriesExternalId;




    public Integer numberOfSeasons;

    @SerializedName("extrafields")
    public List<UnifyLabel> labelList;

    @SerializedName("type")
    public String type;
    @SerializedName("tvShowReference")
    public TvShowReference tvShowReference;

    public List<Genres> genreEntityList;

    public String year;

    public String contentProvider;

    public String shareLink;

    public String seasonNum;

    /**
     * Primitive, so absent flags read as false.
     */
    public boolean showPlusLabel;
    public boolean isPlus;

    /**
     * Boxed, like numberOfSeasons, so a missing value stays null instead of 0.
     */
    public Long duration;


}
