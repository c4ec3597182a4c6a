/*
 * Holds a country entry as its code, name and element type, all plain strings filled by Gson.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

public class CountriesBean {

    /**
     * No normalization is applied, so code keeps whatever case and format the server sent.
     */
    @SerializedName("code")
    public String code;
    @SerializedName("name")
    public String name;
    @SerializedName("responseElementType")
    public String responseElementType;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getResponseElementType() {
        return responseElementType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }
}
