/*
 * Records user navigation and actions as analytics events. init creates the one instance, and each
 * method builds a JSON event from the static session state and sends it through VOFmaManager. That
 * state is the account, the profile and the current view. login, logout and setProfile update the
 * state, and any view closed afterwards carries the new values. startLoadingUiView closes the
 * current view, passing it the account data, and creates a new view that records the closed one as
 * its origin. searchTerm returns a SearchResult that can later be passed to startLoadingUiView.
 */
package com.telvanex.analytics.ui;

import androidx.annotation.NonNull;

import com.telvanex.analytics.VOFmaManager;
import com.telvanex.analytics.exceptions.VOAnalyticsException;
import com.telvanex.analytics.exceptions.VOAnalyticsStatusCode;

import java.util.Objects;

import org.json.JSONObject;

public class VoFmaUiLogger {

	public enum UiThirdPartyTrigger {
		CAROUSEL,
		NOTIFICATION,
		RC_BUTTON,
		SEARCH,
		UI_BUTTON,
		VOICE_ASSISTANT
	}

	public enum SearchType {
		UNDEFINED,
		CONTENT,
		CONTENT_MOVIE,
		CONTENT_SEASON,
		CONTENT_EPISODE,
		CONTENT_PROGRAM,
		CAST,
		CAST_ACTOR,
		CAST_DIRECTOR
	}

	/**
	 * Set only by init; as a result, every init call after the first throws ERROR_ALREADY_DONE.
	 */
	private static VoFmaUiLogger instance = null;
	/**
	 * Starts as an empty string but becomes null after logout; openThirdPartyApp and
	 * setContentRating add ACCOUNT_ID whenever this is not null, so before any login they send the
	 * empty value.
	 */
	private static String accountId = "";
	private static String profileId = null;
	private static String profileType = null;
	/**
	 * Holds the view most recently returned by startLoadingUiView. Its session id is attached to
	 * login, logout, profile, third-party and rating events, and it is closed on the next switch
	 * or on end.
	 */
	private static VoFmaUiView currentView = null;

	private VoFmaUiLogger() {
	}

	/**
	 * A static synchronized method locks on the class, while the instance methods lock on the
	 * instance, so init does not share a lock with them.
	 */
	public synchronized static VoFmaUiLogger init() throws VOAnalyticsException {
		if (instance != null) {
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_ALREADY_DONE);
		}

