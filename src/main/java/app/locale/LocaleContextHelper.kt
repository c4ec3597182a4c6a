/*
 * Wraps Configuration and Resources calls that set or read a locale, treating the first LocaleList
 * entry as the primary locale. Some helpers change the Resources' own configuration in place,
 * while others copy it first. The locale comes from the caller or, for getStoredLocale and
 * updateContextLocale, from LanguageStore.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import java.util.Locale

object LocaleContextHelper {

    fun getConfigLocale(context: Context): Locale {
        val configuration = context.resources.configuration
        return getPrimaryLocale(configuration)
    }

    fun getPrimaryLocale(config: Configuration): Locale {
        return config.locales.get(0)
    }

    /**
     * Replaces the whole list with one locale, so any secondary locales are dropped.
     */
    fun setConfigLocale(config: Configuration, locale: Locale?) {
        config.setLocales(LocaleList(locale))
    }

    /**
     * Builds the new context from a copy, yet also pushes that copy into the given Resources, so
     * both contexts end up on the locale.
     */
    fun createLocalizedContext(context: Context, locale: Locale?): Context {
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        setConfigLocale(configuration, locale)
        val createConfigurationContext = context.createConfigurationContext(configuration)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return createConfigurationContext
    }

    fun updateResourcesLocale(resources: Resources, locale: Locale?) {
        val configuration = resources.configuration
        setConfigLocale(configuration, locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Starts from an empty Configuration, so only the locale overrides the context's own
     * configuration.
     */
    fun createLocalizedResources(context: Context, locale: Locale?): Resources {
        val configuration = Configuration()
        setConfigLocale(configuration, locale)
        return context.createConfigurationContext(configuration).resources
    }

    fun applyDefaultLocale(context: Context) {
        val config: Configuration = context.resources.configuration

        LocaleList.setDefault(LocaleList.forLanguageTags(LanguageManager.getArabicLocale().language))
    }

    fun updateContextLocale(context: Context, configuration: Configuration?) {
        val configuration2 = Configuration(configuration)
        setConfigLocale(configuration2, getStoredLocale(context))
        val resources: Resources = context.resources
        resources.updateConfiguration(
            configuration2,
            resources.displayMetrics
        )
    }

    fun getStoredLocale(context: Context): Locale {
        return LanguageStore.resolveLocale(context)
    }

}
