/*
 * Helpers and an adapter for the live tab's banner pages. screenWidePage sizes each page when it
 * is created. bindLivePage fills a page from a card, preferring the programme on air over the
 * card's own text. The adapter adds the play button, which reports to the CardClickListener.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutItemLivePageBannerBinding
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ai.ixvozo.main.widget.TagViewLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.cards.listener.CardClickListener
import app.ui.setDebounceClickListener
import device.ScreenMetrics

/** A banner page fills the screen's width. */
internal fun screenWidePage(page: android.view.View) {
    // RecyclerView.LayoutParams with the full screen width make each page exactly one screen wide,
    // while the height follows the content.
    page.layoutParams = RecyclerView.LayoutParams(
        ScreenMetrics.getScreenWidth(page.context), ViewGroup.LayoutParams.WRAP_CONTENT
    )
}

/** A live channel's page: the programme on air (name, description, genres), its tags and banner picture. */
internal fun bindLivePage(
    card: CardEntity, title: TextView, description: TextView, tags: TagViewLayout,
    liveTag: ImageView, plusTag: ImageView, cover: ImageView
) {
    // Each programme field falls back to the card's own: no programme, or a null name, gives
    // elements.title.
    title.text = card.program?.name ?: card.elements.title
    description.text = card.program?.description ?: card.description
    // Cleared first because pages are recycled. Genres whose names are null or empty are skipped.
    tags.removeAllViews()
    card.program?.genreEntityList?.forEach { genre ->
        if (!TextUtils.isEmpty(genre.name)) tags.addTag(genre.name)
    }
    liveTag.isVisible = card.elements.isLive
    plusTag.isVisible = card.elements.showPlusLabel
    // bannerUrl is preferred and horizontalUrl is the fallback. With neither, the cover is
    // cleared.
    val url = card.elements.bannerUrl ?: card.elements.horizontalUrl
    if (url != null) {
        ImageViewLoader.loadImage(GlideRequestFactory.buildOptions(url), GlideUtils, cover, cover.context)
    } else {
        cover.setImageResource(0)
    }
}

/**
 * Pages of the live tab's banner, one live channel each: its banner picture, the programme on air
 * (name, description, genres) and a play button that reports the channel with the whole list.
 */
class LiveBannerViewAdapter(
    val context: Context,
    private var list: List<CardEntity>,
    private val listener: CardClickListener
) : RecyclerView.Adapter<LiveBannerViewAdapter.Holder>() {

    class Holder(val binding: ViewLayoutItemLivePageBannerBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateData(list: List<CardEntity>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ViewLayoutItemLivePageBannerBinding.inflate(LayoutInflater.from(context), parent, false)
        return Holder(binding.apply { screenWidePage(root) })
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = list[position]
        val binding = holder.binding
        bindLivePage(card, binding.tvVideoTitle, binding.tvVideoDescription, binding.layoutVideoTag,
            binding.ivVideoTag, binding.ivVideoPlus, binding.ivVideoCover)
        // The position and card are captured at bind time, while the list is read from the adapter
        // when the click happens.
        binding.layoutPlay.setDebounceClickListener { listener.onWatchClick(position, card, list) }
    }
}
