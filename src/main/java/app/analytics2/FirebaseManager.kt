/*
 * Records app usage in Firebase Analytics. initialize must run first to create the
 * FirebaseAnalytics instance; until then analytics stays null, so events are dropped but the debug
 * lines still go to Logger. Each tracking method builds a Bundle of mostly lowercased parameters,
 * with "na" filling some missing values, and hands it to trackEvent. trackEvent first resets the
 * default parameters (app language, login status, user id) from AccountManager and the app
 * language, then logs the event. The nested objects hold the event names, parameter keys and fixed
 * values that these methods share.
 */
package app.analytics2

import ai.ixvozo.database.account.AccountManager
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.StringUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import app.crash.Logger
import app.model.AnalyticsTracker

//region Firebase
object FirebaseManager {
    /**
     * Set only by initialize. Every use goes through a null check or safe call, so calls made
     * before initialize do not throw; they just log nothing to Firebase.
     */
    private var analytics: FirebaseAnalytics? = null
    private val TAG: String = "FirebaseManager"

    fun getTag() = TAG

    /**
     * The Firebase app is initialized before getInstance, and collection is switched on
     * explicitly. The instance is then kept for all later events.
     */
    fun initialize(application: Application) {
        FirebaseApp.initializeApp(application)
        analytics = FirebaseAnalytics.getInstance(application)
        analytics?.setAnalyticsCollectionEnabled(true)
    }

    // Sets the default language and login parameters, then logs the event
    fun trackEvent(eventName: String, bundle: Bundle) {
        if (analytics != null) {
            val param = Bundle()
            // Only the language code "ar" maps to "arabic". Any other code, for example "fr", is
            // reported as "english".
            param.putString(
                CustomDimension.language,
                if (StringUtils.equals(LanguageUtils.getAppContextLanguage().language, "ar")) Constant.language_cd_arabic else Constant.language_cd_english
            )
            param.putString(
                CustomDimension.login_status,
                if (AccountManager.getInstance()
                        .isLoginSuccess()
                ) Constant.userid_cd_exist else Constant.userid_cd_not_exist
            )
            if (AccountManager.getInstance().isLoginSuccess) {
                param.putString(
                    CustomDimension.userid,
                    AccountManager.getInstance().currentAccount.accountId
                )
            } else {
                param.putString(CustomDimension.userid, null)
            }
            // This replaces the default parameters on every call, so language, login status and
            // user id reflect the state when each event is logged. When the user is a guest,
            // userid_cd is put as null, which removes it from the defaults.
            analytics?.setDefaultEventParameters(param)
        }
        // This line runs even when analytics is null. It uses a safe call on currentAccount,
        // unlike the default-parameter block above.
        Logger.log(
            TAG,
            "lan: " + LanguageUtils.getAppContextLanguage()
                .language
                    + ", status: " + AccountManager.getInstance().isLoginSuccess + ", id: " + (if (AccountManager.getInstance().isLoginSuccess) AccountManager.getInstance().currentAccount?.accountId else null) + " "
        )
        analytics?.logEvent(eventName, bundle);
    }

    /**
     * Does nothing, not even a log line, unless AccountManager already reports a successful login,
     * so it must be called after the account state is updated. login_status is sent both here as
     * an event parameter and as a default parameter with the same key and value.
     */
    fun logLoginSuccess(loginType: String) {
        if (AccountManager.getInstance().isLoginSuccess) {
            Logger.log(TAG, "loginSuccessEvent: loginType:${loginType}")
            val param = Bundle()
            param.putString(Param.METHOD, loginType)
            param.putString(Param.USER_ID, AccountManager.getInstance().currentAccount.accountId)
            param.putString(Param.LOGIN_STATUS, Constant.logged_in)
            trackEvent(Event.LOGIN, param)
        }
    }

    /**
     * Same guard and parameters as logLoginSuccess; only the event name differs.
     */
    fun logSignUpSuccess(loginType: String) {
        if (AccountManager.getInstance().isLoginSuccess) {
            Logger.log(TAG, "signUpSuccessEvent: loginType:${loginType}")
            val param = Bundle()
            param.putString(Param.METHOD, loginType)
            param.putString(Param.USER_ID, AccountManager.getInstance().currentAccount.accountId)
            param.putString(Param.LOGIN_STATUS, Constant.logged_in)
            trackEvent(Event.SIGN_UP, param)
        }
    }

