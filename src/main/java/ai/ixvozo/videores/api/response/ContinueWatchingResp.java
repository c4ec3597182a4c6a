/*
 * Carries one continue-watching entry: the watched content, how far playback went, and display
 * fields for the item. The first group of fields is bound to explicit JSON keys and reached
 * through accessors. The later public fields have no annotation, so by default Gson matches them
 * by their exact Java names.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

/**
 * 播放进度
 */
public class ContinueWatchingResp {

    @SerializedName("content")
    private VideoContent content;
    @SerializedName("lastViewTime")
    private String lastViewTime;
    @SerializedName("status")
    private String status;
    /**
     * These are boxed Integers, so they stay null when the key is missing. That lets a caller tell
     * an absent duration or percentage from a real zero.
     */
    @SerializedName("viewDuration")
    private Integer viewDuration;
    @SerializedName("viewPercentage")
    private Integer viewPercentage;
    @SerializedName("viewSource")
    private String viewSource;

    public VideoContent getContent() {
        return content;
    }

    public String getLastViewTime() {
        return lastViewTime;
    }

    public String getStatus() {
        return status;
    }

    public Integer getViewDuration() {
        return viewDuration;
    }

    public Integer getViewPercentage() {
        return viewPercentage;
    }

    public String getViewSource() {
        return viewSource;
    }

    public void setContent(VideoContent content) {
        this.content = content;
    }

    public void setLastViewTime(String lastViewTime) {
        this.lastViewTime = lastViewTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setViewDuration(Integer viewDuration) {
        this.viewDuration = viewDuration;
    }

    public void setViewPercentage(Integer viewPercentage) {
        this.viewPercentage = viewPercentage;
    }

    public void setViewSource(String viewSource) {
        this.viewSource = viewSource;
    }

    /**
     * Unannotated primitives such as isPlus, seasonNumber and episodeNumber default to false or 0
     * when absent, so a missing value reads the same as a real zero or false.
     */
    public boolean isPlus;
    public boolean showPlusLabel; // 是否显示plus标签
    public String contentType;
    public String type;

    public String seriesName;
    public String seriesId;

    public int seasonNumber;
    public int episodeNumber;
    public String year;
    public String description;
    public String assetExternalId;
    public List<AssetAttachment> attachments;
    public TvShowReference tvShowReference;
    /**
     * The JSON key is extrafields even though the field is named labelList.
     */
    @SerializedName("extrafields")
    public List<UnifyLabel> labelList;
    public String seasonName;
    public List<UnifyContributor> contributors;

    public ContinueWatchingResp() {
    }
}
