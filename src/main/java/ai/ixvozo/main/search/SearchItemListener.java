/*
 * Callback for the search screen, reporting either a card click with its section and position or a
 * category click with extra data.
 */
package ai.ixvozo.main.search;

import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.model.VideoCategoryItem;

import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SearchItemListener {

    void onItemClicked(@NonNull SearchSection section, int position, @NonNull CardEntity entity);

    /**
     * The map and the section must not be null, while categoryName may be null.
     */
    void onCategoryClicked(@NonNull VideoCategoryItem item, @Nullable String categoryName, @NonNull Map<String, String> map, @NonNull SearchSection section);

}