    /**
     * Reads the current and previous pages from AnalyticsTracker. Each of the four values is added
     * only when it is non-empty and is lowercased, so a page named "Home" is sent as "home". If
     * both pages are null, a screen_view event is still logged with an empty bundle.
     */
    fun trackScreenView() {
        val pageEntity = AnalyticsTracker.getCurrentPage()
        val prePageEntity = AnalyticsTracker.getPreviousPage()
        Logger.log(
            TAG,
            "reportPageEvent: previous: ${prePageEntity?.name}, current: ${pageEntity?.name}"
        )
        val params = Bundle()

        if (!TextUtils.isEmpty(pageEntity?.name))
            params.putString(Param.SCREEN_NAME, pageEntity?.name?.lowercase())
        if (!TextUtils.isEmpty(pageEntity?.className))
            params.putString(Param.SCREEN_CLASS, pageEntity?.className?.lowercase())
        if (!TextUtils.isEmpty(prePageEntity?.name))
            params.putString(Param.PREVIOUS_SCREEN_NAME, prePageEntity?.name?.lowercase())
        if (!TextUtils.isEmpty(prePageEntity?.className))
            params.putString(Param.PREVIOUS_SCREEN_CLASS, prePageEntity?.className?.lowercase())
        trackEvent(Event.SCREEN_VIEW, params)
    }

    fun trackVideoStart(
        audienceType: String?,
        mediaType: String,
        mediaName: String?,
        seasonNum: String?,
        episodeNum: Int?,
        seriesId: String?,
        seasonId: String?,
        episodeId: String?,   //movieId
        genres: List<String>?,
        listName: String?
    ) {

        Logger.log(
            TAG,
            "reportVideoStartEvent: audienceType: ${audienceType},mediaType:${mediaType}," +
                    " mediaName: ${mediaName} " +
                    ",seasonNum: ${seasonNum} ,seasonId:${seasonId},episodeId or movieId :${episodeId}," +
                    "genres:${if (genres.isNullOrEmpty()) null else genres[0]}  episodeNum:${episodeNum},seriesId:${seriesId}, listname: ${listName}"
        )

        // audience_type, media_name and list_name become "na" only when null. An empty string is
        // kept as "", unlike the optional fields below, which are left out when empty.
        val params = Bundle()
        params.putString(Param.AUDIENCE_TYPE, audienceType?.lowercase() ?: "na")
        params.putString(Param.MEDIA_TYPE, mediaType.lowercase())
        params.putString(Param.MEDIA_NAME, mediaName?.lowercase() ?: "na")

        if (!seasonNum.isNullOrEmpty())
            params.putString(Param.SEASON, seasonNum.lowercase())

        if (episodeNum != null)
            // The Int episode number is sent as a string, so 3 becomes "3".
            params.putString(Param.EPISODE, episodeNum.toString().lowercase())

        if (!seriesId.isNullOrEmpty())
            params.putString(Param.SHOW_ID, seriesId.lowercase())

        if (!seasonId.isNullOrEmpty())
            params.putString(Param.SEASON_ID, seasonId.lowercase())

        // The same episodeId value is written under both episode_id and movie_id, so every
        // video_start event that has an id carries both keys.
        if (!episodeId.isNullOrEmpty())
            params.putString(Param.EPISODE_ID, episodeId.lowercase())

        if (!episodeId.isNullOrEmpty())
            params.putString(Param.MOVIE_ID, episodeId.lowercase())

        // Only the first genre is reported. A list of ["Drama", "Comedy"] sends "drama", and an
        // empty list or an empty first entry sends no genres key.
        if (genres != null) {
            if (genres.size > 0 && !TextUtils.isEmpty(genres[0]))
                params.putString(Param.GENRES, genres[0].lowercase())
        }

        params.putString(
            Param.LIST_NAME,
            if (listName != null) listName.lowercase() else "na"
        ) // list_name

        trackEvent(Event.VIDEO_START, params)
    }

