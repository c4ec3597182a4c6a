/*
 * Holds the detail screen's shared state (like state, trailer info, wishlist flag, similar-content
 * category and cards) for ListAdapter subclasses, which supply view holders and binding.
 * Similar-item and view-all clicks are forwarded to the DetailAdapterListener. Only
 * updateLikeState triggers a redraw; the other setters just store values for the next bind.
 */
package ai.ixvozo.main.details.adapter

import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.details.domain.LikeDislike
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.widget.ItemClickListener2
import ai.ixvozo.videores.api.response.AggregateDetailInfo
import ai.ixvozo.videores.api.response.TrailerInfo
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import listener.DetailAdapterListener

abstract class BaseDetailAdapter<T, VH : RecyclerView.ViewHolder>(
    private val detailAdapterListener: DetailAdapterListener,
    diffCallback: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, VH>(diffCallback) {

    protected var aggregateDetailInfo: AggregateDetailInfo? = null

    protected var isContentLiked = LikeDislike.UNSET

    protected var trailerInfo = TrailerInfo()

    protected var similarCategoryItem: VideoCategoryItem? = null

    protected var similarCardEntities: List<CardEntity> = emptyList()

    /**
     * Setting this does not notify the adapter, so the change shows only when an item is rebound.
     */
    var inWishList = false

    abstract fun bindAggregateDetail(
        aggregateDetailInfo: AggregateDetailInfo,
        cardEntity: CardEntity
    )

    /**
     * call per item click
     */
    protected val similarItemClickListener = object : ItemClickListener2 {
        // The position and list are ignored; only the clicked card is forwarded.
        override fun onItemClick(position: Int, videoInfo: CardEntity, list: List<CardEntity>?) {
            detailAdapterListener.onItemClick(videoInfo)
        }
    }

    /**
     * call per view all click
     */
    protected val similarViewAllClickListener: (View) -> Unit = {
        similarCategoryItem?.let(detailAdapterListener::onViewAllClick)
    }

    fun updateLikeState(isLiked: LikeDislike) {
        this.isContentLiked = isLiked
        // Only position 0 is rebound, so the like control must live in the first item.
        notifyItemChanged(0)
    }

    fun setCategoryAndSimilarEntities(
        categoryItem: VideoCategoryItem,
        list: List<CardEntity>
    ) {
        // Nothing is notified here, so the similar row keeps its old content until it is rebound.
        this.similarCategoryItem = categoryItem
        this.similarCardEntities = list
    }

    fun updateTrailerInfo(trailerInfo: TrailerInfo?) {
        // A null argument keeps the previous trailer info instead of clearing it.
        trailerInfo?.let { this.trailerInfo = it }
    }

    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract override fun onBindViewHolder(holder: VH, position: Int)
}
