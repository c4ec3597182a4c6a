/*
 * Tests the offline download path of DownloadManager2 and VoDownloadWrapper under Robolectric. One
 * test shows that a prepare is refused with a security error before any byte is fetched. Another
 * shows the wrapper's mobile-data rule, and a third shows the manager's local HTTP server
 * returning files from cachePath on port 8889. Listener results are checked only after the main
 * looper is idled, so that queued callbacks have run.
 */
package ai.ixvozo.voplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.telvanex.vodownloader.VODownloader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The offline download job as far as it runs here: the downloader's stand-in refuses the
 * licence as the player engine's does, so a download stops at prepare with an error and fetches
 * nothing; the local server that plays finished downloads back works.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManager2Test {

    /**
     * A new manager per test. tearDown stops its server so the fixed port is free for the next
     * test.
     */
    private DownloadManager2 manager;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        manager = new DownloadManager2(context);
    }

    @After
    public void tearDown() {
        manager.stopServer();
    }

    @Test
    public void downloadIsRefusedBehindTheLicenceCheck() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // A local server on a free port that counts requests, so the test can prove the download
        // never reached it.
        HttpServer content = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        content.createContext("/movie.mp4", exchange -> {
            requests.incrementAndGet();
            // 4096 zero bytes, sent with a fixed content length.
            byte[] body = new byte[4096];
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        content.start();
        List<Integer> errors = new ArrayList<>();
        List<Integer> infos = new ArrayList<>();
        // Only the what code of each callback is recorded, in arrival order.
        manager.registerOnErrorListener((wrapper, what, extra) -> errors.add(what));
        manager.registerOnInfoListener((wrapper, what, extra) -> infos.add(what));
        String url = "http://127.0.0.1:" + content.getAddress().getPort() + "/movie.mp4";
        try {
            manager.prepareDownload(url, null, null);
            shadowOf(Looper.getMainLooper()).idle();

            // Exactly one error, the security refusal, and no other code.
            assertEquals(List.of(VODownloader.DOWNLOADER_ERROR_SECURITY), errors);
            assertEquals(VoDownloadWrapper.State.ERROR, manager.activeWrapper.getState());
            // The wrapper is left in ERROR, so startDownload refuses and returns false.
            assertFalse("an unprepared download does not start", manager.startDownload());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(infos.isEmpty());
            // Zero requests plus no cache file under the MD5 of the URL show that nothing was
            // fetched or written.
            assertEquals(0, requests.get());
            assertFalse(new File(DownloadManager2.cachePath, DownloadManager2.computeMd5(url)).exists());
        } finally {
            // Stopped in finally, so a failed assertion does not leave the port bound.
            content.stop(0);
        }
    }

    @Test
    public void allowingMobileDataAgainLiftsTheWifiOnlyLimit() {
        // The wrapper is built for content id m-001 and initialised before any listener or start
        // call.
        VoDownloadWrapper wrapper = new VoDownloadWrapper(RuntimeEnvironment.getApplication(), "m-001");
        wrapper.initialize();
        List<Integer> errors = new ArrayList<>();
        wrapper.setWrapperOnErrorListener((w, what, extra) -> errors.add(what));

        wrapper.setMobileDataAllowed(false);
        wrapper.start();
        shadowOf(Looper.getMainLooper()).idle();
        // With mobile data disallowed, start reports the network-constraint error instead of
        // proceeding.
        assertEquals(List.of(VODownloader.DOWNLOADER_ERROR_DOWNLOAD_NETWORK_CONSTRAINT_NOT_VERIFIED), errors);

        errors.clear();
        wrapper.setMobileDataAllowed(true);
        // past the network check, the downloader itself refuses a download that was never prepared
        assertThrows(IllegalStateException.class, wrapper::start);
        shadowOf(Looper.getMainLooper()).idle();
        // The exception comes before any error callback, so none is queued.
        assertTrue(errors.isEmpty());
    }

    @Test
    public void localServerServesTheDownloadCacheOnce() throws Exception {
        File cache = new File(DownloadManager2.cachePath);
        // Seeds the shared cache directory with a file that the local server should return
        // unchanged.
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "seg.ts"))) {
            out.write("segment".getBytes());
        }

        assertTrue(manager.startServer());
        assertTrue(manager.isServerRunning());
        // A second start with the server already running still reports true.
        assertTrue("a second start keeps the running server", manager.startServer());

        // The path is resolved relative to the cache directory on the fixed port 8889.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8889/seg.ts").openConnection();
        assertEquals(200, connection.getResponseCode());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(body);
        }
        assertEquals("segment", body.toString());

        manager.stopServer();
        // After stopServer the manager reports the server as stopped.
        assertFalse(manager.isServerRunning());
    }
}
