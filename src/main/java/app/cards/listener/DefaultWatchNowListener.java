/*
 * No-op base for WatchNowListener that covers its own callbacks and onCardsChanged from
 * CardListListener, so handlers override only the events they react to.
 */
package app.cards.listener;

import ai.ixvozo.commonres.widget.CountdownListener;
import ai.ixvozo.main.card.CardEntity;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * onSeek is the one inherited method left without a body, so every concrete subclass must
 * implement it; the rest may be overridden as needed.
 */
public abstract class DefaultWatchNowListener implements WatchNowListener {
   @Override
   public void onCardClick(int position, @NonNull CardEntity card) {
   }

   @Override
   public void onCardLongClick(int position, @NonNull CardEntity card) {

   }

   @Override
   public void onWatchNowClick(int position, @NonNull CardEntity card, List<? extends CardEntity> framesList) {

   }

   @Override
   public void onPositionChanged(int newPosition) {

   }

   @Override
   public void onProgress(long total, long buffered, long absoluteSpeed) {

   }
   @Override
   public void onCardAction(int position, @NonNull CardEntity card) {

   }

   @Override
   public void onCardShown(int position, @NonNull CardEntity media) {

   }

   @Override
   public void onToggle(int position, boolean newState) {

   }

   @Override
   public void onDurationChanged(int newPosition, long duration) {

   }

   @Override
   public void onIndexChanged(int newIndex) {

   }

   /**
    * This empty onSeekRequested is separate from onSeek and does not forward to it, so overriding
    * one leaves the other untouched.
    */
   @Override
   public void onSeekRequested(long seekPosition, long duration, @NonNull CountdownListener countdownListener) {

   }
   @Override
   public void onDismiss() {

   }
   @Override
   public void onCardsChanged(@NonNull List<CardEntity> mediaList)  {
   }

}
