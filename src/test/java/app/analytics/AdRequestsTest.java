/*
 * Covers AdRequests' two static builders. buildAdUrl fills an ad tag's bracketed placeholders from
 * two ids and the device's advertising state. buildAdRequest wraps a URL in an AdConfig with its
 * request type, or returns null when there is no URL. The advertising fields are static, so
 * tearDown resets them to keep tests independent.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.blankj.utilcode.util.DeviceUtils;
import com.telvanex.voplayer.VOPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.player.config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class AdRequestsTest {

    @After
    public void tearDown() {
        AdRequests.advertisingId = null;
        AdRequests.limitAdTracking = false;
    }

    @Test
    public void adTagGetsItsPlaceholdersAndTheDeviceIdWithoutAdvertisingId() {
        String tag = "http://127.0.0.1/ad?v=[vid]&d=[vid_d]&t=[idtype]&l=[is_lat]&r=[rdid]&v2=[vid]";
        // Every [vid] is replaced, not just the first. Without an advertising id the type is adid,
        // is_lat is 0 and rdid falls back to the device's unique id.
        assertEquals("http://127.0.0.1/ad?v=7&d=9&t=adid&l=0&r=" + DeviceUtils.getUniqueDeviceId() + "&v2=7",
                AdRequests.buildAdUrl(tag, "7", "9"));

        AdRequests.advertisingId = "ad-1";
        AdRequests.limitAdTracking = true;
        // With an advertising id and limited tracking, is_lat becomes 1 and rdid takes the
        // advertising id; an empty tag stays empty.
        assertEquals("l=1&r=ad-1", AdRequests.buildAdUrl("l=[is_lat]&r=[rdid]", "7", "9"));
        assertEquals("", AdRequests.buildAdUrl("", "7", "9"));
    }

    @Test
    public void adRequestIsVmapOnlyForVmapAndNoneWithoutUrl() {
        AdConfig vmap = AdRequests.buildAdRequest("http://127.0.0.1/vmap", "vmap");
        assertEquals("http://127.0.0.1/vmap", vmap.adUrl);
        assertEquals(VOPlayer.AdRequestType.AD_REQUEST_VMAP_URI, vmap.adRequestType);
        // Any type other than vmap, null included, gives a VAST request, and a null URL gives no
        // request at all.
        assertEquals(VOPlayer.AdRequestType.AD_REQUEST_VAST_URI, AdRequests.buildAdRequest("u", null).adRequestType);
        assertNull(AdRequests.buildAdRequest(null, "VMAP"));
    }
}
