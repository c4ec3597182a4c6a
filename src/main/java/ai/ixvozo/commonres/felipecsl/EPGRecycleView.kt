/*
 * Shows a programme guide made of a horizontal strip of channels and a vertical list of one
 * channel's programmes. updateData builds one EpgItemAdapter per channel, and each adapter
 * forwards focus, unfocus and click events to the inherited onItemSelectedListener. It then fills
 * the channel strip and shows the selected channel's programmes. Picking a channel swaps the
 * vertical list's adapter and scrolls to the programme airing now, shifted by the stored day
 * offset. The selected index lives in the companion object, so every instance shares it until
 * resetSelection is called.
 */
package ai.ixvozo.commonres.felipecsl

import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.databinding.ViewLayoutLiveEpgMobileBinding
import ai.ixvozo.commonres.felipecsl.adapter.EpgItemAdapter
import ai.ixvozo.commonres.felipecsl.adapter.SideAdapter
import ai.ixvozo.commonres.felipecsl.listener.IUpdateData
import ai.ixvozo.commonres.felipecsl.recycler.LastOnePaddingItemDecoration
import ai.ixvozo.commonres.felipecsl.recycler.SpacesItemDecoration
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import model.EpgInfo2
import model.ProgramItem2

class EPGRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IUpdateData(context, attrs, defStyleAttr), AdapterView.OnItemClickListener {
    private val binding = ViewLayoutLiveEpgMobileBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var sideAdapter: SideAdapter

    private var adapterList: MutableList<EpgItemAdapter> = arrayListOf()

    companion object {
        // Index into adapterList and the side adapter's items. It is shared by all instances.
        private var selectedPosition = 0

        fun resetSelection() { selectedPosition = 0 }
    }

    init {
        setupRecyclers(context, attrs)
    }

    override fun updateData(epgInfo: EpgInfo2, time: Int) {
        offset = time

        adapterList.clear()
        epgInfo.channels.indices.forEach {
            // Each adapter gets a fresh copy of the channel's programme list plus the channel
            // index.
            adapterList.add(EpgItemAdapter(arrayListOf<ProgramItem2>().also { list -> list.addAll(epgInfo.channels[it].programItems) },it).apply {
                onItemSelectedListener = object : EpgItemAdapter.OnItemSelectedListener {
                    override fun onItemUnfocused(programItem: ProgramItem2, position: Int) { this@EPGRecycleView.onItemSelectedListener?.onItemUnfocused(programItem, position) }
                    override fun onItemFocused(programItem: ProgramItem2, position: Int) { this@EPGRecycleView.onItemSelectedListener?.onItemFocused(programItem, position) }
                    override fun onItemClicked(programItem: ProgramItem2, position: Int) { this@EPGRecycleView.onItemSelectedListener?.onItemClicked(programItem, position) }
                }
            })
        }

        // With no channels, both recyclers keep showing whatever adapter and items they already
        // had.
        if (adapterList.size <= 0) return

        // Clamps a stale selection. For example, an index of 5 with 3 channels becomes 0.
        if (selectedPosition <= 0 || selectedPosition >= adapterList.size) selectedPosition = 0
        bindSideItems(epgInfo.channels)
        scrollToCurrentProgram(adapterList[selectedPosition], time)
    }

    private fun setupRecyclers(context: Context, attrs: AttributeSet?) {
        setBackgroundResource(R.color.transparency)
        binding.sideRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        sideAdapter = SideAdapter(mutableListOf())
        // Highlights the tapped channel. Positions at or beyond adapterList's size are ignored,
        // which happens before updateData has built any adapters.
        sideAdapter.listener = { position ->
            sideAdapter.setSelectedPosition(position)
            if (position < adapterList.size) {
                selectedPosition = position
                scrollToCurrentProgram(adapterList[position], offset)
            }
        }
        binding.sideRecycler.adapter = sideAdapter
        binding.sideRecycler.addItemDecoration(SpacesItemDecoration(resources.getDimensionPixelSize(R.dimen.recycler_padding), true))
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(LastOnePaddingItemDecoration(resources.getDimensionPixelSize(R.dimen.recycler_padding), true))
    }

    private fun scrollToCurrentProgram(adapter: EpgItemAdapter, offset: Int) {
        binding.recyclerView.adapter = adapter
        // offset counts whole days, so an offset of 1 moves now forward by 86,400,000 ms.
        val now = System.currentTimeMillis() + offset * 24 * 60 * 60 * 1000
        var index = 0
        // The first programme with start <= now < end wins. If none matches, index stays 0 and the
        // list shows its top.
        for (position in 0 until adapter.itemCount) {
            val item = adapter.getItem(position)
            if (item.startMillis <= now && item.endMillis > now) {
                index = position
                break
            }
        }
        // Keep two earlier programs visible above the current one
        if (index > 2) index -= 2
        // For example, a current programme at index 5 scrolls to 3, while an index of 1 or 2 is
        // used unchanged.
        binding.recyclerView.scrollToPosition(index)
    }

    /**
     * Replaces the strip's channels and reapplies the shared selection. Because the whole set is
     * redrawn, this works even when the list size changed.
     */
    fun bindSideItems(item: List<EpgInfo2.Channel>) {
        sideAdapter.setItems(item)
        sideAdapter.setSelectedPosition(selectedPosition)
        sideAdapter.notifyDataSetChanged()
        binding.sideRecycler.scrollToPosition(selectedPosition)
    }

    /**
     * Does nothing. Programme clicks reach callers through the adapters' forwarded listener
     * instead.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}
}
