/*
 * A package-private bean holding one externalId, bound to the JSON key of the same name, exposed
 * through a getter and setter.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

class Categories
{

    @SerializedName("externalId")
    private String externalId;

    public Categories() {
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }
}
