/*
 * Gives grid pages a shared layout. Overridable flags show or hide the header and banner areas.
 * getSpanCount and getGridSpacing set the grid's columns and spacing, and the outer
 * NestedScrollView drives paging. A subclass sets the adapter and fills the list. For paging it
 * keeps isRefresh and isLastPage current, returns true from isPagingEnabled and overrides
 * loadNextPage.
 */
package ai.ixvozo.main.fragment

import ai.ixvozo.commonres.base.mvvm.BaseMvvmFragment
import ai.ixvozo.main.HomeViewModel
import ai.ixvozo.main.databinding.FragmentLayoutStaticTopBannerGridViewBinding
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.setDebounceClickListener
import device.DeviceHelper

/**
 * A grid page opened over the home pages (view-all, continue watching): a header with a back
 * button and the title, an optional banner on top, and a grid that asks for its next page when
 * scrolled to the end, until the last page came.
 */
abstract class BaseStaticBannerGridFragment :
    BaseMvvmFragment<FragmentLayoutStaticTopBannerGridViewBinding, HomeViewModel>() {

    /** True while the next result replaces the grid; false when it is appended. */
    var isRefresh = true

    /**
     * Once true, reaching the bottom no longer calls loadNextPage.
     */
    var isLastPage = false

    open fun isPagingEnabled() = false

    open fun shouldShowTopBanner() = false

    open fun shouldShowHeader() = false

    open fun getGridSpacing() = 0

    /**
     * Four columns on tablets, two on phones.
     */
    open fun getSpanCount() = if (DeviceHelper.isTablet()) 4 else 2

    open fun loadNextPage() {
    }

    fun getEmptyView(): AppCompatTextView = binding.tvEmptyList

    fun setHeaderTitle(title: String) {
        binding.tvTitleTheme.text = title
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLayoutStaticTopBannerGridViewBinding.inflate(inflater, container, false)

    override fun createViewModel(): HomeViewModel =
        ViewModelProvider(requireActivity())[HomeViewModel::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val spacing = getGridSpacing()
        binding.lvGrid.layoutManager = GridLayoutManager(requireContext(), getSpanCount())
        // The grid does not scroll by itself. The outer NestedScrollView scrolls it together with
        // the header and banner, which is why paging watches that view.
        binding.lvGrid.isNestedScrollingEnabled = false
        binding.lvGrid.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Half the spacing on each side adds up to the full spacing between cells: 16 px
                // gives 8 px per side, 16 px between neighbours and 8 px at the outer edges.
                outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2)
            }
        })
        binding.layoutBgTop.visibility = if (shouldShowHeader()) View.VISIBLE else View.GONE
        binding.bannerContainer.visibility = if (shouldShowTopBanner()) View.VISIBLE else View.GONE
        binding.ivBackTheme.setDebounceClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.nestedScroll.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            val atEnd = scrollY >= v.getChildAt(0).measuredHeight - v.measuredHeight
            // The end is reached once scrollY covers the content height minus the viewport height:
            // 3000 px of content in a 1200 px view is at the end from 1800. Every scroll event
            // there calls loadNextPage again, so an override has to ignore calls while a page is
            // loading.
            if (atEnd && isPagingEnabled() && !isLastPage) {
                loadNextPage()
            }
        }
    }
}
