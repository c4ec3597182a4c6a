/*
 * Holds the reply Gson reads for a profile-wishes call: message and status strings plus a
 * ProfileProperties object.
 */
package ai.ixvozo.videores.api.response;

import ai.ixvozo.videores.api.response.tvshow.ProfileProperties;

import com.google.gson.annotations.SerializedName;

public class AddRemoveProfileWishesResp {


    @SerializedName("message")
    public String message;
    @SerializedName("properties")
    public ProfileProperties properties;
    @SerializedName("status")
    public String status;



}
