package prirono.util.xml;

import prirono.util.Location;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * the locations of XML nodes.
 */
public final class XmlLocations {

    /** The location of a node that was made, not read from a source. */
    public static final Location ORPHAN = new Location("orphan");

    private XmlLocations() {
    }
}
