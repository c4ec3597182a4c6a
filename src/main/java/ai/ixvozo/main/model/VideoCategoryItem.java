/*
 * Holds the settings for one video category entry: data type, header, view-all target and display
 * flags. Instances come only from Builder: builder() starts one, its setters fill private fields,
 * and build() passes the builder to the private constructor, which copies fifteen of its values.
 * The other public fields (showEmptyView, categoryTitle, myListType, showArrowEnd, drawableStart)
 * start at Java defaults and can only be set directly on the built object.
 */
package ai.ixvozo.main.model;

import ai.ixvozo.main.enums.VideoCategory;
import ai.ixvozo.videores.api.response.DataType;
import ai.ixvozo.videores.api.response.ThumbnailOptionsBean;

import java.util.HashMap;
import java.util.Map;

public class VideoCategoryItem {
    public String id;
    public VideoCategory category;
    public DataType dataType;
    public int position;
    public int count;
    public ThumbnailOptionsBean thumbnailCategory;
    public String headerTitle;
    public String previewUrl;
    /**
     * Null unless the builder's showViewAll was called, since Boolean fields default to null.
     */
    public Boolean showViewAll;
    private Map<String, String> conditions;
    public Map<String, String> viewAll;
    public String viewAllUrl;
    public boolean showEmptyView;
    public String categoryTitle;
    public String myListType;
    public boolean showTopBannerView;
    public boolean showArrowEnd;
    public int drawableStart;
    public boolean requestLogin;
    /**
     * The constructor always overwrites this initializer with the builder's value, so a built item
     * holds null here unless showHeaderTitle was set on the builder.
     */
    public Boolean showHeaderTitle = Boolean.FALSE;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Maps are stored by reference, not copied, so items built from the same builder share them.
     */
    private VideoCategoryItem(Builder builder) {
        position = builder.position;
        category = builder.category;
        dataType = builder.dataType;
        count = builder.count;
        thumbnailCategory = builder.thumbnailCategory;
        headerTitle = builder.headerTitle;
        showHeaderTitle = builder.showHeaderTitle;
        showViewAll = builder.showViewAll;
        conditions = builder.conditions;
        viewAll = builder.viewAll;
        viewAllUrl = builder.viewAllUrl;
        previewUrl = builder.previewUrl;
        id = builder.id;
        showTopBannerView = builder.showTopBannerView;
        requestLogin = builder.requestLogin;
    }

    /**
     * The copy is shallow: callers cannot change the stored map through it, but the stored map is
     * the one handed to the builder or setConditions, so outside changes to it still show. A null
     * map makes this throw NullPointerException.
     */
    public Map<String, String> getConditions() {
        // defensive copy
        return new HashMap<>(conditions);
    }

    public void setConditions(Map<String, String> conditions) {
        this.conditions = conditions;
    }

    public static class Builder {
        private int position;
        private VideoCategory category;
        private DataType dataType;
        private int count;
        private ThumbnailOptionsBean thumbnailCategory;
        private String headerTitle;
        private Boolean showHeaderTitle;
        private Boolean showViewAll;
        private Map<String, String> conditions;
        private Map<String, String> viewAll;
        private String viewAllUrl;
        private String previewUrl;
        private boolean showTopBannerView;
        private boolean requestLogin;

        /**
         * Private, so builders come only from VideoCategoryItem.builder().
         */
        private Builder() {}

        public Builder position(int position) {
            this.position = position;
            return this;
        }

        public Builder category(VideoCategory category) {
            this.category = category;
            return this;
        }

        public Builder dataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public Builder thumbnailCategory(ThumbnailOptionsBean thumbnailCategory) {
            this.thumbnailCategory = thumbnailCategory;
            return this;
        }

        public Builder headerTitle(String headerTitle) {
            this.headerTitle = headerTitle;
            return this;
        }

        public Builder showHeaderTitle(Boolean showHeaderTitle) {
            this.showHeaderTitle = showHeaderTitle;
            return this;
        }

        public Builder showViewAll(Boolean showViewAll) {
            this.showViewAll = showViewAll;
            return this;
        }

        public Builder conditions(Map<String, String> conditions) {
            this.conditions = conditions;
            return this;
        }

        public Builder viewAll(Map<String, String> viewAll) {
            this.viewAll = viewAll;
            return this;
        }

        public Builder viewAllUrl(String viewAllUrl) {
            this.viewAllUrl = viewAllUrl;
            return this;
        }

        public Builder previewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
            return this;
        }

        public String id;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        /**
         * Sets showTopBannerView, though the method name differs from the field's.
         */
        public Builder showBanner(boolean show) {
            this.showTopBannerView = show;
            return this;
        }

        public Builder requestLogin(boolean requestLogin) {
            this.requestLogin = requestLogin;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new item from the builder's current
         * values.
         */
        public VideoCategoryItem build() {
            return new VideoCategoryItem(this);
        }

    }
}
