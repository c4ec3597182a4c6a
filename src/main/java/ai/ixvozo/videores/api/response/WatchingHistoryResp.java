/*
 * Gson-mapped entry of a viewing history list: the watched item's metadata, its nested
 * VideoContent, attachments, series and season data, and progress values such as view duration,
 * percentage, last view time and source. Each private field has a getter and setter that store or
 * return the reference as is, with no copying or validation. Episode, season and series fields
 * appear both here and inside the nested content object, and nothing keeps the two levels in
 * agreement, so a reader must choose which one to use.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class WatchingHistoryResp {


    /**
     * attachmentPlayingInfo and attachments are separate fields; no code here links an attachment
     * in the list to the playing info.
     */
    @SerializedName("attachmentPlayingInfo")
    private AttachmentPlayingInfo attachmentPlayingInfo;
    @SerializedName("attachments")
    private List<AssetAttachment> attachments;
    /**
     * content nests a VideoContent that is mapped by its own annotations, so one history JSON
     * object carries a second level of item fields.
     */
    @SerializedName("content")
    private VideoContent content;
    @SerializedName("contributors")
    private List<ContributorsBean> contributors;
    @SerializedName("description")
    private String description;
    /**
     * episodeNumber is an Integer while seasonNumber and year below are Strings, unlike
     * VideoContent, where seasonNumber is an Integer; callers comparing the two must convert.
     */
    @SerializedName("episodeNumber")
    private Integer episodeNumber;
    @SerializedName("extrafields")
    private List<ExtrafieldsBean> extrafields;
    @SerializedName("genreEntityList")
    private List<GenreEntityListBean> genreEntityList;
    /**
     * The key stays isPlus while the accessors are getPlus and setPlus; Gson binds through the
     * field and this annotation, so the accessor names do not affect the JSON. As a Boolean it
     * stays null when the key is missing, so unboxing it without a check can throw.
     */
    @SerializedName("isPlus")
    private Boolean isPlus;
    /**
     * lastViewTime is kept as raw text and never parsed here, so ordering or date arithmetic needs
     * the caller's own parsing.
     */
    @SerializedName("lastViewTime")
    private String lastViewTime;
    @SerializedName("seasonName")
    private String seasonName;
    @SerializedName("seasonNumber")
    private String seasonNumber;
    @SerializedName("seasons")
    private List<Seasons> seasons;
    @SerializedName("series")
    private Series series;
    @SerializedName("seriesId")
    private String seriesId;
    @SerializedName("seriesName")
    private String seriesName;
    @SerializedName("status")
    private String status;
    @SerializedName("type")
    private String type;
    /**
     * viewDuration and viewPercentage are independent boxed Integers; the class neither derives
     * one from the other nor bounds the percentage to 0..100.
     */
    @SerializedName("viewDuration")
    private Integer viewDuration;
    @SerializedName("viewPercentage")
    private Integer viewPercentage;
    /**
     * viewSource and status are free strings; no fixed set of values is enforced here.
     */
    @SerializedName("viewSource")
    private String viewSource;
    @SerializedName("year")
    private String year;

    public AttachmentPlayingInfo getAttachmentPlayingInfo() {
        return attachmentPlayingInfo;
    }

    public void setAttachmentPlayingInfo(AttachmentPlayingInfo attachmentPlayingInfo) {
        this.attachmentPlayingInfo = attachmentPlayingInfo;
    }

    public List<AssetAttachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AssetAttachment> attachments) {
        this.attachments = attachments;
    }

    public VideoContent getContent() {
        return content;
    }

    public void setContent(VideoContent content) {
        this.content = content;
    }

    public List<ContributorsBean> getContributors() {
        return contributors;
    }

    public void setContributors(List<ContributorsBean> contributors) {
        this.contributors = contributors;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public List<ExtrafieldsBean> getExtrafields() {
        return extrafields;
    }

    public void setExtrafields(List<ExtrafieldsBean> extrafields) {
        this.extrafields = extrafields;
    }

    public List<GenreEntityListBean> getGenreEntityList() {
        return genreEntityList;
    }

    public void setGenreEntityList(List<GenreEntityListBean> genreEntityList) {
        this.genreEntityList = genreEntityList;
    }

    public String getLastViewTime() {
        return lastViewTime;
    }

    public void setLastViewTime(String lastViewTime) {
        this.lastViewTime = lastViewTime;
    }

    public Boolean getPlus() {
        return isPlus;
    }

    public void setPlus(Boolean aPlus) {
        isPlus = aPlus;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public List<Seasons> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<Seasons> seasons) {
        this.seasons = seasons;
    }

    public Series getSeries() {
        return series;
    }

    public void setSeries(Series series) {
        this.series = series;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getViewDuration() {
        return viewDuration;
    }

    public void setViewDuration(Integer viewDuration) {
        this.viewDuration = viewDuration;
    }

    public Integer getViewPercentage() {
        return viewPercentage;
    }

    public void setViewPercentage(Integer viewPercentage) {
        this.viewPercentage = viewPercentage;
    }

    public String getViewSource() {
        return viewSource;
    }

    public void setViewSource(String viewSource) {
        this.viewSource = viewSource;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
