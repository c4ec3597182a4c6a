/*
 * Plays a single content card, a flat list of cards or a season-based series through the shared
 * VideoManager, and mirrors playback into an attached player view and the RadioForegroundService
 * notification. play() stores the list, card and indices, and loadEntity() then picks the series
 * path or the flat-list path. playFromList() resolves the card to play, and playEntity() fetches a
 * live or on-demand PlayerConfig asynchronously. applyModel() and preparePlayer() then hand that
 * config to the player and register this object as its listener. Player callbacks come back here:
 * onPrepared starts playback, onStateChanged updates the view and notification, and
 * onAutoCompletion may advance to the next episode. Shared state includes
 * episodeIndex/seasonIndex, seriesHelper, playerModel, playState and the companion radioPlaying
 * flag that follows playRequested.
 */
package ai.ixvozo.main.player.services

import ai.ixvozo.database.account.AccountManager
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.card.ContentType
import ai.ixvozo.main.player.utils.PlayContentUtils
import ai.ixvozo.main.player.widget.AbstractPlayerView
import ai.ixvozo.main.util.PageUtils
import ai.ixvozo.videoplayer.VideoManager
import ai.ixvozo.videoplayer.utils.MainDispatcher
import ai.ixvozo.videores.api.response.AggregateDetailInfo
import ai.ixvozo.videores.api.response.LivePlayInfoResp
import ai.ixvozo.videores.api.response.Seasons
import ai.ixvozo.videores.api.utils.AppVersionChecker
import ai.ixvozo.videores.api.utils.EpisodesContent
import ai.ixvozo.videores.api.utils.SeriesEpisodesHelper

import android.content.ServiceConnection
import android.os.Binder
import android.text.TextUtils

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

import app.player.VOPlayerManager
import app.player.config.PlayerConfig

import callback.ResultCallback
import q1.TaskRemoveListener

import app.player2.PlayerEventListener

import app.route.AppNavigator

import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Manages video playback state, content entities, and series navigation.
 */
class PlayerController : Binder, PlayerEventListener {

    /**
     * Holds the card most recently passed to playEntity, with its contentType already overwritten.
     * onStateChanged reads it for channel notification text, while isChannel reads currentEntity.
     */
    private var playingEntity: CardEntity? = null
    /**
     * The setter copies every write into the companion radioPlaying, so the static
     * isRadioPlaying()/isRunning() follow this instance. onPrepared starts playback only while
     * this is true.
     */
    var playRequested = false
        set(value) {
            field = value
            radioPlaying = value
        }
    private var autoAdvance = true
    /**
     * Passed to every prepare call. playEntity resets it to 1.0 for channels, and setPlaybackSpeed
     * updates it.
     */
    private var playbackSpeed = 1f
    /**
     * An offset in milliseconds. onPrepared consumes it once and then resets it to 0.
     */
    private var resumePosition: Long = 0
    /**
     * Used only when seriesHelper is null. In that case episodeIndex indexes into this list;
     * otherwise episodeIndex is a position within the season at seasonIndex.
     */
    @JvmField var episodeList: List<@JvmSuppressWildcards CardEntity>? = null
    @JvmField var playerModel: PlayerConfig? = null
    @JvmField var episodeIndex = 0
    /**
     * Held weakly so the controller does not keep the view alive. Every view call goes through
     * get() and is silently skipped once the view is collected or detached.
     */
    private var playerViewRef: WeakReference<AbstractPlayerView>? = null
    /**
     * The last state code reported through onStateChanged. resumeByState, togglePlayPause,
     * releasePlayer and loadEntity branch on its numeric values.
     */
    var playState = 0

    /**
     * Attaches the application context to the singleton on every call, so whichever method touches
     * the player first has already supplied a context.
     */
    fun getVideoPlayer(): VideoManager {
        VideoManager.getInstance().attachContext(Utils.getApp())
        return VideoManager.getInstance()
    }

    /**
     * Starts only once a PlayerConfig has been applied. onVideoPause, by contrast, pauses
     * unconditionally.
     */
    override fun onVideoResume() {
        if (hasPlayerModel()) {
            getVideoPlayer().getPlayer().start()
        }
    }

