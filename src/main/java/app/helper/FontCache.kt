/*
 * Each getter returns the cached typeface, or loads it from the app's resources through
 * Utils.getApp() and stores it. A null result is stored too, so a failed load is tried again on
 * the next call.
 */
package app.helper

import ai.ixvozo.commonres.R
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.Utils

/**
 * The app's regular and bold typefaces, loaded once.
 */
object FontCache {
    private var boldFont: Typeface? = null
    private var regularFont: Typeface? = null

    @JvmStatic
    fun getBoldFont(): Typeface? =
        boldFont ?: ResourcesCompat.getFont(Utils.getApp(), R.font.abu_dhabi_media_bold).also { boldFont = it }

    @JvmStatic
    fun getRegularFont(): Typeface? =
        regularFont ?: ResourcesCompat.getFont(Utils.getApp(), R.font.abu_dhabi_media_regular).also { regularFont = it }
}
