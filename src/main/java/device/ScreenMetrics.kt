/*
 * Reads screen size from the given context's display metrics, so the values follow that context's
 * current orientation and configuration.
 */
package device

import android.content.Context
import com.blankj.utilcode.util.ViewUtils

/**
 * Screen size in pixels and the app's layout direction.
 */
object ScreenMetrics {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun isRtl(): Boolean = ViewUtils.isLayoutRtl()
}
