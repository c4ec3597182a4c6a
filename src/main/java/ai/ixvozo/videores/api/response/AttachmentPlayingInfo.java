/*
 * Gson model for the data used to play an attachment: id, identifier, file name and position, plus
 * url, token, ip, port, protocol and ads url. Every value, port and position included, is kept as
 * a string.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

public class AttachmentPlayingInfo {

    @SerializedName("id")
    public String id;
    @SerializedName("identifier")
    public String identifier;
    @SerializedName("filename")
    public String filename;
    @SerializedName("position")
    public String position;
    @SerializedName("url")
    public String url;
    @SerializedName("responseElementType")
    public String responseElementType;
    @SerializedName("token")
    public String token;
    @SerializedName("ip")
    public String ip;
    @SerializedName("port")
    public String port;
    @SerializedName("protocol")
    public String protocol;
    @SerializedName("adsUrl")
    public String adsUrl;

}
