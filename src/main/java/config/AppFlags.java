package config;

/** Build switches of this flavour (mobile): the extended (TV) card layout is off. */
public final class AppFlags {
    private AppFlags() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isExtendedLayout() {
        return false;
    }
}
