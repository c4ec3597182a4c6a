/*
 * Turns a content card into a PlayerConfig for the player, for live channels and for on-demand
 * videos. A public fetch method shows loading, requests play info on the io scheduler and handles
 * results on the main thread, then passes the response to a private builder. The builder sets the
 * URLs, title, ads, skip and subtitle data and the analytics extras, then requests the DRM config
 * and calls the callback from both its success and failure handlers, adding DRM only when a config
 * and a token are present. Every extras value goes through addParameter, so it is either a
 * non-empty string or "NA". Play-info failures go to dialog, login-redirect or toast helpers that
 * act on the current top activity.
 */
package ai.ixvozo.main.player.utils

import ai.ixvozo.commonres.base.BaseActivity
import ai.ixvozo.commonres.base.mvvm.BaseMvvmActivity
import ai.ixvozo.commonres.base.mvvm.BaseViewModel
import ai.ixvozo.commonres.widget.PopUpView
import ai.ixvozo.database.account.AccountManager
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.player.PlaybackActivity
import ai.ixvozo.videores.api.VideoApiRepository
import ai.ixvozo.videores.api.response.ConfigResponse
import ai.ixvozo.videores.api.response.LivePlayInfoResp
import ai.ixvozo.videores.api.response.VideoPlayInfoResp
import ai.ixvozo.videores.api.response.WatchingHistoryResp

import android.text.TextUtils

import app.analytics.AdRequests
import app.analytics.LicenseUrls
import player.DrmConfig
import app.player.config.KeyValue2
import app.player.config.PlayerConfig
import app.player.config.SkipConfig

import device.DeviceHelper

import io.reactivex.schedulers.Schedulers

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils
import com.telvanex.analytics.VOFmaManager
import com.telvanex.analytics.ui.VoFmaUiContentInfo

import observer.ApiObserver

import java.util.ArrayList
import java.util.LinkedHashMap

import callback.ResultCallback

import app.route.AppNavigator

/**
 * Holds no fields of its own: all state it reads comes from AccountManager, the top activity and
 * the card passed in, so its methods may be called in any order.
 */
object PlayContentUtils {

    // 退出播放页
    private fun tryExitPlayback(): Boolean {
        // Acts on whatever activity is on top when the failure arrives, which may not be the one
        // that started the request.
        val activity = ActivityUtils.getTopActivity()
        // Only a PlaybackActivity on top yields true; the TV branch may finish the activity and
        // open the account screen, but it still returns false.
        if (activity is PlaybackActivity) {
            com.blankj.utilcode.util.ActivityUtils.finishActivity(activity, false)
            // The login screen is started from the activity that has just been asked to finish, so
            // it is opened as that page closes.
            AppNavigator.getInstance().accountNavigator.startLogin(activity, null)
            return true
        } else if (DeviceHelper.isTv()) {
            // On TV, a top activity that is not a BaseActivity is left alone and nothing opens.
            if (activity is BaseActivity) {
                com.blankj.utilcode.util.ActivityUtils.finishActivity(activity, false)
                AppNavigator.getInstance().tvNavigator.toAccount(activity, null)
            }
        }
        return false
    }

    private fun buildExitDialog() {
        val activity = ActivityUtils.getTopActivity()
        if (activity != null) {
            // The dialog is built on the top activity. Pressing OK closes that activity only when
            // it is the playback page or the device is a TV; otherwise the click just dismisses.
            PopUpView(activity)
                .withClickOkListener {
                    if (activity is PlaybackActivity || DeviceHelper.isTv()) {
                        activity.finish()
                    }
                }
                .show()
        }
    }

    private fun showActivityMessage(msg: String) {
        val activity = ActivityUtils.getTopActivity()
        // Toasts need a BaseMvvmActivity that is not finishing; in any other case the message is
        // dropped without notice.
        if (activity is BaseMvvmActivity<*, *>) {
            if (!activity.isFinishing) {
                activity.showToast(msg, -1)
            }
        }
    }