    fun trackPlayerEvent(
        eventName: String,
        interactionType: String?,
        audienceType: String?,
        mediaType: String?,
        name: String?,
        seasonNum: String?,
        episodeNum: String?,
        seriesId: String?,
        seasonId: String?,
        episodeId: String?,
        genres: String?,
        listName: String?
    ) {

        Logger.log(
            TAG,
            "reportPlayerEvent:eventName:$eventName,audienceType:${audienceType},  mediaType:${mediaType},showId:${seriesId}, interactionType:${interactionType}" +
                    " mediaName:${name}, seasonNum:${seasonNum}, episodeNum:${episodeNum},genres:${genres},episodeId:${episodeId}"
        )

        // Unlike trackVideoStart, the event name comes from the caller, so one method serves
        // several player events.
        val params = Bundle()
        // Milestone events (video_milestone_5second) never carry interaction_type, even if the
        // caller passes one.
        if (!TextUtils.equals(eventName, Event.VIDEO_MILESTONE_5s))
            if (!TextUtils.isEmpty(interactionType))
                params.putString(Param.INTERACTION_TYPE, interactionType?.lowercase())

        if (!TextUtils.isEmpty(audienceType))
            params.putString(Param.AUDIENCE_TYPE, audienceType?.lowercase())

        if (!mediaType.isNullOrEmpty())
            params.putString(Param.MEDIA_TYPE, mediaType.lowercase())

        // A null name becomes "na", while an empty name leaves media_name out altogether.
        if (name != null) {
            if (name.isNotEmpty())
                params.putString(Param.MEDIA_NAME, name.lowercase())
        } else
            params.putString(Param.MEDIA_NAME, "na")

        // Season and episode numbers are passed through as given, without lowercasing, unlike the
        // id fields that follow.
        if (!seasonNum.isNullOrEmpty())
            params.putString(Param.SEASON, seasonNum)

        if (!episodeNum.isNullOrEmpty())
            params.putString(Param.EPISODE, episodeNum)

        if (!seriesId.isNullOrEmpty())
            params.putString(Param.SHOW_ID, seriesId.lowercase())

        if (!seasonId.isNullOrEmpty())
            params.putString(Param.SEASON_ID, seasonId.lowercase())

        if (!episodeId.isNullOrEmpty())
            params.putString(Param.EPISODE_ID, episodeId.lowercase())
        if (!genres.isNullOrEmpty())
            params.putString(Param.GENRES, genres.lowercase())

        params.putString(Param.LIST_NAME, listName?.lowercase() ?: "na") // list_name
        trackEvent(eventName, params)
    }

    fun trackWatchLiveShow(
        audienceType: String?,
        name: String?,
        channelId: String?,
        programName: String?,
        episodeId: String?,
        isLive: Boolean?,
        mediaType: String
    ) {
        Logger.log(
            TAG,
            "reportLiveBannerForLivePage: audienceType: ${audienceType}, name: ${name}" +
                    " ,programName: ${programName},channelId:${channelId}, episodeId:${episodeId}" +
                    " isLive:${if (isLive == true) "live" else "recorded"}, maedaType:${mediaType}"
        )

        // audience_type is stored as given: not lowercased, and possibly null.
        val params = Bundle()
        params.putString(Param.AUDIENCE_TYPE, audienceType)
        // tv_channel_type is added only when isLive is known. The log line above prints "recorded"
        // for a null isLive as well, but no type is sent in that case.
        isLive?.let {
            params.putString(Param.TV_CHANNEL_TYPE, if (it) "live" else "recorded")
        }
        if (!name.isNullOrEmpty())
            params.putString(Param.TV_CHANNEL_NAME, name.lowercase())
        if (!channelId.isNullOrEmpty())
            params.putString(Param.TV_CHANNEL_ID, channelId.lowercase())
        if (!programName.isNullOrEmpty())
            params.putString(Param.TV_SHOW_Name, programName.lowercase())
        if (!episodeId.isNullOrEmpty())
            params.putString(Param.TV_CHANNEL_EPISODE_ID, episodeId.lowercase())
        // mediaType is non-null but may be empty; an empty value is sent as "na".
        if (!TextUtils.isEmpty(mediaType))
            params.putString(Param.MEDIA_TYPE, mediaType.lowercase())
        else
            params.putString(Param.MEDIA_TYPE, "na")

        trackEvent(Event.WATCH_LIVE_SHOW, params)
    }

    fun trackRadioStart(
        audienceType: String?,
        name: String?,
        channelId: String?,
        programName: String?
    ) {

        Logger.log(
            TAG,
            "reportRadioBannerForRadioPage: audienceType: ${audienceType}, name: ${name}" +
                    " ,programName: ${programName},channelId: ${channelId}, name: ${name}"
        )

        // media_type is fixed to "radio" and fm_program_type to "live", whatever the caller
        // passes.
        val params = Bundle()
        params.putString(Param.AUDIENCE_TYPE, audienceType)
        params.putString(Param.MEDIA_TYPE, "radio")

        // For both the channel name and the program name, null becomes "na" and an empty string
        // leaves the key out.
        if (name != null) {
            if (name.isNotEmpty())
                params.putString(Param.FM_CHANNEL, name.lowercase())
        } else
            params.putString(Param.FM_CHANNEL, "na")
        if (!channelId.isNullOrEmpty())
            params.putString(Param.FM_CHANNEL_ID, channelId.lowercase())
        params.putString(Param.FM_PROGRAM_TYPE, "live")
        if (programName != null) {
            if (programName.isNotEmpty())
                params.putString(Param.FM_PROGRAM_NAME, programName.lowercase())
        } else
            params.putString(Param.FM_PROGRAM_NAME, "na")

        trackEvent(Event.FM_START, params)
    }

