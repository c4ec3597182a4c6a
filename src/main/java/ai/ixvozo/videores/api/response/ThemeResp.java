/*
 * Gson-mapped theme entry carrying name, type, template string, title, API descriptor and
 * attachments; the show reference stays null when the payload omits it.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

/**
 *  导航主题：模板处理，UI主题
 */
public class ThemeResp {

    public ApiBean api;
    public List<AssetAttachment> attachments;
    public String description;
    public String name;
    public String template;
    public TitleBean title;
    public String type;

    @SerializedName("tvShowReference")
    public TvShowReference tvShowReference;

}
