/*
 * Gson target for a JSON object whose attachments, unifiedItems, id and name keys fill private
 * fields. Those fields are read and written through plain accessors. The unifiedItems list lands
 * in the avatars field, so Java code calls getAvatars even though the JSON key is different.
 */
package ai.ixvozo.account.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;
import app.model.catalog.ItemDetail;

import java.util.List;

public class ProfileAvatarResponse {

    @SerializedName("attachments")
    private List<AssetAttachment> attachments;

    /**
     * Renaming the field is harmless, but changing this annotation changes which JSON list gets
     * read.
     */
    @SerializedName("unifiedItems")
    private List<ItemDetail> avatars;

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    public List<AssetAttachment> getAttachments() {
        return attachments;
    }

    public List<ItemDetail> getAvatars() {
        return avatars;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAttachments(List<AssetAttachment> attachments) {
        this.attachments = attachments;
    }

    public void setAvatars(List<ItemDetail> avatars) {
        this.avatars = avatars;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
