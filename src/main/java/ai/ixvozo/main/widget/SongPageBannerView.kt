/*
 * Shows one song card as a full-width banner with a 16:9 cover, title, optional plus label, genre
 * tags, duration and a wishlist icon. Every constructor inflates the layout, sizes the cover and
 * wires the three buttons. updateSinglePageView then stores the card and its position and fills
 * the views. Button clicks read that stored state and pass it to the WatchNowListener. The
 * wishlist icon is set through updateWishesState, which ProfileWishes calls back.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.main.R
import ai.ixvozo.main.adapter.ImageViewLoader
import ai.ixvozo.main.banner.IBannerView
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutItemSongPageBannerBinding
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.profileWishes.ProfileWishes
import ai.ixvozo.main.util.TimeFormatter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.view.isGone
import androidx.core.view.isVisible

import device.ScreenMetrics

import app.cards.listener.WatchNowListener

import app.ui.setDebounceClickListener

class SongPageBannerView : IBannerView<WatchNowListener> {

    private lateinit var binding: ViewLayoutItemSongPageBannerBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        val view = LayoutInflater.from(context)
        // Inflates straight into this view; reSize and the click listeners below use binding, so
        // this must come first.
        binding = ViewLayoutItemSongPageBannerBinding.inflate(view, this, true)
        reSize()
        binding.layoutPlay.setDebounceClickListener {
            // Until updateSinglePageView runs, cardEntity is null and every button click is
            // ignored.
            cardEntity?.let {
                super.listener?.onWatchNowClick(position, it, null)
            }
        }
        binding.ivVideoAdd.setDebounceClickListener {
            cardEntity?.let {
                super.listener?.onCardShown(position, it)
            }
        }
        binding.ivVideoShare.setDebounceClickListener {
            cardEntity?.let {
                super.listener?.onCardAction(position, it)
            }
        }
    }

    // Cover keeps a 16:9 ratio at full screen width
    override fun reSize() {
        binding.ivVideoCover.layoutParams = binding.ivVideoCover.layoutParams.apply {
            width = ScreenMetrics.getScreenWidth(binding.root.context)
            // Width divided by 16/9, truncated: a 1080 px screen gives 1080 / 1.777… = 607.5, so
            // 607 px.
            height = (ScreenMetrics.getScreenWidth(binding.root.context) / (16f / 9f)).toInt()
        }
    }

    private var cardEntity: CardEntity? = null
    /**
     * Stays -1 until a card is bound.
     */
    private var position: Int = -1

    override fun updateList(
        find: VideoCategoryItem,
        map: List<CardEntity>
    ) {
    }

    /**
     * Each call overwrites the stored card and position, and clears genre tags added by the
     * previous call.
     */
    fun updateSinglePageView(position: Int, cardEntity: CardEntity) {
        this.cardEntity = cardEntity
        this.position = position

        if (!cardEntity.elements?.bannerUrl.isNullOrEmpty()) {
            ImageViewLoader.loadImage(
                ImageOptions.Builder().apply {
                    url(cardEntity.elements.bannerUrl)
                }, GlideUtils,
                binding.ivVideoCover,
                context
            )
        } else {
            // With no banner URL, the cover shows a plain colour resource instead of an image.
            binding.ivVideoCover.setImageResource(ai.ixvozo.commonres.R.color.white_10)
        }
        binding.viewLine.isGone = true
        binding.ivVideoLogo.text = cardEntity.elements.title
        binding.ivVideoTag.isVisible = cardEntity.elements.showPlusLabel
        binding.layoutVideoCategory.removeAllViews()
        cardEntity.genreList.forEach {
            // The tag row is made visible only inside this loop, so it turns on once at least one
            // genre exists; TagViewLayout drops empty names and anything past its limit.
            binding.layoutVideoCategory.isVisible = true
            binding.layoutVideoCategory.addTag(it)
        }
        val duration = cardEntity.duration
        // Duration shows only when present and positive, as the localized label followed by the
        // value formatted in minutes.
        if (duration != null && duration.toLong() > 0) {
            binding.tvDurationSong.isVisible = true
            binding.tvDurationSong.text =
                "${context.resources.getString(R.string.text_duration)} ${TimeFormatter.formatDurationMinutes(duration.toLong())}"
        } else {
            binding.tvDurationSong.isGone = true
        }
        // The divider is hidden at the start of binding, then shown only when there are genre
        // tags.
        binding.viewLine.isGone = cardEntity.genreList.isEmpty()
        // 初始化检查愿望单状态
        ProfileWishes.isInProfileWishes(cardEntity, ::updateWishesState)
    }

    /**
     * Callback from ProfileWishes.isInProfileWishes: a check icon when the card is in the
     * wishlist, otherwise the add icon.
     */
    fun updateWishesState(isInWishes: Boolean) {
        binding.ivVideoAdd.setImageResource(
            if (isInWishes) {
                ai.ixvozo.commonres.R.drawable.ic_wishlist_check
            } else {
                ai.ixvozo.commonres.R.drawable.ic_add_white
            }
        )
    }
}
