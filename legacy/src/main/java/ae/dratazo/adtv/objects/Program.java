/*
 * Holds one show: its ids, name, description, show URL and show time, its Episode list and a map
 * of image URLs that getStringUrl reads by key, and carries all of it across Android components as
 * a Parcelable. Episodes can be added one at a time and then put into descending number order with
 * orderEpisodesByNumber. Parcelling nests each Episode, and through it its Video, inside the
 * program's parcel, so each class must keep its write and read orders in step.
 */
package ae.dratazo.adtv.objects;

import ae.dratazo.adtv.ADTVApp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class Program implements Parcelable{

    //Tags JSON
    public static final String TAG_JSON_DATA = "data";
    public static final String TAG_JSON_ID = "id";
    public static final String TAG_JSON_NAME = "name";
    public static final String TAG_JSON_DESCRIPTION = "description";
    public static final String TAG_JSON_URL_SHOW = "show_url";
    public static final String TAG_JSON_SHOW_TIME = "showtime";
    public static final String TAG_JSON_SHOW_ID = "show_id";
    public static final String TAG_JSON_CHANNEL_ID = "channel_id";
    public static final String TAG_JSON_EPISODES = "episodes";
    public static final String TAG_JSON_IMAGES = "images";

    //Tags for API
    public static String TYPE = "Shows";

    private String id = "";
    private String name = "";
    private String description = "";
    private String urlShow = "";
    private String showTime = "";
    /**
     * The numeric ids start at 0 from the initialisers, but the no-argument and three-argument
     * constructors set them to -1.
     */
    private int idShow = 0;
    private int idChannel = 0;
    /**
     * Initialised here so that the Parcel constructor can add into these objects with readList and
     * readMap.
     */
    private ArrayList<Episode> mEpisodes= new ArrayList<>();
    private HashMap<String,String> mUrlImages = new HashMap<>();

    /**
     * Constructor without params
     */
    public Program(){
        this.id = "";
        this.name = "";
        this.description = "";
        this.urlShow = "";
        this.showTime = "";
        this.idShow = -1;
        this.idChannel = -1;
        this.mEpisodes = new ArrayList<>();
        this.mUrlImages = new HashMap<>();
    }

    /**
     * Constructor with params
     * @param thumbnailUrl
     * @param name
     * @param id
     */
    public Program(String thumbnailUrl, String name, String id) {
        this.id = id;
        this.name = name;
        this.description = "";
        this.urlShow = "";
        this.showTime = "";
        this.idShow = -1;
        this.idChannel = -1;
        this.mEpisodes = new ArrayList<>();
        this.mUrlImages = new HashMap<>();
        // The thumbnail goes into the image map under the value ADTVApp.imgSizeKey has at
        // construction, so getStringUrl with that same key returns it.
        this.mUrlImages.put(ADTVApp.imgSizeKey, thumbnailUrl);
    }

    /**
     * Constructor with params
     * @param description
     * @param id
     * @param name
     * @param urlShow
     * @param showTime
     * @param idShow
     * @param idChannel
     */
    public Program(String id, String name, String description, String urlShow, String showTime, int idShow, int idChannel, ArrayList<Episode> episodes, HashMap<String,String> urlImages) {
        // Keeps the caller's episode list and image map objects, not copies; a null for either
        // leaves that field null, and addEpisode or getStringUrl would then throw a
        // NullPointerException.
        this.id = id;
        this.name = name;
        this.description = description;
        this.urlShow = urlShow;
        this.showTime = showTime;
        this.idShow = idShow;
        this.idChannel = idChannel;
        this.mEpisodes = episodes;
        this.mUrlImages = urlImages;
    }

    /**
     * Constructor for a Parcelable
     */
    public Program(Parcel p) {
        this.id = p.readString();
        this.name = p.readString();
        this.description = p.readString();
        this.urlShow = p.readString();
        this.showTime = p.readString();
        this.idShow = p.readInt();
        this.idChannel = p.readInt();
        // Episode's class loader lets the parcel rebuild the Episode objects inside the list.
        p.readList(this.mEpisodes, Episode.class.getClassLoader());
        p.readMap(this.mUrlImages, String.class.getClassLoader());
    }

    /**
     * Getters and Setters
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getUrlShow() {
        return urlShow;
    }

    public void setUrlShow(String urlShow) {
        this.urlShow = urlShow;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public int getIdShow() {
        return idShow;
    }

    public void setIdShow(int idShow) {
        this.idShow = idShow;
    }

    public int getIdChannel() {
        return idChannel;
    }

    public void setIdChannel(int idChannel) {
        this.idChannel = idChannel;
    }

    public ArrayList<Episode> getEpisodes() {
        return mEpisodes;
    }

    public void setEpisodes(ArrayList<Episode> episodes) {
        this.mEpisodes = episodes;
    }

    /**
     * Appends without reordering; call orderEpisodesByNumber afterwards if the order matters.
     */
    public boolean addEpisode(Episode item){
        return this.mEpisodes.add(item);
    }

    public HashMap<String,String> getUrlImages() {
        return mUrlImages;
    }

    public void setUrlImages(HashMap<String, String> urlImages) {
        this.mUrlImages = urlImages;
    }

    /**
     * Returns null when no URL is stored under the key, as HashMap.get does.
     */
    public String getStringUrl(String id){
        return this.mUrlImages.get(id);
    }

    /**
     * Sorts the episodes by number, highest first
     */
    public void orderEpisodesByNumber(){
        // The comparator returns 1 when e1's number is lower, so higher numbers come first:
        // numbers 2, -1, 5 become 5, 2, -1, which leaves unnumbered (-1) episodes last.
        // Collections.sort is stable, so equal numbers keep their earlier order, and the list is
        // sorted in place.
        Collections.sort(this.mEpisodes, new Comparator<Episode>(){
            @Override
            public int compare(Episode e1, Episode e2){
                if (e1.getNumber() < e2.getNumber()) return 1;
                if (e1.getNumber() > e2.getNumber()) return -1;
                return 0;
            }
        });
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
        // Mirrors the Parcel constructor: five strings, two ints, the episode list and then the
        // image map.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.urlShow);
        dest.writeString(this.showTime);
        dest.writeInt(this.idShow);
        dest.writeInt(this.idChannel);
        dest.writeList(this.mEpisodes);
        dest.writeMap(this.mUrlImages);
    }

    /**
     * Create form instantiated from Parcel
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Program createFromParcel(Parcel in) {
            return new Program(in);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };
}