    override fun onVideoPause() {
        getVideoPlayer().getPlayer().pause()
    }

    /**
     * Non-null only after loadEntity sees a season or series card. From then on, navigation and
     * lookups go through it using seasonIndex/episodeIndex instead of episodeList.
     */
    @JvmField var seriesHelper: SeriesEpisodesHelper? = null
    @JvmField var seasonIndex = 0
    @JvmField var currentEntity: CardEntity? = null
    @JvmField var videoDuration = 0
    var fromList = false
    var backgroundMode = false
    var sourceId: String? = null

    /**
     * Always reads season 0, not seasonIndex. Returns an empty string when there is no helper or
     * that season is null.
     */
    fun getSeriesName(): String {
        val helper = seriesHelper ?: return ""
        return helper.season(0)?.seriesName ?: ""
    }

    /**
     * Prefers the square image of currentEntity and falls back to the current season's attachments
     * when that is empty. Throws if currentEntity is null.
     */
    private fun getCoverUrl(): String? {
        var cover = currentEntity!!.elements.getSquareUrl()
        if (TextUtils.isEmpty(cover)) {
            getCurrentSeason()?.let { cover = PageUtils.coverUrl(it.attachments) }
        }
        return cover
    }

    /**
     * Without a helper, the check is against the flat list. For example, with 3 items, index 1
     * gives 2 < 3 and so true, while index 2 gives false. A null list counts as size 0, so the
     * result is false.
     */
    fun hasNextEpisode(): Boolean {
        val helper = seriesHelper
        if (helper != null) {
            return helper.hasNext(seasonIndex, episodeIndex)
        }
        return episodeIndex + 1 < (episodeList?.size ?: 0)
    }

    fun hasPreviousEpisode(): Boolean {
        val helper = seriesHelper
        if (helper != null) {
            return helper.hasPrevious(seasonIndex, episodeIndex)
        }
        return episodeIndex > 0
    }

    /**
     * Checks currentEntity rather than the card being played. A channel started through play()
     * therefore keeps channel behaviour (muting, live fetch, notification text) for the whole
     * session.
     */
    fun isChannel(): Boolean {
        return (currentEntity != null) && (currentEntity!!.type == ContentType.CHANNLE.contentType)
    }

    var service: RadioPlayerService? = null

    /**
     * State 4 pauses and state 5 resumes, but only if a model exists. State 6 starts playback. Any
     * other state reloads the current card from scratch through loadEntity.
     */
    fun resumeByState() {
        if (playState == 4) {
            onVideoPause()
        } else if (playState == 5) {
            onVideoResume()
        } else if (playState == 6) {
            startPlayback()
        } else {
            loadEntity()
        }
    }

    // Constructor with optional service link
    constructor() : super() {
        // Without a service, every RadioForegroundService start and stop in this class is skipped;
        // only the static logoUrl and task-remove listener are still set.
        this.service = null
    }

    constructor(service: RadioPlayerService?) : super() {
        this.service = service
    }

    /**
     * Replaces any previously attached view. It pushes the current playState right away, so a
     * newly bound screen does not wait for the next state change.
     */
    fun attachPlayerView(playerView: AbstractPlayerView) {
        this.playerViewRef = WeakReference(playerView)
        playerView.onServiceAttached(this)
        // Sync persisted UI with current state.
        playerView.onStateChanged(playState)
    }

    /**
     * Clears the reference only for the same view instance. A late detach from an old screen
     * therefore cannot drop a newer view that has already attached.
     */
    fun detachPlayerView(playerView: AbstractPlayerView) {
        if (this.playerViewRef?.get() == playerView) {
            this.playerViewRef = null
        }
    }

    /**
     * Releases the player first, then stops the notification and the service itself. With no
     * service linked, only the release happens.
     */
    fun stopService(serviceConnection: ServiceConnection?) {
        releasePlayer()
        service?.let {
            RadioForegroundService.stop(it)
            it.stopSelf()
        }
    }

