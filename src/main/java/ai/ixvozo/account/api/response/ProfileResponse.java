/*
 * Gson target for a reply carrying key, token, a list of UserProfile entries, a new_user string
 * and a household id.
 */
package ai.ixvozo.account.api.response;

import ai.ixvozo.database.account.UserProfile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileResponse {
    @SerializedName("key") public String key;
    @SerializedName("token") public String token;
    @SerializedName("user_profiles") public List<UserProfile> userProfiles;
    @SerializedName("new_user") private String newUser;
    /**
     * The JSON key househould_id, spelled exactly like this, is read into accountId.
     */
    @SerializedName("househould_id") public String accountId;
}
