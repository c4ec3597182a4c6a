/*
 * Shows a program guide as a horizontally scrolling grid of program cells, with a channel column
 * at the side and a time ruler on top that follows the grid's horizontal scroll. updateData wraps
 * the host's item listener in an EPGAdapter, fills the channel column (which also sets the grid's
 * row count) and then binds the adapter. With an offset of zero, a progress marker and line are
 * placed at the current time of day, and after the next layout pass the grid is scrolled so that
 * spot sits mid-view.
 */
package ai.ixvozo.commonres.felipecsl

import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.databinding.ViewLayoutLiveEpgBinding
import ai.ixvozo.commonres.felipecsl.adapter.EPGAdapter
import ai.ixvozo.commonres.felipecsl.adapter.EpgItemAdapter
import ai.ixvozo.commonres.felipecsl.adapter.SideAdapter
import ai.ixvozo.commonres.felipecsl.adapter.TimeAdapter
import ai.ixvozo.commonres.felipecsl.listener.IUpdateData
import ai.ixvozo.commonres.felipecsl.recycler.SpacesItemDecoration

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView

import androidx.core.view.isVisible
import androidx.core.view.marginStart
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ViewUtils

import device.ScreenMetrics
import model.EpgInfo2
import model.ProgramItem2
import app.helper.DateUtils

