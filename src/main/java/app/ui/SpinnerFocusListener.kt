/*
 * Clears the spinner's focus the first time its window regains focus, then stops listening.
 */
package app.ui

import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatSpinner

class SpinnerFocusListener(private val spinner: AppCompatSpinner) :
    ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            spinner.clearFocus()
            // Removing itself leaves later window focus changes untouched.
            spinner.viewTreeObserver?.removeOnWindowFocusChangeListener(this)
        }
    }
}
