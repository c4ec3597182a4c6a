/*
 * Appends four strings, in argument order, to a builder the caller owns, changing it in place.
 */
package ai.ixvozo.account.fragment.access;

public final class StringAppendUtil {

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
}
