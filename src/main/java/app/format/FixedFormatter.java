/*
 * Returns the text given to the constructor for every index and value, and reports itself as not
 * date-based.
 */
package app.format;

public class FixedFormatter implements ValueFormatter {
    public final String text;

    public FixedFormatter(String str) {
        this.text = str;
    }

    @Override
    public boolean isDateBased() {
        return false;
    }

    @Override
    public String format(int index, long second) {
        return this.text;
    }
}
