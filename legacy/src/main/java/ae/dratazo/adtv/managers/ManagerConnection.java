/*
 * Fetches content from a REST backend over HTTP and turns the JSON replies into the app's model
 * objects. It also reports the device's network state through ConnectivityManager. Each fetch
 * method builds a URL from a base endpoint constant plus query or path parts, logs it, and passes
 * it to ManagerHttpClient.executeHttpGet. A non-empty body goes to the matching JsonParser method.
 * An empty body or any exception is logged, and the method returns null, so callers must treat
 * null as failure. The methods are static and keep no shared mutable state, so they can be called
 * in any order.
 */
package ae.dratazo.adtv.managers;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.objects.Channel;
import ae.dratazo.adtv.objects.Page;
import ae.dratazo.adtv.objects.Program;
import ae.dratazo.adtv.objects.Static;
import ae.dratazo.adtv.objects.Video;
import ae.dratazo.adtv.parsers.JsonParser;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;

public class ManagerConnection
{
    public static final String TAG = "MANAGER_CONNECTION";
    private static final String DEVELOPMENT_SERVER			=   "http://203.0.113.10:3000";
    private static final String OLD_PRODUCTION_SERVER		=   "http://api-old.example:3000";
    private static final String PRODUCTION_SERVER			=   "http://api-prod.example";
    /**
     * Every endpoint constant below is built from SERVER_URL when the class is initialised, so
     * changing this one assignment changes the base of every request.
     */
    private static final String SERVER_URL					=   PRODUCTION_SERVER;


    private static final String URL_GET_CHANNELS 			=	SERVER_URL + "/api/ADM/channel";
    private static final String URL_GET_CHANNEL_SCHEDULE 	=	SERVER_URL + "/api/ADM/epg";
    private static final String URL_GET_PROGRAMS 			=	SERVER_URL + "/api/ADM/programs";
    /**
     * The value ends in "?media_id=", so getEpisodeVideo appends the id directly as the query
     * value.
     */
    private static final String URL_GET_ENCODINGS 			=	SERVER_URL + "/api/ADM/vod?media_id=";
    private static final String URL_GET_SEARCH_RESULTS 		=	SERVER_URL + "/api/ADM/programs?q=";
    /**
     * The trailing slash lets getStaticField append an id as the last path segment.
     */
    private static final String URL_GET_STATIC 			    =	SERVER_URL + "/api/ADM/static/";

    /**
     * Distinct request codes 1 to 10, one per request kind; keep them unique so a switch on them
     * can tell the requests apart.
     */
    public static final int TAG_GET_LIVE_CHANNELS           =   1;
    public static final int TAG_GET_LIVE_CHANNEL            =   2;
    public static final int TAG_GET_CHANNEL_SCHEDULE        =   3;
    public static final int TAG_GET_PROGRAMS_VOD_FOR_CHANNEL=   4;
    public static final int TAG_GET_VIDEO_FOR_EPISODE       =   5;
    public static final int TAG_GET_STATIC                  =   6;
    public static final int TAG_GET_SEARCH_RESULTS          =   7;
    public static final int TAG_GET_EPISODES_FOR_PROGRAM    =   8;
    public static final int TAG_GET_EPISODES_FOR_PROGRAM_SHOW_ID    =   9;
    public static final int TAG_GET_CHANNELS_SCHEDULE        =   10;


    /**
     * Distinct error codes 0 to 5, kept separate from the request codes above.
     */
    public static final int ERROR_NULL                      =   0;
    public static final int ERROR_EMPTY                     =   1;
    public static final int ERROR_FALSE                     =   2;
    public static final int ERROR_PASSWORD                  =   3;
    public static final int ERROR_USERNAME                  =   4;
    public static final int ERROR_INTERNET                  =   5;

    /**
     * Ids passed to getStaticField; for example, STATIC_ID_TERMS produces SERVER_URL +
     * "/api/ADM/static/terms".
     */
    public static final String STATIC_ID_TERMS              =   "terms";
    public static final String STATIC_ID_HELP               =   "help";
    // ----------------------------------------------------------------------------------------------
    // Verify Connection
    // ----------------------------------------------------------------------------------------------
    public static boolean VerifyInternetConnection(Context mContext)
    {
        // getActiveNetworkInfo returns null when there is no default network, for example in
        // airplane mode, which is why null is tested first below.
        ConnectivityManager conMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conMgr.getActiveNetworkInfo();
        // All three checks must pass, so a network that is known but not yet connected or not
        // available reports false.
        return (info != null && info.isConnected() && info.isAvailable());
    }

