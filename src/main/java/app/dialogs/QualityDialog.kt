/*
 * Builds, but doesn't show, a bottom sheet of five quality buttons whose labels are the ExtraKeys
 * values themselves. A null context gives null instead of a dialog. Each button's click listener
 * captures its own value and the dialog, so a tap reports that value first and then dismisses the
 * sheet.
 */
package app.dialogs

import account.keys.ExtraKeys
import ai.ixvozo.account.databinding.ViewLayoutQualityDialogBinding
import ai.ixvozo.commonres.R
import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet to pick a video quality (Auto, 1080p, 720p, 480p, 360p); the current one is
 * checked, and the choice goes to onQualitySelected as ExtraKeys' quality value.
 */
class QualityDialog {

    fun createQualityDialog(
        context: Context?, currentText: String?, titleRes: Int, onQualitySelected: (String) -> Unit
    ): BottomSheetDialog? {
        if (context == null) return null
        val dialog = BottomSheetDialog(context, R.style.RoundedBottomSheetDialog)
        // The sheet opens fully expanded. With skipCollapsed, a downward drag hides it instead of
        // stopping at the collapsed height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
        val binding = ViewLayoutQualityDialogBinding.inflate(LayoutInflater.from(context))
        binding.title.setText(titleRes)
        val choices = mapOf(
            binding.qualityAuto to ExtraKeys.QUALITY_AUTO, binding.quality1080p to ExtraKeys.QUALITY_1080P,
            binding.quality720p to ExtraKeys.QUALITY_720P, binding.quality480p to ExtraKeys.QUALITY_480P,
            binding.quality360p to ExtraKeys.QUALITY_360P,
        )
        choices.forEach { (button, value) ->
            button.text = value
            // The match ignores case, so a currentText that matches no value, or is null, leaves
            // every button unchecked.
            button.isChecked = value.equals(currentText, ignoreCase = true)
            button.setOnClickListener {
                onQualitySelected(value)
                dialog.dismiss()
            }
        }
        dialog.setContentView(binding.root)
        return dialog
    }
}
