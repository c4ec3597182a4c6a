/*
 * Reads the integer status key through Gson; if the key is absent, the field stays 0.
 */
package ai.ixvozo.account.api.response;

import com.google.gson.annotations.SerializedName;

public class HouseHoldStatusResponse {

    @SerializedName("status")
    public int status;
}
