/*
 * Lays out one to four code entry boxes, chosen by the codeCount attribute, and reports the joined
 * code to a listener once all are filled. Every box uses this view as its text watcher, focus
 * listener and key listener, so typing, focus changes and delete presses all funnel into
 * dispatchInput, which acts on the type state. Text present leads to submitIfComplete, which
 * focuses the first empty box or, when every box holds text, hides the keyboard, calls the
 * listener and sets STATE_FINISHED. The eye icon switches every box between plain and masked text.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.databinding.ViewLayoutAutoMoveEditBinding
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.crash.Logger

class AutoMoveFocusInputView : ConstraintLayout, View.OnFocusChangeListener, TextWatcher,
    View.OnKeyListener {
    private lateinit var binding: ViewLayoutAutoMoveEditBinding
    private var inputListener: InputFinishListener? = null
    /**
     * One of the companion state constants; while it is STATE_FINISHED, dispatchInput does
     * nothing.
     */
    private var type = STATE_INPUTTING
    /**
     * Boxes in on-screen order; each box's tag holds its index in this list, which focusFirstEmpty
     * reads back.
     */
    private val editList = ArrayList<EditText>()
    /**
     * True while text is shown plain; it starts true and is flipped before each switch.
     */
    private var isShowing = true

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView(context, attributeSet)
    }
    private fun toggleTextVisibility(view: View) {
        isShowing = !isShowing

        for (editText in editList) {
            if (isShowing) {
                // 显示明文
                editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                // 隐藏为密码
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }
    override fun afterTextChanged(editable: Editable?) {
        if (editable == null) {
            return
        }
        // A box gaining text sets the inputting state and an emptied box sets the empty state, so
        // the next dispatch either checks completeness or searches backward for text.
        if (editable.length > 0) {
            type = STATE_INPUTTING
        } else {
            type = STATE_EMPTY
            Logger.log(TAG, "change text ..." + editable)
        }
        dispatchInput()
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    /**
     * Joins the text of all boxes in order, e.g. "1", "2", "", "4" gives "124", so empty boxes
     * shorten the result.
     */
    fun getCode(): String {
        var text = ""
        for (editText in editList) {
            val txt = editText.text
            text += txt
        }
        return text
    }
    /**
     * Only the box holding focus is emptied; the others keep their text.
     */
    fun clearCode() {
        for (editText in editList) {
            if (editText.isFocused) {
                editText.setText("")
            }
        }
    }
    /**
     * Starts at the focused box's index, or the last box if none has focus, and walks backward,
     * showing each visited box's cursor and setting select-all-on-focus, until it focuses the
     * first box found with text; e.g. with focus at index 2 of four and text only at index 0,
     * indexes 2, 1 and 0 are visited and index 0 gets focus.
     */
    private fun focusFirstEmpty() {
        var index = editList.size - 1
        for (editText in editList) {
            if (editText.isFocused) {
                // This cast relies on initView having set each tag to an Int index.
                index = editText.tag as Int
            }
        }
        while (index >= 0) {
            val view = editList.get(index--)
            view.isCursorVisible = true
            view.setSelectAllOnFocus(true)
            val txt = view.text
            if (txt.length > 0) {
                view.requestFocus()
                break
            }
        }
    }

    private fun addEditText(count: Int) {
        // Count n shows the n-th box of the layout and appends it; any value outside 1 to 4 adds
        // nothing.
        if (count == 1) {
            binding.loginSmsFir.visibility = View.VISIBLE
            editList.add(binding.loginSmsFir)
        } else if (count == 2) {
            binding.loginSmsSec.visibility = View.VISIBLE
            editList.add(binding.loginSmsSec)
        } else if (count == 3) {
            binding.loginSmsThi.visibility = View.VISIBLE
            editList.add(binding.loginSmsThi)
        } else if (count == 4) {
            binding.loginSmsFou.visibility = View.VISIBLE
            editList.add(binding.loginSmsFou)
        }
    }

    private fun initView(context: Context, attributeSet: AttributeSet) {
        val layoutInflater = LayoutInflater.from(context)
        binding = ViewLayoutAutoMoveEditBinding.inflate(layoutInflater,this,true)
        val tl = context.obtainStyledAttributes(attributeSet, R.styleable.AutoMoveFocusInputView)
        var codeCount = tl.getInt(R.styleable.AutoMoveFocusInputView_codeCount, 4)
        // Values above 4 or at most 0 fall back to 4, the number of boxes addEditText can add.
        if (codeCount > 4 || codeCount <= 0) {
            codeCount = 4
        }
        var i = 0
        while (i < codeCount) {
            // The pre-increment passes 1 through codeCount, matching addEditText's numbering.
            addEditText(++i)
        }
        // -1 means the attribute was not given, which leaves the boxes' input types untouched.
        val inputType = tl.getInt(R.styleable.AutoMoveFocusInputView_android_inputType, -1)
        if (inputType >= 0) {
            for (editText in editList) {
                editText.inputType = inputType
            }
        }
        tl.recycle()
        for (editText in editList) {
            editText.addTextChangedListener(this)
            editText.onFocusChangeListener = this
            editText.setOnKeyListener(this)
        }
        var ti = 0
        for (editText in editList) {
            editText.tag = ti++
        }
        binding.ivEye.setOnClickListener { toggleTextVisibility(it) }
    }

    private fun submitIfComplete() {
        // The first empty box in order takes focus and ends the check; each filled box before it
        // gets its cursor shown.
        for (editText in editList) {
            val txt = editText.text
            if (txt.isEmpty()) {
                editText.requestFocus()
                return
            } else {
                editText.isCursorVisible = true
            }
        }
        val lastEdit = editList.get(editList.size - 1)
        val txt = lastEdit.text
        if (txt.length > 0) {
            // With every box filled, the last box drops its cursor and focus and the keyboard is
            // hidden before the listener receives the joined code.
            lastEdit.isCursorVisible = false
            lastEdit.clearFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(lastEdit.windowToken, 0)
            inputListener?.onInputFinished(getCode())
            // From here on, dispatchInput returns at once until a text change in some box sets the
            // state back.
            type = STATE_FINISHED
        }
    }

    /**
     * Finished does nothing, inputting checks completeness, and empty, after a box is cleared,
     * searches backward through focusFirstEmpty.
     */
    private fun dispatchInput() {
        if (type == STATE_FINISHED) {
            return
        }
        if (type == STATE_INPUTTING) {
            submitIfComplete()
        } else {
            focusFirstEmpty()
        }
    }

    fun requestFirstFocus() {
        binding.loginSmsFir.isFocusable = true
        binding.loginSmsFir.requestFocus()
    }

    override fun onFocusChange(view: View?, focus: Boolean) {
        // Only gaining focus matters; while inputting, tapping a box can pull focus away to an
        // earlier empty box.
        if (false == focus) {
            return
        }
        val edit = view as EditText
        edit.requestFocus()
        dispatchInput()
    }

    override fun onKey(p0: View?, code: Int, ev: KeyEvent?): Boolean {
        if (ev == null) {
            return false
        }
        // Only the down action of the delete key empties the focused box; returning false still
        // lets the box handle the key itself.
        if (code == KeyEvent.KEYCODE_DEL && ev.action == KeyEvent.ACTION_DOWN) {
            clearCode()
        }
        return false
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    fun setInputFinishListener(listener: InputFinishListener) {
        inputListener = listener
    }
    interface InputFinishListener {
        fun onInputFinished(code: String)
    }
    companion object {
        const val TAG = "AutoMoveFocusInputView"
        const val STATE_EMPTY = 0
        const val STATE_INPUTTING = 1
        const val STATE_FINISHED = 2
    }
}
