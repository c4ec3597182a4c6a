/*
 * RecyclerView adapter for the songs tab. Each bind fills in the title, duration and Plus tag,
 * then hands cover sizing and image loading to a one-shot global layout listener, because a view's
 * width is known only after layout. Clicks pass the bound position and entity to the listener.
 * updateData diffs two lists and sends the changes to the RecyclerView, while item count and
 * binding read the list property.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewItemPageSongsTabNewBinding
import ai.ixvozo.main.util.TimeFormatter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * 歌曲Tab Adapter + Plus标签
 */
class TabSongsAdapter(
    val context: Context,
    var list: List<CardEntity>,
    val listener: (position: Int, item: CardEntity) -> Unit
) : RecyclerView.Adapter<TabSongsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabSongsHolder {
        // attachToParent is false because RecyclerView attaches item views itself.
        val binding = ViewItemPageSongsTabNewBinding.inflate(LayoutInflater.from(context), parent, false)
        return TabSongsHolder(binding.root)
    }

    override fun onBindViewHolder(holder: TabSongsHolder, position: Int) {
        val entity = list[position]
        val binding = ViewItemPageSongsTabNewBinding.bind(holder.vv)

        // 标题
        binding.tvSongTitle.text = entity.elements?.title ?: ""

        // 时长
        entity.duration?.let {
            // When the duration is null the text is left untouched, so the row keeps whatever
            // duration text it already had.
            binding.tvSongDuration.text = TimeFormatter.formatDurationMinutes(it.toLong())
        }

        // Plus标签
        binding.tvVideoTagPlus.visibility = if (entity.elements.showPlusLabel) View.VISIBLE else View.GONE

        // 动态计算封面高度，宽度 × 9/16 = 高度
        binding.iv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Before layout the width is 0, so the height can only be computed once this callback
            // runs.
            override fun onGlobalLayout() {
                val layoutParams = binding.iv.layoutParams
                val width = binding.iv.width.toFloat()
                // Dividing by 16/9 gives width × 9/16; for example, 320px wide gives a height of
                // 180px.
                layoutParams.height = (width / (16f / 9f)).toInt()
                binding.iv.layoutParams = layoutParams
                
                // 加载图片
                entity.elements?.horizontalUrl?.let {
                    binding.icPlaceholder.visibility = View.GONE
                    RoundCornerImageLoader.loadRoundImage(
                        ImageOptions.Builder().url(it),
                        GlideUtils,
                        binding.iv,
                        context
                    )
                } ?: run {
                    binding.iv.setImageResource(0)
                    binding.icPlaceholder.visibility = View.VISIBLE
                }
                
                // 移除监听器
                binding.iv.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // 点击事件
        binding.root.setOnClickListener { itemView ->
            listener(position, entity)
        }
    }

    override fun getItemCount() = list.size

    fun updateData(oldList: List<CardEntity>, newList: List<CardEntity>) {
        // calculateDiff runs on the calling thread and compares oldList with newList through
        // CardEntityDiffCallback.
        val diffResult = DiffUtil.calculateDiff(CardEntityDiffCallback(oldList, newList))
        // This only dispatches insert, remove, move and change notifications and does not assign
        // list. Rebinding reads list, so list needs to match newList for the positions to line up.
        diffResult.dispatchUpdatesTo(this)
    }
}
