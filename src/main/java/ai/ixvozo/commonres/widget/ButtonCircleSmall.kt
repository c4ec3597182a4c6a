/*
 * The small twin of ButtonCircleBig, with its own binding and attribute names. init reads the
 * attributes once and passes the initial enabled state through the overridden setEnabled, which
 * keeps the children and the icon/spinner swap in step.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.databinding.ViewLayoutButtonCircleSmallBinding
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes

/**
 * Round icon button of the small size. button_small_type 1 (filled, the default) or 2 (outline) picks
 * the circle; button_small_icon is the icon and button_small_enabled the initial enabled state. With
 * button_small_use_loading a disabled button shows its progress spinner in place of the icon.
 */
class ButtonCircleSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewLayoutButtonCircleSmallBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set only in init from XML; every setEnabled call reads it.
     */
    private var useLoading = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ButtonCircleSmall).run {
            val type = getInt(R.styleable.ButtonCircleSmall_button_small_type, TYPE_FILLED)
            binding.clButtonCircle.setBackgroundResource(
                if (type == TYPE_OUTLINE) R.drawable.bg_shape_all_corner_100_only_border_2 else R.drawable.button_circ
            )
            val icon = getResourceId(R.styleable.ButtonCircleSmall_button_small_icon, 0)
            // An absent icon attribute reads as 0, so the layout's icon stays.
            if (icon != 0) {
                binding.buttonIcon.setImageResource(icon)
            }
            // Must be read before the isEnabled assignment below, because that assignment runs
            // setEnabled, which depends on useLoading.
            useLoading = getBoolean(R.styleable.ButtonCircleSmall_button_small_use_loading, false)
            isEnabled = getBoolean(R.styleable.ButtonCircleSmall_button_small_enabled, true)
            recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The children carry the same enabled flag, so their selectors render the disabled state.
        binding.clButtonCircle.isEnabled = enabled
        binding.buttonIcon.isEnabled = enabled
        val loading = useLoading && !enabled
        binding.buttonProgress.visibility = if (loading) VISIBLE else GONE
        // Disabled with useLoading: the spinner shows and the icon goes INVISIBLE, keeping its
        // size. Enabled, or without useLoading: the icon shows and the spinner is GONE.
        binding.buttonIcon.visibility = if (loading) INVISIBLE else VISIBLE
    }

    fun setImageDrawable(drawable: Drawable?) {
        binding.buttonIcon.setImageDrawable(drawable)
    }

    fun setImageResource(@DrawableRes resId: Int) {
        binding.buttonIcon.setImageResource(resId)
    }

    companion object {
        const val TYPE_FILLED = 1
        const val TYPE_OUTLINE = 2
    }
}
