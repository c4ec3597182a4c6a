/*
 * A mobile-number field paired with a dial-code dropdown backed by a country adapter. The dropdown
 * starts on DEFAULT_DIAL_CODE with its flag. Choosing a country in the list, or calling
 * updateDialCode, rewrites the code with a leading "+", swaps the flag and tells the adapter which
 * code is selected. dialCode and mobileNumber read the current texts on each call, and focus and
 * text changes go to the listener set through setInputMobileListener.
 */
package ai.ixvozo.account.widget

import adapter.CountryCodeAdapter
import adapter.CountryList
import ai.ixvozo.account.R
import ai.ixvozo.account.databinding.ViewLayoutInputMobileBinding
import ai.ixvozo.account.model.CountryModel
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged

/**
 * Mobile number with its dial code: the code comes from a country dropdown ("+971" by default),
 * [dialCode] is sent without the "+".
 */
class InputMobileView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface InputMobileListener {
        fun onMobileFocusChanged(v: View, hasFocus: Boolean)
        fun onDialCodeFocusChanged(v: View, hasFocus: Boolean)
        /**
         * Has an empty default, so listeners need not implement it.
         */
        fun onMobileTextChanged() {}
    }

    private val binding = ViewLayoutInputMobileBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = CountryCodeAdapter(context, CountryList.all(context))
    private var listener: InputMobileListener? = null

    val mobileInputTextView: EditText get() = binding.etMobileNumber
    val dialCodeTextView: TextView get() = binding.actvMobileCountryCode

    /**
     * For example, " +971 " gives "971", which is why isDefaultDialCode compares the code without
     * the plus.
     */
    val dialCode: String get() = binding.actvMobileCountryCode.text.toString().trim().removePrefix("+")
    val mobileNumber: String get() = binding.etMobileNumber.text.toString().trim()
    val isDefaultDialCode: Boolean get() = dialCode == DEFAULT_DIAL_CODE

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.InputMobileView)
        binding.tvMobileNumberTitle.text =
            a.getString(R.styleable.InputMobileView_input_mobile_title) ?: context.getString(R.string.mobile_number_title)
        binding.etMobileNumber.hint =
            a.getString(R.styleable.InputMobileView_input_mobile_hint) ?: context.getString(R.string.mobile_number_hint)
        a.recycle()
        binding.actvMobileCountryCode.setAdapter(adapter)
        // Passing false sets the text without running the adapter's filter.
        binding.actvMobileCountryCode.setText("+$DEFAULT_DIAL_CODE", false)
        displayDialCountryCountryFlag(DEFAULT_DIAL_CODE)
        // An empty row in the adapter is ignored, so only a real country changes the code.
        binding.actvMobileCountryCode.setOnItemClickListener { _, _, position, _ ->
            adapter.getItem(position).takeUnless { it.isEmpty }?.let { updateDialCode(it) }
        }
        binding.actvMobileCountryCode.setOnFocusChangeListener { v, hasFocus -> listener?.onDialCodeFocusChanged(v, hasFocus) }
        binding.etMobileNumber.setOnFocusChangeListener { v, hasFocus -> listener?.onMobileFocusChanged(v, hasFocus) }
        binding.etMobileNumber.doAfterTextChanged { listener?.onMobileTextChanged() }
    }

    fun setInputMobileListener(listener: InputMobileListener?) {
        this.listener = listener
    }

    fun updateDialCode(country: CountryModel) {
        // Text, flag and the adapter's selected code are updated together, so they agree after
        // every pick.
        binding.actvMobileCountryCode.setText("+" + country.dialCode, false)
        binding.ivNationality.setImageResource(CountryList.flagOf(context, country))
        adapter.selectedDialCode = country.dialCode
    }

    /** Shows the flag of the first country with this dial code. */
    fun displayDialCountryCountryFlag(dialCode: String?) {
        // A null or unknown code shows the unselected flag and clears the adapter's selected code
        // to empty. Unlike updateDialCode, this leaves the text as it is.
        val country = CountryList.byDialCode(context, dialCode)
        binding.ivNationality.setImageResource(country?.let { CountryList.flagOf(context, it) } ?: R.drawable.ic_unselected_country)
        adapter.selectedDialCode = country?.dialCode.orEmpty()
    }

    companion object {
        const val DEFAULT_DIAL_CODE = "971"
    }
}
