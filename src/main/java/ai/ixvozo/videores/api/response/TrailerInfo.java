package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Trailer details whose playable address lives inside the nested playing info, next to an optional
 * duration.
 */
public class TrailerInfo {

    @SerializedName("attachmentPlayingInfo")
    public AttachmentPlayingInfo attachmentPlayingInfo;

    @SerializedName("trailerDuration")
    public Integer trailerDuration;

    public String getTrailerUrl() {
        // Returns null instead of throwing when the playing info is absent, so callers only need
        // to check the result.
        return attachmentPlayingInfo == null ? null : attachmentPlayingInfo.url;
    }

    @Override
    public String toString() {
        return "TrailerInfo{" +
                "attachmentPlayingInfo=" + attachmentPlayingInfo +
                ", trailerDuration=" + trailerDuration +
                '}';
    }
}
