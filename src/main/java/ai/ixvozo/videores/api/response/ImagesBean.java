/*
 * Holds one image entry. id, name and value come from annotated keys, while type, description and
 * url are matched by field name.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

public class ImagesBean {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public String value;
    public String type;
    public String description;
    public String url;
}