    fun startPlayback() {
        if (hasPlayerModel()) {
            getVideoPlayer().getPlayer().start()
        }
    }

    /**
     * Releases the underlying player only when playState is above 3. The state listener is always
     * removed, so no further state callbacks reach this controller.
     */
    fun releasePlayer() {
        if (playState > 3) {
            getVideoPlayer().getPlayer().release()
        }
        getVideoPlayer().getPlayer().setStateListener(null)
        playRequested = false
        radioPlaying = false
    }

    /**
     * Pauses, then re-announces the controller to the view so the view can refresh from the
     * controller's state.
     */
    private fun pausePlayer() {
        onVideoPause()
        playerViewRef?.get()?.onServiceAttached(this)
    }

    /**
     * The series path is asynchronous: it loads the season page around episodeIndex and calls back
     * only if an episode exists at that position, so the callback may never fire. The flat path
     * answers synchronously, using the list item when episodeIndex is in range and otherwise
     * currentEntity, and does not call back at all when currentEntity is null.
     */
    fun fetchCurrentEntity(callback: ResultCallback<CardEntity>) {
        val helper = seriesHelper
        if (helper != null) {
            val season = helper.season(seasonIndex)
            if (season != null) {
                val externalId = season.externalId
                if (externalId != null) {
                    helper.loadMoreEpisodes(externalId, episodeIndex, object : ResultCallback<EpisodesContent> {
                        override fun onResult(content: EpisodesContent?) {
                            val episode = helper.getEpisodeByPosition(seasonIndex, episodeIndex)
                            if (episode != null) {
                                callback.onResult(CardEntity.with(episode))
                            }
                        }
                    })
                    // Returns here so the flat-list fallback below does not also answer the
                    // callback.
                    return
                }
            }
        }
        if (episodeIndex >= 0 && episodeIndex < (episodeList?.size ?: 0)) {
            val entity = episodeList?.get(episodeIndex) ?: currentEntity
            callback.onResult(entity)
        } else {
            currentEntity?.let { callback.onResult(it) }
        }
    }

    fun reloadCurrent() {
        loadEntity()
    }

    fun requestEntity(cardEntity: CardEntity, callback: ResultCallback<PlayerConfig>) {
    }

    /**
     * Pauses the current item first. Whenever a helper exists this returns true, even though the
     * switch only happens later in the load callback. Only the flat-list path reports false for a
     * missing next item or a login redirect.
     */
    fun playNextEpisode(): Boolean {
        pausePlayer()
        val helper = seriesHelper
        if (helper != null) {
            if (helper.hasNext(seasonIndex, episodeIndex)) {
                // A pair of season index and episode index, computed before the load, so the next
                // episode may lie in a different season.
                val nextContext = helper.getNext(seasonIndex, episodeIndex)
                val season = helper.season(seasonIndex)
                if (season != null) {
                    val id = season.externalId
                    if (id != null) {
                        helper.loadMoreEpisodes(id, episodeIndex, object : ResultCallback<EpisodesContent> {
                            override fun onResult(content: EpisodesContent?) {
                                val nextEpisodes = helper.getEpisodeByPosition(nextContext.first, nextContext.second) ?: return
                                val nextEntity = CardEntity.with(nextEpisodes)
                                // Plus episodes require a logged-in account. The login screen is
                                // opened and seasonIndex/episodeIndex stay unchanged, so the
                                // position does not move past an episode that was never played.
                                if (nextEntity.elements.isPlus && !AccountManager.getInstance().isLoginSuccess()) {
                                    AppNavigator.getInstance().accountNavigator.startLogin(ActivityUtils.getTopActivity(), null)
                                    return
                                }
                                pausePlayer()
                                // The indices are updated only after the login gate, just before
                                // playEntity, so that getCurrentSeason and getCoverUrl inside
                                // playEntity see the new position.
                                seasonIndex = nextContext.first
                                episodeIndex = nextContext.second
                                playEntity(nextEntity)
                            }
                        })
                    }
                }
            }
            return true
        } else {
            // For example, at index 2 in a list of 4, nextIdx 3 < 4, so item 3 plays. At index 3,
            // nextIdx 4 is not less than 4, so the method returns false.
            val nextIdx = episodeIndex + 1
            if (nextIdx < (episodeList?.size ?: 0)) {
                val nextEntity = episodeList?.get(nextIdx) ?: currentEntity
                if (nextEntity?.elements?.isPlus == true && !AccountManager.getInstance().isLoginSuccess()) {
                    AppNavigator.getInstance().accountNavigator.startLogin(ActivityUtils.getTopActivity(), null)
                    return false
                }
                // Incremented before playEntity, so callers reading episodeIndex during playback
                // see the new position.
                episodeIndex++
                playEntity(nextEntity!!)
                return true
            }
        }
        return false
    }

