package prirono.j.util;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * an iterator of the SDK's own collections.
 */
public interface IIterator {
    boolean hasNext();

    Object next();
}
