/*
 * Treats a fixed row of up to six EditText boxes from the inflated layout as one code field. The
 * init block keeps only the first code_count boxes. It gives each box a one-character limit, a
 * text watcher, a delete-key handler and a focus listener, all tied to the box's index in boxes.
 * Every text change goes through onBoxChanged, which clears any error, moves focus forward and
 * tells the listener whether the code is complete. Changes made before setInputFinishListener is
 * called are not reported later.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.databinding.ViewLayoutVerificationCodeBinding
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

/**
 * Row of one-character boxes for a verification or parental code. code_count boxes (1 to 6,
 * default 6) are shown; type number (default) or text sets the keyboard; default_hidden starts
 * with the characters masked. Typing moves to the next box and delete in an empty box goes back
 * one. The listener hears the whole code once every box is filled, and hears that the code is
 * incomplete whenever a change leaves a box empty.
 */
class VerificationCodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewLayoutVerificationCodeBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds only the visible boxes, in order. Its size is the code length that onBoxChanged
     * compares against.
     */
    private val boxes = ArrayList<EditText>()
    private var listener: OnCodeInputListener? = null
    private var codeFocused = false

    init {
        val all = listOf(
            binding.loginSmsFirst, binding.loginSmsSecond, binding.loginSmsThird,
            binding.loginSmsFourth, binding.loginSmsFifth, binding.loginSmsSixth
        )
        context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInputView).run {
            // Clamped to the six boxes the layout has, so 0 gives one box and 9 gives six.
            val count = getInt(R.styleable.VerificationCodeInputView_code_count, all.size).coerceIn(1, all.size)
            // Any value except TYPE_TEXT gives the number keyboard, including a missing or unknown
            // value.
            val inputType = if (getInt(R.styleable.VerificationCodeInputView_type, TYPE_NUMBER) == TYPE_TEXT) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            } else {
                InputType.TYPE_CLASS_NUMBER
            }
            all.forEachIndexed { index, box ->
                box.visibility = if (index < count) VISIBLE else GONE
                if (index < count) {
                    box.inputType = inputType
                    boxes.add(box)
                }
            }
            // Runs after boxes is filled, so masking reaches exactly the visible boxes.
            // default_hidden true masks the characters; false or missing shows them.
            setShowHideState(!getBoolean(R.styleable.VerificationCodeInputView_default_hidden, false))
            recycle()
        }
        boxes.forEachIndexed { index, box ->
            box.filters = arrayOf(InputFilter.LengthFilter(1))
            box.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    onBoxChanged(index, !s.isNullOrEmpty())
                }
            })
            box.setOnKeyListener { _, keyCode, event ->
                // Delete in an empty box clears the box before it and moves there.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                    box.text.isNullOrEmpty() && index > 0
                ) {
                    // Clearing the earlier box fires its watcher too, so the listener hears that
                    // the code is incomplete. Returning true keeps the key from reaching the empty
                    // box.
                    boxes[index - 1].setText("")
                    boxes[index - 1].requestFocus()
                    true
                } else {
                    false
                }
            }
            // Fires on both gain and loss for each box. onBoxFocusChanged turns these into one
            // state for the whole row.
            box.onFocusChangeListener = OnFocusChangeListener { _, _ -> onBoxFocusChanged() }
        }
        // Starts hidden, which also makes clearError do nothing until setError shows the message.
        binding.tvCodeError.visibility = GONE
    }

    private fun onBoxChanged(index: Int, filled: Boolean) {
        // Any edit, even a deletion, removes a shown error before the new state is judged.
        clearError()
        // The last box has no next box, so focus stays there once it is filled.
        if (filled && index < boxes.size - 1) {
            boxes[index + 1].requestFocus()
        }
        val code = boxes.joinToString("") { it.text.toString() }
        // With six boxes, "12345" has length 5 and counts as incomplete, while "123456" is passed
        // to onCodeEntered.
        if (code.length == boxes.size) {
            listener?.onCodeEntered(code)
        } else {
            // Each incomplete change calls all three methods in this order, so they fire on every
            // keystroke until the last box is filled.
            listener?.onCodeCleared()
            listener?.clearCode()
            listener?.onCodeIncomplete()
        }
    }

    /** Reports focus of the code as a whole, so moving between boxes is no focus change. */
    private fun onBoxFocusChanged() {
        // Every box is checked instead of trusting the callback's flag, because one box losing
        // focus to another is not a loss for the row. Only a change from the cached codeFocused is
        // reported.
        val focused = boxes.any { it.hasFocus() }
        if (focused != codeFocused) {
            codeFocused = focused
            listener?.onFocusChange(this, focused)
        }
    }

    fun setInputFinishListener(listener: OnCodeInputListener?) {
        this.listener = listener
    }

    /** true shows the characters, false masks them. */
    fun setShowHideState(show: Boolean) {
        for (box in boxes) {
            box.transformationMethod =
                if (show) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        }
    }

    fun setError(message: String?) {
        binding.tvCodeError.text = message
        // Shows the message view even when the message is null. Each box keeps the error
        // background until clearError resets it.
        binding.tvCodeError.visibility = VISIBLE
        for (box in boxes) {
            box.setBackgroundResource(R.drawable.bg_shape_verification_code_error_style)
        }
    }

    /** Shows the wrong-code message. */
    fun showError() {
        setError(context.getString(R.string.code_incorrect))
    }

    private fun clearError() {
        // With no visible error there is nothing to undo, so the box backgrounds set by the layout
        // are left alone.
        if (binding.tvCodeError.visibility != VISIBLE) {
            return
        }
        binding.tvCodeError.visibility = GONE
        for (box in boxes) {
            box.setBackgroundResource(R.drawable.bg_selector_verification_code_style)
        }
    }

    /** Ends typing: takes the focus off the boxes and hides the keyboard. */
    fun finishInput() {
        for (box in boxes) {
            // If a box had focus, clearing it goes through the focus listener, so the listener
            // hears one loss of focus for the row.
            box.clearFocus()
        }
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Hears the code view. Screens implement the callbacks they need: onCodeCleared, clearCode
     * and onCodeIncomplete are all called when a change leaves the code incomplete.
     */
    interface OnCodeInputListener : View.OnFocusChangeListener {
        fun onCodeEntered(code: String)

        fun onCodeCleared() {}

        fun clearCode() {}

        fun onCodeIncomplete() {}

        override fun onFocusChange(v: View?, hasFocus: Boolean) {}
    }

    companion object {
        const val TYPE_NUMBER = 0
        const val TYPE_TEXT = 1
    }
}
