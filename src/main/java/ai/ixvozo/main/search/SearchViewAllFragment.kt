/*
 * Pages through every search result of one category in the base class's grid. onViewCreated reads
 * the category, text and title from the arguments, then asks for the first page at offset 0.
 * loadNextPage uses the adapter's item count as the next offset. Each reply for this category
 * either replaces the grid or is appended to it, depending on the base class's isRefresh flag. The
 * same reply also updates isLastPage and the empty text.
 */
package ai.ixvozo.main.search

import ai.ixvozo.main.TabModeState
import ai.ixvozo.main.adapter.MultipleGridAdapter
import ai.ixvozo.main.fragment.BaseStaticBannerGridFragment
import ai.ixvozo.main.model.PageType
import ai.ixvozo.main.util.CardEntityHelper
import ai.ixvozo.main.viewmodel.SearchViewModel
import ai.ixvozo.main.widget.TabMode
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider

/**
 * "View all" of one search section: every result of the query in the section's category, a page
 * at a time as the grid scrolls to its end.
 */
class SearchViewAllFragment : BaseStaticBannerGridFragment() {

    /**
     * Scoped to this fragment, so its searchResult carries only the pages this screen asked for.
     */
    lateinit var searchViewModel: SearchViewModel
    var adapter: MultipleGridAdapter? = null
    var category: String = ""
    var text: String = ""

    override fun isPagingEnabled() = true

    override fun shouldShowHeader() = true

    override fun loadNextPage() {
        // Marks later replies as appends rather than replacements.
        isRefresh = false
        // The offset is the number of cards already shown. Example: 40 cards loaded gives a
        // request at offset 40 for 20 more.
        if (!isLastPage) searchViewModel.search(text, category, adapter?.itemCount ?: 0, PAGE_SIZE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        searchViewModel = ViewModelProvider(this)[SearchViewModel::class.java]
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        // Missing arguments leave the category and text as "", and the search is still sent.
        category = args.getString(SearchExtras.CATEGORY_KEY) ?: ""
        text = args.getString(SearchExtras.TEXT_KEY) ?: ""
        val kids = TabModeState.tabMode == TabMode.KID_GUEST || TabModeState.tabMode == TabMode.KID_AUTHORISED
        // Uses the passed title if there is one; otherwise derives it from the category and the
        // kids mode.
        setHeaderTitle(args.getString(SearchExtras.TITLE_KEY) ?: SearchSection.getCategoryTitle(context, category, kids))
        adapter = MultipleGridAdapter(requireContext(), ArrayList()) { _, card ->
            CardEntityHelper.openCardFromActivity(requireActivity(), viewModel, card, PageType.TYPE_SEARCH)
        }
        binding.lvGrid.adapter = adapter
        searchViewModel.searchResult.observe(viewLifecycleOwner) { result ->
            if (result.first != category) return@observe
            val section = SearchSection.fromSearch(context, category, result.second, kids)
            val cards = section.cards ?: emptyList()
            if (isRefresh) adapter?.setItems(cards) else adapter?.appendList(cards)
            // A short page ends paging: 20 cards back keeps paging on, 7 ends it. Paging also ends
            // once the grid holds section.size cards or more.
            isLastPage = cards.size < PAGE_SIZE || (adapter?.itemCount ?: 0) >= section.size
            val empty = adapter?.itemCount == 0
            getEmptyView().visibility = if (empty) View.VISIBLE else View.GONE
            // The no-results text comes from the section built from the reply.
            if (empty) getEmptyView().setText(section.noResultsRes)
        }
        // First page, offset 0.
        searchViewModel.search(text, category, 0, PAGE_SIZE)
    }

    companion object {
        /**
         * Both the size of each request and the threshold that marks a short last page.
         */
        const val PAGE_SIZE = 20
    }
}
