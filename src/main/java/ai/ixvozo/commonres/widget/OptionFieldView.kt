/*
 * Reads the title, both option texts and the initial choice from XML. It then keeps the selection
 * in optionSelected and copies it into the two options' selected states on every change.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.databinding.ViewLayoutOptionFieldBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

/**
 * Titled choice between two options (option_text_on first, option_text_off second).
 * [optionSelected] is 0 while the first option is selected and 1 for the second; it starts at
 * option_default_select (0 when absent).
 */
class OptionFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = ViewLayoutOptionFieldBinding.inflate(LayoutInflater.from(context), this, true)

    var optionSelected: Int = OPTION_FIRST
        /**
         * Only select changes the value. There is no change callback, so callers read this field
         * when they need it.
         */
        private set

    init {
        context.obtainStyledAttributes(attrs, R.styleable.OptionFieldView).run {
            binding.switchFieldTitle.text = getString(R.styleable.OptionFieldView_option_field_title)
            binding.firstOption.setText(getString(R.styleable.OptionFieldView_option_text_on))
            binding.secondOption.setText(getString(R.styleable.OptionFieldView_option_text_off))
            // Values other than 1 fall back to the first option, so option_default_select = 2
            // selects the first.
            select(getInt(R.styleable.OptionFieldView_option_default_select, OPTION_FIRST))
            recycle()
        }
        // A tap on the option that is already selected sets the same state again, with no visible
        // change.
        binding.firstOption.setOnClickListener { select(OPTION_FIRST) }
        binding.secondOption.setOnClickListener { select(OPTION_SECOND) }
    }

    private fun select(option: Int) {
        optionSelected = if (option == OPTION_SECOND) OPTION_SECOND else OPTION_FIRST
        // Exactly one option is selected at a time, since both flags come from the same value.
        binding.firstOption.isSelected = optionSelected == OPTION_FIRST
        binding.secondOption.isSelected = optionSelected == OPTION_SECOND
    }

    companion object {
        const val OPTION_FIRST = 0
        const val OPTION_SECOND = 1
    }
}
