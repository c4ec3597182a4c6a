/*
 * Compound view inflated from a binding and set up once from XML attributes. After that, only
 * content changes at runtime.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.databinding.ViewLayoutActionCellBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * Settings row: optional start icon, the android:text label, an optional value text ([content])
 * and an end arrow that action_cell_hide_drawable_end hides.
 */
class ActionCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Attaches the row layout directly to this FrameLayout.
     */
    private val binding = ViewLayoutActionCellBinding.inflate(LayoutInflater.from(context), this, true)

    /** The value shown at the end of the row; an empty value hides it. */
    var content: String
        get() = binding.tvContent.text.toString()
        set(value) {
            binding.tvContent.text = value
            // GONE rather than INVISIBLE, so an empty value takes no room in the row.
            binding.tvContent.visibility = if (value.isEmpty()) GONE else VISIBLE
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ActionCell).run {
            // getString returns null when android:text is absent, which leaves the label empty.
            binding.tvActionCell.text = getString(R.styleable.ActionCell_android_text)
            val start = getResourceId(R.styleable.ActionCell_action_cell_drawable_start, 0)
            if (start != 0) {
                binding.actionCellDrawableStart.setImageResource(start)
                binding.actionCellDrawableStart.visibility = VISIBLE
            } else {
                binding.actionCellDrawableStart.visibility = GONE
            }
            // Only hides the arrow. When the attribute is false, the arrow keeps the visibility
            // set in the layout.
            if (getBoolean(R.styleable.ActionCell_action_cell_hide_drawable_end, false)) {
                binding.actionCellDrawableEnd.visibility = GONE
            }
            // Returns the pooled TypedArray; nothing may read from it after this call.
            recycle()
        }
        // The progress view is always hidden here, and no member of this class shows it again.
        binding.actionCellProgress.visibility = GONE
    }
}
