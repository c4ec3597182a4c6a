/*
 * Persists the chosen locale in SharedPreferences under a language key and a country key, and
 * caches it in memory. resolveLocale reads the preferences only while the cache is empty.
 * saveLocale fills the cache at once and writes both keys asynchronously with apply.
 */
package app.locale

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.blankj.utilcode.util.StringUtils
import java.util.Locale

object LanguageStore {
    private var preferencesName: String = "language_setting"
    @Volatile
    private var cachedLocale: Locale? = null

    const val COUNTRY_KEY: String = "key_country"
    const val LANGUAGE_KEY: String = "key_language"

    @JvmStatic
    fun resolveLocale(context: Context): Locale {
        // Nothing here clears the cache once it is set, so later preference edits or a new
        // preferences name are not seen by this method.
        if (cachedLocale == null) {
            val str = this.getPreferences(context).getString(LANGUAGE_KEY, null);
            val str2 = this.getPreferences(context).getString(COUNTRY_KEY, null);
            // Without a saved choice, an English system locale is kept; anything else falls back to Arabic
            cachedLocale = if (!TextUtils.isEmpty(str))
                    // The country key may be missing, and then an empty country is used.
                    Locale(str, str2 ?: "")
                else if (StringUtils.equalsIgnoreCase(LanguageManager.getSystemLocale()?.language, "en"))
                    // Keeps the full system locale with its country, so en_GB stays en_GB.
                    LanguageManager.getSystemLocale()
                else Locale("ar")
        }
        return cachedLocale!!
    }

    fun getPreferences(context: Context): SharedPreferences {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(this.getPreferencesName(), 0);
    }

    fun hasCachedLocale(): Boolean {
        return cachedLocale != null;
    }

    fun saveLocale(context: Context, locale: Locale) {
        cachedLocale = locale;
        getPreferences(context).edit().putString(LANGUAGE_KEY, locale.language)
            .putString(COUNTRY_KEY, locale.country).apply();
    }

    private fun getPreferencesName(): String {
        return preferencesName;
    }

    fun setPreferencesName(name: String) {
        preferencesName = name;
    }
}
