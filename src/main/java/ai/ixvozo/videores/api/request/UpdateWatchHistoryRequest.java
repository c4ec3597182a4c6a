package ai.ixvozo.videores.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the other request classes, these keys are camelCase, matching the field names.
 */
public  class UpdateWatchHistoryRequest {

    @SerializedName("contentId")
    private String contentId;
    @SerializedName("viewDuration")
    private int viewDuration;
    @SerializedName("viewSource")
    private String viewSource;


    /**
     * @return The contentId
     */
    public String getContentId() {
        return contentId;
    }

    /**
     * @return The viewDuration
     */
    public int getViewDuration() {
        return viewDuration;
    }

    /**
     * @return The viewSource
     */
    public String getViewSource() {
        return viewSource;
    }

    /**
     * @param contentId The contentId
     */
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * @param viewDuration The viewDuration
     */
    public void setViewDuration(int viewDuration) {
        this.viewDuration = viewDuration;
    }

    /**
     * @param viewSource The viewSource
     */
    public void setViewSource(String viewSource) {
        this.viewSource = viewSource;
    }

}
