/*
 * Turns JSON response strings from the backend into the app's model objects. The public methods
 * that take a String parse the whole response and pick its "data" or "pagination" member. They
 * hand that JSONObject, or each element of that JSONArray, to a private per-type method. Most
 * per-type methods read each key behind a has() check and use "", 0, -1 or an empty collection
 * when it is absent. They also nest: a live channel pulls in its schedule and colours, a program
 * its episodes and images, a video its encodings. Malformed JSON, or a required key that is
 * missing or of the wrong type, raises JSONException to the caller.
 */
package ae.dratazo.adtv.parsers;

import ae.dratazo.adtv.managers.StringHelper;
import ae.dratazo.adtv.objects.Channel;
import ae.dratazo.adtv.objects.Encoding;
import ae.dratazo.adtv.objects.Episode;
import ae.dratazo.adtv.objects.Page;
import ae.dratazo.adtv.objects.Program;
import ae.dratazo.adtv.objects.Schedule;
import ae.dratazo.adtv.objects.Static;
import ae.dratazo.adtv.objects.Video;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This object will be used as a bridger of a JSON string, will convert from
 * string to a JSONObect.
 */
public class JsonParser {

    // Return Objects

    /**
     * Parses the pagination block of a response
     *
     * @param response
     * @return
     * @throws JSONException
     */
    public static Page parsePagination(String response) throws JSONException {
        // getJSONObject throws JSONException when "pagination" is missing, so callers get an
        // exception rather than a default Page.
        JSONObject jPage = new JSONObject(response).getJSONObject("pagination");
        return parsePagination(jPage);
    }

    public static Static parseStatic(String response) throws JSONException {
        JSONObject jStatic = new JSONObject(response).getJSONObject("data");
        return parseStatic(jStatic);
    }

    /**
     * Each element of the "data" array becomes one Program, in array order; an empty array yields
     * an empty list.
     */
    public static ArrayList<Program> parsePrograms(String response) throws JSONException {
        ArrayList<Program> mObjects = new ArrayList<Program>();
        JSONArray jPrograms = new JSONObject(response).getJSONArray("data");
        for (int i = 0; i < jPrograms.length(); i++) {
            mObjects.add(parseProgram(jPrograms.getJSONObject(i)));
        }
        return mObjects;
    }

    public static Program parseProgram(String response) throws JSONException {
        JSONObject jProgram = new JSONObject(response).getJSONObject("data");
        return parseProgram(jProgram);
    }

    public static Channel parseChannelSchedule(String response) throws JSONException {
        return parseChannelSchedule(new JSONObject(response).getJSONObject("data"));
    }

    /**
     * The list is typed Object, but every element added is a Channel built from one channel's
     * schedule block.
     */
    public static ArrayList<Object> parseChannelsSchedule(String response) throws JSONException {
        ArrayList<Object> mObjects = new ArrayList<Object>();
        JSONArray jChannelsSchedule = new JSONObject(response).getJSONArray("data");
        for (int i = 0; i < jChannelsSchedule.length(); i++) {
            mObjects.add(parseChannelSchedule(jChannelsSchedule.getJSONObject(i)));
        }
        return mObjects;
    }

    public static ArrayList<Channel> parseLiveChannels(String response) throws JSONException {
        ArrayList<Channel> mObjects = new ArrayList<Channel>();
        JSONArray jChannels = new JSONObject(response).getJSONArray("data");
        for (int i = 0; i < jChannels.length(); i++) {
            mObjects.add(parseLiveChannel(jChannels.getJSONObject(i)));
        }
        return mObjects;
    }

    public static Channel parseLiveChannelDetails(String response) throws JSONException {
        JSONObject jChannel = new JSONObject(response).getJSONObject("data");
        return parseLiveChannel(jChannel);
    }

