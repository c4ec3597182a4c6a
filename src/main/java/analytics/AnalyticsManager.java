package analytics;

import com.telvanex.analytics.VOFmaManager;
import com.telvanex.analytics.VOFmaParameters;
import com.telvanex.analytics.ccda.Ccda;
import com.telvanex.analytics.ccda.HttpUtils;
import com.telvanex.analytics.exceptions.VOAnalyticsException;
import com.telvanex.analytics.exceptions.VOAnalyticsStatusCode;

import java.util.Map;

import org.json.JSONObject;

/**
 * Owns the CCDA connection, the local database, and the monitors and reporters built from the
 * remote configuration.
 */
public class AnalyticsManager {
    public VOFmaParameters parameters = null;
    public String operatorName = null;
    public MonitorDatabase database = null;

    public DeviceUtils.NetworkState networkInfo = null;

    public boolean structuredEvents = true;

    public VOFmaManager.VOFmaManagerInitListener initListener = null;
    public Ccda.MessageListener logCallback = null;
    public Ccda.TraceListener errorCallback = null;

    public Ccda ccda = null;
    public int handle = -1;

    public boolean initialized = false;

    // Log event template, created when the logging sub-service is configured.
    public JSONObject logEvent = null;

    public BootReporter bootMonitor = null;
    public NetworkMonitor networkMonitor = null;
    public ServiceMonitor serviceMonitor = null;
    public WifiReporter wifiMonitor = null;

    public EventBatcher navigationReporter = null;
    public EventBatcher playbackReporter = null;
    public EventBatcher searchReporter = null;
    public EventBatcher contentRatingReporter = null;

    /**
     * Passes command as the connection id and param1 as the command name.
     */
    public static void relayCallback(AnalyticsManager manager, int command, String param1, String param2) {
        manager.handleCommand(command, param1, param2);
    }
    /**
     * Evaluates a WiFi sample with the configured wifi monitor.
     *
     * @param sample WiFi signal values (RSSI, ping, link speed, frequency)
     * @return severity of the evaluation result, or -1 if wifi monitoring is not configured
     */
    public int evaluateWifi(DeviceUtils.WifiDetails sample) {
        if (this.wifiMonitor == null) {
            return -1;
        }

        // The wifi monitor is started as a thread elsewhere; this call scores the sample on the
        // caller's thread.
        return this.wifiMonitor.scoreSample(sample).level;
    }

    // Applies a remote service configuration file. Each subServiceId the
    // configuration enables gets its corresponding monitor type constructed
    // and wired to this manager.
    public final String applyConfig(String json_contents) {
        // Validation stops at the first failure, and monitors already built for earlier entries
        // stay assigned.
        JsonPathReader reader = new JsonPathReader(json_contents);

        String string;

        string = reader.getString("serviceId", "");
        if (string.equals("FMA") == false) {
            return "invalid JSON config";
        }

        boolean isValid = reader.getBoolean("isValid", false);
        if (isValid == false) {
            return "JSON config not available";
        }

        this.operatorName = reader.getString("operatorName", "");
        if (this.operatorName.isEmpty() == true) {
            return "JSON config has no operator name";
        }

        int count = reader.getArrayLength("subServiceList");

        for (int index=0; index<count; index++) {
            // Key prefix for entry index, e.g. "subServiceList/2/".
            String key_base = Strings.concat("subServiceList/", index, "/");

            boolean isActive = reader.getBoolean(key_base + "isActive", false);
            if (isActive == false) {
                continue;
            }

            String subServiceId = reader.getString(key_base + "subServiceId", "");
            boolean configured;

            // An unknown subServiceId is skipped without error; a repeated one overwrites the
            // earlier monitor.
            switch (subServiceId) {
                case "boot":
                    this.bootMonitor = new BootReporter();
                    configured = this.bootMonitor.configure(this, reader, key_base);
                    if (configured == false) {
                        return "Boot monitoring config failed";
                    }
                    break;

                case "network":
                    this.networkMonitor = new NetworkMonitor();
                    configured = this.networkMonitor.configure(this, reader, key_base);
                    if (configured == false) {
                        return "Network monitoring config failed";
                    }
                    break;

                case "service":
                    this.serviceMonitor = new ServiceMonitor();
                    configured = this.serviceMonitor.configure(this, reader, key_base);
                    if (configured == false) {
                        return "Service monitoring config failed";
                    }
                    break;

                case "wifi":

                    this.wifiMonitor = new WifiReporter();
                    configured = this.wifiMonitor.configure(this, reader, key_base);
                    if (configured == false) {
                        return "Wifi monitoring config failed";
                    }
                    break;

                // Logging needs no further settings; only the event template is prepared.
                case "logging":
                {
                    this.logEvent = new JSONObject();
                    DeviceUtils.addEventParams(this.logEvent, this, "LOG_EVENT");
                }
                break;

                case "navigation":
                    this.navigationReporter = new EventBatcher(this, "UI_NAVIGATION_SESSION_REPORT", "navigation", reader, key_base);
                    break;

                case "playback":
                    this.playbackReporter = new EventBatcher(this, "APP_PLAYBACK_SESSION", "playback", reader, key_base);
                    break;
                case "search":
                    this.searchReporter = new EventBatcher(this, "UI_SEARCH_REPORT", "search", reader, key_base);
                    break;
                case "content_rating":
                    this.contentRatingReporter = new EventBatcher(this, "UI_CONTENT_RATING", "content_rating", reader, key_base);
                    break;
            }
        }

        // null means success; any other return is a message describing why the config was
        // rejected.
        return null;
    }

