package ai.ixvozo.main.search;

import annotations.NonNull2;

/**
 * Intent extra keys shared by the activity that starts the search "view all" screen and the code
 * that reads them.
 */
public final class SearchExtras {
    @NonNull2
    public static final String TITLE_KEY = "extra.title";
    @NonNull2
    public static final String CATEGORY_KEY = "extra.category";
    @NonNull2
    public static final String TEXT_KEY = "extra.text";
}
