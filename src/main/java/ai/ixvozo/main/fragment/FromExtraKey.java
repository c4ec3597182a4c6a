package ai.ixvozo.main.fragment;

import androidx.annotation.NonNull;

/**
 * Holds an extra key string
 */
public final class FromExtraKey {
    /**
     * extra.from
     */
    @NonNull
    public static final String FROM_EXTRA = "extra.from";
}
