/*
 * Shared string constants: keys and values for account navigation, user profile and gender,
 * language names, and streaming and video-quality settings, followed by upper-case aliases that
 * reuse the same strings.
 */
package account.keys;

public class ExtraKeys {
    /**
     * None of these fields is final, so any code can reassign them at run time, and javac does not
     * inline them as constants.
     */
    public static String accountGraph = "account_graph";
    public static String accountAccess = "account_access";
    public static String accountProfile = "account_profile";
    public static String accountAccessStartSignIn = "account_access_start_sign_in";
    public static String accountCreate = "account_create";
    public static String accountSignIn = "account_sign_in";
    public static String accountAddProfile = "account_add_profile";
    public static String settingsFlowKey = "isSettingsFlow";
    public static String userProfileKey = "userProfile";
    public static String maleValue = "male";
    public static String femaleValue = "female";
    /**
     * Takes maleValue's value during class initialisation, which runs in textual order; a later
     * change to maleValue does not reach this field.
     */
    public static String defaultGender = maleValue;
    public static String arabicValue = "arabic";
    public static String englishValue = "english";
    public static String resultLoginKey="activityForResultLogin";
    public static String showBackKey="showBack";
    public static String profileWishesKey="profileWishesList";

    public static String streamOverWifiKey="streamOverWifi";
    public static String wifiVideoQualityKey="wifiVideoQuality";
    public static String dataVideoQualityKey="dataVideoQuality";
    public static String quality1080p ="1080p" ;
    public static String quality720p ="720p";
    public static String quality480p ="480p";
    public static String quality360p ="360p";
    public static String qualityAuto ="Auto";

    /**
     * The names the account and settings screens use for the keys and values above.
     */
    public static String EXTRA_DESTINATION = accountGraph;
    /**
     * Holds "account_graph" like EXTRA_DESTINATION, so the two names read and write one entry.
     */
    public static String KEY_ACCOUNT_PAGE = accountGraph;
    public static String DESTINATION_ACCOUNT = accountAccess;
    public static String ACCOUNT_PROFILE = accountProfile;
    public static String DESTINATION_PROFILE = accountProfile;
    public static String DESTINATION_SIGN_IN = accountAccessStartSignIn;
    public static String ACCOUNT_CREATE = accountCreate;
    public static String DESTINATION_CREATE_ACCOUNT = accountCreate;
    public static String ACCOUNT_SIGN_IN = accountSignIn;
    public static String DESTINATION_SIGN_IN_FLOW = accountSignIn;
    public static String DESTINATION_ADD_PROFILE = accountAddProfile;
    public static String ACCOUNT_USER_PROFILE = userProfileKey;
    public static String MALE_GENDER = maleValue;
    public static String FEMALE_GENDER = femaleValue;
    public static String EXTRA_FOR_RESULT = resultLoginKey;
    public static String SHOW_BACK_BUTTON = showBackKey;
    /**
     * Also "showBack", the same string as SHOW_BACK_BUTTON; each alias keeps its own copy, so
     * reassigning one leaves the other as it was.
     */
    public static String EXTRA_MANAGE_PROFILE = showBackKey;
    public static String KEY_STREAM_WIFI = streamOverWifiKey;
    public static String KEY_WIFI_VIDEO_QUALITY = wifiVideoQualityKey;
    public static String KEY_DATA_VIDEO_QUALITY = dataVideoQualityKey;
    public static String QUALITY_1080P = quality1080p;
    public static String QUALITY_720P = quality720p;
    public static String QUALITY_480P = quality480p;
    public static String QUALITY_360P = quality360p;
    /**
     * The only quality value made of letters rather than a resolution, and it is capitalised:
     * "Auto" would not equal "auto" under String.equals.
     */
    public static String QUALITY_AUTO = qualityAuto;
}
