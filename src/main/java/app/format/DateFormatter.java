/*
 * Formats the long argument, taken as epoch milliseconds, as a US-locale "yyyy-MM-dd" date; each
 * thread gets its own SimpleDateFormat because that class is not thread-safe.
 */
package app.format;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatter implements ValueFormatter {
    public ThreadLocal<SimpleDateFormat> formatter = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        }
    };

    @Override
    public boolean isDateBased() {
        return true;
    }

    @Override
    public String format(int index, long second) {
        DateFormat dateFormat = (DateFormat) this.formatter.get();
        // Reapplied on every call so that changes to the default time zone show up.
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(new Date(second));
    }
}
