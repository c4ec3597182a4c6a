package prirono.util;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * sorting arrays.
 */
public final class Sorting {

    private Sorting() {
    }

    public static <T> void sort(Comparator<? super T> order, T[] items) {
        Arrays.sort(items, order);
    }
}
