/*
 * Public-field data holder describing a series or season: identifiers, names, texts, contributors,
 * countries, genres, ratings and counts. It has no behavior. seasonCategoryInfoList nests
 * TVShowSeasonCategory entries, which in turn carry TvShowSeasonCategoryExtraField name/value
 * pairs.
 */
package ai.ixvozo.videores.api.response.tvshow;

import ai.ixvozo.videores.api.response.TVContributors;
import ai.ixvozo.videores.api.response.TVCountry;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class TVShowSeriesResp {
    public List<AssetAttachment> attachments;
    public String contentProviderExternalId;
    public String contentProviderName;
    public List<TVContributors> contributors;
    public List<TVCountry> countries;
    public String description;
    public String externalId;
    public List<TVShowSeasonExtraField> extrafields;
    public List<TVShowSeasonGenre> genres;
    /**
     * Boxed, so null means the value was never set, which is distinct from false.
     */
    public Boolean isMiniSeries;
    public String name;
    public Long numberOfEpisodes;
    public Long numberOfSeasons;
    public String parentalAdvisories;
    public Integer prLevel;
    public String prName;
    public String responseElementType;
    public List<TVShowSeasonCategory> seasonCategoryInfoList;
    public Integer seasonNumber;
    public String seriesExternalId;
    public String seriesName;
    public String shortDescription;
    public String shortName;
    public String studio;
    public String year;

}