    /**
     * Uses the flat episodeList regardless of seriesHelper and checks only the upper bound. For
     * example, with 5 items, index 4 plays and index 5 returns false.
     */
    fun playEpisodeAt(index: Int): Boolean {
        if (index < (episodeList?.size ?: 0)) {
            episodeIndex = index
            val entity = episodeList?.get(index) ?: currentEntity
            playEntity(entity!!)
            playerViewRef?.get()?.onServiceAttached(this)
            return true
        }
        return false
    }

    /**
     * Mirrors playNextEpisode in the opposite direction. After a successful switch it also
     * re-announces the controller to the view.
     */
    fun playPreviousEpisode(): Boolean {
        pausePlayer()
        val helper = seriesHelper
        if (helper != null) {
            if (helper.hasPrevious(seasonIndex, episodeIndex)) {
                val prevContext = helper.getPrevious(seasonIndex, episodeIndex)
                val season = helper.season(seasonIndex)
                if (season != null) {
                    val id = season.externalId
                    if (id != null) {
                        helper.loadMoreEpisodes(id, episodeIndex, object : ResultCallback<EpisodesContent> {
                            override fun onResult(content: EpisodesContent?) {
                                val prevEpisode = helper.getEpisodeByPosition(prevContext.first, prevContext.second) ?: return
                                val prevEntity = CardEntity.with(prevEpisode)
                                if (prevEntity.elements.isPlus && !AccountManager.getInstance().isLoginSuccess()) {
                                    AppNavigator.getInstance().accountNavigator.startLogin(ActivityUtils.getTopActivity(), null)
                                    return
                                }
                                seasonIndex = prevContext.first
                                episodeIndex = prevContext.second
                                playEntity(prevEntity)
                                playerViewRef?.get()?.onServiceAttached(this@PlayerController)
                            }
                        })
                    }
                }
            }
            return true
        } else {
            // For example, at index 0, prevIdx is -1, so nothing changes and the method returns
            // false. At index 3, item 2 plays.
            val prevIdx = episodeIndex - 1
            if (prevIdx >= 0) {
                val prevEntity = episodeList?.get(prevIdx) ?: currentEntity
                if (prevEntity?.elements?.isPlus == true && !AccountManager.getInstance().isLoginSuccess()) {
                    AppNavigator.getInstance().accountNavigator.startLogin(ActivityUtils.getTopActivity(), null)
                    return false
                }
                episodeIndex--
                playEntity(prevEntity!!)
                playerViewRef?.get()?.onServiceAttached(this)
                return true
            }
        }
        return false
    }

