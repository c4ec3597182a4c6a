/*
 * Lays out short text tags in a row, one TextView per tag, added in order by addTag and removed
 * together by clearTags. The current child count caps the tags at two on tablets and four
 * elsewhere. It also decides styling: the first tag has no start margin or dot, while each later
 * tag gets a 4 dp margin and a small dot drawable in front. Tablet tags keep the default font;
 * other devices get a custom font.
 */
package ai.ixvozo.main.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import device.DeviceHelper

import com.blankj.utilcode.util.SizeUtils

class TagViewLayout : LinearLayout {
    /**
     * 4 dp in pixels, reused as the gap between tags, the dot's width and height, and the padding
     * between dot and text.
     */
    private var size = SizeUtils.dp2px(4f)
    /**
     * Fixed when the view is created; addTag compares it against the current child count.
     */
    private var maxCount: Int = if (DeviceHelper.isTablet()) 2 else 4

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    fun setMaxCount(count: Int) {
    }

    private fun attachContext(context: Context) {

    }

    fun addTag(tag: CharSequence) {
        // Empty tags are dropped without taking a slot.
        if (TextUtils.isEmpty(tag)) return
        // Counted before the new TextView is added, so 0 means this tag will be the first child.
        val childCount = childCount
        // A full row ignores further tags: on a phone with four children, a fifth call returns
        // here.
        if (maxCount <= childCount) return
        if (DeviceHelper.isTablet()) {
            val textView = TextView(context).apply {
                textSize = 12f
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        ai.ixvozo.commonres.R.color.white_text_80
                    )
                )
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = if (childCount == 0) 0 else size
                }

                // With a tablet cap of two, only the second tag (childCount 1) can reach this
                // branch, so it gets the dot just as later tags do on phones.
                if (childCount in 1..1) {
                    val drawable = AppCompatResources.getDrawable(
                        context,
                        ai.ixvozo.main.R.drawable.shape_dots_white
                    )?.apply {
                        setBounds(
                            0,
                            0,
                            size,
                            size
                        )
                        // Sets the row's own gravity, not the TextView's, and only when the dot
                        // drawable loaded.
                        this@TagViewLayout.gravity = Gravity.CENTER_VERTICAL
                    }
                    // 设置左侧 Drawable
                    setCompoundDrawablesRelative(
                        drawable,  // start
                        null,      // top
                        null,      // end
                        null       // bottom
                    )
                    compoundDrawablePadding = size
                }
                text = tag
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                // TextView has no addView, so this resolves to TagViewLayout.addView with the new
                // TextView as the child.
                addView(this)
            }
        } else {
            val textView = TextView(context).apply {
                textSize = 12f
                setTextColor(
                    ContextCompat.getColor(
                        this.context,
                        ai.ixvozo.commonres.R.color.white_text_80
                    )
                )
                // Only the non-tablet branch sets this font.
                typeface = ResourcesCompat.getFont(
                    this.context,
                    ai.ixvozo.commonres.R.font.adm_font
                )
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = if (childCount == 0) 0 else size
                }

                // Every tag after the first is preceded by a dot, so tags A, B, C render as A · B
                // · C.
                if (childCount > 0) {
                    val drawable = AppCompatResources.getDrawable(
                        context,
                        ai.ixvozo.main.R.drawable.shape_dots_white
                    )?.apply {
                        setBounds(
                            0,
                            0,
                            size,
                            size
                        )
                        this@TagViewLayout.gravity = Gravity.CENTER_VERTICAL
                    }
                    // 设置左侧 Drawable
                    setCompoundDrawablesRelative(
                        drawable,  // start
                        null,      // top
                        null,      // end
                        null       // bottom
                    )
                    compoundDrawablePadding = size
                }
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                text = tag
                addView(this)
            }
        }


    }

    /**
     * Removing all children resets the count, so the next addTag is treated as the first tag
     * again.
     */
    fun clearTags() {
        removeAllViews()
    }
}
