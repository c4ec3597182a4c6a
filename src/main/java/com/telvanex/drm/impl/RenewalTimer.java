/*
 * Schedules two one-shot callbacks into a MediaDrm session from a licence's remaining time: a
 * key-required request when renewalPeriod seconds are left, and a key-expired report at the end.
 * Calls must go start, then schedule, because schedule does nothing before start or after cancel.
 * Cancel drops every pending task, so a later start needs a fresh schedule.
 */
package com.telvanex.drm.impl;

import android.media.MediaDrm;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Licence renewal timer of a MediaDrm session: when the licence has {@code renewalPeriod} seconds
 * left it asks the session for a key renewal, and at expiry it reports the keys expired.
 */
class RenewalTimer {
    private final long remainingSeconds;
    private final long renewalPeriod;
    private final VOMediaDrmSession session;
    /**
     * Null until start and again after cancel; all access is under this object's lock.
     */
    private Timer timer;

    RenewalTimer(long remainingSeconds, long renewalPeriod, VOMediaDrmSession session) {
        this.remainingSeconds = remainingSeconds;
        this.renewalPeriod = renewalPeriod;
        this.session = session;
    }

    synchronized void start() {
        if (timer == null) {
            // A daemon thread, so a pending task does not keep the process alive.
            timer = new Timer("RenewalTimer", true);
        }
    }

    synchronized void schedule() {
        if (timer == null) {
            return;
        }
        // Example: 3600 s left with a 600 s period gives a renewal after 3000 s. With 300 s left
        // the clamp gives 0, so the renewal fires at once.
        long renewIn = Math.max(0L, remainingSeconds - renewalPeriod);
        // This holds only when the period is positive and some time remains. With remainingSeconds
        // at or below zero, renewIn clamps to 0 and is not smaller.
        if (renewalPeriod > 0 && renewIn < remainingSeconds) {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    session.onActionRequested(MediaDrm.EVENT_KEY_REQUIRED, 0, null);
                }
            }, renewIn * 1000L);
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                session.onActionRequested(MediaDrm.EVENT_KEY_EXPIRED, 0, null);
            }
        }, Math.max(0L, remainingSeconds) * 1000L);
    }

    synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
