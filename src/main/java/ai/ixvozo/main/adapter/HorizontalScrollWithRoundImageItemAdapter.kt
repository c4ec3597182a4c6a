/*
 * Adapter over a replaceable list of RecommendVideoResponse; updateData swaps in the new list and
 * redraws every row. Each bind sets the name, loads the SQUARE image with rounded corners through
 * RoundCornerImageLoader, and then reports the item to the listener.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.commonlib.api.ImageUrlHelper
import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.main.databinding.ViewItemVideoRoundBinding
import ai.ixvozo.videores.api.response.ImageType
import ai.ixvozo.videores.api.response.RecommendVideoResponse
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Round thumbnails with their names for HorizontalScrollWithRoundCornerImageItemView. Each bound
 * item is reported to the listener with its position.
 */
class HorizontalScrollWithRoundImageItemAdapter(
    val context: Context,
    private var list: List<RecommendVideoResponse>,
    private val listener: RecommendListener
) : RecyclerView.Adapter<HorizontalScrollWithRoundImageItemAdapter.Holder>() {

    class Holder(val binding: ViewItemVideoRoundBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateData(list: List<RecommendVideoResponse>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ViewItemVideoRoundBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.binding.tvName.text = item.name
        // Takes the first image whose name matches the SQUARE type. Missing images or no match
        // gives null.
        val image = item.images?.firstOrNull { it.name == ImageType.SQUARE.type }?.value
        if (image != null) {
            RoundCornerImageLoader.loadRoundImage(
                GlideRequestFactory.buildOptions(ImageUrlHelper.formatUrl(image)),
                GlideUtils, holder.binding.ivThumbnail, context
            )
        } else {
            // Resource 0 clears the picture, so a recycled holder does not keep another item's
            // thumbnail.
            holder.binding.ivThumbnail.setImageResource(0)
        }
        // Runs on every bind, so scrolling back reports the same position again.
        listener.onRecommendLoaded(position, item)
    }
}
