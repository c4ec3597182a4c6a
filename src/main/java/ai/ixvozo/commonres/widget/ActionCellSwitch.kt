/*
 * Compound settings row that reads its label and icon from XML once. It forwards the switch's
 * checked changes to one BooleanCallback that can be replaced.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.databinding.ViewLayoutActionCellSwitchBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * Settings row with an optional start icon, the android:text label and a switch. The listener
 * hears every change of the switch, [setChecked] included.
 */
class ActionCellSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewLayoutActionCellSwitchBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until set, so changes before then, user taps included, go unreported.
     */
    private var listener: BooleanCallback? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ActionCellSwitch).run {
            binding.tvActionCell.text = getString(R.styleable.ActionCellSwitch_android_text)
            val start = getResourceId(R.styleable.ActionCellSwitch_action_cell_switch_drawable_start, 0)
            if (start != 0) {
                binding.actionCellDrawableStart.setImageResource(start)
                binding.actionCellDrawableStart.visibility = VISIBLE
            } else {
                binding.actionCellDrawableStart.visibility = GONE
            }
            recycle()
        }
        binding.actionCellProgress.visibility = GONE
        // Registered once in init. The lambda reads listener on each change, so a listener set
        // later is used without registering again.
        binding.actionCellSwitch.setOnCheckedChangeListener { _, isChecked ->
            listener?.onChanged(isChecked)
        }
    }

    fun setChecked(checked: Boolean) {
        // A switch calls its change listener only when the state actually flips, so setting the
        // current value reports nothing.
        binding.actionCellSwitch.isChecked = checked
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    fun setOnCheckedStateChangedListener(listener: BooleanCallback?) {
        this.listener = listener
    }
}
