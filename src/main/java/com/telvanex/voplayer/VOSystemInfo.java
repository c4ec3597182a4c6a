/*
 * A plain mutable record with public fields that VOSystemInfoRetriever fills in one pass and
 * caches. No field is checked or synchronized, so readers get whatever the last fill or benchmark
 * wrote. Defaults mark a value not yet read: empty strings, null, 0 or -1.
 */
package com.telvanex.voplayer;

/**
 * Snapshot of the device the player runs on: screen, device identity, decoders, audio output,
 * performance points and CPU figures. Filled by {@link VOSystemInfoRetriever}.
 */
public class VOSystemInfo {
    /**
     * Build.VERSION.SDK_INT at fill time.
     */
    public int androidVersion;
    /**
     * The retriever passes Build values through String.valueOf, so after a fill these hold "null"
     * rather than null.
     */
    public String deviceModel = "";
    public String deviceBrand = "";
    public String devicePlatform = "";
    public String deviceFamily = "";
    /** Ordinal of {@link VOSystemInfoRetriever.DeviceType}. */
    public int subDeviceFamily;
    public boolean isTV;
    /**
     * A heuristic based on the build fingerprint and the hardware name.
     */
    public boolean isEmulator;
    public boolean isAOSP;
    public String osArch = "";

    public int screenWidth;
    public int screenHeight;

    /** Name and first colour format of the AVC decoder; -1 when none. */
    public String codecName;
    /**
     * -1 until an AVC decoder's colour formats are read.
     */
    public int codecColorFormat = -1;
    public int codecTypeException = -1;
    /**
     * Names of the first AC-3 and E-AC-3 decoders listed; null when there is none.
     */
    public String codecNameAC3;
    public String codecNameEC3;
    /**
     * True when any AVC decoder, secure or not, supports tunneled playback.
     */
    public boolean isTunnelingSupported;

    /** Encodings and largest channel count of the audio outputs. */
    public int[] audioEncodings = new int[0];
    /**
     * 0 when no output reports a channel count.
     */
    public int audioChannels;

    /**
     * The first non-secure and secure AVC and HEVC decoders' points; null when no such decoder is
     * found or it reports no points.
     */
    public VOPerformancePoint[] performancePointsForH264;
    public VOPerformancePoint[] performancePointsForSecureH264;
    public VOPerformancePoint[] performancePointsForHEVC;
    public VOPerformancePoint[] performancePointsForSecureHEVC;
    public VOPerformancePoint[] customPerformancePointsForH264;
    public VOPerformancePoint[] customPerformancePointsForSecureH264;
    public VOPerformancePoint[] customPerformancePointsForHEVC;
    public VOPerformancePoint[] customPerformancePointsForSecureHEVC;
    public VOPerformancePoint[] avcPublicPerformancePoints;
    public VOPerformancePoint[] avcPrivatePerformancePoints;
    public VOPerformancePoint[] hevcPublicPerformancePoints;
    public VOPerformancePoint[] hevcPrivatePerformancePoints;

    public int cpuCount;
    /** Highest CPU frequency in kHz, -1 when unknown. */
    public long cpuMaxFrequency = -1;
    /**
     * -1 until runCpuBenchmark measures it.
     */
    public int cpuBenchmarkScore = -1;
    public int gpuTextureUpScore = -1;
    public int copyBenchmarkScore = -1;
}
