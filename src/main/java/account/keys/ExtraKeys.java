package account.keys;

/**
 * Intent extra keys and stored values shared across account and settings screens. The fields are
 * mutable statics, so treat them as constants.
 */
public class ExtraKeys {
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
    public static String arabicValue = "arabic";
    public static String englishValue = "english";
    public static String resultLoginKey="activityForResultLogin";
    public static String showBackKey="showBack";
    public static String profileWishesKey="profileWishesList";

    /**
     * Streaming preference keys follow. The quality values are plain labels, and qualityAuto is
     * capitalised while the others are lowercase, so exact string comparisons must keep that case.
     */
    public static String streamOverWifiKey="streamOverWifi";
    public static String wifiVideoQualityKey="wifiVideoQuality";
    public static String dataVideoQualityKey="dataVideoQuality";
    public static String quality1080p ="1080p" ;
    public static String quality720p ="720p";
    public static String quality480p ="480p";
    public static String quality360p ="360p";
    public static String qualityAuto ="Auto";
}
