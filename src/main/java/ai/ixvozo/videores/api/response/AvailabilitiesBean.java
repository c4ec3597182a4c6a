/*
 * Gson model for one availability of a video: video and service ids, a start time, and lists of
 * properties and categories.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailabilitiesBean {

    @SerializedName("videoId")
    public String videoId;
    /**
     * Primitive long, so a missing key gives 0.
     */
    @SerializedName("startTime")
    public long startTime;
    @SerializedName("serviceId")
    public String serviceId;
    @SerializedName("AvailabilityProperties")
    public List<AvailabilityPropertiesBean> availabilityProperties;
    @SerializedName("categories")
    public List<CategoriesBean> categories;


}