    // 获取直播播放参数
    fun fetchLivePlayInfo(
        detailsInfo: CardEntity,
        model: BaseViewModel?,
        isChildrenTheme: Boolean?,
        themeKey: String?,
        callback: ResultCallback<PlayerConfig>
    ) {
        // Every path that ends in a callback or an error handler calls hideLoading first, so the
        // indicator shown here is cleared before playback is configured.
        model?.showLoading("")

        // The request runs on the io scheduler and its results arrive on the main thread, so the
        // builder and the error helpers may touch views.
        VideoApiRepository.fetchLivePlayInfo(
            detailsInfo.channelId
        ).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<LivePlayInfoResp>() {
                override fun onSuccess(response: LivePlayInfoResp?) {
                    if (response != null) {
                        // A null success response leaves the callback uncalled and the loading
                        // indicator showing.
                        model?.hideLoading()
                        buildLivePlayer(
                            isChildrenTheme, themeKey,
                            response, detailsInfo, callback
                        )
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    model?.hideLoading()
                    // Only codes 1203001 and 1202002 get special handling; any other code shows
                    // the server message, and a null message shows nothing.
                    when (code) {
                        1203001 -> buildExitDialog()
                        1202002 -> tryExitPlayback()
                        else -> {
                            if (msg != null) {
                                showActivityMessage(msg)
                            }
                        }
                    }
                }
            })
    }

    // 获取点播播放参数
    fun fetchVideoPlayInfo(
        detailsInfo: CardEntity,
        model: BaseViewModel?,
        isChildrenTheme: Boolean?,
        themeKey: String?,
        callback: ResultCallback<PlayerConfig>
    ) {
        // Loading stays visible through both the play-info request and, for signed-in users, the
        // history request that follows it.
        model?.showLoading("")

        // The current time is sent with each play-info request, so every call carries a different
        // timestamp value.
        VideoApiRepository.fetchVideoPlayInfo(
            detailsInfo.externalId,
            detailsInfo.assetExternalId,
            timestamp = System.currentTimeMillis()
        ).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<VideoPlayInfoResp>() {
                override fun onSuccess(response: VideoPlayInfoResp?) {
                    if (response != null) {
                        // Resume data is only fetched for a signed-in user; guests go straight to
                        // the builder with no start position.
                        if (AccountManager.getInstance().isLoginSuccess) {
                            // 已登录时先获取观看记录
                            VideoApiRepository.fetchWatchingHistory(
                                "viewing-history",
                                detailsInfo.assetExternalId,
                                null,
                                null
                            ).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(object : ApiObserver<ArrayList<WatchingHistoryResp>>() {
                                    override fun onSuccess(historyList: ArrayList<WatchingHistoryResp>?) {
                                        model?.hideLoading()
                                        val watchingHistoryResp =
                                            if (historyList != null && historyList.size != 0) historyList[0] else null
                                        buildVideoPlayer(
                                            response,
                                            detailsInfo,
                                            isChildrenTheme,
                                            themeKey,
                                            watchingHistoryResp,
                                            callback
                                        )
                                    }

                                    override fun onFailed(code: Int, msg: String?) {
                                        model?.hideLoading()
                                        // A failed history lookup still builds the player, just
                                        // without a resume point, so playback does not depend on
                                        // history.
                                        buildVideoPlayer(
                                            response,
                                            detailsInfo,
                                            isChildrenTheme,
                                            themeKey,
                                            null,
                                            callback
                                        )
                                    }
                                })
                        } else {
                            model?.hideLoading()
                            buildVideoPlayer(
                                response,
                                detailsInfo,
                                isChildrenTheme,
                                themeKey,
                                null,
                                callback
                            )
                        }
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    model?.hideLoading()
                    when (code) {
                        1203001 -> buildExitDialog()
                        // Same error routing as the live request; the two handlers must be kept in
                        // step.
                        1202002 -> tryExitPlayback()
                        else -> {
                            if (msg != null) {
                                showActivityMessage(msg)
                            }
                        }
                    }
                }
            })
    }


