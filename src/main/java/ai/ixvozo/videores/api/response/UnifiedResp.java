/*
 * A content item from the unified catalog feed, read by Gson. It gathers identity, display text,
 * images, labels, type, provider and duration, and may nest the extended program, season, series,
 * channel and show reference. Any nested part absent from the JSON stays null.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class UnifiedResp {

    public String id;
    public String externalId;
    public String name;
    public String description;
    public String shareLink;
    @SerializedName("attachments")
    public List<AssetAttachment> attachments;

    /**
     * The JSON key extrafields fills this list.
     */
    @SerializedName("extrafields")
    public List<UnifyLabel> labelList;

    public String contentType;

    public ApiBean api;

    public boolean showPlusLabel;
    public boolean isPlus;

    /**
     * Boxed, so a missing duration is null. The trailerDuration field below is a primitive and
     * reads 0 when absent.
     */
    public Long duration;

    public UnifyExtendedProgram extendedProgram;

    public List<UnifyContributor> contributors;
    public List<Genres> genreEntityList;

    public String externalChannelId;

    public UnitySeasonInfo tvShowSeason;
    public UnifySeriesInfo tvShowSeries;
    public Integer numberOfSeasons;


    /**
     * Bound to the key seasonNumber. It is numeric here, while the nested season and series types
     * hold season numbers as text.
     */
    @SerializedName("seasonNumber")
    public Integer seasonNum;
    @SerializedName("year")
    public Integer year;
    public String type;
    public String contentProvider;

    @SerializedName("trailerDuration")
    public long trailerDuration;

    public String assetExternalId;
    public String externalSeriesId;
    public String externalSeasonId;

    public RecommendationChannelResp channel;

    @SerializedName("tvShowReference")
    public TvShowReference tvShowReference;
}
