package prirono.util;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * a setting that is missing or wrong, told with where it was written when known.
 */
public class ConfigException extends Exception {

    public ConfigException(ConfigContext where, String message) {
        super(where.getLocation() == null ? message : message + " at " + where.getLocation());
    }
}
