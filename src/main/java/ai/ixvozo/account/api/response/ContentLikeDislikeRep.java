/*
 * Gson target for a JSON object with id, liked, ratersCount and rating keys. Each value is kept as
 * a String and is reachable both as a public field and through plain getters and setters.
 */
package ai.ixvozo.account.api.response;

import com.google.gson.annotations.SerializedName;

public class ContentLikeDislikeRep {
    @SerializedName("id") public String id;
    @SerializedName("liked") public String liked;
    /**
     * Kept as text rather than a number, so callers must parse it before doing any arithmetic.
     */
    @SerializedName("ratersCount") public String ratersCount;
    @SerializedName("rating") public String rating;

    public String getId() {
        return id;
    }

    public String getLiked() {
        return liked;
    }

    public String getRatersCount() {
        return ratersCount;
    }

    public String getRating() {
        return rating;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public void setRatersCount(String ratersCount) {
        this.ratersCount = ratersCount;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }
}
