/*
 * Wraps a navigate list from a response. The list is null rather than empty when the key is
 * missing, so callers check it before iterating.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExtraNavigationItem {


    @SerializedName("navigate")
    private List<Navigate> navigate;


    public List<Navigate> getNavigate() {
        return navigate;
    }

    public void setNavigate(List<Navigate> navigate) {
        this.navigate = navigate;
    }

}
