/*
 * Gson-mapped view of a playable item and its series context: episode and season numbers, series
 * id and name, and two image lists, one for the item and one for the series. Each private field
 * has a getter and setter that read or replace it without copying, so a list returned by a getter
 * is the same list the object holds.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoContent {


    @SerializedName("duration")
    private Integer duration;
    /**
     * The boxed Integer numbers stay null when their key is absent, which lets callers tell a
     * missing episode or season from zero.
     */
    @SerializedName("episodeNumber")
    private Integer episodeNumber;
    @SerializedName("id")
    private String id;
    @SerializedName("images")
    private List<ImagesBean> images;
    @SerializedName("name")
    private String name;
    @SerializedName("seasonName")
    private String seasonName;
    @SerializedName("seasonNumber")
    private Integer seasonNumber;
    @SerializedName("seriesId")
    private String seriesId;
    @SerializedName("seriesImages")
    private List<ImagesBean> seriesImages;
    @SerializedName("seriesName")
    private String seriesName;
    /**
     * type is a free string; nothing here restricts it to a set of values.
     */
    @SerializedName("type")
    private String type;

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public List<ImagesBean> getSeriesImages() {
        return seriesImages;
    }

    public void setSeriesImages(List<ImagesBean> seriesImages) {
        this.seriesImages = seriesImages;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
