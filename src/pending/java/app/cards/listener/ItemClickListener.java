package app.cards.listener;

import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.model.VideoCategoryItem;

import java.util.List;
import java.util.Map;

import pc.k_2;
import pc.l_2;

public interface ItemClickListener {
   void onItemClick(@k_2 VideoCategoryItem item, int position, @k_2 CardEntity mxEntity, @l_2 List<? extends CardEntity> framesList);


   void onHeaderClick(int position, @k_2 CardEntity mxEntity);

   void onItemSelected(int position ,@k_2 CardEntity card, @k_2 List<? extends CardEntity> framesList);

    void onClose();

   void onItemEvent(@k_2 VideoCategoryItem item, @l_2 String componentId, @k_2 Map<String, String> subscribedItemsMap);

    final class DefaultImpls {
        /** 默认参数调用：mask 第 4 位置位时 framesList 取默认值 null */
        public static void onItemClickDefaults(ItemClickListener instance, VideoCategoryItem item, int i, CardEntity card, List list, int i2, Object obj) {
         if (obj != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onItemClickListener");
         if ((i2 & 8) != 0)  {
            list = null;
         }
         instance.onItemClick(item, i, card, list);
      }
    }
}
