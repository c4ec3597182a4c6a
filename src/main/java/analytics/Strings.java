/*
 * Builds a string from a prefix, an integer and a suffix.
 */
package analytics;

public final class Strings {
    public static String concat(String str1, int x, String str2) {
        return new StringBuilder(str1).append(x).append(str2).toString();
    }
}
