/*
 * Gson model holding one availability property as a name and value string.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

public class AvailabilityPropertiesBean {

    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public String value;


}
