/*
 * Runs as a background thread that probes a list of service URLs with HTTP GET. Through the
 * manager's pushEvent it reports once on the first pass and again whenever the overall state
 * switches between SERVICE_ON and SERVICE_LIMITED. configure must succeed, setting manager, urls
 * and the event template, before the thread is started; stopMonitor clears the running flag,
 * interrupts the thread and joins it. While service is on, the thread sleeps periodOn between
 * rounds; otherwise it sleeps a random time between minPeriod and maxPeriod. A URL that fails
 * maxFailures rounds in a row is dropped, and the thread ends when no URLs remain.
 */
package analytics;

import com.telvanex.analytics.ccda.HttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Monitors the status of service URLs and produces service-on / service-limited
 * events based on HTTP reachability and network connectivity.
 */
public class ServiceMonitor extends Thread {

    /**
     * run sets this to true and stopMonitor clears it; the loop checks it each round and again
     * before pushing an event.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * firstRun forces an event on the first round; serviceOn holds the state that was last
     * reported.
     */
    public boolean firstRun = true;
    public boolean serviceOn = true;

    public AnalyticsManager manager = null;

    /**
     * These periods are in milliseconds once configure has multiplied the configured seconds by
     * 1000.
     */
    public int periodOn = 0;
    public int minPeriod = 0;
    public int maxPeriod = 0;
    /**
     * A value of zero or less turns off the dropping of failing URLs.
     */
    public int maxFailures = 0;

    public JSONObject event = null;
    public List<MonitoredUrl> urls = null;

    // Builds the "root_cause_analysis" JSON object containing an
    // "error_triggers" array with one entry per failing (or all,
    // when no network exists) monitored URL.
    public static JSONObject buildErrorTriggers(List<MonitoredUrl> urls, boolean has_network) {
        JSONArray arr = new JSONArray();

        for (MonitoredUrl monitoredUrl : urls) {
            if (!monitoredUrl.failed && has_network == true) {
                continue;
            }

            // Without a network, each URL is listed with status -1 and "Not Connected", whatever
            // its last probe returned.
            int status_code = has_network ==true ? monitoredUrl.statusCode : -1;
            String description = has_network ==true ? monitoredUrl.message : "Not Connected";

            String object_string = "{" +
                    "'url_path':" + "'" + monitoredUrl.url + "'," +
                    "'service_name':" + "'" + monitoredUrl.serviceName + "'," +
                    "'status_code':" + status_code + "," +
                    "'description':" + "'" + description + "'" +
                    "}";
            // The object is written with single quotes and switched to double quotes here, so the
            // text parses as JSON.
            object_string = object_string.replace('\'', '"');
            JSONObject object = DeviceUtils.parseJsonObject(object_string);
            arr.put(object);
        }

        JSONObject rca = new JSONObject();
        DeviceUtils.putSafe(rca, "error_triggers", arr);

        return rca;
    }

    public void stopMonitor()
    {
        running.set(false);

        // The interrupt wakes the thread from its sleep, so join does not wait out a full period.
        interrupt();

        try {
            join();
        } catch (InterruptedException ignored) {
        }
    }

