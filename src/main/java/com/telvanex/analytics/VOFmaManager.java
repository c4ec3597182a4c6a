package com.telvanex.analytics;

import androidx.annotation.NonNull;

import analytics.DeviceUtils;
import analytics.AnalyticsManager;

import com.telvanex.analytics.application.VoFmaAppPbkSessionLogger;
import com.telvanex.analytics.exceptions.VOAnalyticsException;
import com.telvanex.analytics.exceptions.VOAnalyticsStatusCode;
import com.telvanex.analytics.ui.VoFmaUiLogger;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Main class for manipulating VO-FMA services.
 * <p>This class allows the following:
 * <ul><li>Initialize / Terminate VO-FMA service</li>
 * <li>Clear locally stored data</li>
 * <li>Obtain dedicated loggers (UI, application playback session)</li>
 * <li>Read Wi-Fi parameters</li></ul>
 * @see VoFmaUiLogger
 */
public class VOFmaManager {

    private static AnalyticsManager engine;
    private static VoFmaUiLogger uiLogger;

    /**
     * Event severity modes
     */
    public enum VOEventSeverity {
        /**
         * Info severity
         */
        SEVERITY_INFO,
        /**
         * Warning severity
         */
        SEVERITY_WARNING,
        /**
         * Error severity
         */
        SEVERITY_ERROR,
    }

    /**
     * Event types known to the FMA service when calling {@link VOFmaManager#logTypedEvent logTypedEvent()}
     */
    public enum VOEventType {
        /**
         * Used for navigation events
         */
        NAVIGATION,

        /**
         * Used for playback events
         */
        PLAYBACK,

        /**
         * Used for search events
         */
        SEARCH,

        /**
         * Used for content rating events
         */
        CONTENT_RATING,
    }

    /**
     * Wi-Fi parameters known to the FMA service
     */
    public enum VOWifiParameters {
        /**
         * Overall Wi-Fi score
         */
        OVERALL_SCORE,

        /**
         * Signal score
         */
        RSSI_SCORE,

        /**
         * Signal level (RSSI)
         */
        RSSI,

        /**
         * Link speed
         */
        LINK_SPEED,

        /**
         * BSSID of the access point
         */
        BSSID,

        /**
         * Ping response time
         */
        PING_RESPONSE_TIME,

        /**
         * Channel width (reported as unavailable)
         */
        CHANNEL_WIDTH,

        /**
         * Channel frequency
         */
        FREQUENCY,

        /**
         * Connectivity status (UP or DOWN)
         */
        STATUS
    }

    /**
     * Internal event types
     */
    public enum VOInternalEventType {
        EXIT,

        EVENT_SENT,

        FAILURE,

        CONFIG_RECEIVED,

        UNKNOWN
    }

    /**
     * Optional extras passed to FMA's initialization process
     */
    public interface VOFmaInitExtras {
    }

    /**
     * Basic callback for events from FMA's initialization process
     */
    public interface VOFmaManagerInitListener {
        /**
         * Called when FMA initialization process is successful
         */
        void onInitCompleted();

        /**
         * Called when FMA initialization process is not successful
         */
        void onInitFailed();
    }

    /**
     * Indicates whether FMA service has been initialized
     * @return true if the FMA service is initialized
     */
    public static synchronized boolean isInit() {
        return engine != null;
    }

    /**
     * Indicates whether FMA singleton object is ready to use
     * @return true if the FMA service is initialized and ready to transmit data
     */
    public static synchronized boolean isReady() {
        // Initialized only tells you the manager exists, while ready also needs the engine's own
        // initialization to have finished. That initialization can lag behind init() and report
        // back through the listener.
        return engine != null && engine.isInitialized();
    }

    /**
     * Initializes VO-FMA service.
     * @param params Initialization parameters
     * @param listener Notified whether the FMA initialization process succeeded
     */
    public static synchronized void init(VOFmaParameters params, @NonNull VOFmaManagerInitListener listener) throws VOAnalyticsException {
        // Only one engine may exist at a time, so a second init without terminate() is rejected
        // and the running engine is left as it was.
        if (engine != null) { throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_ALREADY_DONE); }

