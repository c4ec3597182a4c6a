package ai.ixvozo.main.fragment;

import annotations.NonNull2;

/**
 * Holds an extra key string
 */
public final class CategoryExtraKey {
    /**
     * category
     */
    @NonNull2
    public static final String CATEGORY_EXTRA = "category";
}
