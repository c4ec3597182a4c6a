package ai.ixvozo.main.adapter

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutItemLivePageBannerBinding
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.cards.listener.CardClickListener
import app.ui.setDebounceClickListener
import device.ScreenMetrics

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
        // each page fills the screen's width
        binding.root.layoutParams = RecyclerView.LayoutParams(
            ScreenMetrics.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return Holder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = list[position]
        val binding = holder.binding
        binding.tvVideoTitle.text = card.program?.name ?: card.elements.title
        binding.tvVideoDescription.text = card.program?.description ?: card.description
        binding.layoutVideoTag.removeAllViews()
        card.program?.genreEntityList?.forEach { genre ->
            if (!TextUtils.isEmpty(genre.name)) binding.layoutVideoTag.addTag(genre.name)
        }
        binding.ivVideoTag.isVisible = card.elements.isLive
        binding.ivVideoPlus.isVisible = card.elements.showPlusLabel
        val url = card.elements.bannerUrl ?: card.elements.horizontalUrl
        if (url != null) {
            ImageViewLoader.loadImage(GlideRequestFactory.buildOptions(url), GlideUtils, binding.ivVideoCover, context)
        } else {
            binding.ivVideoCover.setImageResource(0)
        }
        binding.layoutPlay.setDebounceClickListener { listener.onWatchClick(position, card, list) }
    }
}
