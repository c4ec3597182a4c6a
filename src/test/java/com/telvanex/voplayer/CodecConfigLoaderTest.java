/*
 * Runs CodecConfigLoader.loadAndResolve against three semicolon-separated rule files served from a
 * local HttpServer, and checks the number it resolves for hand-built devices. setUp starts the
 * server on a free port and fills files. The handler serves each name below /rules from that map,
 * so a test can change or remove a file before calling the loader. The results seen here are a
 * matching rule's value, 0 when nothing matches, and -1 when a file is missing.
 */
package com.telvanex.voplayer;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The codec exception rules, read from the three rule files served over local HTTP. */
@RunWith(RobolectricTestRunner.class)
public class CodecConfigLoaderTest {
    /**
     * Rule file contents by name; the handler reads this map on every request, so edits made
     * inside a test apply to the next load.
     */
    private final Map<String, String> files = new HashMap<>();
    private HttpServer server;
    private String baseUrl;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port, which is read back below to build baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Strips the /rules/ prefix, so a request for /rules/a.csv looks up a.csv.
            String name = exchange.getRequestURI().getPath().substring("/rules/".length());
            String body = files.get(name);
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A missing name answers 404 with length -1, which sends no body; a known name answers
            // 200 with its byte length.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/rules";
        // The model row names Box_One and carries two values, 3 and 4; the tests show the Android
        // version picks between them.
        files.put("faas_v1-codecexceptionbymodelname.csv", "Box_One;x;3;4\n");
        files.put("faas_v1-codecexceptionbybrandandcolorformat.csv", "x;Acme;21;6\n");
        // A list row naming Box_Two, which takes effect in rulesApplyInOrder.
        files.put("faas_v1-exceptionsfordevicemodels_vsc_sdk.csv", "Box_Two;x\n");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Builds a device from the given model, brand, Android version and decoder name. The colour
     * format is fixed at 21 to match the brand row, and the remaining fields are fixed too.
     */
    private VOSystemInfo device(String model, String brand, int androidVersion, String codecName) {
        VOSystemInfo info = new VOSystemInfo();
        info.deviceModel = model;
        info.deviceBrand = brand;
        info.androidVersion = androidVersion;
        info.codecName = codecName;
        info.codecColorFormat = 21;
        info.osArch = "aarch64";
        info.devicePlatform = "board";
        return info;
    }

    @Test
    public void modelNameRuleDependsOnAndroidVersion() {
        // Box One matches the Box_One row; at Android 30 the fourth field, 4, applies, and at 19
        // the third field, 3.
        assertEquals(4, CodecConfigLoader.loadAndResolve(context, device("Box One", "Other", 30, "OMX.a.avc"), "op", baseUrl));
        assertEquals(3, CodecConfigLoader.loadAndResolve(context, device("Box One", "Other", 19, "OMX.a.avc"), "op", baseUrl));
    }

    /**
     * The same Box Two device gives 2 with customer vsc-op and 6 with op through the row for its
     * brand and colour format 21, while a device matching no row gives 0.
     */
    @Test
    public void rulesApplyInOrder() {
        // listed for the "vsc" customers with a secure decoder: wins over the other rules
        assertEquals(2, CodecConfigLoader.loadAndResolve(context, device("Box Two", "Acme", 30, "OMX.sec.avc"), "vsc-op", baseUrl));
        // otherwise brand and colour format
        assertEquals(6, CodecConfigLoader.loadAndResolve(context, device("Box Two", "Acme", 30, "OMX.sec.avc"), "op", baseUrl));
        // no rule matches
        assertEquals(0, CodecConfigLoader.loadAndResolve(context, device("Box Three", "Other", 30, "OMX.a.avc"), "op", baseUrl));
    }

    @Test
    public void aTrailingEmptyLineInARuleFileIsSkipped() {
        // A blank line after the last row must be skipped rather than read as a broken row, so the
        // unmatched device still gets 0, not -1.
        files.put("faas_v1-codecexceptionbybrandandcolorformat.csv", "x;Acme;21;6\n\n");
        assertEquals(0, CodecConfigLoader.loadAndResolve(context, device("Box Three", "Other", 30, "OMX.a.avc"), "op", baseUrl));
    }

    @Test
    public void missingRuleFileIsAnError() {
        // Without the model-name file the server answers 404, and the loader returns -1 rather
        // than 0.
        files.remove("faas_v1-codecexceptionbymodelname.csv");
        assertEquals(-1, CodecConfigLoader.loadAndResolve(context, device("Box Three", "Other", 30, "OMX.a.avc"), "op", baseUrl));
    }
}
