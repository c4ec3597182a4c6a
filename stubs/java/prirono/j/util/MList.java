package prirono.j.util;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * a list that may change.
 */
public interface MList extends IList {
    void add(Object item);

    void addAll(Collection items);

    MIterator mutableIterator();
}
