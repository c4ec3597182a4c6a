/*
 * Shows a program guide built from three lists kept in step: a horizontally scrolling program grid
 * with one row per channel, a vertical channel list and a horizontal time axis. updateData builds
 * the program adapter, which passes focus and click events on to onItemSelectedListener. It then
 * fills the channel list and calls bindAdapter. bindAdapter resets the time axis, sets isToday
 * from whether offset is zero, and after the next layout scrolls the grid so the current time sits
 * mid-screen. Each grid scroll is replayed on the time axis and shifts the current-time marker and
 * line the other way, so they stay over the same time.
 */
package ai.ixvozo.commonres.felipecsl

import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.databinding.ViewLayoutLiveEpgTvBinding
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
import android.view.ViewTreeObserver
import android.widget.AdapterView

import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ViewUtils

import app.crash.Logger
import app.helper.DateUtils
import device.ScreenMetrics
import model.EpgInfo2
import model.ProgramItem2

class EPGTvAsymmetricView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : IUpdateData(context, attrs, defStyleAttr), AdapterView.OnItemClickListener {
    private val binding: ViewLayoutLiveEpgTvBinding
    /**
     * Set only by bindAdapter; when false, the scroll listener leaves the marker and line
     * visibility untouched, so they stay hidden.
     */
    private var isToday = false

    init {
        binding = ViewLayoutLiveEpgTvBinding.inflate(LayoutInflater.from(context), this, true)
        initViews(context, attrs)
    }

    //获取当前时间对应位置的偏移值
    private val marginStartByTime: Float
        get() {
            // The value is taken as milliseconds and divided by 8.64E7, the length of a day in
            // milliseconds. The elapsed fraction of the day is then scaled to unitWidth * 30 * 48.
            // For example, 43,200,000 gives 0.5 * 1440 = 720 unitWidth, and one unitWidth is
            // subtracted to give 719.
            val timeOfDayMillis = DateUtils.timeOfDayMillis()
            val oldWidth = timeOfDayMillis * EPGAdapter.unitWidth * 30 * 48 / 8.64E7f
            // Values up to one unitWidth, such as just after midnight, are returned unchanged, so
            // the result is never negative.
            return if (oldWidth > EPGAdapter.unitWidth) {
                oldWidth - EPGAdapter.unitWidth
            } else {
                oldWidth
            }
        }

    override fun updateData(epgInfo: EpgInfo2, offset: Int) {
        Logger.debug("@@@@@@@@", "updateInfo:${epgInfo.channels.size}")

        this.offset = offset

        // Collects every channel's programs into one flat list.
        val showTime: MutableList<ProgramItem2> = ArrayList()
        for (i in epgInfo.channels.indices) {
            val message = epgInfo.channels[i].programItems
            showTime.addAll(message)
        }

        //创建节目adapter
        val epgAdapter = EPGAdapter(epgInfo, object : EpgItemAdapter.OnItemSelectedListener {
            override fun onItemUnfocused(programItem: ProgramItem2, position: Int) {
                onItemSelectedListener?.onItemUnfocused(programItem, position)
            }

            override fun onItemFocused(programItem: ProgramItem2, position: Int) {
                onItemSelectedListener?.onItemFocused(programItem, position)
            }

            override fun onItemClicked(programItem: ProgramItem2, position: Int) {
                onItemSelectedListener?.onItemClicked(programItem, position)
            }
        })
        // The shadow gradient is picked per layout direction so it faces the correct side in
        // right-to-left layouts.
        if (ScreenMetrics.isRtl()) {
            binding.ivShandow.setImageResource(R.drawable.bg_shape_grident_epg_rtl)
        } else {
            binding.ivShandow.setImageResource(R.drawable.bg_shape_grident_epg_ltr)
        }

        //创建侧边栏
        val channels = epgInfo.channels
        // Must run before bindAdapter so the grid already has a layout manager with one span per
        // channel.
        setSideItems(channels)

        bindAdapter(epgAdapter, offset)
    }

