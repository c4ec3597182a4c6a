/*
 * Describes one media file variant: frame height and width, codecs, container, bitrates, byte
 * size, file URL and primary use, and carries it between Android components as a Parcelable. The
 * JSON tag constants name the corresponding keys, while the TYPE_* strings and CONTENT_TYPE_* ints
 * are fixed values for callers to compare against. writeToParcel and the Parcel constructor must
 * keep the same field order, with ints and strings interleaved.
 */
package ae.dratazo.adtv.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class Encoding implements Parcelable{

    //Tags
    public static final String TAG_JSON_ENCODINGS = "encodings";
    public static final String TAG_JSON_ENCODING_LIST = "encoding";
    public static final String TAG_JSON_PRIMARY_USE = "primary_use";
    public static final String TAG_JSON_HEIGHT = "height";
    public static final String TAG_JSON_WIDTH = "width";
    public static final String TAG_JSON_VIDEO_CODEC = "video_codec";
    public static final String TAG_JSON_AUDIO_CODEC = "audio_codec";
    public static final String TAG_JSON_CONTAINER_TYPE = "container_type";
    public static final String TAG_JSON_VIDEO_BITRATE = "video_bitrate";
    public static final String TAG_JSON_AUDIO_BITRATE = "audio_bitrate";
    public static final String TAG_JSON_SIZE = "size_in_bytes";
    public static final String TAG_JSON_URL = "file_url";

    //Media Types
    public static final String TYPE_3GP = "ThreeGp";
    /**
     * The value held here is "Mpegts"; comparisons must use the value, not the constant's name.
     */
    public static final String TYPE_M3U8 = "Mpegts";
    public static final String TYPE_MP4 = "Mp4";

    //Content Types
    public static final int CONTENT_TYPE_LIVE = 1;
    /**
     * The content kinds run 1 to 3, so a zero-initialised int matches none of them.
     */
    public static final int CONTENT_TYPE_FULL_VIDEO = 2;
    public static final int CONTENT_TYPE_TRAILER = 3;

    /**
     * Numbers default to 0 and strings to empty, so an Encoding built without data holds no nulls
     * until a setter or a parcel supplies one.
     */
    private int height = 0;
    private int width = 0;
    private String videoCodec = "";
    private String audioCodec = "";
    private String containerType = "";
    private int videoBitrate = 0;
    private int audioBitrate = 0;
    /**
     * The byte size is an int, so its range ends at Integer.MAX_VALUE, just over 2 GB.
     */
    private int size = 0;
    private String url = "";
    private String primaryUse = "";

    /**
     * Constructor without params
     */
    public Encoding(){
        this.height = 0;
        this.width = 0;
        this.videoCodec = "";
        this.audioCodec = "";
        this.containerType = "";
        this.videoBitrate = 0;
        this.audioBitrate = 0;
        this.size = 0;
        this.url = "";
        this.primaryUse = "";
    }

    /**
     * Constructor with params
     * @param height
     * @param width
     * @param videoCodec
     * @param audioCodec
     * @param containerType
     * @param videoBitrate
     * @param audioBitrate
     * @param size
     * @param url
     * @param primaryUse
     */
    public Encoding(int height, int width, String videoCodec, String audioCodec, String containerType, int videoBitrate, int audioBitrate, int size, String url, String primaryUse) {
        // Height comes before width; swapping them still compiles because both are int.
        this.height = height;
        this.width = width;
        this.videoCodec = videoCodec;
        this.audioCodec = audioCodec;
        this.containerType = containerType;
        this.videoBitrate = videoBitrate;
        this.audioBitrate = audioBitrate;
        this.size = size;
        this.url = url;
        this.primaryUse = primaryUse;
    }

    /**
     * Constructor for Parcelable
     * @param p
     */
    public Encoding(Parcel p) {
        // Reads height, width, three strings, three ints and then two strings, matching
        // writeToParcel exactly; reordering either side would silently mix up values of the same
        // type.
        this.height = p.readInt();
        this.width = p.readInt();
        this.videoCodec = p.readString();
        this.audioCodec = p.readString();
        this.containerType = p.readString();
        this.videoBitrate = p.readInt();
        this.audioBitrate = p.readInt();
        this.size = p.readInt();
        this.url = p.readString();
        this.primaryUse = p.readString();
    }

    /**
     * Getters and Setters
     */
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getVideoCodec() {
        return videoCodec;
    }

    public void setVideoCodec(String videoCodec) {
        this.videoCodec = videoCodec;
    }

    public String getAudioCodec() {
        return audioCodec;
    }

    public void setAudioCodec(String audioCodec) {
        this.audioCodec = audioCodec;
    }

    public String getContainerType() {
        return containerType;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public void setAudioBitrate(int audioBitrate) {
        this.audioBitrate = audioBitrate;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPrimaryUse() {
        return primaryUse;
    }

    public void setPrimaryUse(String primaryUse) {
        this.primaryUse = primaryUse;
    }

    /*******************************************PARCELABLE METHODS******************************************/
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this form into a Parcelable
     * @param dest
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor field for field.
        dest.writeInt(this.height);
        dest.writeInt(this.width);
        dest.writeString(this.videoCodec);
        dest.writeString(this.audioCodec);
        dest.writeString(this.containerType);
        dest.writeInt(this.videoBitrate);
        dest.writeInt(this.audioBitrate);
        dest.writeInt(this.size);
        dest.writeString(this.url);
        dest.writeString(this.primaryUse);
    }

    /**
     * Create form instantiated from Parcel
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Encoding createFromParcel(Parcel in) {
            return new Encoding(in);
        }

        @Override
        public Encoding[] newArray(int size) {
            return new Encoding[size];
        }
    };

}
