/*
 * Wraps one channel's program listing from JSON: the channel's numeric id and external id, a
 * response element type, and the list of Programs entries. Accessors pass the values through
 * unchanged.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgramResp {
    @SerializedName("channelExternalId")
    private String channelExternalId;
    /**
     * channelId is a primitive int, so a missing key reads as 0.
     */
    @SerializedName("channelId")
    private int channelId;
    @SerializedName("programs")
    private List<Programs> programs;
    @SerializedName("responseElementType")
    private String responseElementType;

    public String getChannelExternalId() {
        return channelExternalId;
    }

    public int getChannelId() {
        return channelId;
    }

    /**
     * Returns the parsed list itself, which is null when the key was absent.
     */
    public List<Programs> getPrograms() {
        return programs;
    }

    public String getResponseElementType() {
        return responseElementType;
    }

    public void setChannelExternalId(String channelExternalId) {
        this.channelExternalId = channelExternalId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setPrograms(List<Programs> programs) {
        this.programs = programs;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }
}
