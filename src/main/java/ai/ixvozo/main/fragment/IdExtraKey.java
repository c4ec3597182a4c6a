package ai.ixvozo.main.fragment;

import androidx.annotation.NonNull;

/**
 * Holds an extra key string
 */
public final class IdExtraKey {
    /**
     * extra.id
     */
    @NonNull
    public static final String ID_EXTRA = "extra.id";
}
