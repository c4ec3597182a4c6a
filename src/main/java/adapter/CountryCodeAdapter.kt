/*
 * Backs a dial-code dropdown. The filter builds a matching list off the main thread,
 * publishResults copies it into shown, and getCount, getItem and getView all read shown instead of
 * the list given to ArrayAdapter. An empty result becomes one placeholder, so a search with no
 * match still shows a row.
 */
package adapter

import ai.ixvozo.account.R
import ai.ixvozo.account.model.CountryModel
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import java.util.Locale

/**
 * Dial-code dropdown: rows show flag, country and "+code"; typing filters by code or English
 * name, and a search with no match shows one placeholder row.
 */
class CountryCodeAdapter(
    private val context: Context,
    private val countries: List<CountryModel>,
) : ArrayAdapter<CountryModel>(context, R.layout.custom_dial_code_spinner_dropdown_item, countries) {

    /**
     * A copy of the countries, so filtering never changes the full list the filter searches.
     */
    private val shown: MutableList<CountryModel> = ArrayList(countries)
    var selectedDialCode: String = ""

    /**
     * True when no real country is listed. Filtering never yields an empty list, so shown is empty
     * only if the countries given were empty.
     */
    fun isEmptyList() = shown.isEmpty() || shown.size == 1 && shown[0].isEmpty

    override fun getCount() = shown.size

    override fun getItem(position: Int): CountryModel = shown[position]

    override fun getFilter(): Filter = object : Filter() {
        // Picking a row puts "+" and its dial code into the text field.
        override fun convertResultToString(resultValue: Any?) = "+" + (resultValue as CountryModel).dialCode

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A query of " +97 " becomes "97" and matches every dial code starting with 97. "uni"
            // matches any English name containing it, in any case. An empty query keeps every
            // country.
            val query = constraint?.toString()?.trim()?.removePrefix("+")?.lowercase(Locale.ROOT).orEmpty()
            val found = countries.filter {
                query.isEmpty() || it.dialCode.startsWith(query) || it.en.lowercase(Locale.ROOT).contains(query)
            }.ifEmpty { listOf(CountryModel.emptyCountryModel()) }
            return FilterResults().apply { values = found; count = found.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // publishResults runs on the main thread, so shown is replaced there before the list
            // is redrawn.
            shown.clear()
            shown.addAll(results.values as List<CountryModel>)
            notifyDataSetChanged()
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val country = getItem(position)
        // The adapter's context must be an Activity, or this cast fails.
        val inflater = (context as Activity).layoutInflater
        if (country.isEmpty) {
            val row = inflater.inflate(R.layout.custom_spinner_dropdown_empty, parent, false)
            row.findViewById<TextView>(R.id.tv_empty_notice)?.setText(R.string.account_select_country_code_empty)
            return row
        }
        // A recycled row is reused only if it is a country row; the placeholder layout has no
        // dial-code view and is inflated again.
        val row = convertView?.takeIf { it.findViewById<View>(R.id.tv_country_dialCode) != null }
            ?: inflater.inflate(R.layout.custom_dial_code_spinner_dropdown_item, parent, false)
        row.findViewById<TextView>(R.id.tv_country).text = country.en
        row.findViewById<TextView>(R.id.tv_country_dialCode).text = "+" + country.dialCode
        row.findViewById<ShapeableImageView>(R.id.iv_countryFlag).setImageResource(CountryList.flagOf(context, country))
        // The check mark shows only on the row whose code equals selectedDialCode, compared
        // without the "+".
        row.findViewById<View>(R.id.iv_selected).visibility =
            if (country.dialCode == selectedDialCode) View.VISIBLE else View.GONE
        return row
    }
}
