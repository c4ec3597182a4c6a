/*
 * Holds one episode of a show: title, description, media id, a map of image URLs, its Video, a
 * selection flag and an episode number, and carries them between Android components as a
 * Parcelable. Constructors that take no number set it to -1, and Program.orderEpisodesByNumber
 * sorts on this number. writeToParcel and the Parcel constructor share one field order, with the
 * nested Video parcelled at its own position.
 */
package ae.dratazo.adtv.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class Episode implements Parcelable{

    //Tags
    public static final String TAG_JSON_TITLE = "episodetitle";
    public static final String TAG_JSON_DESCRIPTION = "episodedesc";
    public static final String TAG_JSON_MEDIA_ID = "mediaid";
    public static final String TAG_JSON_EPISODE_IMAGES = "episodeimage";
    public static final String TAG_JSON_EPISODE_VIDEO = "episodevideo";
    public static final String TAG_JSON_DEFAULT = "$";

    private String name = "";
    private String description = "";
    private String idMedia = "";
    /**
     * The image map exists from construction so that the Parcel constructor can fill it with
     * readMap.
     */
    private HashMap<String,String> mUrlImages = new HashMap<>();
    private Video mVideo = new Video();
    private boolean isSelected = false;
    /**
     * Every constructor overwrites this 0: it becomes -1 unless a number is given or read from a
     * parcel.
     */
    private int number = 0;


    /**
     * Constructor without params
     */
    public Episode(){
        this.name = "";
        this.description = "";
        this.idMedia = "";
        this.number = -1;
        this.mUrlImages = new HashMap<>();
        this.mVideo = new Video();
        this.isSelected = false;
    }

    /**
     * Constructor with all params
     * @param name
     * @param description
     * @param idMedia
     * @param number
     * @param mUrlImages
     */
    public Episode(String name, String description, String idMedia, int number, HashMap<String,String> mUrlImages) {
        // Keeps the caller's image map rather than a copy; the Video always starts as a new empty
        // one.
        this.name = name;
        this.description = description;
        this.idMedia = idMedia;
        this.number = number;
        this.mUrlImages = mUrlImages;
        this.mVideo = new Video();
        this.isSelected = false;
    }

    /**
     * Constructor with minimum params
     * @param name
     * @param description
     * @param idMedia
     * @param mUrlImages
     */
    public Episode(String name, String description, String idMedia, HashMap<String,String> mUrlImages) {
        this.name = name;
        this.description = description;
        this.idMedia = idMedia;
        this.number = -1;
        this.mUrlImages = mUrlImages;
        this.mVideo = new Video();
        this.isSelected = false;
    }

    /**
     * Constructor for a Parcelable
     */
    public Episode(Parcel p) {
        // number is parcelled last, after the image map, so unnumbered episodes keep -1.
        this.name = p.readString();
        this.description = p.readString();
        this.idMedia = p.readString();
        // The Video is read with readParcelable and Video's class loader, so it must sit at the
        // same position where writeToParcel calls writeParcelable.
        this.mVideo = p.readParcelable(Video.class.getClassLoader());
        // The flag travels as one byte, and any nonzero byte reads as true.
        this.isSelected = p.readByte() != 0;
        p.readMap(this.mUrlImages, String.class.getClassLoader());
        this.number = p.readInt();
    }

    /**
     * Getters and Setters
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIdMedia() {
        return idMedia;
    }

    public void setIdMedia(String idMedia) {
        this.idMedia = idMedia;
    }

    public HashMap<String,String> getmUrlImages() {
        return mUrlImages;
    }

    public void setmUrlImages(HashMap<String,String> mUrlImages) {
        this.mUrlImages = mUrlImages;
    }

    public Video getmVideo() {
        return mVideo;
    }

    public void setmVideo(Video mVideo) {
        this.mVideo = mVideo;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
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
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.idMedia);
        dest.writeParcelable(this.mVideo, flags);
        // Writes 1 or 0 to match the nonzero check on reading.
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
        dest.writeMap(this.mUrlImages);
        dest.writeInt(this.number);
    }

    /**
     * Android uses this Creator to rebuild Episodes; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator CREATOR = new Creator() {
        /**
         * Create form instantiated from Parcel
         */
        public Episode createFromParcel(Parcel in) {
            return new Episode(in);
        }

        @Override
        public Episode[] newArray(int size) {
            return new Episode[size];
        }
    };
}
