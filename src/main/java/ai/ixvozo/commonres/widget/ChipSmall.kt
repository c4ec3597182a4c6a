/*
 * A smaller text chip styled by the ChipSmall theme, with an optional outline variant. Its pressed
 * state and clicks come from its own touch listener rather than the default TextView handling.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import app.helper.FontCache

/**
 * Small rounded chip widget. Type 2 uses the outline background with the bold font.
 * Shows the pressed state while touched and performs a click on release.
 */
class ChipSmall : AppCompatTextView {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(ContextThemeWrapper(context, R.style.ChipSmall), attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.ChipSmall).run {
            // Only type 2 restyles the chip, with the outline background, 0.05 em letter spacing
            // and the bold font. The default 1 and any other value keep the themed look.
            when (getInteger(R.styleable.ChipSmall_chip_small_type, 1)) {
                2 -> {
                    setBackgroundResource(R.drawable.selector_chip_outline)
                    letterSpacing = 0.05f
                    typeface = FontCache.getBoldFont()
                }
            }
            this.recycle()
        }
        // Returning true for down, up and cancel consumes those events. Up calls performClick,
        // which fires any click listener, even when the finger is lifted outside the chip.
        setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    this.isPressed = true
                }
                MotionEvent.ACTION_UP -> {
                    this.isPressed = false
                    this.performClick()
                }
                MotionEvent.ACTION_CANCEL -> {
                    this.isPressed = false
                }
                else -> {
                    return@setOnTouchListener false
                }
            }
            true
        }
    }
}