    /**
     * Parses the media data of a video, or returns null when the response has
     * no data
     *
     * @param response
     * @return
     * @throws JSONException
     */
    public static Video parseVideo(String response) throws JSONException {
        JSONObject jResult = new JSONObject(response);

        // has() is true for a key holding JSON null, so isNull is checked too. Both cases return
        // null instead of throwing, and callers must test for it.
        if (!jResult.has(Video.TAG_JSON_DATA) || jResult.isNull(Video.TAG_JSON_DATA)) {
            return null;
        } else {
            // Once "data" exists, its "media_data" object is required, and its absence throws.
            JSONObject jMediaData = jResult.getJSONObject(Video.TAG_JSON_DATA).getJSONObject(
                    Video.TAG_JSON_MEDIA_DATA);
            return new Video(
                    jMediaData.has(Video.TAG_JSON_TITLE) ? jMediaData.getString(Video.TAG_JSON_TITLE) : "",
                    jMediaData.has(Video.TAG_JSON_DESCRIPTION) ? jMediaData.getString(Video.TAG_JSON_DESCRIPTION) : "",
                    jMediaData.has(Video.TAG_JSON_MEDIA_TYPE) ? jMediaData.getString(Video.TAG_JSON_MEDIA_TYPE) : "",
                    jMediaData.has(Video.TAG_JSON_DURATION) ? jMediaData.getInt(Video.TAG_JSON_DURATION) : 0,
                    jMediaData.has(Video.TAG_JSON_PUBLISH_DATE) ? jMediaData.getInt(Video.TAG_JSON_PUBLISH_DATE) : 0,
                    parseEncodings(jMediaData)
            );
        }
    }

    /**
     * Parses the encodings list of a media data object
     *
     * @param jsonObject
     * @return
     * @throws JSONException
     */
    public static ArrayList<Encoding> parseEncodings(JSONObject jsonObject) throws JSONException {

        ArrayList<Encoding> mObjects = new ArrayList<Encoding>();

        // Encodings sit two levels deep, as {"encodings": {"encoding": [ ... ]}}. A missing or
        // null level at either depth yields an empty list rather than an error.
        if (jsonObject.has("encodings") && !jsonObject.isNull("encodings")) {
            JSONObject jEncodings = jsonObject.getJSONObject("encodings");
            if (jEncodings.has("encoding") && !jEncodings.isNull("encoding")) {
                JSONArray jEncodingList = jEncodings.getJSONArray("encoding");
                for (int i = 0; i < jEncodingList.length(); i++) {
                    mObjects.add(parseEncoding(jEncodingList.getJSONObject(i)));
                }
            }
        }
        return mObjects;
    }

    // To Objects

    private static Channel parseChannelSchedule(JSONObject jsonObject) throws JSONException {
        // The channel id comes from "channelId" (Schedule.TAG_JSON_CHANNEL), or "" if absent, and
        // the shows come from the same object's "item" array.
        return new Channel(jsonObject.has(Schedule.TAG_JSON_CHANNEL) ? jsonObject.getString(Schedule.TAG_JSON_CHANNEL)
                : "", parseSchedule(jsonObject));
    }

    /**
     * A next_page that is absent or null becomes Page.NO_MORE_PAGES, which callers can use to stop
     * paging; the other counters default to 0.
     */
    public static Page parsePagination(JSONObject jsonObject) throws JSONException {
        return new Page(
                jsonObject.has("next_page") && !jsonObject.isNull("next_page") ? jsonObject
                        .getInt("next_page") : Page.NO_MORE_PAGES,
                jsonObject.has("total_pages") ? jsonObject.getInt("total_pages") : 0,
                jsonObject.has("result_page") ? jsonObject.getInt("result_page") : 0,
                jsonObject.has("total_count") ? jsonObject.getInt("total_count") : 0,
                jsonObject.has("begin") ? jsonObject.getInt("begin") : 0,
                jsonObject.has("end") ? jsonObject.getInt("end") : 0
                );
    }

    /**
     * The "tv_guide" object feeds both the schedule list and the last argument. When it is
     * present, its "dubai_datetime" is read without a has() check, so a guide lacking it throws
     * JSONException. A missing "colours_scheme" gives an empty map.
     */
    private static Channel parseLiveChannel(JSONObject jsonObject) throws JSONException {
        return new Channel(
                jsonObject.has("id") ? jsonObject.getString("id") : "",
                jsonObject.has("channel_id") ? jsonObject.getString("channel_id") : "",
                jsonObject.has("live_stream_url") ? jsonObject.getString("live_stream_url") : "",
                jsonObject.has("logo_image") ? jsonObject.getString("logo_image") : "",
                jsonObject.has("name") ? jsonObject.getString("name") : "",
                jsonObject.has("tv_guide") ? parseSchedule(jsonObject.getJSONObject("tv_guide"))
                        : new ArrayList<Schedule>(),
                jsonObject.has("colours_scheme") ? parseColors(jsonObject
                        .getJSONObject("colours_scheme")) : new HashMap<String, String>(),
                jsonObject.has("tv_guide") ? jsonObject.getJSONObject("tv_guide").getString(
                        "dubai_datetime") : ""
        );
    }

