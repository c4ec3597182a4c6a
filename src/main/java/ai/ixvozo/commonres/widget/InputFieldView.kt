/*
 * Wraps a titled text input with an error line and verified tags, configured from XML attributes
 * when the view is inflated. The container background follows three states (default, focused and
 * error), which getBackgroundDrawable picks from the companion constants. setErrorMessage switches
 * to the error look, and clearErrorMessage returns to the focused or default look depending on
 * current focus. A text watcher resets the edit text's direction on every change, so a direction
 * set by a caller, as in setTextAlignedEnd, is overridden on the next edit. The title read from
 * XML is kept so setTitleContent can append extra content to it.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.databinding.ViewLayoutInputFieldBinding
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import app.ui.setDebounceClickListener

class InputFieldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = ViewLayoutInputFieldBinding.inflate(LayoutInflater.from(context), this, true)
    var clEditText: ConstraintLayout
    var editText: AppCompatEditText
    /**
     * Set once in initAttributes from the title attribute, or empty when the attribute is missing,
     * and reused by setTitleContent as the base text.
     */
    private lateinit var titleText: String
    
    init {
        clEditText = binding.clEtInput
        editText = binding.etInputField
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.InputFieldView).apply {
            binding.inputFieldTitle.text = getString(R.styleable.InputFieldView_input_field_title).orEmpty().also { titleText = it }
            binding.etInputField.hint = getString(R.styleable.InputFieldView_input_field_hint)
            // The no-suggestions flag is always added; without an inputType attribute, the type is
            // just that flag.
            binding.etInputField.inputType =
                getInt(R.styleable.InputFieldView_android_inputType, 0) or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

            // -1 marks the attribute as absent, and then no length filter is installed. When the
            // attribute is present, the new filter array replaces any filters the edit text
            // already had.
            val maxLength = getInteger(R.styleable.InputFieldView_android_maxLength, -1)
            if (maxLength != -1) {
                binding.etInputField.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }
            
        }.recycle()

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateTextDirection(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })

    }

    /**
     * Only letters are checked, so digits and punctuation never count: "abc ب" returns true at its
     * fourth character, while "" or "123" return false.
     */
    private fun containsArabic(text: String): Boolean {
        for (char in text.toCharArray()) {
            if (Character.isLetter(char)) {
                val block = Character.UnicodeBlock.of(char)
                if (block == Character.UnicodeBlock.ARABIC) {
                    return true
                }
            }
        }
        return false
    }

    // Arabic text is laid out right-to-left, everything else left-to-right
    private fun updateTextDirection(text: String) {
        if (containsArabic(text)) {
            editText.textDirection = TEXT_DIRECTION_RTL
        } else {
            editText.textDirection = TEXT_DIRECTION_LTR
        }
    }

    fun clearErrorMessage(){
        // Restores the border that matches the current focus instead of always the default one.
        updateFocusBackground(binding.etInputField.hasFocus())
        binding.inputErrorMessage.visibility= GONE
        binding.inputErrorMessage.text = ""
    }

    fun applyDefaultTextStyle() {
        binding.etInputField.setTextColor(ColorUtils.getColor(R.color.white_text_50))
        binding.etInputField.setBackgroundResource(R.drawable.bg_white_20_shape_all_corner_4)
    }

    fun updateFocusBackground(hasFocus: Boolean) {
        binding.clEtInput.background =
            if (hasFocus) getBackgroundDrawable(STATE_FOCUSED) else getBackgroundDrawable(STATE_DEFAULT)
    }

    fun disableInputFocus(){
        binding.etInputField.apply { isFocusable = false }
    }

    fun enableInputFocus(){
        binding.etInputField.apply { isFocusableInTouchMode = true }
    }

    private fun getBackgroundDrawable(case: Int): Drawable? {
        // Any value other than focused or error, including STATE_DEFAULT, gives the plain
        // background.
        return when (case) {
            STATE_FOCUSED -> AppCompatResources.getDrawable(context, R.drawable.bg_grey_shape_all_corner_4_white_border)
            STATE_ERROR -> AppCompatResources.getDrawable(context, R.drawable.bg_grey_shape_all_corner_4_red_second_border)
            else -> AppCompatResources.getDrawable(context, R.drawable.bg_grey_shape_all_corner_4)
        }
    }

    fun setErrorMessage(errorMessage: String) {
        binding.clEtInput.background = getBackgroundDrawable(STATE_ERROR)
        binding.inputErrorMessage.visibility = VISIBLE
        binding.inputErrorMessage.text = errorMessage
    }

    fun setTextAlignedEnd() {
        binding.etInputField.apply {
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            textDirection = TEXT_DIRECTION_LTR
        }
    }

    fun showNotVerifiedTag(){
        binding.notVerifiedTag.visibility= VISIBLE
        binding.verifiedTag.visibility= View.INVISIBLE
    }

    fun showVerifiedTag(){
        binding.verifiedTag.visibility= VISIBLE
        binding.notVerifiedTag.visibility= View.INVISIBLE
    }

    /**
     * Empty content leaves only the base title; title "Phone" with content "+1" gives "Phone: +1".
     */
    fun setTitleContent(content: String) {
        if (TextUtils.isEmpty(content)) {
            binding.inputFieldTitle.text = titleText
        } else {
            binding.inputFieldTitle.text = "$titleText: $content"
        }
    }

    fun setEndIcon(
        @DrawableRes drawable: Int, callback: () -> Unit
    ) {
        // Turns off focus on the edit text before showing the icon. Clicks on the icon reach
        // callback through the debounced listener.
        disableInputFocus()
        binding.ivEndIcon.setImageDrawable(AppCompatResources.getDrawable(context, drawable))
        binding.ivEndIcon.visibility = VISIBLE
        binding.ivEndIcon.setDebounceClickListener {
            callback()
        }
    }

    companion object {
        const val STATE_DEFAULT = 0
        const val STATE_FOCUSED = 1
        const val STATE_ERROR = 2
    }
}
