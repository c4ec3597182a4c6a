package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson maps the JSON key "category_title" here as an int, while RecommendationResp reads the same
 * key as a String, so a non-numeric title makes this class fail to parse.
 */
public class RecommendSimilarResponse {

    @SerializedName("category_title")
    public int categoryTitle;

    @SerializedName("contents")
    public List<RecommendContents> contents;

    @SerializedName("size")
    public int size;
}
