package ai.ixvozo.main.fragment;

import annotations.NonNull2;

/**
 * Holds an extra key string
 */
public final class IdExtraKey {
    /**
     * extra.id
     */
    @NonNull2
    public static final String ID_EXTRA = "extra.id";
}
