/*
 * Builds its views in code: a song banner above a two-column grid, inside a scroll view. The
 * activity-scoped view model's songList fills the grid and shows the first song in the banner. A
 * tap shows that song in the banner and passes it, with the list, to the parent page. The parent
 * is reached only if it implements WatchNowListener or ItemClickListener.
 */
package ai.ixvozo.main.fragment

import ai.ixvozo.commonres.base.BaseFragment
import ai.ixvozo.main.HomeViewModel
import ai.ixvozo.main.adapter.TabSongsAdapter
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.enums.VideoCategory
import ai.ixvozo.main.model.PageType
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.widget.SongPageBannerView
import ai.ixvozo.videores.api.response.CarouselId
import ai.ixvozo.videores.api.response.DataType
import ai.ixvozo.videores.api.response.SongWrapResp
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cards.listener.ItemClickListener
import app.cards.listener.WatchNowListener

/**
 * The kids' Songs tab (the Sports tab in kids mode): the song banner over the grid of songs from the
 * content API. A tapped song shows in the banner and goes, with the whole list, to the page's card
 * listener, which plays it; the banner's play, add and share buttons report to the page too.
 */
class TabSongsFragment : BaseFragment() {

    /**
     * The fixed Songs carousel category, used for every card and every tap.
     */
    private val category: VideoCategoryItem = VideoCategoryItem.builder()
        .id(CarouselId.SONGS.id)
        .category(VideoCategory.GRID)
        .dataType(DataType.UNIFY)
        .build()
    /**
     * Set in onCreateView and cleared in onDestroyView; show returns early while the adapter is
     * null.
     */
    private var banner: SongPageBannerView? = null
    private var adapter: TabSongsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val banner = SongPageBannerView(context).also {
            // The banner reports to the parent only when the parent is a WatchNowListener;
            // otherwise it gets null.
            it.setListener(parentFragment as? WatchNowListener)
            it.updatePageType(PageType.TYPE_KID_SONGS)
        }
        // Inside the lambda, adapter is the field rather than this local, so a tap reads the list
        // current at that moment, and null after onDestroyView.
        val adapter = TabSongsAdapter(context, emptyList()) { position, card ->
            banner.updateSinglePageView(position, card)
            (parentFragment as? ItemClickListener)?.onItemClick(category, position, card, adapter?.list)
        }
        this.banner = banner
        this.adapter = adapter
        val grid = RecyclerView(context).also {
            it.layoutManager = GridLayoutManager(context, SPAN)
            it.isNestedScrollingEnabled = false
            it.adapter = adapter
        }
        val column = LinearLayout(context).also {
            it.orientation = LinearLayout.VERTICAL
            it.addView(banner)
            it.addView(grid)
        }
        // The scroll view moves the banner and grid together; the grid's own nested scrolling is
        // off.
        return NestedScrollView(context).also { it.addView(column) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ViewModelProvider(requireActivity())[HomeViewModel::class.java]
        model.songList.observe(viewLifecycleOwner) { resp -> resp?.let { show(it) } }
        // loadSongs runs on each view creation; null answers are ignored.
        model.loadSongs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        banner = null
        adapter = null
    }

    private fun show(resp: SongWrapResp) {
        val adapter = adapter ?: return
        val cards: List<CardEntity> = resp.contents.orEmpty().map { CardEntity.with(it, category) }
        // The previous list goes to updateData together with the new one, after the adapter
        // already holds the new list.
        val old = adapter.list
        adapter.list = cards
        adapter.updateData(old, cards)
        // The first song shows in the banner at position 0; an empty answer leaves the banner
        // unchanged.
        cards.firstOrNull()?.let { banner?.updateSinglePageView(0, it) }
    }

    companion object {
        private const val SPAN = 2
    }
}
