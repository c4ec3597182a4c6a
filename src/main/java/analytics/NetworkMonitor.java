package analytics;

import com.telvanex.analytics.ccda.HttpUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

// --------------------------------------------------------------------
// Periodically check the network and report its status.
//   - a network condition is tested (app permission, active network,
//     internet connection, test url request)
//   - the network state is reported at the first check and whenever
//     it changes
//   - the network test frequency is configurable
// --------------------------------------------------------------------

public class NetworkMonitor extends Thread {

    // configuration data
    public AnalyticsManager context = null;
    public int periodOnMs = 0;
    public int periodOffMinMs = 0;
    public int periodOffMaxMs = 0;
    public int maxFailures = 0;
    public String testUrl = null;

    // monitoring data
    public final AtomicBoolean running = new AtomicBoolean(false);
    public boolean firstCheck = true;
    public boolean lastState = true;
    public int failureCount = 0;
    public JSONObject statusEvent = null;

    // stops the NetworkMonitor thread
    public void stopMonitor() {
        // The flag is cleared before interrupt so that the loop does not continue after waking
        // from its sleep.
        running.set(false);
        interrupt();
        try {
            // Blocks until run returns. It must not be called from the monitor thread itself,
            // since join would wait on itself.
            join();
        } catch (InterruptedException ignored) {}
    }

    // Configure the Network monitor object
    public boolean configure(AnalyticsManager newContext, JsonPathReader reader, String settings) {

        // extract the configuration (-1 when a period or limit is missing)
        periodOnMs = reader.getInt(settings + "periodOn", -1) * 1000;
        // The config is in seconds. A missing value becomes -1000 ms and makes configure fail
        // below.
        periodOffMinMs = reader.getInt(settings + "periodOff/minPeriod", -1) * 1000;
        periodOffMaxMs = reader.getInt(settings + "periodOff/maxPeriod", -1) * 1000;
        // A value of 0 or less disables the failure limit in run.
        maxFailures = reader.getInt(settings + "maxFailures", -1);
        // The default is a bare host name with no scheme.
        testUrl = reader.getString(settings + "testUrl", "www.google.com");

        // the parsing errors are only checked, not reported
        reader.getErrors().isEmpty();

        // we need to have the network test info
        if ((periodOnMs <= 0) || (periodOffMinMs <= 0)|| (periodOffMaxMs <= 0)) {
            return false;
        }

        this.context = newContext;

        statusEvent = DeviceUtils.addEventParams(new JSONObject(), context, "NETWORK_STATUS");

        return true;
    }

        // Main Run interface
        @Override
        public void run() {

            HttpUtils.HttpResponse response = null;


            // mark the monitor as running
            running.set(true);
            while (running.get()) {

                if (context.parameters == null) break;
                if (context.parameters.mApplicationContext == null) break;

                // Get the network state and test the internet
                DeviceUtils.NetworkState networkState = DeviceUtils.getNetworkState(context.parameters.mApplicationContext);
                boolean urlPing = false;
                if (networkState.connected) {
                    response = HttpUtils.sendHttpRequest(testUrl, "GET", null, null, 2000, false);
                    // Only a 2xx status counts as online.
                    urlPing = (response.statusCode / 100) == 2;
                } else {
                    response = new HttpUtils.HttpResponse();
                }

                // handle off failures count and exit on limit
                failureCount = (!urlPing) ? failureCount + 1 : 0;
                if ((maxFailures > 0) && (failureCount >= maxFailures)) break;

                // check if a change is detected (first case or network status change)
                if (!firstCheck && (urlPing == lastState)) {
                    // Online uses the fixed period, offline a random period between the min and
                    // max bounds. A false result from sleepMillis ends the loop.
                    int timeout = (lastState) ? periodOnMs : HttpUtils.randomInt(periodOffMinMs, periodOffMaxMs);
                    if (HttpUtils.sleepMillis(timeout)) continue; else break;
                }
                lastState = urlPing;
                firstCheck = false;

                // add the test host data to the event
                JSONObject hostInfo = new JSONObject();
                DeviceUtils.putSafe(hostInfo, "url_path", testUrl);
                DeviceUtils.putSafe(hostInfo, "status_code", response.statusCode);
                DeviceUtils.putSafe(hostInfo, "description", response.message);

                // prepare the event object for the network status
                DeviceUtils.putSafe(statusEvent, "network_status", (lastState) ? "ON" : "OFF");
                DeviceUtils.putSafe(statusEvent, "test_url_status", hostInfo);

                // send the event
                if (!running.get()) break;
                context.pushEvent("network", statusEvent, networkState);

                // sleep until the next test check
                int timeout = (lastState) ? periodOnMs : HttpUtils.randomInt(periodOffMinMs, periodOffMaxMs);
                if (HttpUtils.sleepMillis(timeout)) continue; else break;

            }
        }

}
