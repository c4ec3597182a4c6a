/*
 * Builds the small filled primary button in code. The theme overlay is applied by wrapping the
 * context before MaterialButton's constructor runs, and the init block then puts the state
 * selector in as the background.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import com.google.android.material.button.MaterialButton

/**
 * Filled primary action button of the small size (dialogs, banners, popups).
 * The R.style.Theme_ADtv_PrimaryButtonSmall theme overlay gives it a Material theme and its text colours; the
 * selector background tells the enabled, pressed, focused and disabled states apart.
 */
class PrimaryButtonSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(ContextThemeWrapper(context, R.style.Theme_ADtv_PrimaryButtonSmall), attrs) {
    init {
        // Runs after the superclass constructor, so this selector replaces the background that the
        // superclass set up.
        setBackgroundResource(R.drawable.selector_adtv_primary_button)
        // No tint, so the selector's colours show, and so do backgrounds that callers set.
        backgroundTintList = null
    }
}
