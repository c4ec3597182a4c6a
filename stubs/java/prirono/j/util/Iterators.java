package prirono.j.util;

import java.util.Iterator;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * the SDK's iterators over a Java iterator.
 */
final class Iterators implements MMapIterator {

    private final Iterator<?> iterator;

    Iterators(Iterator<?> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
