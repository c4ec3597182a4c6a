package prirono.util;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * (named ec in the SDK's shrunk build) writing a time in milliseconds as attribute text.
 */
public final class ec {

    private ec() {
    }

    public static String a(long millis) {
        return Long.toString(millis);
    }
}
