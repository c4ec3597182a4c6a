/*
 * Builds the tab row and the pager from the navigation entries that the shared view model
 * publishes, sorted by position. Each entry becomes a BaseHomeFragment page of its type.
 * selectPage can be called before those entries exist; the type is then kept and applied on the
 * next navigation update.
 */
package ai.ixvozo.main.fragment

import ai.ixvozo.commonres.base.mvvm.BaseMvvmFragment
import ai.ixvozo.main.HomeViewModel
import ai.ixvozo.main.databinding.FragmentHomeBinding
import ai.ixvozo.videores.api.response.Navigate
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The home tab: a tab row over a pager with one page per entry of the navigation bar that the
 * server gives for the audience (adults or kids).
 */
class HomeFragment : BaseMvvmFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * Backs both the pager's page count and the tab labels; it is replaced whole on each
     * navigation update.
     */
    private val entries = ArrayList<Navigate>()
    private var pendingPage: String? = null

    override fun createViewModel(): HomeViewModel =
        ViewModelProvider(requireActivity())[HomeViewModel::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = entries.size

            override fun createFragment(position: Int): Fragment = BaseHomeFragment.newPage(entries[position].type)
        }
        binding.homeTabVp.adapter = adapter
        TabLayoutMediator(binding.homeRecyclerTab, binding.homeTabVp) { tab, position ->
            tab.text = entries[position].title?.label
        }.attach()
        viewModel.extraNavigation.observe(viewLifecycleOwner) { item ->
            entries.clear()
            item?.navigate?.sortedBy { it.position }?.let { entries.addAll(it) }
            adapter.notifyDataSetChanged()
            // Applies a selection that was asked for before this entry list arrived.
            pendingPage?.let { selectPage(it) }
        }
        // Asks for the kids or the adults bar, according to the view model's mode.
        viewModel.loadExtraNavigation(viewModel.isKidMode)
    }

    /** Shows the page of the given type, once the navigation bar has it. */
    fun selectPage(pageType: String) {
        val index = entries.indexOfFirst { it.type == pageType }
        // Suppose the type is not in entries yet: the index is -1, so the type is kept. When an
        // update then places it at position 2, the pager moves to page 2 and the pending type is
        // cleared. Without a view, the type waits in the same way.
        if (index < 0 || view == null) {
            pendingPage = pageType
            return
        }
        pendingPage = null
        binding.homeTabVp.currentItem = index
    }
}
