/*
 * Holds a genre's id, name and externalId as public strings filled by Gson.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

public class GenresBean {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("externalId")
    public String externalId;

}
