/*
 * Builds a full-width bottom sheet that asks the user to confirm leaving account creation, or
 * going back a step, and ties it to an OnBackPressedCallback. The callback is turned back on
 * whenever the sheet is cancelled. It is turned off only when the user confirms, just before
 * action runs.
 */
package ai.ixvozo.account.usecases

import ai.ixvozo.commonres.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class GetBackBottomDialog {

    /**
     * Returns null when context is null. The caller must call show() on the returned dialog
     * itself.
     */
    fun createDialog(
        context: Context?,
        type: DialogType,
        backPressedCallback: OnBackPressedCallback,
        action: () -> Unit,
    ): BottomSheetDialog? {
        var action_button: BottomSheetDialog? = null
        if (context != null) {
            action_button = BottomSheetDialog(context, R.style.RoundedBottomSheetDialog)
            val bottomSheetDialog = action_button.behavior
            bottomSheetDialog.maxWidth = ViewGroup.LayoutParams.MATCH_PARENT
            // Opens fully expanded. With skipCollapsed set, it hides instead of collapsing when
            // dragged down.
            bottomSheetDialog.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog.skipCollapsed = true
            action_button.setContentView(
                LayoutInflater.from(context)
                    .inflate(ai.ixvozo.account.R.layout.layout_cancel_create_account, null, false),
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT))

            val close = action_button.findViewById<AppCompatImageView>(ai.ixvozo.account.R.id.iv_close)
            // The close icon and the dismiss button both cancel the sheet, so the cancel listener
            // below turns back handling on again.
            close?.setOnClickListener {
                action_button.cancel()
            }

            val dismissDialog = action_button.findViewById<AppCompatButton>(ai.ixvozo.account.R.id.dismiss_button)
            dismissDialog?.setOnClickListener {
                action_button.cancel()
            }

            action_button.findViewById<AppCompatButton>(ai.ixvozo.account.R.id.action_button)?.apply {
                setOnClickListener {
                    // Turned off before action so this callback no longer catches back presses.
                    // dismiss, unlike cancel, skips the cancel listener, so the callback stays
                    // off.
                    backPressedCallback.isEnabled = false
                    action()
                    action_button.dismiss()
                }
            }

            // CLOSE keeps the layout's own texts. BACK_STEP swaps in the back-step wording for the
            // title, the message and the action button.
            if(type == DialogType.BACK_STEP){
               action_button.findViewById<AppCompatTextView>(ai.ixvozo.account.R.id.tv_confirm_exit_create_account)?.apply {
                   text = context.getString(ai.ixvozo.account.R.string.back_confirmation)
               }

                action_button.findViewById<AppCompatTextView>(ai.ixvozo.account.R.id.tv_information_lost)?.apply {
                    text = context.getString(ai.ixvozo.account.R.string.back_previous_step)
                }
                action_button.findViewById<AppCompatButton>(ai.ixvozo.account.R.id.action_button)?.apply {
                    setText(context.getString(ai.ixvozo.account.R.string.back_string))
                }
            }

            action_button.setOnCancelListener {
                backPressedCallback.isEnabled = true
            }
        }
        return action_button
    }

    enum class DialogType {
        BACK_STEP, CLOSE
    }

}
