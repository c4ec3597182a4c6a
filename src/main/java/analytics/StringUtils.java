package analytics;

// Miscellaneous string helpers.
public final class StringUtils {

    // Append two strings to a StringBuilder and return the result.
    public static String concat(StringBuilder sb, String s1, String s2){
        // sb is not cleared, so text from earlier calls stays in the result.
        sb.append(s1);
        sb.append(s2);
        return (sb.toString());
    }

}
