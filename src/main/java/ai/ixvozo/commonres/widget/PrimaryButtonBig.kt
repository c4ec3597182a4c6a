package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import com.google.android.material.button.MaterialButton

/**
 * Filled primary action button of the big size (full-width form buttons).
 * Its colours come from the R.style.Theme_ADtv_PrimaryButtonBig theme overlay, so the enabled, pressed and disabled
 * states look different.
 */
class PrimaryButtonBig @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(ContextThemeWrapper(context, R.style.Theme_ADtv_PrimaryButtonBig), attrs)
