/*
 * Gson fills the three private fields from the JSON keys named in the annotations. Each getter
 * returns its field as parsed, so a key missing from the response leaves that getter returning
 * null.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Where a carousel loads its items: a server path, its query parameters and the data type of the
 * items.
 */
public class ApiBean {
    @SerializedName("path")
    private String path;
    @SerializedName("query")
    private Map<String, String> query;
    @SerializedName("dataType")
    private String dataType;

    public String getPath() {
        return path;
    }

    public Map<String, String> getQuery() {
        return query;
    }

    public String getDataType() {
        return dataType;
    }
}
