package prirono.j.util;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * an iterator over the keys of a map that may change.
 */
public interface MMapIterator extends IMapIterator, MIterator {
}
