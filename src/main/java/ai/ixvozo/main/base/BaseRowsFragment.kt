/*
 * Creates its RowsAdapter once in onCreate and keeps it across view recreation. It attaches the
 * adapter to each new RecyclerView in onCreateView and detaches it in onDestroyView. The listener
 * and the scroll listener are read only at those two points, so the holding page must set them
 * before the fragment is created and before its view is made.
 */
package ai.ixvozo.main.base

import ai.ixvozo.commonres.base.BaseFragment
import ai.ixvozo.main.adapter.RowsAdapter
import ai.ixvozo.main.databinding.FragmentBaseRowsBinding
import ai.ixvozo.main.vm.TabHomeViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cards.listener.ItemClickListener

/**
 * The vertical list of a page's rows, one per category. The page that holds it adds the
 * categories as they load (adapter.addCategory), hears the rows' card taps through the listener
 * it set, and may follow the list's scrolling.
 */
class BaseRowsFragment : BaseFragment() {

    private var binding: FragmentBaseRowsBinding? = null
    private var listener: ItemClickListener? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    var adapter: RowsAdapter? = null
        private set

    /**
     * Takes effect only if called before onCreate, which passes the value into the adapter.
     */
    fun setListener(listener: ItemClickListener?) {
        this.listener = listener
    }

    /**
     * Read in onCreateView; a listener set later is not added to the list.
     */
    fun setScrollListener(listener: RecyclerView.OnScrollListener?) {
        scrollListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The rows share the page's TabHomeViewModel.
        val owner = parentFragment ?: requireActivity()
        adapter = RowsAdapter(this, ViewModelProvider(owner)[TabHomeViewModel::class.java], listener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rows = FragmentBaseRowsBinding.inflate(inflater, container, false)
        binding = rows
        rows.containerList.layoutManager = LinearLayoutManager(requireContext())
        // The list passes no nested-scroll events to a scrolling parent.
        rows.containerList.isNestedScrollingEnabled = false
        rows.containerList.adapter = adapter
        scrollListener?.let { rows.containerList.addOnScrollListener(it) }
        return rows.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached before the binding is dropped, leaving
        // it no hold on the destroyed list.
        binding?.containerList?.adapter = null
        binding = null
        super.onDestroyView()
    }
}
