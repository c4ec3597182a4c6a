/*
 * Runs the tablet home page's hero banner: a horizontal RecyclerView with a PagerSnapHelper shows
 * CardEntity cards and maps adapter positions onto bannerList with a modulo, starting at
 * bannerList.size * 100. updateList installs a new adapter and schedules startPlayer. startPlayer
 * starts the progress countdowns and, for cards with a trailer, fetches it through viewModel and
 * later hands it to startLogic, which sets up emptyPlayerView. The banner advances when a
 * countdown finishes, when trailer progress reaches 97, from the next and previous buttons, or
 * from the adapter's onIndexChanged; when scrolling settles on a new page, the scroll listener
 * calls startPlayer again. curPosition, bannerList, trailerUrl and handler are shared by all of
 * these paths, and the lifecycle overrides pause, resume, restart or stop the player and the
 * indicator for curPosition.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.commonres.widget.CountdownListener
import ai.ixvozo.commonres.widget.IndicatorWithProgressView
import ai.ixvozo.database.account.AccountManager
import ai.ixvozo.main.R
import ai.ixvozo.main.adapter.HomePageHeroBannerAdapter
import ai.ixvozo.main.banner.IBannerView
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewItemLayoutHeroBannerBinding
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.player.services.PlayerController
import ai.ixvozo.main.player.utils.PlayContentUtils
import ai.ixvozo.main.util.PageUtils
import ai.ixvozo.videores.api.response.TrailerInfo
import ai.ixvozo.videores.api.response.VideoPlayInfoResp
import ai.ixvozo.videoplayer.video.base.GSYVideoView
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import app.player.config.PlayerConfig
import app.ui.setDebounceClickListener
import app.cards.listener.DefaultWatchNowListener
import app.cards.listener.WatchNowListener
import callback.VideoAllCallBack

/**
 * Tablet hero banner with auto-scrolling snap layout, video preview, and progress indicator.
 */
class TabletHomePageBannerView : IBannerView<WatchNowListener> {

    companion object {
        const val SCROLL_TIME = 100000L
    }

    /**
     * Last trailer URL stored by startPlayer's fetch callback; resumePlayer checks whether it is
     * empty to choose between resuming or restarting video and restarting a plain 5000 ms
     * countdown.
     */
    private var trailerUrl: String? = null
    private var manager: LinearLayoutManager? = null
    private lateinit var bannerView: RecyclerView
    private lateinit var btnNext: ShapeableImageView
    private lateinit var btnPrevious: ShapeableImageView
    private lateinit var pbIndicator: IndicatorWithProgressView
    private var bannerAdapter: HomePageHeroBannerAdapter? = null
    /**
     * Adapter position treated as the current page; written by the scroll listener, startPlayer,
     * updateList and onIndexChanged, and compared in the trailer fetch callback to drop responses
     * for a page the user has left.
     */
    private var curPosition = 0
    /**
     * The real cards; the adapter receives this same list instance in updateList, and larger
     * adapter positions are folded into it with a modulo.
     */
    private val bannerList = arrayListOf<CardEntity>()
    /**
     * Carries the posted countdown starts and the delayed trailer start; startPlayer and
     * stopPlayer clear every pending message on it.
     */
    private lateinit var handler: Handler
    private val TAG = "HomePageBannerView"

    /**
     * Advances to the next banner when the countdown finishes
     */
    private class ResumeAutoAdvanceListener(private val view: TabletHomePageBannerView) : CountdownListener {
        override fun onTick(millisUntilFinished: Long) {}

        /**
         * Passed by resumePlayer to listener.onSeekRequested when there is no trailer to resume,
         * so the page still advances after 5000 ms.
         */
        override fun onFinish() {
            view.smoothScrollToNext()
        }
    }

    /**
     * Advances to the next banner when the countdown finishes
     */
    private class ProgressAutoAdvanceListener(private val view: TabletHomePageBannerView) : CountdownListener {
        override fun onTick(millisUntilFinished: Long) {}

        /**
         * Passed by startPlayer straight to pbIndicator.startCountdown.
         */
        override fun onFinish() {
            view.smoothScrollToNext()
        }
    }

    /**
     * Advances to the next banner when the countdown finishes
     */
    private class StartAutoAdvanceListener(private val view: TabletHomePageBannerView) : CountdownListener {
        override fun onTick(millisUntilFinished: Long) {}

