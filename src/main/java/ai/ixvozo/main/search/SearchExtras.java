/*
 * Holds the intent extra keys under which SearchViewAllActivity.start stores the title, category
 * and search text.
 */
package ai.ixvozo.main.search;

import androidx.annotation.NonNull;

public final class SearchExtras {
    @NonNull
    public static final String TITLE_KEY = "extra.title";
    @NonNull
    public static final String CATEGORY_KEY = "extra.category";
    @NonNull
    public static final String TEXT_KEY = "extra.text";
}
