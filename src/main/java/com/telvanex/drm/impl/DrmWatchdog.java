/*
 * getInstance creates the single thread lazily but does not start it. Once started, run only sets
 * ready and the thread ends, leaving ready true.
 */
package com.telvanex.drm.impl;

/**
 * Background thread of the DRM sub-system, started once when DrmAgent loads; DRM initialization
 * waits until it is running.
 */
final class DrmWatchdog extends Thread {
    private static DrmWatchdog instance;
    private volatile boolean ready;

    private DrmWatchdog() {
        super("DrmWatchdog");
        // A daemon thread, so it never keeps the process alive.
        setDaemon(true);
    }

    static synchronized DrmWatchdog getInstance() {
        if (instance == null) {
            instance = new DrmWatchdog();
        }
        return instance;
    }

    boolean isReady() {
        return ready;
    }

    @Override
    public void run() {
        ready = true;
    }
}
