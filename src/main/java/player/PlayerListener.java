/*
 * Single-callback contract: each menu tap arrives as one call carrying the tapped item's non-null
 * ClickType.
 */
package player;

import ai.ixvozo.voplayer.enums.ClickType;

import androidx.annotation.NonNull;

/**
 * Listener of a player view's menu: told which menu item (ClickItemView) was tapped.
 */
public interface PlayerListener {
    void onClickEvent(@NonNull ClickType type);
}
