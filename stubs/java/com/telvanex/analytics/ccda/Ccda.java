package com.telvanex.analytics.ccda;

/**
 * Stand-in for the native analytics data collection agent (CCDA), which this machine lacks. It
 * keeps the connections opened on it and accepts pushes on open ones; it sends nothing anywhere.
 * Return codes: 0 success, 1 not initialized, 2 bad argument, 3 unknown connection.
 */
public class Ccda {

    public interface TraceListener {
        void onTrace(int level, int segment, String type, int id, String str);
    }

    public interface MessageListener {
        void onMessage(int connId, String method, String message);
    }

    private static final String[] ERRORS = {"success", "not initialized", "bad argument", "unknown connection"};

    private boolean initialized;
    private TraceListener traceListener;
    private final java.util.Map<Integer, MessageListener> connections = new java.util.HashMap<>();
    private int nextHandle = 1;

    public static String get_info() {
        return "ccda stand-in";
    }

    public static String error_string(int code) {
        return code >= 0 && code < ERRORS.length ? ERRORS[code] : "error " + code;
    }

    public synchronized int initialize(String parameters, TraceListener listener) {
        if (parameters == null) {
            return 2;
        }
        traceListener = listener;
        initialized = true;
        return 0;
    }

    /** Opens a connection to a service; returns its handle, or a negated error code. */
    public synchronized int open(String name, String serviceUrl, MessageListener listener) {
        if (!initialized) {
            return -1;
        }
        if (name == null || serviceUrl == null) {
            return -2;
        }
        int handle = nextHandle++;
        connections.put(handle, listener);
        return handle;
    }

    public synchronized int push(int handle, String tag, String payload) {
        if (!initialized) {
            return 1;
        }
        if (tag == null || payload == null) {
            return 2;
        }
        return connections.containsKey(handle) ? 0 : 3;
    }

    public synchronized int close(int handle) {
        return connections.remove(handle) != null ? 0 : 3;
    }

    public synchronized void terminate() {
        connections.clear();
        initialized = false;
        traceListener = null;
    }
}