        // The engine is stored before initialize() runs, so isInit() is already true while
        // initialization is still pending. If initialize() throws, the field stays set, and a new
        // init is refused until terminate().
        engine = new AnalyticsManager();
        engine.initialize(params, listener, null);
    }

    /**
     * Initializes VO-FMA service.
     * @param params Initialization parameters
     * @param listener Notified whether the FMA initialization process succeeded
     * @param extras Initialization extras
     */
    public static synchronized void init(@NonNull VOFmaParameters params, @NonNull VOFmaManagerInitListener listener, @NonNull VOFmaInitExtras extras) throws VOAnalyticsException {
        // Same single-instance rule as the two-argument overload. The only difference is that the
        // extras are forwarded to the engine.
        if (engine != null) { throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_ALREADY_DONE); }

        engine = new AnalyticsManager();
        engine.initialize(params, listener, extras);
    }

    /**
     * Terminates VO-FMA service.
     */
    public static synchronized void terminate() throws VOAnalyticsException {
        // Terminating twice is an error, not a silent no-op.
        if (engine == null) { throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_NOT_INITIALIZED); }

        engine.terminate();
        // Clearing the field is what lets init() be called again. It happens only after the
        // engine's terminate() returns, so if that call throws, the engine stays registered.
        engine = null;
    }

    /**
     * Cleans locally stored data.
     */
    public static void cleanStorage() throws VOAnalyticsException {
        // Unlike init, terminate and isInit, this method and the ones below are not synchronized.
        // The null check and the use of the engine can therefore race with a concurrent
        // terminate().
        if (engine == null) { throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_NOT_INITIALIZED); }

        engine.startBoot();
    }

    /**
     * Logs a simple text event.
     * @param severity Event severity level
     * @param tag Event information
     * @param message Event information
     */
    public static void logEvent(@NonNull VOEventSeverity severity, @NonNull String tag, @NonNull String message) throws VOAnalyticsException {
        if (engine == null) { throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_NOT_INITIALIZED); }

        engine.logEvent(severity, tag, message);
    }

    /**
     * Logs an advanced JSON event.
     * @param severity Event severity level
     * @param type Event type
     * @param tag Event information
     * @param params Event dictionary
     */
    public static void logTypedEvent(@NonNull VOEventSeverity severity, @NonNull VOEventType type, @NonNull String tag, @NonNull JSONObject params) throws VOAnalyticsException {
        if (engine == null) { throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_NOT_INITIALIZED); }

        engine.dispatchEvent(severity, type, tag, params);
    }

    /**
     * Retrieve dedicated UI logger singleton.
     * The object is created on the first call and reused afterwards.
     * @return An {@link VoFmaUiLogger} instance that can be used to track UI lifecycle events
     */
    public static VoFmaUiLogger getUiLogger() throws VOAnalyticsException {
        if (engine == null) { throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_NOT_INITIALIZED); }

        // The UI logger is created lazily and kept across terminate()/init cycles, because
        // terminate() never resets it.
        if (uiLogger == null) { uiLogger = VoFmaUiLogger.init(); }

        return uiLogger;
    }

    /**
     * Retrieve a dedicated application playback session logger.
     * @return A new {@link VoFmaAppPbkSessionLogger} instance
     */
    public static VoFmaAppPbkSessionLogger getAppPbkSessionLogger() throws VOAnalyticsException {
        if (engine == null) { throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_NOT_INITIALIZED); }

        // Each call returns an independent logger with its own session state. Callers must keep
        // the instance for the lifetime of a session.
        return new VoFmaAppPbkSessionLogger();
    }

    /**
     * Perform a Wi-Fi evaluation and return its parameters.
     * Values that cannot be obtained are reported as "Unavailable".
     * @return The Wi-Fi parameters and their values
     */
    public static HashMap<VOWifiParameters, String> getWifiParameters() throws VOAnalyticsException {
        if (engine == null) throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_NOT_INITIALIZED);

        DeviceUtils.WifiDetails details = DeviceUtils.getWifiDetails(engine.parameters.mApplicationContext);
        // A negative score from the engine means it could not be computed, and is reported as
        // "Unavailable".
        int overallScore = engine.evaluateWifi(details);

        HashMap<VOWifiParameters, String> map = new HashMap<>();
        map.put(VOWifiParameters.OVERALL_SCORE, overallScore < 0 ? "Unavailable" : String.valueOf(overallScore));
        map.put(VOWifiParameters.RSSI, String.valueOf(details.rssi));
        map.put(VOWifiParameters.RSSI_SCORE, String.valueOf(details.signalLevel));
        map.put(VOWifiParameters.LINK_SPEED, String.valueOf(details.linkSpeed));
        // The BSSID is stored as returned and is not converted to a string, so it can be null in
        // the map.
        map.put(VOWifiParameters.BSSID, details.bssid);
        map.put(VOWifiParameters.PING_RESPONSE_TIME, String.valueOf(details.pingTime));
        // The channel width is never measured. It is always reported as "Unavailable".
        map.put(VOWifiParameters.CHANNEL_WIDTH, "Unavailable");
        map.put(VOWifiParameters.FREQUENCY, String.valueOf(details.frequency));
        // Status depends only on the validity flag in the details, not on the score.
        map.put(VOWifiParameters.STATUS, details.valid ? "UP" : "DOWN");

        return map;
    }

    /**
     * Retrieve the overall Wi-Fi score.
     * @return The score as a string
     */
    public static String getWifiOverallScore() throws VOAnalyticsException {
        if (engine == null) { throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_NOT_INITIALIZED); }

        // With no details passed, the engine has to gather them itself. The raw score is returned
        // as is, so a negative value appears here as a number rather than "Unavailable".
        return String.valueOf(engine.evaluateWifi(null));
    }

    /**
     * Retrieve the initialization parameters
     * @return the initialization parameters
     */
    public static VOFmaParameters getParameters() throws VOAnalyticsException {
        if (engine == null) { throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_NOT_INITIALIZED); }
        return engine.parameters;
    }

}
