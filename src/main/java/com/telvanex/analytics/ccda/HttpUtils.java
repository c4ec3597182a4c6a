/*
 * Static helpers with no state apart from one shared Random. sendHttpRequest never throws for
 * network or protocol failures: it folds them into an HttpResponse, so callers branch on
 * statusCode. The other helpers build parts of requests and reports: UTC timestamps, dotted IP
 * addresses, SHA-256 digests rendered by toHex, query strings, bounded random values and sleeps
 * that stop on interrupt.
 */
package com.telvanex.analytics.ccda;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

/**
 * HTTP and formatting helpers of the analytics monitors.
 */
public final class HttpUtils {
    private static final Random RANDOM = new Random();

    private HttpUtils() {
    }

    /** Result of {@link #sendHttpRequest}: status -1 and the error text when no answer came. */
    public static class HttpResponse {
        public int statusCode = -1;
        public String message = null;
        public String body = null;
    }

    /**
     * Sends one request and reads the answer. {@code timeoutMs} bounds connecting and reading;
     * with {@code disconnect} the connection is closed instead of kept for reuse.
     */
    public static HttpResponse sendHttpRequest(String url, String method, String body, Map<String, String> headers,
            int timeoutMs, boolean disconnect) {
        HttpResponse response = new HttpResponse();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            // Redirects are not followed, so a 3xx status comes back to the caller as it is, with
            // its body.
            connection.setInstanceFollowRedirects(false);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null) {
                // Output is enabled only when there is a body, which is sent as UTF-8 bytes. Any
                // Content-Type has to come from the headers.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            response.statusCode = connection.getResponseCode();
            response.message = connection.getResponseMessage();
            // A status of 400 or above is read from the error stream, which may be null. In that
            // case body stays null while statusCode and message are kept.
            InputStream in = response.statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    // read returns -1 at the end of the stream, which ends the loop. The body is
                    // decoded as UTF-8, whatever charset the server declares.
                    while ((n = stream.read(buffer)) > 0) {
                        bytes.write(buffer, 0, n);
                    }
                    response.body = bytes.toString("UTF-8");
                }
            }
        } catch (IOException | RuntimeException e) {
            // Reset because a failure while reading the body comes after statusCode was set; the
            // caller then sees -1 and the exception text. A URL that isn't HTTP also lands here,
            // through the ClassCastException of the cast.
            response.statusCode = -1;
            response.message = e.toString();
        } finally {
            if (connection != null && disconnect) {
                connection.disconnect();
            }
        }
        return response;
    }

    /** "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" in UTC; -1 means now. */
    public static String formatTimestamp(long timeMs) {
        // A new formatter per call, since SimpleDateFormat keeps mutable state. Locale.US keeps
        // ASCII digits, and the literal Z holds only because the zone is forced to UTC. For 0 the
        // result is "1970-01-01T00:00:00.000Z".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(timeMs == -1L ? System.currentTimeMillis() : timeMs));
    }

    /** An IPv4 address as Android's WifiManager gives it (lowest byte first), dotted. */
    public static String formatIpAddress(int ip) {
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
    }

    public static byte[] sha256(String text) {
        try {
            // String.valueOf turns null into the four characters "null", which are then hashed.
            // The digest is always 32 bytes. The checked exception is rethrown as an
            // IllegalStateException.
            return MessageDigest.getInstance("SHA-256").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lower-case hex of the bytes, the separator (if any) between bytes. */
    public static String toHex(byte[] bytes, String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0 && separator != null) {
                builder.append(separator);
            }
            // The mask turns a signed byte into 0 to 255 before formatting. Bytes {0x0a, 0xff}
            // with ":" give "0a:ff", and an empty array gives "".
            builder.append(String.format(Locale.US, "%02x", bytes[i] & 0xff));
        }
        return builder.toString();
    }

    /** "k1=v1&k2=v2", URL-encoded; entries with a null value are left out. */
    public static String toQueryString(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            try {
                // URLEncoder encodes a space as "+", so {q="a b", x=null} gives "q=a+b". Pairs
                // follow the map's iteration order.
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return builder.toString();
    }

    /** A random value in [min, max]. */
    public static int randomInt(int min, int max) {
        // nextInt's bound is the number of values in the range. With min 3 and max 5, nextInt(3)
        // gives 0 to 2, so the result is 3 to 5. A max at or below min returns min.
        return max <= min ? min : min + RANDOM.nextInt(max - min + 1);
    }

    /** Sleeps; false when the thread was interrupted (the caller's loop then ends). */
    public static boolean sleepMillis(long ms) {
        try {
            Thread.sleep(ms);
            return true;
        } catch (InterruptedException e) {
            // Catching the exception clears the interrupt flag, so it is set again for code
            // further up the stack to see.
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