    // Pushes an already-tagged event to the analytics backend, attaching
    // network metadata and a timestamp before handing it to CCDA.
    public String pushEvent(String tagName, JSONObject event, DeviceUtils.NetworkState extra_info) {
        // When the caller gives no network info, the current network state is read, overwriting
        // any network_type or ip_address already set on the event.
        if (extra_info == null) {
            extra_info = DeviceUtils.getNetworkState(this.parameters.mApplicationContext);
        }

        DeviceUtils.putSafe(event, "network_type", extra_info.typeName);
        DeviceUtils.putSafe(event, "ip_address", extra_info.ipAddress);
        DeviceUtils.putSafe(event, "timestamp", HttpUtils.formatTimestamp(-1L));

        String string = event.toString();

        // push returns 0 on success; anything else is reported through error_string.
        int res = this.ccda.push(handle, tagName, string);
        if (res != 0) {
            return "ccda.push returned " + Ccda.error_string(res);
        }

        return null;
    }

    public void startBoot() {
        if (this.bootMonitor != null) {
            this.bootMonitor.clearLastBoot();
        }
    }

    public final void handleCommand(int connId, String command, String data) {
        String error_string;

        // "config" tears down every monitor before applying the new configuration, so a rejected
        // config leaves nothing running and initialized false.
        switch (command) {
            case "config":
                stopAll();

                error_string = applyConfig(data);
                if (error_string == null) {
                    if (this.bootMonitor != null) {
                        // Boot is reported once, synchronously; the other monitors run as threads
                        // and need start().
                        this.bootMonitor.reportBoot();
                    }
                    if (this.wifiMonitor != null) {
                        this.wifiMonitor.start();
                    }
                    if (this.networkMonitor != null) {
                        this.networkMonitor.start();
                    }
                    if (this.serviceMonitor != null) {
                        // Thread.start throws if called twice on the same thread, which is why
                        // stopAll discards the monitors and applyConfig builds new ones.
                        this.serviceMonitor.start();
                    }

                    this.initialized = true;
                    if(this.initListener != null)
                        this.initListener.onInitCompleted();
                } else if(this.initListener != null) {
                    this.initListener.onInitFailed();
                }
                break;

            case "exit":
                stopAll();
                break;
        }
    }

    public void dispatchEvent(VOFmaManager.VOEventSeverity severity, VOFmaManager.VOEventType eventType, String duration, JSONObject extra_info)  throws VOAnalyticsException {
        EventBatcher event_batcher = null;

        // Event types with no configured batcher are dropped without error.
        switch (eventType) {
            case CONTENT_RATING:
                event_batcher = this.contentRatingReporter;
                break;
            case NAVIGATION:
                event_batcher = this.navigationReporter;
                break;
            case PLAYBACK:
                event_batcher = this.playbackReporter;
                break;
            case SEARCH:
                event_batcher = this.searchReporter;
                break;
        }

        if (event_batcher != null) {
            event_batcher.addEvent(severity, duration, extra_info);
        }
    }

