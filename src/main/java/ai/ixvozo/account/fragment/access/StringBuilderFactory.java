/*
 * Creates a new builder holding start followed by m1 through m4, returned for further appending.
 */
package ai.ixvozo.account.fragment.access;

public final class StringBuilderFactory {

    public static StringBuilder buildString(String start, String m1, String m2, String m3, String m4) {
        return new StringBuilder(start).append(m1).append(m2).append(m3).append(m4);
    }
}
