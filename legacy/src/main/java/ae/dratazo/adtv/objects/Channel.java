/*
 * Holds one TV channel's identity, stream and logo links, colour map, selection and favourite
 * flags, its Schedule entries and its Program list, and moves all of it between Android components
 * as a Parcelable. The JSON tag constants name the keys that the fields correspond to.
 * writeToParcel and the Parcel constructor must list the fields in the same order, because reading
 * simply consumes what writing produced. makeSchedule24Hours rewrites mSchedule in place, so the
 * schedule must be loaded first, for example through addSchedule or a constructor.
 */
package ae.dratazo.adtv.objects;

import ae.dratazo.adtv.managers.ManagerTime;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class Channel implements Parcelable {

    //Tags Json
    public static final String TAG_JSON_DATA = "data";
    public static final String TAG_JSON_ID = "id";
    public static final String TAG_JSON_CHANNEL_ID = "channel_id";
    public static final String TAG_JSON_LIVE_URL = "live_stream_url";
    public static final String TAG_JSON_THUMBNAIL = "logo_image";
    public static final String TAG_JSON_NAME = "name";
    public static final String TAG_JSON_TV_GUIDE = "tv_guide";
    public static final String TAG_JSON_COLOR = "colours_scheme";
    public static final String TAG_LOCAL_TIME = "dubai_datetime";
    //Tags Colors
    public static final String TAG_COLOR_BACKGROUND = "background";
    public static final String TAG_COLOR_HEADER_FOOTER = "header_footer";
    public static final String TAG_COLOR_HIGHLIGHT = "highlight";

    //Tags for API
    public static String TYPE = "Channels";

    //Params
    private String id = "";
    private String channelId = "";
    private String liveUrl = "";
    private String thumbnailUrl = "";
    private String name = "";
    private String localTime = "";
    private boolean isSelected = false;
    private boolean isFavorite = false;
    /**
     * These initialisers matter: the Parcel constructor fills the lists and the map with readList
     * and readMap, which add into existing objects, so the objects must already exist when that
     * constructor runs.
     */
    private ArrayList<Schedule> mSchedule = new ArrayList<>();
    private ArrayList<Program> mProgramList =new ArrayList<>();
    private HashMap<String,String> mColorsApp = new HashMap<>();

    /**
     * Constructor without params
     */
    public Channel() {
        this.id = "";
        this.channelId = "";
        this.liveUrl = "";
        this.thumbnailUrl = "";
        this.name = "";
        this.localTime = "";
        this.isSelected = false;
        this.isFavorite = false;
        this.mSchedule = new ArrayList<>();
        this.mColorsApp = new HashMap<>();
    }

    /**
     * Constructor for a Parcelable
     */
    public Channel(Parcel p) {
        // Reads six strings, two boolean strings, the schedule list, the program list and the
        // colour map, the exact order writeToParcel uses. Changing one side without the other
        // shifts every later field.
        this.id = p.readString();
        this.channelId = p.readString();
        this.liveUrl = p.readString();
        this.thumbnailUrl = p.readString();
        this.name = p.readString();
        this.localTime = p.readString();
        // Boolean.valueOf gives true only for "true", ignoring case, so a null or any other string
        // reads as false.
        this.isSelected = Boolean.valueOf(p.readString());
        this.isFavorite = Boolean.valueOf(p.readString());
        p.readList(this.mSchedule, Schedule.class.getClassLoader());
        p.readList(this.mProgramList, Program.class.getClassLoader());
        p.readMap(this.mColorsApp, String.class.getClassLoader());
    }

    /**
     * Constructor with params
     * @param thumbnailUrl
     * @param name
     * @param id
     */
    public Channel(String thumbnailUrl, String name, String id, String colorId) {
        this.id = id;
        this.thumbnailUrl = thumbnailUrl;
        this.name = name;
        this.isSelected = false;
        this.isFavorite = false;
        this.mColorsApp = new HashMap<>();
        this.mColorsApp.put(TAG_COLOR_BACKGROUND,colorId);
        this.channelId = "";
        this.liveUrl = "";
        this.localTime = "";
        this.mSchedule = new ArrayList<>();
        this.mProgramList = new ArrayList<>();
    }

    /**
     * Constructor with all params
     * @param id
     * @param channelId
     * @param liveUrl
     * @param thumbnailUrl
     * @param name
     * @param colorsApp
     * @param localTime
     */
    public Channel(String id, String channelId, String liveUrl, String thumbnailUrl, String name, ArrayList<Schedule> schedule, HashMap<String,String> colorsApp, String localTime) {
        // Keeps the caller's schedule list and colour map objects rather than copies, so later
        // changes through either reference are shared; passing null leaves that field null.
        this.id = id;
        this.channelId = channelId;
        this.liveUrl = liveUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.name = name;
        this.localTime = localTime;
        this.isSelected = false;
        this.isFavorite = false;
        this.mSchedule = schedule;
        this.mColorsApp = colorsApp;
        this.mProgramList = new ArrayList<>();
    }

    /**
     * Constructor with only id and a Schedule's ArrayList
     * @param id
     * @param mSchedule
     */
    public Channel( String id, ArrayList<Schedule> mSchedule) {
        this.id = id;
        this.mSchedule = mSchedule;
        this.thumbnailUrl = "";
        this.name = "";
        this.isSelected = false;
        this.isFavorite = false;
        this.mColorsApp = new HashMap<>();
        this.channelId = "";
        this.liveUrl = "";
        this.localTime = "";
        this.mProgramList = new ArrayList<>();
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

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public ArrayList<Schedule> getSchedule() {
        return mSchedule;
    }

    public void setSchedule(ArrayList<Schedule> mSchedule) {
        this.mSchedule = mSchedule;
    }

    public HashMap<String,String> getColorsApp() {
        return mColorsApp;
    }

    public void setColorsApp(HashMap<String,String> colorsApp) {
        this.mColorsApp = colorsApp;
    }

    public boolean addSchedule(Schedule item){
        return this.mSchedule.add(item);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getLocalTime() {
        return localTime;
    }

    public void setLocalTime(String localTime) {
        this.localTime = localTime;
    }

    /**
     * Reverse the given Channel ArrayList
     */
    public static void swapOrder(ArrayList<Channel> mChannels){
        // Reverses the caller's list in place; no copy is made and nothing is returned.
        Collections.reverse(mChannels);
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public ArrayList<Program> getmProgramList() {
        return mProgramList;
    }

    public void setmProgramList(ArrayList<Program> mProgramList) {
        // Unlike the other setters this appends to the existing list instead of replacing it, so
        // two calls keep both batches, and the given list object itself is not kept.
        this.mProgramList.addAll(mProgramList);
    }

    /**
     * Fills the gaps of the schedule with empty items so it covers the whole day
     */
    public void makeSchedule24Hours() throws Exception {
        // Sets the entries aside in tmp and empties mSchedule, which is rebuilt from tmp; an
        // exception from a ManagerTime call after this leaves mSchedule holding only the entries
        // added so far.
        ArrayList<Schedule> tmp = new ArrayList<>();
        tmp.addAll(mSchedule);
        mSchedule.clear();
        if(tmp.size() > 0){
            // Every empty entry and both day bounds use the first entry's date, so the entries are
            // taken to lie on that one day and to be in start order.
            String date = tmp.get(0).getShowDate();
            long preMillis = ManagerTime.getFirstMilliOfDay(date);
            Schedule item;
            Schedule prevItem;
            for(int i = 0; i < tmp.size(); i++){
                item = tmp.get(i);
                if(i > 0){
                    prevItem = tmp.get(i - 1);
                }else{
                    prevItem = null;
                }
                // Any mismatch with the previous end, not only a gap, inserts an empty entry
                // first. Example: entries at 06:00 ending 07:00 and at 08:00; the first gets an
                // empty entry from 00:00:00 up to 06:00, preMillis becomes the 07:00 end, then the
                // second gets one starting where the first ended.
                if(preMillis != item.getStartHourMillis()){
                    String startHour;
                    if(prevItem == null){
                        startHour = "00:00:00";
                    }else{
                        // The empty entry starts at the previous entry's start hour plus its
                        // duration, as computed by ManagerTime.
                        startHour = ManagerTime.calculateTime(prevItem.getShowHour(),prevItem.getShowDuration()) + ":00";
                    }
                    int duration = ManagerTime.calculateDuration(startHour,item.getShowHour());
                    // Empty entries are built with empty strings, "-1" and true as the last
                    // argument, plus the day's date, the computed start and the computed duration.
                    mSchedule.add(new Schedule("","","",startHour,date,duration,"-1","","",true));
                    mSchedule.add(item);
                }else {
                    mSchedule.add(item);
                }
                preMillis = item.getEndHourMillis();
            }
            long lastMillisOfDay = ManagerTime.getLastMilliOfDay(date);
            Schedule lastItem = mSchedule.get(mSchedule.size() - 1);
            if(lastItem.getEndHourMillis() <= lastMillisOfDay){
                String startHour = ManagerTime.calculateTime(lastItem.getShowHour(),lastItem.getShowDuration()) + ":00";
                // The millisecond difference is cast to int before dividing by 1000, giving
                // seconds; a two-hour tail of 7,200,000 ms gives 7200. Because the test is <=, an
                // entry ending exactly at the last millisecond still gets a zero-length entry.
                int duration = (int)(lastMillisOfDay - lastItem.getEndHourMillis())/1000;
                mSchedule.add(new Schedule("","","",startHour,date,duration,"-1","","",true));
            }
        }else{
            // With no entries, one empty entry covers the whole day: 86,400 seconds is 24 × 3,600,
            // starting at 00:00:00, with an empty date since there is no entry to take one from.
            mSchedule.add(new Schedule("","","","00:00:00","",86400,"-1","","",true));
        }
    }

    /*******************************************PARCELABLE METHODS******************************************/
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.channelId);
        dest.writeString(this.liveUrl);
        dest.writeString(this.thumbnailUrl);
        dest.writeString(this.name);
        dest.writeString(this.localTime);
        dest.writeString(String.valueOf(this.isSelected));
        dest.writeString(String.valueOf(this.isFavorite));
        dest.writeList(this.mSchedule);
        dest.writeList(this.mProgramList);
        dest.writeMap(this.mColorsApp);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
}
