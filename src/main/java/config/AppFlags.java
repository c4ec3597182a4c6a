/*
 * Each flag is computed on every call. The extended layout simply follows the TV check, and cast
 * is a constant, so no flavour can turn it off.
 */
package config;

import ai.ixvozo.main.BuildConfig;

/**
 * Build-time switches of the app. This build is the "mobile" flavour: the TV variant, its extended
 * card layout and a cast-less build are all off.
 */
public final class AppFlags {
    private AppFlags() {
    }

    /** True only in the TV flavour (programme names on live cards, no EPG/trending rows). */
    public static boolean isEnabled() {
        // Comparing from the literal side means a null FLAVOR gives false instead of throwing.
        return "tv".equals(BuildConfig.FLAVOR);
    }

    /** The extended card layout (genre and character banners) belongs to the TV flavour too. */
    public static boolean isExtendedLayout() {
        return isEnabled();
    }

    /** Cast stays on in every flavour that ships Play services. */
    public static boolean isCastDisabled() {
        return false;
    }
}
