package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

public class SecurityGroupsBean {

    @SerializedName("externalId")
    public String externalId;
    @SerializedName("responseElementType")
    public String responseElementType;
    @SerializedName("type")
    public String type;

    public String getExternalId() {
        return externalId;
    }

    public String getResponseElementType() {
        return responseElementType;
    }

    public String getType() {
        return type;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
