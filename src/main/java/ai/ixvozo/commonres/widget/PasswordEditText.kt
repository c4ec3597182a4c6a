/*
 * Provides a password input built on a ConstraintLayout that inflates its own layout, strips
 * spaces from typed text and, unless set up as a confirm field, checks the text against five rules
 * shown as a checklist. A TextWatcher added in initAttributes drives the flow: each new text is
 * cleaned and stored, then passed to updateConditionView once per rule, which updates that rule's
 * icon, colour and stored state. The field border is tracked in currentBackgroundCase and changed
 * only through setEditTextBackgroundResource, which the focus, error and typing paths share.
 * Callers report focus with updateFocusState and raise or clear errors with setErrorMessage and
 * clearErrorMessage, while hasError keeps a red border in place through focus changes.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.databinding.ViewLayoutPasswordEditTextBinding
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.containsDigit
import app.ui.containsLowercase
import app.ui.containsSpecialChar
import app.ui.containsUppercase
import app.ui.hasMinLength8

/**
 * attrs may carry android:text for the title plus the displayConditions and isConfirmPassword
 * flags; all are read once at construction, so changing them later has no effect.
 */
class PasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this view
     * itself.
     */
    private val binding: ViewLayoutPasswordEditTextBinding =
        ViewLayoutPasswordEditTextBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Exposes the same inner field the watcher listens to, so text set through it still goes
     * through space stripping and the rule checks.
     */
    var editText: AppCompatEditText
    private var isDisplayingConditions = false
    private var isConfirmPassword = false
    private var hasError = false

    /**
     * Mirrors the last drawable applied by setEditTextBackgroundResource. It starts as default
     * without applying anything, so a first request for the default keeps whatever background the
     * layout defines.
     */
    private var currentBackgroundCase = backgroundDefault
    /**
     * Holds the last text the watcher fully handled; equal text is skipped, which stops repeat
     * work when setText sends the same value again.
     */
    private var passwordEditTextContent = ""
    /**
     * Each rule starts unknown and stays so until it is first met, so a rule not yet reached shows
     * a neutral dot rather than a red cross.
     */
    private var conditionLengthState = stateUnknown
    private var conditionUpperCaseState = stateUnknown
    private var conditionLowerCaseState = stateUnknown
    private var conditionDigitState = stateUnknown
    private var conditionSymbolState = stateUnknown

    init {
        editText = binding.etPassword
        initAttributes(context, attrs)
    }

    private fun setEditTextBackgroundResource(backgroundCase: Int) {
        // Returns early when the case is already applied, so the drawable is not reloaded on every
        // keystroke.
        if (currentBackgroundCase == backgroundCase) {
            return
        }

        binding.passwordField.background =
            when (backgroundCase) {
                backgroundWhiteBorder -> {
                    currentBackgroundCase = backgroundWhiteBorder
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.bg_grey_shape_all_corner_4_white_border
                    )
                }

                backgroundRedBorder -> {
                    currentBackgroundCase = backgroundRedBorder
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.bg_grey_shape_all_corner_4_red_second_border
                    )
                }

                else -> {
                    currentBackgroundCase = backgroundDefault
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.bg_grey_shape_all_corner_4
                    )
                }
            }
    }

    fun setErrorMessage(errorMessage: String) {
        // Repeating the same message while an error shows does nothing. When conditions are
        // displayed the message text is never set, so this check cannot match and only the red
        // border marks the error.
        if (hasError && binding.inputErrorMessage.text == errorMessage) {
            return
        }
        setEditTextBackgroundResource(backgroundRedBorder)

        if (!isDisplayingConditions) {
            binding.inputErrorMessage.visibility = View.VISIBLE
            binding.inputErrorMessage.text = errorMessage
        }
        // Set even when the message stays hidden, so updateFocusState keeps the border unchanged
        // until clearErrorMessage runs.
        hasError = true
    }

    fun updateFocusState(isFocused: Boolean) {
        // Returns while an error is in force; hasError also covers the case where typing has since
        // replaced the red border with the white one.
        if (hasError || currentBackgroundCase == backgroundRedBorder) {
            return
        }
        if (isFocused) {
            setEditTextBackgroundResource(backgroundWhiteBorder)
        } else {
            setEditTextBackgroundResource(backgroundDefault)
        }
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // Attributes are read before the checklist and title are set up, and recycle releases the
        // TypedArray once both flags are copied out.
        context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText).apply {
            val title = getString(R.styleable.PasswordEditText_android_text) ?: ""
            // An empty or missing android:text keeps the layout's default title.
            if (title.isNotEmpty()) {
                binding.passwordTitle.text = title
            }

            isDisplayingConditions =
                getBoolean(R.styleable.PasswordEditText_displayConditions, false)
            isConfirmPassword =
                getBoolean(R.styleable.PasswordEditText_isConfirmPassword, false)
            recycle()
        }

        // Only makes the checklist visible; the watcher still updates the rule rows when the
        // checklist is hidden.
        if (isDisplayingConditions) {
            binding.conditionLength.conditionContent.text = resources.getString(R.string.password_length)
            binding.conditionUppercase.conditionContent.text = resources.getString(R.string.password_contain_uppercase)
            binding.conditionLowercase.conditionContent.text = resources.getString(R.string.password_contain_lowercase)
            binding.conditionDigit.conditionContent.text = resources.getString(R.string.password_contain_number)
            binding.conditionSymbol.conditionContent.text = resources.getString(R.string.password_contain_symbol)
            binding.passwordConditions.visibility = View.VISIBLE
        }

        if (isConfirmPassword) {
            // Runs after the attribute title, so a confirm field shows the confirm label even when
            // android:text is given.
            binding.passwordTitle.text =  resources.getString(R.string.confirm_password)
        }

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (passwordEditTextContent != s.toString()) {
                    // remove space in password
                    val passwordWithoutSpace = s.toString().replace(" ", "")
                    // setText fires this watcher again at once with the stripped text, which runs
                    // the full checks, and setSelection then puts the cursor at the end; for
                    // example 'ab c' becomes 'abc' with the cursor at 3.
                    if (s.toString() != passwordWithoutSpace) {
                        binding.etPassword.setText(passwordWithoutSpace)
                        binding.etPassword.setSelection(passwordWithoutSpace.length)
                        return
                    }
                    // Stores the text as it was when this call began. When a space was stripped,
                    // the nested setText call has already stored the stripped text and run the
                    // condition checks on it, so the outer call returns before reaching here.
                    passwordEditTextContent = s.toString()

                    // Emptying a confirm field clears its error. Emptying a main field resets
                    // every rule to unknown, so the checks below redraw each of them as a neutral
                    // dot.
                    if (s.isNullOrEmpty()) {
                        if (isConfirmPassword) {
                            clearErrorMessage()
                            return
                        }
                        conditionLengthState = stateUnknown
                        conditionUpperCaseState = stateUnknown
                        conditionLowerCaseState = stateUnknown
                        conditionDigitState = stateUnknown
                        conditionSymbolState = stateUnknown
                    }

                    // A confirm field with text stops here, so it never runs rule checks and its
                    // border does not change while typing.
                    if (isConfirmPassword || s == null) {
                        return
                    }

                    // Each call passes the rule's current state by value together with its id, so
                    // updateConditionView writes the new state back by id.
                    updateConditionView(
                        conditionLength,
                        conditionLengthState,
                        s.hasMinLength8(),
                        binding.conditionLength.conditionIcon,
                        binding.conditionLength.conditionContent,
                    )

                    updateConditionView(
                        conditionUppercase,
                        conditionUpperCaseState,
                        s.containsUppercase(),
                        binding.conditionUppercase.conditionIcon,
                        binding.conditionUppercase.conditionContent,
                    )

                    updateConditionView(
                        conditionLowercase,
                        conditionLowerCaseState,
                        s.containsLowercase(),
                        binding.conditionLowercase.conditionIcon,
                        binding.conditionLowercase.conditionContent,
                    )

                    updateConditionView(
                        conditionDigit,
                        conditionDigitState,
                        s.containsDigit(),
                        binding.conditionDigit.conditionIcon,
                        binding.conditionDigit.conditionContent,
                    )

                    updateConditionView(
                        conditionSymbol,
                        conditionSymbolState,
                        s.containsSpecialChar(),
                        binding.conditionSymbol.conditionIcon,
                        binding.conditionSymbol.conditionContent,
                    )

                    // Applied after every handled edit of a main field; it replaces a red border
                    // while hasError and any shown message stay as they were.
                    setEditTextBackgroundResource(backgroundWhiteBorder)

                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    /**
     * Restores the white border if the field has focus and the plain one otherwise, then hides and
     * empties the message.
     */
    fun clearErrorMessage() {
        if (!hasError) {
            return
        }
        if (binding.etPassword.hasFocus()) {
            setEditTextBackgroundResource(backgroundWhiteBorder)
        } else {
            setEditTextBackgroundResource(backgroundDefault)
        }
        binding.inputErrorMessage.visibility = View.GONE
        binding.inputErrorMessage.text = ""
        hasError = false
    }

    /**
     * Works as a small state machine per rule. Unknown moves to fulfilled when the rule is first
     * met and otherwise stays unknown; once met, the rule flips between fulfilled and unfulfilled
     * on each check, and only emptying the field returns it to unknown. For example 'ab1' turns
     * the digit rule into a check, and deleting the 1 then gives a red cross and red text.
     */
    private fun updateConditionView(
        condition: Int,
        conditionCurrentState: Int,
        conditionFulfilled: Boolean,
        icon: AppCompatImageView,
        text: AppCompatTextView
    ) {
        when (conditionCurrentState) {
            stateUnknown -> {
                if (conditionFulfilled) {
                    // The text colour is not set on this path, so the row keeps the colour it
                    // already has.
                    icon.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_check
                        )
                    )
                    when (condition) {
                        conditionLength -> {
                            conditionLengthState = stateFulfilled
                        }

                        conditionUppercase -> {
                            conditionUpperCaseState = stateFulfilled
                        }

                        conditionLowercase -> {
                            conditionLowerCaseState = stateFulfilled
                        }

                        conditionDigit -> {
                            conditionDigitState = stateFulfilled
                        }

                        conditionSymbol -> {
                            conditionSymbolState = stateFulfilled
                        }
                    }
                } else {
                    // An unmet rule in the unknown state keeps that state and shows a neutral dot
                    // with the dimmed colour.
                    icon.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_list_dot
                        )
                    )
                    text.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white_text_50
                        )
                    )
                }
            }

            // Once a rule has been met, failing it shows a red cross and red text instead of the
            // neutral dot.
            stateFulfilled, stateUnfulfilled -> {
                val state = if (conditionFulfilled) {
                    stateFulfilled
                } else {
                    stateUnfulfilled
                }
                when (condition) {
                    conditionLength -> {
                        conditionLengthState = state
                    }

                    conditionUppercase -> {
                        conditionUpperCaseState = state
                    }

                    conditionLowercase -> {
                        conditionLowerCaseState = state
                    }

                    conditionDigit -> {
                        conditionDigitState = state
                    }

                    conditionSymbol -> {
                        conditionSymbolState = state
                    }
                }
                icon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        if (conditionFulfilled) {
                            R.drawable.ic_check
                        } else {
                            R.drawable.ic_close_red
                        }
                    )
                )
                text.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (conditionFulfilled) {
                            R.color.white_text_50
                        } else {
                            R.color.red_second
                        }
                    )
                )
            }
        }

    }

    /**
     * These values are only compared for equality inside this class, so all that matters is that
     * each is distinct within its group; the groups use separate ranges.
     */
    companion object {
        private const val backgroundDefault = 0
        private const val backgroundWhiteBorder = 1
        private const val backgroundRedBorder = 2
        private const val stateUnknown = 7
        private const val stateFulfilled = 8
        private const val stateUnfulfilled = 9

        private const val conditionLength = 11
        private const val conditionUppercase = 12
        private const val conditionLowercase = 13
        private const val conditionDigit = 14
        private const val conditionSymbol = 15
    }

}
