/*
 * Gson fills the three public fields from the annotated keys; only name has a getter, returning it
 * as parsed.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * A genre entry of a video, episode or season (genreEntityList).
 */
public class GenreEntityListBean {
    @SerializedName("externalId")
    public String externalId;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;

    public String getName() {
        return name;
    }
}
