/*
 * Covers the settings entries reached through the drawer's settings group: account registration,
 * sign-in with a wrong and then a right password, sign-out through the same drawer entry, and the
 * terms page filled from the backend. Results are read from the latest toast and from
 * ADTVApp.hasUser. Each step is therefore checked right after the click that triggers it, and a
 * later toast replaces the earlier one.
 */
package ae.dratazo.adtv;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ae.dratazo.adtv.fragments.FragmentSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public AdmRule adm = new AdmRule();

    /**
     * Fills the text field with the given id. The cast fails if that id does not belong to an
     * EditText.
     */
    private static void type(MainActivity main, int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    @Test
    public void registersSignsInAndSignsOut() {
        MainActivity main = AdmRule.main().get();
        main.onNavigationDrawerSubItemSelected(FragmentSettings.SETTINGS_INDEX, FragmentSettings.SETTINGS_SIGNIN);
        AdmRule.waitFor(() -> main.findViewById(R.id.bt_create_account) != null);

        main.findViewById(R.id.bt_create_account).performClick();
        type(main, R.id.edt_reg_username, "mona@example.com");
        type(main, R.id.edt_reg_password, "secret1");
        type(main, R.id.edt_reg_display_name, "Mona");
        type(main, R.id.edt_reg_first_name, "Mona");
        type(main, R.id.edt_reg_last_name, "Saleh");
        ((CheckBox) main.findViewById(R.id.ck_terms_agreed)).setChecked(true);
        // The sign-up result is checked at once without waiting. This relies on the account
        // service answering through its handler during the click itself.
        main.findViewById(R.id.bt_sign_up).performClick();
        assertEquals(main.getString(R.string.message_success_register), ShadowToast.getTextOfLatestToast());

        // back on the sign-in form: a wrong password fails, the right one signs in
        type(main, R.id.edt_username, "mona@example.com");
        type(main, R.id.edt_password, "wrong12");
        main.findViewById(R.id.bt_login).performClick();
        assertEquals(main.getString(R.string.message_error_signin), ShadowToast.getTextOfLatestToast());
        // A failed sign-in must leave no signed-in user behind.
        assertFalse(ADTVApp.hasUser());

        type(main, R.id.edt_password, "secret1");
        main.findViewById(R.id.bt_login).performClick();
        assertTrue(ADTVApp.hasUser());
        // The success toast appends the first and last names given at registration, separated by a
        // space.
        assertEquals(main.getString(R.string.message_success_signin) + " Mona Saleh", ShadowToast.getTextOfLatestToast());

        // the drawer's sign-in entry now signs out
        main.onNavigationDrawerSubItemSelected(FragmentSettings.SETTINGS_INDEX, FragmentSettings.SETTINGS_SIGNIN);
        assertFalse(ADTVApp.hasUser());
        assertEquals(main.getString(R.string.message_logout_sucess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsTheTermsFromTheBackend() {
        MainActivity main = AdmRule.main().get();
        main.onNavigationDrawerSubItemSelected(FragmentSettings.SETTINGS_INDEX, FragmentSettings.SETTINGS_TERMS);
        AdmRule.waitFor(() -> main.findViewById(R.id.txt_header_settings) != null
                && "Terms of use".equals(((TextView) main.findViewById(R.id.txt_header_settings)).getText().toString()));
        ViewGroup page = main.findViewById(R.id.ll_settings_container);
        // The terms text is taken as the container's last child, so the body is expected to be
        // added after the header and any other rows.
        TextView body = (TextView) page.getChildAt(page.getChildCount() - 1);
        // trim drops any surrounding whitespace the backend text may carry.
        assertEquals("Use of this service is subject to these terms.", body.getText().toString().trim());
    }
}
