/*
 * Keeps one process-wide VOSystemInfo snapshot behind synchronized static methods. getSystemInfo
 * remembers the application context and builds the snapshot on first use; refreshSystemInfo drops
 * it and can rebuild it; runCpuBenchmark writes its scores into it. A fill reads Build first,
 * then, if a context is known, the UI mode, package features, display and audio outputs, and
 * always ends with a scan of every decoder in MediaCodecList. Benchmark scores live only in the
 * cached object, so a refresh resets them to -1.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;

/**
 * Builds the {@link VOSystemInfo} of this device from Build, the display, the package manager
 * features, the audio outputs and MediaCodecList, and runs the CPU and memory-copy benchmarks.
 */
public final class VOSystemInfoRetriever {

    public enum DeviceType {
        DEVICE_GENERIC,
        DEVICE_FIRETV,
        DEVICE_CHROMECAST,
        DEVICE_CHROMEOS
    }

    /**
     * Guarded by the class lock; null until the first getSystemInfo and after
     * refreshSystemInfo(false).
     */
    private static VOSystemInfo sSystemInfo;
    /**
     * The application context is kept so refreshSystemInfo and runCpuBenchmark can rebuild without
     * a context of their own.
     */
    private static Context sContext;

    private VOSystemInfoRetriever() {
    }

    /** The cached snapshot, built on first use. */
    public static synchronized VOSystemInfo getSystemInfo(Context context) {
        if (context != null) {
            // Storing the application context avoids holding an Activity for the life of the
            // process. A null context keeps the one stored earlier.
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        if (sSystemInfo == null) {
            VOSystemInfo info = new VOSystemInfo();
            // If no context was ever given, sContext is null and only the Build, CPU and codec
            // values are filled.
            retrieveSystemInfo(sContext, info);
            sSystemInfo = info;
        }
        return sSystemInfo;
    }

    /** Drops the cached snapshot; with {@code rebuild} it is built again at once. */
    public static synchronized void refreshSystemInfo(boolean rebuild) {
        // Dropped first, so a failing rebuild leaves no stale snapshot and the next getSystemInfo
        // builds afresh.
        sSystemInfo = null;
        // Without a stored context there is nothing to rebuild with, so the next getSystemInfo
        // call builds the snapshot.
        if (rebuild && sContext != null) {
            getSystemInfo(sContext);
        }
    }

    /**
     * Fills the given object in place, without synchronization. Fields a step skips keep whatever
     * the object already held.
     */
    public static void retrieveSystemInfo(Context context, VOSystemInfo info) {
        info.androidVersion = Build.VERSION.SDK_INT;
        info.deviceModel = String.valueOf(Build.MODEL);
        info.deviceBrand = String.valueOf(Build.BRAND);
        info.devicePlatform = String.valueOf(Build.HARDWARE);
        // Matches generic or emulator fingerprints and the goldfish and ranchu hardware names.
        // Because && binds tighter than ||, the null check covers only the fingerprint tests.
        info.isEmulator = Build.FINGERPRINT != null && (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator"))
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
        info.osArch = String.valueOf(System.getProperty("os.arch"));
        info.cpuCount = Runtime.getRuntime().availableProcessors();
        // -1 when the frequency file cannot be read.
        info.cpuMaxFrequency = readCpuMaxFrequency();

        if (context != null) {
            PackageManager pm = context.getPackageManager();
            // Masks uiMode down to its type bits before comparing it with the television type.
            int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
            info.isTV = uiMode == Configuration.UI_MODE_TYPE_TELEVISION
                    || pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK);
            // The device counts as AOSP when the Google Play services package is missing.
            info.isAOSP = !isInstalled(pm, "com.google.android.gms");
            // First match wins: Fire TV (Amazon maker, model starting with AFT), then Chromecast
            // in the model name, then the ARC feature, otherwise generic.
            if ("Amazon".equalsIgnoreCase(Build.MANUFACTURER) && Build.MODEL != null && Build.MODEL.startsWith("AFT")) {
                info.subDeviceFamily = DeviceType.DEVICE_FIRETV.ordinal();
            } else if (Build.MODEL != null && Build.MODEL.contains("Chromecast")) {
                info.subDeviceFamily = DeviceType.DEVICE_CHROMECAST.ordinal();
            } else if (pm.hasSystemFeature("org.chromium.arc")) {
                info.subDeviceFamily = DeviceType.DEVICE_CHROMEOS.ordinal();
            } else {
                info.subDeviceFamily = DeviceType.DEVICE_GENERIC.ordinal();
            }
            // TV takes precedence over screen size; otherwise large or xlarge layouts give Tablet
            // and smaller ones give Phone.
            info.deviceFamily = info.isTV ? "TV" : ((context.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "Tablet" : "Phone");

            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                // getRealMetrics includes the system bars, giving the full panel size.
                wm.getDefaultDisplay().getRealMetrics(metrics);
            } else {
                metrics = context.getResources().getDisplayMetrics();
            }
            info.screenWidth = metrics.widthPixels;
            info.screenHeight = metrics.heightPixels;

            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                // The LinkedHashSet drops encodings that several outputs share while keeping
                // first-seen order.
                java.util.LinkedHashSet<Integer> encodings = new java.util.LinkedHashSet<>();
                for (AudioDeviceInfo device : am.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
                    for (int enc : device.getEncodings()) {
                        encodings.add(enc);
                    }
                    for (int count : device.getChannelCounts()) {
                        // The largest count over all outputs; for example, a stereo speaker and an
                        // 8-channel HDMI sink give 8.
                        info.audioChannels = Math.max(info.audioChannels, count);
                    }
                }
                info.audioEncodings = new int[encodings.size()];
                int i = 0;
                for (int enc : encodings) {
                    info.audioEncodings[i++] = enc;
                }
            }
        }

        // Runs even when there is no context.
        readCodecs(info);
    }

