/*
 * Shows a paged grid of cards for one category, passed as JSON in the "category" argument.
 * onViewCreated parses that argument, builds the adapter, requests the first page and observes
 * vm.showSimilar. loadNextPage then asks for further pages, offset by how many items the adapter
 * already holds. Each result either replaces or extends the adapter's items, depending on the
 * refresh flag. The no-data flag stops paging once the adapter holds at least the result's size.
 */
package ai.ixvozo.main.details

import ai.ixvozo.main.adapter.MultipleGridAdapter
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.FragmentLayoutStaticTopBannerGridViewBinding
import ai.ixvozo.main.HomeViewModel
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.util.CardEntityHelper
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import device.DeviceHelper
import com.blankj.utilcode.util.SizeUtils
import app.json.JsonUtils

class DetailViewAllFragment: DetailBaseStaticBannerGridFragment(){
    lateinit var vm: HomeViewModel
    var adapter: MultipleGridAdapter? = null
    var categoryItem: VideoCategoryItem? = null
    var contentType = ""
    override fun isTopBgVisible(): Boolean {
        return true
    }

    override fun getBannerMargin(): Int {
        return SizeUtils.dp2px(24f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categoryItem = JsonUtils.parseObject(arguments?.getString("category"), VideoCategoryItem::class.java)
        // contentType becomes an empty string when the category, its conditions or the key is
        // missing.
        contentType = categoryItem?.conditions?.get("content_type")?:""

        vm = ViewModelProvider(this)[HomeViewModel::class.java]
        adapter = MultipleGridAdapter(requireContext(), mutableListOf()) { position, item ->
            CardEntityHelper.openCardFromActivity(requireActivity(), vm, item, "home")
        }
        binding.lvGrid.adapter = adapter
        setTitle(categoryItem?.headerTitle?:"")
        // Smaller first page on devices where DeviceHelper.a() holds
        requestSimilar("0", if (DeviceHelper.isMobile()) 20 else 40)
        vm.showSimilar.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Each content is wrapped together with the category it was loaded under.
            val list = it.contents.map { CardEntity.with(it, categoryItem) }

            adapter?.let { adapter ->
                if (isRefresh()) {
                    adapter.setItems(list)
                } else {
                    adapter.appendList(list)
                }
            }
            // For example, 40 items held against a size of 40 sets no-data, so loadNextPage
            // returns early.
            setNoData((adapter?.itemCount ?: 0) >= it.size)
        }
    }

    override fun loadNextPage() {
        if (isNoData()) return  // 数据已被全部加载，没有更多数据了；无数据直接返回
        super.loadNextPage()
        // Clearing refresh makes the observer append the next page instead of replacing the items.
        setRefresh(false)
        // After 20 items the next request starts at "20" and uses the default count of 10.
        requestSimilar((adapter?.itemCount ?: 0).toString())
    }

    fun requestSimilar(from: String, count: Int = 10) {
        val ids = categoryItem?.conditions?.get("external_id") ?: ""
        // Without an external_id no load is started at all.
        if (ids.isNotEmpty()) {
            vm.loadSimilar(ids, contentType = contentType, from = from, count = count)
        }
    }
}
