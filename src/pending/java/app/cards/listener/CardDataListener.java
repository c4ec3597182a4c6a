package app.cards.listener;

import ai.ixvozo.main.card.CardEntity;

import java.util.List;

import pc.k_2;

public interface CardDataListener {

      void onCardsUpdated(int position, @k_2 CardEntity entity, @k_2 List<? extends CardEntity> mxEntities);

      void onCardRemoved(int position, @k_2 CardEntity entity, @k_2 List<? extends CardEntity> mxEntities);
      void onRefresh();
}
