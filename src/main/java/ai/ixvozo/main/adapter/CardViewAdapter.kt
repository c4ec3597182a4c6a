/*
 * Shows a list of CardEntity items as video thumbnail cards, picking a holder class and layout for
 * each card from its layout category. getItemViewType returns the category code, and
 * onCreateViewHolder maps that code back to a binding and holder, with the landscape layout as the
 * fallback. onBindViewHolder hands the filling to the holder's bindCard, then sets a click handler
 * that reports the position and card to the listener. selectedPosition is the one piece of state
 * shared across binds. setSelectedPosition, updateData and the highlight click each change state
 * and then redraw every row with notifyDataSetChanged.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.commonres.R
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.LayoutItemThumbnailCircleBinding
import ai.ixvozo.main.databinding.LayoutItemThumbnailCircleLargeBinding
import ai.ixvozo.main.databinding.LayoutItemThumbnailLandscapeBinding
import ai.ixvozo.main.databinding.LayoutItemThumbnailLandscapeLargeBinding
import ai.ixvozo.main.databinding.LayoutItemThumbnailPortraitBinding
import ai.ixvozo.main.databinding.LayoutItemThumbnailPortraitHugeBinding
import ai.ixvozo.main.databinding.LayoutItemThumbnailSquareLargeBinding
import ai.ixvozo.main.databinding.LayoutItemThumbnailSquareWithDurationBinding
import ai.ixvozo.main.databinding.LayoutItemThumbnailToptenBinding
import ai.ixvozo.main.databinding.LayoutItemThumbnailWithDurationBinding
import ai.ixvozo.main.databinding.LayoutItemThumbnailWithDurationTwolineBinding
import ai.ixvozo.main.databinding.LayoutItemThumbnailWithOverlayBinding
import ai.ixvozo.main.databinding.LayoutItemThumbnailWithProgressBinding
import ai.ixvozo.main.databinding.ViewLayoutItemGridBinding
import ai.ixvozo.main.enums.VideoCategory
import ai.ixvozo.main.model.VideoCategoryItem
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DeviceUtils

class CardViewAdapter(
    val context: Context, list: List<CardEntity>, val listener: (Int, CardEntity) -> Unit
) :
    RecyclerView.Adapter<VideoItemHolder>() {

    /**
     * Starts at 0, so on a tablet the first mid-page banner card shows the focus background before
     * any click or setSelectedPosition call.
     */
    private var selectedPosition = 0;

    /**
     * Stays null until updateData runs, so holders created before that receive null.
     */
    var categoryItem: VideoCategoryItem? = null

    /**
     * Item count, view types and click lookups all read this list, and updateData replaces it as a
     * whole.
     */
    var list = list

    override fun getItemCount() = list.size

    /**
     * The category code is used as the view type, so each category gets its own pool of recycled
     * holders. CIRCLE and MID_PAGE_BANNER both build CircleCardHolder but still have separate
     * codes, so their views are never recycled into each other.
     */
    override fun getItemViewType(position: Int): Int {
        val category = list[position].layoutConfig.category
        return category.code
    }

    override fun onBindViewHolder(holder: VideoItemHolder, position: Int) {
        // The click lambdas capture the position from bind time. Every change made through this
        // adapter calls notifyDataSetChanged, which rebinds all rows, so the captured value is
        // refreshed whenever the adapter itself changes the data.
        var mPosition = position
        holder.bindCard(position, list[position])
        val category = list[position].layoutConfig.category
        // The focus highlight applies only to MID_PAGE_BANNER cards, and only while DeviceUtils.isTablet()
        // returns true. Plain CIRCLE cards share CircleCardHolder but always take the plain click
        // branch below.
        if (isMidPageBannerEnabled(category) && holder is CircleCardHolder) {
            // The circle binding is attached to the holder's view again only to reach
            // layoutVideoTop. Both branches set a background because a recycled view keeps the
            // drawable from the row it showed before.
            LayoutItemThumbnailCircleBinding.bind(holder.view).run {
                if (selectedPosition == mPosition) {
                    layoutVideoTop.setBackgroundResource(R.drawable.bg_shape_video_item_focus_round)
                } else {
                    layoutVideoTop.setBackgroundResource(R.drawable.bg_shape_video_item_normal_round)
                }
            }
            holder.itemView.run {
                // Example: the selection is 0 and the user taps row 3. selectedPosition becomes 3,
                // listener gets (3, list[3]), and the full redraw gives row 0 the normal
                // background and row 3 the focus background.
                setOnClickListener {
                    selectedPosition = mPosition
                    listener(selectedPosition, list[selectedPosition])
                    notifyDataSetChanged()
                }
            }
        } else {
            // Other categories only report the tap and leave selectedPosition unchanged.
            holder.itemView.setOnClickListener { listener.invoke(mPosition, list[mPosition]) }
        }
    }

    /**
     * This is true only for MID_PAGE_BANNER and only while DeviceUtils.isTablet() returns true. Both conditions
     * are checked on every bind.
     */
    private fun isMidPageBannerEnabled(category: VideoCategory): Boolean {
        return category == VideoCategory.MID_PAGE_BANNER && DeviceUtils.isTablet()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoItemHolder {
        // GRID and TRENDING share the grid layout, and HERO_BANNER uses the huge portrait layout.
        // Any code without a branch, including one from a category added later, falls back to the
        // landscape holder. Each holder gets the categoryItem value current at the moment it is
        // created.
        return when (viewType) {
            VideoCategory.GRID.code -> GridCardHolder(
                ViewLayoutItemGridBinding.inflate(LayoutInflater.from(context), parent, false).root,
                categoryItem
            )

            VideoCategory.TRENDING.code -> GridCardHolder(
                ViewLayoutItemGridBinding.inflate(LayoutInflater.from(context), parent, false).root,
                categoryItem
            )

            VideoCategory.LANDSCAPE.code -> LandScapeCardHolder(
                LayoutItemThumbnailLandscapeBinding.inflate(
                    LayoutInflater.from(context), parent, false
                ).root, categoryItem
            )

            VideoCategory.BIG_LANDSCAPE.code -> BigLandScapeCardHolder(
                LayoutItemThumbnailLandscapeLargeBinding.inflate(
                    LayoutInflater.from(context), parent, false
                ).root, categoryItem
            )

            VideoCategory.PORTRAIT.code -> PortraitCardHolder(
                LayoutItemThumbnailPortraitBinding.inflate(
                    LayoutInflater.from(context), parent, false
                ).root, categoryItem
            )

            VideoCategory.TOP_TEN.code -> TopTenCardHolder(
                LayoutItemThumbnailToptenBinding.inflate(
                    LayoutInflater.from(context), parent, false
                ).root, categoryItem
            )

            VideoCategory.THUMBNAIL_WITH_PROGRESS.code -> ProgressCardHolder(
                LayoutItemThumbnailWithProgressBinding.inflate(
                    LayoutInflater.from(context), parent, false
                ).root, categoryItem
            )

            VideoCategory.THUMBNAIL_WITH_DURATION.code -> DurationCardHolder(
                LayoutItemThumbnailWithDurationBinding.inflate(
                    LayoutInflater.from(context), parent, false
                ).root, categoryItem
            )

            VideoCategory.DURATION_WITHOUT_SUBTITLE.code -> Duration2LineCardHolder(
                LayoutItemThumbnailWithDurationTwolineBinding.inflate(
                    LayoutInflater.from(context), parent, false
                ).root, categoryItem
            )

            VideoCategory.THUMBNAIL_WITH_OVERLAY.code -> OverlayCardHolder(
                LayoutItemThumbnailWithOverlayBinding.inflate(
                    LayoutInflater.from(context), parent, false
                ).root, categoryItem
            )

            VideoCategory.BIG_CIRCLE.code -> BigCircleCardHolder(
                LayoutItemThumbnailCircleLargeBinding.inflate(
                    LayoutInflater.from(context), parent, false
                ).root, categoryItem
            )

            VideoCategory.CIRCLE.code -> CircleCardHolder(
                LayoutItemThumbnailCircleBinding.inflate(
                    LayoutInflater.from(context), parent, false
                ).root, categoryItem
            )

            VideoCategory.MID_PAGE_BANNER.code -> CircleCardHolder(
                LayoutItemThumbnailCircleBinding.inflate(
                    LayoutInflater.from(context), parent, false
                ).root, categoryItem
            )

            VideoCategory.SQUARE.code -> SquareCardHolder(
                LayoutItemThumbnailSquareWithDurationBinding.inflate(
                    LayoutInflater.from(context), parent, false
                ).root, categoryItem
            )

            VideoCategory.BIG_SQUARE.code -> BigSquareCardHolder(
                LayoutItemThumbnailSquareLargeBinding.inflate(
                    LayoutInflater.from(context), parent, false
                ).root, categoryItem
            )

            VideoCategory.HERO_BANNER.code -> HugePortraitCardHolder(
                LayoutItemThumbnailPortraitHugeBinding.inflate(
                    LayoutInflater.from(context), parent, false
                ).root, categoryItem
            )

            else -> LandScapeCardHolder(
                LayoutItemThumbnailLandscapeBinding.inflate(
                    LayoutInflater.from(context), parent, false
                ).root, categoryItem
            )
        }
    }

    /**
     * The index is not range-checked. A value outside the list matches no row, so every banner
     * card shows the normal background.
     */
    fun setSelectedPosition(index: Int) {
        selectedPosition = index
        notifyDataSetChanged()
    }

    /**
     * categoryItem is set before the redraw, but holders that already exist keep the value they
     * were built with, and only newly created holders see the new one. selectedPosition is kept
     * across the data change, so it may point at a different card or past the end of the new list.
     */
    fun updateData(categoryItem: VideoCategoryItem, list: List<CardEntity>) {
        this.categoryItem = categoryItem
        this.list = list
        notifyDataSetChanged()
    }
}
