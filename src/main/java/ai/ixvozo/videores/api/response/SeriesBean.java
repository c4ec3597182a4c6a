package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * id is a String and stays null when the key is absent.
 */
public class SeriesBean {

    @SerializedName("id")
    public String id;
}
