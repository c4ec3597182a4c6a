package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Uses the same JSON keys as UniqueVideos, but keeps private fields behind getters and setters and
 * uses different types. pricingMatrixId and status are int, simultaneousViewsLimit is text, and
 * attachments and securityGroups are untyped lists. The int and boolean fields read 0 or false
 * when their keys are absent, so a missing value cannot be told apart from a real zero or false.
 */
public class UniqueVideosBean {

    @SerializedName("attachments")
    private List<?> attachments;
    @SerializedName("definition")
    private String definition;
    @SerializedName("discountId")
    private String discountId;
    @SerializedName("encodings")
    private List<EncodingsBean> encodings;
    @SerializedName("externalId")
    private String externalId;
    @SerializedName("extrafields")
    private List<ExtrafieldsBean> extrafields;
    /**
     * Gson binds by field, so the key isSecured fills this even though the accessors are named
     * isIsSecured and setIsSecured.
     */
    @SerializedName("isSecured")
    private boolean isSecured;
    /**
     * The payload must hold an integer here; a value that is not a number fails parsing.
     */
    @SerializedName("pricingMatrixId")
    private int pricingMatrixId;
    @SerializedName("removalDate")
    private String removalDate;
    @SerializedName("responseElementType")
    private String responseElementType;
    @SerializedName("securityGroups")
    private List<?> securityGroups;
    /**
     * Text here, unlike the Integer used for the same key in UniqueVideos.
     */
    @SerializedName("simultaneousViewsLimit")
    private String simultaneousViewsLimit;
    @SerializedName("status")
    private int status;

    /**
     * Returns the stored list itself, so changes made to it show up in this bean.
     */
    public List<?> getAttachments() {
        return attachments;
    }

    public String getDefinition() {
        return definition;
    }

    public String getDiscountId() {
        return discountId;
    }

    public List<EncodingsBean> getEncodings() {
        return encodings;
    }

    public String getExternalId() {
        return externalId;
    }

    public List<ExtrafieldsBean> getExtrafields() {
        return extrafields;
    }

    public int getPricingMatrixId() {
        return pricingMatrixId;
    }

    public String getRemovalDate() {
        return removalDate;
    }

    public String getResponseElementType() {
        return responseElementType;
    }

    public List<?> getSecurityGroups() {
        return securityGroups;
    }

    public String getSimultaneousViewsLimit() {
        return simultaneousViewsLimit;
    }

    public int getStatus() {
        return status;
    }

    public boolean isIsSecured() {
        return isSecured;
    }

    /**
     * Keeps the passed list itself rather than a copy.
     */
    public void setAttachments(List<?> attachments) {
        this.attachments = attachments;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public void setEncodings(List<EncodingsBean> encodings) {
        this.encodings = encodings;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setExtrafields(List<ExtrafieldsBean> extrafields) {
        this.extrafields = extrafields;
    }

    public void setIsSecured(boolean isSecured) {
        this.isSecured = isSecured;
    }

    public void setPricingMatrixId(int pricingMatrixId) {
        this.pricingMatrixId = pricingMatrixId;
    }

    public void setRemovalDate(String removalDate) {
        this.removalDate = removalDate;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    public void setSecurityGroups(List<?> securityGroups) {
        this.securityGroups = securityGroups;
    }

    public void setSimultaneousViewsLimit(String simultaneousViewsLimit) {
        this.simultaneousViewsLimit = simultaneousViewsLimit;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