    /**
     * Plays a specific entity (model).
     * Fetches the playback URL based on the type (LiveTV vs VOD).
     */
    private fun playEntity(entity: CardEntity) {
        // Overwrites the card's contentType with the podcast type before storing it as
        // playingEntity. isChannel is unaffected because it reads currentEntity's type.
        entity.contentType = ContentType.PODCAST.contentType
        playingEntity = entity

        // Live channels fetch live play info; every other card fetches on-demand video info. Both
        // paths apply the model and prepare the player only inside the callback.
        if (isChannel()) {
            playbackSpeed = 1.0f
            PlayContentUtils.fetchLivePlayInfo(entity, null, fromList, sourceId, object : ResultCallback<PlayerConfig> {
                override fun onResult(voModel: PlayerConfig) {
                    applyModel(voModel)
                    preparePlayer()
                }
            })
            // The channel notification shows the channel logo, the channel name and the program
            // name, with the playing flag passed as false until state 5 arrives.
            service?.let {
                RadioForegroundService.startWithExtras(it, entity.elements?.getLogoUrl(), entity.name, entity.program?.name, false, isChannel())
                RadioForegroundService.setOnTaskRemove(object : TaskRemoveListener {
                    override fun onTaskRemove() {
                    }
                })
            }
            // Set even when no service is linked, so the static logo always matches the item being
            // loaded.
            RadioForegroundService.logoUrl = entity.elements?.getLogoUrl()
        } else {
            // For on-demand content, the notification title is the current season's series name,
            // the text is the episode title, and the image comes from getCoverUrl.
            val series = getCurrentSeason()
            val seriesName = series?.seriesName
            val episodeName = entity.elements?.title
            val audioLogo = getCoverUrl()
            service?.let {
                RadioForegroundService.startWithExtras(it, audioLogo, seriesName, episodeName, false, isChannel())
            }
            RadioForegroundService.setOnTaskRemove(object : TaskRemoveListener {
                override fun onTaskRemove() {
                }
            })
            RadioForegroundService.logoUrl = audioLogo
            // Both values are null when no view is attached, and are passed to the video info
            // fetch as they are.
            val isKidsMode = playerViewRef?.get()?.isKidsMode()
            val pageType = playerViewRef?.get()?.getPageType()
            PlayContentUtils.fetchVideoPlayInfo(entity, null, isKidsMode, pageType, object : ResultCallback<PlayerConfig> {
                override fun onResult(voModel: PlayerConfig) {
                    applyModel(voModel)
                    preparePlayer()
                }
            })
        }
    }

    /**
     * Pauses, then releases the player when playState is 4 or 5 before loading. For season or
     * series cards it builds a new SeriesEpisodesHelper, which requires non-null externalSeriesId
     * and externalId, and plays only after the details arrive so that season data exists for
     * playFromList.
     */
    fun loadEntity() {
        pausePlayer()
        if (playState == 4 || playState == 5) {
            releasePlayer()
        }
        autoAdvance = true
        val entity = currentEntity
        // If the current entry is a series, resolve episodes + default season.
        if (entity != null && (entity.isSeason() || entity.isSeries())) {
            val helper = SeriesEpisodesHelper(ContentType.SERIES.contentType, entity.externalSeriesId!!, entity.externalId!!)
            seriesHelper = helper
            helper.fetchDetails(object : ResultCallback<AggregateDetailInfo> {
                override fun onResult(arg0: AggregateDetailInfo?) {
                    // Passes the flat list and index, but seriesHelper is already set, so
                    // playFromList takes its series path and ignores the list.
                    playFromList(episodeList, episodeIndex, entity)
                }
            })
        } else {
            // Cleared so that navigation and cover lookups fall back to episodeList and
            // currentEntity.
            seriesHelper = null
            playFromList(episodeList, episodeIndex, currentEntity)
        }
    }

    /**
     * With a helper, it loads the season page around position and plays the episode found at
     * (seasonIndex, position), ignoring list and entity; a season with a null externalId plays
     * nothing. Without a helper, it plays list[position], or entity when the list is null; an
     * out-of-range position throws from get.
     */
    private fun playFromList(list: List<CardEntity>?, position: Int, entity: CardEntity?) {
        playerViewRef?.get()?.onServiceAttached(this)
        val helper = seriesHelper
        if (helper != null) {
            val season = helper.season(seasonIndex)
            if (season != null) {
                season.externalId?.let {
                    helper.loadMoreEpisodes(it, position, object : ResultCallback<EpisodesContent> {
                        override fun onResult(arg0: EpisodesContent?) {
                            val episode = helper.getEpisodeByPosition(seasonIndex, position)
                            if (episode != null) {
                                val target = CardEntity.with(episode)
                                playEntity(target)
                            }
                        }
                    })
                }
            }
            return
        }
        val target = list?.get(position) ?: entity
        playEntity(target!!)
    }

