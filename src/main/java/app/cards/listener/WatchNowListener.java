/*
 * Listener for a card list with playback: card clicks, long clicks, actions, display and toggles;
 * watch-now clicks with optional frames; position, index, duration, buffering progress and seek
 * events; and dismissal, on top of the inherited card-list change callback. DefaultImpls fills in
 * the optional frame list from a mask before dispatching.
 */
package app.cards.listener;

import ai.ixvozo.commonres.widget.CountdownListener;
import ai.ixvozo.main.card.CardEntity;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 卡片列表监听器
 */
public interface WatchNowListener extends CardListListener {
   void onCardClick(int position, @NonNull CardEntity card);
   void onCardLongClick(int position, @NonNull CardEntity card);
   void onCardAction(int position, @NonNull CardEntity card);
   void onCardShown(int position, @NonNull CardEntity media);
   void onToggle(int position, boolean newState);

   void onWatchNowClick(int position, @NonNull CardEntity card, @Nullable List<? extends CardEntity> framesList);


   void onPositionChanged(int newPosition);

   void onProgress(long total, long buffered, long absoluteSpeed);


   void onDurationChanged(int newPosition, long duration);

   void onIndexChanged(int newIndex);

   void onSeekRequested(long seekPosition, long duration, @NonNull CountdownListener countdownListener);

   /**
    * Takes the same parameters as onSeekRequested but is a distinct callback, so an implementation
    * must handle each one on its own.
    */
   void onSeek(long seekPosition, long duration, @NonNull CountdownListener countdownListener);

   void onDismiss();

    final class DefaultImpls {
        /** 默认参数调用：mask 第 3 位置位时 framesList 取默认值 null */
        public static void onWatchNowClickDefaults(WatchNowListener instance, int i, CardEntity cardEntity, List list, int i2, Object obj) {
         // A non-null last argument marks a super call, which is rejected before the mask is read.
         if (obj != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onWatchNowClick");
         if ((i2 & 4) != 0)  {
            list = null;
         }
         instance.onWatchNowClick(i, cardEntity, list);
      }
    }
}
