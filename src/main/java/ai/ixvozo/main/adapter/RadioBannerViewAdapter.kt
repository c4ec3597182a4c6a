/*
 * Fills the pages of a banner list from a list of CardEntity, one station per page. setData swaps
 * the whole list and rebinds every page. Each bind rebuilds the genre tags, shows the live and
 * plus marks from the card's flags, and loads the cover and logo through Glide, each with a
 * fallback url. A play tap hands the listener the page position, the station and the current list.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutItemRadioPageBannerBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.cards.listener.CardClickListener
import app.ui.setDebounceClickListener

/**
 * Pages of the radio tab's banner, one station each: its cover and logo, name, description and
 * genres, and a play button that reports the station with the whole list.
 */
class RadioBannerViewAdapter(
    val context: Context,
    private var list: List<CardEntity>,
    private val listener: CardClickListener
) : RecyclerView.Adapter<RadioBannerViewAdapter.Holder>() {

    class Holder(val binding: ViewLayoutItemRadioPageBannerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces the list outright, so every page is bound again; no per-item diff is made.
     */
    fun setData(list: List<CardEntity>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ViewLayoutItemRadioPageBannerBinding.inflate(LayoutInflater.from(context), parent, false)
        return Holder(binding.apply { screenWidePage(root) })
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = list[position]
        val binding = holder.binding
        binding.tvVideoName.text = card.elements.title
        binding.tvVideoDescription.text = card.description
        // Holders are reused across pages, so the previous station's tags are removed first;
        // otherwise they would pile up with the new ones.
        binding.layoutVideoCategory.removeAllViews()
        card.genreList?.forEach { binding.layoutVideoCategory.addTag(it) }
        binding.ivVideoTag.isVisible = card.elements.isLive
        binding.ivVideoPlus.isVisible = card.elements.showPlusLabel
        // The banner image wins; the horizontal image is used only when the banner url is null,
        // and with neither set no load starts.
        val cover = card.elements.bannerUrl ?: card.elements.horizontalUrl
        if (cover != null) {
            ImageViewLoader.loadImage(GlideRequestFactory.buildOptions(cover), GlideUtils, binding.ivVideoCover, context)
        }
        // The logo uses the same fallback: the square image first, then the logo url.
        val logo = card.elements.squareUrl ?: card.elements.logoUrl
        if (logo != null) {
            RoundCornerImageLoader.loadRoundImage(GlideRequestFactory.buildOptions(logo), GlideUtils, binding.ivRadioLogo, context)
        }
        binding.layoutPlay.setDebounceClickListener { listener.onWatchClick(position, card, list) }
    }
}
