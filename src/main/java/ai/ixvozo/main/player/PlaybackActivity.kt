/*
 * Runs full-screen playback for one content card, which the launch helpers pass as a JSON extra,
 * optionally with a channel list encoded one JSON string per entry. handleIntent decodes these,
 * builds a single player view at index 0 of the root layout, and then choosePlayerByType starts
 * playback according to the content type. Series and season cards only request aggregate detail;
 * the detailInfo observer then hands seasons and episodes to the list player. Movie and episode
 * cards fetch play info asynchronously, and movies also send player events to FirebaseManager.
 * Cast state lives in isCasting and castEndedStreamPosition, which the CastHelper listener updates
 * to switch playback between the device and the receiver.
 */
package ai.ixvozo.main.player

import ai.ixvozo.commonlib.api.ApiConfig
import ai.ixvozo.commonres.base.mvvm.BaseMvvmActivity
import ai.ixvozo.database.account.AccountManager
import ai.ixvozo.main.HomeViewModel
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.card.ContentType
import ai.ixvozo.main.TabModeState
import ai.ixvozo.main.player.widget.AbstractPlayerView
import ai.ixvozo.main.player.widget.ChannelVideoPlayer
import ai.ixvozo.main.player.widget.KidsSongPlayer
import ai.ixvozo.main.player.widget.ListMoviePlayer
import ai.ixvozo.main.player.widget.LiveVideoFullScreenPlayer
import ai.ixvozo.main.player.utils.PlayContentUtils
import ai.ixvozo.main.util.GuideTextHelper
import ai.ixvozo.videoplayer.utils.CommonUtil
import ai.ixvozo.videoplayer.video.base.GSYVideoControlView
import ai.ixvozo.videoplayer.video.base.GSYVideoView
import ai.ixvozo.videores.api.utils.SeriesEpisodesHelper
import ai.ixvozo.voplayer.cast.CastHelper
import ai.ixvozo.voplayer.cast.CastObserver
import ai.ixvozo.voplayer.databinding.ActivityPlayerViewBinding
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.StringUtils
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.telvanex.analytics.ui.VoFmaUiContentInfo
import app.player.config.PlayerConfig
import app.analytics2.FirebaseManager
import app.analytics2.PlaybackListener
import app.json.JsonUtils
import app.crash.Logger
import config.AppFlags
import app.route.AppNavigator
import callback.ResultCallback
import java.util.ArrayList

/**
 * 播放页容器 Activity。负责 Cast 生命周期绑定、返回键/方向控制、
 * 根据 ContentType 选择并装配播放器（电影/电视剧/直播/儿歌/频道列表），
 * 并在播放关键节点事件到 FirebaseManager 埋点（play/pause/seek/milestone）。
 */
class PlaybackActivity : BaseMvvmActivity<ActivityPlayerViewBinding, HomeViewModel>() {

