/*
 * Uses the same XPopup wiring as BottomSelectPopup, but with two vertical BottomSelectAdapter
 * lists. Each list keeps its own selected index and listener, and there is no after-dismiss hook.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

/**
 * Bottom sheet with two titled lists side by side (audio tracks and subtitles), each with its own
 * selection. A pick in either list is reported to that list's listener; the sheet stays open so the
 * other list can be changed too.
 */
open class BottomSelectTwoColumnPopup<T : SubtitleTrack>(
    view: View,
    selectedPositionStart: Int,
    private val titleStart: String,
    listStart: MutableList<T>,
    selectedPositionEnd: Int,
    private val titleEnd: String,
    listEnd: MutableList<T>,
) : BottomPopupView(view.context) {

    private var startListener: OnItemSelectListener<T>? = null
    private var endListener: OnItemSelectListener<T>? = null
    /**
     * Unlike BottomSelectPopup, a pick only reports the entry and never calls dismissPopup; the
     * close button does that.
     */
    private val startAdapter = BottomSelectAdapter(listStart, selectedPositionStart, false) { startListener?.onSelected(it) }
    /**
     * The end list works the same way. A pick in one list leaves the other list's selection
     * untouched.
     */
    private val endAdapter = BottomSelectAdapter(listEnd, selectedPositionEnd, false) { endListener?.onSelected(it) }
    /**
     * Built at construction with default builder settings, so the navigation bar is left as XPopup
     * sets it.
     */
    private val popupView: BasePopupView = XPopup.Builder(view.context).asCustom(this)

    override fun getImplLayoutId(): Int = R.layout.view_bottom_select_two_column

    /**
     * Called by XPopup after it inflates view_bottom_select_two_column. The ids looked up here
     * must exist in that layout.
     */
    override fun onCreate() {
        findViewById<TextView>(R.id.tv_title_start).text = titleStart
        findViewById<TextView>(R.id.tv_title_end).text = titleEnd
        findViewById<RecyclerView>(R.id.recycler_view_start).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = startAdapter
        }
        findViewById<RecyclerView>(R.id.recycler_view_end).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = endAdapter
        }
        findViewById<View>(R.id.bc_close).setOnClickListener { dismissPopup() }
    }

    fun setStartListener(listener: OnItemSelectListener<T>) {
        startListener = listener
    }

    fun setEndListener(listener: OnItemSelectListener<T>) {
        endListener = listener
    }

    fun showPopup() {
        // The isShow checks make repeated show or dismiss calls do nothing.
        if (!popupView.isShow) {
            popupView.show()
        }
    }

    fun dismissPopup() {
        if (popupView.isShow) {
            popupView.dismiss()
        }
    }
}
