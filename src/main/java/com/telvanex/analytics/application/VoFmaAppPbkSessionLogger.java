package com.telvanex.analytics.application;

import androidx.annotation.NonNull;

import analytics.DeviceUtils;

import com.telvanex.analytics.VOFmaManager;
import com.telvanex.analytics.exceptions.VOAnalyticsException;
import com.telvanex.analytics.exceptions.VOAnalyticsStatusCode;
import com.telvanex.analytics.fma.VoFmaInternalMetadataKeys;
import com.telvanex.analytics.fma.VoFmaMetadataKeys;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Application playback session logger helper.
 * Available calls:
 * <ul>
 * <li><i>{@link #close()}</i></li>
 * <li><i>{@link #endPreparePlayer(boolean)}</i></li>
 * <li><i>{@link #endSdpRequest(int)}</i></li>
 * <li><i>{@link #getSessionId()}</i></li>
 * <li><i>{@link #open(SessionType)}</i></li>
 * <li><i>{@link #setAnalyticsMetadata(VoFmaMetadataKeys, String)}</i></li>
 * <li><i>{@link #setPlaybackSessionError(String)}</i></li>
 * <li><i>{@link #startPreparePlayer()}</i></li>
 * <li><i>{@link #startSdpRequest(String)}</i></li>
 * <li><i>{@link #userActionCalled(UserActionType)}</i></li>
 * <li><i>{@link #userActionEffective(String)}</i></li>
 * </ul>
 * {@code open()} starts a session and {@code close()} ends it.
 */
public class VoFmaAppPbkSessionLogger {

    /**
     * User actions types
     */
    public enum UserActionType {
        /**
         * User clicked Pause
         */
        PAUSE,

        /**
         * User clicked Play
         */
        PLAY,

        /**
         * User seeked within the stream
         */
        SEEK
    }

    /**
     * One pending user action, keyed by its id in userActions. The timestamp is in epoch
     * milliseconds and is used to compute latency.
     */
    public class PendingUserAction {

        protected String id;
        protected UserActionType type;
        protected long timestamp;

        public PendingUserAction(String id, UserActionType type, long timestamp) {
            this.id = id;
            this.type = type;
            this.timestamp = timestamp;
        }
    }

    /**
     * Playback Session types
     */
    public enum SessionType {
        /**
         * Default, no session type
         */
        NONE,

        /**
         * Regular live channel
         */
        LIVE,

        /**
         * Start Over TV
         */
        STARTOVER,

        /**
         * Catch Up TV
         */
        CATCHUP,

        /**
         * VOD
         */
        VOD,

        /**
         * Preview
         */
        PREVIEW,

        /**
         * nPVR
         */
        NPVR,

        /**
         * Offline download
         */
        DOWNLOAD
    }

    private SessionType sessionType = SessionType.NONE;
    /**
     * The start time is in epoch seconds with fractional milliseconds, matching the timestamps
     * written in flushAnalyticsMetadata.
     */
    private Double sessionStartTime = 0.0;
    /**
     * The id stays null until open(). Events sent before that carry a null SESSION_ID.
     */
    private String sessionId = null;
    private HashMap<String, PendingUserAction> userActions = null;
    private HashMap<VoFmaMetadataKeys, String> analyticsMetadata = null;
    private HashMap<VoFmaInternalMetadataKeys, Object> internalMetadata = null;

    public VoFmaAppPbkSessionLogger() {
        userActions = new HashMap<>();
        analyticsMetadata = new HashMap<>();
        internalMetadata = new HashMap<>();
    }

    /**
     * NONE, PREVIEW and null all map to null. Callers treat null as "omit the session type".
     */
    private String toSessionTypeLabel(SessionType st) {
        if (st == null) { return null; }
        switch (st) {
            case LIVE: return "Live";
            case STARTOVER: return "STOV";
            case CATCHUP: return "Catch-up";
            case VOD: return "VOD";
            case NPVR: return "NPVR";
            case DOWNLOAD: return "Download";
        }

        return null;
    }

    /**
     * Sends the accumulated metadata as one event. The caller's analytics keys go first and
     * internal keys second, so a key with the same name is overwritten by the internal value.
     */
    private void flushAnalyticsMetadata() throws VOAnalyticsException {
        JSONObject params = null;

        try {
            params = new JSONObject();
            params.put("SESSION_ID", sessionId);
            params.put("EVENT_TYPE", "SET_ANALYTICS_METADATA");

            for (Map.Entry<VoFmaMetadataKeys, String> me: analyticsMetadata.entrySet()) {
                DeviceUtils.putSafe(params, me.getKey().toString(), me.getValue());
            }

            // Duration is measured from the start time set by open() or by the last live program
            // change. For example, a start of 1000.0 s and a flush at 1090.5 s give 90.5.
            double lastTimestamp = System.currentTimeMillis() / 1000.;
            internalMetadata.put(VoFmaInternalMetadataKeys.SES_SESSION_TIMESTAMP, lastTimestamp);
            internalMetadata.put(VoFmaInternalMetadataKeys.SES_SESSION_DURATION, (lastTimestamp - sessionStartTime));

            for (Map.Entry<VoFmaInternalMetadataKeys, Object> me: internalMetadata.entrySet()) {
                DeviceUtils.putSafe(params, me.getKey().toString(), me.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
        }

        sendEvent(params);
    }

    private void sendEvent(JSONObject params) throws VOAnalyticsException {
        VOFmaManager.logTypedEvent(VOFmaManager.VOEventSeverity.SEVERITY_INFO, VOFmaManager.VOEventType.PLAYBACK, "App_playback_session", params);
    }

    private void addSessionMetadata() throws VOAnalyticsException {
        // Metadata from an earlier session on this instance is dropped before the identity fields
        // are filled in.
        analyticsMetadata.clear();
        internalMetadata.clear();

        internalMetadata.put(VoFmaInternalMetadataKeys.MDA_DEVICE_OS_TYPE, "Android");
        // Each getParameters() call throws if the manager has been terminated in the meantime.
        internalMetadata.put(VoFmaInternalMetadataKeys.MDA_APPLICATION_NAME, VOFmaManager.getParameters().mApplicationName);
        internalMetadata.put(VoFmaInternalMetadataKeys.MDA_APPLICATION_VERSION, VOFmaManager.getParameters().mApplicationVersion);
        internalMetadata.put(VoFmaInternalMetadataKeys.MDA_DEVICE_ID, VOFmaManager.getParameters().mDeviceID);
        // Relies on sessionId and sessionType already having been set by open() before this runs.
        internalMetadata.put(VoFmaInternalMetadataKeys.SES_SESSION_ID, sessionId);
        internalMetadata.put(VoFmaInternalMetadataKeys.SES_SESSION_SERIAL_ID, VOFmaManager.getParameters().mSerialNumber);
        internalMetadata.put(VoFmaInternalMetadataKeys.SES_SESSION_TYPE, toSessionTypeLabel(sessionType));
    }

    /**
     * End the current session: send the end event, flush the analytics metadata and clear the pending state
     */
    public void close() throws VOAnalyticsException {
        JSONObject params = null;

        try {
            params = new JSONObject();
            params.put("SESSION_ID", sessionId);
            params.put("EVENT_TYPE", "END_PLAYBACK");
        } catch (JSONException e) {
            e.printStackTrace();
            throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
        }

        // The end event is sent before the metadata flush, so the metadata event carries the final
        // duration. If sending fails, the flush and the clearing below are skipped.
        sendEvent(params);

        flushAnalyticsMetadata();

        // sessionId and sessionType are not reset, so events sent after close() still carry the
        // last session's id.
        userActions.clear();
        analyticsMetadata.clear();
        internalMetadata.clear();
    }

    /**
     * Call this when the player preparation is finished
     * @param isSuccess true after a successful preparation, false otherwise
     * @see #startPreparePlayer()
     */
    public void endPreparePlayer(boolean isSuccess) throws VOAnalyticsException {
        JSONObject params = null;

        try {
            params = new JSONObject();
            params.put("SESSION_ID", sessionId);
            params.put("EVENT_TYPE", "END_PREPARE_PLAYER");
            params.put("END_PREPARE_CODE", isSuccess ? "PREPARED" : "ERROR");
        } catch (JSONException e) {
            e.printStackTrace();
            throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
        }

        sendEvent(params);
    }

    /**
     * Call this after an SDP request
     * @param responseCode The request's response code
     * @see #startSdpRequest(String)
     */
    public void endSdpRequest(int responseCode) throws VOAnalyticsException {
        JSONObject params = null;

        try {
            params = new JSONObject();
            params.put("SESSION_ID", sessionId);
            params.put("EVENT_TYPE", "END_SDP_REQUEST");
            params.put("SDP_RESPONSE_CODE", responseCode);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
        }

        sendEvent(params);
    }

    /**
     * Session ID getter
     * @return Current Session ID
     */
    public String getSessionId() { return sessionId; }

    /**
     * Begin a new session
     * @param type Playback session type
     */
    public void open(SessionType type) throws VOAnalyticsException {
        // Every open() creates a fresh id, even if the previous session was never closed.
        sessionId = UUID.randomUUID().toString();
        String typeStr = toSessionTypeLabel(type);
        userActions.clear();
        sessionStartTime = System.currentTimeMillis() / 1000.;
        // A null type keeps the previous session type, but SESSION_TYPE is then left out of the
        // start event because the label is null.
        if (type != null) { sessionType = type; }
        JSONObject params = null;

        try {
            params = new JSONObject();
            params.put("SESSION_ID", sessionId);
            params.put("EVENT_TYPE", "START_PLAYBACK");
            if (typeStr != null) { params.put("SESSION_TYPE", typeStr); }

            // Runs after sessionId and sessionType are updated, so the internal metadata describes
            // the new session.
            addSessionMetadata();
        } catch (JSONException e) {
            e.printStackTrace();
            throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
        }

        sendEvent(params);
    }

    /**
     * Configure the session context.
     * A null value removes the key. In a live session, a new program name flushes the current
     * metadata and starts a new session whose parent is the current one.
     * @param key See {@link VoFmaMetadataKeys}
     * @param value Anything you like
     */
    public void setAnalyticsMetadata(@NonNull VoFmaMetadataKeys key, String value) throws IllegalArgumentException, VOAnalyticsException {
        // fails fast on a null key
        key.name();

        // A null value removes the key and skips the live program-change logic entirely.
        if (value == null) { analyticsMetadata.remove(key); return; }

        if (sessionType == SessionType.LIVE) {
            if (key == VoFmaMetadataKeys.SES_CONTENT_PROGRAM_NAME) {
                // A program change is detected only when a name was already set. The first name in
                // a session starts no new segment.
                if (analyticsMetadata.containsKey(VoFmaMetadataKeys.SES_CONTENT_PROGRAM_NAME)) {
                    String oldValue = analyticsMetadata.get(VoFmaMetadataKeys.SES_CONTENT_PROGRAM_NAME);
                    if (!Objects.equals(oldValue, value)) {
                        // The old segment's metadata is flushed first, under the old timing,
                        // before the start time and ids are replaced.
                        flushAnalyticsMetadata();
                        sessionStartTime = System.currentTimeMillis() / 1000.;
                        // The new segment gets its own id in the internal metadata, with the outer
                        // session as parent. The sessionId field itself stays unchanged, so later
                        // events still carry the outer id.
                        internalMetadata.put(VoFmaInternalMetadataKeys.SES_SESSION_ID, UUID.randomUUID().toString());
                        internalMetadata.put(VoFmaInternalMetadataKeys.SES_SESSION_PARENT_ID, sessionId);
                    }
                }
            }
        }

        analyticsMetadata.put(key, value);
    }

    /**
     * Indicate a playback failure reason
     * @param error Anything you like to describe a playback failure reason
     * @see #endPreparePlayer(boolean)
     */
    public void setPlaybackSessionError(String error) throws VOAnalyticsException {
        // A null error is ignored, and no event is sent.
        if (error == null) { return; }

        JSONObject params = null;

        try {
            params = new JSONObject();
            params.put("SESSION_ID", sessionId);
            params.put("EVENT_TYPE", "APP_PLAYBACK_ERROR");
            params.put("APP_PLAYBACK_ERROR_MSG", error);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
        }

        sendEvent(params);
    }

    /**
     * Call this when the player preparation starts
     * @see #endPreparePlayer(boolean)
     */
    public void startPreparePlayer() throws VOAnalyticsException {
        JSONObject params = null;

        try {
            params = new JSONObject();
            params.put("SESSION_ID", sessionId);
            params.put("EVENT_TYPE", "START_PREPARE_PLAYER");
        } catch (JSONException e) {
            e.printStackTrace();
            throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
        }

        sendEvent(params);
    }

    /**
     * Call this before an SDP request.
     * @param api Anything you like, may be null.
     * @see #endSdpRequest(int)
     */
    public void startSdpRequest(String api) throws VOAnalyticsException {
        JSONObject params = null;

        try {
            params = new JSONObject();
            params.put("SESSION_ID", sessionId);
            params.put("EVENT_TYPE", "START_SDP_REQUEST");
            if (api != null) {
                params.put("SDP_API", api);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
        }

        sendEvent(params);
    }

    /**
     * Call this immediately after a user action.
     * @param type User action type (no need to be exhaustive)
     * @return The ID you need to track completion with {@link #userActionEffective(String)}.
     */
    public String userActionCalled(UserActionType type) {
        String id = UUID.randomUUID().toString();

        // fails fast on a null type
        type.toString();
        // Pending actions are never removed unless userActionEffective is called with their id or
        // a new session is opened. Unmatched ids build up until then.
        userActions.put(id, new PendingUserAction(id, type, System.currentTimeMillis()));
        return id;
    }

    /**
     * Call this after a user action effectively changes the state of the player
     * @param id The operation ID, previously obtained with {@link #userActionCalled(UserActionType)}
     */
    public void userActionEffective(String id) throws VOAnalyticsException {
        PendingUserAction action = userActions.get(id);

        // Unknown, already-completed or null ids are ignored silently, so each id reports at most
        // once.
        if (action == null) { return; }

        // If the clock has gone backwards since the action was recorded, the action is left
        // pending instead of reporting a negative latency.
        if (System.currentTimeMillis() < action.timestamp) { return; }

        userActions.remove(id);

        JSONObject params = null;

        try {
            params = new JSONObject();
            params.put("SESSION_ID", sessionId);
            params.put("EVENT_TYPE", "USER_ACTION");
            params.put("USER_ACTION_TYPE", action.type.toString());
            // Latency is in milliseconds. For example, an action recorded at 5000 and completed at
            // 5230 reports 230.
            params.put("USER_ACTION_LATENCY", System.currentTimeMillis() - action.timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
        }

        sendEvent(params);
    }

}