    public static boolean isWiFiConnection(Context mContext)
    {
        ConnectivityManager connManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // getNetworkInfo(TYPE_WIFI) can return null on devices without Wi-Fi hardware, which
        // counts as no Wi-Fi connection.
        if (mWifi != null && mWifi.isConnected())
            return true;
        return false;
    }

    // ----------------------------------------------------------------------------------------------
    // Get Static
    // ----------------------------------------------------------------------------------------------
    public static Static getStaticField(String id)
    {
        // The id is concatenated without URL encoding, so it should be a plain path-safe token
        // such as "help".
        String url      =   URL_GET_STATIC + id;
        Static result   =   null;
        try
        {
            ADTVApp.log(TAG, url);
            // If executeHttpGet returned null, the equals call below would throw
            // NullPointerException, which the generic catch turns into a null result.
            String jsonResult = ManagerHttpClient.executeHttpGet(url);
            if ( !jsonResult.equals("") )
            {
                ADTVApp.log(TAG, "json Result:" + jsonResult);
                result                  =   JsonParser.parseStatic(jsonResult);
            }
            else
            {
                ADTVApp.logError(TAG, "Error Empty:" );
            }
        }
        catch (JSONException e)
        {
            ADTVApp.logError(TAG, e.toString());
        }
        catch (Exception e)
        {
            ADTVApp.logError(TAG, e.toString());
        }
        // Stays null after an empty body or any caught exception, so null covers every failure.
        return (result);
    }

    // ----------------------------------------------------------------------------------------------
    // Get VOD Programs For Channel
    // ----------------------------------------------------------------------------------------------
    public static ArrayList<Object> getProgramsVODForChannel(String idChannel, String mPage)
    {
        // The page size depends on the device form, so a phone and a tablet asking for the same
        // page number get different slices of the catalogue.
        int itemsPerPage        =   Page.ITEMS_PER_PAGE;
        if (ADTVApp.isTablet)
            itemsPerPage        =   Page.ITEMS_PER_PAGE_TABLET;

        // For example, idChannel "5" and mPage "2" on a phone give
        // "...programs?type=vod&channel_id=5&page=2&count=" + Page.ITEMS_PER_PAGE +
        // "&episodes=true&ignoreepisodes=true"; the values are not URL-encoded, unlike in
        // getSearchResults.
        String url      =   URL_GET_PROGRAMS + "?type=vod" + "&channel_id=" + idChannel + "&page=" + mPage + "&count=" + itemsPerPage + "&episodes=true&ignoreepisodes=true";
        try
        {
            ADTVApp.log(TAG, url);
            String jsonResult = ManagerHttpClient.executeHttpGet(url);
            if ( !jsonResult.equals("") )
            {
                ADTVApp.log(TAG, "json Result:" + jsonResult);
                // First element is the pagination info, followed by the programs
                ArrayList<Object> result= new ArrayList<>();
                // Both parsers read the same response body; callers must cast by position, taking
                // index 0 as the pagination object and every later index as a Program.
                result.add(0, JsonParser.parsePagination(jsonResult));
                // The list holds one element at this point, so inserting at index 1 appends; an
                // empty program list leaves only the pagination entry.
                result.addAll(1, JsonParser.parsePrograms(jsonResult));

                return (result);
            }
            else
            {
                ADTVApp.logError(TAG, "Error Empty:" );
                return (null);
            }
        }
        catch (JSONException e)
        {
            ADTVApp.logError(TAG, e.toString());
        }
        catch (Exception e)
        {
            ADTVApp.logError(TAG, e.toString());
        }
        // Reached only when an exception was caught; the empty-body case has already returned.
        return (null);
    }

