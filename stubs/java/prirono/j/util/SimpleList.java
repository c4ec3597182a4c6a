package prirono.j.util;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * the plain list a new node starts with.
 */
public class SimpleList extends ArrayList {

    public SimpleList() {
        super(4);
    }
}
