package app.ui

import android.view.View
import androidx.appcompat.widget.AppCompatSpinner

fun AppCompatSpinner.onFocusChanged(view: View, hasFocus: Boolean) {
    handleSpinnerFocus(view, hasFocus)
}

fun AppCompatSpinner.setSpinnerFocusable() {
    // Without focusable-in-touch-mode a touch would not give the spinner focus, so the listener
    // would never fire.
    isFocusableInTouchMode = true
    setOnFocusChangeListener { view, hasFocus ->
        handleSpinnerFocus(view, hasFocus)
    }
}

/**
 * Opens the spinner when it gains focus and clears the focus once the window regains focus.
 */
fun AppCompatSpinner.handleSpinnerFocus(view: View, hasFocus: Boolean) {
    // A null window token means the view is detached, where opening the popup would fail.
    if (hasFocus && windowToken != null) {
        performClick()
        // A fresh listener is added on each focus gain; each one removes itself after the first
        // window focus return.
        viewTreeObserver?.addOnWindowFocusChangeListener(SpinnerFocusListener(this@handleSpinnerFocus))
    }
}
