/*
 * Shows radio channels as a horizontal pager of cards, paired with a channel list that tracks the
 * shown page. Tapping a list entry jumps the pager to that index. When a swipe settles, the list
 * highlight follows the fully visible page. updateList fills both views from the same cards. Watch
 * clicks and guide clicks go out through the inherited listener.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.main.adapter.RadioBannerViewAdapter
import ai.ixvozo.main.banner.IBannerView
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutRadioPageBannerBinding
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.util.GuideTextHelper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import app.cards.listener.CardClickListener
import app.cards.listener.WatchNowListener

class RadioPageBannerView : IBannerView<WatchNowListener> {

    private lateinit var binding: ViewLayoutRadioPageBannerBinding

    private lateinit var adapter: RadioBannerViewAdapter

    private val list: MutableList<CardEntity> = ArrayList()

    /**
     * Cards from the latest updateList call. While this is still null, guide clicks are dropped
     * without calling the listener.
     */
    private var channelIds: List<CardEntity>? = null

    private var curIndex = 0

    /**
     * Set both by watch clicks and by settled swipes, so it holds whichever of the two happened
     * last.
     */
    private var currentIndex = 0

    private var curCardEntity: CardEntity? = null


    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = ViewLayoutRadioPageBannerBinding.inflate(LayoutInflater.from(context), this, true)
        list.clear()
        // Watch clicks store the card and index, then pass them to the listener together with the
        // adapter's ids.
        adapter = RadioBannerViewAdapter(context, list, object : CardClickListener() {
            override fun onWatchClick(index: Int, cardEntity: CardEntity, ids: List<CardEntity>?) {
                curCardEntity = cardEntity
                currentIndex = index
                listener.onWatchNowClick(
                    index,
                    curCardEntity ?: return,
                    ids
                )
            }
        }
        )
        // This jump has no animation, and the callback ignores the card.
        binding.lvChannelList.setItemClickCallback { index, cardEntity ->
            binding.lvRecycler.scrollToPosition(index)
        }.setGuideClickListener {
            listener.onCardsChanged(channelIds ?: return@setGuideClickListener)
        }
        // The snap helper makes every swipe settle on exactly one page. Because of that, the first
        // completely visible item at idle is the page on screen.
        val snapHelper = PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.lvRecycler);
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        binding.lvRecycler.layoutManager = linearLayoutManager
        binding.lvRecycler.adapter = adapter
        binding.lvRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val visiblePosition: Int =
                        linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    // NO_POSITION means no item is fully visible, such as in an empty list. The
                    // previous index and highlight are then kept.
                    if (visiblePosition == RecyclerView.NO_POSITION) {
                        return
                    }
                    currentIndex = visiblePosition
                    binding.lvChannelList.setSelectIndex(currentIndex)
                }
            }
        })
    }

    override fun reSize() {
        super.reSize()
        adapter.notifyDataSetChanged()
    }

    /**
     * Only moves the list highlight. The pager stays where it is.
     */
    override fun scrollToPosition(index: Int) {
        binding.lvChannelList.setSelectIndex(index)
    }

    override fun updateList(
        parent: VideoCategoryItem,
        ids: List<CardEntity>
    ) {
        channelIds = ids
        binding.lvChannelList.visibility = VISIBLE
        binding.lvChannelList.setCardList(ids)
            .setGuideText(
                GuideTextHelper.getEgpGuideTitle("radio")
            )
        // Runs 50 ms later, after setCardList above has been applied. Only the highlight resets to
        // 0; the pager position is not changed.
        binding.lvChannelList.postDelayed({ binding.lvChannelList.setSelectIndex(0) }, 50)
        adapter.setData(ids)
    }

}
