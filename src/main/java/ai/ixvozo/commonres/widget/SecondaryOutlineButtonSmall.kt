/*
 * Outline variant of the small secondary button. It reuses the small secondary theme overlay for
 * text and size, and replaces the background with the outline selector right after construction.
 * The tint is cleared so the selector's colours show.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import com.google.android.material.button.MaterialButton

/**
 * Secondary button of the small size drawn as an outline: the secondary theme overlay with the
 * outline selector as background.
 */
class SecondaryOutlineButtonSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(ContextThemeWrapper(context, R.style.Theme_ADtv_SecondaryButtonSmall), attrs) {
    init {
        setBackgroundResource(R.drawable.selector_adtv_secondary_button_outline)
        // No tint, so the selector's colours show, and so do backgrounds that callers set.
        backgroundTintList = null
    }
}
