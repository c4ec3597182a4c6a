/*
 * Backs a country picker list with a filterable adapter that shows English or Arabic names with
 * flag images. The constructor copies the given list twice: `countries` stays the full source,
 * while `filteredCountries` is what `getCount` and `getItem` expose. `getFilter` searches English
 * names and hands matches to `publishResults`, which rewrites `filteredCountries` and notifies
 * observers. When nothing matches, an empty sentinel model becomes the only row; `getView` and
 * `hasNoCountries` recognise it. A separately stored selected name decides which row shows the
 * check mark.
 */
package adapter

import ai.ixvozo.account.R
import ai.ixvozo.account.model.CountryModel
import ai.ixvozo.commonres.R as ResR
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatCheckedTextView
import app.locale.LanguageManager
import com.google.android.material.imageview.ShapeableImageView
import java.util.Locale

class CountryAdapter(
    private val context: Context,
    private val layoutId: Int,
    private val emptyLayoutId: Int?,
    countries: List<CountryModel>,
) : ArrayAdapter<CountryModel>(context, layoutId, countries) {

    /**
     * Mutated in place by publishResults, so getView positions always index this list, not the
     * full one.
     */
    private val filteredCountries: MutableList<CountryModel> = ArrayList(countries)

    private var countries: List<CountryModel> = ArrayList(countries)

    /**
     * Compared case-insensitively with each row's English name, so selecting by an Arabic name
     * never shows a check mark.
     */
    private var selectedCountryName: String = ""


    fun getSelectedCountryName(): String {
        return this.selectedCountryName
    }

    override fun getItem(position: Int): CountryModel {
        return filteredCountries[position]
    }

    /**
     * Searches the full list, not the filtered one, and accepts a match on either language. For
     * example, a model with the same English name but a different Arabic name still counts as
     * contained.
     */
    fun containsCountry(country: CountryModel?): Boolean {
        var isExist = false
        for (i in countries.indices) {
            if (countries[i].en == country?.en || countries[i].ar == country?.ar) {
                isExist = true
                break
            }
        }
        return isExist
    }

    /**
     * The sentinel check matters because a failed search leaves one empty row rather than none.
     */
    fun hasNoCountries() =
        filteredCountries.isEmpty() || filteredCountries.size == 1 && filteredCountries[0].isEmpty()

    fun setSelectedCountryName(selectedCountryName: String) {
        this.selectedCountryName = selectedCountryName
    }

    override fun getCount(): Int {
        return filteredCountries.size
    }

    override fun getFilter(): Filter {
        val newFilter: Filter = object : Filter() {
            // Picking a suggestion writes its English name into the input, even when rows display
            // Arabic.
            override fun convertResultToString(resultValue: Any): CharSequence {
                return (resultValue as CountryModel).en
            }

            // Runs off the main thread, so it reads only `countries` and returns a new list.
            // Matching is a case-insensitive substring test on the English name: "an" matches
            // "France" and "Japan".
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                val suggestion: MutableList<CountryModel> = ArrayList()
                if (constraint != null) {
                    for (country in countries) {
                        if (country.en.lowercase(Locale.ROOT)
                                .contains(constraint.toString().lowercase(Locale.ROOT))
                        ) {
                            suggestion.add(country)
                        }
                    }
                }
                // A null constraint also lands here and yields only the sentinel, but
                // publishResults ignores that and restores the full list.
                if (suggestion.size == 0) {
                    val emptyCountry = CountryModel.emptyCountryModel()
                    suggestion.add(emptyCountry)
                }
                results.values = suggestion
                results.count = suggestion.size
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                filteredCountries.clear()
                // A null constraint means the filter was cleared, so every country is shown again.
                if (constraint == null) {
                    filteredCountries.addAll(countries)
                    notifyDataSetChanged()
                } else {
                    if (results.count > 0) {
                        for (result in results.values as List<*>) {
                            if (result is CountryModel) {
                                filteredCountries.add(result)
                            }
                        }
                        notifyDataSetChanged()
                    } else {
                        filteredCountries.addAll(countries)
                        notifyDataSetChanged()
                    }
                }
            }
        }
        return newFilter
    }

    override fun getView(i: Int, convertView: View?, parent: ViewGroup): View {
        val country: CountryModel = getItem(i)
        // Sentinel rows need emptyLayoutId to be non-null, or the `!!` throws.
        if (country.isEmpty) {
            var itemLayout = convertView
            // Recycled views are told apart by probing for an id unique to each layout; a view of
            // the other kind is re-inflated instead of reused.
            if (itemLayout?.findViewById<View>(R.id.iv_empty) == null) {
                // The cast requires the adapter to be built with an Activity context.
                itemLayout = (context as Activity).layoutInflater.inflate(
                    emptyLayoutId!!, parent, false
                )
            }
            val tvCountry: TextView = itemLayout!!.findViewById<AppCompatCheckedTextView>(R.id.tv_empty_notice)!!
            val countryFlag: ShapeableImageView = itemLayout.findViewById(R.id.iv_empty)!!
            tvCountry.setText(R.string.account_select_location_empty)
            countryFlag.background = AppCompatResources.getDrawable(
                context, ResR.drawable.ic_info_circle
            )
            return itemLayout
        }
        var itemLayout = convertView
        if (itemLayout?.findViewById<View>(R.id.iv_countryFlag) == null) {
            itemLayout = (context as Activity).layoutInflater.inflate(
                layoutId, parent, false
            )
        }
        val tvCountry: TextView = itemLayout!!.findViewById<AppCompatCheckedTextView>(R.id.tv_country)!!
        val countryFlag: ShapeableImageView = itemLayout.findViewById(R.id.iv_countryFlag)!!
        // Arabic names are used only when the saved locale equals the "ar" tag exactly; every
        // other locale gets English.
        tvCountry.text = if (LanguageManager.getSavedLocale() == Locale.forLanguageTag("ar")) {
            country.ar
        } else {
            country.en
        }
        // Flag drawables are named after the lowercase ISO alpha-2 code
        val drawableName: String = country.isoCodeAlpha2.lowercase(Locale.ROOT)
        val drawableResourceId = context.resources.getIdentifier(
            drawableName, "drawable", context.packageName
        )
        // getIdentifier returns 0 when no drawable has that name, and then the background is left
        // unchanged.
        if (drawableResourceId != 0) {
            countryFlag.background = AppCompatResources.getDrawable(context, drawableResourceId)
        }
        val checkImage = itemLayout.findViewById<View>(R.id.iv_selected)
        if (checkImage != null){
            checkImage.visibility = if (selectedCountryName.equals(country.en, ignoreCase = true)) View.VISIBLE else View.GONE
        }
        return itemLayout
    }
}
