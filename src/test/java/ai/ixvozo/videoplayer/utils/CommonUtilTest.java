/*
 * Checks two CommonUtil helpers: formatting milliseconds as a clock string, and finding the
 * Activity behind a Context.
 */
package ai.ixvozo.videoplayer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.ContextWrapper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {

    @Test
    public void stringForTimeShowsMinutesUnderAnHourAndHoursFromOneHour() {
        // 59,999 ms truncates to 59 s, giving "00:59", and 605,000 ms is 10 min 5 s. At exactly
        // 3,600,000 ms an unpadded hour field appears, and 86,399,000 ms is the last whole second
        // of a day.
        assertEquals("00:59", CommonUtil.stringForTime(59_999));
        assertEquals("10:05", CommonUtil.stringForTime(605_000));
        assertEquals("1:00:00", CommonUtil.stringForTime(3_600_000));
        assertEquals("23:59:59", CommonUtil.stringForTime(86_399_000));
    }

    @Test
    public void stringForTimeGivesZeroOutsideOneDay() {
        // Zero, a negative value and a full day of 86,400,000 ms all give "00:00", so only values
        // strictly inside one day are rendered.
        assertEquals("00:00", CommonUtil.stringForTime(0));
        assertEquals("00:00", CommonUtil.stringForTime(-5_000));
        assertEquals("00:00", CommonUtil.stringForTime(86_400_000));
    }

    @Test
    public void scanForActivityUnwrapsContextWrappers() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // Two nested wrappers are peeled back to the activity. The application has no activity
        // under it, so the result is null.
        assertSame(activity, CommonUtil.scanForActivity(new ContextWrapper(new ContextWrapper(activity))));
        assertNull(CommonUtil.scanForActivity(RuntimeEnvironment.getApplication()));
    }
}
