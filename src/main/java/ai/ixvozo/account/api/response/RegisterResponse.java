/*
 * Gson target reading the msg, code, status and version strings from a JSON reply.
 */
package ai.ixvozo.account.api.response;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse {

    @SerializedName("msg") private String msg;
    @SerializedName("code") public String code;
    @SerializedName("status") public String status;
    @SerializedName("version") public String version;
}
