/*
 * A text chip whose look comes from the ChipBig theme style, optionally switched to an outline
 * variant. It drives its own pressed state and click from raw touch events.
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
 * Big rounded chip widget. Type 2 uses the outline background with the bold font.
 * Shows the pressed state while touched and performs a click on release.
 */
class ChipBig : AppCompatTextView {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(ContextThemeWrapper(context, R.style.ChipBig), attrs) {
        // The type defaults to 1, which keeps the themed look. Only 2 switches to the outline
        // background, wider letter spacing and the bold font; other values change nothing.
        context.obtainStyledAttributes(attrs, R.styleable.ChipBig).run {
            when(getInteger(R.styleable.ChipBig_chip_big_type, 1)){
                2 -> {
                    setBackgroundResource(R.drawable.selector_chip_outline)
                    letterSpacing = 0.05F
                    typeface = FontCache.getBoldFont()
                }
            }
            this.recycle()
        }
        // Down, up and cancel are consumed, so the TextView's own touch handling never sees them.
        // Up clicks wherever the finger is released, and other actions return false.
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
