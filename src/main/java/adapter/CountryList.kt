/*
 * Reads the country list once from a raw JSON resource and keeps it for the life of the process.
 * It then looks up countries by dial code and finds each country's flag drawable.
 */
package adapter

import ai.ixvozo.account.R
import ai.ixvozo.account.model.CountryModel
import android.content.Context
import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import java.util.Locale

/** The countries of res/raw/country_list_all and their flag drawables (named by ISO alpha-2 code). */
object CountryList {
    private var countries: List<CountryModel>? = null

    fun all(context: Context): List<CountryModel> = countries ?: context.resources.openRawResource(R.raw.country_list_all)
        .bufferedReader().use { reader ->
            JsonUtils.getGson().fromJson<List<CountryModel>>(reader, object : TypeToken<List<CountryModel>>() {}.type)
        }.also { countries = it }

    /**
     * A "+" is stripped from the argument, so "+971" and "971" find the same country; the result
     * is null when nothing matches.
     */
    fun byDialCode(context: Context, dialCode: String?): CountryModel? =
        all(context).firstOrNull { it.dialCode == dialCode?.removePrefix("+") }

    /**
     * getIdentifier returns 0 when there is no drawable named after the lower-cased code, for
     * example "ae" for AE. In that case the generic ic_unselected_country is used.
     */
    fun flagOf(context: Context, country: CountryModel): Int = context.resources.getIdentifier(
        country.isoCodeAlpha2.lowercase(Locale.ROOT), "drawable", context.packageName
    ).takeIf { it != 0 } ?: R.drawable.ic_unselected_country
}
