/*
 * A banner that shows cards in a paging horizontal RecyclerView next to a channel list and keeps
 * the two in step through currentIndex. Tapping a channel jumps the pager to that position, and
 * when a swipe settles, the fully visible card's position becomes the channel selection.
 * updateList feeds the same card list to both views. Watch clicks are passed to the listener as
 * onWatchNowClick, and guide clicks as onCardsChanged with the last list received.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.main.adapter.LiveBannerViewAdapter
import ai.ixvozo.main.banner.IBannerView
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutLivePageBannerBinding
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.util.GuideTextHelper
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.cards.listener.CardClickListener
import app.cards.listener.WatchNowListener

class LivePageBannerView : IBannerView<WatchNowListener> {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        initView(context)
    }

    /**
     * Every constructor calls this, and scrollToPosition and updateList depend on the binding and
     * adapter it creates.
     */
    private fun initView(context: Context) {
        binding = ViewLayoutLivePageBannerBinding.inflate(LayoutInflater.from(context), this, true)
        // The adapter starts on an empty list, so no cards appear until updateList runs.
        list.clear()
        adapter = LiveBannerViewAdapter(context, list, object : CardClickListener() {
            override fun onWatchClick(currentIVPosition: Int, current: CardEntity, cards: List<CardEntity>?) {
                this@LivePageBannerView.curCardEntity = current
                currentIndex = currentIVPosition
                // curCardEntity was assigned on the line above, so the null check always passes
                // here.
                curCardEntity?.let { listener.onWatchNowClick(currentIVPosition, it, cards) }
            }
        })
        binding.lvChannelList.setItemClickCallback { pos, item ->
            currentIndex = pos
            // scrollToPosition jumps without animation, so the channel tap brings that card
            // straight into view.
            binding.lvRecycler.scrollToPosition(pos)
        }.setGuideClickListener {
            // Before updateList has run, channelIds is null and a guide click does nothing.
            channelIds?.let { listener.onCardsChanged(it) }
        }

        // The snap helper stops each fling on a single card, which makes the idle check below see
        // one fully visible item.
        val snapHelper: SnapHelper = PagerSnapHelper()

        snapHelper.attachToRecyclerView(binding.lvRecycler)
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.lvRecycler.layoutManager = linearLayoutManager
        binding.lvRecycler.adapter = adapter
        binding.lvRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reading the position only once scrolling is idle updates the channel list once
                // per swipe, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    // If no card is fully visible, the call returns NO_POSITION and the current
                    // selection is kept.
                    if (position != RecyclerView.NO_POSITION) {
                        currentIndex = position
                        binding.lvChannelList.setSelectIndex(currentIndex)
                    }
                }
            }
        })

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private lateinit var adapter: LiveBannerViewAdapter

    constructor(context: Context) : super(context) {
        initView(context)
    }

    private var currentIndex = 0

    private var curCardEntity: CardEntity? = null
    private var channelIds: List<CardEntity>? = null

    private val list = mutableListOf<CardEntity>()

    private lateinit var binding: ViewLayoutLivePageBannerBinding

    /**
     * This moves only the channel list's highlight; it neither scrolls the card pager nor changes
     * currentIndex.
     */
    override fun scrollToPosition(position: Int) {
        binding.lvChannelList.setSelectIndex(position)
    }

    override fun updateList(find: VideoCategoryItem, list: List<CardEntity>) {

        // This list is kept so a later guide click can pass it to onCardsChanged.
        channelIds = list

        // The channel list becomes visible only once data arrives.
        binding.lvChannelList.visibility = VISIBLE
        binding.lvChannelList.setCardList(list).setGuideText(GuideTextHelper.getEgpGuideTitle("live"))
        adapter.updateData(list)
    }
}
