/*
 * Picks the sign-in button's look once, at inflation, from the sso_platform attribute. Any value
 * other than PLATFORM_FACEBOOK falls back to the PLATFORM_GOOGLE background and icon, and so does
 * a missing attribute.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import com.google.android.material.button.MaterialButton

/**
 * Sign-in button of a social platform: sso_platform google (1, the default) or facebook (2) picks
 * the platform's background and logo.
 */
class SSOButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(ContextThemeWrapper(context, R.style.Theme_ADtv_SSOButton), attrs) {
    init {
        context.obtainStyledAttributes(attrs, R.styleable.SSOButton).run {
            // Only the exact value 2 takes this branch, so an unknown value such as 3 or 0 gets
            // the else branch.
            if (getInt(R.styleable.SSOButton_sso_platform, PLATFORM_GOOGLE) == PLATFORM_FACEBOOK) {
                setBackgroundResource(R.drawable.bg_shape_adtv_sso_facebook)
                setIconResource(R.drawable.ic_sso_facebook)
            } else {
                setBackgroundResource(R.drawable.bg_shape_adtv_sso_google)
                setIconResource(R.drawable.ic_sso_google)
            }
            // Cleared after the background is set, so the theme's tint does not cover the
            // drawable's own colours.
            backgroundTintList = null
            // The logo keeps its own colours.
            iconTint = null
            // Returns the typed array, so it must not be read after this call.
            recycle()
        }
    }

    companion object {
        const val PLATFORM_GOOGLE = 1
        const val PLATFORM_FACEBOOK = 2
    }
}
