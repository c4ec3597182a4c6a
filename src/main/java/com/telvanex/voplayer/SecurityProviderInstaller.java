/*
 * Checks whether Google Play services can be used, and installs the Play services security
 * provider on a background thread only once. The static installStarted flag is what limits
 * installation to a single thread. Every failure is absorbed, so neither entry point throws to its
 * caller.
 */
package com.telvanex.voplayer;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

class SecurityProviderInstaller {

    /**
     * Set right after the first thread starts and never cleared, so later calls to
     * installSecurityProviderAsync do nothing.
     */
    private static boolean installStarted;

    public static boolean isPlayServicesUnavailable(Context context) {
        if (context == null)
            return false;

        int available;
        boolean notAvailable = false;
        try {
            available = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            // Marks success, update-required and updating as usable statuses; the next line
            // inverts the flag, so any other status returns true.
            notAvailable = (available == ConnectionResult.SUCCESS ||
                    available == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ||
                    available == ConnectionResult.SERVICE_UPDATING);
            notAvailable = !notAvailable;

        } catch (NoClassDefFoundError e) {
            // When the Play services classes are absent, the flag keeps its initial false, so the
            // method does not report them as unavailable.
            e.printStackTrace();
        }
        return notAvailable;
    }

    public static void installSecurityProviderAsync(Context prContext) {
        // A null context never starts a thread and leaves the flag clear, so a later call with a
        // real context can still install.
        if (!installStarted && null != prContext) {
            new ProviderInstallThread(prContext).start();
            installStarted = true;
        }
    }

    public static class ProviderInstallThread extends Thread {

        private Context context;

        public ProviderInstallThread(Context prContext) {
            this.context = prContext;
        }

        @Override
        public void run() {
            System.currentTimeMillis();
            try {
                // Runs on this thread rather than the caller's. Repairable and not-available
                // results are ignored and other errors are only printed, so a failed install
                // leaves nothing but a log entry.
                ProviderInstaller.installIfNeeded(this.context);
            } catch (GooglePlayServicesRepairableException ignored) {
            } catch (GooglePlayServicesNotAvailableException ignored) {
            } catch (NoClassDefFoundError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.currentTimeMillis();
        }
    }
}
