package prirono.util;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * something a setting is read from, with where it was written.
 */
public interface ConfigContext {
    /** Where this was written, or null when unknown. */
    Location getLocation();
}