class EPGAsymmetricView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : IUpdateData(
    context,
    attrs,
    defStyleAttr
), AdapterView.OnItemClickListener {
    private val binding: ViewLayoutLiveEpgBinding = ViewLayoutLiveEpgBinding.inflate(
        LayoutInflater.from(
            context),
        this,
        true)
    /**
     * Set in bindAdapter from offset == 0; the scroll listener only shows or hides the marker
     * while this is true.
     */
    private var isToday = false

    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        setBackgroundResource(R.color.transparency)
        // 设置RecyclerView的item之间的间距
        binding.recyclerView.addItemDecoration(
            SpacesItemDecoration(resources.getDimensionPixelSize(R.dimen.recycler_padding)))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 同步RecyclerView与TimeRecyclerView的偏移量
                binding.ivProgress.translationX -= dx.toFloat()
                binding.line.translationX -= dx.toFloat()
                val rtl = ScreenMetrics.isRtl()
                if (isToday) {
                    val currentLine = binding.line.translationX
                    val direction = if (rtl) -1 else 1
                    // Distance of the marker from the start edge; for example, in a left-to-right
                    // layout a margin of 200 after scrolling 250 px gives -50, so the marker and
                    // line are hidden until scrolled back.
                    val offset = currentLine * direction + binding.ivProgress.marginStart
                    if (offset < -1f) {
                        binding.ivProgress.visibility = GONE
                        binding.line.visibility = GONE
                    } else {
                        binding.ivProgress.visibility = VISIBLE
                        binding.line.visibility = VISIBLE
                    }
                }
                // The ruler gets the same dx and dy, so its columns stay aligned with the grid,
                // including the centering scroll done after each bind.
                binding.timeRecycleView.scrollBy(dx, dy)
            }
        })

        binding.sideRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.sideRecycler.adapter = SideAdapter(ArrayList())
        binding.sideRecycler.addItemDecoration(
            SpacesItemDecoration(resources.getDimensionPixelSize(R.dimen.recycler_padding)))

        // 设置TimeRecyclerView的布局管理器和适配器
        binding.timeRecycleView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.timeRecycleView.adapter = TimeAdapter()

        // The channel column and ruler are not made focus targets, so D-pad focus is left to the
        // program grid.
        binding.sideRecycler.isFocusable = false
        binding.timeRecycleView.isFocusable = false
        binding.layoutRoot.setOnFocusSearchListener { focused, direction ->
            return@setOnFocusSearchListener findFocusableProgramItem(focused, direction)
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    override fun updateData(epgInfo: EpgInfo2, offset: Int) {
        // Stored in the inherited field; bindAdapter reads zero as today.
        this.offset = offset

        val data = ArrayList<ProgramItem2>()
        val channel = epgInfo.channels
        for (i in channel.indices) {
            data.addAll(channel[i].programItems)
        }
        // Focus, unfocus and click events from the cells are passed on to this view's
        // onItemSelectedListener when one is set, so the host never deals with the adapter
        // directly.
        val adapter = EPGAdapter(epgInfo, object : EpgItemAdapter.OnItemSelectedListener {
            override fun onItemUnfocused(programItem: ProgramItem2, channelCode: Int) {
                this@EPGAsymmetricView.onItemSelectedListener?.onItemUnfocused(programItem, channelCode)
            }

            override fun onItemFocused(programItem: ProgramItem2, channelCode: Int) {
                this@EPGAsymmetricView.onItemSelectedListener?.onItemFocused(programItem, channelCode)
            }

            override fun onItemClicked(programItem: ProgramItem2, channelCode: Int) {
                onItemSelectedListener?.onItemClicked(programItem, channelCode)
            }
        })

        val isRtl = ScreenMetrics.isRtl()
        binding.ivShandow.setImageResource(
            if (isRtl) R.drawable.bg_shape_grident_epg_rtl else R.drawable.bg_shape_grident_epg_ltr)
        // Runs before bindAdapter so the grid's layout manager has one row per channel when the
        // adapter arrives; with a null or empty list the previous layout manager stays.
        setSideChannels(epgInfo.channels)
        bindAdapter(adapter, offset)
        // The bottom spacer shows only for two or more channels; a null list counts as zero.
        binding.bottomSpace.isVisible = (epgInfo.channels?.size ?: 0) > 1
    }

    // Only a program item keeps the focus when moving right or down
    private fun findFocusableProgramItem(focused: View, direction: Int): View? {
        return when {
            focused.id != R.id.program_item -> null
            direction == View.FOCUS_RIGHT || direction == View.FOCUS_DOWN -> focused
            else -> null
        }
    }

    fun bindAdapter(adapter: EPGAdapter, offset: Int) {
        // The ruler goes back to its first column before the new adapter is set, because the
        // centering scroll below is forwarded to it as a relative offset.
        binding.timeRecycleView.scrollToPosition(0)
        binding.recyclerView.adapter = adapter
        isToday = offset == 0
        setProgressVisible(isToday)

        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so the centering happens once per bind, not on every later
                // layout.
                binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val marginStart = getMarginStartByTime()
                val width = binding.recyclerView.measuredWidth
                // Start of scroll that centers the time spot; for example, a spot at 900 px in a
                // 1200 px wide grid gives 300. This also runs for days other than today.
                val scrollX = marginStart - width / 2
                // The scroll distance is negated in a right-to-left layout, so the same centering
                // works in both layout directions.
                binding.recyclerView.scrollBy(
                    if (ViewUtils.isLayoutRtl()) -scrollX.toInt() else scrollX.toInt(),
                    0)
            }
        })
    }

    private fun getMarginStartByTime(): Float {
        val time = DateUtils.timeOfDayMillis()
        val unitWidth = EPGAdapter.unitWidth
        // Share of a day (86,400,000 ms) scaled by unitWidth * 1440; for example, a time of
        // 43,200,000 with unitWidth 10 gives 7200, and the step below turns it into 7190.
        var marginStart = (time * unitWidth * 30 * 48 / 86400000f)
        if (marginStart > unitWidth) {
            marginStart -= unitWidth
        }
        return marginStart
    }

    /**
     * Puts the marker at the current time through its start margin and zeroes both translations,
     * since the scroll listener tracks grid movement from there on.
     */
    fun resetProgress() {
        val marginStart = getMarginStartByTime()

        val params = binding.ivProgress.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = marginStart.toInt()
        binding.ivProgress.layoutParams = params
        binding.ivProgress.translationX = 0f
        binding.line.translationX = 0f
    }

    /**
     * Showing also moves the marker to the current time; hiding leaves its position untouched.
     */
    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding.ivProgress.visibility = VISIBLE
            binding.line.visibility = VISIBLE
            resetProgress()
        } else {
            binding.ivProgress.visibility = GONE
            binding.line.visibility = GONE
        }
    }

    fun setSideChannels(channels: List<EpgInfo2.Channel>?) {
        if (channels.isNullOrEmpty())
            return

        val adapter = SideAdapter(channels)
        binding.sideRecycler.adapter = adapter
        // In a horizontal GridLayoutManager the span count is the number of rows, so each channel
        // gets one row of program cells.
        binding.recyclerView.layoutManager = GridLayoutManager(context, channels.size, GridLayoutManager.HORIZONTAL, false)
    }
}
