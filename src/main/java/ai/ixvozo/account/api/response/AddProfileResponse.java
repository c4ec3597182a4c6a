/*
 * Holds the single profile_id string that Gson reads from a JSON reply.
 */
package ai.ixvozo.account.api.response;

import com.google.gson.annotations.SerializedName;

public class AddProfileResponse {

    @SerializedName("profile_id")
    public String profile_id;
}
