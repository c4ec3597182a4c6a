/*
 * Tracks one screen visit and the components focused within it, and sends each as a navigation
 * event. The object is created when loading starts. onLoaded marks the view as shown and fills in
 * the view record, and each setFocus sends the previous component's record, with its duration,
 * before starting a new one. close adds the account data and the view duration, then sends the
 * view and the last component. After close, the object does nothing for onLoaded or close. The
 * class does no locking itself; VoFmaUiLogger creates and closes views under its own lock.
 */
package com.telvanex.analytics.ui;

import androidx.annotation.NonNull;

import com.telvanex.analytics.VOFmaManager;
import com.telvanex.analytics.exceptions.VOAnalyticsException;
import com.telvanex.analytics.exceptions.VOAnalyticsStatusCode;

import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

public class VoFmaUiView {

	/**
	 * Taken at construction; the load duration is measured from here. For example, created at 1000
	 * and loaded at 1250 gives a VIEW_LOAD_DURATION of 250.
	 */
	private final long creationTime;
	/**
	 * Zero until onLoaded runs; close treats zero as meaning the view was never loaded.
	 */
	private long viewStartTime;
	private long componentStartTime;
	/**
	 * The start time of the component held in componentJson; its duration is measured from here
	 * when focus moves.
	 */
	private long previousComponentStartTime;

	/**
	 * Becomes null after close, which makes both onLoaded and close return at once.
	 */
	private JSONObject viewJson = new JSONObject();
	/**
	 * The record of the currently focused component, still unsent; it is sent when focus moves or
	 * when the view closes.
	 */
	private JSONObject componentJson = null;

	private final String searchSessionId;
	private final VoFmaUiContentInfo contentInfo;

	private final String viewSessionId;
	private final String originSessionId;
	/**
	 * These defaults stay in place when the element info or its id is null.
	 */
	private String viewId = "N/A";
	private VoFmaUiElementInfo.UiNavigationTrigger trigger = VoFmaUiElementInfo.UiNavigationTrigger.UNDEFINED;

	public VoFmaUiView(VoFmaUiElementInfo uiElementInfo, String originSess, VoFmaUiContentInfo uiContentInfo, String searchSess) {
		this.creationTime = System.currentTimeMillis();
		this.viewSessionId = UUID.randomUUID().toString();

		if (uiElementInfo != null) {
			String id = uiElementInfo.getUiElementId();
			if (id != null) {
				viewId = id;
			}

			VoFmaUiElementInfo.UiNavigationTrigger trig = uiElementInfo.getUiNavigationTrigger();
			if (trig != null) {
				trigger = trig;
			}
		}

		originSessionId = originSess;
		contentInfo = uiContentInfo;
		searchSessionId = searchSess;
	}

	/**
	 * Returns null for UNDEFINED; both callers skip UNDEFINED before calling it.
	 */
	private String triggerName(VoFmaUiElementInfo.UiNavigationTrigger trig) {
		switch (trig) {
			case UI_BUTTON:
				return "UI_BUTTON";

			case RC_SHORTCUT_BUTTON:
				return "RC_SHORTCUT_BUTTON";

			default:
				return null;
		}
	}

	public String getSessionId() {
		return viewSessionId;
	}

	/**
	 * Calling this again before close resets viewStartTime and overwrites the same keys; once
	 * LOAD_ERROR is set, it stays.
	 */
	public void onLoaded(boolean success) throws VOAnalyticsException {
		if (viewJson == null) {
			return;
		}

		viewStartTime = System.currentTimeMillis();
		try {
			viewJson.put("VIEW_ID", viewId);
			viewJson.put("VIEW_SESSION_ID", viewSessionId);

			if (originSessionId != null) {
				viewJson.put("ORIGIN_VIEW_SESSION_ID", originSessionId);
			}

			if (trigger != VoFmaUiElementInfo.UiNavigationTrigger.UNDEFINED) {
				viewJson.put("TRIGGER", triggerName(trigger));
			}

			if (searchSessionId != null) {
				viewJson.put("SEARCH_SESSION_ID", searchSessionId);
			}

			if (contentInfo != null) {
				String contentId = contentInfo.getContentId();

				// An empty id or name is left out rather than sent as an empty value.
				if ((contentId != null) && (contentId.length() > 0)) {
					viewJson.put("VIEW_CONTENT_ID", contentId);
				}

				String contentName = contentInfo.getContentName();

				if ((contentName != null) && (contentName.length() > 0)) {
					viewJson.put("VIEW_CONTENT_NAME", contentName);
				}
			}

			if (!success) {
				viewJson.put("LOAD_ERROR", true);
			}

			// VIEW_SESSION_DURATION in close is measured from this same viewStartTime.
			viewJson.put("VIEW_ENTER_TIMESTAMP", viewStartTime);
			viewJson.put("VIEW_LOAD_DURATION", viewStartTime - creationTime);
		} catch (Exception e) {
			e.printStackTrace();
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
		}
	}

