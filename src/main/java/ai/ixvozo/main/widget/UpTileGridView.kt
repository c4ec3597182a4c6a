/*
 * Shows a title, an optional "view all" row and a two-column RecyclerView grid of card entries.
 * Construction inflates the layout, styles the title and creates the backing list and the adapter.
 * bindVideos refills that same list and makes the adapter redraw every item. The adapter sizes
 * each cover from the screen width, shows or hides the tile title, and loads the image or a
 * placeholder. A tile click goes to a lambda that stores the position and then calls the
 * registered listener. The setters return this, so calls can be chained.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.main.R
import ai.ixvozo.main.adapter.GlideRequestFactory
import ai.ixvozo.main.adapter.RoundCornerImageLoader
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutItemUpTileBinding
import ai.ixvozo.main.model.VideoCategoryItem
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.setDebounceClickListener
import device.DeviceHelper
import device.ScreenMetrics
import app.helper.FontCache

/**
 * 上瓦片网格容器视图（2列）
 *
 * 功能：
 * 1. 显示瓦片网格标题
 * 2. 可选的"查看全部"按钮
 * 3. 支持2列网格布局
 * 4. 记录最近点击的索引
 * 5. 支持点击事件监听
 */
class UpTileGridView : LinearLayout {

    private lateinit var tvTitle: TextView
    private lateinit var lv: RecyclerView
    private lateinit var viewAll: LinearLayout
    private lateinit var adapter: GridViewAdapter
    /**
     * The adapter holds this same list instance, so bindVideos changes it in place instead of
     * replacing it.
     */
    private lateinit var list: MutableList<CardEntity>
    private var listener: OnTileClickListener? = null
    /**
     * Holds the position of the most recent tile click and starts at 0.
     */
    private var curIndex = 0

    interface OnTileClickListener {
        fun onTileClick(position: Int, videoInfo: CardEntity)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    /**
     * The layout must be inflated before the findViewById calls. The list must exist before
     * setupRecyclerView passes it to the adapter, or reading the lateinit field throws.
     */
    private fun initView(context: Context) {
        inflate(context, R.layout.view_layout_up_tile, this)
        tvTitle = findViewById(R.id.tv_title)
        lv = findViewById(R.id.lv)
        
        if (DeviceHelper.isMobile()) {
            tvTitle.setTextSize(16.0f)
        } else {
            tvTitle.setTextSize(20.0f)
        }
        tvTitle.setTypeface(FontCache.getBoldFont())

        viewAll = findViewById(R.id.layout_view_all)
        list = mutableListOf()
        setupRecyclerView()
    }

    /**
     * 设置点击事件监听器
     */
    fun setOnTileClickListener(listener: OnTileClickListener): UpTileGridView {
        this.listener = listener
        return this
    }

    /**
     * 设置"查看全部"按钮点击事件
     */
    fun setViewAllClickListener(listener: OnClickListener): UpTileGridView {
        viewAll.setDebounceClickListener(listener)
        return this
    }

    /**
     * 不做任何处理，仅返回自身
     */
    fun selectIndex(index: Int): UpTileGridView {
        return this
    }

    private fun setupRecyclerView() {
        val layoutManager = object : GridLayoutManager(context, 2) {}
        // Runs on each tile click and records the position first. If no listener is set, only the
        // index is stored.
        adapter = GridViewAdapter(context, list) { position, videoInfo ->
            curIndex = position  // 记录点击的索引
            listener?.onTileClick(position, videoInfo)
        }
        lv.layoutManager = layoutManager
        lv.adapter = adapter
    }

    /**
     * 绑定视频数据
     */
    fun bindVideos(videoInfos: List<CardEntity>, categoryItem: VideoCategoryItem) {
        // The list is cleared and refilled rather than reassigned, so the adapter keeps the same
        // reference. updateItems then rebinds every item.
        list.clear()
        list.addAll(videoInfos)
        adapter.updateItems(list)
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String): UpTileGridView {
        tvTitle.text = title
        return this
    }

    /**
     * 设置"查看全部"按钮可见性
     */
    fun setViewAllVisible(show: Boolean): UpTileGridView {
        viewAll.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    // GridViewAdapter - 适配 RecyclerView
    class GridViewAdapter(
        val context: Context, 
        var list: List<CardEntity>, 
        val listener: (Int, CardEntity) -> Unit
    ) : RecyclerView.Adapter<GridViewAdapter.GridViewHolder>() {

        class GridViewHolder(val vv: View) : RecyclerView.ViewHolder(vv)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
            val binding = ViewLayoutItemUpTileBinding.inflate(LayoutInflater.from(context), parent, false)
            return GridViewHolder(binding.root)
        }

        override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
            // Binds to the holder's root view on each bind instead of keeping the binding in the
            // holder.
            val binding = ViewLayoutItemUpTileBinding.bind(holder.vv)
            val videoInfo = list[position]

            // 设置尺寸
            val layoutParams = binding.ivVideoCover.layoutParams
            val paddingStart = context.resources.getDimensionPixelSize(R.dimen.padding_start_grid)
            val marginEnd = context.resources.getDimensionPixelSize(R.dimen.margin_end_item_view_all)
            val screenWidth = ScreenMetrics.getScreenWidth(binding.root.context)
            
            // Each column gets half the screen width minus the start padding and twice the end
            // margin. For example, with a width of 1080, padding of 32 and margin of 16: 540 - 32
            // - 16 - 16 = 476.
            val pillarWidth = screenWidth / 2 - paddingStart - marginEnd - marginEnd
            layoutParams.width = pillarWidth
            // The height is the width divided by the constant and truncated by toInt. For a width
            // of 476 this gives 267.
            layoutParams.height = (pillarWidth / 1.7777778f).toInt()
            binding.ivVideoCover.layoutParams = layoutParams

            // 设置标题
            if (TextUtils.isEmpty(videoInfo.elements.title)) {
                binding.tvVideoTitleTop.visibility = View.GONE
            } else {
                binding.tvVideoTitleTop.visibility = View.VISIBLE
                binding.tvVideoTitleTop.text = videoInfo.elements.title
            }
            // The click passes on the position and entity captured at bind time.
            binding.layoutRoot.setOnClickListener {
                listener(position, videoInfo)
            }

            // 设置图片
            val pillarUrl = videoInfo.elements?.getPillarUrl()
            // A null URL shows the placeholder. Clearing the image with resource 0 stops a
            // recycled view from showing the previous cover.
            if (pillarUrl != null) {
                binding.icPlaceholder.visibility = View.GONE
                RoundCornerImageLoader.loadRoundImage(
                    GlideRequestFactory.buildOptions(pillarUrl),
                    GlideUtils,
                    binding.ivVideoCover,
                    context
                )
            } else {
                binding.icPlaceholder.visibility = View.VISIBLE
                binding.ivVideoCover.setImageResource(0)
            }
        }

        override fun getItemCount(): Int = list.size

        /**
         * Swaps the reference and calls notifyDataSetChanged, which rebinds every visible holder.
         */
        fun updateItems(list: List<CardEntity>) {
            this.list = list
            notifyDataSetChanged()
        }
    }
}
