/*
 * Carries one movie's aggregated catalog record as parsed from JSON: identifiers, texts, a pr
 * level and name, genres in two forms, attachments, series and show references, playable videos
 * and an availability window. Each field is bound to its JSON key by @SerializedName. Plain
 * getters and setters expose each field with no checks or conversion. Nested beans hold the
 * structured parts, while several lists keep an open element type.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class MovieAggregateResp {
    @SerializedName("allowedTerminalCategories")
    private List<AllowedTerminalCategoriesBean> allowedTerminalCategories;
    @SerializedName("assetExternalId")
    private String assetExternalId;
    @SerializedName("attachments")
    private List<AssetAttachment> attachments;
    /**
     * awards, chapters, extrafields and reviews are declared as List<?>, so Gson fills them with
     * generic values such as maps, strings and numbers instead of typed beans, and callers must
     * check element types before casting.
     */
    @SerializedName("awards")
    private List<?> awards;
    @SerializedName("categoryExternalId")
    private String categoryExternalId;
    @SerializedName("chapters")
    private List<?> chapters;
    @SerializedName("contentProvider")
    private String contentProvider;
    @SerializedName("contentProviderExternalId")
    private String contentProviderExternalId;
    /**
     * contributors is a single string here, so the JSON value under this key must be a string or
     * null for parsing to succeed; an array would make Gson reject the response.
     */
    @SerializedName("contributors")
    private String contributors;
    @SerializedName("description")
    private String description;
    /**
     * duration is a primitive int, so a missing key leaves it at 0, which cannot be told apart
     * from an explicit zero; prLevel, year, windowStart and windowEnd behave the same way.
     */
    @SerializedName("duration")
    private int duration;
    @SerializedName("externalChannelId")
    private String externalChannelId;
    @SerializedName("extrafields")
    private List<?> extrafields;
    /**
     * Genres arrive twice: genreEntityList holds structured beans and genres holds bare integer
     * ids, and nothing in this class keeps the two in step.
     */
    @SerializedName("genreEntityList")
    private List<GenreEntityListBean> genreEntityList;
    @SerializedName("genres")
    private List<Integer> genres;
    @SerializedName("name")
    private String name;
    @SerializedName("prLevel")
    private int prLevel;
    @SerializedName("prName")
    private String prName;
    @SerializedName("responseElementType")
    private String responseElementType;
    @SerializedName("reviews")
    private List<?> reviews;
    /**
     * series, tvShowReference and the nested bean lists stay null when their keys are absent, so
     * readers need a null check before using them.
     */
    @SerializedName("series")
    private SeriesBean series;
    @SerializedName("shortName")
    private String shortName;
    @SerializedName("tvShowReference")
    private TvShowReference tvShowReference;
    @SerializedName("uniqueVideos")
    private List<UniqueVideosBean> uniqueVideos;
    /**
     * windowStart and windowEnd are stored as raw longs, with no check that the start comes first
     * or that either one is set.
     */
    @SerializedName("windowEnd")
    private long windowEnd;
    @SerializedName("windowStart")
    private long windowStart;
    @SerializedName("year")
    private int year;

    /**
     * Each getter in this class hands back the stored reference itself, so a caller that edits a
     * returned list changes this object too; each setter stores what it is given, null included.
     */
    public List<AllowedTerminalCategoriesBean> getAllowedTerminalCategories() {
        return allowedTerminalCategories;
    }

    public String getAssetExternalId() {
        return assetExternalId;
    }

    /**
     * Returns the attachment list as parsed; it is null when the JSON had no attachments key, and
     * empty only when the key held an empty array.
     */
    public List<AssetAttachment> getAttachments() {
        return attachments;
    }

    public List<?> getAwards() {
        return awards;
    }

    public String getCategoryExternalId() {
        return categoryExternalId;
    }

    public List<?> getChapters() {
        return chapters;
    }

    public String getContentProvider() {
        return contentProvider;
    }

    public String getContentProviderExternalId() {
        return contentProviderExternalId;
    }

    public String getContributors() {
        return contributors;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns 0 when the response carried no duration.
     */
    public int getDuration() {
        return duration;
    }

    public String getExternalChannelId() {
        return externalChannelId;
    }

    public List<?> getExtrafields() {
        return extrafields;
    }

    public List<GenreEntityListBean> getGenreEntityList() {
        return genreEntityList;
    }

    public List<Integer> getGenres() {
        return genres;
    }

    public String getName() {
        return name;
    }

    public int getPrLevel() {
        return prLevel;
    }

    public String getPrName() {
        return prName;
    }

    public String getResponseElementType() {
        return responseElementType;
    }

    public List<?> getReviews() {
        return reviews;
    }

    public SeriesBean getSeries() {
        return series;
    }

    public String getShortName() {
        return shortName;
    }

    public TvShowReference getTvShowReference() {
        return tvShowReference;
    }

    public List<UniqueVideosBean> getUniqueVideos() {
        return uniqueVideos;
    }

    /**
     * Returns the raw window end, which is 0 when the key was missing.
     */
    public long getWindowEnd() {
        return windowEnd;
    }

    public long getWindowStart() {
        return windowStart;
    }

    public int getYear() {
        return year;
    }

    /**
     * Replaces the list reference outright; the previous list is neither cleared nor merged.
     */
    public void setAllowedTerminalCategories(List<AllowedTerminalCategoriesBean> allowedTerminalCategories) {
        this.allowedTerminalCategories = allowedTerminalCategories;
    }

    public void setAssetExternalId(String assetExternalId) {
        this.assetExternalId = assetExternalId;
    }

    public void setAttachments(List<AssetAttachment> attachments) {
        this.attachments = attachments;
    }

    public void setAwards(List<?> awards) {
        this.awards = awards;
    }

    public void setCategoryExternalId(String categoryExternalId) {
        this.categoryExternalId = categoryExternalId;
    }

    public void setChapters(List<?> chapters) {
        this.chapters = chapters;
    }

    public void setContentProvider(String contentProvider) {
        this.contentProvider = contentProvider;
    }

    public void setContentProviderExternalId(String contentProviderExternalId) {
        this.contentProviderExternalId = contentProviderExternalId;
    }

    public void setContributors(String contributors) {
        this.contributors = contributors;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExternalChannelId(String externalChannelId) {
        this.externalChannelId = externalChannelId;
    }

    public void setExtrafields(List<?> extrafields) {
        this.extrafields = extrafields;
    }

    public void setGenreEntityList(List<GenreEntityListBean> genreEntityList) {
        this.genreEntityList = genreEntityList;
    }

    public void setGenres(List<Integer> genres) {
        this.genres = genres;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrLevel(int prLevel) {
        this.prLevel = prLevel;
    }

    public void setPrName(String prName) {
        this.prName = prName;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    public void setReviews(List<?> reviews) {
        this.reviews = reviews;
    }

    public void setSeries(SeriesBean series) {
        this.series = series;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setTvShowReference(TvShowReference tvShowReference) {
        this.tvShowReference = tvShowReference;
    }

    public void setUniqueVideos(List<UniqueVideosBean> uniqueVideos) {
        this.uniqueVideos = uniqueVideos;
    }

    /**
     * Nothing ties this setter to setWindowStart, so callers updating the window must set both
     * ends themselves.
     */
    public void setWindowEnd(long windowEnd) {
        this.windowEnd = windowEnd;
    }

    public void setWindowStart(long windowStart) {
        this.windowStart = windowStart;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
