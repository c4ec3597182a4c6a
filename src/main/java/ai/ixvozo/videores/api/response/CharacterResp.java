/*
 * Holds one character entry: ids, text, an ApiBean, extra fields and attachments. There are no
 * SerializedName annotations, so any Gson mapping uses the field names as spelled.
 */
package ai.ixvozo.videores.api.response;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class CharacterResp {

    public ApiBean api;
    public String externalId;
    public String type;
    public String name;
    public String description;
    public String id;
    public List<ExtrafieldsBean> extrafields;
    public List<AssetAttachment> attachments;
}