    // ----------------------------------------------------------------------------------------------
    // Get Live Channels
    // ----------------------------------------------------------------------------------------------
    public static ArrayList<Channel> getLiveChannels()
    {
        try
        {
            ADTVApp.log(TAG, URL_GET_CHANNELS);
            // The request takes no parameters and returns the whole channel list in one call.
            String jsonResult = ManagerHttpClient.executeHttpGet(URL_GET_CHANNELS);
            if ( !jsonResult.equals("") )
            {
                ADTVApp.log(TAG, "json Result:" + jsonResult);
                ArrayList<Channel> result   =   JsonParser.parseLiveChannels(jsonResult);
                return (result);
            }
            else
            {
                ADTVApp.logError(TAG, "Error Empty:" );
                return (null);
            }
        }
        catch (JSONException e)
        {
            ADTVApp.logError(TAG, e.toString());
        }
        catch (Exception e)
        {
            ADTVApp.logError(TAG, e.toString());
        }
        return (null);
    }


    public static Channel getChannelSchedule(String channelID, String date)
    {
        // The URL is identical to the one in getChannelsSchedule; only the parser differs, and
        // this one reduces the reply to a single Channel.
        String url      =   URL_GET_CHANNEL_SCHEDULE  +  "?channels=" + channelID + "&date=" + date;
        try
        {
            ADTVApp.log(TAG, url);
            String jsonResult = ManagerHttpClient.executeHttpGet(url);
            if ( !jsonResult.equals("") )
            {
                ADTVApp.log(TAG, "json Result:" + jsonResult);
                Channel result      =   JsonParser.parseChannelSchedule(jsonResult);
                return (result);
            }
            else
            {
                ADTVApp.logError(TAG, "Error Empty:" );
                return (null);
            }
        }
        catch (JSONException e)
        {
            ADTVApp.logError(TAG, e.toString());
        }
        catch (Exception e)
        {
            ADTVApp.logError(TAG, e.toString());
        }
        return (null);
    }


    // ----------------------------------------------------------------------------------------------
    // Get Channels Schedule
    // ----------------------------------------------------------------------------------------------
    public static ArrayList<Object> getChannelsSchedule(String channelID, String date)
    {
        // This sends the same request as getChannelSchedule, but parseChannelsSchedule returns a
        // list of untyped objects, so callers must check each element's type before casting.
        String url      =   URL_GET_CHANNEL_SCHEDULE  +  "?channels=" + channelID + "&date=" + date;
        try
        {
            ADTVApp.log(TAG, url);
            String jsonResult = ManagerHttpClient.executeHttpGet(url);
            if ( !jsonResult.equals("") )
            {
                ADTVApp.log(TAG, "json Result:" + jsonResult);
                ArrayList<Object> result      =   JsonParser.parseChannelsSchedule(jsonResult);
                return (result);
            }
            else
            {
                ADTVApp.logError(TAG, "Error Empty:" );
                return (null);
            }
        }
        catch (JSONException e)
        {
            ADTVApp.logError(TAG, e.toString());
        }
        catch (Exception e)
        {
            ADTVApp.logError(TAG, e.toString());
        }
        return (null);
    }

    // ----------------------------------------------------------------------------------------------
    // Get Live Channel
    // ----------------------------------------------------------------------------------------------
    public static Channel getLiveChannel(String id)
    {
        // The channel id becomes a path segment of the channel endpoint, which returns that
        // channel's details instead of the list.
        String url      = URL_GET_CHANNELS + "/" + id;

        try
        {
            ADTVApp.log(TAG, url);
            String jsonResult = ManagerHttpClient.executeHttpGet(url);
            if ( !jsonResult.equals("") )
            {
                ADTVApp.log(TAG, "json Result:" + jsonResult);
                Channel result  =   JsonParser.parseLiveChannelDetails(jsonResult);
                return (result);
            }
            else
            {
                ADTVApp.logError(TAG, "Error Empty:" );
                return (null);
            }
        }
        catch (JSONException e)
        {
            ADTVApp.logError(TAG, e.toString());
        }
        catch (Exception e)
        {
            ADTVApp.logError(TAG, e.toString());
        }
        return (null);
    }