    private fun resetProgress() {
        val progress = marginStartByTime
        // 设置水平偏移
        var lp = binding.ivProgress.layoutParams
        (lp as MarginLayoutParams).marginStart = progress.toInt()
        binding.ivProgress.layoutParams = lp
        // Scrolling adds up translation on the marker and line. It is cleared here so they start
        // again from the new margin with no offset left from the last scroll.
        binding.ivProgress.translationX = 0f
        //设置垂直偏移
        binding.line.translationX = 0f
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {

        setBackgroundResource(R.color.transparency)

        //设置item间距
        binding.recyclerView.addItemDecoration(SpacesItemDecoration(resources.getDimensionPixelSize(R.dimen.recycler_padding)))

        //xy轴滚动监听
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Moving the marker and line by -dx keeps them over the same time while the grid
                // content moves.
                binding.ivProgress.translationX = binding.ivProgress.translationX - dx
                binding.line.translationX = binding.line.translationX - dx

                val isRtl = ScreenMetrics.isRtl()
                if (isToday) {
                    val leftMargin = binding.ivProgress.run {
                        if (layoutParams is MarginLayoutParams) {
                            MarginLayoutParamsCompat.getMarginStart(layoutParams as MarginLayoutParams)
                        } else {
                            0
                        }
                    }
                    // In right-to-left layouts the translation sign is flipped, so leftSpace
                    // measures how far the marker's start edge has moved toward the start side.
                    // For example, a margin of 700 with a translation of -750 in left-to-right
                    // gives -50, which hides both views.
                    val inputMargin = binding.line.translationX * if (isRtl) -1 else +1
                    val leftSpace = leftMargin + inputMargin
                    if (leftSpace < -1) {
                        binding.ivProgress.visibility = GONE
                        binding.line.visibility = GONE
                    } else {
                        binding.ivProgress.visibility = VISIBLE
                        binding.line.visibility = VISIBLE
                    }
                }
                // The time axis is moved only by these deltas, so it stays aligned only while it
                // starts at the same scroll position as the grid.
                binding.timeRecycleView.scrollBy(dx, dy)
            }
        })
        /**
         * 侧边栏
         */
        binding.sideRecycler.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        // Starts with an empty channel list until setSideItems supplies a real one.
        binding.sideRecycler.setAdapter(SideAdapter(ArrayList<EpgInfo2.Channel>()))
        binding.sideRecycler.addItemDecoration(SpacesItemDecoration(resources.getDimensionPixelSize(R.dimen.recycler_padding)))

        /**
         * 时间轴
         */
        binding.timeRecycleView.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        binding.timeRecycleView.setAdapter(TimeAdapter())
        /**
         * 禁止父view的焦点搜索事件
         */
        binding.sideRecycler.setFocusable(false)
        binding.timeRecycleView.setFocusable(false)
        binding.layoutRoot.setOnFocusSearchListener { focused, direction ->
            // 只在节目项上向右或向下搜索时保留当前焦点
            if (focused.id == R.id.program_item && (direction == View.FOCUS_RIGHT || direction == View.FOCUS_DOWN)) {
                focused
            } else {
                null
            }
        }
    }

    fun bindAdapter(adapter: EPGAdapter, offset: Int) {

        //重置时间轴位置，每次重置都要执行
        binding.timeRecycleView.scrollToPosition(0)
        binding.recyclerView.setAdapter(adapter)

        isToday = offset == 0

        //今日直播显示，其他页面都默认不显示
        setProgressVisible(isToday)
        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so the centering scroll runs only after this first layout, when
                // measuredWidth is known.
                binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                // Centers the current time whatever the offset. For example, a start offset of
                // 1000 with a width of 1200 scrolls by 400, and onScrolled then moves the marker
                // and the time axis to match.
                val prevScroll =
                    (marginStartByTime - binding.recyclerView.measuredWidth / 2).toInt()
                // The scroll direction is flipped in a right-to-left layout.
                binding.recyclerView.scrollBy(if (ViewUtils.isLayoutRtl()) -prevScroll else prevScroll, 0)
            }
        })
    }

    /***
     * 设置进度条显示或隐藏
     * @param show
     */
    fun setProgressVisible(show: Boolean) {
        if (show) {
            binding.ivProgress.visibility = VISIBLE
            binding.line.visibility = VISIBLE
            // Showing the marker also places it again at the current time.
            resetProgress()
        } else {
            binding.ivProgress.visibility = GONE
            binding.line.visibility = GONE
        }
    }

    fun setSideItems(list: List<EpgInfo2.Channel>) {
        // An empty list keeps the previous adapter and layout manager. This also avoids a
        // GridLayoutManager span count of zero, which that class rejects.
        if (list.isEmpty()) {
            return
        }
        val sideAdapter = SideAdapter(list)
        binding.sideRecycler.setAdapter(sideAdapter)
        // Horizontal orientation turns the span count into rows, so each channel gets one row.
        binding.recyclerView.setLayoutManager(GridLayoutManager(context, list.size, GridLayoutManager.HORIZONTAL, false))
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }
}
