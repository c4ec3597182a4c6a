/*
 * Represents one scheduled program entry parsed from JSON, with its times, identifiers, series
 * details, pr level, price, flags, attachments and a list of labeled extra fields. Beyond plain
 * accessors, containLiveTag scans those extra fields for one specific label to tell whether the
 * program is marked live. Setting the extra fields through setExtrafields directly changes what
 * that check sees.
 */
package ai.ixvozo.videores.api.response;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class Programs {
    @SerializedName("advisories")
    private String advisories;
    @SerializedName("attachments")
    private List<AssetAttachment> attachments;
    @SerializedName("description")
    private String description;
    /**
     * startDate and endDate are raw longs taken as sent; no check keeps endDate after startDate,
     * and a missing key leaves 0.
     */
    @SerializedName("endDate")
    private long endDate;
    @SerializedName("episodeId")
    private String episodeId;
    /**
     * extrafields holds the labels that containLiveTag reads; it stays null when the JSON has no
     * such key.
     */
    @SerializedName("extrafields")
    private List<UnifyLabel> extrafields;
    @SerializedName("flags")
    private int flags;
    /**
     * id is a numeric program id, while referenceProgramId is kept as a string, so the two cannot
     * be compared without conversion.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("prLevel")
    private int prLevel;
    @SerializedName("prName")
    private String prName;
    @SerializedName("price")
    private int price;
    @SerializedName("referenceProgramId")
    private String referenceProgramId;
    @SerializedName("responseElementType")
    private String responseElementType;
    @SerializedName("seriesName")
    private String seriesName;
    /**
     * Episode count and season arrive as strings, not numbers, so callers must parse them and
     * handle text that is not numeric.
     */
    @SerializedName("seriesNumberOfEpisodes")
    private String seriesNumberOfEpisodes;
    @SerializedName("seriesSeason")
    private String seriesSeason;
    @SerializedName("shortName")
    private String shortName;
    @SerializedName("startDate")
    private long startDate;

    /**
     * Checks whether the extra fields carry a "telecast_type" label with value "Live".
     *
     * @return true if such a label is present
     */
    public boolean containLiveTag() {
        // A null or empty list returns false at once, so a program without extra fields is never
        // treated as live.
        if (extrafields != null && extrafields.size() > 0) {
            // The loop returns on the first matching label, so duplicate labels do not change the
            // result; a null element would throw NullPointerException when its name is read.
            for (UnifyLabel label : extrafields) {
                // Both the label name and its value must match through StringUtils.equals for the program to
                // count as live. A label with the right name but any other value does not.
                if (StringUtils.equals("telecast_type", label.name) &&
                        StringUtils.equals("Live", label.value)) {
                    // Example: with the labels telecast_type=VOD and then telecast_type=Live, the
                    // first fails on its value and the second returns true here; a value of live
                    // in lower case never matches, because the comparison is case-sensitive.
                    return true;
                }
            }
        }
        // Reached when no label matched, including when every telecast_type label had some other
        // value.
        return false;
    }

    public String getAdvisories() {
        return advisories;
    }

    public List<AssetAttachment> getAttachments() {
        return attachments;
    }

    public String getDescription() {
        return description;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    /**
     * Returns the held list, so edits made through it also change the outcome of containLiveTag.
     */
    public List<UnifyLabel> getExtrafields() {
        return extrafields;
    }

    public int getFlags() {
        return flags;
    }

    public int getId() {
        return id;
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

    public int getPrice() {
        return price;
    }

    public String getReferenceProgramId() {
        return referenceProgramId;
    }

    public String getResponseElementType() {
        return responseElementType;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getSeriesNumberOfEpisodes() {
        return seriesNumberOfEpisodes;
    }

    public String getSeriesSeason() {
        return seriesSeason;
    }

    public String getShortName() {
        return shortName;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setAdvisories(String advisories) {
        this.advisories = advisories;
    }

    public void setAttachments(List<AssetAttachment> attachments) {
        this.attachments = attachments;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    /**
     * Replacing the list changes containLiveTag's answer on its next call; null makes it return
     * false.
     */
    public void setExtrafields(List<UnifyLabel> extrafields) {
        this.extrafields = extrafields;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setPrice(int price) {
        this.price = price;
    }

    public void setReferenceProgramId(String referenceProgramId) {
        this.referenceProgramId = referenceProgramId;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setSeriesNumberOfEpisodes(String seriesNumberOfEpisodes) {
        this.seriesNumberOfEpisodes = seriesNumberOfEpisodes;
    }

    public void setSeriesSeason(String seriesSeason) {
        this.seriesSeason = seriesSeason;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

}