    /**
     * Builds a model whose id is the live playing URL and whose content URL is the card's asset
     * id, with the program name as subtitle when a program exists. It also makes the card the
     * current entity.
     */
    private fun playLive(livePlayInfo: LivePlayInfoResp, entity: CardEntity) {
        this.currentEntity = entity
        val player = PlayerConfig.builder()
            .id(livePlayInfo.getPlayingUrl())
            .contentUrl(entity.assetExternalId)
        entity.program?.let { player.subtitle(it.name) }
        applyModel(player.build())
    }

    fun getCurrentSeason(): Seasons? {
        return seriesHelper?.season(seasonIndex)
    }

    private fun hasPlayerModel() = playerModel != null

    /**
     * State 4 pauses. Every other state calls VideoManager.start, including states where no model
     * has been applied.
     */
    fun togglePlayPause() {
        if (playState != 4) {
            getVideoPlayer().start()
        } else {
            getVideoPlayer().getPlayer().pause()
        }
    }

    /**
     * Mutes the model whenever the current card is a channel. The view is set up before
     * preparePlayer runs, because both playEntity callbacks call this first.
     */
    fun applyModel(voModel: PlayerConfig) {
        voModel.setMuted(isChannel())
        this@PlayerController.playerModel = voModel
        playerViewRef?.get()?.setUp(voModel)
    }

    /**
     * Does nothing until a model has been applied. A different existing listener is sent
     * onCompletion first, so the previous owner clears its flags and notification before this
     * controller takes both listener slots and prepares with the model's id, live and autoplay
     * flags and the stored speed.
     */
    private fun preparePlayer() {
        if (playerModel == null) {
            return
        }
        if (getVideoPlayer().listener() != null && getVideoPlayer().listener() != this) {
            getVideoPlayer().listener().onCompletion()
        }
        getVideoPlayer().setListener(this)
        getVideoPlayer().getPlayer().setStateListener(this)
        playerViewRef?.get()?.onServiceAttached(this)
        playerModel?.let {
            getVideoPlayer().prepare(it.getId(), HashMap<Any, Any?>(), it.isLive(), it.isAutoPlay, playbackSpeed, false, null, it)
        }
    }

    /**
     * The fields are assigned before loadEntity because it reads them. playRequested is set
     * afterwards, so that a releasePlayer inside loadEntity (state 4 or 5) does not leave it false
     * when onPrepared arrives later.
     */
    fun play(entity: CardEntity, list: List<CardEntity>?, position: Int, season: Int) {
        episodeList = list
        currentEntity = entity
        episodeIndex = position
        seasonIndex = season
        loadEntity()
        playRequested = true
        radioPlaying = true
    }

    // Keeps a few seconds of overlap when resuming.
    fun setResumePosition(position: Long) {
        // For example, 12000 ms becomes 7000 ms. Values under 5000 are ignored and leave any
        // earlier resumePosition in place.
        if (position < 5000L) {
            return
        }
        resumePosition = position - 5000
    }

    /**
     * Applies the speed to the current player and stores it, so the next prepare uses it too.
     */
    fun setPlaybackSpeed(speed: Float) {
        getVideoPlayer().setSpeed(speed, false)
        playbackSpeed = speed
    }

    /**
     * Logged-out users always autoplay. For logged-in users the profile's setting decides, and a
     * null profile counts as off.
     */
    private fun isAutoplayEnabled(): Boolean {
        if (!AccountManager.getInstance().isLoginSuccess()) {
            return true
        }
        val profile = AccountManager.getInstance().getCurrentProfile()
        return profile?.getAutoplayNextEpisode() == true
    }

    /**
     * The view is told first, then the controller advances only if autoplay is allowed; the result
     * of playNextEpisode is ignored.
     */
    override fun onAutoCompletion() {
        playerViewRef?.get()?.onAutoCompletion()
        if (isAutoplayEnabled()) {
            playNextEpisode()
        }
    }

