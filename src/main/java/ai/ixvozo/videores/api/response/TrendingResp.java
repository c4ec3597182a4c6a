/*
 * One trending item as read by Gson: title, subtitle lines, content and genre type, link, images
 * and an optional show reference.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class TrendingResp {
    @SerializedName("contentType")
    public String contentType;
    @SerializedName("subTitle")
    public List<String> subTitle;
    @SerializedName("title")
    public String title;
    @SerializedName("url")
    public String url;
    @SerializedName("genreType")
    public String genreType;

    /**
     * These two booleans have no annotation, so they bind to keys of the same name and read false
     * when those keys are missing.
     */
    public boolean showPlusLabel;

    public boolean isPlus;

    @SerializedName("id")
    public String id;
    @SerializedName("images")
    public List<AssetAttachment> images;
    @SerializedName("tvShowReference")
    public TvShowReference tvShowReference;

}
