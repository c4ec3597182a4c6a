/*
 * Returns prefix followed by num in decimal; for example, "id" and 42 give "id42".
 */
package ai.ixvozo.account.widget;

public final class LongConcatUtil {

    public static String concatWithLong(String prefix, long num) {
        return new StringBuilder(prefix).append(num).toString();
    }
}
