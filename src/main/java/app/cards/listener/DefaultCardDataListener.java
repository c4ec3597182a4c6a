/*
 * Gives every CardDataListener callback an empty body, so a subclass overrides only the events it
 * needs; because the class is abstract, it is only used through such a subclass.
 */
package app.cards.listener;

import ai.ixvozo.main.card.CardEntity;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class DefaultCardDataListener implements CardDataListener {


   @Override
   public void onRefresh() {

   }

   @Override
   public void onCardsUpdated(int position, @NonNull CardEntity entity, List<? extends CardEntity> mxEntities) {

   }

   @Override
   public void onCardRemoved(int position, @NonNull CardEntity entity, @NonNull List<? extends CardEntity> mxEntities) {

   }
}
