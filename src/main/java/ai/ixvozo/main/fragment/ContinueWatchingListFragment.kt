/*
 * Reads the row's category from its JSON argument, titles the header with it and puts an adapter
 * in the grid. It then requests the row's cards by the category's data type, preview URL and
 * conditions. The answer is converted as for the home row and swapped into the adapter on the main
 * thread, and the empty text shows when no cards came.
 */
package ai.ixvozo.main.fragment

import ai.ixvozo.main.HomeContainerActivity
import ai.ixvozo.main.R
import ai.ixvozo.main.adapter.ContinueWatchingListAdapter
import ai.ixvozo.main.model.PageType
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.util.CardEntityHelper
import ai.ixvozo.main.vm.TabHomeViewModel
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.json.JsonUtils
import com.blankj.utilcode.util.ThreadUtils

/**
 * The whole continue-watching row of the signed-in profile as a grid; a card resumes where it
 * was left, as on the home row.
 */
class ContinueWatchingListFragment : BaseStaticBannerGridFragment() {

    /**
     * Kept across view recreation, so a new view reuses the same adapter.
     */
    private var adapter: ContinueWatchingListAdapter? = null

    override fun shouldShowHeader() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a parsable category the page stays blank: no title, no adapter and no request.
        val item = JsonUtils.parseObject(arguments?.getString(KEY_CATEGORY), VideoCategoryItem::class.java) ?: return
        setHeaderTitle(item.headerTitle ?: "")
        val list = adapter ?: ContinueWatchingListAdapter(requireContext(), emptyList()) { position, entity ->
            val holder = activity as? HomeContainerActivity ?: return@ContinueWatchingListAdapter
            // The adapter's current list is read at tap time and passed as the row's cards.
            CardEntityHelper.handleCategoryClick(holder, PageType.TYPE_HOME, item, position, entity, adapter?.list, null, viewModel)
        }.also { adapter = it }
        binding.lvGrid.adapter = list
        ViewModelProvider(this)[TabHomeViewModel::class.java].requestByDataType(item.dataType, item.previewUrl, item.conditions, false) { result ->
            val cards = result.getOrNull()?.let { CardEntityHelper.convertResponseToCards(item.dataType, it, item).second } ?: emptyList<ai.ixvozo.main.card.CardEntity>()
            ThreadUtils.runOnUiThread {
                // The answer may come after the view is destroyed; it is then dropped.
                if (this@ContinueWatchingListFragment.view == null) return@runOnUiThread
                list.list = cards
                list.notifyDataSetChanged()
                getEmptyView().visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
                getEmptyView().setText(R.string.tip_empty_content)
            }
        }
    }

    companion object {
        private const val KEY_CATEGORY = "category"

        fun newInstance(json: String): ContinueWatchingListFragment = ContinueWatchingListFragment().apply {
            arguments = BundleUtils.newSingleBundle(KEY_CATEGORY, json)
        }
    }
}
