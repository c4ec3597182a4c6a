/*
 * Holds one encoding entry with its id, name and element type, all strings filled by Gson.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

public class EncodingsBean {

    /**
     * Only id is public; name and responseElementType are private and need the getters, though
     * Gson sets all three by reflection.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    private String name;
    @SerializedName("responseElementType")
    private String responseElementType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getResponseElementType() {
        return responseElementType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }
}
