/*
 * Sets, reads and enforces the app's chosen locale, using LanguageStore to persist it and
 * LocaleContextHelper to edit Configuration objects. init must run first, because it fills the
 * lateinit application that getSavedLocale and setLocale read. It also registers the system-locale
 * observer and, by default, the activity callbacks. setLocale saves the choice and rewrites
 * resources, then polls on the UI thread until the application configuration matches, and only
 * then tells listeners. LanguagesObserver reports system locale changes to the same shared
 * listeners list.
 */
package app.locale

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import java.util.Locale

object LanguageManager {
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application
    var listeners: ArrayList<LanguageChangeListener> = ArrayList()

    private val arabicLocale = Locale("ar")
    private val englishLocale = Locale.ENGLISH

    /**
     * Returns a new context only when the context's primary locale differs from the stored one;
     * for example, a config of ar with a stored en gives an en context, while equal locales return
     * the same context.
     */
    fun wrapContext(context: Context): Context {
        val configLocale = LocaleContextHelper.getConfigLocale(context)
        val localeResolved = LanguageStore.resolveLocale(context)

        if (configLocale != localeResolved) {
            return LocaleContextHelper.createLocalizedContext(context, localeResolved)
        }

        return context
    }

    fun getEnglishLocale(): Locale = englishLocale

    fun getArabicLocale(): Locale = arabicLocale

    fun getSavedLocale(): Locale? = LanguageStore.resolveLocale(application)

    fun getSystemLocale(): Locale? {
        return LanguagesObserver.getSystemLocale()
    }

    fun init(application: Application, withActivityCallbacks: Boolean = true) {
        this.application = application
        LanguagesObserver.registerWith(application)
        if (withActivityCallbacks) {
            LanguageActivityCallbacks.register(application)
        }
    }

    /**
     * Checks the applied language, then the system language, and falls back to Arabic when both
     * are null, so with nothing set this returns true and isEnglishLanguage returns false.
     */
    fun isArabicLanguage(): Boolean = StringUtils.equalsIgnoreCase((LanguageUtils.getAppliedLanguage() ?: LanguageUtils.getSystemLanguage() ?: getArabicLocale()).language, getArabicLocale().language)

    fun isEnglishLanguage(): Boolean = StringUtils.equalsIgnoreCase((LanguageUtils.getAppliedLanguage() ?: LanguageUtils.getSystemLanguage() ?: getArabicLocale()).language, getEnglishLocale().language)

    fun isSameLanguage(locale1: Locale, locale2: Locale): Boolean {

        return locale1.language == locale2.language
    }

    /**
     * Unlike isSameLanguage, the country must match too, so ar against ar_EG is false here.
     */
    private fun isSameLocale(locale: Locale, locale1: Locale): Boolean =
        StringUtils.equals(locale1.language, locale.language) && StringUtils.equals(
            locale1.country,
            locale.country
        )

    private fun applyLocale(
        application: Application,
        destLocale: Locale,
        retry: Int,
        callback: Utils.Consumer<Boolean?>?
    ) {
        // previous is read before the update, so on the first pass it matches only if the locale
        // was already in force. For en to ar, pass 0 sees en and schedules pass 1 after 16 ms;
        // pass 1 reads ar and reports true.
        val configuration = application.resources.configuration
        val previous = LocaleContextHelper.getPrimaryLocale(configuration)
        LocaleContextHelper.updateResourcesLocale(application.resources, destLocale)
        if (callback == null) {
            return
        }
        // Re-checks every 16 ms, at most 20 times, until the application configuration reports the new locale
        when {
            isSameLocale(previous, destLocale) -> {
                callback.accept(true)
            }
            (retry < 20) -> {
                ThreadUtils.runOnUiThreadDelayed(
                    { retryApplyLocale(application, destLocale, retry, callback) },
                    16
                )
            }
            else -> {
                callback.accept(false)
            }
        }
    }

    private fun retryApplyLocale(
        application: Application,
        destLocale: Locale,
        retry: Int,
        callback: Utils.Consumer<Boolean?>?
    ) {
        applyLocale(application, destLocale, retry + 1, callback)
    }

    fun setLocale(context: Context, newLocale: Locale) {
        // Read before saveLocale overwrites the cache, so listeners receive the locale that was in
        // force before.
        val last = LocaleContextHelper.getStoredLocale(context)
        LanguageStore.saveLocale(context, newLocale)
        LocaleContextHelper.updateResourcesLocale(context.resources, newLocale)
        // Listeners are told only when applyLocale reports true; a false after 20 retries notifies
        // nobody.
        applyLocale(
            application, newLocale, 0,
            Utils.Consumer<Boolean?> { notifyListenersIfChanged(last, newLocale, it) })
    }

    fun registerOnLanguageListener(listener: LanguageChangeListener) {

        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun unregisterOnLanguageListener(listener: LanguageChangeListener) {
        listeners.remove(listener)
    }

    fun setPreferencesName(name: String) {
        LanguageStore.setPreferencesName(name)
    }

    fun updateResourcesFor(context: Context) {
        updateResourcesIfNeeded(context.resources)
    }

    private fun updateResourcesIfNeeded(resources: Resources?) {
        if (resources == null) {
            return
        }
        val locale = LocaleContextHelper.getPrimaryLocale(resources.configuration)
        // Locale equality includes the country, so en_US against a saved en still triggers an
        // update.
        if (locale == getSavedLocale()) {
            return
        }
        LocaleContextHelper.updateResourcesLocale(resources, getSavedLocale())
    }

    private fun notifyListenersIfChanged(old: Locale, new: Locale, result: Boolean?) {
        if (result == true) {
            listeners.forEach { it.onAppLocaleChange(old, new) }
        }
    }
}
