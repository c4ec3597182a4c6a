/*
 * Joins base, a and b in order; a null a or b is appended as "null".
 */
package ai.ixvozo.account.fragment.access;

public final class StringConcatUtil {

    public static String concat(String base, String a, String b) {
        return new StringBuilder(base)
                .append(a)
                .append(b)
                .toString();
    }
}
