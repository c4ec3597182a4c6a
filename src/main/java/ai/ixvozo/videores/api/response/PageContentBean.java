/*
 * Describes one content section of a page as parsed from JSON: the API bean it is loaded from, a
 * display order, thumbnail options, a title, a carousel kind and a login requirement.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

public class PageContentBean {
    @SerializedName("api")
    private ApiBean api;
    public String category;
    public String id;
    @SerializedName("order")
    private int order;
    public boolean requireLogin;
    @SerializedName("thumbnail_options")
    private ThumbnailOptionsBean thumbnailOptions;
    @SerializedName("title")
    private TitleBean title;
    /**
     * The field is named type but reads the JSON key carouselType, and getType and setType go
     * through that key.
     */
    @SerializedName("carouselType")
    private String type;

    public ApiBean getApi() {
        return api;
    }

    public int getOrder() {
        return order;
    }

    public ThumbnailOptionsBean getThumbnailOptions() {
        return thumbnailOptions;
    }

    public TitleBean getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setApi(ApiBean api) {
        this.api = api;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setThumbnailOptions(ThumbnailOptionsBean thumbnailOptions) {
        this.thumbnailOptions = thumbnailOptions;
    }

    public void setTitle(TitleBean title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
