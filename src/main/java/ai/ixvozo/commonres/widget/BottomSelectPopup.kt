/*
 * Builds its XPopup wrapper in the constructor, so showPopup and dismissPopup work at once. XPopup
 * inflates the layout named by getImplLayoutId, then calls onCreate to fill in the title and the
 * list. A pick runs from the adapter to the listener to dismissPopup, and every dismissal ends in
 * onDismiss running the after-dismiss runnable.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

/**
 * Bottom sheet with a title and one list to pick from (speeds, on/off, subtitle tracks). Picking an
 * entry reports it to the listener and closes the sheet; the list runs sideways when horizontal.
 * With hasNavigation the navigation bar takes the sheet's colour while it shows.
 */
open class BottomSelectPopup<T : SubtitleTrack> @JvmOverloads constructor(
    view: View,
    selected: Int,
    private val title: String,
    list: MutableList<T>,
    private val horizontal: Boolean,
    hasNavigation: Boolean = false
) : BottomPopupView(view.context) {

    private var listener: OnItemSelectListener<T>? = null
    private var afterDismissRunnable: Runnable? = null
    /**
     * A pick reports the entry before closing, so the listener runs while the sheet is still
     * showing.
     */
    private val adapter = BottomSelectAdapter(list, selected, horizontal) { item ->
        listener?.onSelected(item)
        dismissPopup()
    }
    /**
     * asCustom(this) wraps this view. The navigation bar colour is set only when hasNavigation is
     * true; otherwise the builder's default stays.
     */
    private val popupView: BasePopupView = XPopup.Builder(view.context).let { builder ->
        if (hasNavigation) {
            builder.navigationBarColor(ContextCompat.getColor(view.context, R.color.black_100))
        }
        builder.asCustom(this)
    }

    override fun getImplLayoutId(): Int =
        if (horizontal) R.layout.view_bottom_select else R.layout.view_bottom_select_vertical

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(context,
                if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false)
            it.adapter = adapter
        }
        findViewById<View>(R.id.bc_close).setOnClickListener { dismissPopup() }
    }

    /**
     * Runs after every dismissal, whether it comes from a pick, the close button or dismissPopup.
     */
    override fun onDismiss() {
        afterDismissRunnable?.run()
    }

    fun setListener(listener: OnItemSelectListener<T>) {
        this.listener = listener
    }

    fun setAfterDismissRunnable(runnable: Runnable) {
        afterDismissRunnable = runnable
    }

    /**
     * Works before the sheet is first shown too, since the adapter exists from construction.
     */
    fun setSelectedPosition(position: Int) {
        adapter.selected = position
        adapter.notifyDataSetChanged()
    }

    fun showPopup() {
        // The isShow checks make repeated showPopup or dismissPopup calls do nothing.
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
