/*
 * Shows a paged grid of cards for one category, which arrives as JSON in the fragment arguments.
 * onViewCreated decodes the category, sets up the adapter and the observer on the view model's
 * commonResult, and requests the first page. loadNextPage asks for later pages, starting from the
 * current item count. Each result goes to viewallObserver, which replaces the list on refresh or
 * appends to it otherwise, and sets isLastPage when a page comes back short.
 */
package ai.ixvozo.main.fragment

import ai.ixvozo.main.HomeViewModel
import ai.ixvozo.main.R
import ai.ixvozo.main.adapter.MultipleGridAdapter
import ai.ixvozo.main.adapter.PageSizes
import ai.ixvozo.main.databinding.FragmentLayoutStaticTopBannerGridViewBinding
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.util.CardEntityHelper
import ai.ixvozo.main.vm.TabHomeViewModel
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SizeUtils
import device.DeviceHelper
import json.fromJson
import json.toJson

class ViewAllFragment : BaseStaticBannerGridFragment() {

    companion object {
        /**
         * Stores the category JSON under "category", which onViewCreated reads back; without it
         * the fragment builds no adapter and loads no page.
         */
        fun newInstance(json: String): ViewAllFragment {
            val f = ViewAllFragment()
            val args = Bundle()
            args.putString("category", json)
            f.arguments = args
            return f
        }
    }

    val TAG = "ViewAllFragment"

    override fun isPagingEnabled(): Boolean {
        return true
    }

    override fun shouldShowTopBanner(): Boolean {
        return true
    }

    override fun shouldShowHeader(): Boolean {
        return true
    }

    var categoryItem: VideoCategoryItem? = null
    var adapter: MultipleGridAdapter? = null

    lateinit var vm: TabHomeViewModel

    /**
     * Uses the adapter's item count as the offset, so after 40 cards the next request asks from
     * 40; clearing isRefresh makes the observer append rather than replace.
     */
    override fun loadNextPage() {
        super.loadNextPage()
        isRefresh = false
        if (isLastPage) return
        loadPage(adapter?.itemCount ?: 0)
    }

    /**
     * Writes count and from into the category's own conditions map, so these keys stay on the item
     * and are overwritten on each call; does nothing before categoryItem is set.
     */
    fun loadPage(start: Int) {
        val item = categoryItem ?: return
        vm.loadCommonResult(item.viewAllUrl, item.conditions.apply {
            put("count", if (DeviceHelper.isTablet()) "20" else "40")
            put("from", start.toString())
        })
    }

    /**
     * Ignores null results and any result that arrives before the category is decoded.
     */
    private val viewallObserver = object : Observer<Any> {
        override fun onChanged(t: Any?) {
            if (t == null) return
            val item = categoryItem ?: return
            CardEntityHelper.parseCardsFromJson(item.dataType, t.toJson(), item).let { cards ->
                if (isRefresh) {
                    adapter?.setItems(cards)
                    // update empty view
                    (getEmptyView().layoutParams as FrameLayout.LayoutParams).also {
                        if (cards.isEmpty()) {
                            it.topMargin = SizeUtils.dp2px(80f)
                            getEmptyView().layoutParams = it
                            getEmptyView().visibility = View.VISIBLE
                            getEmptyView().text = getString(R.string.tip_empty_content)
                        } else {
                            getEmptyView().visibility = View.GONE
                            it.topMargin = 0
                            getEmptyView().layoutParams = it
                        }
                    }
                } else {
                    adapter?.appendList(cards)
                }
                // A page with fewer cards than the device's page size counts as the last one,
                // which stops loadNextPage from requesting more.
                isLastPage = cards.size < if (DeviceHelper.isTablet()) PageSizes.SMALL_PAGE_SIZE else PageSizes.LARGE_PAGE_SIZE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vm.commonResult.removeObserver(viewallObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // vm is lateinit, so it is assigned before anything that could call loadPage or read
        // commonResult.
        vm = ViewModelProvider(this).get(TabHomeViewModel::class.java)
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("category")?.also {
            adapter = MultipleGridAdapter(
                requireContext(), ArrayList()
            ) { _, entity ->
                val activity = requireActivity()
                CardEntityHelper.openCardFromActivity(activity, viewModel as HomeViewModel, entity, "home")
            }
            (binding as FragmentLayoutStaticTopBannerGridViewBinding).lvGrid.adapter = adapter
            vm.commonResult.observe(viewLifecycleOwner, viewallObserver)
            categoryItem = it.fromJson(VideoCategoryItem::class.java)
            var headerTitle: String? = categoryItem?.headerTitle
            // A missing header title falls back to an empty string.
            if (headerTitle == null) headerTitle = ""
            setHeaderTitle(headerTitle)

            loadPage(0)
        }
    }

    override fun getGridSpacing(): Int {
        return SizeUtils.dp2px(24f)
    }
}
