/*
 * Holds one recommended live program parsed from JSON: times, channel and program ids, genres,
 * images, a pr level, series rating figures and a list of recommendation reasons. Nested static
 * classes give the shapes for the listed sub-objects.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class RecommendLiveResp {


    /**
     * The JSON keys AvailabilityProperties and ContentProperties are capitalized, and their
     * element classes declare no fields, so Gson drops each element's content and keeps one empty
     * object per entry.
     */
    @SerializedName("AvailabilityProperties")
    public List<AvailabilityPropertiesResp> availabilityProperties;

    @SerializedName("channelId")
    public String channelId;

    @SerializedName("ContentProperties")
    public List<ContentPropertiesResp> contentProperties;

    @SerializedName("contentType")
    public String contentType;

    public long duration;

    @SerializedName("endDate")
    public Long endDate;

    public ExtendProgram extendedProgram;

    @SerializedName("flags")
    public Integer flags;

    /**
     * The field genres reads the JSON key genreEntityList.
     */
    @SerializedName("genreEntityList")
    public List<GenresBean> genres;

    @SerializedName("id")
    public Long id;

    @SerializedName("images")
    public List<AssetAttachment> images;

    public boolean isPlus;

    @SerializedName("name")
    public String name;

    @SerializedName("prLevel")
    public Integer prLevel;

    @SerializedName("prName")
    public String prName;

    @SerializedName("programId")
    public String programId;
    public String externalSeasonId;
    public String seasonName;
    public String externalSeriesId;
    @SerializedName("recommendationReasons")
    public List<RecommendationReasonsResp> recommendationReasons;

    @SerializedName("seriesRatersCount")
    public Integer seriesRatersCount;

    @SerializedName("seriesRating")
    public Integer seriesRating;
    public boolean showPlusLabel;

    @SerializedName("startDate")
    public Long startDate;

    @SerializedName("type")
    public String type;

    public static class AvailabilityPropertiesResp {
    }

    public static class ContentPropertiesResp {
    }

    public static class RecommendationReasonsResp {


        @SerializedName("engineLabel")
        public String engineLabel;

        @SerializedName("engineType")
        public String engineType;

        /**
         * reasonTemplateCode is an Integer, so it is null when the reason has no code.
         */
        @SerializedName("reasonTemplateCode")
        public Integer reasonTemplateCode;

        @SerializedName("type")
        public String type;

    }
}