    /**
     * Intent extra keys written by launchInternal and read back by handleIntent. Each value must
     * be written and read under the same key, or handleIntent falls back to its defaults.
     */
    companion object {
        var extraFrom = "extra.from"
        var extraCardEntity = "extra.card.entity"
        var extraPageType = "extra.page.type"
        var extraChannels = "extra.channels"
        var extraPosition = "extra.position"
        var extraSeasonPosition = "extra.season.position"
        
        /**
         * 常规直达入口：季位置固定为 0。内部复用 [launchWithPosition]。
         */
        fun launch(context: Activity, pageType: String?, card: CardEntity, channelList: List<CardEntity>? = null, playP: Int = 0) {
            // Delegates with season position 0, so the list player opens on the first season and
            // playP selects the item within it.
            launchWithPosition(context, pageType, card, channelList, 0, playP)
        }
        
        /**
         * 带指定季位置与剧集位置的启动入口。
         */
        fun launchWithPosition(context: Activity, pageType: String?, card: CardEntity, channelList: List<CardEntity>? = null, seasonP: Int, playP: Int = 0) {
            // Always passes false for the fromPCW flag; only launchFromPcw can set it to true.
            launchInternal(false, context, pageType, card, channelList, seasonP, playP)
        }
        
        /**
         * The card is serialized to JSON so handleIntent can rebuild it. When channelList is null
         * no channel extra is written, videoList stays null, and the channel and song branches of
         * choosePlayerByType take their single-item or default paths.
         */
        fun launchInternal(fromPCW: Boolean, context: Activity, pageType: String?, card: CardEntity, channelList: List<CardEntity>? = null, seasonP: Int, playP: Int = 0) {
            // 非剧集/季的 Plus 会员内容，未登录时改为弹出登录
            if (!StringUtils.equals(card.type, ContentType.SERIES.contentType) && !StringUtils.equals(card.type, ContentType.SEASON.contentType) && card.elements?.isPlus == true && !AccountManager.getInstance().isLoginSuccess()) {
                AppNavigator.getInstance().accountNavigator.startLogin(context, null)
                // Returns without starting the activity, so no playback page opens behind the
                // login screen.
                return
            }
            val intent = Intent(context, PlaybackActivity::class.java)
            intent.putExtra(extraCardEntity, JsonUtils.toJson(card))
            intent.putExtra(extraPageType, pageType)
            intent.putExtra(extraPosition, playP)
            intent.putExtra(extraSeasonPosition, seasonP)
            intent.putExtra(extraFrom, fromPCW)
            // Each channel is stored as its own JSON string in a string ArrayList. An empty list
            // still writes an empty extra, which is different from writing none.
            channelList?.let {
            intent.putStringArrayListExtra(extraChannels, ArrayList<String>().apply {
                for (c in it) add(JsonUtils.toJson(c))  }) }
            context.startActivity(intent)
        }

        /**
         * 不带频道列表的启动入口，可指定是否来自 PCW。
         */
        fun launchFromPcw(fromPCW: Boolean, context: Activity, pageType: String?, card: CardEntity, seasonP: Int = 0, playP: Int = 0) {
            launchInternal(fromPCW, context, pageType, card, null, seasonP, playP)
        }
    }

    /**
     * Decoded from the intent in handleIntent. The detail observer later fills in contentType and
     * elements when the intent copy lacks them.
     */
    private var cardEntity: CardEntity? = null
    private var detailInfo: CardEntity? = null

    /**
     * Null until setupPlayerView runs and again briefly in onNewIntent. The detail observer drops
     * results while it is null.
     */
    private var videoPlayer: AbstractPlayerView? = null
    private var pageType: String? = null
    private var videoList: List<CardEntity>? = null
    /**
     * Starting index: the channel or song index into videoList, or the episode position passed to
     * setupEpisodes for series and seasons.
     */
    private var position = 0
    private var seasonPosition = 0
    private var fromPCW = false
    /**
     * Created only on the series and season branch. The detail observer gives it the aggregate
     * detail before setupEpisodes reads it.
     */
    private var seriesHelper: SeriesEpisodesHelper? = null
    /**
     * 当前是否处于投屏状态。
     */
    private var isCasting: Boolean = false
    /**
     * 投屏会话结束时记录的播放进度（毫秒），断开后用于恢复本地播放位置。
     */
    private var castEndedStreamPosition = 0L
    /**
     * Lazy, so it is built when onCreate registers it. Its callbacks register and unregister the
     * Cast session listener, and they do nothing when castHelper was never created.
     */
    private val castObserver by lazy {
        CastObserver(object : CastObserver.Callback {
            override fun onStart() {
                castHelper?.registerSessionListener()
            }

            override fun onStop() {
                castHelper?.unregisterSessionListener()
            }
        })
    }

    /**
     * Stays null when AppFlags disables Cast or Google Play services do not report SUCCESS. Every
     * use goes through ?., so the page still works without Cast.
     */
    private var castHelper: CastHelper? = null

    override fun initView() {

    }

