/*
 * Tracks one search and ties its events together under a random session id. The constructor fixes
 * the term, type and result count, and sendSearchSummary sends them once. registerClick and
 * registerOrder each record the chosen content and send an event under the same id.
 * VoFmaUiLogger.startLoadingUiView reads the id and the last chosen content through the getters,
 * so a view opened from the search is linked to it.
 */
package com.telvanex.analytics.ui;

import androidx.annotation.NonNull;

import com.telvanex.analytics.VOFmaManager;
import com.telvanex.analytics.exceptions.VOAnalyticsException;
import com.telvanex.analytics.exceptions.VOAnalyticsStatusCode;

import java.util.UUID;

import org.json.JSONObject;

public class SearchResult {

	/**
	 * A new UUID per instance; it is sent as SEARCH_SESSION_ID in the summary, click and order
	 * events, and later copied into any view opened from this search.
	 */
	private String sessionId = null;
	private String searchedTerm = null;
	private VoFmaUiLogger.SearchType searchType = VoFmaUiLogger.SearchType.UNDEFINED;
	private int resultCount = 0;

	/**
	 * Null until registerClick or registerOrder succeeds; each later call overwrites both fields,
	 * so only the last choice is carried into a view.
	 */
	private String suggestedContentId = null;
	private String suggestedContentName = null;

	/**
	 * Set to null once the summary is sent, which also marks the summary as already done.
	 */
	private JSONObject searchPayload = new JSONObject();

	public SearchResult(@NonNull String searchedTerm, @NonNull VoFmaUiLogger.SearchType searchType, int resultCount) {
		this.sessionId = UUID.randomUUID().toString();
		this.searchedTerm = searchedTerm;
		this.searchType = searchType;
		this.resultCount = resultCount;
	}

	public void sendSearchSummary() throws VOAnalyticsException {

		// After the first successful call, searchPayload is null, so repeated calls send nothing.
		if(searchPayload != null && searchedTerm != null) {
			try {
				searchPayload.put("SEARCH_SESSION_ID", sessionId);
				searchPayload.put("SEARCH_TERM", searchedTerm);
				// The enum object itself is put here, whereas the click and order events put
				// suggestedContentType.name().
				searchPayload.put("SEARCH_TYPE", searchType);
				searchPayload.put("SEARCH_RESULT_COUNT", resultCount);
			} catch (Exception e) {
				// A failed put is only printed, and the summary is still sent with whatever fields
				// were added before it.
				e.printStackTrace();
			}

			sendSearchEvent(searchPayload);
			searchPayload = null;
		}
	}

	// ===========================================================
	// getters
	// ===========================================================

	public String getSearchedTerm() {
		return searchedTerm;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getSuggestedContentId() {
		return suggestedContentId;
	}

	public String getSuggestedContentName() {
		return suggestedContentName;
	}

	// ===========================================================
	// registration of user actions
	// ===========================================================

	public void registerClick(@NonNull VoFmaUiContentInfo contentInfo, @NonNull VoFmaUiLogger.SearchType suggestedContentType) throws VOAnalyticsException {

		// The @NonNull annotations are not enforced at runtime, so the id and name are checked
		// here.
		if ((contentInfo.getContentId() == null) || (contentInfo.getContentName() == null) ) {
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_BAD_ARGUMENTS);
		}

		// Both fields are updated before the trace is built, so a later view picks up this content
		// even if building or sending the trace fails.
		this.suggestedContentId = contentInfo.getContentId();
		this.suggestedContentName = contentInfo.getContentName();

		JSONObject trace = null;

		try {
			trace = new JSONObject();

			trace.put("SEARCH_SESSION_ID", sessionId);

			trace.put("SUGGESTION_CLICK_ID", suggestedContentId);
			trace.put("SUGGESTION_CLICK", suggestedContentName);
			trace.put("SUGGESTION_TYPE", suggestedContentType.name());

		} catch (Exception e) {
			e.printStackTrace();
			// Unlike the summary, a failure here aborts with ERROR_GENERAL_FAILURE, and no event
			// is sent.
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
		}

		sendSearchEvent(trace);
	}

	/**
	 * Same flow as registerClick, but the event uses the ORDER keys in place of the CLICK keys.
	 */
	public void registerOrder(@NonNull VoFmaUiContentInfo contentInfo, @NonNull VoFmaUiLogger.SearchType suggestedContentType) throws VOAnalyticsException {

		if ((contentInfo.getContentId() == null) || (contentInfo.getContentName() == null) ) {
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_BAD_ARGUMENTS);
		}

		this.suggestedContentId = contentInfo.getContentId();
		this.suggestedContentName = contentInfo.getContentName();

		JSONObject trace = null;

		try {
			trace = new JSONObject();

			trace.put("SEARCH_SESSION_ID", sessionId);

			trace.put("SUGGESTION_ORDER_ID", suggestedContentId);
			trace.put("SUGGESTION_ORDER", suggestedContentName);
			trace.put("SUGGESTION_TYPE", suggestedContentType.name());

		} catch (Exception e) {
			e.printStackTrace();
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
		}

		sendSearchEvent(trace);
	}

	private void sendSearchEvent(JSONObject jsonEvent) throws VOAnalyticsException {
		// The summary, click and order events all go out as SEARCH events tagged "UI_TSR" at info
		// severity.
		VOFmaManager.logTypedEvent(VOFmaManager.VOEventSeverity.SEVERITY_INFO, VOFmaManager.VOEventType.SEARCH, "UI_TSR", jsonEvent);
	}
}
