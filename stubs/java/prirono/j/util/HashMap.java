package prirono.j.util;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * a hash map.
 */
public class HashMap implements MMap {

    private final java.util.HashMap<Object, Object> entries;

    public HashMap() {
        this(8);
    }

    public HashMap(int capacity) {
        entries = new java.util.HashMap<>(capacity);
    }

    public HashMap(MapCollection map) {
        this(map.size());
        putAll(map);
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public void keys(Object[] into) {
        entries.keySet().toArray(into);
    }

    @Override
    public IMapIterator mapIterator() {
        return iterator();
    }

    @Override
    public void put(Object key, Object value) {
        entries.put(key, value);
    }

    @Override
    public void putAll(MapCollection map) {
        for (IMapIterator i = map.mapIterator(); i.hasNext();) {
            Object key = i.next();
            entries.put(key, map.get(key));
        }
    }

    @Override
    public MMapIterator iterator() {
        return new Iterators(entries.keySet().iterator());
    }
}
