/*
 * Contract for turning an index and a long value into display text.
 */
package app.format;

public interface ValueFormatter {
    boolean isDateBased();

    String format(int index, long second);
}
