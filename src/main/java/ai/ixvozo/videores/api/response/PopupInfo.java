/*
 * Holds popup text and button labels; textCancel reads skip_button_name, textOk reads
 * link_button_name, and link reads skip_link.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

public class PopupInfo {
    public String id;
    public String title;
    public String message;
    @SerializedName("skip_button_name")
    public String textCancel;
    @SerializedName("link_button_name")
    public String textOk;
    @SerializedName("skip_link")
    public String link;
}
