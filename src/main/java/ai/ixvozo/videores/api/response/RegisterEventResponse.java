package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Rating and ratersCount arrive as Strings and need parsing before arithmetic; liked is boxed and
 * stays null when absent.
 */
public class RegisterEventResponse {


    @SerializedName("id")
    public String id;
    @SerializedName("rating")
    public String rating;

    @SerializedName("ratersCount")
    public String ratersCount;

    @SerializedName("liked")
    public Boolean liked;

}
