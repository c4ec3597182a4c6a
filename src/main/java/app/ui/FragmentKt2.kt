package app.ui

import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * Hides the soft keyboard through the insets controller of the fragment's activity window.
 */
fun Fragment.hideKeyboard(view: View) {
    activity?.run {
        // Does nothing when the fragment is not attached to an activity.
        WindowCompat.getInsetsController(window, view)?.hide(WindowInsetsCompat.Type.ime())
    }
}
