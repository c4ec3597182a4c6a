package ai.ixvozo.main.search;

import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.model.VideoCategoryItem;

import java.util.Map;

import annotations.NonNull2;
import annotations.Nullable2;

public interface SearchItemListener {

    void onItemClicked(@NonNull2 SearchSection section, int position, @NonNull2 CardEntity entity);

    /**
     * The map is non-null; categoryName may be null.
     */
    void onCategoryClicked(@NonNull2 VideoCategoryItem item, @Nullable2 String categoryName, @NonNull2 Map<String, String> map, @NonNull2 SearchSection section);

}
