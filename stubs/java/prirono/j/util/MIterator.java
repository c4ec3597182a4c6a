package prirono.j.util;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * an iterator over a collection that may change.
 */
public interface MIterator extends IIterator {
}
