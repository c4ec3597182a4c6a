/*
 * Estimates a maximum playback bitrate for the device. A CPU score built from frequency, core
 * count and a native flag is bucketed into an index from 0 to 7. A limits table loaded from assets
 * is then consulted: per-device entries come first, then a default hardware limit, and last the
 * score-indexed table. A non-positive result falls back to the table's fallback limit.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.os.Build;

import java.util.Map;

public class VODeviceAdaptation {

    private static final double cpuMultipliers[] = {1.0, 1.0, 1.5, 1.8, 2.0, 2.3, 2.6, 2.8, 3.0};
    private static final double extraThresholds[] = {18, 26, 29, 34, 40};
    private static final double bitrateThresholds[] = {11, 14, 22, 26, 32, 48, 60};
    public static final int DATABASE_ERROR = -1;
    public static final int BENCHMARK_ERROR = -2;

    /**
     * Example: freq 1800000 with 4 cores and the flag unset gives 1800 / 100 = 18, times
     * cpuMultipliers[4] 2.0 = 36, plus 3 = 39. The highest threshold below 39 is 32 at i = 4, so
     * the index is 5.
     */
    public static int estimateBitrateIndex(){
        int bitrateIndex = -1;
        int freq = VOPlatformAnalyzer.getAverageMaxCpuFreq();
        int cores = VOPlatformAnalyzer.getCpuCount();
        boolean native_misc = VOPlatformAnalyzer.isNativeFlagSet();
        // Unknown values default to 800000 and 1 core, which gives 8 + 3 = 11; that is not above
        // the lowest threshold 11, so the index is 0.
        if (-1 == freq)
            freq = 800000;
        if (-1 == cores)
            cores = 1;
        // Clamped so the core count stays inside cpuMultipliers, whose last index is 8.
        if (cores > 8)
            cores = 8;

        int indexDu0 = 0;

        double cibHM = freq / 1000.0;
        cibHM /= 100;
        cibHM *= cpuMultipliers[cores];
        if (native_misc)
            cibHM *= 1.2;
        cibHM *= 1 + indexDu0;

        cibHM += getBaseBitrateOffset();

        // Scans from the highest threshold down and returns one past the first threshold exceeded;
        // a score at or below 11 falls through to index 0.
        for(int i = bitrateThresholds.length - 1; i >= 0; i--){
            if(cibHM > bitrateThresholds[i]){
                bitrateIndex = i + 1;
                break;
            }
        }
        if(bitrateIndex < 0)
            bitrateIndex = 0;
        return bitrateIndex;
    }

    private static double getBaseBitrateOffset() {
        return 3.0;
    }

    public static int getRecommendedMaxBitrate(Context ctx, boolean decoderPref){
        DeviceAdaptationDbParser csvParser = new DeviceAdaptationDbParser();
        // A null result means the limits table could not be loaded; -1 is then returned without
        // estimating anything.
        DeviceAdaptationDbParser.AdaptationLimits limits = csvParser.loadFromAssets(ctx);
        if (limits == null) {
            return -1;
        }
        int score = estimateBitrateIndex();
        int maxBitrate = resolveBitrate(score, limits, decoderPref);
        // Any non-positive outcome, including DATABASE_ERROR and BENCHMARK_ERROR, is replaced by
        // the table's fallback limit.
        if(maxBitrate <= 0)
            maxBitrate = limits.getFallbackLimit();
        return maxBitrate;
    }

    private static int resolveBitrate(int score, DeviceAdaptationDbParser.AdaptationLimits limits, boolean decoderPref) {
        if (limits == null) {
            return -1;
        }
        int maxBitrate = -1;
        String separator = limits.getSeparator();
        // The hardware or software device map is chosen by decoderPref and tried before the
        // generic per-device map.
        Map<String, Integer> dpLimits = true == decoderPref ? limits.getSpecificDeviceHwLimits() : limits.getSpecificDeviceSwLimits();
        maxBitrate = lookupDeviceValue(dpLimits, separator);
        if (maxBitrate <= 0) {
            maxBitrate = lookupDeviceValue(limits.getSpecificDeviceLimits(), separator);
        }
        if (maxBitrate <= 0) {
            if(true == decoderPref) {
                int defaultHwLimit = limits.getDefaultHwLimit();
                if (defaultHwLimit > 0) {
                    maxBitrate = defaultHwLimit;
                }
            }
            if(maxBitrate <= 0) {
                // The score table is only used when its keys run without gaps from 0; otherwise
                // the result is -1.
                if (hasFullScoreCoverage(limits)) {
                    if (score >= 0) {
                        Map<Integer, Integer> bitrateMap = limits.getScoreLimits();
                        // Scores past the table end use the last entry, e.g. score 7 with 5
                        // entries reads key 4.
                        if (score >= bitrateMap.size()) {
                            score = bitrateMap.size() - 1;
                        }
                        maxBitrate = bitrateMap.get(score);
                    } else {
                        maxBitrate = BENCHMARK_ERROR;
                    }
                } else {
                    maxBitrate = -1;
                }
            }
        }
        return maxBitrate;
    }

    /**
     * Tries Build.DEVICE, then DEVICE plus the separator and SDK level (e.g. name_30 with
     * separator "_"), then the same two keys for Build.MODEL, returning DATABASE_ERROR when none
     * match.
     */
    private static int lookupDeviceValue(Map<String, Integer> limits, String separator) {
        String deviceName = Build.DEVICE;
        int result;
        if (limits.containsKey(deviceName)) {
            result = limits.get(deviceName);
        } else {
            String key2 = deviceName + separator + Build.VERSION.SDK_INT;
            if (limits.containsKey(key2)) {
                result = limits.get(key2);
            } else {
                deviceName = Build.MODEL;
                if (limits.containsKey(deviceName)) {
                    result = limits.get(deviceName);
                } else {
                    key2 = deviceName + separator + Build.VERSION.SDK_INT;
                    if (limits.containsKey(key2)) {
                        result = limits.get(key2);
                    } else {
                        result = DATABASE_ERROR;
                    }
                }
            }
        }
        return result;
    }

    /**
     * True only when the map is non-empty and its keys are exactly 0..size-1, which the clamp in
     * resolveBitrate relies on.
     */
    private static boolean hasFullScoreCoverage(DeviceAdaptationDbParser.AdaptationLimits limits) {
        Map<Integer, Integer> scoreMap = limits.getScoreLimits();
        boolean allScoresPresent = !scoreMap.isEmpty();
        for (int i = 0; i < scoreMap.size(); i++) {
            if (!scoreMap.containsKey(i)) {
                allScoresPresent = false;
            }
        }
        return allScoresPresent;
    }

}
