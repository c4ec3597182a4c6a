/*
 * Holds an immutable content id and name pair that the UI logging classes use to name the content
 * a search choice, view or component refers to.
 */
package com.telvanex.analytics.ui;

import androidx.annotation.NonNull;

public class VoFmaUiContentInfo {

	private final String contentId;
	private final String contentName;

	public VoFmaUiContentInfo(@NonNull String contentId, @NonNull String contentName) {
		this.contentId = contentId;
		this.contentName = contentName;
	}

	public String getContentId() {
		return contentId;
	}

	public String getContentName() {
		return contentName;
	}
}
