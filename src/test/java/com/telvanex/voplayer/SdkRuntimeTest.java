/*
 * Checks that VOPlayer.init starts VOFmaManager only when the parameters carry mFmaParameters, and
 * that it passes the application name on. It also checks that VOPlayer.terminate stops the manager
 * again. init is called twice on the same parameter object, first without mFmaParameters and then
 * with it.
 */
package com.telvanex.voplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telvanex.analytics.VOFmaManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starting the SDK with analytics parameters starts the analytics service; terminating stops it. */
@RunWith(RobolectricTestRunner.class)
public class SdkRuntimeTest {

    @Test
    public void initStartsAnalyticsOnlyWhenAskedAndTerminateStopsIt() throws Exception {
        VOPlayer.VOPlayerInitParameters parameters = new VOPlayer.VOPlayerInitParameters();
        parameters.mApplicationContext = RuntimeEnvironment.getApplication();
        parameters.mApplicationName = "app";

        // Without mFmaParameters, init leaves the manager not started.
        VOPlayer.init(parameters, null);
        assertFalse(VOFmaManager.isInit());

        parameters.mFmaParameters = new VOPlayer.VOFmaParameters();
        parameters.mFmaParameters.mConfigurationUrl = "http://127.0.0.1/fma/config";
        // A second init with a configuration URL set starts it, and the manager keeps the
        // application name given here.
        VOPlayer.init(parameters, null);
        assertTrue(VOFmaManager.isInit());
        assertEquals("app", VOFmaManager.getParameters().mApplicationName);

        // terminate leaves isInit false again.
        VOPlayer.terminate();
        assertFalse(VOFmaManager.isInit());
    }
}
