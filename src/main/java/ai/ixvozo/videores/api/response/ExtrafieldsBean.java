/*
 * Holds one extra field as name, element type and value, all strings; MediaFilesBean keeps a list
 * of these.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

public  class ExtrafieldsBean {

    @SerializedName("name")
    private String name;
    @SerializedName("responseElementType")
    private String responseElementType;
    /**
     * value is kept as a string, so numbers or flags sent in it must be converted by the caller.
     */
    @SerializedName("value")
    private String value;

    public String getName() {
        return name;
    }

    public String getResponseElementType() {
        return responseElementType;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
