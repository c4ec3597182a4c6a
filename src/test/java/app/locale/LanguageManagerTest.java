/*
 * Checks that LanguageManager's singleton applies a chosen locale to the application's resource
 * configuration, stores it in the language_setting preferences and notifies registered listeners.
 * It also checks that wrapContext swaps a context's locale only when it differs from the app
 * locale. Each test starts from the init call in setUp. Because INSTANCE outlives a single test,
 * the listener is removed again in a finally block.
 */
package app.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Switching the app language between Arabic and English, as the settings screen and BaseApplication do. */
@RunWith(RobolectricTestRunner.class)
public class LanguageManagerTest {

    private Application app;

    @Before
    public void setUp() {
        // Every call below passes this same application, so resources, preferences and wrapping
        // are all checked against one configuration.
        app = RuntimeEnvironment.getApplication();
        LanguageManager.INSTANCE.init(app, true);
    }

    @Test
    public void setLocaleAppliesSavesAndNotifiesOnce() {
        // Starting from English makes the old locale in the later event predictable: the single
        // recorded change must read en, then ar.
        LanguageManager.INSTANCE.setLocale(app, Locale.ENGLISH);
        List<Locale[]> changes = new ArrayList<>();
        LanguageChangeListener listener = new LanguageChangeListener() {
            @Override
            public void onAppLocaleChange(Locale oldLocal, Locale newLocal) {
                changes.add(new Locale[]{oldLocal, newLocal});
            }

            @Override
            public void onSystemLocaleChange(Locale oldLocal, Locale newLocal) {
            }
        };
        LanguageManager.INSTANCE.registerOnLanguageListener(listener);
        // Registering the same listener twice must still give one callback per change, which the
        // size check of 1 below asserts.
        LanguageManager.INSTANCE.registerOnLanguageListener(listener);
        try {
            LanguageManager.INSTANCE.setLocale(app, new Locale("ar"));

            assertEquals("ar", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertEquals("ar", LanguageManager.INSTANCE.getSavedLocale().getLanguage());
            // The saved value is read straight from the preference file under
            // LanguageStore.LANGUAGE_KEY, so this proves the value was written there and not just
            // kept by getSavedLocale.
            assertEquals("ar", app.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
                    .getString(LanguageStore.LANGUAGE_KEY, null));
            assertEquals(1, changes.size());
            assertEquals("en", changes.get(0)[0].getLanguage());
            assertEquals("ar", changes.get(0)[1].getLanguage());
        } finally {
            // INSTANCE is shared by all tests, so the listener is removed even when an assertion
            // fails; otherwise it would keep collecting changes made later.
            LanguageManager.INSTANCE.unregisterOnLanguageListener(listener);
        }
    }

    @Test
    public void wrapContextOnlyWrapsWhenTheLocaleDiffers() {
        Configuration english = new Configuration(app.getResources().getConfiguration());
        english.setLocales(new LocaleList(Locale.ENGLISH));

        LanguageManager.INSTANCE.setLocale(app, Locale.ENGLISH);
        Context englishBase = app.createConfigurationContext(english);
        // When the app locale already equals the context's locale, wrapContext hands back the very
        // same object.
        assertSame(englishBase, LanguageManager.INSTANCE.wrapContext(englishBase));

        LanguageManager.INSTANCE.setLocale(app, new Locale("ar"));
        // This is a fresh English context while the app is set to Arabic, so wrapContext must
        // return a different context whose configuration carries ar.
        Context base = app.createConfigurationContext(english);
        Context wrapped = LanguageManager.INSTANCE.wrapContext(base);
        assertNotSame(base, wrapped);
        assertEquals("ar", wrapped.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
