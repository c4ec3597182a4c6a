package ai.ixvozo.main.adapter;

import ai.ixvozo.main.card.CardEntity;

import java.util.List;

import androidx.annotation.NonNull;

/**
 * Listener interface for receiving loaded card data.
 */
public interface CardLoadListener {
    /**
     * Passes the row position back with the cards, so the receiver can match the result to its row
     * even if the list moved meanwhile.
     */
    void onCardsLoaded(int position, int responseSize, boolean emptyList, @NonNull List<CardEntity> cards);
}