    /**
     * Parse the colors
     *
     * @param jsonObject
     *            of the color object
     * @return HashMap<String,String>
     * @throws JSONException
     */
    private static HashMap<String, String> parseColors(JSONObject jsonObject) throws JSONException {
        HashMap<String, String> mMap = new HashMap<String, String>();

        // Get the keys of the colors
        Iterator<?> keys = jsonObject.keys();
        // Copies every key of the colour object into the map as a string, so the map holds
        // whatever colour names the server sends.
        while (keys.hasNext()) {
            String key = (String) keys.next();
            mMap.put(key, jsonObject.getString(key));
        }
        return mMap;
    }

    /**
     * Get the shows for a give channel schedule object
     *
     * @param jSchedule
     * @return
     * @throws JSONException
     */
    private static ArrayList<Schedule> parseSchedule(JSONObject jSchedule) throws JSONException {
        ArrayList<Schedule> mObjects = new ArrayList<Schedule>();

        JSONArray jScheduleData = null;
        // A missing "item" key leaves jScheduleData null, and the method returns an empty list; an
        // "item" that is present but not an array throws.
        if (jSchedule.has(Schedule.TAG_JSON_ITEM)) {
            jScheduleData = jSchedule.getJSONArray(Schedule.TAG_JSON_ITEM);
        }
        if (jScheduleData != null && jScheduleData.length() != 0) {
            for (int i = 0; i < jScheduleData.length(); i++) {
                mObjects.add(parseShow(jScheduleData.getJSONObject(i)));
            }
        }

        return mObjects;
    }

    private static Schedule parseShow(JSONObject jsonObject) throws JSONException {
        // The show name is read from "title", while title is fixed to Schedule.TITLE_UNKNOWN and
        // category is always "". The Schedule constructor then derives the start and end millis
        // from the date, the start time and the duration. ManagerTime.convertDurationToInt makes
        // that duration from the duration string.
        return new Schedule(
                Schedule.TITLE_UNKNOWN,
                jsonObject.has(Schedule.TAG_JSON_NAME) ? jsonObject.getString(Schedule.TAG_JSON_NAME) : "",
                jsonObject.has(Schedule.TAG_JSON_DESCRIPTION) ? jsonObject.getString(Schedule.TAG_JSON_DESCRIPTION)
                        : "",
                jsonObject.has(Schedule.TAG_JSON_START_TIME) ? jsonObject.getString(Schedule.TAG_JSON_START_TIME) : "",
                jsonObject.has(Schedule.TAG_JSON_DATE) ? jsonObject.getString(Schedule.TAG_JSON_DATE) : "",
                jsonObject.has(Schedule.TAG_JSON_DURATION) ? ae.dratazo.adtv.managers.ManagerTime.convertDurationToInt(jsonObject
                        .getString(Schedule.TAG_JSON_DURATION)) : 0,
                jsonObject.has(Schedule.TAG_SHOW_ID) ? jsonObject.getString(Schedule.TAG_SHOW_ID) : "",
                "",
                jsonObject.has(Schedule.TAG_JSON_THUMBNAIL) ? jsonObject.getString(Schedule.TAG_JSON_THUMBNAIL) : ""
                );

    }

    private static Program parseProgram(JSONObject jsonObject) throws JSONException {
        // Numeric ids default to -1 rather than 0 when absent. "episodes" yields an empty list
        // when missing or JSON null, while "images" is only checked for presence.
        return new Program(jsonObject.has("id") ? jsonObject.getString("id") : "",
                jsonObject.has("name") ? jsonObject.getString("name") : "",
                jsonObject.has("description") ? jsonObject.getString("description") : "",
                jsonObject.has("show_url") ? jsonObject.getString("show_url") : "",
                jsonObject.has("showtime") ? jsonObject.getString("showtime") : "",
                jsonObject.has("show_id") ? jsonObject.getInt("show_id") : -1,
                jsonObject.has("channel_id") ? jsonObject.getInt("channel_id") : -1,
                jsonObject.has("episodes") ? (!jsonObject.isNull("episodes") ? parseEpisodes(jsonObject
                        .getJSONObject("episodes")) : new ArrayList<Episode>())
                        : new ArrayList<Episode>(),
                jsonObject.has("images") ? parseImages(jsonObject.getJSONObject("images"))
                        : new HashMap<String, String>()
                );
    }