        /**
         * Passed by startPlayer to listener.onSeekRequested alongside the indicator countdown.
         */
        override fun onFinish() {
            view.smoothScrollToNext()
        }
    }

    /**
     * Hide poster art when trailer starts playing
     */
    private class PosterHidingCallback(private val view: TabletHomePageBannerView) : VideoAllCallBack {
        /**
         * Hides the poster of whatever item sits at curPosition when the player reports prepared,
         * not necessarily the item the trailer was set up on.
         */
        override fun onPrepared(url: String?, vararg objects: Any) {
            view.visiblePoster(false)
        }
    }

    /**
     * Every constructor calls initView, so the layout is inflated whichever constructor the
     * framework picks.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    fun getTAG(): String {
        return TAG
    }

    private fun initView(context: Context) {
        inflate(context, R.layout.view_layout_home_page_banner_hero_tablet, this)
        bannerView = findViewById(R.id.small_banner)
        pbIndicator = findViewById(R.id.pb_indicator)
        btnPrevious = findViewById(R.id.iv_video_previous)
        btnNext = findViewById(R.id.iv_video_next)
        bannerList.clear()
        // The snap helper makes flings settle on a single page, which the idle check below relies
        // on to read one completely visible item.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(bannerView)
        handler = Handler()
        manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        bannerView.layoutManager = manager
        bannerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only once scrolling stops is the snapped page read; NO_POSITION or the page
                // already current is ignored, so startPlayer is not rerun for the playing page.
                // Example: swiping from 400 to 401 gives snappedPosition 401 and calls
                // startPlayer(401).
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snappedPosition = manager!!.findFirstCompletelyVisibleItemPosition()
                    if (snappedPosition != RecyclerView.NO_POSITION && snappedPosition != curPosition) {
                        curPosition = snappedPosition
                        startPlayer(curPosition)
                    }
                }
            }
        })
        btnNext.setDebounceClickListener {
            // The buttons do nothing until updateList has supplied cards.
            if (bannerList.isNotEmpty()) {
                smoothScrollToNext()
            }
        }
        btnPrevious.setDebounceClickListener {
            if (bannerList.isNotEmpty()) {
                smoothScrollToPrevious()
            }
        }
    }


    private fun smoothScrollToNext() {
        val layoutManager = manager ?: return
        val snappedPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        // Uses the snapped page when one is fully visible and falls back to curPosition
        // mid-scroll; the next index is not clamped here, so how far it can go depends on the
        // adapter's item count.
        val currentIndex = if (snappedPosition == RecyclerView.NO_POSITION) curPosition else snappedPosition
        val nextIndex = currentIndex + 1
        bannerView.smoothScrollToPosition(nextIndex)
    }

    private fun smoothScrollToPrevious() {
        val layoutManager = manager ?: return
        val snappedPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val currentIndex = if (snappedPosition == RecyclerView.NO_POSITION) curPosition else snappedPosition
        // Example: from page 400 with 4 cards this scrolls to 399, which maps to card 3 (399 % 4).
        val previousIndex = currentIndex - 1
        bannerView.smoothScrollToPosition(previousIndex)
    }

    private fun visiblePoster(visible: Boolean) {
        // Looks up the item by layout position; if it is not laid out, nothing changes. When
        // hidden, description, tags and plus become GONE and free their space, while the cover
        // becomes INVISIBLE and keeps its space.
        val viewHolderForAdapterPosition = bannerView.findViewHolderForLayoutPosition(curPosition)
        if (viewHolderForAdapterPosition != null) {
            val layout = viewHolderForAdapterPosition as HomePageHeroBannerAdapter.HomePageHeroViewHolder
            val binding = ViewItemLayoutHeroBannerBinding.bind(layout.rootView)
            if (visible) {
                binding.layoutCover.visibility = View.VISIBLE
                binding.tvVideoDescription.visibility = View.VISIBLE
                binding.layoutTag.visibility = View.VISIBLE
                binding.layoutPlus.visibility = View.VISIBLE
                binding.ivVideoMute.visibility = View.INVISIBLE
                binding.ivVideoClose.visibility = View.INVISIBLE
                binding.layoutShadowPlayer.visibility = View.INVISIBLE
                binding.layoutPlayer.visibility = View.INVISIBLE
            } else {
                binding.layoutCover.visibility = View.INVISIBLE
                binding.tvVideoDescription.visibility = View.GONE
                binding.layoutTag.visibility = View.GONE
                binding.layoutPlus.visibility = View.GONE
                binding.ivVideoMute.visibility = View.VISIBLE
                binding.ivVideoClose.visibility = View.VISIBLE
                binding.layoutShadowPlayer.visibility = View.VISIBLE
                binding.layoutPlayer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Advance to the next banner once the trailer progress reaches 97
     */
    private fun onTrailerProgress(progress: Long, secProgress: Long, currentPosition: Long, duration: Long) {
        // Only progress values of 97 or more advance the page; the other arguments are ignored.
        if (progress < 97) return
        smoothScrollToNext()
    }

