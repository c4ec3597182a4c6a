/*
 * Gson-mapped trailer stream entry: its address, access token, server host, port and protocol,
 * playback position, ads address and element type.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

public class TrailerResp {

    @SerializedName("id")
    public String id;

    @SerializedName("identifier")
    public String identifier;

    @SerializedName("filename")
    public String filename;

    @SerializedName("url")
    public String url;

    @SerializedName("token")
    public String token;

    @SerializedName("position")
    public Integer position;

    @SerializedName("ip")
    public String ip;

    @SerializedName("port")
    public String port;

    @SerializedName("protocol")
    public String protocol;

    @SerializedName("adsUrl")
    public String adsUrl;

    @SerializedName("responseElementType")
    public String responseElementType;

    @Override
    public String toString() {
        // Prints only position and url; token, ip and the other fields are left out of the text.
        return "TrailerResp{" +
                "position=" + position +
                ", url='" + url + '\'' +
                '}';
    }
}
