package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class SeriesCategoryInfoListBean {


    @SerializedName("attachments")
    public List<AssetAttachment> attachments;

    @SerializedName("description")
    public String description;

    @SerializedName("externalId")
    public String externalId;

    /**
     * Element type is the nested BannerDetailInfo.Series.SeriesCategoryInfoList.Extrafields, so
     * changes to that nested class change how these entries deserialize.
     */
    @SerializedName("extrafields")
    public List<BannerDetailInfo.Series.SeriesCategoryInfoList.Extrafields> extrafields;

    @SerializedName("responseElementType")
    public String responseElementType;

    /**
     * Boxed Integer, so an absent status is null and must be checked before unboxing.
     */
    @SerializedName("status")
    public Integer status;

    @SerializedName("template")
    public String template;

    public List<AssetAttachment> getAttachments() {
        return attachments;
    }

    public String getDescription() {
        return description;
    }

    public String getExternalId() {
        return externalId;
    }

    public List<BannerDetailInfo.Series.SeriesCategoryInfoList.Extrafields> getExtrafields() {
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

    public void setAttachments(List<AssetAttachment> attachments) {
        this.attachments = attachments;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setExtrafields(List<BannerDetailInfo.Series.SeriesCategoryInfoList.Extrafields> extrafields) {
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
