package prirono.util;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * joining locations.
 */
public final class Locations {

    private Locations() {
    }

    /** A place inside another place; either may be null. */
    public static Location combine(Location outer, Location inner) {
        if (outer == null || inner == null) {
            return inner == null ? outer : inner;
        }
        return new Location(inner + " in " + outer);
    }
}