    fun trackSportsBanner(
        audienceType: String?,
        name: String?,
        episodeId: String?,
        listName: String?
    ) {

        Logger.log(
            TAG,
            "reportLiveBannerForSportPage: audienceType: ${audienceType}, name: ${name}" +
                    " ,episodeId: ${episodeId}, listName: ${listName}"
        )

        // A sports banner is reported as a video_start event with media_type "sports". Its episode
        // id goes under tv_channel_episode_id rather than episode_id.
        val params = Bundle()
        params.putString(Param.AUDIENCE_TYPE, audienceType)
        params.putString(Param.MEDIA_TYPE, "sports")

        if (!name.isNullOrEmpty())
            params.putString(Param.MEDIA_NAME, name.lowercase())
        if (!episodeId.isNullOrEmpty())
            params.putString(Param.TV_CHANNEL_EPISODE_ID, episodeId.lowercase())
        // A null list name becomes "na", while an empty one sends no list_name key.
        if (listName != null) {
            if (listName.isNotEmpty()) {
                params.putString(Param.LIST_NAME, listName.lowercase())
            }
        } else params.putString(Param.LIST_NAME, "na")

        trackEvent(Event.VIDEO_START, params)
    }


    /**
     * These are the event names passed to logEvent. trackPlayerEvent compares its caller-supplied
     * name against VIDEO_MILESTONE_5s.
     */
    object Event {
        const val WATCH_LIVE_SHOW = "watch_live_show"
        const val FM_START = "fm_start"
        const val VIDEO_START = "video_start"
        const val VIDEO_MILESTONE_5s = "video_milestone_5second"
        const val SCREEN_VIEW = "screen_view"
        const val LOGIN = "login"
        const val SIGN_UP = "sign_up"
    }

    /**
     * These keys go into the default parameters set by trackEvent, not into individual event
     * bundles. login_status is the same string as Param.LOGIN_STATUS.
     */
    object CustomDimension {
        const val language = "language_cd"
        const val userid = "userid_cd"
        const val login_status = "login_status"
    }

    /**
     * These are the keys for per-event bundles, grouped by the method that uses them.
     */
    object Param {
        const val INTERACTION_TYPE = "interaction_type"

        const val AUDIENCE_TYPE = "audience_type"
        const val MEDIA_TYPE = "media_type"
        const val MEDIA_NAME = "media_name"
        const val SEASON = "season"
        const val SHOW_ID = "show_id"
        const val SEASON_ID = "season_id"
        const val EPISODE_ID = "episode_id"
        const val MOVIE_ID = "movie_id"
        const val EPISODE = "episode"
        const val GENRES = "genres"
        const val LIST_NAME = "list_name"

        const val FM_CHANNEL = "fm_channel"
        const val FM_CHANNEL_ID = "fm_channel_id"
        const val FM_PROGRAM_TYPE = "fm_program_type"
        const val FM_PROGRAM_NAME = "fm_program_name"

        // for live
        const val TV_CHANNEL_TYPE = "tv_channel_type"
        const val TV_CHANNEL_NAME = "tv_channel_name"
        const val TV_CHANNEL_ID = "tv_channel_id"
        const val TV_SHOW_Name = "tv_show_name"
        const val TV_CHANNEL_EPISODE_ID = "tv_channel_episode_id"

        //screen_view
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
        const val PREVIOUS_SCREEN_NAME = "previous_screen_name"
        const val PREVIOUS_SCREEN_CLASS = "previous_screen_class"

        const val METHOD = "method"
        const val USER_ID = "user_id"
        const val LOGIN_STATUS = "login_status"
    }

    /**
     * These are the fixed values written by trackEvent and the login methods. userid_cd_exist and
     * logged_in hold the same string, so the default login_status and the login event's own
     * login_status match.
     */
    object Constant {
        const val language_cd_english = "english"
        const val language_cd_arabic = "arabic"
        const val userid_cd_exist = "logged_in"
        const val userid_cd_not_exist = "guest"
        const val logged_in = "logged_in"
    }
}

//endregion
