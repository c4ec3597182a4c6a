/*
 * Puts caller-supplied views into a new Dialog on each call and keeps nothing, so every call shows
 * a separate dialog.
 */
package ai.ixvozo.account.widget

import android.app.Dialog
import android.content.Context
import android.view.View
import app.ui.setDebounceClickListener

/** Shows content in a dialog: cancel closes it; confirm closes it and runs onConfirm. */
fun showConfirmDialog(context: Context, content: View, cancel: View, confirm: View, onConfirm: () -> Unit) {
    val dialog = Dialog(context)
    cancel.setDebounceClickListener { dialog.dismiss() }
    confirm.setDebounceClickListener {
        // Dismissing first means onConfirm runs with the dialog already closed, so it can open
        // something else.
        dialog.dismiss()
        onConfirm()
    }
    dialog.setContentView(content)
    dialog.show()
}
