package ai.ixvozo.main.fragment;

import ai.ixvozo.main.card.CardEntity;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CardCallback {
    /**
     * Called when the card area becomes visible.
     */
    void onShow();

    /**
     * Called when the card area is hidden.
     */
    void onHide();

    /**
     * On card changed
     *
     * @param position current position
     * @param cardId   selected card
     */
    void onCardChanged(int position, @NonNull CardEntity cardId, @Nullable List<? extends CardEntity> cardGroup);
}
