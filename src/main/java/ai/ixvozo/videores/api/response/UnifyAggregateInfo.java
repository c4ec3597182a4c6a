package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

/**
 * Summary of a title: duration, year as text, name, description, genres, extrafields labels and
 * attachments. The duration reads 0 when absent.
 */
public class UnifyAggregateInfo {

    public long duration;
    public String year;
    public String name;
    public String description;
    public List<Genres> genreEntityList;

    @SerializedName("extrafields")
    public List<UnifyLabel> labelList;

    public List<AssetAttachment> attachments;

}
