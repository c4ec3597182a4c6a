/*
 * Gson fills the three public fields from the annotated keys; getName returns the parsed name, or
 * null when the key is absent.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * A genre of a content item, as the lists name it (genreEntityList / genres).
 */
public class Genres {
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
