/*
 * A row view with a title and a horizontally scrolling RecyclerView of recommended videos, which
 * shows six empty RecommendVideoResponse entries until setVideoInfos supplies real ones. The
 * layout, child lookups and adapter are all set up in init from the constructor. The two setters
 * read lateinit fields assigned there, and each returns the view so calls can be chained.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.main.R
import ai.ixvozo.main.adapter.HorizontalScrollWithRoundImageItemAdapter
import ai.ixvozo.main.adapter.RecommendListener
import ai.ixvozo.main.util.PageUtils
import ai.ixvozo.videores.api.response.RecommendVideoResponse
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalScrollWithRoundCornerImageItemView : LinearLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    /**
     * inflate attaches the layout to this view, so the findViewById calls that follow find its
     * children; the setters would throw if these lateinit fields were never assigned.
     */
    private fun init(context: Context) {
        inflate(context, R.layout.view_layout_full_element, this)

        tvTitle = findViewById(R.id.tv_title)
        lv = findViewById(R.id.lv)

        // Placeholder entries shown until real data is set
        list = ArrayList()
        // Six entries, so the adapter starts out drawing six items.
        list.add(RecommendVideoResponse())
        list.add(RecommendVideoResponse())
        list.add(RecommendVideoResponse())
        list.add(RecommendVideoResponse())
        list.add(RecommendVideoResponse())
        list.add(RecommendVideoResponse())
        // The listener body is empty, so onRecommendLoaded callbacks from the adapter have no
        // effect here.
        adapter = HorizontalScrollWithRoundImageItemAdapter(context, list, object : RecommendListener {
            override fun onRecommendLoaded(position: Int, item: RecommendVideoResponse) {

            }
        })
        lv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        lv.adapter = adapter
        PageUtils.applyItemSpacing(lv, 4f)
    }

    private lateinit var tvTitle: TextView
    private lateinit var lv: RecyclerView
    private lateinit var adapter: HorizontalScrollWithRoundImageItemAdapter
    private lateinit var list: MutableList<RecommendVideoResponse>

    fun setVideoInfos(videoInfos: MutableList<RecommendVideoResponse>): HorizontalScrollWithRoundCornerImageItemView {
        // The field now points at the caller's list, and the adapter receives that list through
        // updateData; the placeholder list is no longer held here.
        list = videoInfos
        adapter.updateData(list)
        return this
    }

    fun setTitle(title: String): HorizontalScrollWithRoundCornerImageItemView {
        tvTitle.text = title
        return this
    }
}
