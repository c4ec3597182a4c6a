/*
 * Gathers hardware facts about the device: the CPU count and average maximum CPU frequency read
 * from Linux sysfs, a check of Build.MODEL against fixed block lists, and several values that come
 * from native methods. The benchmark getters read HWBenchmark.txt in the app's files directory
 * through native code and cache the result in static fields shared across the process. Every
 * member is static, so no instance state is involved.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;
import java.util.regex.Pattern;

class VOPlatformAnalyzer {
	/**
	 * Models matched whole but ignoring case by isBlockedModel.
	 */
	private static final String blockedModels[] = { "2710E", "X315", "Z710E" };
	/**
	 * Matched as case-insensitive prefixes, so any model name that starts with one of these is
	 * blocked.
	 */
	private static final String blockedModelPrefixes[] = { "HTC Sensation" };
	/**
	 * -1 marks the score as not yet loaded; while the value stays negative, getBenchmarkScore
	 * reads the file again.
	 */
	private static int benchmarkScore = -1;

	/**
	 * null marks the info as not yet loaded; a null result from the native read means the next
	 * call retries.
	 */
	private static String benchmarkInfo = null;

	public static int getNativeValueA() {
		return ODVFQ0E4OTNCMjM1NDBCMjg0QUVEOTYwRkM2NkI5RjM();
	}

	public static int getNativeValueB() {
		return NTZGQUE4OUY3NTdDNEE3NkJBNkQ0QjY2QUUwRTQzN0Y();
	}

	public static int getNativeValueC() {
		return MzZFODg3NTdBQjlGNEFBMTkwQUY2RkFERDI2OTc0NkU();
	}

	public static int getCpuCount() {
		int cpuCount = -1;
		File presentFile = new File("/sys/devices/system/cpu/present");

		try (FileReader streamReader = new FileReader(presentFile); BufferedReader bufReader = new BufferedReader(streamReader)) {
			String line = bufReader.readLine();
			if (line == null)
				return cpuCount;
			// The present file holds an index range such as "0-7"; its last part is the highest
			// index, so "0-7" gives 7 and a count of 8, and a lone "0" gives 1.
			String[] cpus = line.split("-");
			if (cpus == null)
				return cpuCount;
			line = cpus[cpus.length - 1];
			// Strips the newline and any other non-digit characters except dots before parsing.
			line = line.replaceAll("[^\\d.]", "");
			int maxCpu = Integer.parseInt(line);
			cpuCount = maxCpu + 1;

		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} catch (IOException | NumberFormatException e) {

			e.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		}
		return cpuCount;
	}

	public static int getAverageMaxCpuFreq() {
		int total = 0;
		int cpuCount = 0;

		FileReader streamReader = null;
		BufferedReader bufReader = null;
		// the first CPU that cannot be read ends the scan; only the CPUs read so far are averaged
		try {
			File cpuDir = new File("/sys/devices/system/cpu/");
			File[] cpuFolders = cpuDir.listFiles(new FileFilter() {
				@Override
				public boolean accept(File file) {
					// Only "cpu" followed by a single digit matches, so at most the ten folders
					// cpu0 to cpu9 are counted.
					if (Pattern.matches("cpu[0-9]", file.getName())) {
						return true;
					}
					return false;
				}
			});

			for (int i = 0; i < cpuFolders.length; i++) {
				// The path comes from the loop index, not from the matched names, so three matches
				// read cpu0, cpu1 and cpu2.
				File file = new File("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq");
				streamReader = new FileReader(file);
				bufReader = new BufferedReader(streamReader);
				String line = bufReader.readLine();
				if (line != null) {
					int freq = Integer.parseInt(line.trim().replaceAll("[^\\d.]", ""));
					total += freq;
				}
				bufReader.close();
				streamReader.close();
				// The count advances even when the file is empty, so such a CPU adds 0 to the
				// total but still counts in the divisor.
				cpuCount = i + 1;
			}
		} catch (FileNotFoundException e) {

		} catch (IOException e) {

		} catch (NumberFormatException e) {

		} catch (Exception e) {

		} finally {
			if (bufReader != null) {
				try {
					bufReader.close();
				} catch (Exception e) {

				}
			}
			if (streamReader != null) {
				try {
					streamReader.close();
				} catch (Exception e) {

				}
			}
		}
		// Example: maxima of 1800000 and 2400000 give 4200000 / 2 = 2100000; if no CPU was read or
		// the total is zero, the result is -1.
		if (cpuCount > 0 && total != 0) {
			return total / cpuCount;
		} else {
			return -1;
		}
	}

	public static String getNativeString() {
		return QzI2NDNCRTgzMzIzNEZFMEJCRUZENzhBQTJBODkzNjc();
	}

	public static boolean isNotBlockedDevice() {
		return isBlockedModel() == false;
	}

	private static boolean isBlockedModel() {
		String model = Build.MODEL;
		for (String blocked : VOPlatformAnalyzer.blockedModels) {
			if (model.equalsIgnoreCase(blocked)) {
				return true;
			}
		}
		for (String blocked : VOPlatformAnalyzer.blockedModelPrefixes) {
			// Both sides are lower-cased with Locale.US, so the test does not depend on the device
			// locale; "HTC Sensation XE" is blocked by this rule.
			if (model.toLowerCase(Locale.US).startsWith(blocked.toLowerCase(Locale.US))) {
				return true;
			}
		}
		return false;
	}

	public static boolean isNativeFlagSet() {
		return QTJGMUIwQkRGNThENDRCREIyNzU1QzkyNDRCRkRBMEU();
	}

	public static int getBenchmarkScore(Context context) {
		// The file is read again until a non-negative score is cached; with a null context the
		// method returns the cached value, or -1.
		if (VOPlatformAnalyzer.benchmarkScore < 0 && context != null) {
			File filesDir = context.getFilesDir();
			if (filesDir != null) {
				VOPlatformAnalyzer.benchmarkScore = readBenchmarkScore(filesDir.getAbsolutePath() + "/HWBenchmark.txt");
			}
		}
		return VOPlatformAnalyzer.benchmarkScore;
	}

	public static String getBenchmarkInfo(Context context) {
		if (VOPlatformAnalyzer.benchmarkInfo == null && context != null) {
			File filesDir = context.getFilesDir();
			if (filesDir != null) {
				VOPlatformAnalyzer.benchmarkInfo = readBenchmarkInfo(filesDir.getAbsolutePath() + "/HWBenchmark.txt");
			}
		}
		return VOPlatformAnalyzer.benchmarkInfo;
	}

	private static int readBenchmarkScore(String filePath) {
		return MTRBMEU0NTFGRTc0NDAxMDkzMUQ1NDgzNUVDQzc3RTI(filePath);
	}

	private static String readBenchmarkInfo(String filePath) {
		return QUQ3NEY3RUJFMjVCNEE3ODlDOEEyNkUxN0JCNkRFNTc(filePath);
	}

	private native static int ODVFQ0E4OTNCMjM1NDBCMjg0QUVEOTYwRkM2NkI5RjM();

	private native static int NTZGQUE4OUY3NTdDNEE3NkJBNkQ0QjY2QUUwRTQzN0Y();

	private native static int MzZFODg3NTdBQjlGNEFBMTkwQUY2RkFERDI2OTc0NkU();

	private native static boolean QTJGMUIwQkRGNThENDRCREIyNzU1QzkyNDRCRkRBMEU();

	private native static String QzI2NDNCRTgzMzIzNEZFMEJCRUZENzhBQTJBODkzNjc();

	private native static int MTRBMEU0NTFGRTc0NDAxMDkzMUQ1NDgzNUVDQzc3RTI(String filePath);

	private native static String QUQ3NEY3RUJFMjVCNEE3ODlDOEEyNkUxN0JCNkRFNTc(String filePath);
}
