package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeasonCategoryInfoListBean {


    /**
     * Typed as ImagesBean, whereas SeriesCategoryInfoListBean maps the same "attachments" key to
     * AssetAttachment, so code shared between the two cannot rely on one element type.
     */
    @SerializedName("attachments")
    public List<ImagesBean> attachments;

    @SerializedName("description")
    public String description;

    @SerializedName("externalId")
    public String externalId;

    @SerializedName("extrafields")
    public List<ExtrafieldsBean> extrafields;

    @SerializedName("responseElementType")
    public String responseElementType;

    /**
     * Boxed Integer, so a missing "status" stays null, and unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("status")
    public Integer status;

    @SerializedName("template")
    public String template;

    public List<ImagesBean> getAttachments() {
        return attachments;
    }

    public String getDescription() {
        return description;
    }

    public String getExternalId() {
        return externalId;
    }

    public List<ExtrafieldsBean> getExtrafields() {
        return extrafields;
    }

    public String getResponseElementType() {
        return responseElementType;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTemplate() {
        return template;
    }

    public void setAttachments(List<ImagesBean> attachments) {
        this.attachments = attachments;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setExtrafields(List<ExtrafieldsBean> extrafields) {
        this.extrafields = extrafields;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTemplate(String template) {
        this.template = template;
    }
}
