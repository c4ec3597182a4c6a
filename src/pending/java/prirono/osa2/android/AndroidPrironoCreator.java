/*
 * Static entry points that construct a PrironoSystem, shut it down, and store a pending endpoint
 * on it.
 */
package prirono.osa2.android;

import prirono.j.util.HashMap;
import prirono.osa2.listeners.PrironoLauncher;
import prirono.osa2.listeners.ProblemListener;

/**
 * Entry points for creating and controlling an PrironoSystem from Android.
 */
public final class AndroidPrironoCreator {

    public static PrironoSystem create(
            PrironoLauncher system,
            Runnable onShutdown,
            HashMap playerAttributes,
            ProblemListener plistener,
            boolean validateSSL,
            String lname
    ) {
        return new PrironoSystem(system, onShutdown, playerAttributes, plistener, validateSSL, lname);
    }

    public static void close(PrironoSystem system, Runnable onShutdown) {
        system.shutdown(onShutdown);
    }

    /**
     * Only records host and port. PrironoSystem.prepare uses them and does nothing until this has
     * been called.
     */
    public static void setPort(PrironoSystem system, String host, int port) {
        system.setPendingEndpoint(host,port);
    }
}
