/*
 * Tests AnalyticsManager and VOFmaManager without a network. configured() initialises a manager,
 * then pushes a JSON configuration through relayCallback under "config" on manager.handle. That
 * configuration decides which reporters exist and their batch limits, and the shared listener
 * counts init successes and failures. VOFmaManager keeps one global instance: tearDown terminates
 * it whenever a test left it initialised, because a second init is refused.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.telvanex.analytics.VOFmaManager;
import com.telvanex.analytics.VOFmaParameters;
import com.telvanex.analytics.exceptions.VOAnalyticsException;
import com.telvanex.analytics.exceptions.VOAnalyticsStatusCode;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The analytics (FMA) service: remote configuration, event batching and the single-instance rule. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    /**
     * Navigation is active with a batch size (maxNb) of 2, so every second event flushes a batch;
     * search is inactive, so it gets no reporter.
     */
    private static final String NAVIGATION_CONFIG = "{\"serviceId\":\"FMA\",\"isValid\":true,\"operatorName\":\"op\","
            + "\"subServiceList\":[{\"subServiceId\":\"navigation\",\"isActive\":true,\"maxNb\":2,\"maxTime\":3600},"
            + "{\"subServiceId\":\"search\",\"isActive\":false}]}";

    /**
     * Single-element arrays let the anonymous listener increment counters that the tests read
     * afterwards.
     */
    private final int[] completed = {0};
    private final int[] failed = {0};

    private final VOFmaManager.VOFmaManagerInitListener listener = new VOFmaManager.VOFmaManagerInitListener() {
        @Override
        public void onInitCompleted() {
            completed[0]++;
        }

        @Override
        public void onInitFailed() {
            failed[0]++;
        }
    };

    private static VOFmaParameters parameters() {
        VOFmaParameters p = new VOFmaParameters();
        p.mApplicationContext = RuntimeEnvironment.getApplication();
        p.mConfigurationUrl = "http://127.0.0.1/fma/config";
        p.mApplicationName = "app";
        p.mDeviceID = "device-1";
        return p;
    }

    private AnalyticsManager configured(String config) throws VOAnalyticsException {
        AnalyticsManager manager = new AnalyticsManager();
        manager.initialize(parameters(), listener, null);
        AnalyticsManager.relayCallback(manager, manager.handle, "config", config);
        return manager;
    }

    @After
    public void tearDown() throws VOAnalyticsException {
        if (VOFmaManager.isInit()) {
            VOFmaManager.terminate();
        }
    }

    @Test
    public void configBuildsActiveReportersAndEventsAreSentInBatches() throws Exception {
        AnalyticsManager manager = configured(NAVIGATION_CONFIG);

        assertTrue(manager.isInitialized());
        assertEquals(1, completed[0]);
        assertNotNull(manager.navigationReporter);
        assertNull(manager.searchReporter);

        manager.dispatchEvent(VOFmaManager.VOEventSeverity.SEVERITY_INFO, VOFmaManager.VOEventType.NAVIGATION, "first", new JSONObject());
        // The first event stays buffered because the batch size of 2 is not yet reached.
        assertEquals(1, manager.navigationReporter.events.length());

        manager.dispatchEvent(VOFmaManager.VOEventSeverity.SEVERITY_INFO, VOFmaManager.VOEventType.NAVIGATION, "second", new JSONObject());
        // The second event fills the batch: the buffer is emptied and the payload holds both
        // events under batch_log_event.
        assertEquals(0, manager.navigationReporter.events.length());
        assertEquals(2, manager.navigationReporter.payload.getJSONArray("batch_log_event").length());
        assertEquals("UI_NAVIGATION_SESSION_REPORT", manager.navigationReporter.payload.getString("event_type"));
    }

    @Test
    public void rejectedConfigsReportFailureAndLeaveNothingRunning() throws Exception {
        // Any serviceId other than FMA is rejected, so init fails and the manager never becomes
        // initialised.
        AnalyticsManager manager = configured("{\"serviceId\":\"OTHER\",\"isValid\":true,\"operatorName\":\"op\"}");
        assertFalse(manager.isInitialized());
        assertEquals(1, failed[0]);

        // applyConfig returns a message naming the first rule broken: an invalid config is
        // reported before a missing operator name.
        assertEquals("JSON config not available", manager.applyConfig("{\"serviceId\":\"FMA\",\"isValid\":false}"));
        assertEquals("JSON config has no operator name", manager.applyConfig("{\"serviceId\":\"FMA\",\"isValid\":true}"));
    }

    @Test
    public void failedPushKeepsTheBatchForTheNextTry() throws Exception {
        AnalyticsManager manager = configured(NAVIGATION_CONFIG);
        // Closing the channel on the manager's handle makes the next push fail.
        manager.ccda.close(manager.handle);

        manager.dispatchEvent(VOFmaManager.VOEventSeverity.SEVERITY_INFO, VOFmaManager.VOEventType.NAVIGATION, "first", new JSONObject());
        try {
            manager.dispatchEvent(VOFmaManager.VOEventSeverity.SEVERITY_INFO, VOFmaManager.VOEventType.NAVIGATION, "second", new JSONObject());
            fail();
        } catch (VOAnalyticsException e) {
            // The failed flush surfaces as ERROR_GENERAL_FAILURE to whoever dispatched the event
            // that filled the batch.
            assertEquals(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE, e.getStatus());
        }
        // Both events stay buffered, so a later successful push can still send them.
        assertEquals(2, manager.navigationReporter.events.length());
    }

    @Test
    public void serviceStartsOnceAndStopsOnce() throws Exception {
        VOFmaManager.init(parameters(), listener);
        assertTrue(VOFmaManager.isInit());
        // Initialised but not ready, since no configuration has arrived yet.
        assertFalse(VOFmaManager.isReady());
        try {
            VOFmaManager.init(parameters(), listener);
            fail();
        } catch (VOAnalyticsException e) {
            assertEquals(VOAnalyticsStatusCode.ERROR_ALREADY_DONE, e.getStatus());
        }

        VOFmaManager.terminate();
        try {
            // A second terminate finds nothing to stop and reports ERROR_NOT_INITIALIZED.
            VOFmaManager.terminate();
            fail();
        } catch (VOAnalyticsException e) {
            assertEquals(VOAnalyticsStatusCode.ERROR_NOT_INITIALIZED, e.getStatus());
        }
    }

    @Test
    public void wifiScoreSumsTheConfiguredMetricsOnceAndCountsThresholdsPassed() throws Exception {
        AnalyticsManager manager = configured(NAVIGATION_CONFIG);
        // Every sampled metric uses coefficient 1 and range 0 to 100.
        String metric = "{\"coeff\":1,\"min\":0,\"max\":100}";
        JsonPathReader config = new JsonPathReader("{\"checkPeriod\":10,\"maxEvents\":5,\"minThreshold\":1,\"maxThreshold\":2,"
                + "\"pingMs\":" + metric + ",\"rssiDbm\":" + metric + ",\"linkSpeed\":" + metric + ",\"frequency\":" + metric + ","
                + "\"noise\":{\"value\":5,\"coeff\":1,\"min\":0,\"max\":100},\"wifiLevels\":[50,30]}");
        WifiReporter reporter = new WifiReporter();
        assertTrue(reporter.configure(manager, config, ""));

        DeviceUtils.WifiDetails sample = new DeviceUtils.WifiDetails();
        sample.valid = true;
        sample.linkSpeed = 20;
        sample.pingTime = 10;
        sample.rssi = 0;
        sample.frequency = 5;

        // The sampled 10, 0, 20 and 5 plus the noise entry's fixed value 5 add up to the asserted
        // 40; 40 passes the 30 level but not 50, giving level 1.
        WifiReporter.ScoreResult result = reporter.scoreSample(sample);
        assertEquals(40.0, result.score, 0.0);
        assertEquals(1, result.level);

        sample.valid = false;
        // An invalid sample is not scored, and its level is -1.
        assertEquals(-1, reporter.scoreSample(sample).level);
    }
}
