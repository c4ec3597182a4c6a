/*
 * Drives the TV guide screen end to end. It opens the guide from the navigation drawer and checks
 * that the first schedule entry is today's midnight slot. Then it picks another weekday in the day
 * popup and checks three things: the list reloads for that date, it opens with a different show,
 * and the day button shows that weekday's name.
 */
package ae.dratazo.adtv;

import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import ae.dratazo.adtv.fragments.FragmentGuideTV;
import ae.dratazo.adtv.managers.ManagerTime;
import ae.dratazo.adtv.objects.Schedule;

@RunWith(RobolectricTestRunner.class)
public class GuideTVTest {

    @Rule
    public AdmRule adm = new AdmRule();

    @Test
    public void showsTheGuideOfTheDayPicked() {
        MainActivity main = AdmRule.main().get();
        main.onNavigationDrawerItemSelected(FragmentGuideTV.GUIDE_TV_INDEX);
        // Both checks are needed because the list view appears before its rows load, and reading
        // item 0 of an empty adapter would fail.
        AdmRule.waitFor(() -> main.findViewById(R.id.list_tv_schedule) != null
                && ((ListView) main.findViewById(R.id.list_tv_schedule)).getAdapter().getCount() > 0);
        ListView list = main.findViewById(R.id.list_tv_schedule);
        Schedule today = (Schedule) list.getAdapter().getItem(0);
        assertEquals(ManagerTime.getTodayDate(), today.getShowDate());
        assertEquals("00:00:00", today.getShowHour());

        main.findViewById(R.id.bt_select_day).performClick();
        PopupWindow days = shadowOf(main.getApplication()).getLatestPopupWindow();
        ((RadioButton) days.getContentView().findViewById(2)).setChecked(true);

        // The expected date comes from the same index 2 that is used as the radio button's view
        // id. The wait matches on the date, so rows still left from today are not mistaken for the
        // new day.
        String date = ManagerTime.getDateForDayOfWeekIndex(2);
        AdmRule.waitFor(() -> list.getAdapter().getCount() > 0
                && ((Schedule) list.getAdapter().getItem(0)).getShowDate().equals(date));
        // the channel's line-up starts with another show that day
        assertNotEquals(today.getShowName(), ((Schedule) list.getAdapter().getItem(0)).getShowName());
        assertEquals(ManagerTime.getDayOfWeekForIndex(main, 2), ((android.widget.Button) main.findViewById(R.id.bt_select_day)).getText().toString());
    }
}
