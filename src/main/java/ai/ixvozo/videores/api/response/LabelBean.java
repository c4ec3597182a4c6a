/*
 * Holds a label's content, new flag and rank as read from JSON.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

public class LabelBean {
    @SerializedName("content")
    public String content;
    /**
     * The key isNew is the same string as LabelContentKey.NEW.key. Its accessors are named getNew
     * and setNew, and the Boolean stays null when absent.
     */
    @SerializedName("isNew")
    public Boolean isNew;
    @SerializedName("rank")
    public String rank;

    public LabelBean() {
    }

    public String getContent() {
        return content;
    }

    public Boolean getNew() {
        return isNew;
    }

    public String getRank() {
        return rank;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNew(Boolean aNew) {
        isNew = aNew;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
