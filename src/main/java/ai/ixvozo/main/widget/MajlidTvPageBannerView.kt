/*
 * Shows a banner for the first card of a list and forwards play clicks on it to the listener.
 * Inflating the layout sets the cover to 16:9 at full screen width, hides the description on
 * tablets and leaves the banner invisible. Each updateList call stores a copy of the cards and,
 * when there is at least one, shows the banner and fills in its name, description, genre tags,
 * cover image and live and plus badges.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.main.adapter.GlideRequestFactory
import ai.ixvozo.main.adapter.ImageViewLoader
import ai.ixvozo.main.banner.IBannerView
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutItemMajlidTvPageBannerBinding
import ai.ixvozo.main.model.VideoCategoryItem
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.cards.listener.WatchNowListener
import device.DeviceHelper
import device.ScreenMetrics
import app.ui.setDebounceClickListener

class MajlidTvPageBannerView : IBannerView<WatchNowListener> {
    private lateinit var binding: ViewLayoutItemMajlidTvPageBannerBinding
    private var index = 0
    /**
     * Replaced on every updateList call; the play click reads only its first card.
     */
    private var list: MutableList<CardEntity> = ArrayList()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }
    constructor(context: Context) : super(context) {
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        // The last argument attaches the inflated layout to this view, so no addView call is
        // needed.
        binding = ViewLayoutItemMajlidTvPageBannerBinding.inflate(LayoutInflater.from(context), this, true)
        if (DeviceHelper.isTablet()) {
            binding.tvVideoDescription.visibility = View.GONE
        } else {
            binding.tvVideoDescription.visibility = View.VISIBLE
        }
        // Cover spans the screen width with a 16:9 aspect ratio
        binding.ivVideoCover.apply {
            val viewParam = layoutParams
            viewParam.width = ScreenMetrics.getScreenWidth(binding.root.context)
            // For example, a width of 1080 gives 1080 / 1.7777778 = 607.5, which toInt truncates
            // to 607.
            viewParam.height = (ScreenMetrics.getScreenWidth(binding.root.context) / 1.7777778f).toInt()
            layoutParams = viewParam
        }
        binding.layoutPlay.setDebounceClickListener {
            // Passes index 0 and null as the third argument, and does nothing while the list is
            // empty.
            list.firstOrNull()?.let { listener?.onWatchNowClick(0, it, null) }
        }
        if (DeviceHelper.isTablet()) {
            binding.tvVideoDescription.visibility = View.GONE
        } else {
            binding.tvVideoDescription.visibility = View.VISIBLE
        }
        // INVISIBLE keeps the banner's space in the layout while hiding it until updateList gets a
        // non-empty list.
        binding.root.visibility = View.INVISIBLE
    }

    private fun updateLiveInfo(item: CardEntity) {
        item.program?.let { program ->
            binding.tvVideoDescription.text = program.description
            // Clears the tags from an earlier update so they don't pile up.
            binding.layoutVideoTag.removeAllViews()
            program.genreEntityList?.forEach { tag ->
                if (!TextUtils.isEmpty(tag.name)) {
                    binding.layoutVideoTag.addTag(tag.name)
                }
            }
            binding.tvVideoName.text = program.name
        }
        item.elements?.bannerUrl?.let { bannerUrl ->
            ImageViewLoader.loadImage(GlideRequestFactory.buildOptions(bannerUrl), GlideUtils, binding.ivVideoCover, context)
        }
        binding.ivVideoTag.visibility = if (item.elements.isLive) View.VISIBLE else View.GONE
        binding.ivVideoPlus.visibility = if (!item.elements.isPlus) View.GONE else View.VISIBLE
    }

    override fun updateList(find: VideoCategoryItem, list: List<CardEntity>) {
        // The copy keeps later changes to the caller's list from changing which card the play
        // click sends.
        this.list = list.toMutableList()
        // An empty list changes no views, so content from an earlier update stays on screen.
        if (this.list.isNotEmpty()) {
            binding.root.visibility = View.VISIBLE
            updateLiveInfo(list[0])
        }
    }
}
