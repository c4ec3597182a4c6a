/*
 * Single callback that receives a new list of cards.
 */
package app.cards.listener;

import ai.ixvozo.main.card.CardEntity;

import java.util.List;

public interface CardListListener {
      void onCardsChanged(List<CardEntity> mediaList);
}