    override fun isStatusBarVisible(): Boolean {
        return false
    }

    /**
     * CastHelper gets the first chance at key events. When it reports the volume key as handled,
     * the event is consumed and never reaches the activity or player.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (castHelper?.dispatchVolumeKey(event) == true) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    @SuppressLint("VisibleForTests")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 注册 Cast 生命周期观察者
        lifecycle.addObserver(castObserver)
        // Play services availability is checked once here. setupPlayerView checks it again only to
        // decide whether to wire the route button.
        val status = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(this)
        if (!AppFlags.isCastDisabled() && status == ConnectionResult.SUCCESS) {
            val helper = CastHelper(
                this,
                object : CastHelper.ConnectStatusListener {
                    // Resumes local playback when the receiver disconnects. A stored position of
                    // 0, which is also the fallback in onEnding, skips the seek and leaves the
                    // player wherever resume puts it.
                    override fun onDisconnected() {
                        isCasting = false
                        videoPlayer?.onVideoResume(true)
                        // 断开后回到投屏结束时的进度
                        if (castEndedStreamPosition != 0L) {
                            videoPlayer?.seekTo(castEndedStreamPosition)
                        }
                    }

                    // Local playback is paused and the current video is sent only if the remote
                    // client exists and is not already playing. A null session or client makes the
                    // check false, so nothing is sent.
                    override fun onConnected(session: CastSession?) {
                        isCasting = true
                        if (session?.remoteMediaClient?.run { !isPlaying } == true) {
                            videoPlayer?.onVideoPause()
                            castCurrentVideo()
                        }
                    }

                    // Saves the receiver position while the session is ending, before disconnect,
                    // so onDisconnected can seek to it. A missing media status records 0.
                    override fun onEnding(session: CastSession?) {
                        val streamPosition = session?.remoteMediaClient?.mediaStatus?.streamPosition ?: 0L
                        castEndedStreamPosition = streamPosition
                    }
                }
            )
            castHelper = helper
            // Seeded from the helper so a session that was already connected counts as casting.
            // onDestroy then ends it.
            isCasting = helper.isConnected()
        }

        CommonUtil.hideNavKey(this)
        CommonUtil.hideSupportActionBar(this, true, true)
        // The sensor-landscape lock here is why setupPlayerView turns off the player's own
        // orientation handling.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        // 监听详情加载，用于更新封面和剧集信息
        viewModel.detailInfo.observe(this) { result ->
            if (videoPlayer == null)
                return@observe
            detailInfo = CardEntity.with(result)
            videoPlayer?.setPlayerCover(detailInfo?.elements?.getHorizontalUrl())
            
            // Fills fields only when they are empty or null; values already in the intent card are
            // never overwritten.
            if (StringUtils.isEmpty(cardEntity?.contentType)) {
                cardEntity?.contentType = detailInfo?.contentType
            }
            
            if (cardEntity?.elements == null) {
                cardEntity?.elements = detailInfo?.elements
            }
            
            cardEntity?.let { content ->
                val type = content.type?.let { ContentType.with(it) }
                when (type) {
                    // Relies on PlayerViewFactory having created a ListMoviePlayer for season
                    // cards, since the unchecked cast throws for any other view.
                    ContentType.SEASON -> {
                        (videoPlayer as ListMoviePlayer).setHomeViewModel(viewModel)
                        // The series name comes from the first season only. An empty season list
                        // skips it, and a null name becomes an empty string.
                        result?.tvShowSeasons?.takeIf { it.isNotEmpty() }?.let {
                            (videoPlayer as ListMoviePlayer).setSeriesName(it[0]?.seriesName ?: "")
                        }


                        // The helper must receive the aggregate detail before setupEpisodes,
                        // because the same helper instance is passed into it.
                        seriesHelper?.aggregateDetailInfo = result
                        (videoPlayer as ListMoviePlayer).setCardEntity(cardEntity)
                        (videoPlayer as ListMoviePlayer).setupEpisodes(
                            seriesHelper, result?.tvShowSeasons?.toList(), seasonPosition, position, fromPCW
                        )
                    }
                    // Same steps as SEASON, again assuming the factory built a ListMoviePlayer.
                    ContentType.SERIES->{
                        (videoPlayer as ListMoviePlayer).setHomeViewModel(viewModel)
                        result?.tvShowSeasons?.takeIf { it.isNotEmpty() }?.let {
                            (videoPlayer as ListMoviePlayer).setSeriesName(it[0]?.seriesName ?: "")
                        }


                        seriesHelper?.aggregateDetailInfo = result
                        (videoPlayer as ListMoviePlayer).setCardEntity(cardEntity)
                        (videoPlayer as ListMoviePlayer).setupEpisodes(
                            seriesHelper, result?.tvShowSeasons?.toList(), seasonPosition, position, fromPCW
                        )
                    }
                    else -> {
                    }
                }
            }
        }

        // Runs last, after Cast setup and the observer, so the first player is built with both in
        // place.
        handleIntent(intent)


    }

    override fun onDestroy() {
        // The player is released before the Cast session is ended, and the session is ended only
        // while casting.
        videoPlayer?.release()
        if (isCasting) {
            castHelper?.endSession()
        }
        
        lifecycle.removeObserver(castObserver)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent rebuilds the player through handleIntent; the earlier player view is
        // released and removed first, so only one player stays at index 0.
        videoPlayer?.let { oldPlayer ->
            oldPlayer.release()
            // Removing the old view matters because setupPlayerView inserts at index 0, so a
            // leftover view would stay stacked above the new one.
            binding.root.removeView(oldPlayer)
        }
        videoPlayer = null
        // Assumes onNewIntent is always called with a non-null intent; a null would throw here.
        handleIntent(intent!!)
    }

    /**
     * 将当前播放内容封装为 MediaInfo，延迟 200ms 后发送到 Cast 设备。
     */
    private fun castCurrentVideo() {
        // Audio focus is given up first so local audio does not keep focus while the receiver
        // plays.
        videoPlayer?.let { player ->
            player.abandonAudioFocus()

            // Only a ListMoviePlayer supplies an entity, the item at episodePosition in its
            // episodesList. For other players the entity is null, so the channel or external ids
            // sent to the receiver are null.
            val currentEntity: CardEntity? = when(player){
                is ListMoviePlayer -> {
                    player.episodesList[player.episodePosition]
                }
                else->{
                    null
                }
            }
            // Runs 200 ms later on the player view. The URL, title, duration, live flag and
            // current time are read at run time, not when the cast was requested.
            player.postDelayed({
                val voModel = player.voModel
                val url = player.currentUrl
                val title = player.currentTitle

                val duration = player.duration.toInt()
                val thumbUrl =player.thumbnailUrl
                val isLive = player.isLive

                // The play-info URL is ApiConfig.baseUrl followed directly by the path with no
                // separator added, so for live content it ends in biz/live/playinfo.
                val apiUrl = String.format(
                    "%s%s",
                    ApiConfig.baseUrl,
                    if(isLive) "biz/live/playinfo" else "biz/video/playinfo"
                )

                // Live media carries only channelId, with empty external and asset ids. Non-live
                // media carries externalId and assetId, with an empty channelId.
                val channelId = if (isLive) currentEntity?.channelId else ""
                val externalId = if (isLive) "" else currentEntity?.externalId
                val assetId  = if (isLive) "" else currentEntity?.assetExternalId
                val mediaInfo = CastHelper.buildMediaInfo(voModel,title,title, duration.toInt(), url, "video/*", thumbUrl, isLive,apiUrl,channelId,externalId,assetId , ApiConfig.token,ApiConfig.formatDeviceType())
                // The player's currentTime, converted to Int, becomes the start position, so the
                // receiver continues from where local playback stood.
                val startTimeSec = player.currentTime.toInt()
                castHelper?.loadMedia(startTimeSec, mediaInfo, true)

            }, 200)
        }
    }

