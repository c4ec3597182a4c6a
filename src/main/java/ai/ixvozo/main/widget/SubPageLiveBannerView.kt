package ai.ixvozo.main.widget

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.main.adapter.GlideRequestFactory
import ai.ixvozo.main.adapter.ImageViewLoader
import ai.ixvozo.main.banner.IBannerView
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutItemSubPageLiveBannerBinding
import ai.ixvozo.main.databinding.ViewLayoutSubPageLiveBannerBinding
import ai.ixvozo.main.model.VideoCategoryItem
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.cards.listener.WatchNowListener
import app.ui.setDebounceClickListener
import device.ScreenMetrics

/**
 * Banner of the live and radio sub pages: one page per channel (cover, programme on air, genres)
 * that snaps page by page; play reports the channel with the whole list.
 */
class SubPageLiveBannerView : IBannerView<WatchNowListener> {

    private lateinit var binding: ViewLayoutSubPageLiveBannerBinding
    private val adapter = PageAdapter()
    private var cards: List<CardEntity> = emptyList()

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = ViewLayoutSubPageLiveBannerBinding.inflate(LayoutInflater.from(context), this, true)
        binding.lvRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(binding.lvRecycler)
        binding.lvRecycler.adapter = adapter
    }

    override fun scrollToPosition(position: Int) {
        binding.lvRecycler.scrollToPosition(position)
    }

    override fun updateList(categoryItem: VideoCategoryItem, list: List<CardEntity>) {
        cards = list
        adapter.notifyDataSetChanged()
    }

    private inner class PageAdapter : RecyclerView.Adapter<PageAdapter.Holder>() {
        inner class Holder(val item: ViewLayoutItemSubPageLiveBannerBinding) : RecyclerView.ViewHolder(item.root)

        override fun getItemCount(): Int = cards.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val item = ViewLayoutItemSubPageLiveBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            item.root.layoutParams = RecyclerView.LayoutParams(
                ScreenMetrics.getScreenWidth(parent.context), ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return Holder(item)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val card = cards[position]
            val item = holder.item
            item.tvVideoTitle.text = card.program?.name ?: card.elements.title
            item.tvVideoDescription.text = card.program?.description ?: card.description
            item.layoutVideoTag.removeAllViews()
            card.program?.genreEntityList?.forEach { genre ->
                if (!TextUtils.isEmpty(genre.name)) item.layoutVideoTag.addTag(genre.name)
            }
            item.ivVideoTag.isVisible = card.elements.isLive
            item.ivVideoPlus.isVisible = card.elements.showPlusLabel
            val url = card.elements.bannerUrl ?: card.elements.horizontalUrl
            if (url != null) {
                ImageViewLoader.loadImage(GlideRequestFactory.buildOptions(url), GlideUtils, item.ivVideoCover, context)
            } else {
                item.ivVideoCover.setImageResource(0)
            }
            item.layoutPlay.setDebounceClickListener { listener?.onWatchNowClick(position, card, cards) }
        }
    }
}
