package ai.ixvozo.videores.api.response;

import ai.ixvozo.videores.api.response.tvshow.TVShowSeasonCategory;
import ai.ixvozo.videores.api.response.tvshow.TVShowSeasonExtraField;
import ai.ixvozo.videores.api.response.tvshow.TVShowSeasonGenre;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class TVShowSeasonResp {

    public String externalId;
    public String shortName;
    public String name;
    public String description;
    public String shortDescription;

    /**
     * Long here, while TVShowSeasonsResp holds the same key as Integer.
     */
    public Long seasonNumber;
    public String seriesExternalId;
    public String seriesName;
    public Long numberOfEpisodes;

    public String studio;
    public Integer prLevel;
    public String prName;
    public String year;
    public String parentalAdvisories;

    public List<TVShowSeasonExtraField> extrafields;
    public List<TVShowSeasonGenre> genres;
    public List<TVCountry> countries;
    public List<TVContributors> contributors;

    public List<TVShowSeasonCategory> seasonCategoryInfoList;
    public List<AssetAttachment> attachments;

    public String contentProviderExternalId;
    public String contentProviderName;
    public String responseElementType;
}
