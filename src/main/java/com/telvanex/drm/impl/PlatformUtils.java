package com.telvanex.drm.impl;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;

import java.io.File;
import java.io.FileInputStream;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Platform helpers; the public method names are looked up by the native code.
 */
class PlatformUtils {

	public PlatformUtils() {
	}

	/**
	 * Compute the MAC address based on the network interface
	 */
	private static String getInterfaceMacAddress() {
		try {
			List<NetworkInterface> interfaces = Collections
					.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				// Only the interface named wlan0 is checked, ignoring case. Bytes are printed as
				// upper-case hex pairs separated by colons.
				if (intf.getName().equalsIgnoreCase("wlan0")) {
					byte[] mac = intf.getHardwareAddress();

					if (mac == null) {
						return null;
					}

					StringBuilder buf = new StringBuilder();
					for (int idx = 0; idx < mac.length; idx++)
						buf.append(String.format("%02X:", mac[idx]));
					if (buf.length() > 0)
						buf.deleteCharAt(buf.length() - 1);

					return buf.toString();
				}
			}
		} catch (Exception ex) {
		}
		return null;
	}

	/**
	 * Returns the IMEI identifier.
	 * 
	 * @return The IMEI
	 * @throws VOException
	 *             Not found
	 */
	public static String m2yugdva7tpoe4A3() throws VOException {

		Context ctx = DrmHelperUtils.getContext();
		if (ctx == null) {
			throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
		}
		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(
				Context.TELEPHONY_SERVICE);
		if (tm == null) {
			throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
		}

		try {
			return tm.getDeviceId();
		} catch (Exception e) {
			throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
		}
	}

	/**
	 * Returns a valid WiFi MAC address.
	 * 
	 * @return The MAC address
	 */
	public static String m2yugdva7tpoe4A4() {
		Context ctx = DrmHelperUtils.getContext();
		WifiManager wifiMgr = null;
		String mac = null;
		try {
			if (ctx != null) {
				wifiMgr = (WifiManager) ctx.getApplicationContext()
						.getSystemService(Context.WIFI_SERVICE);
				if (wifiMgr != null) {
					WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
					if (wifiInfo != null)
						mac = wifiInfo.getMacAddress();
				}
			}
		} catch (Exception e) {
		}

		// This address is treated as unusable, so the interface and sysfs fallbacks are tried in
		// turn.
		if (mac == null || mac.equals("02:00:00:00:00:00")) {
			mac = getInterfaceMacAddress();
			if (mac == null && wifiMgr != null) {
				mac = readMacFromSysFile(wifiMgr);
			}
		}

		// The method never returns null. When every source fails, it returns the same address that
		// triggered the fallbacks.
		if (mac == null)
			mac = "02:00:00:00:00:00";

		return mac;
	}

	/**
	 * @return The Android ID or null if not found
	 */
	public static String m2yugdva7tpoe4A5() {
		try {
			return Settings.Secure.getString(DrmHelperUtils.getContext()
					.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * @return The path to the Drm folder
	 */
	public static String m2yugdva7tpoe4A6() {
		// This throws NullPointerException when no Context is available, unlike the identifier
		// getters, which return null or throw VOException.
		return DrmHelperUtils.getContext().getDir("DxDrm", Context.MODE_PRIVATE)
				.getPath();
	}

	/**
	 * @return The path to the files folder
	 */
	public static String m2yugdva7tpoe4A7() {
		// The trailing "/" lets callers append a file name directly.
		return DrmHelperUtils.getContext().getFilesDir().getPath() + "/";
	}

	/**
	 * Reads the MAC address from a system file. WiFi is turned on before
	 * reading the file, then left on only if it was enabled before.
	 * 
	 * @param wm
	 * @return The MAC address or null if not found
	 */
	private static String readMacFromSysFile(WifiManager wm) {
		String macAddress = null;
		FileInputStream fis = null;
		try {
			int currentState = wm.getWifiState();
			// The sysfs file is read with Wi-Fi switched on. The previous state is saved first so
			// it can be put back afterwards.
			wm.setWifiEnabled(true);

			File macAddFile = new File("/sys/class/net/wlan0/address");
			fis = new FileInputStream(macAddFile);
			StringBuilder buffer = new StringBuilder();
			int chr;
			while ((chr = fis.read()) != -1) {
				buffer.append((char) chr);
			}
			// The file content is returned as read, including any trailing newline.
			macAddress = buffer.toString();
			fis.close();

			// Wi-Fi is left on only if it was fully enabled before. If an exception occurs
			// earlier, this line is skipped and Wi-Fi stays on.
			boolean shouldTurnOff = (WifiManager.WIFI_STATE_ENABLED == currentState);
			wm.setWifiEnabled(shouldTurnOff);
		} catch (Exception ex) {
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (Exception ex) {
				}
			}
		}
		return macAddress;
	}
}
