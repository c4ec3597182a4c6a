/*
 * Shows a horizontally scrolling row of channel cards with a guide button. The view owns one card
 * list that it shares with the adapter, and setCardList refills that list in place. The adapter
 * reports clicks through a lambda that reads itemClickCallback only when a click happens, so
 * setItemClickCallback must be called before the user can tap an item. The setters return the view
 * so that calls can be chained, and setSelectIndex marks an item in the adapter and then scrolls
 * to it a short time later.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.main.R
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutChannelListHorizontalBinding
import ai.ixvozo.main.util.PageUtils
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.setDebounceClickListener

class HorizontalChannelListView(context: Context, attrs: AttributeSet?):LinearLayout(context,attrs) {

    interface OnItemClickListener{
        fun onItemClick(card: CardEntity,position:Int):Boolean
    }

    /**
     * The same list object is passed to the adapter's constructor and to updateCards.
     */
    private val cards = mutableListOf<CardEntity>()

    private var adapter:ChannelSportBannerViewAdapter? = null

    private lateinit var binding: ViewLayoutChannelListHorizontalBinding

    /**
     * The setter sends the new value, null included, to the adapter whenever the adapter exists.
     */
    var onItemClickListener: OnItemClickListener? = null
        set(value) {
            field = value
            adapter?.setOnItemClickListener(value)
        }

    /**
     * A click that arrives before setItemClickCallback has run reads this field uninitialized and
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var itemClickCallback: ((Int,CardEntity) -> Unit)

    init {
        binding = ViewLayoutChannelListHorizontalBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        cards.clear()

        //here is sports channels
        adapter = ChannelSportBannerViewAdapter(context,cards) { index, cardEntity -> itemClickCallback(index, cardEntity) }
            .also { it ->
                onItemClickListener?.apply {
                    it.setOnItemClickListener(this)
                }
            }

        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.lvChannelSport.layoutManager = layoutManager
        binding.lvChannelSport.adapter = adapter
        // Each item gets a gap on one side only: start_margin for the first item and the common
        // item margin for every other item. The gap goes on the left in RTL layouts and on the
        // right otherwise, so it always sits on the item's trailing edge.
        binding.lvChannelSport.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                itemPosition: Int,
                parent: RecyclerView
            ) {
                super.getItemOffsets(outRect, itemPosition, parent)
                if (itemPosition == 0) {
                    // The direction is checked on each call, so a change in layout direction is
                    // picked up on the next layout pass.
                    if (PageUtils.isRtl(binding.layoutRoot)) {
                        outRect.left = context.resources.getDimensionPixelOffset(R.dimen.start_margin)
                    } else {
                        outRect.right = context.resources.getDimensionPixelOffset(R.dimen.start_margin)
                    }
                } else {
                    if (PageUtils.isRtl(binding.layoutRoot)) {
                        outRect.left = context.resources.getDimensionPixelOffset(R.dimen.margin_end_item_common_horizontal_view)
                    } else {
                        outRect.right = context.resources.getDimensionPixelOffset(R.dimen.margin_end_item_common_horizontal_view)
                    }
                }
            }
        })
    }

    fun hideGuideButton(){
        binding.btnGuide.visibility = View.GONE
    }

    fun setGuideClickListener(clickListener: OnClickListener):HorizontalChannelListView{
        binding.btnGuide.setDebounceClickListener (clickListener)
        return this
    }

    fun selectIndex(position:Int){
        setSelectIndex(position)
    }

    fun setItemClickCallback(itemCallback:(Int,CardEntity) -> Unit):HorizontalChannelListView{
        this.itemClickCallback = itemCallback
        return this
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the row. An empty
     * list empties the row.
     */
    fun setCardList(list: List<CardEntity>):HorizontalChannelListView{
        cards.clear()
        cards.addAll(list)
        adapter?.updateCards(cards)
        return this
    }

    fun setGuideText(text:String):HorizontalChannelListView{
        binding.btnGuide.text = text
        return this
    }

    fun setSelectIndex(position: Int) {
        adapter?.selectItem(position)
        // The selection is applied at once, but the scroll is posted to run 100 ms later. The
        // position is not range-checked here.
        binding.lvChannelSport.postDelayed({
            binding.lvChannelSport.scrollToPosition(position)
        }, 100)
    }
}
