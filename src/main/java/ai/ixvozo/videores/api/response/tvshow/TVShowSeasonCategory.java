/*
 * Public-field data holder for a season category: texts, attachments, a template, a boxed status
 * and extra name/value fields.
 */
package ai.ixvozo.videores.api.response.tvshow;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class TVShowSeasonCategory {

    public List<AssetAttachment> attachments;
    public String description;
    public String externalId;
    public List<TvShowSeasonCategoryExtraField> extrafields;
    public String responseElementType;
    public Integer status;
    public String template;
}
