package prirono.j.util;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * a map that may change.
 */
public interface MMap extends MapCollection {
    void put(Object key, Object value);

    void putAll(MapCollection map);

    MMapIterator iterator();
}
