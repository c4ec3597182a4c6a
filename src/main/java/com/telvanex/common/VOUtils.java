/*
 * Stateless static helpers used by playback and networking code. The conversions between bytes,
 * hex text, ASCII text and UUIDs share a big-endian, two-characters-per-byte convention, and
 * bytesToUUID and uuidToBytesArray undo each other for 16-byte input. The layout helpers compute
 * where a video frame sits inside a surface and derive a Dolby capability score. The network
 * helpers chain together: sendHTTPRequest calls sendHTTPRequestWithException with TIMEOUT_CONNECT
 * for both timeouts. That method uses applySSLContext to apply a custom context and toByteArray to
 * read bodies, while readJsonFromUrl uses readAll. No mutable static state is kept.
 */
package com.telvanex.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.AudioFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.telvanex.voplayer.VOSystemInfo;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class VOUtils
{
    public final static String HTTP_GET = "GET";
    public final static String HTTP_POST = "POST";
    public final static String HTTP_PUT = "PUT";

    /**
     * In milliseconds; sendHTTPRequest passes it as both the connect timeout and the read timeout.
     */
    public final static int TIMEOUT_CONNECT = 30000;

    /**
     * Read once, when the class is initialised.
     */
    public final static int SDK_INT = Build.VERSION.SDK_INT;

    /**
     * data is filled only for 2xx codes and responseError only for other codes. After a caught
     * IOException, responseCode keeps whatever value it had (0 if no code was received) unless the
     * message maps it to 1 or 2.
     */
    public static class RequestResponse
    {
        public byte[] data;
        public byte[] responseError;
        public int responseCode;
        public Map<String, List<String>> headers;
    }

    public static enum NetworkType
    {
        UNKNOWN,
        ETHERNET,
        WIFI,
        CELLULAR
    }

    /**
     * Writes two uppercase characters per byte, high nibble first, so {0x0A, (byte)0xFF} gives
     * "0AFF". The mask with 0xff turns a negative byte into 0..255, so both nibble indexes stay
     * within 0..15.
     */
    public static String bytesToHex(byte[] bytes)
    {
        if (bytes == null)
        {
            return null;
        }

        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++)
        {
            final int index = bytes[i] & 0xff;
            chars[i * 2] = HEX_DIGITS[index >>> 4];
            chars[i * 2 + 1] = HEX_DIGITS[index & 0xf];
        }
        return new String(chars);
    }

    /**
     * Bytes 3 through 125 become their character; every other value, including negative bytes, 126
     * and 127, becomes a space. The output is therefore always as long as the input.
     */
    public static final String bytesToAsciiString(byte[] bytes)
    {
        if (bytes == null)
        {
            return "";
        }
        StringBuffer hexBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++)
        {
            char cvt = 0;
            if (bytes[i] > 2 && bytes[i] < 126)
                cvt = (char) bytes[i];
            else
                cvt = ' ';
            hexBuffer.append(cvt);
        }
        return hexBuffer.toString();
    }

    /**
     * Reads one character at a time until end of stream and leaves the reader open for the caller
     * to close.
     */
    private final static String readAll(Reader reader) throws IOException
    {
        StringBuilder sb = new StringBuilder();
        int currentChar;

        while ((currentChar = reader.read()) != -1)
        {
            sb.append((char) currentChar);
        }

        return sb.toString();
    }

    /**
     * Input shorter than 16 bytes is zero-padded on the right, and bytes past 16 are ignored
     * because only two longs are read. For example, {01,02,03,04,05,06} gives most-significant
     * bits 0x0102030405060000 and least-significant bits 0.
     */
    public static UUID bytesToUUID(byte[] data)
    {
        if ((data == null) || (data.length <= 0))
        {
            return null;
        }

        if (data.length < 16)
        {
            byte[] macData = (byte[]) data.clone();
            data = new byte[16];
            System.arraycopy(macData, 0, data, 0, macData.length);
        }

        ByteBuffer bb = ByteBuffer.wrap(data);
        long firstLong = bb.getLong();
        long secondLong = bb.getLong();
        return new UUID(firstLong, secondLong);
    }

    /**
     * Truncates to whole seconds and adds an hours field only when it is nonzero. For example,
     * 3,725,000 ms is 3725 s, which is 1 h, 2 min and 5 s, giving "01:02:05"; 65,000 ms gives
     * "01:05".
     */
    public static String convertTimeToText(int milliseconds)
    {
        String result = "";

        Integer SECONDS_PER_MINUTE = 60;
        Integer SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60;

        int seconds = milliseconds / 1000;

        int hours = seconds / SECONDS_PER_HOUR;
        int minutes = (seconds % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE;
        int remainingSeconds = (seconds % SECONDS_PER_HOUR) % SECONDS_PER_MINUTE;

        result = (hours > 0 ? ((hours < 10) ? "0" : "") + String.valueOf(hours) + ":" : "") +
                ((minutes < 10) ? "0" : "") + String.valueOf(minutes) + ":" + ((remainingSeconds < 10) ? "0" : "") + String.valueOf(remainingSeconds);

        return result;
    }

    public static void deleteRecursive(File fileOrDirectory)
    {
        // Children are deleted first because File.delete removes a directory only when it is
        // empty; the boolean results of delete are not checked.
        if (fileOrDirectory.isDirectory())
        {
            for (File child : fileOrDirectory.listFiles())
            {
                deleteRecursive(child);
            }
        }

        fileOrDirectory.delete();
    }

    public static int getDolbySupportCode(VOSystemInfo systemInfo)
    {
        if (systemInfo == null) {
            return 0;
        }
        // A decoder name gives 1 (AC3) or 2 (EC3), with EC3 overriding. With six or more channels,
        // an output encoding the decoders lack scores 3 (AC3) or 4 (E-AC3), and the last matching
        // entry wins. Example: only an AC3 decoder and encodings [E_AC3] gives max(1, 4) = 4; no
        // decoders and [E_AC3, AC3] gives 3.
        int support = 0;
        if (null != systemInfo.codecNameAC3) support = 1;
        if (null != systemInfo.codecNameEC3) support = 2;
        int bestAudioCapability = 0;
        if (systemInfo.audioChannels >= 6) {
            for (int i = 0; i < systemInfo.audioEncodings.length; ++i) {
                int enc = systemInfo.audioEncodings[i];
                if (AudioFormat.ENCODING_AC3 == enc && support < 1) {
                    bestAudioCapability = 3;
                } else if (AudioFormat.ENCODING_E_AC3 == enc && support < 2) {
                    bestAudioCapability = 4;
                }

            }
        }

        support = support > bestAudioCapability ? support : bestAudioCapability;
        return support;
    }

    /**
     * Returns null when any size or ratio is not positive. The frame's display width is its width
     * times playerPixelRatio, truncated to an integer.
     */
    public static Rect getMediaCodecSurfacePosition(int scalingMode, int width, int height, float playerPixelRatio, int lastSurfaceViewWidth, int lastSurfaceViewHeight)
    {
        if (width <= 0 || height <= 0 || playerPixelRatio <= 0 || lastSurfaceViewWidth <= 0 || lastSurfaceViewHeight <= 0) {
            return null;
        }
        Rect out = new Rect();
        int frameRatio = (int) (width * playerPixelRatio);

        switch (scalingMode)
        {
            case 0:
                // fit the frame inside the surface, centred
                if ((lastSurfaceViewWidth * height) > (lastSurfaceViewHeight * frameRatio))
                {
                    out.left = (lastSurfaceViewWidth - (lastSurfaceViewHeight * frameRatio / height)) / 2;
                    out.right = lastSurfaceViewWidth - out.left;
                    out.top = 0;
                    out.bottom = lastSurfaceViewHeight;
                }
                else
                {
                    out.top = (lastSurfaceViewHeight - (lastSurfaceViewWidth * height / frameRatio)) / 2;
                    out.bottom = lastSurfaceViewHeight - out.top;
                    out.left = 0;
                    out.right = lastSurfaceViewWidth;
                }
                break;

            // Mode 2 scales the frame to cover the whole view, so the rectangle can extend past
            // the view edges. The same 1920x1080 frame in a 1000x1000 view gives (int)(1000 -
            // 1777.7) = -777, and -777/2 = -388, so the rectangle is (-388, 0, 1388, 1000).
            case 2:
                if ((lastSurfaceViewHeight * frameRatio) > (lastSurfaceViewWidth * height))
                {
                    out.top = 0;
                    out.bottom = lastSurfaceViewHeight;
                    out.right = lastSurfaceViewWidth - (int) (lastSurfaceViewWidth - (double) lastSurfaceViewHeight * frameRatio / height) / 2;
                    out.left = lastSurfaceViewWidth - out.right;
                }
                else
                {
                    out.left = 0;
                    out.right = lastSurfaceViewWidth;
                    out.bottom = lastSurfaceViewHeight - (int) (lastSurfaceViewHeight - (double) lastSurfaceViewWidth * height / frameRatio) / 2;
                    out.top = lastSurfaceViewHeight - out.bottom;
                }
                break;

            // Every other mode, including 1, stretches the frame over the whole view.
            default:
                out.left = 0;
                out.right = lastSurfaceViewWidth;
                out.bottom = lastSurfaceViewHeight;
                out.top = 0;
                break;
        }

        return out;
    }

    public static NetworkType getNetworkType(Context context)
    {
        NetworkType type = NetworkType.UNKNOWN;
        try
        {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo cellularInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo ethernetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);

            // Priority is Ethernet, then Wi-Fi, then cellular, and each must be both available and
            // connected. Any exception, such as a null context, leaves the result at UNKNOWN.
            if (ethernetInfo != null &&
                    ethernetInfo.isAvailable() &&
                    ethernetInfo.isConnected())
            {
                type = NetworkType.ETHERNET;
            }
            else if (networkInfo != null &&
                    networkInfo.isAvailable() &&
                    networkInfo.isConnected())
            {
                type = NetworkType.WIFI;
            }
            else if (cellularInfo != null &&
                    cellularInfo.isAvailable() &&
                    cellularInfo.isConnected())
            {
                type = NetworkType.CELLULAR;
            }

        }
        catch (Exception ignored) {}

        return type;
    }

    public static byte[] getSHA256Hash(String material)
    {
        MessageDigest messageDigest = null;
        try
        {
            messageDigest = MessageDigest.getInstance("SHA-256");
        }
        catch (NoSuchAlgorithmException ignored) {}
        messageDigest.reset();
        try
        {
            // material must be non-null. Its UTF-8 bytes are hashed into a 32-byte digest.
            return messageDigest.digest(material.getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException ignored) {}
        return null;
    }

    public static byte[] hexStringToByteArray(String s)
    {
        // The length must be even, or reading the second character of the last pair throws
        // StringIndexOutOfBoundsException. Character.digit accepts both letter cases, so "0AfF"
        // gives {0x0A, (byte)0xFF}.
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2)
        {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    public static boolean isDeviceRevoked()
    {
        // The matching is by substring, so the first model check excludes any model that also
        // contains the longer name beginning with the same text.
        return    (Build.MODEL.contains("Nexus 5")
                && !Build.MODEL.contains("Nexus 5X"))
                || Build.MODEL.contains("Nexus 7")
                || Build.MODEL.contains("Nexus 9");
    }

    public static Bitmap readBitmapFromUrl(String url) throws IOException
    {
        // An IOException from opening the URL reaches the caller. Decoding errors are caught and
        // give null, and the stream is closed in the finally block either way.
        InputStream in = new URL(url).openStream();
        try
        {
            return BitmapFactory.decodeStream(in);
        }
        catch (Exception ignored) {}
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (Exception ignored) {}
        }
        return null;
    }

    public static JSONObject readJsonFromUrl(String url) throws IOException, JSONException
    {
        InputStream in = new URL(url).openStream();
        try
        {
            // Errors while reading or parsing, including JSONException, are caught here, so the
            // method returns null and only openStream's IOException reaches the caller.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")));
            String jsonText = readAll(reader);
            return new JSONObject(jsonText);
        }
        catch (Exception ignored) {}
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (Exception ignored) {}
        }
        return null;
    }

    public static RequestResponse sendHTTPRequest(String url, String method, byte[] data, Map<String, String> headers, boolean doClose, SSLContext sslContext)
    {
        try
        {
            // IOExceptions are already caught inside sendHTTPRequestWithException, so null here
            // comes only from other exception types, such as a URL whose connection is not an
            // HttpURLConnection.
            return sendHTTPRequestWithException(url, method, TIMEOUT_CONNECT, TIMEOUT_CONNECT, data, headers, doClose, sslContext);
        }
        catch (Exception ignored) {}
        return null;
    }

    private static void applySSLContext(HttpURLConnection con, SSLContext sslContext)
    {
        if (null != sslContext)
        {
            try
            {
                // A plain http connection fails this cast and is left unchanged, so the context
                // applies only to https URLs.
                HttpsURLConnection hCon = (HttpsURLConnection)con;
                hCon.setSSLSocketFactory(sslContext.getSocketFactory());
            }
            catch (ClassCastException ignored) {}
        }
    }

    public static RequestResponse sendHTTPRequestWithException(String url, String method, int connectTimeout, int readTimeout, byte[] data, Map<String, String> headers, boolean doClose, SSLContext sslContext) throws Exception
    {
        RequestResponse result = new RequestResponse();
        HttpURLConnection conn = null;

        try
        {
            URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();

            if (sslContext != null)
            {
                applySSLContext(conn, sslContext);
            }

            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);

            if (true == doClose)
            {
                conn.setRequestProperty("Connection", "close");
            }

            // These headers are set after "Connection: close", so a caller-supplied Connection
            // header replaces it.
            if (headers != null)
            {
                for (String header : headers.keySet())
                {
                    conn.setRequestProperty(header, headers.get(header));
                }
            }

            conn.setRequestMethod(method);

            // Only POST and PUT send a body. With null data, output is still enabled but nothing
            // is written.
            if (VOUtils.HTTP_POST.equals(method) || VOUtils.HTTP_PUT.equals(method))
            {
                conn.setDoOutput(true);

                if (data != null)
                {
                    // Fixing the length sends a Content-Length header and streams the body instead
                    // of buffering it inside the connection.
                    conn.setFixedLengthStreamingMode(data.length);
                    @SuppressWarnings("resource")
                    BufferedOutputStream bos = new BufferedOutputStream(conn.getOutputStream());
                    bos.write(data);
                    bos.flush();
                    bos.close();
                }
            }
            else
            {
                conn.setDoInput(true);
            }

            // Reading the response code is what sends the request and waits for the status line.
            result.responseCode = conn.getResponseCode();
            result.headers = conn.getHeaderFields();

            if ((result.responseCode >= 200) && (result.responseCode < 300))
            {
                InputStream inputStream = conn.getInputStream();
                result.data = toByteArray(inputStream);
            }
            else
            {
                result.responseError = toByteArray(conn.getErrorStream());
            }
        }
        catch (IOException e)
        {
            // Only the listed message texts change the code: "Write error:" or "sendto failed"
            // give 1, and "unexpected end of stream" gives 2. Any other IOException leaves
            // responseCode unchanged.
            if (e.getMessage() != null)
            {
                if (e.getMessage().contains("Write error:") || e.getMessage().contains("sendto failed"))
                    result.responseCode = 1;
                else if (e.getMessage().contains("unexpected end of stream"))
                    result.responseCode = 2;
            }
        }
        finally
        {
            if (conn != null)
            {
                // Runs on success, on a caught IOException and when another exception propagates
                // to the caller.
                conn.disconnect();
            }
        }

        return result;
    }

    public static byte[] toByteArray(InputStream is) throws IOException
    {
        // Copies the stream in 4096-byte chunks until end of stream. The stream must be non-null,
        // and the caller still owns it because it is not closed here.
        byte[] buffer = new byte[4096];
        int read;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        while ((read = is.read(buffer)) != -1)
        {
            bos.write(buffer, 0, read);
        }

        return bos.toByteArray();
    }

    public static byte[] uuidToBytesArray(UUID uuid)
    {
        // A null UUID gives an empty array rather than null. Any other UUID gives 16 big-endian
        // bytes that bytesToUUID turns back into the same UUID.
        byte[] uuidBytes = new byte[0];

        if (null != uuid)
        {
            ByteBuffer bb = ByteBuffer.wrap(new byte[16]);
            bb.putLong(uuid.getMostSignificantBits());
            bb.putLong(uuid.getLeastSignificantBits());
            uuidBytes = bb.array();
        }

        return uuidBytes;
    }

    /**
     * Indexed by a nibble value from 0 to 15 in bytesToHex, so hex output is always uppercase.
     */
    protected static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
}
