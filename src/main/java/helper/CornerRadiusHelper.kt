/*
 * Two dp-based helpers: one clips a view through an outline provider, and the other builds a
 * filled, stroked GradientDrawable for use as a background.
 */
package helper

import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils

/**
 * Rounded corners for views and bordered backgrounds. Radii and widths are in dp.
 */
object CornerRadiusHelper {

    /**
     * Clips the view, and so its children, to a rectangle with rounded corners.
     */
    @JvmStatic
    fun setCornerRadius(view: View, radius: Float) {
        // Converted once here; e.g. 8dp on a density-2 screen is 16px.
        val radiusPx = SizeUtils.dp2px(radius).toFloat()
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Reads width and height each time the outline is requested, so the rounding
                // follows later size changes.
                outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
            }
        }
        view.clipToOutline = true
    }

    @JvmStatic
    fun createBorderDrawable(
        radius: Float,
        @ColorRes fillColor: Int,
        @ColorRes borderColor: Int,
        borderWidth: Float
    ): GradientDrawable {
        // Colour resource ids are resolved against the application context rather than an
        // activity.
        val context = Utils.getApp()
        return GradientDrawable().apply {
            cornerRadius = SizeUtils.dp2px(radius).toFloat()
            setColor(ContextCompat.getColor(context, fillColor))
            setStroke(SizeUtils.dp2px(borderWidth), ContextCompat.getColor(context, borderColor))
        }
    }
}
