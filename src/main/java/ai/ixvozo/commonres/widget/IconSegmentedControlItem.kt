/*
 * Passes the segment's selected state down to its inflated views, so the selected look follows
 * whoever calls setSelected.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.databinding.ViewLayoutSegmentedControlBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * One segment of a segmented control: an icon and a label. Selecting the segment selects its
 * children too, so their selectors show the selected look.
 */
class IconSegmentedControlItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewLayoutSegmentedControlBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only the label can be set here; the icon comes from the layout.
     */
    fun setText(text: CharSequence?) {
        binding.tvSegmentedControl.text = text
    }

    /**
     * The root, icon and label are set one by one, so each view's own state selector follows the
     * segment.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.root.isSelected = selected
        binding.ivSegmentedControlIcon.isSelected = selected
        binding.tvSegmentedControl.isSelected = selected
    }
}
