package analytics;

import android.os.SystemClock;

import org.json.JSONObject;

import com.telvanex.analytics.ccda.HttpUtils;

// Records boot events.
//
// The device boot time is computed from the system clock: the absolute
// boot time is (current time - uptime). That estimated time is compared
// with a persisted reference instant ("lastBoot").
public class BootReporter {

    public AnalyticsManager manager = null;
    public JSONObject bootEvent = null;

    // ------------------------------------------------------
    // Reset the persisted boot timestamp.
    // ------------------------------------------------------
    public void clearLastBoot() {
        // Dropping the key makes the next computeBootTime read the -1 default, so it takes the "no
        // reference" path and stores a fresh value.
        manager.getDatabase().deleteLong("lastBoot");
    }

    // ------------------------------------------------------
    // Apply the configuration.
    // ------------------------------------------------------
    public boolean configure(AnalyticsManager manager, JsonPathReader reader, String cfgRoot) {
        this.manager = manager;
        bootEvent = DeviceUtils.addEventParams(new JSONObject(), this.manager, "BOOT_STATUS");
        return true;
    }

    // ------------------------------------------------------
    // Report a boot event if appropriate.
    // ------------------------------------------------------
    public void reportBoot() {
        long bootTime = computeBootTime();
        // computeBootTime returns 0 when the boot was already covered, so nothing is pushed in
        // that case.
        if (bootTime <= 0) return;
        DeviceUtils.putSafe(bootEvent, "boot_timestamp", HttpUtils.formatTimestamp(bootTime));
        manager.pushEvent("boot", bootEvent, null);
    }

    // --------------------------------------------------------
    // Estimate the absolute device boot time.
    //
    // The boot time is reconstructed from System.currentTimeMillis() minus the
    // uptime (SystemClock.elapsedRealtime()). When it is not later than the
    // persisted reference (lastBoot) plus a margin, 0 is returned (nothing to
    // report). When there is no reference or the boot time is beyond the
    // reload period, the reference is updated; otherwise the reference is returned.
    // --------------------------------------------------------
    public final long computeBootTime() {
        // Millisecond bounds. Example with lastBoot = 1,000,000: utcBoot 1,000,800 gives 0;
        // utcBoot 1,020,000 returns 1,000,000 unchanged; utcBoot 1,050,000 is stored and returned.
        final long BOOT_MARGIN_MS   = 1000;
        final long BOOT_RELOAD_PERIOD_MS = 40_000;
        final long BOOT_INVALID_TIME = 0;
        long lastBoot = manager.database.getLong("lastBoot", -1);
        // Wall clock minus elapsed time since boot. The result shifts whenever the wall clock is
        // changed, which is why a margin is used instead of an exact comparison.
        long utcBoot = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        HttpUtils.formatTimestamp(utcBoot);
        HttpUtils.formatTimestamp(lastBoot);
        // With no reference, lastBoot is -1, so this holds only for utcBoot up to 999. Any real
        // clock value falls through to the update branch.
        if (utcBoot <= lastBoot + BOOT_MARGIN_MS) {
            // boot time not past the reference margin ==> nothing to report
            return BOOT_INVALID_TIME;
        } else if (lastBoot < 0 || utcBoot > lastBoot + BOOT_RELOAD_PERIOD_MS) {
            // no reference or utcBoot is beyond the reload period ==> update lastBoot
            manager.database.putLong("lastBoot", utcBoot);
            lastBoot = utcBoot;
        }
        // Between the margin and the reload period, the stored reference is returned, not the
        // newer estimate.
        return lastBoot;
    }

}