    /**
     * Clean up and reinitiate trailer playback
     */
    private fun startLogic(
        binding: ViewItemLayoutHeroBannerBinding,
        trailer: TrailerInfo,
        data: CardEntity,
    ) {
        // Skip trailer playback while radio is playing
        if (PlayerController.isRadioPlaying()) {
            return
        }
        // Leaves the trailer unstarted while the banner is not on screen.
        if (!PageUtils.isVisibleOnScreen(bannerView)) {
            return
        }
        // Releases whatever this item's player held before setUp applies the new config.
        binding.emptyPlayerView.release()
        // An empty response object is passed only so the analytics extras can be built.
        val videoPlayInfoResp = VideoPlayInfoResp()
        val extras = PlayContentUtils.buildTrailerAnalyticsParams(
            homeViewModel.isKidMode,
            pageType,
            data,
            videoPlayInfoResp
        )
        // The builder's autoPlay receives viewModel's muteState value, or true when viewModel or
        // the value is null.
        val playerConfig =
            PlayerConfig.builder().id(trailer.attachmentPlayingInfo?.url).autoPlay(viewModel?.muteState?.value ?: true).extras(extras).build()
        binding.emptyPlayerView.setUp(playerConfig)
        // Routes trailer progress to onTrailerProgress so a trailer near its end moves the banner
        // on.
        binding.emptyPlayerView.setGSYVideoProgressListener { ps, sps, cp, d ->
            onTrailerProgress(ps, sps, cp, d)
        }
        binding.emptyPlayerView.setVideoAllCallBack(PosterHidingCallback(this))
        binding.emptyPlayerView.startPlayLogic()
    }

    /**
     * Pauses both the indicator and, through the adapter, the player at curPosition; onResume
     * undoes this through resumePlayer.
     */
    override fun onPause() {
        super.onPause()
        pbIndicator.pause()
        bannerAdapter?.pausePlayerAt(curPosition, bannerView)
    }

    override fun onResume() {
        super.onResume()
        pbIndicator.resume()
        resumePlayer(curPosition, bannerView)
    }

    /**
     * Runs the full startPlayer flow again for curPosition, including new countdowns and a new
     * trailer fetch.
     */
    override fun onStart() {
        super.onStart()
        PageUtils.isVisibleOnScreen(bannerView)
        startPlayer(curPosition)
    }

    /**
     * stopPlayer clears pending handler work and resets the player before the indicator is reset.
     */
    override fun onStop() {
        super.onStop()
        stopPlayer(curPosition, bannerView)
        pbIndicator.reset()
    }


    /**
     * Rebinds every item so the adapter can lay cards out for the new size.
     */
    override fun reSize() {
        super.reSize()
        bannerAdapter?.notifyDataSetChanged()
    }

