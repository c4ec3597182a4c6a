/*
 * Returns the first argument when it is non-null; otherwise it returns the second, which must
 * itself be non-null or a NullPointerException is thrown.
 */
package ai.ixvozo.database.account;

import java.util.Objects;

public final class ObjectDefaults {
    public static Object firstNonNull(Object first, Object second) {
        if (first != null) {
            return first;
        } else {
            return Objects.requireNonNull(second, "defaultObj");
        }
    }
}
