/*
 * Watches application configuration changes. Each change re-applies the stored locale to the
 * application context's resources. When the primary system locale differs from systemLocale, it is
 * saved there and sent to every LanguageManager listener with the old and new values.
 */
package app.locale

import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

class LanguagesObserver : ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) {
        val primaryLocale = LocaleContextHelper.getPrimaryLocale(newConfig)
        val previous = systemLocale
        LanguageManager.application.applicationContext?.let {
            LocaleContextHelper.updateContextLocale(it, newConfig)
        }
        // updateContextLocale changes only a copy of newConfig, so primaryLocale still holds the
        // system's own locale here.
        if (primaryLocale == previous) {
            return
        }
        systemLocale = primaryLocale
        LanguageManager.listeners.forEach {
            it.onSystemLocaleChange(previous, primaryLocale)
        }
    }

    override fun onLowMemory() {
    }

    companion object {
        @Volatile
        private var systemLocale: Locale? = LocaleContextHelper.getPrimaryLocale(Resources.getSystem().configuration)

        fun getSystemLocale(): Locale? {
            return systemLocale
        }

        fun registerWith(application: Application) {
            application.registerComponentCallbacks(LanguagesObserver())
        }
    }
}
