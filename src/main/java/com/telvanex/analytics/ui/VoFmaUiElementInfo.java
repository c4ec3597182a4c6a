/*
 * Describes a UI element by its id and by how navigation to it was triggered; the views use it for
 * both screens and focused components.
 */
package com.telvanex.analytics.ui;

import androidx.annotation.NonNull;

public class VoFmaUiElementInfo {

	public enum UiNavigationTrigger {
		UNDEFINED,
		UI_BUTTON,
		RC_SHORTCUT_BUTTON
	}

	private final String uiElementId;
	private final UiNavigationTrigger uiNavigationTrigger;

	public VoFmaUiElementInfo(@NonNull String uiElementId, @NonNull UiNavigationTrigger uiNavigationTrigger) {
		this.uiElementId = uiElementId;
		this.uiNavigationTrigger = uiNavigationTrigger;
	}

	public String getUiElementId() {
		return uiElementId;
	}

	public UiNavigationTrigger getUiNavigationTrigger() {
		// Maps a null trigger to UNDEFINED, so callers can compare against UNDEFINED without a
		// null check.
		return uiNavigationTrigger == null ? UiNavigationTrigger.UNDEFINED : uiNavigationTrigger;
	}
}
