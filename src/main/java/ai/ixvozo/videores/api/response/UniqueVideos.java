package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One unique video edition from the catalog: its definition, encodings, pricing and discount ids,
 * security groups, view limit and status. Every field is boxed or an object, so any missing key
 * leaves null.
 */
public class UniqueVideos {

    @SerializedName("attachments")
    public List<ImagesBean> attachments;
    @SerializedName("definition")
    public String definition;
    @SerializedName("discountId")
    public String discountId;
    @SerializedName("encodings")
    public List<EncodingsBean> encodings;
    @SerializedName("externalId")
    public String externalId;
    @SerializedName("extrafields")
    public List<ExtrafieldsBean> extrafields;
    /**
     * isSecured and secured come from two different JSON keys and are kept apart; either one may
     * be null.
     */
    @SerializedName("isSecured")
    public Boolean isSecured;
    @SerializedName("pricingMatrixId")
    public String pricingMatrixId;
    @SerializedName("removalDate")
    public String removalDate;
    @SerializedName("responseElementType")
    public String responseElementType;
    @SerializedName("secured")
    public Boolean secured;
    @SerializedName("securityGroups")
    public List<SecurityGroupsBean> securityGroups;
    @SerializedName("simultaneousViewsLimit")
    public Integer simultaneousViewsLimit;
    @SerializedName("status")
    public String status;
}