    private static void readCodecs(VOSystemInfo info) {
        MediaCodecInfo[] codecs;
        try {
            // If the codec list fails, every codec field keeps its default.
            codecs = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
        } catch (RuntimeException e) {
            return;
        }
        for (MediaCodecInfo codec : codecs) {
            if (codec.isEncoder()) {
                continue;
            }
            for (String type : codec.getSupportedTypes()) {
                MediaCodecInfo.CodecCapabilities caps;
                try {
                    caps = codec.getCapabilitiesForType(type);
                } catch (RuntimeException e) {
                    // A type whose capabilities cannot be read is skipped rather than ending the
                    // scan.
                    continue;
                }
                boolean secure = caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback);
                if ("video/avc".equalsIgnoreCase(type)) {
                    // codecName takes the first non-secure AVC decoder in list order, and later
                    // ones are ignored.
                    if (info.codecName == null && !secure) {
                        info.codecName = codec.getName();
                        info.codecColorFormat = caps.colorFormats.length > 0 ? caps.colorFormats[0] : -1;
                    }
                    if (caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback)) {
                        info.isTunnelingSupported = true;
                    }
                    // Each of the four arrays takes the first decoder of its kind. A decoder that
                    // yields null leaves the slot open for the next one.
                    if (secure && info.performancePointsForSecureH264 == null) {
                        info.performancePointsForSecureH264 = points(caps);
                    } else if (!secure && info.performancePointsForH264 == null) {
                        info.performancePointsForH264 = points(caps);
                    }
                } else if ("video/hevc".equalsIgnoreCase(type)) {
                    if (secure && info.performancePointsForSecureHEVC == null) {
                        info.performancePointsForSecureHEVC = points(caps);
                    } else if (!secure && info.performancePointsForHEVC == null) {
                        info.performancePointsForHEVC = points(caps);
                    }
                } else if ("audio/ac3".equalsIgnoreCase(type) && info.codecNameAC3 == null) {
                    info.codecNameAC3 = codec.getName();
                } else if ("audio/eac3".equalsIgnoreCase(type) && info.codecNameEC3 == null) {
                    info.codecNameEC3 = codec.getName();
                }
            }
        }
    }

    private static VOPerformancePoint[] points(MediaCodecInfo.CodecCapabilities caps) {
        // Capabilities without a video part give null.
        if (caps.getVideoCapabilities() == null) {
            return null;
        }
        List<VOPerformancePoint> list = VOPerformancePoint.getSupportedPoints(caps.getVideoCapabilities());
        // A null list from getSupportedPoints stays null; an empty list gives an empty array.
        return list == null ? null : list.toArray(new VOPerformancePoint[0]);
    }

    private static boolean isInstalled(PackageManager pm, String packageName) {
        try {
            // Flag 0 asks for no extra information; only whether the lookup succeeds matters.
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static long readCpuMaxFrequency() {
        try (BufferedReader reader = new BufferedReader(
                new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"))) {
            // Only cpu0 is read. Any failure, including a missing file or a null first line, gives
            // -1.
            return Long.parseLong(reader.readLine().trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Times a fixed arithmetic loop and a memory copy and stores the scores (operations per ms) in
     * the cached snapshot. Returns whether the scores were measured; without {@code force} a
     * snapshot that already has them is left as it is and false is returned.
     */
    public static synchronized boolean runCpuBenchmark(boolean force) {
        // May build the snapshot first, inside the same lock.
        VOSystemInfo info = getSystemInfo(sContext);
        // A negative score means it has not been measured yet.
        if (!force && info.cpuBenchmarkScore >= 0) {
            return false;
        }
        final int loops = 2_000_000;
        long start = System.nanoTime();
        long acc = 1;
        for (int i = 0; i < loops; i++) {
            acc = acc * 31 + i;
        }
        // At least 1 ns, so the division below never divides by zero.
        long cpuNanos = Math.max(1, System.nanoTime() - start);
        byte[] src = new byte[1 << 20];
        byte[] dst = new byte[src.length];
        src[0] = (byte) acc;
        start = System.nanoTime();
        for (int i = 0; i < 16; i++) {
            System.arraycopy(src, 0, dst, 0, src.length);
        }
        long copyNanos = Math.max(1, System.nanoTime() - start);
        // Loops per ms: 2,000,000 loops in 4,000,000 ns score 500,000. The cast is capped at
        // Integer.MAX_VALUE.
        info.cpuBenchmarkScore = (int) Math.min(Integer.MAX_VALUE, loops * 1_000_000L / cpuNanos);
        // 16 copies of 1 MiB, 16,777,216 bytes, taking 2,000,000 ns score 16,777,216,000 /
        // 2,000,000 = 8,388.
        info.copyBenchmarkScore = (int) Math.min(Integer.MAX_VALUE, 16L * src.length * 1_000L / copyNanos);
        return true;
    }

    /**
     * Whether the video overlay above the surface must be drawn with a transparent background:
     * TV devices below API level 29 (the ones the player also refuses feature 9 on).
     */
    public static boolean needsTransparentOverlay(Context context) {
        VOSystemInfo info = getSystemInfo(context);
        // Reads Build directly instead of the cached androidVersion; both give the same level on
        // one device.
        return info.isTV && Build.VERSION.SDK_INT < 29;
    }
}
