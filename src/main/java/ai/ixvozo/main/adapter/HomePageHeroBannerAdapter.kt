/*
 * Shows hero banner cards from a list in a RecyclerView that reports Integer.MAX_VALUE items, so
 * each adapter position maps onto the list by modulo and the banner cycles without end.
 * onBindViewHolder fills the tags, badges, play-button text and images for each card type, and
 * routes clicks to the WatchNowListener. The attach and detach callbacks set up the mute and
 * wishlist state and reset the trailer player. One main-thread Handler runs the preview countdown
 * and the delayed trailer start, and each new countdown or pausePlayerAt clears all of its pending
 * work first. Mute state is kept in the view model given through setViewModel.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.widget.CountdownListener
import ai.ixvozo.database.account.AccountManager
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewItemLayoutHeroBannerBinding
import ai.ixvozo.main.player.services.PlayerController
import ai.ixvozo.main.profileWishes.ProfileWishes
import ai.ixvozo.main.util.PageUtils
import ai.ixvozo.main.util.TimeFormatter
import ai.ixvozo.main.vm.TabHomeViewModel
import ai.ixvozo.videores.api.response.VideoLabel
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cards.listener.WatchNowListener
import com.blankj.utilcode.util.SizeUtils
import device.ScreenMetrics
import app.player.config.PlayerConfig
import app.ui.setDebounceClickListener

/**
 * 首页Hero区域的banner页适配器
 */
