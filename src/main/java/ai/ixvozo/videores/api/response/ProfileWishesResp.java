/*
 * Holds one entry of a profile's wish list as parsed from JSON: identifiers, content type, names,
 * images, genres, availability and content properties, flags for kids and plus content, and a show
 * reference. All fields are public and are set directly by Gson.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class ProfileWishesResp {
    /**
     * addToListTime is typed Object, so Gson stores whatever the JSON holds, such as a number or a
     * string, and readers must check the runtime type before use.
     */
    @SerializedName("addToListTime")
    public Object addToListTime;
    public String assetExternalId;
    @SerializedName("availabilities")
    public List<AvailabilitiesBean> availabilities;
    @SerializedName("blend")
    public String blend;
    /**
     * The JSON key is capitalized as ContentProperties.
     */
    @SerializedName("ContentProperties")
    public List<ContentPropertiesBean> contentProperties;
    @SerializedName("contentType")
    public String contentType;
    @SerializedName("externalContentId")
    public String externalContentId;
    public String externalSeriesId;
    @SerializedName("genres")
    public List<Genres> genres;
    @SerializedName("id")
    public String id;
    @SerializedName("images")
    public List<AssetAttachment> images;
    public boolean isKidsContent;
    public boolean isPlus;
    @SerializedName("name")
    public String name;

    @SerializedName("prLevel")
    public int prLevel;
    @SerializedName("prName")
    public String prName;
    @SerializedName("recommended")
    public int recommended;
    @SerializedName("seriesImages")
    public List<AssetAttachment> seriesImages;
    public String seriesName;
    public boolean showPlusLabel;
    @SerializedName("tvShowReference")
    public TvShowReference tvShowReference;
    @SerializedName("type")
    public String type;


}