    override fun getPageName(): String {
        return "playback"
    }

    /**
     * 创建全屏播放器实例并装配到根布局，绑定返回键与 MediaRouteButton，
     * 并把 Cast 按钮点击转发到 [handleCastToggle]。
     */
    private fun setupPlayerView() {
        // The factory picks the view class from the card and pageType. Later casts in
        // choosePlayerByType and the detail observer depend on that choice.
        videoPlayer = PlayerViewFactory.createFullScreenPlayer(this, cardEntity, pageType)
        videoPlayer?.setPageType(pageType)
        // 儿童模式
        videoPlayer?.setKidMode(TabModeState.audience)
        (videoPlayer as? ChannelVideoPlayer)?.let { channelPlayer ->
            videoList?.let { list ->
                channelPlayer.setChannelList(list, GuideTextHelper.getGuideTitleOrEmpty(pageType ?: ""))
            }
        }
        videoPlayer?.setLifecycleOwner(this)
        if (videoPlayer is KidsSongPlayer) {
            (videoPlayer as KidsSongPlayer).setHomeViewModel(viewModel)
        }
        // Assumes the factory never returns null; a null player throws here before any layout
        // happens.
        videoPlayer!!.let { player ->
            // 设置全屏状态
            player.setFullScreen(true)
            player.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Index 0 places the player under any other children of the root layout, so they are
            // drawn above it.
            binding.root.addView(player, 0)

            // 配置进度条拖动时显示的时间文本
            player.setShowDragProgressTextOnSeekBar(true)

            player.getBackButton().setOnClickListener {
                onBackButtonClick(this)
            }

            // 屏幕方向由 Activity 自行控制
            player.setNeedOrientationUtils(false)

            // The route button is wired to Cast only when Play services are available, but it is
            // hidden in every case. Casting is started through the player's cast listener instead.
            player.mediaRouteButton?.let { mediaButton ->
                // 仅在 Google Play 服务可用时初始化投屏按钮
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                    CastButtonFactory.setUpMediaRouteButton(applicationContext, mediaButton)
                }
                mediaButton.visibility = View.GONE
            }

            // 投屏按钮点击
            player.setCastListener { handleCastToggle(this) }
        }
    }

    /**
     * The isFinishing check keeps taps after the activity starts closing from dispatching another
     * back press.
     */
    private fun onBackButtonClick(activity: PlaybackActivity) {
        if (!activity.isFinishing) {
            activity.onBackPressed()
        }
    }

    /**
     * 投屏按钮点击：投屏中则重新发送当前视频，返回 CastHelper 是否已连接。
     */
    private fun handleCastToggle(activity: PlaybackActivity): Boolean {

        // Clicking while casting re-sends the current video. When not casting nothing is sent
        // here, and the result simply reports whether the helper is connected, which is false
        // without a helper.
        if (activity.isCasting) {
            activity.castCurrentVideo()
        }

        return activity.castHelper?.isConnected() ?: false
    }

    /**
     * 由 cardEntity 构建默认播放配置。
     */
    private fun buildVideoInfo(): PlayerConfig {
        // Every field comes from cardEntity. Missing title, poster or description become empty
        // strings, the description is taken from the background image URL, and the content URL
        // stays null when there is no asset id.
        return PlayerConfig.builder()
            .trailerUrl(cardEntity?.trailerUrl)
            .title(cardEntity?.elements?.title ?:"")
            .posterUrl(cardEntity?.elements?.getHorizontalUrl() ?:"")
            .description(cardEntity?.elements?.getBackgroundUrl() ?:"")
            .contentUrl(cardEntity?.assetExternalId ?:null)
            .build()
   
   
  
    }

    /**
     * A card that fails to decode shows the empty-video text and returns before any player is
     * built. After onNewIntent this leaves the page with no player.
     */
    private fun handleIntent(intent: Intent) {
        val json = intent.getStringExtra(extraCardEntity)
        cardEntity = JsonUtils.fromJson<CardEntity>(json, CardEntity::class.java)
        if (cardEntity == null) {
            binding.tvEmptyVideo.visibility = View.VISIBLE
            return
        }
        binding.tvEmptyVideo.visibility = View.GONE
        pageType = intent.getStringExtra(extraPageType)
        // Missing position extras default to 0, the same value the launch helpers use by default.
        position = intent.getIntExtra(extraPosition, 0)
        seasonPosition = intent.getIntExtra(extraSeasonPosition, 0)
        fromPCW = intent.getBooleanExtra(extraFrom, false)
        val channelArray = intent.getStringArrayListExtra(extraChannels)
        // Each channel string is decoded separately. Without the extra, videoList becomes null
        // rather than empty.
        videoList = channelArray?.map { JsonUtils.fromJson(it, CardEntity::class.java) }
        Logger.e("PlayerActivity", " pageType:$pageType  -->cardEntity:$json")

        // setupPlayerView must come before choosePlayerByType, which casts and starts the
        // videoPlayer built here.
        setupPlayerView()
        choosePlayerByType()

        reportContent(cardEntity)
    }

    /**
     * A null pageType compares unequal, so the result is false.
     */
    fun isKidSongsPage(): Boolean {
        return StringUtils.equals(pageType, "kid-songs")
    }

    /**
     * 上报内容信息：来自搜索页的用 startSearchLogging，
     * 其它用 startPageLoggingWithContent。
     */
    fun reportContent(cardEntity : CardEntity?) {
        // Any exception from logging is printed and swallowed, so analytics cannot interrupt
        // handleIntent or the play-start callback. A search-page card with a null searchResult
        // logs nothing, movies are keyed by assetExternalId, and all other cards by
        // externalSeriesId.
        try {
            cardEntity?.let { entity ->
                if (entity.isFromSearchPage) {
                    entity.searchResult?.let { startSearchLogging(it) }
                } else {
                    startPageLoggingWithContent(
                       VoFmaUiContentInfo(if (entity.isMovie()) entity.assetExternalId else entity.externalSeriesId, entity.name)
                   )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据 ContentType 选择并装配对应播放器实现：
     * - Song / Songs: KidsSongPlayer 播放列表
     * - Series/Season: 加载聚合详情与剧集
     * - Movie: PlayContentUtils 拉取 playinfo → 启动播放 & 绑定 Firebase 事件
     * - Episode: 拉取 playinfo 后播放
     * - Channel: ChannelVideoPlayer 选中频道，无频道列表时走默认播放
     * - LiveProgram: LiveVideoFullScreenPlayer
     * - 其它: 默认播放
     */
    private fun choosePlayerByType() {
        // A null cardEntity skips everything, but handleIntent has already returned in that case.
        cardEntity?.let { content ->

            if (content.isSong) {
                videoList?.let {
                    (videoPlayer as KidsSongPlayer).setSongList(it, position)
                } ?: let {
                    (videoPlayer as KidsSongPlayer).setSongList(listOf(cardEntity!!), 0)
                }
                return
            }

            val type = ContentType.with(content.type)
            when (type) {
                ContentType.SERIES, ContentType.SEASON -> {
                    // Both types request detail for the SERIES content type. Nothing plays here;
                    // episodes start once the detailInfo observer calls setupEpisodes.
                    seriesHelper = SeriesEpisodesHelper(
                        ContentType.SERIES.contentType,
                        content.externalSeriesId,
                        content.externalId
                    )
                    viewModel.loadAggregateDetail(
                        ContentType.SERIES.contentType,
                        content.externalId,
                        null,
                        content.externalSeriesId,
                        null
                    )
                    (videoPlayer as? ListMoviePlayer)?.setSeriesId(content.externalSeriesId)
                }
                ContentType.MOVIE -> {
                    var shouldReport = true
                    PlayContentUtils.fetchVideoPlayInfo(
                        detailsInfo = content,
                        model = viewModel,
                        isChildrenTheme = viewModel.isKidMode,
                        themeKey = pageType,
                        callback = object : ResultCallback<PlayerConfig> {
                            // Results that arrive after the activity began finishing are dropped,
                            // so a released page never starts playing.
                            override fun onResult(result: PlayerConfig) {
                                if (isFinishing) return
                                videoPlayer!!.setUp(result)
                                videoPlayer!!.startPlayLogic()

                                // Category sent with every event: the first genre, or null when
                                // genreList is null or empty.
                                var type = if (cardEntity!!.genreList != null && cardEntity!!.genreList.size > 0) cardEntity!!.genreList.get(0) else null

                                // Sends one play event right after startPlayLogic. onPlayStarted
                                // below sends another play event each time the player reports a
                                // start.
                                FirebaseManager.trackPlayerEvent(
                                    "video_interaction","play",TabModeState.audience,pageType,cardEntity!!.name,cardEntity!!.seasonNum,
                                    cardEntity!!.episodeNumber?.toString(),cardEntity!!.externalSeriesId,cardEntity!!.seasonId,cardEntity!!.assetExternalId,type,cardEntity!!.originalTitle
                                )
                                (videoPlayer as GSYVideoControlView).setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                                    if (currentPosition / 1000 >= 5 && shouldReport) {
                                        val isPlaying =
                                            (videoPlayer as GSYVideoView).getVOPlayer().isPrimaryContentPlaying
                                        if (isPlaying && shouldReport) {
                                            shouldReport = false

                                        }
                                    }
                                }
                                (videoPlayer as GSYVideoControlView).firebaseEventCallback =
                                    object : PlaybackListener() {


                                        // Sent as the backward action. The seconds value is not
                                        // included in the event.
                                        override fun onRewind(seconds:Long) {

                                            FirebaseManager.trackPlayerEvent(
                                                "video_interaction","backward",TabModeState.audience,pageType,cardEntity!!.name,cardEntity!!.seasonNum,episodeNumber,cardEntity!!.externalSeriesId,cardEntity!!.seasonId,cardEntity!!.assetExternalId,type,cardEntity!!.originalTitle
                                            )
                                        }

                                        override fun onFastForward(seconds:Long) {
                                            FirebaseManager.trackPlayerEvent(
                                                "video_interaction","forward",TabModeState.audience,pageType,cardEntity!!.name,cardEntity!!.seasonNum,episodeNumber,cardEntity!!.externalSeriesId,cardEntity!!.seasonId,cardEntity!!.assetExternalId,type,cardEntity!!.originalTitle
                                            )
                                        }

                                        // The action string is jump: followed by the player's time
                                        // text, so a stringTime of 90 gives jump:90.
                                        override fun onSeekTo(stringTime: String) {
                                            super.onSeekTo(stringTime)
                                            FirebaseManager.trackPlayerEvent(
                                                "video_interaction","jump:$stringTime",TabModeState.audience,pageType,cardEntity!!.name,cardEntity!!.seasonNum,episodeNumber,cardEntity!!.externalSeriesId,cardEntity!!.seasonId,cardEntity!!.assetExternalId,type,cardEntity!!.originalTitle
                                            )
                                        }

                                        // Uses the same jump: action text but the
                                        // video_milestone_5second event name, so milestones are
                                        // counted separately from seeks.
                                        override fun onMilestone(stringTime: String) {
                                            super.onMilestone(stringTime)
                                            FirebaseManager.trackPlayerEvent(
                                                "video_milestone_5second","jump:$stringTime",TabModeState.audience,pageType,cardEntity!!.name,cardEntity!!.seasonNum,episodeNumber,cardEntity!!.externalSeriesId,cardEntity!!.seasonId,cardEntity!!.assetExternalId,type,cardEntity!!.originalTitle
                                            )
                                        }

                                        // Besides the play event, this re-runs reportContent, so
                                        // the content is logged again on every play start.
                                        override fun onPlayStarted() {

                                            FirebaseManager.trackPlayerEvent(
                                                "video_interaction","play",TabModeState.audience,pageType,cardEntity!!.name,cardEntity!!.seasonNum,episodeNumber,cardEntity!!.externalSeriesId,cardEntity!!.seasonId,cardEntity!!.assetExternalId,type,cardEntity!!.originalTitle
                                            )
                                            reportContent(cardEntity)
                                        }

                                        override fun onPlayPaused() {
                                            FirebaseManager.trackPlayerEvent(
                                                "video_interaction","pause",TabModeState.audience,pageType,cardEntity!!.name,cardEntity!!.seasonNum,episodeNumber,cardEntity!!.externalSeriesId,cardEntity!!.seasonId,cardEntity!!.assetExternalId,type,cardEntity!!.originalTitle
                                            )
                                        }

                                        // Recomputed from cardEntity on each event: the episode
                                        // number as text, or null when it is missing.
                                        private val episodeNumber: String?
                                            get() = if (cardEntity!!.episodeNumber != null) cardEntity!!.episodeNumber.toString() else null
                                    }
                            }

                        }
                    )
                }
                ContentType.EPISODE -> {
                    // Same play-info fetch and finishing guard as MOVIE, without any analytics
                    // listener.
                    PlayContentUtils.fetchVideoPlayInfo(
                        detailsInfo = content,
                        model = viewModel,
                        isChildrenTheme = viewModel.isKidMode,
                        themeKey = pageType,
                        callback = object : ResultCallback<PlayerConfig> {
                            override fun onResult(result: PlayerConfig) {
                                if (isFinishing) return
                                videoPlayer!!.setUp(result)
                                videoPlayer!!.startPlayLogic()
                            }

                        }
                    )
                }
                // With a channel list and a ChannelVideoPlayer, the player is marked live and
                // position is selected. With a list but another player class nothing starts, and
                // without a list default playback runs.
                ContentType.CHANNLE -> {
                    videoList?.let {
                        if (videoPlayer is ChannelVideoPlayer) {
                            videoPlayer?.setLive(true)
                            (videoPlayer as ChannelVideoPlayer).selectIndex(position)
                        }
                    }
                    ?: run {
                        startDefaultPlayback()
                    }
                }
                // Assumes the factory built a LiveVideoFullScreenPlayer. The card itself is
                // selected as channel 0.
                ContentType.LIVE_PROGRAM -> {
                    (videoPlayer as LiveVideoFullScreenPlayer).setLive(true)
                    (videoPlayer as LiveVideoFullScreenPlayer).setCardEntity(cardEntity)
                    (videoPlayer as LiveVideoFullScreenPlayer).selectChannel(0, cardEntity)
                }
               
                // Reached only for SONGS-type cards whose isSong flag is false; the list handling
                // is identical to the isSong path.
                ContentType.SONGS -> {
                    videoList?.let {
                        (videoPlayer as KidsSongPlayer).setSongList(it, position)
                    } ?: let {
                        (videoPlayer as KidsSongPlayer).setSongList(listOf(cardEntity!!), 0)
                    }
                }
                else -> {
                    startDefaultPlayback()
                }
            }
        }
    }

    /**
     * 兜底播放：用 cardEntity 构建的默认播放配置启动播放，
     * 对 LiveVideoFullScreenPlayer 同步更新频道信息。
     */
    private fun startDefaultPlayback() {
        // Fallback that plays straight from the card fields without a play-info request. A
        // LiveVideoFullScreenPlayer also receives the card's channel info after playback starts.
        val videoInfo = buildVideoInfo()
        videoPlayer?.setUp(videoInfo)
        videoPlayer?.startPlayLogic()
        if (videoPlayer is LiveVideoFullScreenPlayer) {
            (videoPlayer as LiveVideoFullScreenPlayer).updateChannelInfo(cardEntity)
        }
    }

}
