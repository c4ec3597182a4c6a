package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Same JSON shape as RecommendSimilarResponse, but contents use RecommendationItem.
 */
public class RecommendationResp {

    public List<RecommendationItem> contents;
    @SerializedName("category_title")
    public String categoryTitle;
    public int size;

}