    // ----------------------------------------------------------------------------------------------
    // Get Episode Video
    // ----------------------------------------------------------------------------------------------
    public static Video getEpisodeVideo(String id)
    {
        // The id is appended as the media_id query value, with no encoding.
        String url      =   URL_GET_ENCODINGS  +  id;
        try
        {
            ADTVApp.log(TAG, url);
            String jsonResult = ManagerHttpClient.executeHttpGet(url);
            if ( !jsonResult.equals("") )
            {
                ADTVApp.log(TAG, "json Result:" + jsonResult);
                Video result    =   JsonParser.parseVideo(jsonResult);
                return (result);
            }
            else
            {
                ADTVApp.logError(TAG, "Error Empty:" );
                return (null);
            }
        }
        catch (JSONException e)
        {
            ADTVApp.logError(TAG, e.toString());
        }
        catch (Exception e)
        {
            ADTVApp.logError(TAG, e.toString());
        }
        return (null);
    }

    // ----------------------------------------------------------------------------------------------
    // Get Search Results
    // ----------------------------------------------------------------------------------------------
    public static ArrayList<Program> getSearchResults(String key)
    {
        try
        {
            // The URL is built inside the try block because URLEncoder.encode declares
            // UnsupportedEncodingException, and a null key throws NullPointerException; both end
            // in the generic catch and a null result. For example, the key "news today" is encoded
            // as "news+today".
            String url      = URL_GET_SEARCH_RESULTS + URLEncoder.encode(key, "UTF-8") + "&episodes=true&ignoreepisodes=true";
            ADTVApp.log(TAG, url);
            String jsonResult = ManagerHttpClient.executeHttpGet(url);
            if ( !jsonResult.equals("") )
            {
                ADTVApp.log(TAG, "json Result:" + jsonResult);
                // This uses the same parsePrograms as the VOD listing, but no pagination element
                // is prepended, so every element is a Program.
                ArrayList<Program> result = JsonParser.parsePrograms(jsonResult);
                return (result);
            }
            else
            {
                ADTVApp.logError(TAG, "Error Empty:" );
                return (null);
            }
        }
        catch (JSONException e)
        {
            ADTVApp.logError(TAG, e.toString());
        }
        catch (Exception e)
        {
            ADTVApp.logError(TAG, e.toString());
        }
        return (null);
    }


    // ----------------------------------------------------------------------------------------------
    // Get Program By ID
    // ----------------------------------------------------------------------------------------------
    public static Program getProgramByID(String id)
    {
        // The id is a path segment here, while getProgramByShowID sends a show_id query parameter;
        // both replies go through the same parseProgram.
        String url      = URL_GET_PROGRAMS + "/" + id;
        try
        {
            ADTVApp.log(TAG, url);
            String jsonResult = ManagerHttpClient.executeHttpGet(url);

            if ( !jsonResult.equals("") )
            {
                ADTVApp.log(TAG, "json Result:" + jsonResult);
                Program result  =   JsonParser.parseProgram(jsonResult);
                return (result);
            }
            else
            {
                ADTVApp.logError(TAG, "Error Empty:" );
                return (null);
            }
        }
        catch (JSONException e)
        {
            ADTVApp.logError(TAG, e.toString());
        }
        catch (Exception e)
        {
            ADTVApp.logError(TAG, e.toString());
        }
        return (null);
    }

    // ----------------------------------------------------------------------------------------------
    // Get Program By show_id
    // ----------------------------------------------------------------------------------------------
    public static Program getProgramByShowID(String showID)
    {
        // The showID is concatenated unencoded as the show_id query value.
        String url      = URL_GET_PROGRAMS + "?show_id=" + showID;
        try
        {
            ADTVApp.log(TAG, url);
            String jsonResult = ManagerHttpClient.executeHttpGet(url);

            if ( !jsonResult.equals("") )
            {
                ADTVApp.log(TAG, "json Result:" + jsonResult);
                // A query-style endpoint is still parsed as a single Program, so the reply must be
                // in the shape that parseProgram reads.
                Program result  =   JsonParser.parseProgram(jsonResult);
                return (result);
            }
            else
            {
                ADTVApp.logError(TAG, "Error Empty:" );
                return (null);
            }
        }
        catch (JSONException e)
        {
            ADTVApp.logError(TAG, e.toString());
        }
        catch (Exception e)
        {
            ADTVApp.logError(TAG, e.toString());
        }
        // As in the other fetch methods, null here means only that an exception was caught and
        // logged.
        return (null);
    }
}
