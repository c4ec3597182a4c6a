/*
 * Static helpers over the device's default time zone. startOfToday zeroes the clock fields of the
 * current time, timeOfDayMillis subtracts that from now, and formatTime renders a 24-hour clock.
 */
package app.helper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Local-time helpers for the programme guide.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** Midnight of the current day in the device's time zone, in epoch milliseconds. */
    public static long startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Milliseconds since local midnight. */
    public static long timeOfDayMillis() {
        // At 14:30 local time this gives 14.5 × 3,600,000 = 52,200,000.
        return System.currentTimeMillis() - startOfToday();
    }

    /** The local time of day of an epoch-millisecond time, as HH:mm. */
    public static String formatTime(long millis) {
        // A new formatter is made on each call, so callers on different threads never share one.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
