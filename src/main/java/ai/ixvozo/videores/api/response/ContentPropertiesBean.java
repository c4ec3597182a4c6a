/*
 * Holds one name/value pair from a content properties list, both kept as raw strings.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

public class ContentPropertiesBean {

    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public String value;
}
