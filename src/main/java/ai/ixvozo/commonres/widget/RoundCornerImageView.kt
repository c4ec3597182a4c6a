/*
 * Rounds an image view's corners by clipping it to its outline. An outline provider builds a
 * rounded rectangle from the current cornerRadius. The cornerRadius setter turns clipping on or
 * off and asks for the outline to be built again.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view clipped to a rounded rectangle whose corner radius (px) comes from the cornerRadius
 * attribute; 0 leaves the corners square.
 */
class RoundCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var cornerRadius: Float = 0f
        set(value) {
            field = value
            // Clipping is on only for a positive radius, so 0 or a negative value leaves the image
            // unclipped.
            clipToOutline = value > 0f
            // Makes the provider run again, so the new radius takes effect without a relayout.
            invalidateOutline()
        }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Reads width and height when it is called, so the shape follows size changes. For
                // example, a 100x60 view with radius 12 gets a 100x60 rectangle with 12 px
                // corners.
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView).run {
            // Assigning through the setter rather than the field is what turns clipping on for a
            // radius set in XML.
            cornerRadius = getDimension(R.styleable.RoundCornerImageView_cornerRadius, 0f)
            recycle()
        }
    }
}
