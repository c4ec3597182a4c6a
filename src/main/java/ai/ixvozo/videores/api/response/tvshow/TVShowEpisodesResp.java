/*
 * Public-field data holder describing one episode-like asset: identifiers, texts, ratings, genres,
 * attachments, reviews and an availability window. It has no behavior. TVShowEpisodesWrapResp
 * collects instances in its contents list, and the nested lists reuse the small types of this
 * package and the shared response package.
 */
package ai.ixvozo.videores.api.response.tvshow;

import ai.ixvozo.videores.api.response.AllowedTerminalCategoriesBean;
import ai.ixvozo.videores.api.response.GenreEntityListBean;
import ai.ixvozo.videores.api.response.ReviewBean;
import ai.ixvozo.videores.api.response.TvShowReference;
import ai.ixvozo.videores.api.response.UniqueVideosBean;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class TVShowEpisodesResp {
    public List<AllowedTerminalCategoriesBean> allowedTerminalCategories;

    public String assetExternalId;

    public List<AssetAttachment> attachments;

    public List<String> awards;
    public String categoryExternalId;
    public List<TVShowChapter> chapters;
    public String contentProvider;
    public String contentProviderExternalId;
    public String description;
    public String displayName;
    public Long duration;
    public String externalChannelId;
    public List<TVShowSeasonExtraField> extrafields;
    public List<GenreEntityListBean> genreEntityList;
    public List<Integer> genres;
    /**
     * Primitive, so it reads false when never set, unlike the boxed Long and Integer fields, which
     * stay null.
     */
    public boolean isPlus;
    public String name;
    public Integer prLevel;
    public String prName;
    public String responseElementType;
    public List<ReviewBean> reviews;
    /**
     * Declared as Object, so any value shape is accepted and callers must check its type before
     * use.
     */
    public Object series;
    public String shortName;
    public boolean showPlusLabel;
    public TvShowReference tvShowReference;
    public List<UniqueVideosBean> uniqueVideos;

    public Long windowEnd;
    public Long windowStart;
    public String year;
}
