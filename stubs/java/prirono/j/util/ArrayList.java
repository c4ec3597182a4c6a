package prirono.j.util;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * a list held in an array.
 */
public class ArrayList implements MList {

    private final java.util.ArrayList<Object> items;

    public ArrayList(int capacity) {
        items = new java.util.ArrayList<>(capacity);
    }

    public ArrayList(Collection items) {
        this(items.size());
        addAll(items);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public IIterator iterator() {
        return mutableIterator();
    }

    @Override
    public Object getFirstKey() {
        return items.isEmpty() ? null : items.get(0);
    }

    @Override
    public void add(Object item) {
        items.add(item);
    }

    @Override
    public void addAll(Collection more) {
        for (IIterator i = more.iterator(); i.hasNext();) {
            items.add(i.next());
        }
    }

    @Override
    public MIterator mutableIterator() {
        return new Iterators(items.iterator());
    }
}
