/*
 * Robolectric tests for the LanguageDialog bottom sheet. Each test builds the sheet for a current
 * language, shows it and drains the main looper. It then clicks a button and checks the label
 * offered and the locale that LanguageManager saves. setUp initialises Utils and LanguageManager
 * before any sheet is built. The saved locale is shared state that later steps in the same test
 * read back.
 */
package ai.ixvozo.commonres.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ai.ixvozo.commonres.R;
import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import app.locale.LanguageManager;
import com.blankj.utilcode.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guest screen's language sheet: it offers the other language and switches to it through LanguageManager. */
@RunWith(RobolectricTestRunner.class)
public class LanguageDialogTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).create().get();
        // The Material theme is applied before any sheet is inflated, so BottomSheetDialog finds
        // its Material attributes.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar);
        Utils.init(activity.getApplication());
        LanguageManager.INSTANCE.init(activity.getApplication(), false);
    }

    /**
     * Draining the main looper after show() lets the posted layout work run before a test looks up
     * the sheet's views.
     */
    private BottomSheetDialog shown(String language) {
        BottomSheetDialog dialog = new LanguageDialog().createLanguageDialog(activity, language);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void englishOffersArabicAndSwitchesTheAppToIt() {
        // Uppercase "EN" still produces the Arabic offer.
        BottomSheetDialog dialog = shown("EN");
        TextView button = dialog.findViewById(R.id.language_button);
        assertEquals(activity.getString(R.string.switch_to_arabic), button.getText().toString());
        button.performClick();
        // Idling the looper lets the dismissal and the locale switch settle before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("ar", LanguageManager.INSTANCE.getSavedLocale().getLanguage());
    }

    @Test
    public void anyOtherLanguageOffersEnglishAndCancelLeavesTheLocale() {
        // Seeding Arabic as the saved locale shows that Cancel leaves it unchanged, rather than
        // merely never setting one.
        LanguageManager.INSTANCE.setLocale(activity, new Locale("ar"));
        BottomSheetDialog dialog = shown("ar");
        TextView button = dialog.findViewById(R.id.language_button);
        assertEquals(activity.getString(R.string.switch_to_english), button.getText().toString());
        dialog.findViewById(R.id.cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("ar", LanguageManager.INSTANCE.getSavedLocale().getLanguage());

        // The saved locale is read here without draining the looper, so the switch to English is
        // stored during the click itself.
        shown("ar").findViewById(R.id.language_button).performClick();
        assertEquals(Locale.ENGLISH.getLanguage(), LanguageManager.INSTANCE.getSavedLocale().getLanguage());
        // A null activity yields a null dialog rather than an exception.
        assertNull(new LanguageDialog().createLanguageDialog(null, "en"));
    }
}
