/*
 * Declares card-screen callbacks: a start signal, a watch-now click that carries the card and an
 * optional frame list, and the full card list once cards load.
 */
package app.cards.listener;

import ai.ixvozo.main.card.CardEntity;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CardActionListener {

   void onStart();

   void onWatchNowClick(int position, @NonNull CardEntity card, @Nullable List<? extends CardEntity> framesList);

   void onCardsLoaded(@NonNull List<? extends CardEntity> allCards);

   final class DefaultImpls {
      /** 默认参数调用：mask 第 3 位置位时 framesList 取默认值 null */
      public static void onWatchNowClickDefaults(CardActionListener instance, int i, CardEntity cardEntity, List list, int i2, Object obj) {
         if (obj != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onWatchNowClick");
         // Only the value-4 bit matters here, so onWatchNowClickDefaults(l, 2, card, frames, 4,
         // null) calls onWatchNowClick(2, card, null), while a mask of 0 passes frames through
         // unchanged.
         if ((i2 & 4) != 0)  {
            list = null;
         }
         instance.onWatchNowClick(i, cardEntity, list);
      }
   }

}
