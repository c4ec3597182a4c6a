/*
 * Callbacks for a category list: an item click with its card and optional frame list, a header
 * click, a selection with its frames, a close signal, and an item event carrying a component id
 * and a map of subscribed items. DefaultImpls supplies the optional frame list from a bit mask.
 */
package app.cards.listener;

import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.model.VideoCategoryItem;

import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ItemClickListener {
   void onItemClick(@NonNull VideoCategoryItem item, int position, @NonNull CardEntity mxEntity, @Nullable List<? extends CardEntity> framesList);


   void onHeaderClick(int position, @NonNull CardEntity mxEntity);

   void onItemSelected(int position ,@NonNull CardEntity card, @NonNull List<? extends CardEntity> framesList);

    void onClose();

   void onItemEvent(@NonNull VideoCategoryItem item, @Nullable String componentId, @NonNull Map<String, String> subscribedItemsMap);

    final class DefaultImpls {
        /** 默认参数调用：mask 第 4 位置位时 framesList 取默认值 null */
        public static void onItemClickDefaults(ItemClickListener instance, VideoCategoryItem item, int i, CardEntity card, List list, int i2, Object obj) {
         if (obj != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onItemClickListener");
         // Here the value-8 bit clears the list, so a mask of 4 leaves the list as passed, while 8
         // or 12 replaces it with null.
         if ((i2 & 8) != 0)  {
            list = null;
         }
         instance.onItemClick(item, i, card, list);
      }
    }
}
