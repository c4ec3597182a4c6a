/*
 * Gson sets the private label and path by reflection from the annotated keys; callers only read
 * them through the two getters.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * A carousel or navigation title: its label and the path of its view-all page.
 */
public class TitleBean {
    @SerializedName("label")
    private String label;
    @SerializedName("path")
    private String path;

    public String getLabel() {
        return label;
    }

    public String getPath() {
        return path;
    }
}
