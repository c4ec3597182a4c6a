package ai.security.rootbeer;

public final class R {

    private R() {
        // Prevent instantiation
    }
}
