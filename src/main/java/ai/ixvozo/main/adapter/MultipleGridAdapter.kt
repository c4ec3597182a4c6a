/*
 * Shows a list of cards in a RecyclerView grid and picks one of three item layouts for each card:
 * a podcast always gets the radio layout, a THUMBNAIL_WITH_OVERLAY category gets the overlay
 * layout, and every other category gets the title layout. getItemViewType makes this choice.
 * onCreateViewHolder inflates the matching binding. onBindViewHolder works out the type again,
 * re-binds the holder's view, and fills in the badge, title and image. Taps go to listener.
 * appendList and setItems change list in place, but dispatchDiff never touches list, so list must
 * already hold newList when the updates are dispatched.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewItemGridOverlayBinding
import ai.ixvozo.main.databinding.ViewItemGridRadioViewAllBinding
import ai.ixvozo.main.databinding.ViewItemGridTitleBinding
import ai.ixvozo.main.enums.VideoCategory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class MultipleGridAdapter(
    val context: Context,
    var list: MutableList<CardEntity>,
    val listener: (position: Int, category: CardEntity) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The podcast check runs first, so a podcast uses the RADIO_VIEW_ALL code even when its
     * layoutConfig category says something else.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position].isPodcast()) {
            VideoCategory.RADIO_VIEW_ALL.code
        } else {
            list[position].layoutConfig.category.code
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any code other than overlay or radio falls back to the title holder, so an unknown
        // category still renders. Inflating with attachToParent false leaves the attaching to
        // RecyclerView.
        return if (viewType == VideoCategory.THUMBNAIL_WITH_OVERLAY.code) OverLayGridHolder(
            ViewItemGridOverlayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        ) else if (viewType == VideoCategory.RADIO_VIEW_ALL.code) RadioViewAllHolder(
            ViewItemGridRadioViewAllBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        ) else TitleGridHolder(
            ViewItemGridTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = list[position]
        // The type is worked out again from position, so each cast below matches the holder that
        // onCreateViewHolder built for this position.
        val itemViewType = getItemViewType(position)
        if (itemViewType == VideoCategory.RADIO_VIEW_ALL.code) {
            val binding = ViewItemGridRadioViewAllBinding.bind((holder as RadioViewAllHolder).view)
            binding.tvVideoTagPlus.isVisible = if (entity.elements.showPlusLabel) true else false
            binding.tvSongTitle.text = entity.elements.title
            // When the URL is null, the image is cleared with resource 0 and the placeholder is
            // shown. This step matters because a recycled holder could still show the previous
            // card's picture. The radio layout uses squareUrl, while the other two layouts use
            // horizontalUrl.
            entity.elements?.squareUrl?.let {
                binding.icPlaceholder.isGone = true
                RoundCornerImageLoader.loadRoundImage(
                    GlideRequestFactory.buildOptions(it),
                    GlideUtils,
                    binding.iv,
                    context
                )
            } ?: run {
                binding.iv.setImageResource(0)
                binding.icPlaceholder.isGone = false
            }
        } else if (itemViewType == VideoCategory.THUMBNAIL_WITH_OVERLAY.code) {
            val binding = ViewItemGridOverlayBinding.bind((holder as OverLayGridHolder).view)
            binding.tvVideoTagPlus.isVisible = if (entity.elements.showPlusLabel) true else false
            binding.tvSongTag.text = entity.elements.title
            entity.elements?.horizontalUrl?.let {
                binding.icPlaceholder.isGone = true
                RoundCornerImageLoader.loadRoundImage(
                    GlideRequestFactory.buildOptions(it),
                    GlideUtils,
                    binding.iv,
                    context
                )
            } ?: run {
                binding.iv.setImageResource(0)
                binding.icPlaceholder.isGone = false
            }
        } else {
            val binding = ViewItemGridTitleBinding.bind((holder as TitleGridHolder).view)
            binding.tvVideoTagPlus.isVisible = if (entity.elements.showPlusLabel) true else false
            binding.tvSongTitle.text = entity.elements.title
            entity.elements?.horizontalUrl?.let {
                binding.icPlaceholder.isGone = true
                RoundCornerImageLoader.loadRoundImage(
                    GlideRequestFactory.buildOptions(it),
                    GlideUtils,
                    binding.iv,
                    context
                )
            } ?: run {
                binding.iv.setImageResource(0)
                binding.icPlaceholder.isGone = false
            }
        }

        // position and entity are captured at bind time, so a tap reports the values from this
        // holder's most recent bind.
        holder.itemView.setOnClickListener {
            listener(position, entity)
        }
    }

    /**
     * New items go at the end. For example, with 10 items, appending 4 notifies the range from 10
     * with a count of 4, and existing rows are not rebound.
     */
    fun appendList(tmpList: List<CardEntity>) {
        val start = list.size
        list.addAll(tmpList)
        notifyItemRangeInserted(start, tmpList.size)
    }

    /**
     * The contents are replaced in place rather than by assigning a new list, and
     * notifyDataSetChanged rebinds every visible row.
     */
    fun setItems(
        tmpList: List<CardEntity>,
    ) {
        list.clear()
        list.addAll(tmpList)
        notifyDataSetChanged()
    }

    /**
     * Computes the differences between oldList and newList with CardEntityDiffCallback and sends
     * fine-grained notifications to this adapter. Item counts are still read from list, so it must
     * match newList.
     */
    fun dispatchDiff(
        oldList: List<CardEntity>,
        newList: List<CardEntity>
    ) {
        DiffUtil.calculateDiff(CardEntityDiffCallback(oldList, newList))
            .dispatchUpdatesTo(this)
    }
}
