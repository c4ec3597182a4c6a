package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * size comes from the payload and is not checked against list; list may be null when the key is
 * absent.
 */
public class SearchRespBean {

    @SerializedName("list")
    private List<SearchItemList> list;

    @SerializedName("size")
    private int size;

    public List<SearchItemList> getList() {
        return list;
    }

    public int getSize() {
        return size;
    }

    public void setList(List<SearchItemList> list) {
        this.list = list;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
