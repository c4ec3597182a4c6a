/*
 * Every entry point leads to loadNativeLibraries, which records the outcome in a three-state
 * Boolean. isLoaded only reads that record and never triggers a load.
 */
package com.telvanex.common;

import android.content.Context;
import android.os.Build;

/**
 * Loads the player's native engine library. The engine is a renderer this build does not ship:
 * loading is tried once, and on a machine without the library everything reports "not loaded",
 * so the Java side skips its native set-up as the callers are written to do.
 */
public final class VOLibraryLoader {
    /** Base name of the engine library ("lib" + name + ".so" on the device). */
    static final String ENGINE_LIBRARY = "voplayer";

    /**
     * null means no attempt has been made yet; TRUE or FALSE holds the result.
     */
    private static Boolean sLoaded;

    private VOLibraryLoader() {
    }

    /** Loads the engine library once; returns whether it is loaded. */
    public static synchronized boolean loadNativeLibraries() {
        if (sLoaded == null) {
            boolean loaded;
            try {
                System.loadLibrary(ENGINE_LIBRARY);
                loaded = true;
            } catch (UnsatisfiedLinkError | SecurityException e) {
                loaded = false;
            }
            sLoaded = loaded;
        }
        return sLoaded;
    }

    public static boolean loadLibraries() {
        return loadNativeLibraries();
    }

    public static boolean loadLibrary() {
        return loadNativeLibraries();
    }

    public static synchronized boolean isLoaded() {
        // False before the first attempt as well as after a failed one.
        return sLoaded != null && sLoaded;
    }

    /** The Amlogic video layer is used only with the engine loaded on Amlogic hardware. */
    public static boolean isAmlogicAvailable() {
        // Matches the vendor string anywhere in the lower-cased Build.HARDWARE, for example as
        // part of a longer board name.
        return isLoaded() && Build.HARDWARE != null && Build.HARDWARE.toLowerCase().contains("amlogic");
    }

    /**
     * Called when a caller is done with the libraries it loaded; a loaded library stays in the
     * process, so nothing is given back.
     */
    public static void release(Context context) {
    }
}
