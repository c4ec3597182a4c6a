/*
 * Small View helpers: click debouncing that keeps the last accepted click time in a view tag,
 * running code once the view has a nonzero measured size, and reading IME visibility and layout
 * direction.
 */
package app.ui

import ai.ixvozo.commonres.R
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.math.abs

fun View.onDebouncedClick(listener: View.OnClickListener, view: View) {
    debounceClick(listener, view)
}

/**
 * Runs block at once if the view is already measured; otherwise it waits for the first global
 * layout pass that gives both dimensions a positive size.
 */
inline fun View.doWhenLaidOut(crossinline block: () -> Unit) {
    if (measuredWidth > 0 && measuredHeight > 0) block() else {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout passes that still report a zero size keep the listener registered, so
                // block runs only once after a real size appears.
                if (measuredWidth <= 0 || measuredHeight <= 0) return
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                block()
            }
        })
    }
}

/**
 * False when no root window insets are available.
 */
val View.isImeVisible: Boolean
    get() = ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false

val View.isLtr: Boolean
    get() = layoutDirection == View.LAYOUT_DIRECTION_LTR

val View.isRtl: Boolean
    get() {
        val layoutDirectionRtl: Boolean = layoutDirection == View.LAYOUT_DIRECTION_RTL
        return layoutDirectionRtl
    }

fun View.setDebounceClickListener(listener: View.OnClickListener) {
    this.setOnClickListener { debounceClick(listener, it) }
}

/**
 * Calls [listener] unless the previous click on this view was within 500 ms.
 */
private fun View.debounceClick(listener: View.OnClickListener, view: View) {
    val lastClickTime = getTag(R.id.ext_view_click)
    if (lastClickTime != null) {
        if (abs(lastClickTime as Long - System.currentTimeMillis()) > 500L) {
            setTag(R.id.ext_view_click, System.currentTimeMillis())
            listener.onClick(view)
        }
    } else {
        setTag(R.id.ext_view_click, System.currentTimeMillis())
        listener.onClick(view)
    }
}
