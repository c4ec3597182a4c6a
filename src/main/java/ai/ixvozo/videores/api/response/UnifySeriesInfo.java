package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

/**
 * Series summary in the unified feed. numberOfSeasons and seasonNumber arrive as text, unlike the
 * Integer counts on UnifiedResp, so they must be parsed before any arithmetic.
 */
public class UnifySeriesInfo {

    public List<AssetAttachment> attachments;
    public String contentProviderName;
    public String description;
    public String externalId;
    public List<Genres> genreEntityList;
    @SerializedName("extrafields")
    public List<UnifyLabel> labelList;
    public String name;
    public String numberOfSeasons;
    public String seasonNumber;
    public String shortDescription;
    public String year;
}
