/*
 * Describes one media file variant: definition, streaming and delivery modes, encryption,
 * dimensions, ratio, bitrate and extra fields. The fields are public and also exposed through
 * getters and setters that only read or write them, so direct access and accessor calls see the
 * same state.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public  class MediaFilesBean {

    @SerializedName("definition")
    public String definition;
    @SerializedName("adaptiveStreaming")
    public String adaptiveStreaming;
    /**
     * Dimensions and bitrate are boxed Integers, and a missing key leaves null. Comparing or
     * sorting variants by them without a null check throws NullPointerException on unboxing.
     */
    @SerializedName("horizontalSize")
    public Integer horizontalSize;
    @SerializedName("encryption")
    public String encryption;
    /**
     * ratio stays a string as received; nothing here derives it from horizontalSize and
     * verticalSize.
     */
    @SerializedName("ratio")
    public String ratio;
    @SerializedName("bitrate")
    public Integer bitrate;
    @SerializedName("externalId")
    public String externalId;
    @SerializedName("responseElementType")
    public String responseElementType;
    @SerializedName("deliveryMode")
    public String deliveryMode;
    @SerializedName("verticalSize")
    public Integer verticalSize;
    /**
     * subtitles and dubbing have no element type, so their entries arrive as Gson's generic
     * values. extrafields is typed and yields ExtrafieldsBean objects.
     */
    @SerializedName("subtitles")
    public List<?> subtitles;
    @SerializedName("extrafields")
    public List<ExtrafieldsBean> extrafields;
    @SerializedName("dubbing")
    public List<?> dubbing;

    public String getAdaptiveStreaming() {
        return adaptiveStreaming;
    }

    public Integer getBitrate() {
        return bitrate;
    }

    public String getDefinition() {
        return definition;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    /**
     * Getters return the stored list itself, so changes a caller makes to it show through this
     * object.
     */
    public List<?> getDubbing() {
        return dubbing;
    }

    public String getEncryption() {
        return encryption;
    }

    public String getExternalId() {
        return externalId;
    }

    public List<ExtrafieldsBean> getExtrafields() {
        return extrafields;
    }

    public Integer getHorizontalSize() {
        return horizontalSize;
    }

    public String getRatio() {
        return ratio;
    }

    public String getResponseElementType() {
        return responseElementType;
    }

    public List<?> getSubtitles() {
        return subtitles;
    }

    public Integer getVerticalSize() {
        return verticalSize;
    }

    public void setAdaptiveStreaming(String adaptiveStreaming) {
        this.adaptiveStreaming = adaptiveStreaming;
    }

    public void setBitrate(Integer bitrate) {
        this.bitrate = bitrate;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public void setDubbing(List<?> dubbing) {
        this.dubbing = dubbing;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setExtrafields(List<ExtrafieldsBean> extrafields) {
        this.extrafields = extrafields;
    }

    public void setHorizontalSize(Integer horizontalSize) {
        this.horizontalSize = horizontalSize;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    /**
     * Setters store the given reference without copying, so the caller's list and this object
     * share later changes.
     */
    public void setSubtitles(List<?> subtitles) {
        this.subtitles = subtitles;
    }

    public void setVerticalSize(Integer verticalSize) {
        this.verticalSize = verticalSize;
    }
}