    // 构建直播播放参数
    private fun buildLivePlayer(
        isChildrenTheme: Boolean?,
        themeKey: String?,
        livePlayInfo: LivePlayInfoResp,
        detailsInfo: CardEntity,
        callback: ResultCallback<PlayerConfig>
    ) {

        // The play URL becomes the config id and the asset id the content URL. The extras are
        // built now, before any async work, so they reflect the account and card state at this
        // moment.
        val builder = PlayerConfig.builder()
            .id(livePlayInfo.playingUrl)
            .contentUrl(detailsInfo.assetExternalId)
            .extras(
                buildLiveAnalyticsParams(
                    isChildrenTheme,
                    themeKey,
                    detailsInfo,
                    livePlayInfo
                )
            )


        // 设置频道子名称
        detailsInfo.program?.apply {
            // The subtitle is the current program's name, set only when the card has a program.
            builder.subtitle(name)
        }

        // Ads are added only when the response carries a trace URL. The live ad URL passes "0"
        // where the video path passes a duration in seconds.
        if (!TextUtils.isEmpty(livePlayInfo.adTraceUrl)) {
            val adUrl = AdRequests.buildAdRequest(
                AdRequests.buildAdUrl(
                    livePlayInfo.adTraceUrl,
                    detailsInfo.externalId, "0"
                ), livePlayInfo.adProtocol
            )
            builder.adConfig(adUrl)
        }

        // The config is built only after this request returns, so the callback always runs after
        // DRM has been resolved one way or the other.
        VideoApiRepository.drmConfig()
            .subscribeOn(Schedulers.io())//请求在子线程
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) //返回在主线程
            .subscribe(object : ApiObserver<ConfigResponse>() {
                override fun onSuccess(response: ConfigResponse?) {
                    response?.apply {
                        // DRM is attached only when both the config response and the CAS token
                        // exist. The license URL uses the live flag, which is true for channel and
                        // live-program cards.
                        if (!TextUtils.isEmpty(livePlayInfo.casToken)) {
                            val drmConfig = DrmConfig(
                                LicenseUrls.getWidevineLicense(
                                    this,
                                    detailsInfo.isChannel() || detailsInfo.isLiveProgram()
                                ),
                                String(EncodeUtils.base64Decode(livePlayInfo.casToken)),
                                widevineCertificate
                            )
                            builder.drmConfig(drmConfig)
                        }
                    }
                    val config = builder.build()
                    callback.onResult(config)
                }

                override fun onFailed(code: Int, msg: String?) {
                    // A failed DRM config request still delivers a config, just without DRM.
                    // Whether it plays then depends on the stream.
                    val config = builder.build()
                    callback.onResult(config)
                }
            })
    }

    // 获取直播播放程序参数
    fun buildLiveAnalyticsParams(
        isChildrenTheme: Boolean?,
        themeKey: String?,
        cardEntity: CardEntity,
        livePlayInfo: LivePlayInfoResp?
    ): MutableMap<String, String> {
        // 设置 extras
        val extras = LinkedHashMap<String, String>()
        // The card's internal channel id is sent under CHANNEL_ID, and the name key is filled from
        // the card name.
        addParameter(
            extras,
            "CHANNEL_ID",
            cardEntity.internalChannelId
        )
        addParameter(
            extras,
            "CHANNEL_NAME",
            cardEntity.name
        )
        // Podcast cards are tagged RADIO. Every other card is tagged Live, even when it is not a
        // channel.
        addParameter(
            extras,
            "SES_SESSION_TYPE#",
            if (cardEntity.isPodcast()) "RADIO" else "Live"
        )
        // Shared keys are added after the live-specific ones. A LinkedHashMap keeps that insertion
        // order when the map is iterated.
        addCommonParams(isChildrenTheme, themeKey, extras, cardEntity)

        return extras
    }

    // 获取点播播放参数
    private fun buildVideoPlayer(
        videoPlayInfo: VideoPlayInfoResp,
        detailsInfo: CardEntity,
        isChildrenTheme: Boolean?,
        themeKey: String?,
        watchingHistoryResp: WatchingHistoryResp?,
        callback: ResultCallback<PlayerConfig>
    ) {
        // Poster and description come from the card's elements: the horizontal image and the
        // background image URL.
        val builder = PlayerConfig.builder()
            .id(videoPlayInfo.url)
            .contentUrl(detailsInfo.assetExternalId)
            .posterUrl(detailsInfo.elements.getHorizontalUrl())
            .description(detailsInfo.elements.getBackgroundUrl())
            .extras(
                buildVodAnalyticsParams(
                    isChildrenTheme,
                    themeKey,
                    detailsInfo,
                    videoPlayInfo
                )
            )


        // 设置影片名称
        if (!TextUtils.isEmpty(detailsInfo.name)) {
            // The card name wins; elements.title is used only when the name is null or empty. If
            // both are empty, no title is set.
            builder.title(detailsInfo.name)
        } else {
            detailsInfo.elements?.apply {
                if (!TextUtils.isEmpty(detailsInfo.elements.title)) {
                    builder.title(detailsInfo.elements.title)
                }
            }
        }

        // 设置跳过片头片尾
        val skipConfig = SkipConfig(
            videoPlayInfo.skipIntro,
            videoPlayInfo.skipOutro,
            videoPlayInfo.duration.toLong()
        )
        // Skip config gets the intro and outro values plus the full duration, converted to Long.
        builder.skipConfig(skipConfig)

        // 设置字幕
        val keyValue2 = KeyValue2(
            videoPlayInfo.subtitlesPathAr,
            videoPlayInfo.subtitlesPathEn
        )
        // Subtitles: the Arabic path goes in the first slot of KeyValue2 and the English path in
        // the second.
        builder.keyValue(keyValue2)

        // 设置广告
        if (!TextUtils.isEmpty(videoPlayInfo.adTraceUrl) && !detailsInfo.isSong()) {
            val ad_url = AdRequests.buildAdUrl(
                videoPlayInfo.adTraceUrl,
                detailsInfo.externalId,
                (videoPlayInfo.duration / 1000).toString()
            )
            builder.adConfig(AdRequests.buildAdRequest(ad_url, videoPlayInfo.adProtocol))
        }

        //设置播放进度
        watchingHistoryResp?.apply {
            // The percentage is truncated to an integer first, so 97.9 becomes 97 and still
            // resumes, while 98.0 or more starts from the beginning.
            val viewPercentage = getViewPercentage().toInt()
            if (viewPercentage < 98) {
                // The viewed duration is multiplied by 1000 to give the start position. For
                // example, 125 becomes 125000.
                val viewDuration = getViewDuration().toInt() * 1000
                builder.startPosition(viewDuration.toLong())
            }
        }

        VideoApiRepository.drmConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<ConfigResponse>() {
                override fun onSuccess(response: ConfigResponse?) {
                    response?.apply {
                        // Same DRM rule as live playback, but using the video token field instead
                        // of the CAS token.
                        if (!TextUtils.isEmpty(videoPlayInfo.token)) {
                            val drmConfig = DrmConfig(
                                LicenseUrls.getWidevineLicense(
                                    this,
                                    detailsInfo.isChannel() || detailsInfo.isLiveProgram()
                                ),
                                String(EncodeUtils.base64Decode(videoPlayInfo.token)),
                                widevineCertificate
                            )
                            builder.drmConfig(drmConfig)
                        }
                    }
                    val config = builder.build()
                    callback.onResult(config)
                }

                override fun onFailed(code: Int, msg: String?) {
                    // As in the live path, a DRM config failure still calls back with a config
                    // that has no DRM.
                    val config = builder.build()
                    callback.onResult(config)
                }
            })
    }

    // 获取点播播放程序参数
    fun buildVodAnalyticsParams(
        isChildrenTheme: Boolean?,
        themeKey: String?,
        cardEntity: CardEntity,
        videoPlayInfo: VideoPlayInfoResp?
    ): MutableMap<String, String> {
        val extras = LinkedHashMap<String, String>()
        // The asset external id is sent as CONTENT_ID. Trailers send a different id under the same
        // key.
        addParameter(
            extras,
            "CONTENT_ID",
            cardEntity.assetExternalId
        )
        addParameter(
            extras,
            "CONTENT_NAME",
            cardEntity.name
        )
        // Podcasts are RADIO and all other on-demand cards are VOD.
        addParameter(
            extras,
            "SES_SESSION_TYPE#",
            if (cardEntity.isPodcast()) "RADIO" else "VOD"
        )

        addCommonParams(isChildrenTheme, themeKey, extras, cardEntity)

        return extras
    }

    //播放通用参数
    private fun addCommonParams(
        isChildrenTheme: Boolean?,
        themeKey: String?,
        extras: MutableMap<String, String>,
        cardEntity: CardEntity
    ) {
        // Only the language part of the app locale is used. For example, ar_AE gives "ar".
        val locale = LanguageUtils.getAppContextLanguage()
        val appLanguage = locale.language

        // When signed in but the account or profile is null, that key is left out of the map
        // entirely rather than set to "NA".
        if (AccountManager.getInstance().isLoginSuccess) {
            if (AccountManager.getInstance().currentAccount != null) {
                addParameter(
                    extras,
                    "ACCOUNT_ID",
                    AccountManager.getInstance().currentAccount.accountId
                )
            }
            if (AccountManager.getInstance().currentProfile != null) {
                addParameter(
                    extras,
                    "PROFILE_ID",
                    AccountManager.getInstance().currentProfile.externalId
                )
            }
        } else {
            // Signed-out sessions always report the fixed guest account and profile values.
            addParameter(
                extras,
                "ACCOUNT_ID",
                "adtvguest"
            )
            addParameter(
                extras,
                "PROFILE_ID",
                "guest"
            )
        }


        addParameter(extras, "APPLICATION_NAME", AppUtils.getAppName())
        addParameter(
            extras,
            "APPLICATION_VERSION",
            AppUtils.getAppVersionName() + "." + AppUtils.getAppVersionCode()
        )
        addParameter(
            extras,
            "SERIAL_NUMBER_ID",
            DeviceUtils.getUniqueDeviceId()
        )
        addParameter(
            extras,
            "MDA_APPLICATION_LANGUAGE#",
            if (StringUtils.equals(appLanguage, "ar")) appLanguage else "en"
        )


        // The branches are checked in order: channels take the program name, live programs take
        // the card's own name, and any other card adds these keys only when it has a program.
        if (cardEntity.isChannel()) {
            addParameter(
                extras,
                "PROGRAM_NAME",
                cardEntity.program?.name
            )
            addParameter(
                extras,
                "SES_CONTENT_PROGRAM_ID#",
                cardEntity.program?.name
            )
            // The channel id is paired with the chosen name here, with "NA" standing in when the
            // name is empty, so every branch records a value.
            ProgramNamePoller.putProgramName(
                cardEntity.channelId,
                if (TextUtils.isEmpty(cardEntity.program?.name)) "NA" else cardEntity.program.name
            )
        } else if (cardEntity.isLiveProgram()) {
            addParameter(
                extras,
                "PROGRAM_NAME",
                cardEntity.name
            )
            addParameter(
                extras,
                "SES_CONTENT_PROGRAM_ID#",
                cardEntity.name
            )
            ProgramNamePoller.putProgramName(
                cardEntity.channelId,
                if (TextUtils.isEmpty(cardEntity.name)) "NA" else cardEntity.name
            )
        } else {
            cardEntity.program?.apply {
                addParameter(
                    extras,
                    "PROGRAM_NAME",
                    cardEntity.program?.name
                )
                addParameter(
                    extras,
                    "SES_CONTENT_PROGRAM_ID#",
                    cardEntity.program?.name
                )
                ProgramNamePoller.putProgramName(
                    cardEntity.channelId,
                    if (TextUtils.isEmpty(cardEntity.program?.name)) "NA" else cardEntity.program.name,
                )
            }
        }

        // If getting the session id throws, the key is missing from the map. That is the one key
        // here whose absence comes from an exception.
        try {
            addParameter(
                extras,
                "APP_PLAYBACK_SESSION_ID#",
                VOFmaManager.getAppPbkSessionLogger().sessionId
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Genres are joined with commas, then the leading comma is removed. For example,
        // ["Drama","Comedy"] gives ",Drama,Comedy", which becomes "Drama,Comedy". A null or empty
        // list leaves "", which addParameter stores as "NA".
        var genreString = ""
        if (cardEntity.genreList != null && cardEntity.genreList.size > 0) {
            for (genre in cardEntity.genreList) {
                genreString += ",$genre"
            }
            genreString = genreString.replaceFirst(",", "")
        }

        addParameter(
            extras,
            "SES_CONTENT_GENRE#",
            genreString
        )
        addParameter(
            extras,
            "SES_CONTENT_SEASON_NB#",
            cardEntity.seasonNum
        )

        // A null episode number is reported as "NA". A present number is turned into text, and
        // zero is kept as "0".
        if (cardEntity.episodeNumber != null) {
            addParameter(
                extras,
                "SES_CONTENT_EPISODE_NB#",
                cardEntity.episodeNumber.toString()
            )
        } else {
            addParameter(
                extras,
                "SES_CONTENT_EPISODE_NB#",
                "NA"
            )
        }


        addParameter(
            extras,
            "SES_CONTENT_PROVIDER#",
            cardEntity.contentProvider
        )
        // The content type depends on the theme first and the card kind second; see
        // resolveContentType.
        addParameter(
            extras,
            "SES_CONTENT_TYPE#",
            resolveContentType(isChildrenTheme, themeKey, cardEntity)
        )


        // A missing parental rating is reported as "0", not "NA", unlike the other keys.
        addParameter(
            extras,
            "SES_CONTENT_PARENTAL_RATING#",
            if (cardEntity.prLevel != null) "" + cardEntity.prLevel else "0"
        )
    }

    //预览播放程序参数
    fun buildTrailerAnalyticsParams(
        isChildrenTheme: Boolean?,
        themeKey: String?,
        detailsInfo: CardEntity?,
        videoPlayInfo: VideoPlayInfoResp?
    ): MutableMap<String, String> {
        // The session type is the first entry. With a null card it is also the only entry.
        val extras = LinkedHashMap<String, String>()
        addParameter(
            extras,
            "SES_SESSION_TYPE#",
            "Trailer"
        )

        detailsInfo?.apply {
            // Movie trailers are identified by the movie's own id and name; every other card uses
            // the series id and series name.
            addParameter(
                extras,
                "CONTENT_ID",
                if (detailsInfo.isMovie()) detailsInfo.externalId else detailsInfo.externalSeriesId
            )
            addParameter(
                extras,
                "CONTENT_NAME",
                if (detailsInfo.isMovie()) detailsInfo.name else detailsInfo.seriesName
            )
            // The shared keys are added only when a card is present.
            addCommonParams(isChildrenTheme, themeKey, extras, detailsInfo)

            // 返回值未使用
            detailsInfo.isMovie()
            detailsInfo.isMovie()
        }

        return extras
    }

    private fun resolveContentType(
        isChildrenTheme: Boolean?,
        themeKey: String?,
        detailsInfo: CardEntity
    ): String {
        // The first matching case wins. For example, a children's theme with themeKey "sports"
        // gives "kids". themeKey "radio" gives "radio" only for a podcast; otherwise it falls
        // through to the card-kind checks, and the default is "movie".
        return when {
            isChildrenTheme == true -> "kids"
            StringUtils.equals(themeKey, "movies") -> "movie"
            StringUtils.equals(themeKey, "radio") && detailsInfo.isPodcast() -> "radio"
            StringUtils.equals(themeKey, "sports") -> "sports"
            detailsInfo.isLiveProgram() || detailsInfo.isChannel() -> "program"
            detailsInfo.isSong() -> "songs"
            detailsInfo.isMovie() -> "movie"
            detailsInfo.isSeries() || detailsInfo.isSeason() || detailsInfo.isEpisode() -> "series"
            else -> "movie"
        }
    }

    /**
     * Writes over any existing value for the key. Null or empty values become "NA", so a key
     * passed in here is never missing and never empty.
     */
    private fun addParameter(map: MutableMap<String, String>, key: String, value: String?) {
        if (!TextUtils.isEmpty(value)) {
            // The non-null assertion cannot fail here, because isEmpty has already ruled out null.
            map[key] = value!!
        } else {
            map[key] = "NA"
        }
    }

    /**
     * The id is the channel id for channels and live programs, the asset external id for movies,
     * and the series external id for everything else. The card name always goes with it.
     */
    fun buildContentInfo(xx: CardEntity): VoFmaUiContentInfo {
        return VoFmaUiContentInfo(
            if (xx.isChannel() || xx.isLiveProgram()) {
                xx.channelId
            } else {
                if (xx.isMovie()) {
                    xx.assetExternalId
                } else {
                    xx.externalSeriesId
                }
            },
            xx.name
        )
    }

}
