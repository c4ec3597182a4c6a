/*
 * Describes one content item with its genres, series context and attachments, deserialized by Gson
 * into public fields with no accessors or logic.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class ContentGenreResp {

    @SerializedName("id")
    public String id;
    @SerializedName("externalId")
    public String externalId;
    @SerializedName("seriesExternalId")
    public String seriesExternalId;
    @SerializedName("type")
    public String type;
    @SerializedName("name")
    public String name;
    @SerializedName("seriesName")
    public String seriesName;
    @SerializedName("seasonName")
    public String seasonName;
    @SerializedName("contentType")
    public String contentType;
    /**
     * Both lists stay null, not empty, when the JSON omits them, so callers must check for null
     * before iterating.
     */
    @SerializedName("genreEntityList")
    public List<Genres> genreEntityList;
    @SerializedName("tvShowReference")
    public TvShowReference tvShowReference;
    @SerializedName("attachments")
    public List<AssetAttachment> attachments;


}
