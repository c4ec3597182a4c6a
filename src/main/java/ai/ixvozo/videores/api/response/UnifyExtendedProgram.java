package ai.ixvozo.videores.api.response;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

/**
 * Full program detail read by Gson, covering rating, dates, provider, genres, cast, series and
 * extra labels. containLiveTag() scans the extrafields labels for the pair telecast_type and Live
 * to tell a live telecast from other programs. Several lists are untyped and Series declares no
 * fields, so nothing inside a series object is kept.
 */
public class UnifyExtendedProgram {

    @SerializedName("advisories")
    public String advisories;
    @SerializedName("attachments")
    public List<AssetAttachment> attachments;
    @SerializedName("awards")
    public List<?> awards;
    @SerializedName("channelId")
    public String channelId;
    @SerializedName("contentId")
    public String contentId;
    /**
     * The provider is a number here. contentProviderName has no annotation and binds to its own
     * key.
     */
    @SerializedName("contentProvider")
    public Integer contentProvider;
    public String contentProviderName;
    @SerializedName("contributors")
    public List<Contributors> contributors;
    @SerializedName("countries")
    public List<?> countries;
    @SerializedName("definition")
    public String definition;
    @SerializedName("description")
    public String description;
    @SerializedName("dubbing")
    public List<?> dubbing;
    /**
     * Boxed, so absent start and end dates stay null.
     */
    @SerializedName("endDate")
    public Long endDate;
    @SerializedName("episodeId")
    public String episodeId;
    @SerializedName("extrafields")
    public List<UnifyLabel> extrafields;
    @SerializedName("flags")
    public Integer flags;
    @SerializedName("genre")
    public Integer genre;
    /**
     * Has no annotation, so Gson binds it to the key genreEntityList.
     */
    public List<Genres> genreEntityList;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("prLevel")
    public Integer prLevel;
    @SerializedName("prName")
    public String prName;
    @SerializedName("price")
    public Integer price;
    @SerializedName("referenceProgramId")
    public String referenceProgramId;
    @SerializedName("responseElementType")
    public String responseElementType;
    @SerializedName("reviews")
    public List<?> reviews;
    @SerializedName("series")
    public Series series;
    @SerializedName("seriesId")
    public String seriesId;
    @SerializedName("shortDescription")
    public String shortDescription;
    @SerializedName("shortName")
    public String shortName;
    @SerializedName("startDate")
    public Long startDate;
    @SerializedName("subtitles")
    public List<?> subtitles;
    @SerializedName("year")
    public String year;

    // true if an extra field marks this program as a live telecast
    public boolean containLiveTag() {
        // Reads the list once. A null or empty list returns false without looping.
        List<UnifyLabel> extrafields = this.extrafields;
        if (extrafields != null && extrafields.size() > 0) {
            // Stops at the first matching label. Each element must be non-null, because its name
            // is read directly.
            for (UnifyLabel label : this.extrafields) {
                // A label with a null name or value is passed to StringUtils.equals unchanged.
                if (StringUtils.equals("telecast_type", label.name) && StringUtils.equals("Live", label.value)) {
                    return true;
                }
            }
        }
        // Reached when no single label has both halves. For example, the labels telecast_type=VOD
        // and other=Live together still give false.
        return false;
    }

    /**
     * Cast entry with role, inRole and a popularity score. It is separate from UnifyContributor,
     * which has only a role and names.
     */
    public static class Contributors {
        @SerializedName("firstName")
        public String firstName;
        @SerializedName("inRole")
        public String inRole;
        @SerializedName("lastName")
        public String lastName;
        @SerializedName("popularity")
        public Integer popularity;
        @SerializedName("responseElementType")
        public String responseElementType;
        @SerializedName("role")
        public String role;
    }

    /**
     * Declares no fields, so a series object in the JSON is read into an empty instance.
     */
    public static class Series {}
}
