/*
 * Receives card-list changes: an updated or removed card with its position and its list, plus a
 * bare refresh signal.
 */
package app.cards.listener;

import ai.ixvozo.main.card.CardEntity;

import java.util.List;

import androidx.annotation.NonNull;

public interface CardDataListener {

      void onCardsUpdated(int position, @NonNull CardEntity entity, @NonNull List<? extends CardEntity> mxEntities);

      void onCardRemoved(int position, @NonNull CardEntity entity, @NonNull List<? extends CardEntity> mxEntities);
      void onRefresh();
}
