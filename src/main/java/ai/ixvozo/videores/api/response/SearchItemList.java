package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class SearchItemList {


    @SerializedName("attachments")
    private List<AssetAttachment> attachments;

    @SerializedName("contentType")
    private String contentType;

    @SerializedName("externalId")
    private String externalId;

    /**
     * Primitive int, so a result without an "id" key reports 0 here. externalId and
     * seriesExternalId are separate string identifiers.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("seriesExternalId")
    private String seriesExternalId;

    @SerializedName("seriesName")
    private String seriesName;

    @SerializedName("type")
    private String type;

    /**
     * Elements use GenreEntityList, not the Genres or GenreEntityListBean types that other models
     * bind to the same "genreEntityList" key.
     */
    @SerializedName("genreEntityList")
    private List<GenreEntityList> genreEntityList;



    public List<AssetAttachment> getAttachments() {
        return attachments;
    }

    public String getContentType() {
        return contentType;
    }

    public String getExternalId() {
        return externalId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSeriesExternalId() {
        return seriesExternalId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference show in this
     * object. It is null if the key was missing.
     */
    public List<GenreEntityList> getGenreEntityList() {
        return genreEntityList;
    }

    public void setAttachments(List<AssetAttachment> attachments) {
        this.attachments = attachments;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeriesExternalId(String seriesExternalId) {
        this.seriesExternalId = seriesExternalId;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setGenreEntityList(List<GenreEntityList> genreEntityList) {
        this.genreEntityList = genreEntityList;
    }
}
