/*
 * Concatenates two strings; a null argument appears as "null".
 */
package analytics;

public final class StringUtils2
{
    public static String concat(String a, String b)
    {
        return a + b;
    }
}
