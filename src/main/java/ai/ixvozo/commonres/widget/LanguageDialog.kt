/*
 * Builds a bottom-sheet dialog that offers to switch the app between English and Arabic.
 * createLanguageDialog inflates the layout, labels the language button with the other language and
 * its flag, and wires three debounced click handlers to private companion helpers. The close icon
 * and the cancel button both cancel the dialog. The language button calls switchLanguage, which
 * repeats the same English test to pick the target locale, hands it to LanguageManager.setLocale
 * and then dismisses. The dialog is returned without being shown, so the caller must show it.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import app.locale.LanguageManager
import app.ui.setDebounceClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale

class LanguageDialog {

    /**
     * 创建语言切换弹窗
     */
    fun createLanguageDialog(context: Context?, currentLanguage: String): BottomSheetDialog? {
        // With no context there is nothing to build, so callers must handle a null result.
        if (context == null) return null
        val dialog = BottomSheetDialog(context, R.style.RoundedBottomSheetDialog)
        dialog.behavior.maxWidth = ViewGroup.LayoutParams.MATCH_PARENT
        // Opening expanded and skipping the collapsed state means a drag down hides the sheet
        // instead of stopping at a partial height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true

        // Inflated with a null parent, so the root's own layout params are dropped; setContentView
        // below supplies MATCH_PARENT params instead.
        val view = LayoutInflater.from(context).inflate(R.layout.view_layout_language_dialog, null,false)
        dialog.setContentView(view,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // Lookups go through the dialog, which finds the views only after setContentView; the safe
        // calls skip wiring if an id is absent.
        dialog.findViewById<AppCompatImageView>(R.id.iv_close)?.setDebounceClickListener {
            closeDialog(dialog, it)
        }
        val languageBtn = dialog.findViewById<SecondaryOutlineButtonSmall>(R.id.language_button)
        // Codes are compared lowercased in Locale.ROOT, so "EN" matches "en"; any other code, not
        // only "ar", takes the else branch and offers English.
        if (currentLanguage.lowercase(Locale.ROOT) == LanguageManager.getEnglishLocale().language.lowercase(Locale.ROOT)) {
            languageBtn?.text=context.getString(R.string.switch_to_arabic)
            val flagEnUae = ContextCompat.getDrawable(context, R.drawable.ic_flag_uae)
            // setCompoundDrawablesRelative does not size the drawable itself, so bounds of 24dp
            // square are set first.
            flagEnUae?.setBounds(0, 0, SizeUtils.dp2px(24f), SizeUtils.dp2px(24f))
            languageBtn?.setCompoundDrawablesRelative(null,null,flagEnUae,null)
        }
        else{
            languageBtn?.text=context.getString(R.string.switch_to_english)
            val flagAr = ContextCompat.getDrawable(context, R.drawable.ic_flag_en)
            flagAr?.setBounds(0, 0, SizeUtils.dp2px(24f), SizeUtils.dp2px(24f))
            languageBtn?.setCompoundDrawablesRelative(null,null,flagAr,null)
        }
        languageBtn?.setDebounceClickListener {
            // currentLanguage is captured when the dialog is built, so the switch target is fixed
            // by the value passed in.
            switchLanguage(currentLanguage,context,dialog,it)
        }
        dialog.findViewById<AppCompatButton>(R.id.cancel_button)?.setDebounceClickListener {
            cancelDialog(dialog, it)
        }

        return dialog
    }

    companion object {
        /**
         * 关闭弹窗
         */
        private fun closeDialog(dialog: BottomSheetDialog, view: View) {
            // cancel, unlike dismiss, also fires any cancel listener before the dialog closes.
            dialog.cancel()
        }

        /**
         * 在英语和阿拉伯语之间切换
         */
        private fun switchLanguage(currentLanguage: String, context:Context, dialog: BottomSheetDialog, view: View) {
            // Same test as in createLanguageDialog, so the target always matches the label shown:
            // English goes to Arabic, anything else to English.
            if (currentLanguage.lowercase(Locale.ROOT) == LanguageManager.getEnglishLocale().language.lowercase(Locale.ROOT)) {
                LanguageManager.setLocale(context, Locale("ar"))
            }
            else{
                LanguageManager.setLocale(context, Locale.ENGLISH)
            }
            // dismiss rather than cancel, so a cancel listener does not fire after a completed
            // switch.
            dialog.dismiss()
        }
        /**
         * 关闭弹窗
         */
        private fun cancelDialog(dialog: BottomSheetDialog, view: View) {
            dialog.cancel()
        }
    }

}
