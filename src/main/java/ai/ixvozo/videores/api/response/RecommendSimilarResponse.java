/*
 * Gson model of a titled recommendation list, with its entries and a size read from JSON.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendSimilarResponse {

    @SerializedName("category_title")
    public String categoryTitle;

    @SerializedName("contents")
    public List<RecommendContents> contents;

    @SerializedName("size")
    public int size;
}
