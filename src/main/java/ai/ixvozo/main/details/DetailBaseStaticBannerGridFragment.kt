/*
 * A base fragment that shows a grid under an optional top banner inside a nested scroll view, with
 * subclasses filling in content through open hooks. Its scroll listener moves the background with
 * the content, records the scroll direction, and asks for the next page at the bottom edge or a
 * reset at the top. Paging state (page index, no-data flag, refresh flag) lives here and is
 * changed by loadNextPage and resetPage, which subclasses extend to fetch data. The view model is
 * scoped to the activity.
 */
package ai.ixvozo.main.details

import ai.ixvozo.commonres.base.mvvm.BaseMvvmFragment
import ai.ixvozo.main.HomeViewModel
import ai.ixvozo.main.TabModeListener
import ai.ixvozo.main.databinding.FragmentLayoutStaticTopBannerGridViewBinding
import ai.ixvozo.main.widget.TabMode
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import device.DeviceHelper
import app.ui.setDebounceClickListener

open class DetailBaseStaticBannerGridFragment :
    BaseMvvmFragment<FragmentLayoutStaticTopBannerGridViewBinding, HomeViewModel>(),
    TabModeListener {

    /**
     * Once true, loadNextPage stops advancing the page index.
     */
    private var noData = false

    private var pageIndex = 0

    /**
     * Set only by the scroll listener, and setting one clears the other.
     */
    private var isRunningUp = false
    private var isRunningDown = false

    private lateinit var layoutManager: GridLayoutManager

    /**
     * Starts true so the first load counts as a refresh until loadNextPage clears it.
     */
    private var refreshing = true

    /**
     * Net vertical scroll in pixels since the view was created; scrolling down 30 and then up 10
     * leaves 20.
     */
    private var scrollDelta = 0

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        getBannerView()?.postInvalidate()
        viewBinding.lvGrid.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lvGrid = viewBinding.lvGrid
        // Runs before the banner is attached and before the GridLayoutManager is set below.
        onGridReady(lvGrid)
        viewBinding.nestedScroll.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val yDelta = scrollY - oldScrollY
            scrollBackground(yDelta)
            scrollDelta += yDelta
            // Counts as running up only while the view still sits more than 64dp above its maximum
            // offset; with content 2000px tall and a viewport of 800px, the maximum is 1200.
            if (scrollY > oldScrollY && scrollY < (v.getChildAt(0).measuredHeight - v.measuredHeight - SizeUtils.dp2px(
                    64f
                ))) {
                if (!isRunningUp) {
                    isRunningUp = true
                    isRunningDown = false
                }
            }
            // Scrolling back toward the top, not counting the moment it reaches 0.
            if (scrollY in 1..<oldScrollY) {
                if (!isRunningDown) {
                    isRunningDown = true
                    isRunningUp = false
                }
            }
            // Exact equality with the maximum offset means the view is at the bottom.
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                if (canLoadMore()) {
                    loadNextPage()
                }
            } else if (scrollY == 0) {
                if (canLoadMore()) {
                    // to load top
                    resetPage()
                }
            }
        }
        // Without a banner the container is hidden and the grid gets a fixed 32dp top margin;
        // otherwise getBannerMargin sets it, and its default of -100dp pulls the grid up over the
        // banner.
        getBannerView().let { bannerView ->
            val margin = viewBinding.lvGrid.layoutParams as ViewGroup.MarginLayoutParams
            if (bannerView == null) {
                viewBinding.bannerContainer.visibility = View.GONE
                margin.topMargin = SizeUtils.dp2px(32f)
            } else {
                viewBinding.bannerContainer.visibility = View.VISIBLE
                // Clears the container first so it holds only the current banner view.
                viewBinding.bannerContainer.removeAllViews()
                viewBinding.bannerContainer.addView(bannerView)
                margin.topMargin = getBannerMargin()
            }
            viewBinding.lvGrid.layoutParams = margin
        }
        layoutManager = GridLayoutManager(context, getSpanCount())
        viewBinding.lvGrid.layoutManager = layoutManager
        viewBinding.layoutBgTop.setDebounceClickListener {
            activity?.finish()
        }
        viewBinding.layoutBgTop.visibility = if (isTopBgVisible()) View.VISIBLE else View.GONE
    }

    /**
     * The refresh flag is cleared even when noData blocks the page increment; overrides can read
     * getPageIndex after calling super.
     */
    open fun loadNextPage() {
        setRefresh(false)
        if (noData) return
        pageIndex += 1
    }

    open fun resetPage() {
        setRefresh(true)
        pageIndex = 0
    }

    open fun canLoadMore() = true

    // Moves the background up with the content, never below its start position
    private fun scrollBackground(scrolling: Int) {
        // A negative scrolling value raises translation, which is clamped to 0; -50 minus -80
        // gives 30, stored as 0.
        val translationValue = viewBinding!!.backgroundImageView.translationY - scrolling
        viewBinding!!.backgroundImageView.translationY =
            if (translationValue > 0) 0f else translationValue
    }

    open fun isTopBgVisible() = false

    fun setTitle(title: String) {
        viewBinding.tvTitleTheme.text = title
    }

    /**
     * Two columns on a tablet, four otherwise.
     */
    open fun getSpanCount() = if (DeviceHelper.isTablet()) 2 else 4

    open fun getPageName2() = "kid-songs"

    override fun setTabMode(mode: TabMode?) {}

    fun isNoData() = noData

    fun setNoData(isNoData: Boolean) {
        noData = isNoData
    }

    fun getPageIndex() = pageIndex
    fun setPageIndex(idx: Int) {
        pageIndex = idx
    }

    open fun isRefresh() = refreshing

    open fun setRefresh(isRefresh: Boolean) {
        refreshing = isRefresh
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) =
        FragmentLayoutStaticTopBannerGridViewBinding.inflate(inflater)

    override fun createViewModel(): HomeViewModel {
        // Activity scope lets fragments of the same activity share one HomeViewModel.
        return ViewModelProvider(requireActivity())[HomeViewModel::class.java]
    }

    open fun onGridReady(lvGrid: RecyclerView) {}

    open fun getBannerMargin() = SizeUtils.dp2px(-100f)

    open fun getBannerView(): View? = null
}
