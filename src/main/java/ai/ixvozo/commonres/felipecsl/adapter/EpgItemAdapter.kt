/*
 * Shows program entries as rows in a RecyclerView, each with a start time and a title, styled by
 * whether the entry is on air, past or neither. onCreateViewHolder inflates a tablet or phone row
 * layout, and onBindViewHolder hands the item at a position to ViewHolder.bind, which sets text,
 * colors and the click and focus listeners. Focus and click events go to the optional
 * onItemSelectedListener, always with the adapter's offset rather than the row position. Once the
 * row has a measured size, bind hides the "more" block and the live icon if they do not fit beside
 * the time.
 */
package ai.ixvozo.commonres.felipecsl.adapter

import ai.ixvozo.commonres.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.helper.DateUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import model.ProgramItem2

/**
 * offset is passed as the position argument of every listener callback, so all rows of one adapter
 * report the same number.
 */
class EpgItemAdapter(list: List<ProgramItem2>, val offset: Int) : RecyclerView.Adapter<EpgItemAdapter.ViewHolder>() {
    /**
     * The constructor list is copied with toMutableList, so later changes to the caller's list do
     * not reach this adapter.
     */
    var list: MutableList<ProgramItem2> = list.toMutableList()
    // 暴露给外部的焦点监听器
    var onItemSelectedListener: OnItemSelectedListener? = null

    // 定义一个接口来回调焦点事件
    interface OnItemSelectedListener {
        /**
         * position receives the adapter's offset, not the adapter position of the row.
         */
        fun onItemFocused(programItem: ProgramItem2, position: Int)
        fun onItemUnfocused(programItem: ProgramItem2, position: Int)
        fun onItemClicked(programItem: ProgramItem2, position: Int)
    }

