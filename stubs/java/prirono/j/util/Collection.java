package prirono.j.util;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * a collection of objects.
 */
public interface Collection {
    int size();

    boolean isEmpty();

    IIterator iterator();

    /** The first item, or null when there is none. */
    Object getFirstKey();
}
