/*
 * Sends a one-time description of the device and application to native code, and exposes a
 * playback session report as typed key/value pairs. The constructor calls sendReport, which fills
 * a KeepClassClearAppInfos object from Build, system info, MediaDrm properties and the time zone,
 * then passes it to a native method. A static flag stops later sends in the same process once one
 * send succeeds. The text in report and internalReport is parsed lazily by parseReportValues into
 * two maps, which getValue and getValues read.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.media.MediaDrm;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class VOPlaybackSessionReport {

	/**
	 * These are public report keys: parseReportValues turns the STR_ counts into Integer, the two
	 * SES_ durations and STR_REBUFFERING_TIME_AVG into Float, and leaves the rest as String.
	 */
	public final static String STR_BANDWIDTH_AVG = "STR_BANDWIDTH_AVG";
	public final static String STR_ALTERNATE_AVG = "STR_ALTERNATE_AVG";
	public final static String STR_REBUFFERING_NB = "STR_REBUFFERING_NB";
	public final static String STR_REBUFFERING_TIME_AVG = "STR_REBUFFERING_TIME_AVG";
	public final static String STR_ALTERNATE_SWITCH_UP = "STR_ALTERNATE_SWITCH-UP";
	public final static String STR_ALTERNATE_SWITCH_DN = "STR_ALTERNATE_SWITCH-DN";
	public final static String SES_SESSION_DURATION = "SES_SESSION_DURATION";
	public final static String SES_CONTENT_DURATION = "SES_CONTENT_DURATION";
	public final static String SES_SESSION_TYPE = "SES_SESSION_TYPE";
	public final static String SES_SESSION_NETWORK_TYPE = "SES_SESSION_NETWORK-TYPE";

	/**
	 * Stored as the HDCP level or DRM system id when that MediaDrm property query throws.
	 */
	public final static String UNKNOWN_SVALUE = "Unknown";

	public final static String NETWORK_TYPE_CELLULAR = "CELLULAR";
	public final static String NETWORK_TYPE_OFFLINE = "OFFLINE";
	public final static String NETWORK_TYPE_ETHERNET = "ETHERNET";
	public final static String NETWORK_TYPE_WIFI = "WIFI";
	public final static String NETWORK_TYPE_MIXED = "MIXED";

	public final static String SESSION_TYPE_VOD = "VOD";
	public final static String SESSION_TYPE_LIVE = "LIVE";
	public final static String SESSION_TYPE_LIVEMABR = "LIVE_MABR";
	public final static String SESSION_TYPE_EVENT = "EVENT";
	public final static String SESSION_TYPE_ABORTED = "Aborted";

	/**
	 * Shared by all instances: after one successful send, every later sendReport call in the
	 * process returns true without calling native code.
	 */
	static Boolean reportSent = false;
	private int sessionFlags = 0;
	private Context context = null;
	private boolean liveFlag = false;
	protected String report = null;
	protected String internalReport = null;
	/**
	 * Public report values; the map is created on the first parseReportValues call and refilled
	 * from report on every call.
	 */
	private Map<String, Object> values = null;
	/**
	 * Values found only in internalReport; they are parsed once and then left unchanged.
	 */
	private Map<String, Object> internalValues = null;

	private native static int MzdFQTdFOUNFMEQ0NDI1NUI2N0ExRjg1QUY4NzlEOEIK(String dir, Object appInfos, boolean isChromecast, boolean liveMode, String sdkVersion, int flags);

	private native static int NkE4ODRBQzdFQjMyNEE4MUE1NjlCMEU3MTU5Q0Y5N0UK();

	private native static String NzJDOTcxQTQ4QzI3NDlFNkE3RjkwREZDQ0M0RDYyN0QK(int latency);

	private native static boolean MzYwOTdDRkZENDY5NDAxQUJBMDVBNUQ1QUMyMTY4M0QK(int time);

	// Field names are looked up by the native code and must not change.
	public static class KeepClassClearAppInfos {
		public String m329t7p6390828478449; // package name
		public String m329t7p6390828478467; // application version
		public String m329t7p6390828478448; // files directory
		public String m329t7p6390828478465; // files directory with trailing slash
		public String m329t7p6390828478472; // device type
		public String m329t7p6390828478473; // OS version
		public String m329t7p6390828478474; // player version
		public String m329t7p6390828478470; // screen resolution
		public String m329t7p6390828478469; // model
		public String m329t7p6390828478468; // hardware
		public String m329t7p6390828478513; // brand
		public String m329t7p6390828478514; // max HDCP level
		public String m329t7p6390828478515; // DRM system id
		public float m329t7p6390828478485; // time zone offset in hours
		public String m329t7p6390828478525; // device unique id
		public String m329t7p6390828478452Incremental; // build incremental
	}

	/**
	 * Returns false without setting reportSent when the context or its files directory is null,
	 * when any step throws, or when the native call returns non-zero, so a later instance will try
	 * again.
	 */
	private static Boolean sendReport(Context context, boolean isFirstNotification, boolean liveMode, String sdkVersion, String sdkUserVersion,
			int flags) {
		if (reportSent) {
			return true;
		}
		if (context == null) {
			return false;
		}
		File filesDir = context.getFilesDir();
		if (filesDir == null) {
			return false;
		}
		String packageName = null;
		String deviceType;
		try {
			KeepClassClearAppInfos appInfos = new KeepClassClearAppInfos();
			packageName = context.getPackageName();

			VOSystemInfo voSystemInfo = VOSystemInfoRetriever.getSystemInfo(context);

			appInfos.m329t7p6390828478448 = filesDir.getAbsolutePath();
			appInfos.m329t7p6390828478465 = filesDir.getAbsolutePath() + "/";
			appInfos.m329t7p6390828478449 = packageName;
			appInfos.m329t7p6390828478467 = sdkUserVersion;
			appInfos.m329t7p6390828478468 = android.os.Build.HARDWARE;
			appInfos.m329t7p6390828478469 = android.os.Build.MODEL;
			appInfos.m329t7p6390828478513 = android.os.Build.BRAND;
			// The larger side comes first, so 1080 by 1920 and 1920 by 1080 both give "1920x1080".
			appInfos.m329t7p6390828478470 = Math.max(voSystemInfo.screenWidth, voSystemInfo.screenHeight) + "x"
					+ Math.min(voSystemInfo.screenWidth, voSystemInfo.screenHeight);
			appInfos.m329t7p6390828478525 = com.telvanex.drm.impl.WidevineMediaDrmAgent.getDeviceUniqueId().toString();
			appInfos.m329t7p6390828478452Incremental = android.os.Build.VERSION.INCREMENTAL;

			try {
				// If this constructor throws, for example for an unsupported scheme, both the HDCP
				// and system id fields stay null; a single failed property query gets
				// UNKNOWN_SVALUE instead.
				MediaDrm widevineDrm = new MediaDrm(new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL));
				try {
					appInfos.m329t7p6390828478514 = widevineDrm.getPropertyString("maxHdcpLevel");
				} catch (Exception exc) {
					appInfos.m329t7p6390828478514 = UNKNOWN_SVALUE;
				}
				try {
					appInfos.m329t7p6390828478515 = widevineDrm.getPropertyString("systemId");
				} catch (Exception exc) {
					appInfos.m329t7p6390828478515 = UNKNOWN_SVALUE;
				}
			} catch (Exception exc) {
			}

			// subDeviceFamily is used as an ordinal of DeviceType; a value outside that range
			// throws, and the outer catch turns this into a false return.
			switch (VOSystemInfoRetriever.DeviceType.values()[voSystemInfo.subDeviceFamily]) {
			case DEVICE_FIRETV:
				deviceType = "Fire-TV";
				break;
			case DEVICE_CHROMECAST:
				deviceType = "Chromecast";
				break;
			case DEVICE_CHROMEOS:
				deviceType = "Chrome-OS";
				break;
			default:
				deviceType = "Android";
				if (voSystemInfo.isTV) {
					deviceType += "-TV";
				}
				// AOSP replaces the Android label: isTV with isAOSP gives "AOSP-TV", while isTV
				// alone gives "Android-TV".
				if (voSystemInfo.isAOSP) {
					deviceType = "AOSP" + (voSystemInfo.isTV ? "-TV" : "");
				}
			}

			appInfos.m329t7p6390828478472 = deviceType;
			appInfos.m329t7p6390828478473 = android.os.Build.VERSION.RELEASE;
			appInfos.m329t7p6390828478474 = sdkVersion;
			TimeZone tz = TimeZone.getDefault();
			String timeZoneID = tz.getID();
			// getOffset includes daylight saving for the current instant; for example 19800000 ms
			// divided by 3600000 gives 5.5 hours.
			appInfos.m329t7p6390828478485 = tz.getOffset(new Date().getTime()) / (60f * 60f * 1000f); // hours

			String sdkInfos = null;
			// A failure here leaves sdkInfos null and does not stop the send.
			try {
				sdkInfos = VOPlayer.getSdkVersion(context);
			} catch (Exception exc) {

			}

			// The native call gets sdkInfos from VOPlayer.getSdkVersion; the sdkVersion argument
			// only fills the player version field.
			int nativeReturn = MzdFQTdFOUNFMEQ0NDI1NUI2N0ExRjg1QUY4NzlEOEIK(context.getFilesDir().getPath(), appInfos, isFirstNotification, liveMode, sdkInfos, flags);
			if (nativeReturn != 0) {
				return false;
			}
			reportSent = true;
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static int getLastSentReportsTime() {
		return NkE4ODRBQzdFQjMyNEE4MUE1NjlCMEU3MTU5Q0Y5N0UK();
	}

	public static String getStoredReport(int latency) {
		return NzJDOTcxQTQ4QzI3NDlFNkE3RjkwREZDQ0M0RDYyN0QK(latency);
	}

	public static boolean setLastSentReportsTime(int time) {
		return MzYwOTdDRkZENDY5NDAxQUJBMDVBNUQ1QUMyMTY4M0QK(time);
	}

	/**
	 * Parses first, then checks the public values, and falls back to the internal values only when
	 * the key is missing there; so for a key in both, such as STR_REBUFFERING_TIME_AVG, the public
	 * value wins.
	 */
	public final Object getValue(String key) {
		Object value = null;
		parseReportValues();

		value = values.get(key);
		if ((value == null) && (internalValues != null)) {
			value = internalValues.get(key);
		}

		return value;
	}

	/**
	 * Returns the values field itself after parsing, and it holds only public values.
	 */
	public final Map<String, Object> getValues() {
		parseReportValues();

		return values;
	}

	public String toString() {
		return report;
	}

	public String toStringWithInternalValues() {
		return internalReport;
	}

	public VOPlaybackSessionReport() {
	}

	/**
	 * The send result is ignored, so the instance is built whether or not the report reached
	 * native code.
	 */
	public VOPlaybackSessionReport(Context context, boolean isFirstNotification, boolean liveMode, String sdkVersion, String sdkUserVersion,
			int flags) {
		sendReport(context, isFirstNotification, liveMode, sdkVersion, sdkUserVersion, flags);
		this.context = context;
		liveFlag = isFirstNotification;
		sessionFlags = flags;
	}

	/**
	 * report is a list of "KEY = value" pairs separated by commas: "STR_BANDWIDTH_AVG = 2500000,
	 * SES_SESSION_TYPE = VOD" stores Integer 2500000 and the String "VOD". The values map exists
	 * after any call, even when there is no report.
	 */
	public final void parseReportValues() {
		if (values == null) {
			values = new HashMap<String, Object>();
		}

		if (report == null) {
			return;
		}

		try {
			String[] parts = report.split(", ");
			for (String part : parts) {
				String[] sub = part.split(" = ");
				// Parts without " = " are skipped, and only the text between the first and second
				// " = " is taken as the value.
				if (sub != null && sub.length > 1) {
					String key = sub[0];
					String value = sub[1];

					if (key == null || value == null) {
						continue;
					}

					Object valueToStore = null;
					if (key.equals(STR_BANDWIDTH_AVG) || key.equals(STR_ALTERNATE_AVG) || key.equals(STR_REBUFFERING_NB)
							|| key.equals(STR_ALTERNATE_SWITCH_UP) || key.equals(STR_ALTERNATE_SWITCH_DN)) {
						// A number that fails to parse here throws to the outer catch, so the
						// remaining public pairs and all internal values are left unparsed on this
						// call.
						valueToStore = Integer.parseInt(value);
					} else if (key.equals(SES_SESSION_DURATION) || key.equals(SES_CONTENT_DURATION) || key.equals(STR_REBUFFERING_TIME_AVG)) {
						valueToStore = Float.parseFloat(value);
					} else {
						valueToStore = value;
					}
					if (valueToStore == null) {
						continue;
					}

					values.put(key, valueToStore);
				}
			}

			// Internal values are parsed only after the public pairs were parsed without an
			// exception.
			if (internalReport == null) {
				return;
			}

			// A non-null map means the internal values were already parsed, so later calls return
			// here and reuse them.
			if (internalValues == null) {
				internalValues = new HashMap<String, Object>();
			} else {
				return;
			}

			parts = internalReport.split(", ");
			for (String part : parts) {
				String[] sub = part.split(" = ");
				if (sub != null && sub.length > 1) {
					String key = sub[0];
					String value = sub[1];

					if (key == null || value == null) {
						continue;
					}

					Object valueToStore = null;
					try {
						if (key.equals("MDA_DEVICE_OS_ROOTED") || key.equals("STR_BANDWIDTH_MAX") || key.equals("STR_BANDWIDTH_MIN")
								|| key.equals("STR_REBUFFERING_NB_LAST-0.5MIN") || key.equals("STR_REBUFFERING_NB_LAST-01MIN")
								|| key.equals("STR_REBUFFERING_NB_LAST-02MIN") || key.equals("STR_REBUFFERING_NB_LAST-05MIN")
								|| key.equals("STR_REBUFFERING_NB_LAST-10MIN") || key.equals("STR_CONTINUOUS-PLAYBACK_MIN")
								|| key.equals("STR_CONTINUOUS-PLAYBACK_MAX") || key.equals("SVA_VIDEO-START-FAILURE") || key.equals("APP_PAUSE_NB")
								|| key.equals("APP_SEEK_NB") || key.equals("STR_ALTERNATE_LAST") || key.equals("STR_ALTERNATE_MIN")
								|| key.equals("STR_ALTERNATE_MAX") || key.equals("APP_PAUSE_NB_USER#")) {
							valueToStore = Integer.parseInt(value);
						} else if (key.equals("STR_BANDWIDTH_STD") || key.equals("SES_TIME_OPTIMAL-QUALITY") || key.equals("STR_REBUFFERING_TIME_MIN")
								|| key.equals("STR_REBUFFERING_TIME_MAX") || key.equals("STR_REBUFFERING_TIME_AVG")
								|| key.equals("STR_REBUFFERING_TIME_STD") || key.equals("STR_CONTINUOUS-PLAYBACK_AVG")
								|| key.equals("STR_CONTINUOUS-PLAYBACK_STD") || key.equals("STR_BUFFERING-TIME-INITIAL")
								|| key.equals("SVA_REBUFFERING-RATIO") || key.equals("SES_TIME_SET-DATA-SOURCE") || key.equals("SVA_VIDEO-START-TIME")
								|| key.equals("SES_TIME_ZAPPING") || key.equals("SES_SESSION_COMPLETION-PERCENT") || key.equals("MDA_DEVICE_TIME-ZONE")) {
							valueToStore = Float.parseFloat(value);
						} else {
							valueToStore = value;
						}
					} catch (NumberFormatException e) {
						// Unlike the public pairs, a bad number here skips only this pair.
						continue;
					}
					if (valueToStore == null) {
						continue;
					}
					internalValues.put(key, valueToStore);
				}
			}
		} catch (Exception e) {
		}
	}
}
