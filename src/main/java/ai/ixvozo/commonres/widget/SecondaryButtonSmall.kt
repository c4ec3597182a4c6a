/*
 * Chooses the small secondary button's look at inflation, starting from the normal secondary
 * selector. If the trailer flag is set, it replaces the background, icon and text colours.
 * Otherwise secondary_small_type TYPE_SECOND swaps only the background. The trailer flag wins over
 * the type, so a trailer button with type 2 still gets the trailer look.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton

/**
 * Secondary button of the small size. secondary_small_type 1 (normal, the default) keeps the
 * themed secondary look and 2 (second) uses the second secondary selector. With
 * secondary_small_is_trailer the button takes the trailer look: trailer selector, trailer icon
 * and trailer text colours.
 */
class SecondaryButtonSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(ContextThemeWrapper(context, R.style.Theme_ADtv_SecondaryButtonSmall), attrs) {
    init {
        setBackgroundResource(R.drawable.selector_adtv_secondary_button)
        // No tint, so the selector's colours show, and so do backgrounds that callers set.
        backgroundTintList = null
        context.obtainStyledAttributes(attrs, R.styleable.SecondaryButtonSmall).run {
            // Checked first, so when this is true the type attribute is never read.
            if (getBoolean(R.styleable.SecondaryButtonSmall_secondary_small_is_trailer, false)) {
                setBackgroundResource(R.drawable.selector_adtv_tv_trailer_button)
                setIconResource(R.drawable.selector_adtv_tv_trailer_button_icon)
                // Here getContext() is the view's own theme-wrapped context. It differs from the
                // constructor parameter context that was used to read the attributes.
                setTextColor(ContextCompat.getColorStateList(getContext(), R.color.tv_trailer_button_text_color_selector))
            } else if (getInt(R.styleable.SecondaryButtonSmall_secondary_small_type, TYPE_NORMAL) == TYPE_SECOND) {
                setBackgroundResource(R.drawable.selector_adtv_secondary_button_second)
            }
            recycle()
        }
    }

    companion object {
        const val TYPE_NORMAL = 1
        const val TYPE_SECOND = 2
    }
}