    /**
     * Parses images
     *
     * @param jsonObject
     * @return
     * @throws JSONException
     */
    private static HashMap<String, String> parseImages(JSONObject jsonObject) throws JSONException {
        HashMap<String, String> mMap = new HashMap<String, String>();
        // Get the keys of the images
        Iterator<?> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            mMap.put(key, jsonObject.getString(key));
        }
        return mMap;
    }

    /**
     * Parses the episodes, which are keyed by their episode number
     *
     * @param jsonObject
     * @return
     * @throws JSONException
     */
    private static ArrayList<Episode> parseEpisodes(JSONObject jsonObject) throws JSONException {
        ArrayList<Episode> mObjects = new ArrayList<Episode>();
        // Get the keys of the episodes
        Iterator<?> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            // Only members whose value is an object count as episodes; other members of the same
            // object are skipped. The key string is turned into the episode number through
            // StringHelper.str2IntPositive.
            if (jsonObject.get(key) instanceof JSONObject) {
                Episode mEpisode = parseEpisode(jsonObject.getJSONObject(key));
                mEpisode.setNumber(StringHelper.str2IntPositive(key));
                mObjects.add(mEpisode);
            }
        }
        return mObjects;
    }

    /**
     * Parses a single episode
     *
     * @param jsonObject
     * @return
     */
    private static Episode parseEpisode(JSONObject jsonObject) throws JSONException {

        // Unlike the other parsers, every field here is required. A missing episodetitle,
        // episodedesc, episodevideo or episodeimage throws JSONException, which also aborts the
        // enclosing program parse.
        return new Episode(jsonObject.getString("episodetitle"),
                jsonObject.getString("episodedesc"),
                parseMediaID(jsonObject.getJSONObject("episodevideo")),
                parseImages(jsonObject.getJSONObject("episodeimage"))
                );

    }

    /**
     * Reads the media id from the attributes of an episode video
     *
     * @param jsonObject
     * @return
     * @throws JSONException
     */
    private static String parseMediaID(JSONObject jsonObject) throws JSONException {
        // The media id lives in an attribute object under the key "$", as {"$": {"mediaid": ...}};
        // if either level is missing, the id is "".
        return jsonObject.has("$") ? (jsonObject
                .getJSONObject("$").has("mediaid") ? jsonObject
                .getJSONObject("$").getString("mediaid")
                : "") : "";
    }

    private static Encoding parseEncoding(JSONObject jsonObject) throws JSONException {
        // Every field defaults to 0 or "" when absent. Video.getEncodingByFormat matches
        // container_type against "Mp4", and it sorts and compares width and height.
        return new Encoding(
                jsonObject.has("height") ? jsonObject.getInt("height") : 0,
                jsonObject.has("width") ? jsonObject.getInt("width") : 0,
                jsonObject.has("video_codec") ? jsonObject.getString("video_codec") : "",
                jsonObject.has("audio_codec") ? jsonObject.getString("audio_codec") : "",
                jsonObject.has("container_type") ? jsonObject.getString("container_type") : "",
                jsonObject.has("video_bitrate") ? jsonObject.getInt("video_bitrate") : 0,
                jsonObject.has("audio_bitrate") ? jsonObject.getInt("audio_bitrate") : 0,
                jsonObject.has("size_in_bytes") ? jsonObject.getInt("size_in_bytes") : 0,
                jsonObject.has("file_url") ? jsonObject.getString("file_url") : "",
                jsonObject.has("primary_use") ? jsonObject.getString("primary_use")
                        : ""
                );
    }

    private static Static parseStatic(JSONObject jsonObject) throws JSONException {
        // Title and body default to "" when absent.
        return new Static(jsonObject.has("title") ? jsonObject.getString("title") : "",
                jsonObject.has("body") ? jsonObject.getString("body") : "");
    }

}
