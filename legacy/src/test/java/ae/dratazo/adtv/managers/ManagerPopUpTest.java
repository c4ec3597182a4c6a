/*
 * Under Robolectric, ManagerPopUp.showToastNoNetwork given the application must show a toast whose
 * text, read through ShadowToast, is exactly "No internet connection".
 */
package ae.dratazo.adtv.managers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ManagerPopUpTest {

    @Test
    public void theNoNetworkToastSaysThereIsNoConnection() {
        ManagerPopUp.showToastNoNetwork(RuntimeEnvironment.getApplication());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }
}
