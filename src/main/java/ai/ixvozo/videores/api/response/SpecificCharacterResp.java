package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class SpecificCharacterResp {

    public String id;
    public String name;
    public String type;
    public String contentType;
    /**
     * Boxed, so a missing duration is null rather than 0.
     */
    public Long duration;

    public List<Genres> genreEntityList;

    public String externalSeriesId;
    public String externalContentId;

    public List<AssetAttachment> attachments;

    @SerializedName("extrafields")
    public List<UnifyLabel> labelList;

    public boolean showPlusLabel;

    public boolean isPlus;
}
