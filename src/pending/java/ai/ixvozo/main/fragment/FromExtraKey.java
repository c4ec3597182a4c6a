package ai.ixvozo.main.fragment;

import annotations.NonNull2;

/**
 * Holds an extra key string
 */
public final class FromExtraKey {
    /**
     * extra.from
     */
    @NonNull2
    public static final String FROM_EXTRA = "extra.from";
}