    /**
     * Also reached from another controller's preparePlayer when it takes over the player. It
     * clears both flags, informs the view, and stops the notification and service.
     */
    override fun onCompletion() {
        playRequested = false
        radioPlaying = false
        val view = playerViewRef?.get()
        view?.onCompletion()

        service?.let { svc ->
            RadioForegroundService.stop(svc)
            svc.stopSelf()
        }
    }

    /**
     * Ignored unless playback was requested through play(). A stored resume position is used
     * exactly once. Duration is recorded, and the view told, only when the player is a
     * VOPlayerManager.
     */
    override fun onPrepared() {
        if (!playRequested) return

        if (resumePosition > 0) {
            getVideoPlayer().startAt(resumePosition)
            resumePosition = 0
        } else {
            getVideoPlayer().start()
        }

        val player = getVideoPlayer().getPlayer()
        if (player is VOPlayerManager) {
            this.videoDuration = player.getDuration().toInt()
            playerViewRef?.get()?.onPrepared()
        }
    }

    /**
     * Stores the state and forwards it to the view, then refreshes the notification text from
     * playingEntity or the current season depending on isChannel.
     */
    override fun onStateChanged(newState: Int) {
        playState = newState
        val view = playerViewRef?.get()
        view?.onStateChanged(newState)

        val head: String?
        val subText: String?
        val imageUrl: String?
        if (isChannel()) {
            head = playingEntity?.name
            subText = playingEntity?.program?.name
            imageUrl = playingEntity?.elements?.getLogoUrl()
        } else {
            head = getCurrentSeason()?.seriesName
            subText = playingEntity?.elements?.title
            imageUrl = getCoverUrl()
        }
        // Work with foreground service
        service?.let { svc ->
            when (newState) {
                // State 5 restarts the notification with the playing flag true.
                5 -> {
                    RadioForegroundService.startWithExtras(svc, imageUrl, head, subText, true, isChannel())
                }
                // State 4 sets the playing flag to false and installs a task-remove handler that
                // shuts playback and the service down.
                4 -> {
                    RadioForegroundService.startWithExtras(svc, imageUrl, head, subText, false, isChannel())
                    // Stop the service when the task is removed.
                    RadioForegroundService.setOnTaskRemove(object : TaskRemoveListener {
                        override fun onTaskRemove() {
                            AppVersionChecker.hasPopup = false
                            // Exceptions are only printed, so a failure while stopping cannot
                            // propagate out of the task-removal callback.
                            try {
                                stopService(null)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
                }
                // State 7 stops the notification. All other states leave it unchanged.
                7 -> {
                    RadioForegroundService.stop(svc)
                }
            }
        }
    }

    override fun onVideoSizeChanged() {
    }

    override fun onBackFullscreen() {
    }

    override fun onVideoResume(isSeekResume: Boolean) {
    }

    /**
     * This and the following player callbacks are posted to the main thread before reaching the
     * view, since they may arrive from the player's own thread.
     */
    override fun onBufferingUpdate(percent: Int) {
        MainDispatcher.runOnUI { playerViewRef?.get()?.onBufferingUpdate(percent) }
    }

    override fun onSeekComplete() {
        MainDispatcher.runOnUI { playerViewRef?.get()?.onSeekComplete() }
    }

    override fun onError(what: Int, extra: Int) {
        MainDispatcher.runOnUI { playerViewRef?.get()?.onError(what, extra) }
    }

    override fun onInfo(what: Int, extra: Int, playerState: Any?) {
        MainDispatcher.runOnUI { playerViewRef?.get()?.onInfo(what, extra, playerState) }
    }

    companion object {
        /**
         * Shared by all instances. It is written by the playRequested setter, releasePlayer, play
         * and onCompletion.
         */
        var radioPlaying: Boolean = false

        /** Whether a controller is playing radio or a podcast right now (the banners don't autoplay then). */
        @JvmStatic
        fun isRadioPlaying() = radioPlaying

        /**
         * Returns the same flag as isRadioPlaying.
         */
        @JvmStatic
        fun isRunning() = radioPlaying
    }
}
