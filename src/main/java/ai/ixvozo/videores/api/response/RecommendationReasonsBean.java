package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

public class RecommendationReasonsBean {

    @SerializedName("engineLabel")
    public String engineLabel;

    @SerializedName("engineType")
    public String engineType;

    /**
     * Primitive int, so an absent "reasonTemplateCode" reads as 0, which cannot be told apart from
     * an explicit 0.
     */
    @SerializedName("reasonTemplateCode")
    public int reasonTemplateCode;

    @SerializedName("type")
    public String type;

    public RecommendationReasonsBean() {
    }

    public String getEngineLabel() {
        return engineLabel;
    }

    public String getEngineType() {
        return engineType;
    }

    public int getReasonTemplateCode() {
        return reasonTemplateCode;
    }

    public String getType() {
        return type;
    }

    public void setEngineLabel(String engineLabel) {
        this.engineLabel = engineLabel;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    public void setReasonTemplateCode(int reasonTemplateCode) {
        this.reasonTemplateCode = reasonTemplateCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
