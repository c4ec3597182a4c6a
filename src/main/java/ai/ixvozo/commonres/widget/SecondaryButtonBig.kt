/*
 * Sets the big secondary button's background in two steps. The normal selector goes in first, and
 * the second selector replaces it only when secondary_big_type is TYPE_SECOND. The type is read
 * once, at inflation, and nothing here changes it later.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import com.google.android.material.button.MaterialButton

/**
 * Secondary button of the big size. secondary_big_type 1 (normal, the default) keeps the themed
 * secondary look; 2 (second) uses the second secondary selector.
 */
class SecondaryButtonBig @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(ContextThemeWrapper(context, R.style.Theme_ADtv_SecondaryButtonBig), attrs) {
    init {
        setBackgroundResource(R.drawable.selector_adtv_secondary_button)
        // No tint, so the selector's colours show, and so do backgrounds that callers set.
        backgroundTintList = null
        context.obtainStyledAttributes(attrs, R.styleable.SecondaryButtonBig).run {
            // A missing attribute reads as TYPE_NORMAL, so only an explicit 2 changes the
            // background. The tint stays cleared because it was set to null above.
            if (getInt(R.styleable.SecondaryButtonBig_secondary_big_type, TYPE_NORMAL) == TYPE_SECOND) {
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
