package prirono.j.util;

import java.util.Comparator;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * the SDK's orders.
 */
public final class Comparators {

    /** Strings in their natural (char value) order. */
    public static final Comparator<String> STRING_ORDER = Comparator.naturalOrder();

    private Comparators() {
    }
}
