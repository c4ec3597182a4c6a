/*
 * Describes one navigation entry parsed from JSON: an id, a type string, an icon reference, a
 * title bean and an integer position. Getters and setters pass the values through unchanged.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

public class Navigate {
    @SerializedName("icon")
    private String icon;
    @SerializedName("id")
    private String id;
    /**
     * position is a primitive int, so an entry without this key reads as 0, the same as an
     * explicit zero.
     */
    @SerializedName("position")
    private int position;
    @SerializedName("title")
    private TitleBean title;
    @SerializedName("type")
    private String type;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public TitleBean getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(TitleBean title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
