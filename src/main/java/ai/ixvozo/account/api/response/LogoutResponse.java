/*
 * Gson target holding the message string of a JSON reply.
 */
package ai.ixvozo.account.api.response;

import com.google.gson.annotations.SerializedName;

public class LogoutResponse {

    @SerializedName("message")
    public String message;
}