    public boolean configure(AnalyticsManager manager, JsonPathReader reader, String key_base) {
        // A missing key reads as -1, which becomes -1000 and is rejected by the check below; a
        // periodOn of 60 gives 60000 ms.
        this.periodOn = reader.getInt(key_base + "periodOn", -1) * 1000;
        this.minPeriod = reader.getInt(key_base + "periodOff/minPeriod", -1) * 1000;
        this.maxPeriod = reader.getInt(key_base + "periodOff/maxPeriod", -1) * 1000;

        this.maxFailures = reader.getInt(key_base + "maxFailures", -1);

        if (periodOn <= 0 || minPeriod <= 0 || maxPeriod <= 0) {
            return Boolean.FALSE;
        }

        int count = reader.getArrayLength(key_base + "monitoredUrls");
        if (count <= 0) {
            return Boolean.FALSE;
        }

        urls = new ArrayList<MonitoredUrl>();

        for (int i=0; i<count; i++) {
            MonitoredUrl mu = new MonitoredUrl();
            mu.url = reader.getString(key_base + "monitoredUrls/" + i + "/url", "");
            mu.serviceName = reader.getString(key_base + "monitoredUrls/" + i + "/serviceName", "");

            // A single entry without a url or serviceName fails the whole configuration.
            if (mu.url.isEmpty() || mu.serviceName.isEmpty()) {
                return Boolean.FALSE;
            }

            urls.add(mu);
        }

        if (!reader.getErrors().isEmpty()) {

        }

        this.manager = manager;
        // One event object is built here and reused for every report.
        this.event = DeviceUtils.addEventParams(new JSONObject(), this.manager, "SERVICE_ON");
        String start_url = urls.get(0).url;

        // Note:
        // Thread must be started from outside this function.

        return true;
    }

    @Override
    public void run() {
        this.running.set(true);

        while (running.get()) {
            List<MonitoredUrl> expired_urls = new ArrayList<>();

            DeviceUtils.NetworkState net = DeviceUtils.getNetworkState(manager.parameters.mApplicationContext);

            int down_count = 0;

            // A down_count of -1 marks that there is no network, so the round counts as limited
            // without any probing.
            if (net.connected == false) {
                down_count = -1;
            } else {
                for (MonitoredUrl url : this.urls) {
                    int timeout_ms = 2000;
                    boolean disconnect = false;
                    HttpUtils.HttpResponse http_response = HttpUtils.sendHttpRequest(url.url, "GET", null, null, timeout_ms, disconnect);

                    url.message = http_response.message;
                    url.statusCode = http_response.statusCode;

                    // Only 200 and 302 count as success; any other code, such as 301 or 404, is a
                    // failure.
                    url.failed = url.statusCode != 200 && url.statusCode != 302;

                    if (url.failed) {
                        ++down_count;
                        ++url.failures;
                    } else {
                        url.failures = 0;
                    }

                    // failures is reset on success, so it counts consecutive failures. With
                    // maxFailures 3, a URL that fails three rounds in a row is dropped after this
                    // round's event.
                    if (maxFailures > 0 && url.failures >= maxFailures) {
                        expired_urls.add(url);
                    }
                }
            }

            if (urls.size() == 0) {
            }

            // Reports on the first round or when the up state differs from serviceOn. For example,
            // with serviceOn true and down_count 2, the comparison is false, so a SERVICE_LIMITED
            // event is sent.
            if (firstRun == true || ((down_count == 0) == serviceOn) == false) {
                serviceOn = down_count == 0;
                firstRun = false;

                DeviceUtils.putSafe(event, "event_type", serviceOn ? "SERVICE_ON" : "SERVICE_LIMITED");
                DeviceUtils.putSafe(event, "root_cause_analysis", serviceOn ? null : buildErrorTriggers(urls, net.connected));

                DeviceUtils.putSafe(event, "network_type", net.connected ? net.typeName : null);
                DeviceUtils.putSafe(event, "ip_address", net.connected ? net.ipAddress : null);

                if (running.get() == true) {
                    manager.pushEvent("service", event, null);
                } else {
                    // Once running has been cleared, the loop ends here without pushing the event.
                    break;
                }
            }

            // URLs are removed after the report, so the last event still lists the URLs being
            // dropped.
            urls.removeAll(expired_urls);

            // An empty URL list or a false result from sleepMillis ends the thread.
            if (urls.size() == 0 || HttpUtils.sleepMillis(serviceOn ? periodOn : HttpUtils.randomInt(minPeriod, maxPeriod)) == false) {
                break;
            }
        }
    }

    /**
     * Holds the state of one URL, overwritten by each probe except failures, which carries across
     * rounds.
     */
    public static class MonitoredUrl {
        public String serviceName = null;

        public String url = null;

        public String message = null;
        public int statusCode = -1;

        public boolean failed = false;
        public int failures = 0;
    }
}
