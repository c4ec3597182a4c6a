package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.io.Serializable;
import java.util.List;

public class RecommendationChannelResp implements Serializable {

    @SerializedName("attachments")
    public List<AssetAttachment> attachments;
    @SerializedName("bitrate")
    public String bitrate;
    @SerializedName("category")
    public String category;
    @SerializedName("contentDefinition")
    public String contentDefinition;
    @SerializedName("description")
    public String description;
    @SerializedName("encoding")
    public String encoding;
    @SerializedName("externalChannelId")
    public String externalChannelId;
    @SerializedName("extrafields")
    public List<Extrafields> extrafields;
    /**
     * Boxed like number, port, prLevel and isNpvrAllowed, so an absent key stays null and must be
     * checked before unboxing. id is a primitive int and defaults to 0.
     */
    @SerializedName("flags")
    public Integer flags;
    @SerializedName("id")
    public int id;
    @SerializedName("identifier")
    public String identifier;
    @SerializedName("interactiveUrl")
    public String interactiveUrl;
    @SerializedName("ip")
    public String ip;
    @SerializedName("isNpvrAllowed")
    public Boolean isNpvrAllowed;

    @SerializedName("longName")
    public String longName;
    @SerializedName("name")
    public String name;
    @SerializedName("number")
    public Integer number;
    @SerializedName("originalNetworkId")
    public String originalNetworkId;
    @SerializedName("port")
    public Integer port;
    @SerializedName("prLevel")
    public Integer prLevel;
    @SerializedName("prName")
    public String prName;

    @SerializedName("responseElementType")
    public String responseElementType;
    @SerializedName("serviceId")
    public String serviceId;

    /**
     * Held as a String, so callers parse it themselves if they need a number.
     */
    @SerializedName("simultaneousViewsLimit")
    public String simultaneousViewsLimit;

    @SerializedName("sourceType")
    public String sourceType;
    @SerializedName("transportStreamId")
    public String transportStreamId;
    @SerializedName("tvShowReference")
    public TvShowReference tvShowReference;
    @SerializedName("url")
    public String url;

    @SerializedName("affiliation")
    public String affiliation;



    public List<UnifyExtendedProgram> programs;

    public boolean isPlus;
    public boolean showPlusLabel;




    //Nested model


    public static class Extrafields implements Serializable {

        @SerializedName("name")
        public String name;
        @SerializedName("responseElementType")
        public String responseElementType;
        @SerializedName("value")
        public String value;
    }
}
