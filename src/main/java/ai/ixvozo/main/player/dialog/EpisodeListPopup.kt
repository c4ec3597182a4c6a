/*
 * Base for the player's bottom lists. onCreate binds the layout, wires the title and close button,
 * hides the season menu and sets up a vertical list on the shared adapter, then runs the subclass
 * hook onBind before scrolling to the playing row. Subclasses fill the adapter's items, from and
 * selected, and implement onItemClick, which receives row taps as list positions. Because a row's
 * position is from plus its index, a list that holds only part of a season still reports positions
 * in the whole list. doAttach pins the popup to the anchor's bottom edge.
 */
package ai.ixvozo.main.player.dialog

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.main.R
import ai.ixvozo.main.adapter.GlideRequestFactory
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.DialogEpisodesDisplayBinding
import ai.ixvozo.main.databinding.ViewPlayerEpisodeItemBinding
import ai.ixvozo.main.util.TimeFormatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The player's bottom list of episodes or songs (dialog_episodes_display): a title, a close button,
 * the season menu (hidden unless a subclass fills it) and the rows.
 */
abstract class EpisodeListPopup(view: View, private val title: String?) : ChannelBottomPopup(view) {

    /**
     * Created with the popup, so subclasses can fill it before the first show; row taps go to
     * onItemClick.
     */
    protected val adapter = EpisodeListAdapter { entity, position -> onItemClick(entity, position) }
    /**
     * Stays null until onCreate, so calls made before the first show only update the adapter.
     */
    protected var binding: DialogEpisodesDisplayBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_episodes_display

    override fun onCreate() {
        val b = DialogEpisodesDisplayBinding.bind(popupContentView)
        binding = b
        b.tvTitle.text = title ?: ""
        b.bcClose.setOnClickListener { dismiss() }
        // Hidden by default; a subclass may show it again in onBind.
        b.seasonMenu.visibility = View.GONE
        b.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        b.recyclerView.adapter = adapter
        // onBind runs first so any subclass setup is in place before the scroll.
        onBind(b)
        scrollToSelected()
    }

    /** The content was bound on the first show; what was set before shows now. */
    protected open fun onBind(binding: DialogEpisodesDisplayBinding) {
    }

    protected abstract fun onItemClick(entity: CardEntity, position: Int)

    override fun doAttach() {
        // The player fills the screen, so the list sits inside it, on its bottom edge.
        val rect = popupInfo.getAtViewRect() ?: return
        popupContentView.translationX = 0f
        popupContentView.translationY = (rect.bottom - popupContentView.measuredHeight).toFloat()
        initAndStartAnimation()
    }

    protected fun scrollToSelected() {
        // Converts the playing list position into a row index: selected 12 with from 10 gives row
        // 2. A value of -1, or a position before from, gives a negative index and no scroll.
        val index = adapter.selected - adapter.from
        if (index in 0 until adapter.itemCount) {
            binding?.recyclerView?.scrollToPosition(index)
        }
    }
}

/**
 * Rows of episodes or songs. Row i stands for list position [from] + i; [selected] is the list
 * position that plays, and [progress] the watched percentage by asset id.
 */
class EpisodeListAdapter(
    private val onClick: (CardEntity, Int) -> Unit
) : RecyclerView.Adapter<EpisodeListAdapter.Holder>() {

    /**
     * items are the rows loaded, from is the list position of the first row, selected is -1 when
     * nothing is marked, and progress values override each entity's own progress.
     */
    var items: List<CardEntity> = emptyList()
    var from = 0
    var selected = -1
    var songs = false
    val progress = HashMap<String, Int>()
    /** Called when the last row is bound, so the list can load its next page. */
    var onEndReached: (() -> Unit)? = null

    class Holder(val binding: ViewPlayerEpisodeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ViewPlayerEpisodeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, index: Int) {
        val entity = items[index]
        // For example, with from 20, row index 3 stands for list position 23, and that number is
        // what taps report.
        val position = from + index
        val b = holder.binding
        b.clEpisodeCard.isSelected = position == selected
        // Songs use name; episodes use displayName and fall back to name. Both fall back to an
        // empty string.
        b.tvEpisodeTitle.text = (if (songs) entity.name else entity.displayName ?: entity.name) ?: ""
        b.tvEpisodeDescription.text = if (songs) "" else entity.description ?: ""
        b.tvEpisodeDescription.visibility = if (songs) View.GONE else View.VISIBLE
        // Songs show minutes and seconds as on the songs tab, episodes whole minutes as on details.
        b.tvEpisodeDuration.text = entity.duration?.let {
            // Episodes use integer division, so a duration of 1559 shows as "25 min".
            if (songs) TimeFormatter.formatDurationMinutes(it) else "${it / 60} min"
        } ?: ""
        // Looks first in the progress map by assetExternalId, then at the entity's own progress
        // cut to an Int, and finally uses 0.
        b.episodeProgress.progress = progress[entity.assetExternalId] ?: entity.elements?.progress?.toInt() ?: 0
        b.ivDownloadButton.visibility = View.GONE
        b.loading.visibility = View.GONE
        // The play button shows only on the playing row, and the download and loading views are
        // always hidden.
        b.playButton.visibility = if (position == selected) View.VISIBLE else View.GONE
        val url = entity.elements?.getHorizontalUrl()
        if (!url.isNullOrEmpty()) {
            GlideUtils.loadImage(b.root.context, b.ivEpisodeThumbnail, GlideRequestFactory.buildOptions(url))
        } else {
            // Cleared so a recycled row does not keep the previous episode's picture.
            b.ivEpisodeThumbnail.setImageDrawable(null)
        }
        // The card and the play button report the same entity and list position.
        b.clEpisodeCard.setOnClickListener { onClick(entity, position) }
        b.playButton.setOnClickListener { onClick(entity, position) }
        // Fires on every bind of the last row, rebinds included, so the listener has to ignore
        // repeat calls.
        if (index == items.size - 1) {
            onEndReached?.invoke()
        }
    }
}
