/*
 * Creates banner views by tag. register stores a tag-to-class entry in one shared static map, and
 * newInstance looks up the class for a tag, builds it by reflection through its Context-only
 * constructor and attaches the listener. A tag must be registered before newInstance can build it.
 */
package ai.ixvozo.main.banner;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class BannersFactory {
    public static final Map<String, Class> maps = new HashMap<>();

    public static final String SUB_LIVE = "sub_live";
    public static final String SUB_RADIO = "sub_radio";
    public static final String TAB_HOME = "tab_home";
    public static final String TAB_LIVE = "tab_live";
    public static final String TAB_MAJID_TV = "tab_majid_tv";
    public static final String TAB_RADIO = "tab_radio";
    public static final String TAB_SHOW = "tab_show";
    public static final String TAB_MOVIE = "tab_movie";
    public static final String TAB_SPORT = "tab_sport";
    public static final String TAB_THEMATIC = "tab_thematic";
    public static final String TAB_KID_CHARACTER = "tab_kid_character";
    public static final String TAB_KID_SONG = "tab_kid_song";
    public static final String TAB_KID_TV = "tab_kid_live";

    public static final String TAB_HOME_TV = "tab_home_tv";
    public static final String TAB_LIVE_TV = "tab_live_tv";
    public static final String TAB_RADIO_TV = "tab_radio_tv";


    public static <L> IBannerView<L> newInstance(Context context, String tag, L listener) {
        // For a tag that was never registered, clazz is null, so the next call throws
        // NullPointerException, which the catch turns into a null return.
        Class clazz = maps.get(tag);
        try {
            // The class needs a public constructor taking only a Context and must extend
            // IBannerView; otherwise the lookup, the instantiation or the cast throws, and the
            // caller gets null.
            IBannerView<L> view = (IBannerView<L>) clazz.getConstructor(Context.class).newInstance(context);
            view.setListener(listener);
            return view;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void register(String tag, Class clazz) {
        // Registering the same tag a second time replaces the earlier class.
        maps.put(tag, clazz);
    }
}