    /**
     * viewType is not used; the layout is picked at each inflation from DeviceUtils.isTablet().
     */
    inner class ViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder(
        // 按设备类型选择布局
        LayoutInflater.from(parent.context).inflate(
            if (DeviceUtils.isTablet()) R.layout.layout_text_view else R.layout.layout_text_view_mobile, parent, false)
    ) {

        /**
         * Gaining focus sets the focus border. Losing focus restores the background bind would
         * choose, with isOnAir checked before isPast to match bind's order.
         */
        private fun handleFocusChange(adapter: EpgItemAdapter, programItem: ProgramItem2, layoutItem: View, v: View, hasFocus: Boolean) {
            if (hasFocus) {
                // 回调焦点事件
                adapter.onItemSelectedListener?.onItemFocused(programItem, adapter.offset)
                layoutItem.setBackgroundResource(R.drawable.bg_shape_all_corner_4_border_4_focus)

            } else {
                // 回调取消焦点事件
                adapter.onItemSelectedListener?.onItemUnfocused(programItem, adapter.offset)
                if (programItem.isOnAir) {
                    layoutItem.setBackgroundResource(R.drawable.bg_shape_all_corner_4_white_30)
                }
                else if (programItem.isPast) {
                    layoutItem.setBackgroundResource(R.drawable.bg_shape_all_corner_4_white_10)
                }
                else {
                    layoutItem.setBackgroundResource(R.drawable.bg_shape_all_corner_4_white_10)
                }
            }

        }

        private fun handleClick(adapter: EpgItemAdapter, programItem: ProgramItem2, v: View) {
            // 回调点击事件
            adapter.onItemSelectedListener?.onItemClicked(programItem, adapter.offset)
        }

        /**
         * position is not used. Views are looked up with findViewById on every bind.
         */
        fun bind(programItem: ProgramItem2, position: Int) {
            val tvTime = itemView.findViewById<TextView>(R.id.tv_time)
            val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
            val llMore = itemView.findViewById<View>(R.id.ll_more)
            val ivMore = itemView.findViewById<ImageView>(R.id.iv_more)
            val tvMore = itemView.findViewById<TextView>(R.id.tv_more)
            val ivLive = itemView.findViewById<View>(R.id.iv_live)

            tvTime.text = DateUtils.formatTime(programItem.startMillis)
            tvTitle.text = programItem.title
            val layoutItem = itemView.findViewById<View>(R.id.layout_item)

            // Both listeners are set again on every bind, replacing the previous ones, so a
            // recycled holder reports the item it currently shows.
            itemView.setOnFocusChangeListener { v, hasFocus ->
                handleFocusChange(this@EpgItemAdapter, programItem, layoutItem, v, hasFocus)
            }

            itemView.setOnClickListener {
                handleClick(this@EpgItemAdapter, programItem,itemView)
            }
            // Reset to GONE on every bind so a recycled row does not keep the previous item's
            // visibility; ivLive is made visible again only for an on-air live item.
            llMore.visibility= View.GONE
            ivLive.visibility= View.GONE


            // isOnAir is tested first, so an item flagged both on air and past is styled as on
            // air.
            if (programItem.isOnAir) {
                layoutItem.setBackgroundResource(R.drawable.bg_shape_all_corner_4_white_30)
                if (programItem.isLive) {
                    ivLive.visibility = View.VISIBLE
                }
                tvTime.setTextColor(Utils.getApp().resources.getColor(R.color.white))
                tvTitle.setTextColor(Utils.getApp().resources.getColor(R.color.white))


            }else if (programItem.isPast){
                //过期了
                layoutItem.setBackgroundResource(R.drawable.bg_shape_all_corner_4_white_10)
                tvTime.setTextColor(Utils.getApp().resources.getColor(R.color.white_text_40))
                tvTitle.setTextColor(Utils.getApp().resources.getColor(R.color.white_text_40))
                tvMore.setTextColor(Utils.getApp().resources.getColor(R.color.white_text_40))
                ivMore.drawable.setTint(ContextCompat.getColor(ivMore.context, R.color.white_text_40))

            }
            else {
                //其他
                layoutItem.setBackgroundResource(R.drawable.bg_shape_all_corner_4_white_10)
                tvTime.setTextColor(Utils.getApp().resources.getColor(R.color.white))
                tvTitle.setTextColor(Utils.getApp().resources.getColor(R.color.white))
                tvMore.setTextColor(Utils.getApp().resources.getColor(R.color.white))
                ivMore.drawable.setTint(ContextCompat.getColor(ivMore.context, R.color.white))
            }


            // 检查itemView是否已经处于布局完成状态
            if (itemView.measuredWidth > 0 && itemView.measuredHeight > 0) {
                // itemView已经测量和布局完成，可以安全地访问其尺寸
                val itemViewWidth = itemView.width
                val marginWidth = SizeUtils.dp2px(40f)
                // Width the time needs, including the dp2px(40f) margin converted to pixels.
                val mmtWidth = tvTime.measuredWidth + marginWidth
                // Hide the "more" block and the live icon when the row cannot fit the time, the
                // SizeUtils.dp2px(40f) margin and the block side by side. For example, a width of 300 with
                // a time of 120, a margin of 60 and a block of 150 gives 300 < 330, so both are
                // hidden. The time stays visible in both branches.
                if (itemViewWidth < mmtWidth + llMore.measuredWidth ) {
                    tvTime.visibility = View.VISIBLE
                    llMore.visibility = View.GONE
                    ivLive.visibility = View.GONE
                }
                else{
                    tvTime.visibility = View.VISIBLE
                }
            } else {
                // itemView尚未完成测量和布局，需要注册监听器等待布局完成
                itemView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    // Fires on every global layout pass until the row has a non-zero size.
                    override fun onGlobalLayout() {
                        // 一旦监听到布局完成，立即移除监听器避免重复触发
                        if (itemView.measuredWidth > 0 && itemView.measuredHeight > 0) {
                            // The listener is removed only after a non-zero size is seen, so it
                            // keeps running until then and the width check below runs once per
                            // registration.
                            itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // 此时itemView已经布局完成，可以安全操作
                            // 注意这里获取到的宽度是itemView的宽度，而非父视图或其他组件
                            val itemViewWidth = itemView.width
                            val marginWidth = SizeUtils.dp2px(40f)
                            val mmtWidth = tvTime.measuredWidth + marginWidth
                            if (itemViewWidth < mmtWidth + llMore.measuredWidth ) {
                                tvTime.visibility = View.VISIBLE
                                llMore.visibility = View.GONE
                                ivLive.visibility = View.GONE
                            }
                            else{
                                tvTime.visibility = View.VISIBLE
                            }

                        }
                    }
                })
            }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // list[position] throws IndexOutOfBoundsException if position is outside 0 until
        // list.size.
        val item: ProgramItem2 = list[position]
        holder.bind(item, position)
    }

    /**
     * Reads from the adapter's own copy of the list and throws for an index outside its range.
     */
    fun getItem(position: Int): ProgramItem2 {
        return list[position]
    }


}