class HomePageHeroBannerAdapter(
    val context: Context,
    var list: ArrayList<CardEntity>,
    val listener: WatchNowListener
) : RecyclerView.Adapter<HomePageHeroBannerAdapter.HomePageHeroViewHolder>() {

    val TAG = "HomeBannerAdapter"

    /**
     * Shared by every item, and removeCallbacksAndMessages(null) clears all work posted to it, so
     * the countdown for one position cancels any pending countdown or trailer start for another.
     */
    private var handler = Handler(Looper.getMainLooper())

    private var selectIndex = 0

    /**
     * Set only through setViewModel; while it is null, attach treats the banner as muted and mute
     * toggles are not stored anywhere.
     */
    private var viewModel: TabHomeViewModel? = null

    /**
     * Sends the play button to onWatchNowClick with a null third argument; these click helpers do
     * not pass the view argument on.
     */
    private fun onCardPlayClick(position: Int, recommendation: CardEntity, view: View) {
        listener.onWatchNowClick(position, recommendation, null)
    }

    /**
     * The add-to-list button reports its card through onCardShown.
     */
    private fun onCardSelected(position: Int, recommendation: CardEntity, view: View) {
        listener.onCardShown(position, recommendation)
    }

    /**
     * The info button goes to onCardClick, the share button to onCardAction and a click on the
     * whole item to onCardLongClick.
     */
    private fun onCardInfoClick(position: Int, recommendation: CardEntity, view: View) {
        listener.onCardClick(position, recommendation)
    }

    private fun onCardShareClick(position: Int, recommendation: CardEntity, view: View) {
        listener.onCardAction(position, recommendation)
    }

    private fun onCardOpenClick(position: Int, recommendation: CardEntity, view: View) {
        listener.onCardLongClick(position, recommendation)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder1: HomePageHeroViewHolder, position: Int) {
        // getItemCount is never zero, so binds arrive even with no cards; returning here keeps the
        // modulo below from dividing by zero.
        if (list.size == 0) return
        // Binds to the recycled item view instead of inflating a new one, so every view state set
        // below must be set again on each bind.
        val binding = ViewItemLayoutHeroBannerBinding.bind(holder1.vv)

        // 当前显示的数据，重复滚动时列表循环使用
        val entity = list[position % list.size]

        // The Plus tag needs both the element flag and canShowPlus.
        val hasPlus = entity.elements.showPlusLabel && entity.canShowPlus()
        if (hasPlus) {
            binding.ivVideoTag.visibility = ViewGroup.VISIBLE
        } else {
            binding.ivVideoTag.visibility = ViewGroup.GONE
        }

        //标签
        binding.layoutVideoCategory.removeAllViews()
        // The tag container was cleared just above, so a recycled view never keeps the tags of a
        // previous card.
        if (entity.canShowGenreList() && entity.genreList != null) {
            entity.genreList?.forEach {
                binding.layoutVideoCategory.addTag(it)
            }
        }

        // The tag row starts invisible and is shown by the top-ten, new or exclusive blocks below;
        // INVISIBLE keeps its space when none of them shows it.
        binding.layoutTag.visibility = View.INVISIBLE
        //10榜单
        val topTen = entity.canShowTopTen() && !TextUtils.isEmpty(entity.top10Value)
        // Top ten needs both permission and a non-empty value; the key text is set without any
        // check.
        if (topTen) {
            binding.layoutTag.visibility = View.VISIBLE
            binding.layoutTopten.visibility = View.VISIBLE
            binding.tvTopTenValue.text = entity.top10Value
            binding.tvTopTen.text = entity.top10Key
        } else {
            binding.layoutTopten.visibility = View.GONE
        }
        //new标签
        if (entity.isNew && entity.canShowNew()) {
            binding.layoutNew.visibility = View.VISIBLE
            binding.layoutTag.visibility = View.VISIBLE
        } else {
            binding.layoutNew.visibility = View.GONE
        }
        //独家标签
        binding.layoutLabel.removeAllViews()
        // The row is only made visible inside the loop, so an empty labels list leaves it as the
        // blocks above decided.
        if (entity.canShowExclusive()) {
            entity.labels.forEach { videoLabel: VideoLabel ->
                binding.layoutTag.visibility = View.VISIBLE
                binding.layoutLabel.addLabel(videoLabel.content)
            }
        }

        //类别描述
        binding.tvVideoDescription.text = entity.description

        binding.ivVideoAdd.visibility =
            if (entity.showAddListButton()) View.VISIBLE else View.GONE
        binding.ivVideoInfo.visibility =
            if (entity.showInfoButton()) View.VISIBLE else View.GONE
        binding.ivVideoShare.visibility =
            if (entity.showShareButton()) View.VISIBLE else View.GONE


        //播放按钮文案
        binding.viewLine.visibility = View.GONE
        binding.tvVideoSeasonName.visibility = View.GONE
        // Defaults for the play button are restored on every bind, because the live-program branch
        // may have disabled it or greyed its tint on a recycled view.
        var playText = context.getString(ai.ixvozo.main.R.string.text_play)
        binding.layoutPlay.backgroundTintList =
            ColorStateList.valueOf(context.getColor(R.color.red_primary))
        binding.layoutPlay.isEnabled = true
        // Series and seasons use the detail text with no icon, movies and play links use play with
        // the play icon, thematic and external links use the open text, and live programs depend
        // on the time.
        if (entity.isSeries()) {
            playText = context.getString(ai.ixvozo.main.R.string.text_detail_action)
            binding.layoutPlay.setIconResource(0)
            val seasonStringBuilder = StringBuilder()
            if (entity.numberOfSeason != null) {
                binding.tvVideoSeasonName.visibility = View.VISIBLE
                // With numberOfSeason 3 the text is "3 " plus the plural string, with 1 it uses
                // the singular string, and with 0 or less the text is empty but still visible.
                if (entity.numberOfSeason!! > 1) {
                    seasonStringBuilder.append(entity.numberOfSeason!!)
                        .append(" ")
                        .append(context.getString(ai.ixvozo.main.R.string.text_video_seasons))
                } else if (entity.numberOfSeason!! == 1) {
                    seasonStringBuilder.append(entity.numberOfSeason!!)
                        .append(" ")
                        .append(context.getString(ai.ixvozo.main.R.string.text_video_season))
                }
                binding.tvVideoSeasonName.text = seasonStringBuilder.toString()
            } else {
                binding.tvVideoSeasonName.visibility = View.GONE
            }
            // The divider between genres and season text appears only when there is at least one
            // genre and the season text is visible.
            binding.viewLine.visibility =
                if (entity.genreList?.isNotEmpty() == true &&
                    binding.tvVideoSeasonName.visibility == View.VISIBLE
                )
                    View.VISIBLE else View.GONE
        } else if (entity.isSeason()) {
            playText = context.getString(ai.ixvozo.main.R.string.text_detail_action)
            binding.layoutPlay.setIconResource(0)
            val seasonStringBuilder = StringBuilder()
            // A season's own title wins; otherwise seasonNum is parsed only if it is all digits,
            // so "2" gives the season string plus " 2" and "S2" or an empty value hides the text.
            if (!TextUtils.isEmpty(entity.elements.title)) {
                binding.tvVideoSeasonName.visibility = View.VISIBLE
                binding.tvVideoSeasonName.text = entity.elements.title
            } else {
                val seasonNum =
                    if (!TextUtils.isEmpty(entity.seasonNum)
                        && TextUtils.isDigitsOnly(entity.seasonNum)
                    ) entity.seasonNum!!.toInt() else 0
                if (seasonNum > 0) {
                    binding.tvVideoSeasonName.visibility = View.VISIBLE
                    seasonStringBuilder.append(context.getString(ai.ixvozo.main.R.string.text_video_season))
                        .append(" ")
                        .append(entity.seasonNum)
                    binding.tvVideoSeasonName.text = seasonStringBuilder.toString()
                } else {
                    binding.tvVideoSeasonName.visibility = View.GONE
                }
            }
            binding.viewLine.visibility =
                if (entity.genreList?.isNotEmpty() == true &&
                    binding.tvVideoSeasonName.visibility == View.VISIBLE
                )
                    View.VISIBLE else View.GONE
        } else if (entity.isMovie()) {
            playText = context.getString(ai.ixvozo.main.R.string.text_play)
            binding.layoutPlay.setIconResource(R.drawable.ic_play)
            binding.tvVideoSeasonName.visibility = View.GONE
            // A null year or a year of 0 or less leaves the text hidden.
            entity.year?.let {
                if (it > 0) {
                    binding.tvVideoSeasonName.visibility = View.VISIBLE
                    binding.tvVideoSeasonName.text = entity.year.toString()
                }
            }

            binding.viewLine.visibility =
                if (entity.genreList?.isNotEmpty() == true &&
                    binding.tvVideoSeasonName.visibility == View.VISIBLE
                )
                    View.VISIBLE else View.GONE
        } else if (entity.isPlayLink()) {
            // 播放链接
            playText = context.getString(ai.ixvozo.main.R.string.text_play)
            binding.layoutPlay.setIconResource(R.drawable.ic_play)
        } else if (entity.isThematic() || entity.isExternalLink()) {
            playText = context.getString(ai.ixvozo.main.R.string.text_open_action)
            binding.layoutPlay.setIconResource(0)
        } else if (entity.isLiveProgram()) {
            // Times are compared with the current epoch milliseconds: after endDate the card plays
            // as a replay, before startDate the button is disabled, greyed and shows the air time,
            // and in between it plays live with the default play text. A null program keeps the
            // defaults set above.
            entity.program?.let {
                val startDate = it.startDate
                val endDate = it.endDate

                if (System.currentTimeMillis() > endDate) {
                    //回放
                    binding.layoutPlay.isEnabled = true
                    binding.layoutPlay.setIconResource(R.drawable.ic_play)
                    playText = context.getString(ai.ixvozo.main.R.string.text_play)
                } else if (System.currentTimeMillis() < startDate) {
                    //预告
                    binding.layoutPlay.isEnabled = false
                    binding.layoutPlay.setIconResource(0)
                    playText = context.getString(ai.ixvozo.main.R.string.text_available_on) +
                        " " +
                        TimeFormatter.formatAirDate(startDate)
                    binding.layoutPlay.backgroundTintList =
                        ColorStateList.valueOf(context.getColor(R.color.white_20))
                } else {
                    //直播
                    binding.layoutPlay.isEnabled = true
                    binding.layoutPlay.setIconResource(R.drawable.ic_play)
                }
            }

        }

        binding.layoutPlay.text = playText
        val coverLayoutParams = binding.ivVideoCover.layoutParams
        // Cover and player are both sized to the full screen width, with height equal to that
        // width divided by PageUtils.RATIO_16_9 and truncated to an int.
        coverLayoutParams.width = ScreenMetrics.getScreenWidth(binding.root.context)
        coverLayoutParams.height =
            (ScreenMetrics.getScreenWidth(binding.root.context) / PageUtils.RATIO_16_9).toInt()
        binding.ivVideoCover.layoutParams = coverLayoutParams
        val playerLayoutParams = binding.layoutPlayer.layoutParams
        playerLayoutParams.width = ScreenMetrics.getScreenWidth(binding.root.context)
        playerLayoutParams.height =
            (ScreenMetrics.getScreenWidth(binding.root.context) / PageUtils.RATIO_16_9).toInt()
        binding.layoutPlayer.layoutParams = playerLayoutParams


        //图片
        entity.elements?.getBannerUrl()?.let {
            // A banner URL loads through Glide; without one the run block fills the cover with a
            // flat colour, so a recycled view does not show the previous card's image.
            GlideUtils.loadImage(
                context,
                binding.ivVideoCover,
                ImageOptions.Builder().url(it).build()
            )
        } ?: run {
            binding.ivVideoCover.setImageResource(R.color.white_10)
        }
        entity.elements?.getLogoUrl()?.let {
            // The logo is requested at 116 by 68 dp converted to pixels; when there is no logo
            // URL, resource 0 clears the image.
            val logoOptions = ImageOptions.Builder().url(it).apply {
                width = SizeUtils.dp2px(116f)
                height = SizeUtils.dp2px(68f)
            }
            GlideUtils.loadImage(context, binding.ivVideoLogo, logoOptions.build())
        } ?: run {
            binding.ivVideoLogo.setImageResource(0)
        }

        //相关事件
        binding.layoutPlay.setOnClickListener {
            // The raw adapter position, which may be far beyond list.size, is what listeners
            // receive, not the list index.
            onCardPlayClick(position, entity, it)
        }

        binding.ivVideoAdd.setDebounceClickListener {
            onCardSelected(position, entity, it)
        }

        binding.ivVideoInfo.setDebounceClickListener {
            onCardInfoClick(position, entity, it)
        }

        binding.ivVideoShare.setDebounceClickListener {
            onCardShareClick(position, entity, it)
        }

        // A click anywhere else on the item is reported through the long-click callback.
        binding.root.setDebounceClickListener {
            onCardOpenClick(position, entity, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomePageHeroViewHolder {
        // Inflated with the parent for layout params but not attached, as RecyclerView attaches it
        // itself.
        return HomePageHeroViewHolder(
            ViewItemLayoutHeroBannerBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            ).root
        )
    }

    /**
     * 增加具有循环意义的无限次数滚动，手动设置为无穷大，这样可以做到无穷次滚动循环
     */
    override fun getItemCount(): Int {
        // Makes the banner effectively endless; bind reads list[position % list.size], so position
        // 7 with 3 cards shows card 1.
        return Integer.MAX_VALUE
    }

    /**
     * 倒计时机制
     */
    private fun schedulePreview(
        holder: HomePageHeroViewHolder,
        binding: ViewItemLayoutHeroBannerBinding,
        isMute: Boolean
    ) {
        // 实际数据列表的项目内容
        val entity = list[holder.layoutPosition % list.size]

        // 停止当前倒计时机制, 以免多个同时运行
        handler.removeCallbacksAndMessages(null)

        // The overlay with cover, description and tags is shown again before each countdown, in
        // case a previous trailer hid it.
        setOverlayVisible(true, binding)


        // 如果存在视频预览预告片，并且用户开启了自动播放允许
        var autoPlay = true
        // Autoplay defaults to true when there is no current profile.
        AccountManager.getInstance().getCurrentProfile()?.let {
            autoPlay = it.autoplayPreviews
        }
        val previewDuration =
            entity.trailerDuration
        val trailerUrl = entity.trailerUrl

        // 5秒后开始播放预览片
        val waitingDuration = if (!TextUtils.isEmpty(trailerUrl)
            && autoPlay
        ) {
            // The wait covers the 5-second lead plus the trailer when one will play, so a
            // trailerDuration of 30000 gives 35000; otherwise it is only 5000.
            5000L + entity.trailerDuration
        } else {
            5000L
        }
        // notify the listener of the waiting duration and start the countdown
        handler.post {
            // Posted so the listener calls run on a later turn of the main loop; when the
            // countdown finishes, onIndexChanged asks for the next banner.
            listener.onDurationChanged(holder.layoutPosition, waitingDuration)
            listener.onSeekRequested(
                0L,
                waitingDuration,
                object : CountdownListener {
                    override fun onTick(millisUntilFinished: Long) {
                        /* no code block*/
                    }

                    override fun onFinish() {
                        // 通知外模块时间结束了
                        listener.onIndexChanged(holder.layoutPosition)
                    }
                }
            )
        }


        // The trailer needs a URL, autoplay and no radio playing; radio is checked again when the
        // delay fires, since it may have started during the 5 seconds.
        if (!TextUtils.isEmpty(trailerUrl) && !PlayerController.isRadioPlaying() && autoPlay) {
            handler.postDelayed({
                if (!PlayerController.isRadioPlaying()) {
                    setPlayerControlsVisible(true, binding)
                    setOverlayVisible(false, binding)
                    startTrailer(binding, trailerUrl, holder.layoutPosition, isMute)
                }
            }, 5000L)
        }
    }

    /**
     * Releases the earlier player state before setting up the new URL, then watches progress so
     * the banner can move on near the end.
     */
    private fun startTrailer(
        binding: ViewItemLayoutHeroBannerBinding,
        url: String,
        position: Int,
        isMute: Boolean
    ) {
        binding.emptyPlayerView.release()

        binding.emptyPlayerView.setUp(
            PlayerConfig.builder().id(url)
                .autoPlay(isMute)
                .build()
        )

        // Progress callbacks carry the adapter position captured here, not the holder's current
        // position.
        binding.emptyPlayerView.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            onTrailerProgress(position, progress, secProgress, currentPosition, duration)
        }
        binding.emptyPlayerView.startPlayLogic()
    }

    /**
     * Each progress callback at or above 97 calls onIndexChanged again, so the listener may get it
     * more than once for one trailer.
     */
    private fun onTrailerProgress(
        position: Int,
        progress: Long,
        secProgress: Long,
        currentPosition: Long,
        duration: Long
    ) {
        // notify the listener once the trailer is almost finished
        if (progress >= 97) {
            listener.onIndexChanged(position)
        }
    }

    /**
     * All pending countdowns and trailer starts are cancelled for every item, then only the player
     * at curPosition is paused, and only if its holder is currently laid out.
     */
    fun pausePlayerAt(curPosition: Int, bannerView: RecyclerView) {
        handler.removeCallbacksAndMessages(null)

        val holder = bannerView.findViewHolderForLayoutPosition(curPosition)
        if (holder == null) return
        val binding = ViewItemLayoutHeroBannerBinding.bind((holder as HomePageHeroViewHolder).vv)

        val isPlaying = binding.emptyPlayerView.isPlaying
        if (isPlaying) {
            binding.emptyPlayerView.onVideoPause()
        }
    }

    override fun onViewAttachedToWindow(holder: HomePageHeroViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (list.size == 0) return

        val entity = list[holder.layoutPosition % list.size]
        // This local is captured by the mute click lambda, so each toggle flips it, stores it in
        // the view model and applies it to the player; the default is muted.
        var isMute = viewModel?.muteState?.value ?: true

        val binding = ViewItemLayoutHeroBannerBinding.bind(holder.vv)

        updateMuteIcon(isMute, binding)

        // The wishlist lookup reports through a callback, which sets the add button to a check or
        // a plus icon.
        ProfileWishes.isInProfileWishes(entity) {
            binding.ivVideoAdd.setImageResource(
                if (it) ai.ixvozo.commonres.R.drawable.ic_wishlist_check
                else ai.ixvozo.commonres.R.drawable.ic_add_white
            )
        }

        //关闭按钮
        binding.ivVideoClose.setDebounceClickListener {
            // Closing the trailer hides the player controls, brings back the overlay, resets the
            // player and reports the position through onPositionChanged.
            setPlayerControlsVisible(false, binding)
            setOverlayVisible(true, binding)
            resetPlayer(binding)
            listener.onPositionChanged(holder.layoutPosition)
        }

        //静音按钮
        binding.ivVideoMute.setDebounceClickListener {
            isMute = !isMute
            viewModel?.muteState?.value = isMute
            binding.emptyPlayerView.setMute(isMute)
            updateMuteIcon(isMute, binding)
        }
    }


    override fun onViewDetachedFromWindow(holder: HomePageHeroViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Resetting the player and hiding its controls on detach means a reattached or recycled
        // view starts again from the cover.
        val binding = ViewItemLayoutHeroBannerBinding.bind(holder.vv)
        holder.layoutPosition
        resetPlayer(binding)
        setPlayerControlsVisible(false, binding)
    }

    /**
     * 释放掉当前的播放器
     */
    fun resetPlayer(binding: ViewItemLayoutHeroBannerBinding) {
        // Public so callers outside the adapter can stop the trailer for a given binding.
        binding.emptyPlayerView.onVideoReset()
    }


    /**
     * Hiding uses INVISIBLE, so the player area keeps its layout space while the cover is shown.
     */
    private fun setPlayerControlsVisible(
        isVisible: Boolean,
        binding: ViewItemLayoutHeroBannerBinding
    ) {
        if (isVisible) {
            binding.ivVideoMute.visibility = View.VISIBLE
            binding.ivVideoClose.visibility = View.VISIBLE
            binding.layoutShadowPlayer.visibility = View.VISIBLE
            binding.layoutPlayer.visibility = View.VISIBLE
        } else {
            binding.ivVideoMute.visibility = View.INVISIBLE
            binding.ivVideoClose.visibility = View.INVISIBLE
            binding.layoutShadowPlayer.visibility = View.INVISIBLE
            binding.layoutPlayer.visibility = View.INVISIBLE
        }
    }

    /**
     * Hiding makes the cover INVISIBLE but sets the text, tags and Plus row to GONE so they
     * collapse; showing makes the tag row visible even if bind had left it invisible.
     */
    private fun setOverlayVisible(
        isVisible: Boolean,
        binding: ViewItemLayoutHeroBannerBinding
    ) {
        if (isVisible) {
            binding.layoutCover.visibility = View.VISIBLE
            binding.tvVideoDescription.visibility = View.VISIBLE
            binding.layoutTag.visibility = View.VISIBLE
            binding.layoutPlus.visibility = View.VISIBLE
        } else {
            binding.layoutCover.visibility = View.INVISIBLE
            binding.tvVideoDescription.visibility = View.GONE
            binding.layoutTag.visibility = View.GONE
            binding.layoutPlus.visibility = View.GONE
        }
    }

    /**
     * Returns the adapter so the call can be chained when the adapter is built.
     */
    fun setViewModel(viewModel: TabHomeViewModel): HomePageHeroBannerAdapter {
        this.viewModel = viewModel
        return this
    }

    /**
     * rootView returns the same view the holder was built with.
     */
    class HomePageHeroViewHolder(val vv: View) : RecyclerView.ViewHolder(vv) { val rootView: View get() = vv }

    private fun updateMuteIcon(
        isMute: Boolean,
        binding: ViewItemLayoutHeroBannerBinding
    ) {
        // The icon shows the state the player is in now: ic_mute while muted.
        if (isMute) {
            binding.ivVideoMute.setImageResource(R.drawable.ic_mute)
        } else {
            binding.ivVideoMute.setImageResource(R.drawable.ic_unmute)
        }
    }
}