		instance = new VoFmaUiLogger();
		return instance;
	}

	public synchronized void end() throws VOAnalyticsException {
		// Closes the open view with the current account data so its record is sent; the instance
		// stays set, so init cannot be called again.
		if (currentView != null) {
			currentView.close(accountId, profileId, profileType);
			currentView = null;
		}
	}

	public synchronized void login(@NonNull String accountId) throws VOAnalyticsException {
		// A null or empty account is ignored silently; no event is sent and the state is kept.
		if ((accountId == null || accountId.isEmpty())) {
			return;
		}

		JSONObject jsonEvent = new JSONObject();

		VoFmaUiLogger.accountId = accountId;
		// Switching account drops the previous profile, so it is not attributed to the new
		// account.
		VoFmaUiLogger.profileId = null;
		VoFmaUiLogger.profileType = null;

		try {
			jsonEvent.put("LOGIN_ACCOUNT_ID", accountId);

			if (currentView != null) {
				jsonEvent.put("VIEW_SESSION_ID", currentView.getSessionId());
			}
			jsonEvent.put("LOG_TIMESTAMP", System.currentTimeMillis());
		} catch (Exception e) {
			e.printStackTrace();
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
		}
		// The send happens outside the try, so a failure to send propagates with its own status
		// code.
		sendNavigationEvent(jsonEvent);
	}

	public synchronized void logout() throws VOAnalyticsException {
		if ((accountId == null || accountId.isEmpty())) {
			return;
		}

		JSONObject jsonEvent = new JSONObject();

		try {
			jsonEvent.put("LOGOUT_ACCOUNT_ID", accountId);

			if (currentView != null) {
				jsonEvent.put("VIEW_SESSION_ID", currentView.getSessionId());
			}

			// The state is cleared before the event is sent, so a view closed afterwards carries
			// no account or profile.
			accountId = null;
			profileId = null;
			profileType = null;

			jsonEvent.put("LOG_TIMESTAMP", System.currentTimeMillis());

		} catch (Exception e) {
			e.printStackTrace();
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
		}

		sendNavigationEvent(jsonEvent);
	}

	public synchronized void openThirdPartyApp(String appIdentity, UiThirdPartyTrigger trigger) throws VOAnalyticsException {

		// trigger must not be null, but appIdentity is not checked.
		Objects.requireNonNull(trigger);

		JSONObject jsonEvent = new JSONObject();

		try {
			if (accountId != null) {
				jsonEvent.put("ACCOUNT_ID", accountId);
			}

			if (profileId != null) {
				jsonEvent.put("PROFILE_ID", profileId);
			}

			if (profileType != null) {
				jsonEvent.put("PROFILE_TYPE", profileType);
			}

			jsonEvent.put("THIRD_PARTY", appIdentity);
			jsonEvent.put("THIRD_PARTY_TRIGGER", trigger.name());

			if (currentView != null) {
				jsonEvent.put("VIEW_SESSION_ID", currentView.getSessionId());
			}

			// Because the send sits inside the try, any failure, including one from logTypedEvent,
			// is replaced with ERROR_GENERAL_FAILURE.
			sendNavigationEvent(jsonEvent);

		} catch (Exception e) {
			e.printStackTrace();
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
		}
	}

	public SearchResult searchTerm(@NonNull String searchedTerm, @NonNull SearchType searchType, int resultCount) throws VOAnalyticsException {

		SearchResult aSearch = null;

		// Only validation and sending run under the lock; deciding what to return does not touch
		// shared state.
		synchronized (this) {
			if (searchedTerm == null) {
				throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_BAD_ARGUMENTS);
			}

			aSearch = new SearchResult(searchedTerm, searchType, resultCount);
			aSearch.sendSearchSummary();
		}

		// The summary is sent even when nothing was found. For example, with resultCount 0 the
		// caller gets null, so no click, order or linked view can follow for that search.
		if(resultCount > 0) {
			return aSearch;
		} else {
			return null;
		}
	}

	public synchronized void setContentRating(@NonNull VoFmaUiContentInfo contentInfo, int rating) throws VOAnalyticsException {
		// The argument and both of its fields are checked here, because @NonNull is not enforced
		// at runtime.
		if (contentInfo == null || contentInfo.getContentId() == null || contentInfo.getContentName() == null) {
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_BAD_ARGUMENTS);
		}

		String contentId = contentInfo.getContentId();
		String contentName = contentInfo.getContentName();

		JSONObject jsonEvent = new JSONObject();

		try {
			if (accountId != null) {
				jsonEvent.put("ACCOUNT_ID", accountId);
			}

			if (profileId != null) {
				jsonEvent.put("PROFILE_ID", profileId);
			}

			if (profileType != null) {
				jsonEvent.put("PROFILE_TYPE", profileType);
			}

			jsonEvent.put("CONTENT_RATING_ID", contentId);
			jsonEvent.put("CONTENT_RATING_NAME", contentName);
			// The rating is passed through as given, with no range check.
			jsonEvent.put("CONTENT_RATING", rating);

			if (currentView != null) {
				jsonEvent.put("VIEW_SESSION_ID", currentView.getSessionId());
			}

			sendContentRatingEvent(jsonEvent);
		} catch (Exception e) {
			e.printStackTrace();
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
		}
	}

	public synchronized void setProfile(@NonNull String profileId, @NonNull String profileType) throws VOAnalyticsException {
		// A null profile id or type is ignored silently, leaving the previous profile in place.
		if ((profileId == null) || (profileType == null)) {
			return;
		}

		JSONObject jsonEvent = new JSONObject();

		VoFmaUiLogger.profileId = profileId;
		VoFmaUiLogger.profileType = profileType;

		try {

			// accountId may be empty before any login, or null after logout.
			jsonEvent.put("ACCOUNT_ID", accountId);

			jsonEvent.put("PROFILE_ID", profileId);
			jsonEvent.put("PROFILE_TYPE", profileType);

			if (currentView != null) {
				jsonEvent.put("VIEW_SESSION_ID", currentView.getSessionId());
			}
			jsonEvent.put("SET_PROFILE_TIMESTAMP", System.currentTimeMillis());
		} catch (Exception e) {
			e.printStackTrace();
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
		}

		sendNavigationEvent(jsonEvent);
	}

	/**
	 * All three overloads go through switchView; they differ only in the content and search
	 * session id the new view receives.
	 */
	public synchronized VoFmaUiView startLoadingUiView(@NonNull VoFmaUiElementInfo uiElementInfo) throws VOAnalyticsException {
		if (uiElementInfo == null) {
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_BAD_ARGUMENTS);
		}

		return switchView(uiElementInfo, null, null);
	}

	public synchronized VoFmaUiView startLoadingUiView(@NonNull VoFmaUiElementInfo uiElementInfo, @NonNull SearchResult searchResult) throws VOAnalyticsException {
		if (uiElementInfo == null || searchResult == null) {
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_BAD_ARGUMENTS);
		}

		// get the content info of the search result, if any
		String contentId = searchResult.getSuggestedContentId();
		String contentName = searchResult.getSuggestedContentName();
		// Content is attached only after registerClick or registerOrder; for example, after
		// registerClick with ("c1", "Movie") the view reports c1 and Movie. Otherwise it carries
		// only the search session id.
		VoFmaUiContentInfo contentInfo = ((contentId != null) && (contentName != null)) ? new VoFmaUiContentInfo(contentId, contentName) : null;

		return switchView(uiElementInfo, contentInfo, searchResult.getSessionId());
	}

	public synchronized VoFmaUiView startLoadingUiView(@NonNull VoFmaUiElementInfo uiElementInfo, @NonNull VoFmaUiContentInfo contentInfo) throws VOAnalyticsException {
		if (uiElementInfo == null) {
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_BAD_ARGUMENTS);
		}

		// A null contentInfo fails here with NullPointerException rather than
		// VOAnalyticsException.
		Objects.requireNonNull(contentInfo);

		return switchView(uiElementInfo, contentInfo, null);
	}

	/**
	 * Every caller is synchronized, so the shared state is read and replaced under the instance
	 * lock.
	 */
	private VoFmaUiView switchView(VoFmaUiElementInfo uiElementInfo, VoFmaUiContentInfo uiContentInfo, String searchSessionId) throws VOAnalyticsException {
		String originSessionId = null;
		if (currentView != null) {
			originSessionId = currentView.getSessionId();
			// The closing view's session id becomes the new view's origin, which chains views
			// together. If close throws, currentView is not replaced.
			currentView.close(accountId, profileId, profileType);
		}

		VoFmaUiView aView = new VoFmaUiView(uiElementInfo, originSessionId, uiContentInfo, searchSessionId);
		currentView = aView;
		return aView;
	}

	private static void sendNavigationEvent(JSONObject jsonEvent) throws VOAnalyticsException {
		// Uses the same NAVIGATION type and "UI_NSR" tag as VoFmaUiView, so logger and view events
		// are logged alike.
		VOFmaManager.logTypedEvent(VOFmaManager.VOEventSeverity.SEVERITY_INFO, VOFmaManager.VOEventType.NAVIGATION, "UI_NSR", jsonEvent);
	}

	private static void sendContentRatingEvent(JSONObject jsonEvent) throws VOAnalyticsException {
		VOFmaManager.logTypedEvent(VOFmaManager.VOEventSeverity.SEVERITY_INFO, VOFmaManager.VOEventType.CONTENT_RATING, "UI_CONTENT_RATING", jsonEvent);
	}
}
