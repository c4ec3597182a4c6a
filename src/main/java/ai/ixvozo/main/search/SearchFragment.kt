/*
 * Shows the Search tab as a vertical stack of rows: the popular titles while the query is empty,
 * or one row per category for a non-empty query. search() resets state. For a real query it stores
 * a placeholder SearchSection for each category in results and starts one viewModel.search per
 * category. Each searchResult reply replaces its placeholder and redraws every row, so rows fill
 * in as replies arrive. Both observers check query first, so a popular-titles reply never covers
 * search results and a search reply never covers the popular row. The empty text appears only once
 * every entry in results has a title.
 */
package ai.ixvozo.main.search

import ai.ixvozo.commonres.base.mvvm.BaseMvvmFragment
import ai.ixvozo.commonres.widget.SearchFieldView
import ai.ixvozo.main.HomeContainerActivity
import ai.ixvozo.main.HomeViewModel
import ai.ixvozo.main.R
import ai.ixvozo.main.TabModeState
import ai.ixvozo.main.adapter.MultipleGridAdapter
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.FragmentSearchBinding
import ai.ixvozo.main.model.PageType
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.util.CardEntityHelper
import ai.ixvozo.main.util.PageUtils
import ai.ixvozo.main.viewmodel.SearchViewModel
import ai.ixvozo.main.widget.TabMode
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The Search tab: with no query the popular titles; a submitted query is searched in each section
 * the audience has (SearchViewModel.getCategories), one row per section with its "view all".
 * A tapped card opens as in the home's view-all grids.
 */
class SearchFragment : BaseMvvmFragment<FragmentSearchBinding, SearchViewModel>(), SearchItemListener {

    /**
     * Built in onViewCreated and added to the binding's container; every redraw clears it and
     * refills it.
     */
    lateinit var sections: LinearLayout
    /**
     * Trimmed current query. Empty means popular mode, and both observers check it before drawing.
     */
    var query = ""
    /**
     * Keyed by category in getCategories order. LinkedHashMap keeps that insertion order, so rows
     * keep the same order whatever order the replies arrive in.
     */
    private val results = LinkedHashMap<String, SearchSection>()

    /**
     * Reads the global TabModeState on every call, so each redraw uses the mode current at that
     * moment.
     */
    private fun kidsMode() = TabModeState.tabMode == TabMode.KID_GUEST || TabModeState.tabMode == TabMode.KID_AUTHORISED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sections = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        binding.rowsFragmentContainer.addView(sections)
        binding.searchView.searchBarListener = object : SearchFieldView.SearchBarListener {
            // Only a submit starts a search; typing non-blank text does not.
            override fun onSearchQuerySubmit(query: String) = search(query)
            override fun onSearchQueryChange(query: String) {
                // Clearing the field goes back to the popular titles without waiting for a submit.
                if (query.isBlank()) search("")
            }
            override fun onKeyboardDismiss(query: String) {}
        }
        // Popular cards are drawn only while no query is active, so a late popular reply cannot
        // replace search rows.
        viewModel.popularVideos.observe(viewLifecycleOwner) { cards ->
            if (query.isEmpty()) showSections(listOf(SearchSection(SearchSection.TYPE_FIRST, getString(R.string.title_search_popular), cards)))
        }
        // Each reply is a pair of the category and the response for that category.
        viewModel.searchResult.observe(viewLifecycleOwner) { (category, resp) ->
            if (query.isEmpty() || !results.containsKey(category)) return@observe
            results[category] = SearchSection.fromSearch(context, category, resp, kidsMode())
            // Redraws every section, not only the one that changed. Sections still waiting or with
            // no cards are filtered out in showSections.
            showSections(results.values.toList())
        }
        // Starts in popular mode, which calls loadRecommendations.
        search("")
    }

    /** A blank query brings back the popular titles; any other is searched in every section. */
    fun search(text: String) {
        // Trimming makes "  cat " search for "cat", and turns an all-space query into "", which
        // means popular mode.
        query = text.trim()
        // Placeholders from the previous query are dropped before either branch, so their late
        // replies fail the containsKey check.
        results.clear()
        if (query.isEmpty()) {
            // The popularVideos observer draws the row when the data arrives, so nothing is drawn
            // here.
            viewModel.loadRecommendations()
            return
        }
        for (category in SearchViewModel.getCategories(TabModeState.tabMode)) {
            // The placeholder registers the category so that its reply is accepted and counted by
            // the answered check.
            results[category] = SearchSection(category)
            viewModel.search(query, category)
        }
        // Clears the previous rows at once. The empty text then follows the answered rule in
        // showSections.
        showSections(emptyList())
    }

    private fun showSections(list: List<SearchSection>) {
        sections.removeAllViews()
        // Sections whose cards are null or empty get no row.
        val shown = list.filter { !it.cards.isNullOrEmpty() }
        for (section in shown) sections.addView(sectionView(section))
        // True only when every entry in results has a non-null title. With an empty results map,
        // as in popular mode, it is true.
        val answered = results.values.all { it.title != null }
        // Example: query "x" with three categories that all replied with no cards makes the text
        // visible. If one category has not answered yet, it stays hidden.
        binding.emptyView.visibility = if (query.isNotEmpty() && answered && shown.isEmpty()) View.VISIBLE else View.GONE
        binding.emptyView.setText(if (kidsMode()) R.string.title_kids_search_view_empty else R.string.tip_empty_content)
    }

    private fun sectionView(section: SearchSection): View = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { text = section.title })
        // Only a section with a category gets a "view all" link.
        if (section.category != null) {
            addView(TextView(context).apply {
                setText(R.string.text_view_all)
                // The query is read at tap time, so the link passes whatever query is current
                // then.
                setOnClickListener { SearchViewAllActivity.start(requireActivity(), section.title, section.category, query) }
            })
        }
        addView(RecyclerView(context).apply {
            val cardWidth = resources.getDimensionPixelSize(R.dimen.width_medium_item_landscape)
            // The grid's cards span their parent; in a row each takes the search card's width (landscape, medium).
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                // Returning false for any other width makes RecyclerView call generateLayoutParams
                // below, so every card ends up cardWidth wide.
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams) = lp.width == cardWidth
                // Keeps the item's own height and replaces only its width.
                override fun generateLayoutParams(lp: ViewGroup.LayoutParams) = RecyclerView.LayoutParams(cardWidth, lp.height)
            }
            PageUtils.applyItemSpacing(this, 8f)
            // The !! holds because showSections passes only sections with non-empty cards. The
            // cards are copied into a new ArrayList for the adapter.
            adapter = MultipleGridAdapter(context, ArrayList<CardEntity>(section.cards!!)) { position, card -> onItemClicked(section, position, card) }
        })
    }

    override fun onItemClicked(section: SearchSection, position: Int, entity: CardEntity) {
        // HomeViewModel is taken from the activity scope, so the card opens with the same view
        // model the home screens use.
        CardEntityHelper.openCardFromActivity(requireActivity(), ViewModelProvider(requireActivity())[HomeViewModel::class.java], entity, PageType.TYPE_SEARCH)
    }

    /** A recommendations section's "view all" (SearchSection.fromRecommendations gives its category item). */
    override fun onCategoryClicked(item: VideoCategoryItem, categoryName: String?, map: Map<String, String>, section: SearchSection) {
        // Does nothing when the host activity is not a HomeContainerActivity.
        val holder = activity as? HomeContainerActivity ?: return
        // The map is copied into the nullable-typed HashMap that openCategory takes.
        CardEntityHelper.openCategory(holder, item, categoryName, HashMap<String?, String?>(map), null)
    }
}
