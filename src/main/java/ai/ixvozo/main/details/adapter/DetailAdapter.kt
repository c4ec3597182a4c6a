/*
 * Lays out the details page as fixed rows around the differ's list. Position 0 is the banner,
 * position 1 is the season header for a show, then come the episodes, then the similar row when
 * there are similar cards. headerCount gives the offset between adapter positions and list
 * indices; it places the similar row and turns positions into indices for getItem when an episode
 * is bound. DetailFragment sets all the flags here and rebinds after changing them.
 */
package ai.ixvozo.main.details.adapter

import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutBannerViewBinding
import ai.ixvozo.main.databinding.ViewLayoutDetailHeaderViewBinding
import ai.ixvozo.main.databinding.ViewLayoutEpisodeItemBinding
import ai.ixvozo.main.databinding.ViewLayoutEpisodeItemGridBinding
import ai.ixvozo.main.databinding.ViewLayoutSimilarViewBinding
import ai.ixvozo.main.details.domain.FetchingOrder
import ai.ixvozo.main.details.viewholder.BannerViewHolder
import ai.ixvozo.main.details.viewholder.DetailHeaderViewHolder
import ai.ixvozo.main.details.viewholder.EpisodeBinder
import ai.ixvozo.main.details.viewholder.EpisodeViewHolder
import ai.ixvozo.main.details.viewholder.GridViewHolder
import ai.ixvozo.main.details.viewholder.SimilarViewHolder
import ai.ixvozo.main.diff.SeasonEpisodeDiffCallback
import ai.ixvozo.videores.api.response.AggregateDetailInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import banner.BannerListener
import callback.DetailHeaderListener
import listener.DetailAdapterListener

/**
 * The details page's list: the banner first, then, for a show, the season header and the season's
 * episodes (as a list or a grid), and the similar row last. The adapter's items are the episodes.
 */
class DetailAdapter(
    private val listener: DetailAdapterListener,
    private val bannerListener: BannerListener,
    private val headerListener: DetailHeaderListener,
) : BaseDetailAdapter<CardEntity, RecyclerView.ViewHolder>(listener, SeasonEpisodeDiffCallback()) {

    private var content: CardEntity? = null

    var isShow = false

    var gridMode = false

    /** The episodes' order, which the season header's sort menu shows again when it is bound. */
    var order = FetchingOrder.ASCENDING

    /** The episode the banner plays; for a movie the content itself. */
    var episodeToPlay: CardEntity? = null

    override fun bindAggregateDetail(aggregateDetailInfo: AggregateDetailInfo, cardEntity: CardEntity) {
        this.aggregateDetailInfo = aggregateDetailInfo
        // This is the same object DetailFragment holds, so the seasonId later read for the banner
        // and header follows the fragment's changes.
        this.content = cardEntity
        notifyDataSetChanged()
    }

    /**
     * The banner alone for a movie; the banner plus the season header for a show.
     */
    private fun headerCount() = if (isShow) 2 else 1

    /**
     * The differ reports its changes at list positions, but the list sits after the header rows,
     * so those positions don't match this adapter's: the rows are bound again as a whole.
     */
    override fun onCurrentListChanged(previousList: MutableList<CardEntity>, currentList: MutableList<CardEntity>) {
        notifyDataSetChanged()
    }

    /**
     * Example: a show with 10 episodes has them at positions 2 to 11, so the similar row sits at
     * 12 and the count is 13 when similar cards exist, else 12.
     */
    private fun similarPosition() = headerCount() + currentList.size

    override fun getItemCount() = similarPosition() + if (similarCategoryItem != null && similarCardEntities.isNotEmpty()) 1 else 0

    override fun getItemViewType(position: Int) = when {
        // The checks run in this order, so the similar row is never taken for an episode in grid
        // mode.
        position == 0 -> TYPE_BANNER
        isShow && position == 1 -> TYPE_HEADER
        position == similarPosition() -> TYPE_SIMILAR
        gridMode -> TYPE_GRID
        else -> TYPE_EPISODE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_BANNER -> BannerViewHolder(ViewLayoutBannerViewBinding.inflate(inflater, parent, false))
            TYPE_HEADER -> DetailHeaderViewHolder(ViewLayoutDetailHeaderViewBinding.inflate(inflater, parent, false))
            TYPE_SIMILAR -> SimilarViewHolder(ViewLayoutSimilarViewBinding.inflate(inflater, parent, false))
            TYPE_GRID -> GridViewHolder(ViewLayoutEpisodeItemGridBinding.inflate(inflater, parent, false))
            else -> EpisodeViewHolder(ViewLayoutEpisodeItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerViewHolder -> bindBanner(holder)
            is DetailHeaderViewHolder -> {
                // the new season adapter selects the first season: the picked one is put back before the header
                // reports selections again
                holder.clearListener()
                holder.setSeasons(aggregateDetailInfo?.tvShowSeasons ?: listOf())
                content?.seasonId?.let { holder.restoreSelection(it, order) }
                holder.setListener(headerListener)
            }
            is SimilarViewHolder -> {
                similarCategoryItem?.let { holder.bind(it, similarCardEntities) }
                holder.setOnSimilarClickListener(similarViewAllClickListener)
                holder.setOnItemClickListener(similarItemClickListener)
            }
            is EpisodeBinder -> {
                // Subtracts the header rows to turn the adapter position into the list index.
                val episode = getItem(position - headerCount())
                // No season attachment url is passed, and list mode is the opposite of grid mode.
                holder.bindEpisode(episode, "", !gridMode)
                // Taps reach bannerListener.onPlayClick with the episode, which in DetailFragment
                // sets the offset and starts playback.
                holder.setActionCallback(true) { bannerListener.onPlayClick(episode) }
            }
        }
    }

    private fun bindBanner(holder: BannerViewHolder) {
        // Nothing is bound until bindAggregateDetail has supplied a content.
        val card = content ?: return
        if (isShow) {
            holder.bindSeries(aggregateDetailInfo, card, bannerListener)
            // A show's banner shows the current season, using an empty id when none is set, and
            // the episode chosen to play.
            holder.showSeason(card.seasonId ?: "", aggregateDetailInfo?.tvShowSeasons)
            holder.setEpisodeToPlay(episodeToPlay)
        } else {
            holder.bindAggregate(aggregateDetailInfo, bannerListener)
            // A movie's banner shows the content itself as its episode.
            holder.showEpisode(card, false)
        }
        holder.setLikeState(isContentLiked)
        holder.setInWishList(inWishList, listener::onWishlistClick)
        // Like, wishlist and trailer state come from the base adapter's fields, and their click
        // handlers go to the adapter listener.
        holder.playTrailer(trailerInfo, listener::onTrailerClick)
    }

    companion object {
        /**
         * View type codes; only TYPE_GRID changes the span size in DetailFragment's grid layout.
         */
        const val TYPE_BANNER = 0
        const val TYPE_HEADER = 1
        const val TYPE_EPISODE = 2
        const val TYPE_GRID = 3
        const val TYPE_SIMILAR = 4
    }
}
