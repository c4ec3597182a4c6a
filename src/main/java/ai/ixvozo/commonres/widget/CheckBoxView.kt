/*
 * A compound view that shows a checkbox image beside a content text and an optional description,
 * and toggles a boolean state when any of the three is tapped. The init block inflates the layout
 * and styles the texts from XML attributes, then setupClickListeners draws the first image and
 * wires the taps. Every tap, and every link click added by setClickableText, passes through the
 * shared isClickAllowed throttle before acting. State changes go through the checkBoxSelected
 * setter, which calls the listener; callers must then call updateCheckBoxImage to redraw. The
 * state survives recreation through SavedState.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.databinding.ViewLayoutCheckboxBinding
import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.text2.ClickableText
import app.text2.PlainLinkSpan
import app.helper.FontCache

class CheckBoxView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(
    context, attrs, defStyleAttr
) {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val binding: ViewLayoutCheckboxBinding
    private var checkBoxSelected = false
        // Notifies the listener only when the state actually changes
        set(value) {
            if (field == value) {
                return
            }
            field = value
            checkBoxStateListener?.onCheckedChanged(value)
        }
    val checkboxIv: ImageView
    private var checkBoxStateListener: CheckBoxView.OnCheckedChangeListener? = null

    init {
        // Save is enabled so that onSaveInstanceState runs and the checked flag is kept; the
        // framework still saves a view only when it has an id.
        this.isSaveEnabled = true
        // The inflated layout is attached to this view, so the child views exist before the
        // attributes below style them.
        binding = ViewLayoutCheckboxBinding.inflate(LayoutInflater.from(context), this, true)
        checkboxIv = binding.ivCheckbox
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.CheckBoxView)
        binding.tvCheckboxContent.setTextColor(
            obtainStyledAttributes.getColor(
                R.styleable.CheckBoxView_android_textColor,
                context.resources.getColor(R.color.white_text_50)
            )
        )
        val string = obtainStyledAttributes.getString(R.styleable.CheckBoxView_android_text)
        // An absent or empty text attribute keeps whatever text the layout already set.
        if (!(string == null || string.isEmpty())) {
            binding.tvCheckboxContent.text = string
        }
        val style =
            obtainStyledAttributes.getInt(R.styleable.CheckBoxView_android_textStyle, 0)
        // This maps the android:textStyle values 0, 1 and 2 (normal, bold, italic). Any other
        // value, such as 3 for bold plus italic, leaves the typeface from the layout.
        if (style != 0) {
            if (style != 1) {
                if (style == 2) {
                    binding.tvCheckboxContent.typeface =
                        Typeface.create(Typeface.DEFAULT, 2)
                }
            } else {
                binding.tvCheckboxContent.typeface = FontCache.getBoldFont()
            }
        } else {
            binding.tvCheckboxContent.typeface = FontCache.getRegularFont()
        }
        val string2 =
            obtainStyledAttributes.getString(R.styleable.CheckBoxView_description_text)
        // The description is made visible only when description_text is non-empty; otherwise it
        // keeps the visibility from the layout.
        if (!(string2 == null || string2.isEmpty())) {
            binding.tvCheckboxDescription.text = string2
            binding.tvCheckboxDescription.visibility = VISIBLE
        }
        // The array is recycled only after the last read, since it may not be read once recycled.
        obtainStyledAttributes.recycle()
        setupClickListeners(context, attrs)
    }

    /**
     * Each of the three click handlers toggles the state through the setter, which may call the
     * listener, and then redraws the image. A tap rejected by the throttle changes nothing.
     */
    private fun onIvCheckboxClick(checkBoxView: CheckBoxView, view: View?) {
        if (checkBoxView.isClickAllowed) {
            checkBoxView.checkBoxSelected = !checkBoxView.checkBoxSelected
            checkBoxView.updateCheckBoxImage()
        }
    }

    private fun onContentClick(checkBoxView: CheckBoxView, view: View?) {
        if (checkBoxView.isClickAllowed) {
            checkBoxView.checkBoxSelected = !checkBoxView.checkBoxSelected
            checkBoxView.updateCheckBoxImage()
        }
    }

    private fun onDescriptionClick(checkBoxView: CheckBoxView, view: View?) {
        if (checkBoxView.isClickAllowed) {
            checkBoxView.checkBoxSelected = !checkBoxView.checkBoxSelected
            checkBoxView.updateCheckBoxImage()
        }
    }

    // Allows at most one click every 500 ms
    val isClickAllowed: Boolean
        get() {
            val currentTimeMillis = System.currentTimeMillis()
            // Example: after an accepted click at 1000 ms, a click at 1400 ms is rejected (400 is
            // not above 500) and leaves lastClickTime at 1000. A click at 1501 ms is accepted,
            // while one exactly 500 ms later is still rejected.
            val allowed = currentTimeMillis - lastClickTime > 500
            if (allowed) {
                lastClickTime = currentTimeMillis
            }
            return allowed
        }

    fun setupClickListeners(context: Context, attrs: AttributeSet?) {
        // This draws the image for the initial unchecked state before any tap.
        updateCheckBoxImage()
        binding.ivCheckbox.setOnClickListener(OnClickListener { view: View? ->
            this.onIvCheckboxClick(this, view)
        })
        binding.tvCheckboxContent.setOnClickListener(OnClickListener{
            view: View? -> this.onContentClick(this, view) })
        binding.tvCheckboxDescription.setOnClickListener(OnClickListener { view:android.view.View? -> this.onDescriptionClick(this, view) })
    }
    /**
     * This is initialised after the init block has run, so nothing in init may call
     * isClickAllowed, or the time stored there is reset to 0.
     */
    private var lastClickTime:  Long = 0

    fun isChecked(): Boolean {
        return checkBoxSelected
    }

    /**
     * Each item's listener is wrapped in a PlainLinkSpan that first checks isClickAllowed, so link
     * clicks share the 500 ms throttle with toggling: a link click and a toggle tap within that
     * window cannot both act. The wrapped items then go to ClickableText.applyLinks with the
     * message for the content text.
     */
    fun setClickableText(message: String, vararg items: ClickableText) {
        for (clickableText in items) {
            clickableText.setSpan(object : PlainLinkSpan() {
                override fun onClick(widget: View) {
                    if (this@CheckBoxView.isClickAllowed) {
                        clickableText.listener.onClick(widget)
                    }
                }
            })
        }
        ClickableText.applyLinks(binding.tvCheckboxContent, context, message, *items)
    }

    /**
     * This only redraws the image. Changing checkBoxSelected does not call it, so every state
     * change must be followed by this call to keep the image in step.
     */
    fun updateCheckBoxImage() {
        binding.ivCheckbox.setImageResource(
            if (checkBoxSelected) R.drawable.selector_checkbox_checked else R.drawable.selector_checkbox_normal
        )
    }

    /**
     * Restoring goes through setCheckBoxState, so the listener is called when the saved flag
     * differs from the current one.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        setCheckBoxState(savedState.selectedState)
    }

    public override fun onSaveInstanceState(): Parcelable {
        // The superclass state is wrapped so that ConstraintLayout's own state is kept alongside
        // the flag.
        val savedState = SavedState(super.onSaveInstanceState())
        savedState.selectedState = checkBoxSelected
        return savedState
    }

    fun setCheckBoxState(selected: Boolean) {
        checkBoxSelected = selected
        updateCheckBoxImage()
    }

    fun setListener(onCheckedChangeListener: OnCheckedChangeListener?) {
        checkBoxStateListener = onCheckedChangeListener
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    /**
     * The flag is written after the superclass data and must be read back in the same order; it is
     * stored as 1 for checked and 0 otherwise.
     */
    class SavedState: View.BaseSavedState {
         var selectedState = false

        constructor(parcelable: Parcelable?) : super(parcelable)

        constructor(parcel: Parcel) : super(parcel) {
            selectedState = parcel.readInt() == 1
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(if (selectedState) 1 else 0)
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
         * requires to rebuild it from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }
        }
    }
}
