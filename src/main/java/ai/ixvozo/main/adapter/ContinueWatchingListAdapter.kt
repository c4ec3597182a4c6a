/*
 * Shows continue-watching cards in a RecyclerView. Each row is inflated from its item layout,
 * bound from the CardEntity at its position in list, and reports clicks to listener with that
 * position and entity. The thumbnail is sized and loaded later by ThumbnailLayoutListener, which
 * waits for the image view's layout so its width is known and then removes itself.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.main.R
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewItemContinueWatcingListBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import helper.CornerRadiusHelper

class ContinueWatchingListAdapter(
    val context: Context,
   var list : List<CardEntity>,
    val listener: (position: Int, category: CardEntity) -> Unit
) : RecyclerView.Adapter<ContinueWatchingHolder>(){

    /**
     * Computes the difference on the calling thread and sends move, insert, remove and change
     * notifications to this adapter. It does not reassign list, so rows are rebound from whatever
     * list holds.
     */
    fun updateDiff(oldList: List<CardEntity>, newList: List<CardEntity>) {
        val diffResult = DiffUtil.calculateDiff(CardEntityDiffCallback(oldList, newList))
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContinueWatchingHolder {
        val binding = ViewItemContinueWatcingListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContinueWatchingHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return list.size

    }
    override fun onBindViewHolder(holder: ContinueWatchingHolder, position: Int) {

        val category = list[position]
        val binding = ViewItemContinueWatcingListBinding.bind(holder.vv)
        binding.tvVideoTagPlus.visibility = if (category.elements.isPlus) View.VISIBLE else View.INVISIBLE
        binding.pbVideo.visibility = View.INVISIBLE
        // The bar stays hidden unless progress is positive: for example, progress 45 shows the bar
        // at 45, while 0 leaves it invisible.
        if (category.elements.progress > 0L) {
            binding.pbVideo.visibility = View.VISIBLE
            binding.pbVideo.progress = category.elements.progress.toInt()
        }
        CornerRadiusHelper.setCornerRadius(binding.layoutTop, 8f)
        // Live wins over the plus label, so a card that is both gets the live tag; with neither,
        // the tag is GONE and takes no space.
        category.elements.let {
            if (it.isLive) {
                binding.tvVideoTagPlus.visibility = View.VISIBLE
                binding.tvVideoTagPlus.setImageResource(R.drawable.ic_tag_live_small)
            } else if (it.showPlusLabel) {
                binding.tvVideoTagPlus.visibility = View.VISIBLE
                binding.tvVideoTagPlus.setImageResource(ai.ixvozo.commonres.R.drawable.ic_tag_plus)
            } else {
                binding.tvVideoTagPlus.visibility = View.GONE
            }
        }

        binding.tvSongTitle.text = category.elements.title
        // Registered on every bind because the width is still unknown before layout; each listener
        // removes itself after its first callback.
        binding.iv.viewTreeObserver.addOnGlobalLayoutListener(
            ThumbnailLayoutListener(binding, category, this)
        )
        holder.itemView.setOnClickListener {
            listener.invoke(position, category)
        }
    }


    private class ThumbnailLayoutListener(

        private val binding: ViewItemContinueWatcingListBinding,

        private val entity: CardEntity,

        private val adapter: ContinueWatchingListAdapter

    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {

            // 16:9 thumbnail
            val targetRatio = 1.7777778f

            val layoutParams = binding.iv.layoutParams
            // Height follows width at 16:9, truncated by toInt: a width of 360 gives 360 /
            // 1.7777778 = 202.5, so 202.
            layoutParams.height = (binding.iv.width / targetRatio).toInt()
            binding.iv.layoutParams = layoutParams



            entity.elements?.horizontalUrl?.let {

                binding.icPlaceholder.visibility = View.GONE

                GlideUtils.loadImage(adapter.context, binding.iv, ImageOptions.Builder().url(it))

            } ?: run {

                binding.iv.setImageResource(0)

                binding.icPlaceholder.visibility = View.VISIBLE

            }


            // Removing the listener makes the resize and image load happen once; otherwise the
            // layout change caused by setting layoutParams would fire this callback again on every
            // pass.
            binding.iv.viewTreeObserver.removeOnGlobalLayoutListener(this)

        }

    }
}
