/*
 * Carries a category's id and name, both bound to the same-named JSON keys.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

public class CategoriesBean {

    @SerializedName("categoryId")
    public String categoryId;
    @SerializedName("categoryName")
    public String categoryName;

}
