/*
 * Adds str's hashCode to prevHash, then multiplies by multiplier; int arithmetic wraps on
 * overflow.
 */
package ai.ixvozo.account.fragment.access;

public final class HashCombineUtil {

    public static int combineHash(String str, int prevHash, int multiplier) {
        int strHash = str.hashCode();
        return (strHash + prevHash) * multiplier;
    }
}
