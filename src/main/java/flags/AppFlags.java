package flags;

/** Build switches of this flavour (mobile): the TV start path and cast are not switched. */
public final class AppFlags {
    private AppFlags() {
    }

    public static boolean isEnabled() {
        return config.AppFlags.isEnabled();
    }

    public static boolean isCastDisabled() {
        return false;
    }
}
