/*
 * Decides which codec exception type the player uses, and reports device data to a remote service.
 * getCodecTypeException reads the cached value from the VOPlayerBenchmarkPrefs preferences. When
 * isBenchmarkDue finds that value missing, older than a day, or made under another OS release or
 * SDK tag, it starts a ReportThread in mode 1. That thread fetches a new value over HTTP (primary
 * host, then a backup host) or resolves it offline through CodecConfigLoader, saves it, and
 * releases a semaphore the caller waits on for a bounded time. Mode 0 runs a CPU benchmark and
 * PUTs a market-info body, recording the OS release and SDK version that
 * isFragmentationReportRequired later compares against. Requests carry a SHA-256 payload hash over
 * the URL parts, and responses are accepted only when their hash matches.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;

import com.telvanex.common.VOUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

class VOFragmentationManager
{
	/**
	 * Set by isBenchmarkDue when the cached codec exception was stored under a different OS
	 * release or SDK tag; getCodecTypeException then treats the cache as unusable and waits the
	 * longer 5000 ms.
	 */
	private static boolean staleCache = false;

	/**
	 * When non-null, the next fetch resolves the codec exception locally through CodecConfigLoader
	 * with this value instead of contacting the servers, and getCodecTypeException may start that
	 * fetch even with no network connected.
	 */
	private static String offlineMode = null;

	//True if getCodecTypeException should not wait for the fetching thread
	private static boolean skipWait  = false;

	/**
	 * Worker that runs one of two background jobs chosen by mode, then signals the optional
	 * semaphore so a caller can wait with a timeout.
	 */
	public static class ReportThread extends Thread
	{
		private Context context;
		private String  tag            = null;

		//Fragmentation-specific attributes
		private String sdkVersion;
		private int resultCode = -1;

		private int lastResult = -1;

		/**
		 * 0 runs the CPU benchmark and market-info report, 1 fetches and stores the codec
		 * exception, and any other value runs no job but still releases completion.
		 */
		private int mode;
		private Semaphore completion;

		public ReportThread(Context context, String sdkVersion, int mode, Semaphore mutex)
		{
			this.context    = context;

			//Fragmentation-specific attributes
			this.sdkVersion = sdkVersion;
			this.mode = mode;
			this.completion = mutex;
		}

		@Override
		public void run()
		{
			if(0 == mode){
				// Market info is sent only when runCpuBenchmark(false) returns true.
				if (VOSystemInfoRetriever.runCpuBenchmark(false))
				{
					VOFragmentationManager.reportMarketInfo(context, VOSystemInfoRetriever.getSystemInfo(context), sdkVersion);
				}
			}
			else if(1 == mode){
				VOFragmentationManager.fetchCodecException(context, sdkVersion);
			}

			// Released after either job returns, even when it obtained nothing, so
			// getCodecTypeException's tryAcquire can end before its time limit.
			if(completion != null){
				completion.release();
			}
		}
	}

	/**
	 * Asks the native library for the default codec mode of the running API level; the value
	 * becomes one path segment of the codec exception request.
	 */
	private static final int getDefaultCodecMode()
	{
		return _getDefaultCodecMode(Build.VERSION.SDK_INT);
	}

	/**
	 * Recomputes the hash as computePayloadHash does with no payload (prefix, suffix, their
	 * combined length, then a fixed string) and compares it case-insensitively; a null inputHash
	 * never matches. For a 30-character prefix and a 25-character suffix, the hashed text ends
	 * with 55 before the fixed string.
	 */
	private static final boolean verifyPayloadHash(String urlPrefix, String urlSufix, String inputHash)
	{
		boolean hashMatchResult = true;
		String computedHash;
		String toHash = urlPrefix
			+ urlSufix +
			(urlPrefix.length() + urlSufix.length()) + "<PAYLOAD_HASH_SECRET>";

		computedHash = VOUtils.bytesToHex(VOUtils.getSHA256Hash(toHash));
		if(!computedHash.equalsIgnoreCase(inputHash))
		{
			hashMatchResult = false;
		}
		return hashMatchResult;
	}

	/**
	 * Builds a newline-separated key=value body with no trailing newline; the color format is
	 * written in hex, so 21 becomes ColorFormat=0x15. This exact string is also hashed into the
	 * payload-hash header, so any change here changes the hash.
	 */
	private static String buildMarketInfoBody(VOSystemInfo systemInfo)
	{
		return "ColorFormat=0x" +
			java.lang.Integer.toHexString(systemInfo.codecColorFormat) + "\n"
			+ "CodecName=" + systemInfo.codecName + "\n"
			+ "ScreenWidth=" + systemInfo.screenWidth +"\n"
			+ "ScreenHeight=" + systemInfo.screenHeight +"\n"
			+ "CPUCount=" + systemInfo.cpuCount +"\n"
			+ "CPUFrequency=" + systemInfo.cpuMaxFrequency +"\n"
			+ "CPUArch=" + systemInfo.osArch +"\n"
			+ "DevicePlatform=" + systemInfo.devicePlatform +"\n"
			+ "DeviceBrand=" + Build.BRAND +"\n"
			+ "GPUBenchmark=" + systemInfo.gpuTextureUpScore +"\n"
			+ "CPUBenchmark=" + systemInfo.cpuBenchmarkScore +"\n"
			+ "MemcopyBenchmark=" + systemInfo.copyBenchmarkScore;
	}

	/**
	 * Hashes prefix, suffix, combined length and a fixed string, then appends the payload and its
	 * length when one is given, and lowercases the hex digest. Example: prefix v1.5/ (5 chars) and
	 * a 40-char suffix hash as v1.5/ plus the suffix plus 45, then the fixed string.
	 */
	private static String computePayloadHash(String urlPrefix, String urlSufix, String payload)
	{
		String toHash = urlPrefix
			+ urlSufix +
			(urlPrefix.length() + urlSufix.length()) + "<PAYLOAD_HASH_SECRET>";

		if(payload != null)
		{
			toHash = toHash + payload + payload.length();
		}
		String hash = VOUtils.bytesToHex(VOUtils.getSHA256Hash(toHash));
		return hash.toLowerCase();
	}

	public static String getHostOverride(Context context)
	{
		return null;
	}

	public static int getCarrierCodecException(Context context)
	{
		// Any exception while reading the SDK version name is swallowed and the method falls
		// through to -1.
		try
		{
			String sdkVersion = VOPlayer.getSdkVersionName(context);
			if(sdkVersion != null)
			{
				if(sdkVersion.toLowerCase().contains("examplecarrier"))
				{
					if(Build.MODEL.equals("QM163E"))
					{
						return -1;
					}
				}
			}
		}
		catch(Exception exception)
		{
			// Do nothing
		}
		return -1;
	}

	private static void sendMarketInfo(Context context, VOSystemInfo systemInfo, String sdkVersion)
	{
		// Spaces become underscores before URL encoding, so the model stays a single path segment.
		String deviceModel = systemInfo.deviceModel.replace(" ", "_");
		try
		{
			deviceModel = URLEncoder.encode(deviceModel, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			// No-op
		}
		// The suffix is both appended to the market-info path and hashed with that path as prefix,
		// so the receiver can recompute the same hash from the request.
		String urlSuffix =
			"/" + sdkVersion
			+ "/" + deviceModel
			+ "/" + Build.VERSION.SDK_INT
			+ "/";
		String completeUrl = "https://cdc.player.example/v1/market_info" + urlSuffix;
		String payload = buildMarketInfoBody(systemInfo);
		String hash = computePayloadHash("/v1/market_info", urlSuffix, payload);
		HashMap<String, String> inputHeaders = new HashMap<String, String>(0);
		inputHeaders.put("payload-hash", hash);

		VOUtils.RequestResponse response = VOUtils.sendHTTPRequest(completeUrl, "PUT", payload.getBytes(), inputHeaders, true, null);

		if(response != null)
		{
			// Only a 2xx response records the OS release and SDK version, so after a failed report
			// isFragmentationReportRequired keeps returning true.
			if(response.responseCode >= 200 && response.responseCode < 300)
			{
				saveFragmentationState(context, sdkVersion);
			}
		}
	}

	/**
	 * Sends a GET whose path holds ten slash-separated device fields, hashed with v1.5/ as prefix,
	 * and returns the parsed codecException, or -1 for no response, a non-2xx status, a hash
	 * mismatch or bad JSON. Only the model is URL-encoded; brand and platform only have spaces
	 * replaced.
	 */
	private static int requestCodecException(VOSystemInfo systemInfo, String sdkVersion, String baseUrl)
	{
		String deviceModel = systemInfo.deviceModel.replace(" ", "_");
		String deviceBrand = systemInfo.deviceBrand.replace(" ", "_");
		String devicePlatform = systemInfo.devicePlatform.replace(" ", "_");
		String deviceIsTv = String.valueOf(systemInfo.isTV);
		try
		{
			deviceModel = URLEncoder.encode(deviceModel, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			// No-op
		}

		String urlSuffix = "";
		urlSuffix =
			sdkVersion
			+ "/" + Build.VERSION.SDK_INT
			+ "/" + deviceModel
			+ "/" + deviceBrand
			+ "/" + systemInfo.codecName
			+ "/" + systemInfo.codecColorFormat
			+ "/" + systemInfo.osArch
			+ "/" + VOFragmentationManager.getDefaultCodecMode()
			+ "/" + devicePlatform
			+ "/" + deviceIsTv;

		String completeUrl = baseUrl + "/v1.5/" + urlSuffix;
		String inputHash = computePayloadHash("v1.5/", urlSuffix, null);
		HashMap<String, String> inputHeaders = new HashMap<String, String>(0);
		inputHeaders.put("Payload-Hash", inputHash);
		VOUtils.RequestResponse response = VOUtils.sendHTTPRequest(completeUrl, "GET", null, inputHeaders, true, null);

		if (response != null)
		{
			if (response.responseCode >= 200 && response.responseCode < 300)
			{
				// The response hash is checked against the request path plus the body, so a body
				// that does not belong to this request fails verification.
				return parseCodecException("v1.5/" + urlSuffix, response);
			}
		}
		return -1;
	}

	/**
	 * Reads the first Payload-Hash header value; without that header the hash stays null,
	 * verification fails and -1 is returned. A verified body must be a JSON object with an integer
	 * codecException.
	 */
	private static final int parseCodecException(String urlPrefix, VOUtils.RequestResponse response)
	{
		String hash = null;
		if (response.headers.containsKey("Payload-Hash"))
		{
			hash = response.headers.get("Payload-Hash").get(0);
		}

		byte[] data = response.data;
		if (data != null)
		{
			String sData = new String(data);
			if (verifyPayloadHash(urlPrefix, sData, hash))
			{
				try
				{
					JSONObject obj = new JSONObject(sData);
					return obj.getInt("codecException");
				}
				catch (JSONException e)
				{
					e.printStackTrace();
					return -1;
				}
			}
		}
		return -1;
	}

	/**
	 * Records the values isOsSignatureChanged and isSdkVersionChanged compare against; commit
	 * writes synchronously before returning.
	 */
	private static void saveFragmentationState(Context context, String sdkVersion)
	{
		SharedPreferences prefs = context.getSharedPreferences("quickplayerActivationPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		editor.putString("lastFrag_OSSignature", getReleaseVersion());
		editor.putString("lastFrag_SdkVersion", sdkVersion);
		editor.commit();
	}

	/**
	 * Stores the value with the OS release, SDK tag and request time that isBenchmarkDue uses to
	 * decide when the cache expires.
	 */
	private static void saveCodecException(Context context, int codecException)
	{
		SharedPreferences prefs = context.getSharedPreferences("VOPlayerBenchmarkPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		editor.putString("lastFAAS_OSSignature", getReleaseVersion());
		editor.putString("lastFAAS_SdkVersion", VOPlayer.getSdkVersionTag(context));
		editor.putLong("lastFAAS_RequestTime", System.currentTimeMillis());
		editor.putInt("lastCodecExceptionType", codecException);

		editor.commit();
	}

	/**
	 * Returns true only when a value other than -1 was obtained and saved; a -1 leaves the
	 * existing cache untouched.
	 */
	private static boolean fetchAndSaveCodecException(Context context, String sdkVersion)
	{
		int codecException;

		VOSystemInfo systemInfo = VOSystemInfoRetriever.getSystemInfo(context);
		String sdkVersionString = VOPlayer.getSdkVersionString(context);
		// No host override is set here, so this returns null and the default host is used.
		String baseUrl = VOFragmentationManager.getHostOverride(context);
		if (baseUrl == null)
		{
			baseUrl = "https://faas.player.example";
		}

		if (offlineMode == null)
		{
			codecException = VOFragmentationManager.requestCodecException(systemInfo, sdkVersionString, baseUrl);
			// A -1 from the primary host triggers exactly one retry against the backup host.
			if (-1 == codecException)
			{
				codecException = VOFragmentationManager.requestCodecException(systemInfo, sdkVersionString, "https://faas-sec.backup.example");
			}
		}
		else
		{
			codecException = CodecConfigLoader.loadAndResolve(context, systemInfo, sdkVersionString, offlineMode);
			// Cleared after one use, so later fetches go back to the network.
			offlineMode = null;
		}

		// Saving result to preferences
		if (-1 != codecException)
		{
			saveCodecException(context, codecException);
			return true;
		}
		return false;
	}

	/**
	 * Starts the mode-0 job without a semaphore and returns at once; the caller is not told
	 * whether the report succeeded.
	 */
	public static void sendFragmentationReport(Context context, String sdkVersion)
	{
		ReportThread thread = new ReportThread(context, sdkVersion, 0, null);
		thread.start();
	}

	public static void reportMarketInfo(Context context, VOSystemInfo systemInfo, String sdkVersion)
	{
		sendMarketInfo(context, systemInfo, sdkVersion);
	}

	public static boolean fetchCodecException(Context context, String sdkVersion)
	{
		return fetchAndSaveCodecException(context, sdkVersion);
	}

	public static void setSkipWait(boolean skipWait)
	{
		VOFragmentationManager.skipWait = skipWait;
	}

	public static void setOfflineMode(String offlineMode)
	{
		VOFragmentationManager.offlineMode = offlineMode;
	}

	/**
	 * Tells whether the OS release or the SDK version changed since the last fragmentation report.
	 *
	 * @return true : a new report is required.<br/>
	 *         false : otherwise.
	 */
	public static boolean isFragmentationReportRequired(Context context, String sdkVersion)
	{
		boolean ret = false;

		SharedPreferences prefs = context.getSharedPreferences("quickplayerActivationPrefs", Context.MODE_PRIVATE);

		// Check 1: Android version signature
		if (isOsSignatureChanged(prefs))
		{
			ret = true;
		}

		// Check 2: SDK version
		if (isSdkVersionChanged(prefs, sdkVersion))
		{
			ret = true;
		}

		return ret;
	}

	private static String getReleaseVersion()
	{
		return Build.VERSION.RELEASE;
	}

	/**
	 * Case-insensitive comparison; a null sdkVersion counts as changed because
	 * equalsIgnoreCase(null) is false.
	 */
	private static boolean isSdkVersionChanged(SharedPreferences prefs, String sdkVersion)
	{
		boolean ret = false;

		String storedSdkVersion = prefs.getString("lastFrag_SdkVersion", "");
		if (!storedSdkVersion.equalsIgnoreCase(sdkVersion))
		{
			ret = true;
		}

		return ret;
	}

	private static boolean isOsSignatureChanged(SharedPreferences prefs)
	{
		boolean ret = false;

		String storedAndroidVersion = prefs.getString("lastFrag_OSSignature", "");
		String androidVersion = getReleaseVersion();
		if (!storedAndroidVersion.equalsIgnoreCase(androidVersion))
		{
			ret = true;
		}

		return ret;
	}

	/**
	 * Returns true when no codec exception is cached, when no request time is stored, when the
	 * cache came from a different OS release or SDK tag (also setting staleCache), or when the
	 * last request is more than 24 hours old.
	 */
	private static boolean isBenchmarkDue(Context c)
	{
		boolean ret = false;
		// Reset on every call so a flag left by an earlier call does not carry over.
		staleCache = false;

		SharedPreferences prefs = c.getSharedPreferences("VOPlayerBenchmarkPrefs", Context.MODE_PRIVATE);

		if (!prefs.contains("lastCodecExceptionType"))
		{
			return true;
		}

		long lastBenchmarkRequest = prefs.getLong("lastFAAS_RequestTime", 0);
		if (lastBenchmarkRequest > 0)
		{
			String lastBenchmarkSdkVersion = prefs.getString("lastFAAS_SdkVersion", null);
			String lastBenchmarkOS = prefs.getString("lastFAAS_OSSignature", null);
			String currentSdkVersion = VOPlayer.getSdkVersionTag(c);
			String currentOS = getReleaseVersion();

			if (currentOS.equals(lastBenchmarkOS) && currentSdkVersion.equals(lastBenchmarkSdkVersion))
			{
				long now = System.currentTimeMillis();
				long diff = now - lastBenchmarkRequest;
				// Integer division truncates to whole seconds, so a request 86400 s ago is not yet
				// due while 86401 s ago is; 3600 s ago is not due.
				if ((diff / 1000) > (60 * 60 * 24))
				{
					ret = true;
				}
			}
			else
			{
				// Cached result was obtained with another OS or SDK version
				staleCache = true;
				ret = true;
			}
		}
		else
		{
			ret = true;
		}
		return ret;
	}

	private static final native int _getDefaultCodecMode(int apiVersion);

	public static int getCodecTypeException(Context context, boolean benchWhenNeeded)
	{
		// Carrier codec exception takes precedence over any benchmark calculation to determine codec exceptions
		int retVal = VOFragmentationManager.getCarrierCodecException(context);
		// Any value other than -1 is returned as is, skipping the cache and any fetch.
		if(-1 != retVal){
			return retVal;
		}

		// With benchWhenNeeded false, only the cached value is read and no fetch is started.
		if(benchWhenNeeded)
		{
			SharedPreferences prefs = context.getSharedPreferences("VOPlayerBenchmarkPrefs", Context.MODE_PRIVATE);
			boolean isBenchDue = isBenchmarkDue(context);
			// A fetch starts only when one is due and either a network is connected or an offline
			// mode value is set.
			if (isBenchDue && (VOFragmentationManager.isNetworkAvailable(context) || (VOFragmentationManager.offlineMode != null)))
			{
				String sdkVersion = VOPlayer.getSdkVersionTag(context);
				// Dots become underscores, so 4.2.1 becomes 4_2_1 before it is handed to the
				// thread.
				String sdkVersionAsDir = sdkVersion.replace(".", "_");

				Semaphore mutex = new Semaphore(0);
				ReportThread thread = new ReportThread(context, sdkVersionAsDir, 1, mutex);
				thread.start();

				long timeLimit;
				if (prefs.contains("lastCodecExceptionType") && !VOFragmentationManager.staleCache)
				{
					// A valid cached result exists: wait only briefly
					timeLimit = 300;
				}
				else
				{
					// No usable cached result: wait longer for the request
					timeLimit = 5000;
				}

				if (VOFragmentationManager.skipWait)
				{
					// Waiting is disabled
					timeLimit = 0;
				}
				try
				{
					// A timeout just makes tryAcquire return false, which is ignored; the thread
					// keeps running and may save its result after this method has returned the
					// older cached value.
					mutex.tryAcquire(timeLimit, TimeUnit.MILLISECONDS);
				}
				catch (InterruptedException exception)
				{
					// Do nothing
				}
				// Read after the wait, so a fetch that finished within the limit is picked up;
				// otherwise the previous cached value, if any, is returned.
				if (prefs.contains("lastCodecExceptionType"))
				{
					retVal = prefs.getInt("lastCodecExceptionType", -1);
				}
			}
			else
			{
				if (prefs.contains("lastCodecExceptionType"))
				{
					retVal = prefs.getInt("lastCodecExceptionType", -1);
				}
			}
		}
		else
		{
			SharedPreferences prefs = context.getSharedPreferences("VOPlayerBenchmarkPrefs", Context.MODE_PRIVATE);
			if (prefs.contains("lastCodecExceptionType"))
			{
				retVal = prefs.getInt("lastCodecExceptionType", -1);
			}
		}

		// Values 3 and 4 are both reported as 7
		if(3 == retVal || 4 == retVal){
			retVal = 7;
		}

		return retVal;
	}
	/**
	 * A SecurityException, raised when the network-state permission is missing, is treated as
	 * connected so the fetch is still attempted.
	 */
	private static boolean isNetworkAvailable(Context context)
	{
		try
		{
			ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			return (mgr.getActiveNetworkInfo() != null && mgr.getActiveNetworkInfo().isConnected());
		}
		catch (SecurityException e)
		{
			return true;
		}
	}
}
