package ai.ixvozo.videores.api.response;

import ai.ixvozo.videores.api.response.tvshow.TVShowSeasonCategory;
import ai.ixvozo.videores.api.response.tvshow.TVShowSeasonExtraField;
import ai.ixvozo.videores.api.response.tvshow.TVShowSeasonGenre;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class TVShowSeasonsResp {

    public String externalId;
    public String shortName;
    public String name;
    public String description;
    public String shortDescription;

    public Integer seasonNumber;
    public String seriesExternalId;
    public String seriesName;

    public List<TVShowSeasonGenre> genres;
    public List<TVCountry> countries;
    /**
     * As a String, a JSON number such as 12 is kept as its text "12", so counts need parsing
     * before arithmetic.
     */
    public String numberOfEpisodes;
    public String studio;
    public String prLevel;
    public String prName;
    public String year;
    public String parentalAdvisories;

    public List<UnifyContributor> contributors;
    public List<TVShowSeasonExtraField> extrafields;
    public List<TVShowSeasonCategory> seasonCategoryInfoList;

    public List<AssetAttachment> attachments;
    public String contentProviderExternalId;
    public String contentProviderName;
    public String responseElementType;


}
