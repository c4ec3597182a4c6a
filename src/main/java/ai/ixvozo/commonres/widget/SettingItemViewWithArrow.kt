/*
 * Fills a settings row from XML attributes once, at inflation. The layout is inflated into this
 * frame, and the styled attributes set the text, the start icon, and whether the arrow and the
 * divider are visible. This class has no setters, so they are not changed afterwards.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.databinding.ViewLayoutSettingItemBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * Profile menu row: startIcon, the mainContent text, an end arrow (visibleArrow) and a bottom
 * line (visibleDivideLine); arrow and line show unless the attributes say false.
 */
class SettingItemViewWithArrow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true. Because this property is initialised before init runs,
     * the row's views are already children of this FrameLayout when the attributes are read.
     */
    private val binding = ViewLayoutSettingItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SettingItemViewWithArrow).run {
            binding.tvContent.text = getString(R.styleable.SettingItemViewWithArrow_mainContent)
            val icon = getResourceId(R.styleable.SettingItemViewWithArrow_startIcon, 0)
            // A value of 0 means no startIcon was given. The icon view is then set to GONE, so it
            // takes no room in the row.
            if (icon != 0) {
                binding.imageStart.setImageResource(icon)
            } else {
                binding.imageStart.visibility = GONE
            }
            binding.itemArrowIc.visibility =
                if (getBoolean(R.styleable.SettingItemViewWithArrow_visibleArrow, true)) VISIBLE else GONE
            binding.itemBottomLine.visibility =
                if (getBoolean(R.styleable.SettingItemViewWithArrow_visibleDivideLine, true)) VISIBLE else GONE
            recycle()
        }
    }
}
