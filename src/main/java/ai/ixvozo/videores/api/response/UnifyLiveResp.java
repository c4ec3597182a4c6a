package ai.ixvozo.videores.api.response;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

/**
 * A live schedule entry: channel ids, start and end times, names, images and labels.
 * containLiveTag() applies the same telecast_type and Live test as the extended program. Here it
 * runs over labelList, which is filled from extrafields.
 */
public class UnifyLiveResp {

    public List<AssetAttachment> attachments;
    public RecommendationChannelResp channel;
    public String channelExternalId;
    public String channelId;
    public String description;
    public Long endDate;
    public String episodeId;
    public List<Genres> genreEntityList;
    public String id;
    public boolean isPlus;
    @SerializedName("extrafields")
    public List<UnifyLabel> labelList;
    public String name;
    public String referenceProgramId;
    public String seriesSeason;
    public boolean showPlusLabel;
    public Long startDate;
    @SerializedName("tvShowReference")
    public TvShowReference tvShowReference;
    public String type;

    // true if a label marks this program as a live telecast
    public boolean containLiveTag() {
        List<UnifyLabel> labelList = this.labelList;
        // A null or empty label list gives false without looping.
        if (labelList != null && labelList.size() > 0) {
            for (UnifyLabel label : this.labelList) {
                // Name and value must both match on the same label. A label holding telecast_type
                // with any other value does not count.
                if (StringUtils.equals("telecast_type", label.name) && StringUtils.equals("Live", label.value)) {
                    return true;
                }
            }
        }
        return false;
    }
}
