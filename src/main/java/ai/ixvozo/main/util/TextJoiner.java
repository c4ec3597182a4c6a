/*
 * Concatenates its five arguments in order, with no separators, into a new StringBuilder.
 */
package ai.ixvozo.main.util;

public final class TextJoiner {

    /**
     * For example, join("a", 1, ".b", 2, "c") gives "a1.b2c".
     */
    public static StringBuilder join(String name, int id, String ext, int type, String proUrl) {
        return new StringBuilder(name).append(id).append(ext).append(type).append(proUrl);
    }

}
