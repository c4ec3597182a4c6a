/*
 * Attach it with toast.addCallback(ToastCallback(toast)); onToastHidden then detaches it from that
 * same toast.
 */
package ai.ixvozo.commonres.utils

import android.widget.Toast
import androidx.annotation.RequiresApi

/**
 * Toast callback (API 30+) that lets go of its toast once the toast is hidden: it removes itself
 * from the toast and drops its reference, so neither keeps the other.
 */
@RequiresApi(30)
class ToastCallback(toast: Toast) : Toast.Callback() {
    private var toast: Toast? = toast

    override fun onToastHidden() {
        toast?.removeCallback(this)
        // Clearing the field also makes a second onToastHidden do nothing.
        toast = null
    }
}
