/*
 * A paging banner: a horizontal RecyclerView with a PagerSnapHelper, so each swipe settles on
 * exactly one full-width page per card. updateList stores the cards and rebinds. Each page is
 * drawn by bindLivePage. Its play button calls the inherited listener with the position, the card
 * and the full list.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.main.adapter.bindLivePage
import ai.ixvozo.main.adapter.screenWidePage
import ai.ixvozo.main.banner.IBannerView
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutItemSubPageLiveBannerBinding
import ai.ixvozo.main.databinding.ViewLayoutSubPageLiveBannerBinding
import ai.ixvozo.main.model.VideoCategoryItem
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.cards.listener.WatchNowListener
import app.ui.setDebounceClickListener

/**
 * Banner of the live and radio sub pages: one page per channel (cover, programme on air, genres)
 * that snaps page by page; play reports the channel with the whole list.
 */
class SubPageLiveBannerView : IBannerView<WatchNowListener> {

    /**
     * Set in initView, which both constructors call. Nothing can use it before construction ends.
     */
    private lateinit var binding: ViewLayoutSubPageLiveBannerBinding
    private val adapter = PageAdapter()
    /**
     * Shared by the adapter and the play handler, so both always see the last list passed to
     * updateList.
     */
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
        // Makes a fling stop on one page instead of coasting across several.
        PagerSnapHelper().attachToRecyclerView(binding.lvRecycler)
        binding.lvRecycler.adapter = adapter
    }

    override fun scrollToPosition(position: Int) {
        binding.lvRecycler.scrollToPosition(position)
    }

    override fun updateList(categoryItem: VideoCategoryItem, list: List<CardEntity>) {
        cards = list
        // Only the list is kept here; the category item is not used.
        adapter.notifyDataSetChanged()
    }

    private inner class PageAdapter : RecyclerView.Adapter<PageAdapter.Holder>() {
        inner class Holder(val item: ViewLayoutItemSubPageLiveBannerBinding) : RecyclerView.ViewHolder(item.root)

        override fun getItemCount(): Int = cards.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val item = ViewLayoutItemSubPageLiveBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Sizes each page to the screen width before it is bound.
            screenWidePage(item.root)
            return Holder(item)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val card = cards[position]
            val item = holder.item
            bindLivePage(card, item.tvVideoTitle, item.tvVideoDescription, item.layoutVideoTag,
                item.ivVideoTag, item.ivVideoPlus, item.ivVideoCover)
            // Passes the current cards list. The call is skipped while no listener is set.
            item.layoutPlay.setDebounceClickListener { listener?.onWatchNowClick(position, card, cards) }
        }
    }
}
