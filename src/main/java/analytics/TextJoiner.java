/*
 * Appends three strings to the given builder and returns its whole content, including any text it
 * already held.
 */
package analytics;

public final class TextJoiner {
    public static String join(StringBuilder sb, String firstString, String secondString, String thirdString) {
        sb.append(firstString);
        sb.append(secondString);
        sb.append(thirdString);

        return sb.toString();
    }
}
