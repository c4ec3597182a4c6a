/*
 * Gson fills these public fields by the annotated keys, and callers read them directly because
 * there are no getters or defaults. A key missing from the JSON leaves its field null, pageContent
 * included.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The carousel layout of a page: its sections in order, the page title and background image and
 * the image host that the page's relative image paths belong to.
 */
public class CarouselsConfigResp {
    @SerializedName("pageContent")
    public List<PageContentBean> pageContent;
    @SerializedName("backgroundImg")
    public String backgroundImg;
    @SerializedName("title")
    public String title;
    @SerializedName("resourceBaseHost")
    public String resourceBaseHost;
}
