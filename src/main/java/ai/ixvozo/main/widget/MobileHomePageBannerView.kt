/*
 * Shows banner cards in a horizontal RecyclerView backed by a CardViewAdapter, with spacing that
 * flips sides in right-to-left layouts. The adapter is built on the same bannerList instance that
 * updateList later clears and refills, then it is passed fresh data through updateData. A long
 * press on a card is forwarded to the listener inherited from IBannerView, which
 * setOnHeroBannerInteractionListener assigns. When scrolling settles, curPosition records the
 * first fully visible card.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.main.R
import ai.ixvozo.main.adapter.CardViewAdapter
import ai.ixvozo.main.banner.IBannerView
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.util.PageUtils

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cards.listener.WatchNowListener

class MobileHomePageBannerView : IBannerView<WatchNowListener>{
    private lateinit var smallRecycler: RecyclerView
    private lateinit var smallAdapter: CardViewAdapter
    /**
     * This instance is shared with the adapter, so it is changed in place and never reassigned.
     */
    private var bannerList: MutableList<CardEntity> = ArrayList()

    /**
     * Holds the first fully visible position, or -1 (NO_POSITION) if no card is fully visible.
     */
    private var curPosition = 0
    constructor(context: Context, attrs: AttributeSet ?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet ?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet ?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    /**
     * Every constructor calls this, so the view is wired up the same way however it is created.
     */
    private fun initView(context: Context){
        View.inflate(context, R.layout.view_layout_home_page_banner_hero_mobile, this)
        smallRecycler = findViewById(R.id.small_banner)
        bannerList.clear()
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        smallRecycler.layoutManager = layoutManager
        smallAdapter = CardViewAdapter(
            context, bannerList
        ){
            // The listener is read at press time, so a listener set after construction still
            // receives events. While it is null, presses are ignored.
            pos: Int, videoInfo: CardEntity -> listener?.onCardLongClick(pos, videoInfo)
        }
        smallRecycler.adapter = smallAdapter
        smallRecycler.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                position: Int,
                parent: RecyclerView
            ) {
                super.getItemOffsets(outRect, position, parent)
                // Each item first gets the end dimension on its left edge, or its right edge in
                // RTL.
                if (PageUtils.isRtl(smallRecycler)){
                    outRect.run {
                        right = context.resources.getDimensionPixelOffset(R.dimen.margin_end_item_common_horizontal_view)
                    }
                }else{
                    outRect.run {
                        left = context.resources.getDimensionPixelOffset(R.dimen.margin_end_item_common_horizontal_view)
                    }
                }
                // A sole item or the first item also gets the start dimension on the opposite
                // edge. For example, in LTR item 0 ends up with the end dimension on its left and
                // the start dimension on its right.
                if (smallAdapter.itemCount == 1 || position == 0){
                    if (PageUtils.isRtl(smallRecycler)){
                        outRect.run {
                            left = context.resources.getDimensionPixelOffset(R.dimen.margin_start_item_common_horizontal_view)
                        }
                    }else{
                        outRect.run {
                            right = context.resources.getDimensionPixelOffset(R.dimen.margin_start_item_common_horizontal_view)
                        }
                    }
                }else if (position == smallAdapter.itemCount - 1){
                    if (PageUtils.isRtl(smallRecycler)){
                        outRect.run {
                            right = context.resources.getDimensionPixelOffset(R.dimen.margin_start_item_common_horizontal_view)
                        }
                    }else{
                        outRect.run {
                            left = context.resources.getDimensionPixelOffset(R.dimen.margin_start_item_common_horizontal_view)
                        }
                    }
                }
            }
        })
        smallRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val index = layoutManager.findFirstCompletelyVisibleItemPosition()
                // Positions are recorded only when scrolling has fully stopped, so intermediate
                // fling positions are skipped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    curPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                }
            }
        })
    }
    fun updateWishesState(position: Int, b: Boolean) {

    }

    /**
     * Returns this so calls can be chained.
     */
    fun setOnHeroBannerInteractionListener(listener: WatchNowListener):MobileHomePageBannerView{
        this.listener = listener
        return this
    }

    /**
     * An empty list clears the banner. The list is refilled rather than replaced so that the
     * adapter and this view keep sharing one instance.
     */
    override fun updateList(categoryItem: VideoCategoryItem, list: List<CardEntity>) {
        bannerList.clear()
        bannerList.addAll(list)
        smallAdapter.updateData(categoryItem, bannerList)
    }
}