	public void setFocus(@NonNull VoFmaUiElementInfo uiElementInfo) throws VOAnalyticsException {

		Objects.requireNonNull(uiElementInfo);

		switchComponent(uiElementInfo, null);
	}

	public void setFocus(@NonNull VoFmaUiElementInfo uiElementInfo, @NonNull VoFmaUiContentInfo contentInfo) throws VOAnalyticsException {

		Objects.requireNonNull(uiElementInfo);
		Objects.requireNonNull(contentInfo);

		switchComponent(uiElementInfo, contentInfo);
	}

	private void switchComponent(VoFmaUiElementInfo uiElementInfo, VoFmaUiContentInfo contentInfo) throws VOAnalyticsException {
		// This one timestamp both ends the previous component and starts the next. For example, if
		// the previous component started at 5000 and focus moves at 5800, it is sent with 800.
		componentStartTime = System.currentTimeMillis();

		try {
			if (componentJson != null) {
				componentJson.put("COMPONENT_SESSION_DURATION", componentStartTime - previousComponentStartTime);
				// Components are sent as they end, whether or not onLoaded has been called.
				sendNavigationEvent(componentJson);
			}
			componentJson = new JSONObject();

			// Kept so that the next switch can compute this component's duration.
			previousComponentStartTime = componentStartTime;
			String componentId = uiElementInfo.getUiElementId();

			if (componentId != null) {
				componentJson.put("COMPONENT_ID", componentId);
			} else {
				// A missing id is sent as "N/A", so the key is always present.
				componentJson.put("COMPONENT_ID", "N/A");
			}

			componentJson.put("VIEW_SESSION_ID", viewSessionId);

			if (contentInfo != null) {
				String contentId = contentInfo.getContentId();

				if ((contentId != null) && (contentId.length() > 0)) {
					componentJson.put("COMPONENT_CONTENT_ID", contentId);
				}

				String contentName = contentInfo.getContentName();

				if ((contentName != null) && (contentName.length() > 0)) {
					componentJson.put("COMPONENT_CONTENT_NAME", contentName);
				}
			}

			VoFmaUiElementInfo.UiNavigationTrigger trig = uiElementInfo.getUiNavigationTrigger();

			if (trig != VoFmaUiElementInfo.UiNavigationTrigger.UNDEFINED) {
				componentJson.put("TRIGGER", triggerName(trig));
			}

			componentJson.put("COMPONENT_ENTER_TIMESTAMP", componentStartTime);

		} catch (Exception e) {
			e.printStackTrace();
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
		}
	}

	public void close(String accountId, String profileId, String profileType) throws VOAnalyticsException {
		if (viewJson == null) {
			return;
		}

		// viewStartTime was not set because no loading event was signaled
		if (viewStartTime == 0) {
			viewJson = null;
			return;
		}

		// A single stop time is used for both the view and the last component, so both end at the
		// same instant.
		long stopTime = System.currentTimeMillis();
		try {
			if (accountId != null) {
				viewJson.put("ACCOUNT_ID", accountId);
			}
			if (profileId != null) {
				viewJson.put("PROFILE_ID", profileId);
			}
			if (profileType != null) {
				viewJson.put("PROFILE_TYPE", profileType);
			}
			viewJson.put("VIEW_SESSION_DURATION", stopTime - viewStartTime);
		} catch (Exception e) {
			// A failed put is only printed, and the view record is still sent.
			e.printStackTrace();
		}

		// If this send throws, the component is not sent and viewJson stays set, so a later close
		// would try again.
		sendNavigationEvent(viewJson);

		// close the current component, if any
		try {
			if (componentJson != null) {
				// componentStartTime here equals the last component's start, because
				// switchComponent set it when that component began.
				componentJson.put("COMPONENT_SESSION_DURATION", stopTime - componentStartTime);
				sendNavigationEvent(componentJson);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Clearing both records ends the view: later calls to close and onLoaded return
		// immediately.
		viewJson = null;
		componentJson = null;
	}

	private static void sendNavigationEvent(JSONObject jsonEvent) throws VOAnalyticsException {
		// Sends the view and component records as NAVIGATION events tagged "UI_NSR" at info
		// severity.
		VOFmaManager.logTypedEvent(VOFmaManager.VOEventSeverity.SEVERITY_INFO, VOFmaManager.VOEventType.NAVIGATION, "UI_NSR", jsonEvent);
	}
}