    /**
     * Sends a log entry to the analytics backend. Does nothing if logging is not configured.
     *
     * @param severity log level
     * @param tag      log tag / category
     * @param message  log message body
     * @throws VOAnalyticsException if arguments are invalid or sending fails
     */
    public void logEvent(VOFmaManager.VOEventSeverity severity, String tag, String message) throws VOAnalyticsException {
        if (severity == null || tag == null || message == null) {
            throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_BAD_ARGUMENTS);
        }

        // Quietly ignored until a config enables the "logging" sub-service.
        JSONObject log_event = this.logEvent;
        if (log_event == null) {
            return;
        }

        long now = System.currentTimeMillis();//timestamp

        JSONObject log_info = new JSONObject();
        DeviceUtils.putSafe(log_info, "severity", severity);
        DeviceUtils.putSafe(log_info, "title", tag);
        DeviceUtils.putSafe(log_info, "msg", message);
        DeviceUtils.putSafe(log_info, "readable_timestamp", HttpUtils.formatTimestamp(now));
        DeviceUtils.putSafe(log_info, "timestamp", now);

        // One shared log event object is updated and pushed for every call, so callers take its
        // lock while filling and pushing it.
        String error;
        synchronized (log_event) {
            DeviceUtils.putSafe(log_event, "event_type", "LOG_EVENT");
            if (this.structuredEvents == true) {
                DeviceUtils.putSafe(log_event, "log_event", log_info);
            } else {
                DeviceUtils.putSafe(log_event, "log_event", log_info.toString());
            }

            error = pushEvent("logging", log_event, null);
        }
        if (error != null) {
            throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE, error);
        }
    }

    /**
     * Initializes the FMA Analytics Manager with the provided parameters and initialization listener.
     *
     * This method is the main entry point for configuring and starting the analytics manager. It validates
     * the input parameters, initializes the underlying CCDA engine, and prepares all internal components.
     *
     * @param params      Initialization parameters required for the analytics manager. Must not be null and
     *                    must include a valid configuration URL.
     * @param initListener A listener used to receive asynchronous status updates during initialization.
     *                    Can be {@code null} if no callbacks are needed.
     * @param initExtras  Not used by this method.
     * @throws VOAnalyticsException if invalid parameters are provided or initialization fails
     *                              (e.g., CCDA initialization or connection setup error).
     */
    public void initialize(VOFmaParameters params, VOFmaManager.VOFmaManagerInitListener initListener, VOFmaManager.VOFmaInitExtras initExtras) throws VOAnalyticsException {
        // The configuration URL is required because the connection opened below fetches the remote
        // config from it.
        if (params == null || params.mConfigurationUrl == null) {
            throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_BAD_ARGUMENTS);
        }

        {
            this.errorCallback = new Ccda.TraceListener() {
                @Override
                public void onTrace(int level, int segment, String type, int id, String str) {
                    DeviceUtils.log("CCDA", level, segment, type, id, str);
                }
            };

            this.logCallback = new Ccda.MessageListener() {
                @Override
                public void onMessage(int connId, String method, String message) {
                    // Messages from the connection, such as "config" or "exit", arrive here and
                    // drive the monitor lifecycle.
                    handleCommand(connId, method, message);
                }
            };

            this.handle = -1;
            this.initialized = false;
        }

        this.initListener = initListener;
        this.parameters = params;
        this.ccda = new Ccda();

        this.database = new MonitorDatabase(params.mApplicationContext, "FMA_DATABASE");
        this.networkInfo = DeviceUtils.getNetworkState(params.mApplicationContext);

        Ccda.get_info();

        // -- Build initialization parameters

        JSONObject param_object = new JSONObject();

        // service common parameters:

        DeviceUtils.putSafe(param_object, "DeviceID",           params.mDeviceID);
        DeviceUtils.putSafe(param_object, "PlayerID",           params.mPlayerId);
        DeviceUtils.putSafe(param_object, "TerminalID",         params.mTerminalId);
        DeviceUtils.putSafe(param_object, "SerialNumber",       params.mSerialNumber);
        DeviceUtils.putSafe(param_object, "DeviceCategory",     params.mDeviceCategory);
        DeviceUtils.putSafe(param_object, "ApplicationName",    params.mApplicationName);
        DeviceUtils.putSafe(param_object, "FirmwareVersion",    params.mFirmwareVersion);
        DeviceUtils.putSafe(param_object, "ApplicationVersion", params.mApplicationVersion);

        // Each identifier is sent under both a CamelCase key and a snake_case key.
        DeviceUtils.putSafe(param_object,"device_id", params.mDeviceID);
        DeviceUtils.putSafe(param_object,"player_id", params.mPlayerId);
        DeviceUtils.putSafe(param_object,"terminal_id", params.mTerminalId);
        DeviceUtils.putSafe(param_object,"serial_number", params.mSerialNumber);
        DeviceUtils.putSafe(param_object,"device_category", params.mDeviceCategory);
        DeviceUtils.putSafe(param_object,"application_name", params.mApplicationName);
        DeviceUtils.putSafe(param_object,"firmware_version", params.mFirmwareVersion);
        DeviceUtils.putSafe(param_object,"application_version", params.mApplicationVersion);

        // specific parameters:

        DeviceUtils.putSafe(param_object, "StoragePeriod",      0);
        DeviceUtils.putSafe(param_object, "WorkingDir",         DeviceUtils.getFilesDirPath(params.mApplicationContext));
        DeviceUtils.putSafe(param_object, "trace_level",        "*:4");// level
        DeviceUtils.putSafe(param_object, "first_recall_delay_sec","300");

        // -- Merge extra parameters
        Map<String, Object> extras = params.mExtraParams;
        // Extra parameters are merged last, so they can override any key set above.
        if (extras != null) {
            for (Map.Entry<String, Object> entry : extras.entrySet()) {
                DeviceUtils.putSafe(param_object, entry.getKey(), entry.getValue());
            }
        }

        // -- Assemble arguments
        String arg1 = param_object.toString();

        // -- Invoke ccda.initialize()
        int res = this.ccda.initialize(arg1, this.errorCallback);
        if (res != 0) {
            throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE, "ccda.initialize returned " + Ccda.error_string(res));
        }

        // -- Build URL
        String query = HttpUtils.toQueryString(DeviceUtils.buildCommonParams(this, (String) DeviceUtils.getOrDefault(params.mExtraParams, "config_variant", null)));

        StringBuilder builder = new StringBuilder();
        String service_url = TextJoiner.join(builder, params.mConfigurationUrl, "?", query);

        int ccda_handle = this.ccda.open("FMA", service_url, this.logCallback);
        if (ccda_handle < 0) {
            // open returns a negative error code on failure, which is negated before lookup.
            throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE, "ccda.open returned " + Ccda.error_string(-ccda_handle));
        }
        this.handle = ccda_handle;
    }

    public MonitorDatabase getDatabase() {
        return this.database;
    }

    /**
     * Checks whether the analytics manager has been successfully initialized and is ready to use.
     *
     * @return {@code true} if initialization completed successfully and the manager is active; {@code false} otherwise.
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Only thread-based monitors need stopping, and each stopMonitor() blocks until its thread
     * ends; every reference is then cleared so the next config builds new ones.
     */
    public final void stopAll() {
        if (this.networkMonitor != null) {
            this.networkMonitor.stopMonitor();
        }
        if (this.serviceMonitor != null) {
            this.serviceMonitor.stopMonitor();
        }
        if (this.wifiMonitor != null) {
            this.wifiMonitor.stopMonitor();
        }
        this.networkMonitor = null;
        this.serviceMonitor = null;
        this.wifiMonitor = null;
        this.bootMonitor = null;
        this.navigationReporter = null;
        this.playbackReporter = null;
        this.logEvent = null;
        this.searchReporter = null;
        this.contentRatingReporter=null;
        this.initialized = false;
    }

    /**
     * Terminates the analytics manager and releases all associated resources.
     *
     * This method stops all active monitoring services, closes the connection,
     * and terminates the underlying CCDA engine. It should be called when the
     * analytics manager is no longer needed to ensure proper cleanup.
     */
    public void terminate(){
        // Monitors stop before the connection closes so none of them pushes through a closed
        // handle.
        stopAll();

        this.ccda.close(handle);
        this.ccda.terminate();

        this.ccda = null;

        this.errorCallback = null;
        this.logCallback = null;

        this.handle = -1;
    }
}
