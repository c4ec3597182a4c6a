/*
 * A nationality field over an auto-complete list of all countries. currentSelectedCountry changes
 * only in select, which is reached three ways: a tap on a list row, typing a country's English
 * name in full, or setCountry with a saved value. The text watcher skips the country already
 * chosen, so the setText inside select only reports onCountrySelected again instead of selecting
 * anew. The getters read the text and the selection on each call, so isValidCountry turns false as
 * soon as the text is edited away from the chosen name.
 */
package ai.ixvozo.account.widget

import adapter.CountryAdapter
import adapter.CountryList
import ai.ixvozo.account.R
import ai.ixvozo.account.databinding.ViewLayoutSelectCountryBinding
import ai.ixvozo.account.model.CountryModel
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged

/**
 * Nationality field: an auto-complete list of the countries with their flags. [location] is the
 * chosen country's ISO alpha-2 code.
 */
class SelectCountryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface SelectCountryListener {
        fun onNationalityFocusChanged(v: View, hasFocus: Boolean)
        fun onCountrySelected()
        /** A country was chosen: the mobile field's dial code can follow it. */
        fun onDialCodeUpdated()
    }

    private val binding = ViewLayoutSelectCountryBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = CountryAdapter(context, R.layout.custom_spinner_dropdown_item,
        R.layout.custom_spinner_dropdown_empty, CountryList.all(context))
    private var listener: SelectCountryListener? = null

    var currentSelectedCountry: CountryModel? = null
        private set

    val nationalityTextView: AutoCompleteTextView get() = binding.actvNationality

    /**
     * True only before any choice while the field is empty. Once a country is chosen it stays
     * false, even if the text is cleared.
     */
    val isDefaultCountry: Boolean get() = currentSelectedCountry == null && binding.actvNationality.text.isNullOrEmpty()

    /** True when the text is the name of the chosen country. */
    val isValidCountry: Boolean
        get() = currentSelectedCountry?.en?.equals(binding.actvNationality.text.toString(), ignoreCase = true) == true

    /**
     * Empty until a country is chosen.
     */
    val location: String get() = currentSelectedCountry?.isoCodeAlpha2.orEmpty()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SelectCountryView)
        binding.tvNationalityTitle.text =
            a.getString(R.styleable.SelectCountryView_select_country_title) ?: context.getString(R.string.nationality)
        binding.actvNationality.hint =
            a.getString(R.styleable.SelectCountryView_select_country_hint) ?: context.getString(R.string.nationality_hint)
        a.recycle()
        binding.nationalityIv.setImageResource(R.drawable.ic_unselected_country)
        binding.actvNationality.setAdapter(adapter)
        // An empty row in the adapter is ignored.
        binding.actvNationality.setOnItemClickListener { _, _, position, _ ->
            adapter.getItem(position).takeUnless { it.isEmpty }?.let { select(it) }
        }
        binding.actvNationality.setOnFocusChangeListener { v, hasFocus -> listener?.onNationalityFocusChanged(v, hasFocus) }
        // A country's name typed out in full chooses it, as a tap on it in the list does.
        binding.actvNationality.doAfterTextChanged { text ->
            CountryList.all(context).firstOrNull { it.en.equals(text.toString(), true) && it != currentSelectedCountry }
                ?.let { select(it) } ?: listener?.onCountrySelected()
        }
    }

    fun setListener(listener: SelectCountryListener?) {
        this.listener = listener
    }

    /** Shows a country as chosen, found by ISO alpha-2 code or English name (a saved account's). */
    fun setCountry(codeOrName: String?) {
        // Scans the full country list, matching the ISO code or the English name, both
        // case-insensitive. When nothing matches, the selection stays as it was.
        CountryList.all(context).firstOrNull {
            it.isoCodeAlpha2.equals(codeOrName, true) || it.en.equals(codeOrName, true)
        }?.let { select(it) }
    }

    private fun select(country: CountryModel) {
        currentSelectedCountry = country
        adapter.setSelectedCountryName(country.en)
        // The text is set only when it differs, and with filter false so the list is not
        // re-filtered. The text watcher still fires and reports onCountrySelected.
        if (binding.actvNationality.text.toString() != country.en) binding.actvNationality.setText(country.en, false)
        binding.nationalityIv.setImageResource(CountryList.flagOf(context, country))
        // Every select reports both callbacks, onCountrySelected first.
        listener?.onCountrySelected()
        listener?.onDialCodeUpdated()
    }
}
