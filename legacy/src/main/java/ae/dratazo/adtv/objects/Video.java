/*
 * Holds one playable media item as built by JsonParser.parseVideo: title, description, media type,
 * duration, publish value and a list of Encoding renditions. Alongside these it keeps player
 * state, namely whether the item is playing and the seek position. getEncodingByFormat chooses the
 * rendition for a screen size by first sorting the shared encoding list in place, by width or by
 * height, and then scanning it. Only the content fields, not the player state, are written to and
 * read from a Parcel.
 */
package ae.dratazo.adtv.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Video implements Parcelable {

    public static final String TAG_JSON_DATA = "data";

    public static final String TAG_JSON_TITLE = "title";

    public static final String TAG_JSON_DESCRIPTION = "description";

    public static final String TAG_JSON_MEDIA_TYPE = "media_type";

    /**
     * The duration arrives in milliseconds under this key and is stored unchanged in mDuration.
     */
    public static final String TAG_JSON_DURATION = "duration_in_milliseconds";

    public static final String TAG_JSON_PUBLISH_DATE = "publish_date";

    public static final String TAG_JSON_MEDIA_DATA = "media_data";

    private String mTitle = "";

    private String mDescription = "";

    private String mMediaType = "";

    private int mDuration = 0;

    private int mPublishDate = 0;

    /**
     * Shared with callers: the constructor and setter store the given list itself and
     * getmEncodings returns it. The ordering methods sort it in place, so sorting changes the
     * order every holder sees.
     */
    private ArrayList<Encoding> mEncodings = new ArrayList<Encoding>();

    private boolean isPlaying;

    private int seekPosition;

    public Video() {
        mTitle = "";
        mDescription = "";
        mMediaType = "";
        mDuration = 0;
        mPublishDate = 0;
        mEncodings = new ArrayList<Encoding>();
        seekPosition = 0;
        // A new Video starts in the playing state at position 0; only the Parcel constructor
        // leaves isPlaying at its default false.
        isPlaying = true;
    }

    /**
     * Constructor
     *
     * @param mTitle
     * @param mDescription
     * @param mMediaType
     * @param mDuration
     * @param mPublishDate
     * @param mEncodings
     */
    public Video(String mTitle, String mDescription, String mMediaType, int mDuration, int mPublishDate,
                 ArrayList<Encoding> mEncodings) {
        super();
        this.mTitle = mTitle;
        this.mDescription = mDescription;
        this.mMediaType = mMediaType;
        this.mDuration = mDuration;
        this.mPublishDate = mPublishDate;
        this.mEncodings = mEncodings;
        this.seekPosition = 0;
        isPlaying = true;
    }

    /**
     * Constructor
     *
     * @param p
     */
    public Video(Parcel p) {
        // Reads in the same order writeToParcel writes; both sides must change together.
        mTitle = p.readString();
        mDescription = p.readString();
        mMediaType = p.readString();
        mDuration = p.readInt();
        mPublishDate = p.readInt();
        // readList appends into the list created by the field initializer, so the encodings arrive
        // in the order they were written. isPlaying and seekPosition are not parceled.
        p.readList(mEncodings, Encoding.class.getClassLoader());
    }

    // Get method to retrieve data and also a set method to save value

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(final String jsTitle) {
        this.mTitle = jsTitle;
    }

    public String getmDescription() {
        return mDescription;
    }

    public void setmDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getmMediaType() {
        return mMediaType;
    }

    public void setmMediaType(String mMediaType) {
        this.mMediaType = mMediaType;
    }

    public int getmDuration() {
        return mDuration;
    }

    public void setmDuration(int mDuration) {
        this.mDuration = mDuration;
    }

    public int getmPublishDate() {
        return mPublishDate;
    }

    public void setmPublishDate(int mPublishDate) {
        this.mPublishDate = mPublishDate;
    }

    public ArrayList<Encoding> getmEncodings() {
        return mEncodings;
    }

    public void setmEncodings(ArrayList<Encoding> mEncodings) {
        this.mEncodings = mEncodings;
    }

    /**
     * Returns the largest Mp4 encoding that fits the screen, judged by width
     * in landscape and by height in portrait, or an empty encoding if none
     * fits.
     *
     * @param deviceWidth
     * @param deviceHeight
     * @return
     */
    public Encoding getEncodingByFormat(int deviceWidth, int deviceHeight) {

        // Starts as an empty Encoding, which is returned when no rendition qualifies, including
        // when the list is empty.
        Encoding mRen = new Encoding();
        // Equal sides count as portrait. Because the list is sorted in descending order first, the
        // first Mp4 rendition no larger than the screen is the largest that fits. For widths 1920,
        // 1280 and 640 on a 1280x720 screen, 1920 is skipped and 1280 is returned if it is Mp4,
        // otherwise 640.
        if (deviceWidth > deviceHeight) {
            // Landscape
            orderRenditionsByWidth();
            for (Encoding loopData : mEncodings) {
                if (loopData.getWidth() <= deviceWidth) {
                    // Check if the containerType is mp4
                    if (loopData.getContainerType().equals("Mp4")) {
                        mRen = loopData;
                        break;
                    }

                }
            }
        } else {
            // Portrait

            orderRenditionsByHeight();

            for (Encoding loopData : mEncodings) {
                if (loopData.getHeight() <= deviceHeight) {
                    // Check if the containerType is mp4
                    if (loopData.getContainerType().equals("Mp4")) {
                        mRen = loopData;
                        break;
                    }

                }
            }

        }

        return mRen;
    }

    /**
     * Orders renditions by descending width.
     */
    public void orderRenditionsByWidth()
    {

        Collections.sort(mEncodings, new Comparator<Encoding>() {
            @Override
            public int compare(Encoding lhs, Encoding rhs) {

                // Returns 1 when lhs is narrower, which puts wider renditions first. Equal widths
                // keep their existing order because Collections.sort is stable.
                if (lhs.getWidth() < rhs.getWidth())
                    return 1;

                else if (lhs.getWidth() > rhs.getWidth())
                    return -1;

                else
                return 0;

            }
        });

    }

    /**
     * Orders renditions by descending height.
     */
    public void orderRenditionsByHeight()
    {


        Collections.sort(mEncodings, new Comparator<Encoding>() {
            @Override
            public int compare(Encoding lhs, Encoding rhs) {

                // Same descending rule as orderRenditionsByWidth, applied to height.
                if (lhs.getHeight() < rhs.getHeight())
                    return 1;

                else if (lhs.getHeight() > rhs.getHeight())
                    return -1;

                else
                    return 0;

            }
        });

    }

    // Media player states

    /**
     * Sets the playback position
     *
     * @param seekPosition
     */
    public void setSeekPosition(int seekPosition) {
        this.seekPosition = seekPosition;
    }

    public int getSeekPosition() {
        return seekPosition;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mDescription);
        dest.writeString(mMediaType);
        dest.writeInt(mDuration);
        dest.writeInt(mPublishDate);
        // writeList stores each Encoding through the Parcel's generic value writer, so Encoding
        // must be a type Parcel can write. Its class loader is used again on reading.
        dest.writeList(mEncodings);
    }

    /**
     * Rebuilds a Video, or an array of them, when it is read back from a Parcel or Bundle.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Video createFromParcel(Parcel p) {
            return new Video(p);
        }

        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

}
