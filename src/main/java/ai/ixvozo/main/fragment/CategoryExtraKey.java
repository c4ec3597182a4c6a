package ai.ixvozo.main.fragment;

import androidx.annotation.NonNull;

/**
 * Holds an extra key string
 */
public final class CategoryExtraKey {
    /**
     * category
     */
    @NonNull
    public static final String CATEGORY_EXTRA = "category";
}
