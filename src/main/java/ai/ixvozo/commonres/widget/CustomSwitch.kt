/*
 * A SwitchCompat that hides its on/off labels, draws its own track and thumb, and can drop its
 * background.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Switch with custom track and thumb drawables and no on/off text.
 */
class CustomSwitch : SwitchCompat {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        textOff = ""
        textOn = ""
        // These are set after super, so they replace any track or thumb given in XML.
        trackDrawable =
            ResourcesCompat.getDrawable(
                resources, R.drawable.custom_track, null
            )
        thumbDrawable =
            ResourcesCompat.getDrawable(
                resources, R.drawable.custom_thumb, null
            )
        context.obtainStyledAttributes(attrs, R.styleable.CustomSwitch).run {
            // When disable_ripple is true, which it is not by default, the background is removed
            // along with any ripple it drew.
            if (getBoolean(R.styleable.CustomSwitch_disable_ripple, false)) {
                background = null
            }
            recycle()
        }
    }
}
