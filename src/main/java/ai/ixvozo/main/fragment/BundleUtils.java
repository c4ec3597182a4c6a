package ai.ixvozo.main.fragment;

import android.os.Bundle;

/**
 * Provides utils to generate Bundle
 */
public final class BundleUtils {
    /**
     * Create a bundle which contains a single string value
     *
     * @param key   key
     * @param value value
     * @return Bundle
     */
    public static Bundle newSingleBundle(String key, String value) {
        // A null value is stored as a present key with a null string.
        Bundle args = new Bundle();
        args.putString(key, value);
        return args;
    }
}
