/*
 * Gson maps the wishlistId key onto this single public string field.
 */
package ai.ixvozo.videores.api.response.tvshow;

import com.google.gson.annotations.SerializedName;

public class ProfileProperties {
    @SerializedName("wishlistId")
    public String wishlistId;
}
