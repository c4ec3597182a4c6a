package prirono.j.util;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * a map to read.
 */
public interface MapCollection {
    Object get(Object key);

    int size();

    /** Copies the keys into the array, which holds at least size() items. */
    void keys(Object[] into);

    IMapIterator mapIterator();
}
