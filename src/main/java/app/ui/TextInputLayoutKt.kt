/*
 * Debounces clicks on a TextInputLayout's end icon. Each click goes through one check that keeps
 * the last accepted click time in a view tag and drops clicks within 500 ms of it.
 */
package app.ui

import ai.ixvozo.commonres.R
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import kotlin.math.abs

/**
 * TextInputLayout extensions
 */
fun TextInputLayout.onEndIconClick(listener: View.OnClickListener, view: View) {
    debounceEndIconClick(listener, view)
}

fun TextInputLayout.setDebounceEndClickListener(listener: View.OnClickListener) {
    setEndIconOnClickListener { debounceEndIconClick(listener, it) }
}

/**
 * Calls [listener] unless the previous end icon click was within 500 ms.
 */
fun TextInputLayout.debounceEndIconClick(listener: View.OnClickListener, view: View) {
    val lastClickTime = getTag(R.id.ext_view_click)
    if (lastClickTime != null) {
        // Rejected clicks leave the tag unchanged, so the 500 ms window counts from the last click
        // that fired.
        if (abs(lastClickTime as Long - System.currentTimeMillis()) > 500L) {
            setTag(R.id.ext_view_click, System.currentTimeMillis())
            listener.onClick(view)
        }
    } else {
        setTag(R.id.ext_view_click, System.currentTimeMillis())
        listener.onClick(view)
    }
}
