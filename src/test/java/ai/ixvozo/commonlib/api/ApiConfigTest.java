/*
 * Checks the headers ApiConfig builds for a signed request: a token, an app version, a terminal
 * name, and an upper-case MD5 signature. The signature is taken over "timestamp:METHOD path?"
 * followed by every parameter as key=value&, sorted by key, with lists written as JSON arrays. The
 * timestamp is read inside getHeaderMap and is not returned, so the test brackets the call with
 * clock readings and accepts any millisecond in between.
 */
package ai.ixvozo.commonlib.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The signed headers that ApiServerManager puts on every request. */
@RunWith(RobolectricTestRunner.class)
public class ApiConfigTest {

    @Test
    public void signatureCoversMethodPathAndSortedParameters() {
        Utils.init(RuntimeEnvironment.getApplication());
        ApiConfig.INSTANCE.setToken("t0ken");
        Map<String, Object> params = new HashMap<>();
        params.put("text", "news");
        params.put("categories", Arrays.asList("movie", "live"));
        params.put("from", 0);

        long before = System.currentTimeMillis();
        Map<String, String> headers = ApiConfig.INSTANCE.getHeaderMap(params, "GET", "/api/biz/search/unified");
        long after = System.currentTimeMillis();

        boolean signed = false;
        // If before is 1000 and after is 1002, this tries 1000, 1001 and 1002 and stops at the
        // first one whose hash matches the header.
        for (long t = before; t <= after && !signed; t++) {
            String text = t + ":GET /api/biz/search/unified?categories=[\"movie\",\"live\"]&from=0&text=news&";
            signed = ApiConfig.INSTANCE.md5(text).toUpperCase(Locale.ROOT).equals(headers.get("Api-Signature"));
        }
        assertTrue(signed);
        assertEquals("t0ken", headers.get("Common-Token"));
        assertEquals("1.0.1", headers.get("App-Version"));
        assertTrue(headers.get("Terminal-Name").startsWith("ANDROID_APP_"));

        // A token is set, yet the autoupdate info path is built with no Common-Token header.
        assertFalse(ApiConfig.INSTANCE.getHeaderMap(new HashMap<>(), "GET", "/api/biz/autoupdate/info")
                .containsKey("Common-Token"));
    }
}
