/*
 * Abstract watch-click handler plus a static helper that fills in the optional frame list from a
 * bit mask before dispatching to the subclass.
 */
package app.cards.listener;

import ai.ixvozo.main.card.CardEntity;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CardClickListener {

   public abstract void onWatchClick(int position, @NonNull CardEntity media, @Nullable List<? extends CardEntity> framesList);

   /** 默认参数调用：mask 第 3 位置位时 framesList 取默认值 null */
   public static void onWatchClickDefaults(CardClickListener instance, int i, CardEntity cardEntity, List list, int i2, Object obj) {
      // A non-null last argument stands for a super call, which the helper refuses before it looks
      // at the mask.
      if (obj != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: OnWatchClick");
      if ((i2 & 4) != 0)  {
         list = null;
      }
      instance.onWatchClick(i, cardEntity, list);
   }
}