    /**
     * Needs a holder at the adapter position and a non-empty list; otherwise nothing is resumed.
     */
    fun resumePlayer(pos: Int, bannerView: RecyclerView) {
        val viewHolderForAdapterPosition = bannerView.findViewHolderForAdapterPosition(pos)
        if (viewHolderForAdapterPosition != null && bannerList.isNotEmpty()) {
            val layout = viewHolderForAdapterPosition as HomePageHeroBannerAdapter.HomePageHeroViewHolder
            val data = bannerList.get(layout.layoutPosition % bannerList.size)
            val binding = ViewItemLayoutHeroBannerBinding.bind(layout.rootView)

            // With a trailer URL, a paused player is resumed in place unless radio is playing; in
            // every other case startPlayer restarts the page, countdowns included.
            if (!TextUtils.isEmpty(trailerUrl)) {
                // If player is paused (state 5), resume it; otherwise start fresh
                if (binding.emptyPlayerView.currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
                    if (!PlayerController.isRadioPlaying()) {
                        binding.emptyPlayerView.onVideoResume()
                        return
                    }
                }
                startPlayer(pos)
            } else {
                // Without a trailer, a fresh 5000 ms countdown is started through listener; its
                // finish advances the page.
                handler.post {
                    listener.onSeekRequested(0, 5000, ResumeAutoAdvanceListener(this))
                }
            }
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setOnHeroBannerInteractionListener(listener: WatchNowListener): TabletHomePageBannerView {
        this.listener = listener
        return this
    }

    fun startPlayer(pos: Int) {
        // curPosition is recorded before the empty check, so a later updateList or lifecycle call
        // starts from it.
        curPosition = pos
        // The modulo maps a virtual adapter position onto a real card, for example position 403
        // with 4 cards gives card 3. An empty bannerList would make this a division by zero, so
        // playback is skipped until a non-empty updateList.
        if (bannerList.isEmpty()) return
        val cardEntity = bannerList[pos % bannerList.size]
        // Drops every pending runnable, including a delayed startLogic for the previous page, so
        // an old trailer cannot start on the new page.
        handler.removeCallbacksAndMessages(null)
        val bannerViewHolder = bannerView.findViewHolderForAdapterPosition(curPosition)
        if (bannerViewHolder != null) {
            val layout = bannerViewHolder as HomePageHeroBannerAdapter.HomePageHeroViewHolder
            val binding = ViewItemLayoutHeroBannerBinding.bind(layout.rootView)
            visiblePoster(true)

            // Get autoplay preference from user profile
            var autoPlay = true
            // The current profile's autoplayPreviews overrides the default; with no current
            // profile autoplay stays on.
            AccountManager.getInstance().currentProfile?.let {
                autoPlay = it.autoplayPreviews
            }
            val trailerDuration = cardEntity.trailerDuration
            val isTrailerAvailable = trailerDuration > 0

            // If trailer available, extend duration; otherwise use default 5s
            val delayMs = if (isTrailerAvailable && autoPlay) {
                5_000L + trailerDuration
            } else {
                5_000L
            }

            // Posted so the indicator is reset and started from the handler's queue; both
            // countdowns it starts advance the page when they finish.
            handler.post {
                pbIndicator.reset()
                // The indicator slot is the folded position, for example page 402 with 4 cards
                // marks slot 2.
                pbIndicator.startAt(curPosition % bannerList.size, delayMs)
                pbIndicator.startCountdown(delayMs, ProgressAutoAdvanceListener(this))
                listener.onSeekRequested(0, delayMs, StartAutoAdvanceListener(this))
            }

            // Fetch and start trailer preview if available
            if (isTrailerAvailable) {
                viewModel?.fetchTrailer(
                    cardEntity.type,
                    cardEntity.assetExternalId,
                    cardEntity.seasonId,
                    cardEntity.externalSeriesId
                ) { resp ->
                    if (resp != null && curPosition == pos) {
                        this@TabletHomePageBannerView.trailerUrl = resp.attachmentPlayingInfo?.url
                        if (!TextUtils.isEmpty(resp.attachmentPlayingInfo?.url) && !PlayerController.isRadioPlaying() && autoPlay) {
                            // Waits 4000 ms with the poster showing before starting the trailer;
                            // startPlayer or stopPlayer running in between cancels this through
                            // handler.
                            handler.postDelayed({ this@TabletHomePageBannerView.startLogic(binding, resp, cardEntity) }, 4000)
                        }
                    }
                }
            }
        }
    }

    /**
     * The parameters shadow the curPosition and bannerView fields. All work, clearing handler
     * messages included, happens only when a holder is laid out at that position.
     */
    fun stopPlayer(
        curPosition: Int,
        bannerView: RecyclerView,
    ) {
        val viewHolderForAdapterPosition = bannerView.findViewHolderForLayoutPosition(curPosition)
        if (viewHolderForAdapterPosition != null) {
            val layout = viewHolderForAdapterPosition as HomePageHeroBannerAdapter.HomePageHeroViewHolder
            val binding = ViewItemLayoutHeroBannerBinding.bind(layout.rootView)
            // Clear pending callbacks and reset the player
            handler.removeCallbacksAndMessages(null)
            bannerAdapter?.resetPlayer(binding)

            // Restore poster visibility
            visiblePoster(true)
        }
    }

    /**
     * Each call replaces the cards, builds a new adapter around bannerList and restarts playback
     * from the middle start position.
     */
    override fun updateList(
        categoryItem: VideoCategoryItem,
        list: List<CardEntity>,
    ) {
        bannerList.clear()
        bannerList.addAll(list)
        // Configure navigation button visibility
        btnNext.visibility = View.VISIBLE
        btnPrevious.visibility = View.VISIBLE
        // Create and configure adapter with watch now listener callbacks
        val watchNowListener = object : DefaultWatchNowListener() {
            override fun onToggle(
                position: Int,
                isLiked: Boolean,
            ) {
            }

            override fun onProgress(
                progress: Long,
                secProgress: Long,
                currentPosition: Long,
            ) = pbIndicator.updateProgress(progress, curPosition % bannerList.size, secProgress)

            override fun onCardLongClick(
                position: Int,
                data: CardEntity,
            ) {
                listener?.onCardLongClick(position, data)
            }

            override fun onSeekRequested(
                progress: Long,
                max: Long,
                listener: CountdownListener,
            ) = pbIndicator.startCountdown(max, listener)

            override fun onSeek(
                position: Long,
                duration: Long,
                listener: CountdownListener,
            ) = pbIndicator.seekCountdown(position, duration, listener)

            override fun onCardAction(
                position: Int,
                data: CardEntity,
            ) {
                listener?.onCardAction(position, data)
            }

            override fun onWatchNowClick(
                position: Int,
                data: CardEntity,
                list: List<CardEntity>?,
            ) {
                listener?.onWatchNowClick(position, data, list)
            }

            override fun onDurationChanged(
                position: Int,
                duration: Long,
            ) {
                pbIndicator.reset()
                // Restarts the indicator for the reporting position's slot with the new duration.
                pbIndicator.startAt(position % bannerList.size, duration)
            }

            // Example: index 400 sets curPosition to 401 before scrolling to 401.
            override fun onIndexChanged(index: Int) {
                curPosition = index
                curPosition++

                bannerView.smoothScrollToPosition(curPosition)
            }

            override fun onCardClick(
                position: Int,
                data: CardEntity,
            ) {
                listener?.onCardClick(position, data)
            }

            override fun onCardShown(
                position: Int,
                data: CardEntity,
            ) {
                listener?.onCardShown(position, data)
            }
        }

        bannerAdapter = HomePageHeroBannerAdapter(context, bannerList, watchNowListener)
        viewModel?.let { bannerAdapter!!.setViewModel(it) }
        bannerView.adapter = bannerAdapter

        // Initialize scroll position to middle for infinite scrolling effect
        curPosition = bannerList.size * 100
        bannerView.scrollToPosition(bannerList.size * 100)
        val totalItems = bannerList.size

        pbIndicator.setItemCount(totalItems)
        // Indicator is hidden above 10 cards and shown for 10 or fewer.
        pbIndicator.visibility = if (totalItems > 10) View.INVISIBLE else View.VISIBLE
        // Start playback after short delay
        Handler().postDelayed({ startPlayer(curPosition) }, 100)
    }

    fun updateWishesState(
        positino: Int,
        isInWish: Boolean,
    ) {
        // Changes the icon only when the item at that layout position is laid out: a check icon
        // when in the wish list, an add icon otherwise.
        val bannerViewHolder = bannerView.findViewHolderForLayoutPosition(positino)
        if (bannerViewHolder != null) {
            val viewHolder = bannerViewHolder as HomePageHeroBannerAdapter.HomePageHeroViewHolder
            val viewHolderBinding = ViewItemLayoutHeroBannerBinding.bind(viewHolder.rootView)
            viewHolderBinding.ivVideoAdd.setImageResource(
                if (isInWish) {
                    ai.ixvozo.commonres.R.drawable.ic_wishlist_check // Liked state
                } else {
                    ai.ixvozo.commonres.R.drawable.ic_add_white // Not liked state
                }
            )
        }
    }

}
