/*
 * Collects the page type strings that the home tabs return from getPageType. TYPE_MOVIE and
 * TYPE_SHOWS equal the content strings that the movies and shows tabs report outside kid modes,
 * while the kid page types differ from the kid content strings.
 */
package ai.ixvozo.main.model;

public final class PageType {
    public static final String TYPE_MAIN = "mainpage";
    public static final String TYPE_HOME = "home";
    public static final String TYPE_LIVE = "live";
    public static final String TYPE_MOVIE = "movies";
    public static final String TYPE_SHOWS = "shows";
    public static final String TYPE_SPORTS = "sports";
    public static final String TYPE_NEWS = "news";
    public static final String TYPE_KIDS = "kids";

    public static final String TYPE_PROGRAM_KID = "kids_programs";
    public static final String TYPE_CHARACHTER_KID = "kid-characters";
    public static final String TYPE_KID_SONGS = "kid-songs";
    public static final String TYPE_KID_TV = "kids_majid_tv";
    public static final String TYPE_MY_LIST = "my_list";

    /**
     * Alias with the same value as TYPE_KIDS, so the two match the same pages in comparisons.
     */
    public static final String TYPE_HOME_KID = TYPE_KIDS;

    public static final String TYPE_RAMADAN = "theme-ramada";
    public static final String TYPE_SPECIFIC_CHARACTER = "specific_character";

    public static final String TYPE_RADIO = "radio";
    public static final String TYPE_SEARCH = "search";
}
