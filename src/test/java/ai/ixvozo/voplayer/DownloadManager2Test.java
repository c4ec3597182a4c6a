package ai.ixvozo.voplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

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
import java.net.URL;

/**
 * The offline download job as far as it runs here: the downloader's native library has no
 * stand-in, so a download is refused where VODownloader first calls into it; the local server
 * that plays finished downloads back works.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManager2Test {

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
    public void downloadStopsAtTheNativeDownloaderAndRegistersNothing() {
        assertThrows(UnsatisfiedLinkError.class,
                () -> manager.prepareDownload("http://127.0.0.1:9/a.mpd", null, null));
        assertEquals(DownloadManager2.MAX_CONCURRENT_DOWNLOADS, manager.getAvailableSlots());
        assertFalse(manager.startDownload());
        assertEquals("", manager.getServerUrl());
    }

    @Test
    public void localServerServesTheDownloadCacheOnce() throws Exception {
        File cache = new File(DownloadManager2.cachePath);
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "seg.ts"))) {
            out.write("segment".getBytes());
        }

        assertTrue(manager.startServer());
        assertTrue(manager.isServerRunning());
        assertTrue("a second start keeps the running server", manager.startServer());

        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8889/seg.ts").openConnection();
        assertEquals(200, connection.getResponseCode());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(body);
        }
        assertEquals("segment", body.toString());

        manager.stopServer();
        assertFalse(manager.isServerRunning());
    }
}
