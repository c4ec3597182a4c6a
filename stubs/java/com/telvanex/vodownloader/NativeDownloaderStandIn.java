package com.telvanex.vodownloader;

import com.telvanex.voplayer.engine.NativeEngineStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the player SDK's native downloader (which this machine lacks): it opens the
 * content URL it is given and downloads it over HTTP on a background thread into
 * downloadRoot/mediaId/, keeps the state and progress the Java side reads back, and reports
 * through VODownloader's event callback with the same event ids the native side uses (0 prepared,
 * 100 with info 103 progress at start and at each percent step / 104 completed, 200 with an
 * error code). A DASH/HLS manifest is downloaded as the single file at the URL; its segments are
 * not fetched. The stand-in reads no media, so it reports one quality, no tracks, and its duration as 100 with the downloaded part
 * in percent. Like the player engine's stand-in it refuses the licence, so prepare reports
 * DOWNLOADER_ERROR_SECURITY and no download runs.
 */
public final class NativeDownloaderStandIn {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 1;
    public static final int STATE_STARTED = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_COMPLETED = 4;
    public static final int STATE_FAILED = 5;

    private static final Map<String, List<String>> downloadedUrls = new HashMap<>();
    private static final Map<String, Object> globalOptions = new HashMap<>();
    private static long nextContext = 1;

    private final Map<String, Object> options = new HashMap<>();
    private Object callbackRef;
    private String mediaId;
    private String licensePath;
    private String downloadRoot;
    private String source;
    private String localServerUrl;
    private volatile int state = STATE_IDLE;
    private volatile long totalBytes = -1;
    private volatile long downloadedBytes;
    private Thread worker;

    /** Binds the downloader's weak reference for callbacks; returns the context the Java side keeps. */
    public synchronized long bind(Object weakRef, String cachePath, String mediaId) {
        this.callbackRef = weakRef;
        this.mediaId = mediaId;
        options.put("cachePath", cachePath);
        synchronized (NativeDownloaderStandIn.class) {
            return nextContext++;
        }
    }

    public synchronized void release() {
        pause();
        callbackRef = null;
    }

    public synchronized void setOption(String key, Object value) {
        options.put(key, value);
    }

    public static synchronized void setGlobalOption(String key, Object value) {
        globalOptions.put(key, value);
    }

    /** The stand-in keeps no flags enabled. */
    public static boolean isFlagEnabled(int flag) {
        return false;
    }

    public synchronized void setLicensePath(String path) {
        licensePath = path;
    }

    public synchronized void setDownloadRootPath(String path) {
        downloadRoot = path;
    }

    public synchronized void setDataSource(String url) {
        source = url;
        state = STATE_IDLE;
    }

    public synchronized void setLocalServerUrl(String url) {
        localServerUrl = url;
    }

    /** Checks the licence (refused, as by the player engine's stand-in), then reports prepared. */
    public synchronized void prepare() {
        if (source == null) {
            throw new IllegalStateException("no data source");
        }
        if (!NativeEngineStandIn.checkLicense(licensePath)) {
            state = STATE_FAILED;
            post(200, VODownloader.DOWNLOADER_ERROR_SECURITY, 0);
            return;
        }
        state = STATE_PREPARED;
        post(0, 0, 0);
    }

    /** Starts (or resumes) the download on a background thread. */
    public synchronized void start() {
        if (state != STATE_PREPARED && state != STATE_PAUSED) {
            throw new IllegalStateException("not prepared");
        }
        state = STATE_STARTED;
        worker = new Thread(this::download, "NativeDownloaderStandIn");
        worker.start();
    }

    public synchronized void pause() {
        if (state == STATE_STARTED) {
            state = STATE_PAUSED;
            if (worker != null) {
                worker.interrupt();
            }
        }
    }

    public synchronized void deleteData() {
        pause();
        File file = targetFile();
        if (file != null) {
            file.delete();
        }
        downloadedBytes = 0;
        totalBytes = -1;
    }

    public int getDownloadedPercent() {
        if (state == STATE_COMPLETED) {
            return 100;
        }
        return totalBytes > 0 ? (int) (downloadedBytes * 100 / totalBytes) : 0;
    }

    public int getDuration() {
        return 100;
    }

    public synchronized int getNbQualities() {
        return source == null ? 0 : 1;
    }

    /** The URL the local server plays the downloaded file from. */
    public synchronized String getLocalServerUrl() {
        File file = targetFile();
        return localServerUrl == null || file == null ? null : localServerUrl + mediaId + "/" + file.getName();
    }

    public static synchronized String[] getDownloadedUrls(String root) {
        List<String> urls = downloadedUrls.get(root);
        return urls == null ? new String[0] : urls.toArray(new String[0]);
    }

    private synchronized File targetFile() {
        if (downloadRoot == null || source == null) {
            return null;
        }
        String name = source.replaceAll("[?#].*$", "");
        name = name.substring(name.lastIndexOf('/') + 1);
        return new File(new File(downloadRoot, mediaId), name.isEmpty() ? "content" : name);
    }

    private void download() {
        File file = targetFile();
        HttpURLConnection connection = null;
        try {
            file.getParentFile().mkdirs();
            long offset = file.exists() ? file.length() : 0;
            connection = (HttpURLConnection) new URL(source).openConnection();
            Object cookie = options.get("cookie");
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie.toString());
            }
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                fail(code == HttpURLConnection.HTTP_NOT_FOUND ? VODownloader.DOWNLOADER_ERROR_BAD_URL
                        : VODownloader.DOWNLOADER_ERROR_NETWORK_BROKEN, code);
                return;
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            long length = connection.getContentLengthLong();
            downloadedBytes = append ? offset : 0;
            totalBytes = length < 0 ? -1 : downloadedBytes + length;
            int percent = getDownloadedPercent();
            post(100, VODownloader.DOWNLOADER_INFO_DOWNLOAD_PROGRESS, percent);
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (state != STATE_STARTED) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    downloadedBytes += read;
                    if (getDownloadedPercent() != percent) {
                        percent = getDownloadedPercent();
                        post(100, VODownloader.DOWNLOADER_INFO_DOWNLOAD_PROGRESS, percent);
                    }
                }
            }
            synchronized (this) {
                if (state != STATE_STARTED) {
                    return;
                }
                state = STATE_COMPLETED;
            }
            synchronized (NativeDownloaderStandIn.class) {
                downloadedUrls.computeIfAbsent(downloadRoot, k -> new ArrayList<>()).add(source);
            }
            post(100, VODownloader.DOWNLOADER_INFO_DOWNLOAD_COMPLETED, 0);
        } catch (Exception e) {
            if (state == STATE_STARTED) {
                fail(VODownloader.DOWNLOADER_ERROR_NETWORK_BROKEN, 0);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(int error, int extra) {
        state = STATE_FAILED;
        post(200, error, extra);
    }

    /** Calls back into VODownloader the way the native library does. */
    private void post(int what, int arg1, int arg2) {
        Object ref = callbackRef;
        if (ref == null) {
            return;
        }
        try {
            Method callback = VODownloader.class.getDeclaredMethod("m2yugdva7tpoe4A1",
                    Object.class, int.class, int.class, int.class, Object.class);
            callback.setAccessible(true);
            callback.invoke(null, ref, what, arg1, arg2, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
