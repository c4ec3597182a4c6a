package prirono;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * the SDK's assertions.
 */
public final class Assert {

    private Assert() {
    }

    /** Fails with the message when the condition is false. */
    public static void that(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

    /** Prints the message as a warning when the condition is false, and goes on. */
    public static void warn(boolean condition, String message) {
        if (!condition) {
            System.err.println("Warning: " + message);
        }
    }

    public static void notNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
