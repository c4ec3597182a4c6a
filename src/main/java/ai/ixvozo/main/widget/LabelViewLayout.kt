/*
 * Lays out text labels side by side, adding one small padded text view per non-empty label.
 */
package ai.ixvozo.main.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SizeUtils

/** Row of the hero banner's labels (for example "New"), one text view per label. */
class LabelViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    fun addLabel(label: String?) {
        // Null and empty labels are skipped, so they add no view and no gap.
        if (TextUtils.isEmpty(label)) return
        val textView = AppCompatTextView(context).apply {
            text = label
            textSize = 12f
            setPadding(SizeUtils.dp2px(6f), SizeUtils.dp2px(2f), SizeUtils.dp2px(6f), SizeUtils.dp2px(2f))
        }
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Only labels after the first get the 4 dp start gap, so the row starts flush.
        if (childCount > 0) params.marginStart = SizeUtils.dp2px(4f)
        addView(textView, params)
    }
}
