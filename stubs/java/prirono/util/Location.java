package prirono.util;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * a place in a configuration source, described in words.
 */
public class Location implements ConfigContext {

    private final String description;

    public Location(String description) {
        this.description = description;
    }

    @Override
    public Location getLocation() {
        return this;
    }

    @Override
    public String toString() {
        return description;
    }
}
