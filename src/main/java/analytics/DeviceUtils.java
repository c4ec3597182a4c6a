package analytics;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.time.OffsetDateTime;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.telvanex.analytics.ccda.HttpUtils;

// Static utility helpers.
public class DeviceUtils {

    // Return the value for the key; this always is the default value.
    public static <TYPE> TYPE getValue(String key, TYPE def) {
        // The key is never looked up; callers always get def back.
        return def;
    }

    // Put a value into a JSONObject, swallow exceptions.
    public static <TYPE> boolean putSafe(JSONObject obj, String key, TYPE val) {
        // A null target counts as a failed put and is not an exception.
        if (obj == null) {
            return false;
        }
        try {
            obj.put(key, val);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // Return the value for key, or defaultValue if the map is null or the key absent.
    public static <KEY, TYPE> TYPE getOrDefault(Map<KEY, TYPE> m, KEY key, TYPE defaultValue) {
        // containsKey is checked first, so a key that is present but mapped to null returns null,
        // not defaultValue.
        if (m == null || !m.containsKey(key)) {
            return defaultValue;
        }
        return m.get(key);
    }

    // Clamp a comparable value between lo and hi (inclusive).
    public static <NUM extends Comparable<NUM>> NUM clamp(NUM n, NUM lo, NUM hi) {
        // Bounds are inclusive and compared with compareTo. A null n throws NullPointerException;
        // lo is expected not to exceed hi.
        if (n.compareTo(lo) <= 0) return lo;
        if (n.compareTo(hi) >= 0) return hi;
        return n;
    }

    // Arithmetic mean of a list of values.
    public static double average(List<Double> v) {
        double sum = 0;
        for (int i = 0; i < v.size(); i++) {
            sum += v.get(i);
        }
        // An empty list gives 0/0, which is NaN. A null element throws on unboxing.
        return (sum / v.size());
    }

    // Standard deviation of a list of values.
    public static double stdDev(List<Double> v) {
        int size = v.size();
        double sum = 0;
        for (Double i : v) {
            sum += i;
        }
        double mean = sum / size;

        double sumDiffsSquared = 0.0;
        for (double value : v)
        {
            sumDiffsSquared += Math.pow(value - mean, 2);
        }
        // Population deviation, dividing by size and not size - 1. Example: [1, 3] has mean 2 and
        // result 1. An empty list gives NaN.
        return Math.sqrt(sumDiffsSquared / size);
    }

    // Maximum value of a list.
    public static double max(List<Double> v) {
        // Throws NoSuchElementException on an empty list. A null element fails on unboxing to
        // double.
        return Collections.max(v);
    }

    // Minimum value of a list.
    public static double min(List<Double> v) {
        return Collections.min(v);
    }

    // ---------------------------------------------------------------------------- //
    // DEVICE INFORMATION HELPERS                                                   //
    // ---------------------------------------------------------------------------- //

    // Ping the given host and return the round-trip time in milliseconds.
    public static int ping(String dstAddress) {
        long start = System.currentTimeMillis();
        try {
            // dstAddress is appended to the command line as is. One echo request is sent.
            Process p1 = java.lang.Runtime.getRuntime().exec("/system/bin/ping -c 1 " + dstAddress);
            p1.waitFor();
            long stop = System.currentTimeMillis();
            // The duration covers process start to exit on the wall clock. The process exit status
            // is not read.
            int elapsed = (int)(stop - start);
            return elapsed;
        } catch (Exception e) {
            e.getMessage();
            // -1 is returned only when exec or waitFor throws.
            return -1;
        }
    }

    // Return the local time zone offset, e.g. "+01:00" (in milliseconds before Android O).
    public static String getTimeZoneOffset() {
        String timezone = null;
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                OffsetDateTime j = OffsetDateTime.now();
                // ZoneOffset text such as "+01:00", or "Z" for UTC.
                return j.getOffset().toString();
            } else {
                TimeZone tz = TimeZone.getDefault();
                Calendar cal = Calendar.getInstance(tz);
                // On older releases this is a millisecond count as text, e.g. "3600000" for one
                // hour east, not "+01:00".
                return Integer.toString(tz.getOffset(cal.getTimeInMillis()));
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // null is returned only when an exception was caught above.
        return timezone;
    }

    // Return the device local IPv4 (or IPv6) address, or a message on failure.
    public static String getLocalIp(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        // An address is treated as IPv4 when its text has no ':'. The first
                        // matching non-loopback address, in interface order, wins.
                        boolean isIPv4 = sAddr.indexOf(':') < 0;
                        int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                        if (useIPv4) {
                            if (isIPv4) return sAddr;
                        } else {
                            if (!isIPv4) {
                                // IPv6 text is uppercased with any zone suffix removed, e.g.
                                // "fe80::1%wlan0" becomes "FE80::1".
                                if (delim < 0) return sAddr.toUpperCase(); else return sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
            // Failures return descriptive text, never null, so callers receive a string in every
            // case.
            return "Get Local IP failed";
        }
        return "No Local IP Available";
    }

    // Return the Wi-Fi DHCP gateway IP address as a string.
    public static String getGatewayIp(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // This text is returned when there is no Wi-Fi service or no DHCP info.
        String ip = "No Gateway IP Available";
        DhcpInfo dhcp = (wifiManager == null) ? null : wifiManager.getDhcpInfo();
        if (dhcp != null) {
            ip = HttpUtils.formatIpAddress(dhcp.gateway);
        }
        return ip;
    }

    // Return the Wi-Fi connection IP address as a string.
    public static String getWifiIp(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // This text is returned when there is no Wi-Fi service or no connection info.
        String ip = "No Wifi IP Available";
        WifiInfo wifiInfo = (wifiManager == null) ? null : wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            ip = HttpUtils.formatIpAddress(wifiInfo.getIpAddress());
        }
        return ip;
    }

    // ------------------------------------------------------------------
    // Simple network condition data class and getter
    // ------------------------------------------------------------------

        // Network condition data class
        public static class NetworkState {

            public boolean permitted; // app allowed to check the network
            public boolean connected; // existing internet connection
            public boolean active;    // active network connection
            public boolean wifi;      // wifi network used
            public String typeName;   // network type name
            public String ipAddress;  // local ip address

            public NetworkState() {
                // All flags start false. getNetworkState raises them in order (permitted, active,
                // connected), stopping at the first missing condition.
                permitted = connected = active = wifi = false;
                typeName = ipAddress = null;
            }
        }

    // Check if the application has network connectivity capability (is allowed to do it).
    public static boolean hasNetworkPermissions(Context context) {
        // All three permissions must be granted. A single refusal leaves the state with permitted
        // false.
        return ((context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) &&
                (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) &&
                (context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED));
    }

    // Return a description of the device's current network state.
    public static NetworkState getNetworkState(Context context) {

        NetworkState networkState = new NetworkState();

        // Check network permissions
        if (!hasNetworkPermissions(context)) {
            return networkState;
        }
        networkState.permitted = true;

        // Get the connectivity manager
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Get the active connection
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if (activeNetwork == null) {
            // No active network: active and connected stay false.
            return networkState;
        }
        // An active network that is not connected leaves connected false.
        networkState.active = true;

        // Check if the active network is connected
        if (!activeNetwork.isConnected()) {
            return networkState;
        }

        // Connection is possible
        networkState.connected = true;

        // Get the active network type name
        switch(activeNetwork.getType()) {

            case ConnectivityManager.TYPE_WIFI:
                networkState.typeName = "WIFI";
                // Wi-Fi uses the address reported by WifiManager. Other types scan the interfaces
                // for an IPv4 address.
                networkState.ipAddress = getWifiIp(context);
                networkState.wifi = true;
                break;

            case ConnectivityManager.TYPE_ETHERNET:
                networkState.typeName = "ETHERNET";
                networkState.ipAddress = getLocalIp(true);
                break;

            case ConnectivityManager.TYPE_MOBILE:
                networkState.typeName = "CELLULAR";
                networkState.ipAddress = getLocalIp(true);
                break;

            default:
                // For other network types, ipAddress stays null.
                networkState.typeName = "OTHER";
                break;
        }

        return networkState;
    }

    // ------------------------------------------------------------------
    // Simple Wifi data class and getter
    // ------------------------------------------------------------------

        // Wi-Fi related details data class
        public static class WifiDetails {
            public String bssid;  // access point MAC address
            public int rssi;      // signal strength in dBm
            public int signalLevel;      // signal level (0..3)
            public int linkSpeed; // connection speed in Mbps
            public int frequency; // frequency band in MHz
            public int pingTime;  // gateway ping time in ms
            public boolean valid;

            public WifiDetails() {
                bssid = "";
                // -1 in any numeric field means unknown. These values are returned as is when
                // Wi-Fi is not connected.
                rssi = linkSpeed = frequency = pingTime = -1;
                signalLevel = -1;
                valid = false;
            }
        }

    // Return the Wi-Fi related details if any, undefined info otherwise.
    public static WifiDetails getWifiDetails(Context context) {
        WifiDetails wifiDetails = new WifiDetails();

        // get the network status and return if not Wifi
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only a connected Wi-Fi network fills the details. Otherwise valid stays false.
        if ((info == null) || !info.isConnected()) {
            return wifiDetails;
        }

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = (wifiManager == null) ? null : wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return wifiDetails;
        }

        wifiDetails.bssid = wifiInfo.getBSSID();
        wifiDetails.rssi = wifiInfo.getRssi(); // in dBm
        // 1 << 2 is 4 levels, so signalLevel falls in 0..3.
        wifiDetails.signalLevel = WifiManager.calculateSignalLevel(wifiDetails.rssi, (1 << 2)); // signal level (0..max_levels)
        wifiDetails.linkSpeed = wifiInfo.getLinkSpeed();
        // Pings the DHCP gateway. If no gateway is known, its placeholder text is what gets passed
        // to ping.
        wifiDetails.pingTime = ping(getGatewayIp(context));
        wifiDetails.frequency = wifiInfo.getFrequency(); // wifi channel frequency
        // valid is set only after every field has been filled.
        wifiDetails.valid = true;

        // format the Wi-Fi details
        String.format("bssID=%s rssi=%d:%d speed=%d freq=%d ping=%d ", wifiDetails.bssid, wifiDetails.signalLevel, wifiDetails.rssi, wifiDetails.linkSpeed, wifiDetails.frequency, wifiDetails.pingTime);
        wifiInfo.toString();

        return wifiDetails;
    }

    // ------------------------------------------------------------------
    //  region STRING FORMATTERS
    // ------------------------------------------------------------------

        // Format a "[id] file.line : message" log string.
        public static void log(String TAG, int id, int errorLevel, String sourceFile, int lineNumber, String errorMsg) {
            String logMessage = null;
            if (sourceFile != null && !sourceFile.isEmpty()) {
                // sourceFile must contain a '.' after its last '/', otherwise substring throws.
                // Example: "src/a/Foo.java" with line 12 becomes "Foo.12".
                sourceFile = sourceFile.substring(sourceFile.lastIndexOf("/") + 1, sourceFile.lastIndexOf("."));
                sourceFile += "." + lineNumber;
                // %4d pads the id to width 4 and %16s right-aligns the file label to width 16.
                // ENGLISH keeps digits stable across locales.
                logMessage = String.format(Locale.ENGLISH, "[%4d] %16s : %s", id, sourceFile, errorMsg);
            } else {
                logMessage = String.format(Locale.ENGLISH, "[%4d] %s", id, errorMsg);
            }
        }

        // Return the full path of the app files directory
        // (if not available, this is the app data dir ).
        public static String getFilesDirPath(Context context)
        {
            // "." is used only when no context is given.
            String filesDir = ".";
            if (context != null) {
                File fileDir = context.getFilesDir();
                // Falls back to the application data directory when getFilesDir returns null.
                filesDir = (fileDir != null) ? fileDir.getAbsolutePath() : context.getApplicationInfo().dataDir;
            }
            return filesDir;
        }

    // endregion

    // ------------------------------------------------------
    // Parse a string to a JSON document
    // ------------------------------------------------------
    public static JSONObject parseJsonObject(String text) {
        JSONObject obj = null;
        if (text != null) try {
            // Returns null for null text or invalid JSON. No error is reported.
            obj = new JSONObject(text);
        } catch (JSONException e) {
        }

        return obj;
    }

    // ------------------------------------------------------
    // Get a JSON array element as a JSON object
    // ------------------------------------------------------
    public static JSONObject getJsonObjectAt(JSONArray array, int index) {
        JSONObject obj = null;
        if (array != null) try {
            // null when the index is out of range or the element is not an object.
            obj = array.getJSONObject(index);
        } catch (JSONException e) {
        }
        return obj;
    }

    // -----------------------------------------------------------------
    // Common Fields Formatter
    // -----------------------------------------------------------------
    public static Map<String, String> buildCommonParams(AnalyticsManager am, String config) {

        // Compute the encoded ip (only when connected)
        NetworkState network = am.networkInfo;
        String encodedIp = null;
        // The address is hashed only when connected; otherwise the map holds a null ip_address.
        if ((network != null) && network.connected) {
            // The raw IP is not sent; a SHA-256 hex digest of it is sent instead.
            encodedIp = HttpUtils.toHex(HttpUtils.sha256(network.ipAddress), null);
        }

        // Generate the common properties map
        HashMap<String, String> params = new HashMap<String, String> ();
        params.put("application_version", am.parameters.mApplicationVersion);
        params.put("firmware_version", am.parameters.mFirmwareVersion);
        params.put("application", am.parameters.mApplicationName);
        params.put("device_category", am.parameters.mDeviceCategory);
        params.put("serial_number", am.parameters.mSerialNumber);
        params.put("terminal_id", am.parameters.mTerminalId);
        params.put("vo_player_id", am.parameters.mPlayerId);
        params.put("time_zone", DeviceUtils.getTimeZoneOffset());
        params.put("fma_version", "2.4.0");
        params.put("device_model", "Android");
        // HashMap accepts null values, so absent data is kept as null entries.
        params.put("ip_address", encodedIp);
        params.put("config_variant", config);

        return params;
    }

    // ----------------------------------------------------
    // Completes/initialize the common event fields
    // ----------------------------------------------------
    public static JSONObject addEventParams(JSONObject obj, AnalyticsManager am, String eventType) {

        putSafe(obj, "event_type", eventType);
        putSafe(obj, "origin", "FMA");
        putSafe(obj, "fma_version", "2.4.0");
        putSafe(obj, "origin_version", "2.4.0");
        putSafe(obj, "origin_platform", "Android");
        // org.json drops a key when put with a null value, so null parameters are omitted from the
        // event.
        putSafe(obj, "operator_name", am.operatorName);
        putSafe(obj, "vo_player_id", am.parameters.mPlayerId);
        putSafe(obj, "device_id", am.parameters.mDeviceID);
        putSafe(obj, "terminal_id", am.parameters.mTerminalId);
        putSafe(obj, "serial_number", am.parameters.mSerialNumber);
        putSafe(obj, "application", am.parameters.mApplicationName);
        putSafe(obj, "device_category", am.parameters.mDeviceCategory);
        putSafe(obj, "firmware_version", am.parameters.mFirmwareVersion);
        putSafe(obj, "application_version", am.parameters.mApplicationVersion);

        // Add the gateway ip
        putSafe(obj, "ip_address", getGatewayIp(am.parameters.mApplicationContext));

        return obj;
    }

    // ---------------------------------------------------------------------------- //
    // END OF DEVICE INFORMATION HELPERS                                            //
    // ---------------------------------------------------------------------------- //

    // ---------------------------------------------------------------------------- //
    // UPTIME port specific
    // ---------------------------------------------------------------------------- //
    public static long getUptime() {
        // Time since boot, including deep sleep.
        return SystemClock.elapsedRealtime();
    }

    // ---------------------------------------------------------------------------- //
    // SPECIFIC SETTINGS MANAGEMENT                                                 //
    // ---------------------------------------------------------------------------- //

    // Return the setting for the path; this always is the default value.
    public static <TYPE> TYPE getSetting(String path, TYPE defaultValue) {
        // The path is never read; defaultValue is always returned.
        return defaultValue;
    }

}
