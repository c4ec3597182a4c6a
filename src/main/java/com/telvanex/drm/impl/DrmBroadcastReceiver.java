/*
 * A single BroadcastReceiver, created through getInstance, turns device events into calls into the
 * native layer through JniDrmManager. Covered events include plug and unplug, power, USB,
 * connectivity and a test action. It also offers Bluetooth A2DP state helpers and wrappers for
 * reading and writing system settings. Every path gets its Context from DrmHelperUtils.getContext,
 * so DrmHelperUtils.setContext must run first. getInstance registers the receiver only for DRM
 * agent VERSION_2; reset and Register register it again, and shutDownReceiver releases the A2DP
 * proxy and unregisters it.
 */
package com.telvanex.drm.impl;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.telvanex.voplayer.VOPlayer;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

class DrmBroadcastReceiver extends BroadcastReceiver
{
	/**
	 * Created lazily by getInstance; the static helpers below all work through this one object.
	 */
	private static DrmBroadcastReceiver instance = null;
	/**
	 * Key for receiverFilters; it is pre-incremented, so the first filter is stored under 1.
	 */
	private int filterIndex;

	private A2dpProfileListener profileListener = null;
	private BluetoothAdapter bluetoothAdapter = null;
	private boolean registered = false;

	/**
	 * Register registers this receiver once for each filter held here.
	 */
	private Hashtable<Integer, IntentFilter> receiverFilters = new Hashtable<Integer,IntentFilter>();
	/**
	 * Constant true, so initBluetooth requests the A2DP profile proxy and isBluetoothEnabled asks
	 * the profile listener instead of the adapter.
	 */
	private static final boolean useBluetoothProfile = true;

	/**
	 * One filter carries every action, so Register makes a single registration.
	 */
	private DrmBroadcastReceiver() {
		filterIndex = 0;

		IntentFilter filter1 = new IntentFilter();
		filter1.addAction(Intent.ACTION_UMS_CONNECTED);
		filter1.addAction(Intent.ACTION_UMS_DISCONNECTED);
		filter1.addAction(Intent.ACTION_HEADSET_PLUG);
		filter1.addAction("android.intent.action.HDMI_PLUGGED");
		filter1.addAction("com.motorola.intent.action.externaldisplaystate");
		filter1.addAction("com.sonyericsson.intent.action.HDMI_EVENT");
		filter1.addAction("android.intent.action.HDMI_AUDIO_PLUG");

		filter1.addAction("android.intent.action.ACTION_UMS_CONNECTED");
		filter1.addAction("android.intent.action.ACTION_HEADSET_PLUG");
		filter1.addAction("android.intent.action.TVOUT_PLUG");

		filter1.addAction("android.intent.action.ACTION_USB_DEVICE_DETACHED");
		filter1.addAction("android.intent.action.ACTION_USB_ACCESSORY_ATTACHED");

		filter1.addAction("andorid.intent.action.BATTERY_LOW");
		filter1.addAction(Intent.ACTION_POWER_CONNECTED);
		filter1.addAction(Intent.ACTION_POWER_DISCONNECTED);

		filter1.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		this.receiverFilters.put(++filterIndex, filter1);
	}

	/**
	 * Broadcasts the test action that filter1 listens for, with an int extra. onReceive's generic
	 * branch then forwards it to native as ";DxNum=3" for index 3, provided the receiver is
	 * registered. With no Context it does nothing.
	 */
	public static void SendTestEvent(int index) {
		Context context = DrmHelperUtils.getContext();
		if (context == null) {
			return;
		}

		Intent intent = new Intent("andorid.intent.action.BATTERY_LOW");
		intent.putExtra("DxNum",index);
		context.sendBroadcast(intent);
	}

	/**
	 * Returns false when the calling thread has no Looper or no default adapter can be obtained.
	 * The adapter is cached after the first success. Each call while registered is false creates a
	 * new listener and requests the proxy again. That request is asynchronous, so true only means
	 * it was sent without a SecurityException.
	 */
	private boolean initBluetooth() {
		Looper looper = Looper.myLooper();
		if(looper == null) {
			return false;
		} else if (this.registered) {
			return true;
		} else if(this.bluetoothAdapter == null) {
			try {
				this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			}
			catch(RuntimeException e) {
				return false;
			}
		}
		if(this.bluetoothAdapter == null) {
			return false;
		}

		boolean result = false;
		if(useBluetoothProfile) {
			try {
				profileListener = new A2dpProfileListener();
				Context context = DrmHelperUtils.getContext();
				bluetoothAdapter.getProfileProxy(context, profileListener, BluetoothProfile.A2DP);
				result = true;
			} catch(SecurityException e) {
				/* result == false */
			}
		}

		return result;
	}

	/**
	 * Reports the outcome as the string "success" or "fail" rather than throwing; any exception,
	 * including a null Context, gives "fail".
	 */
	public static String setSystemSetting(String key,String value) {
		try {
			Context context = DrmHelperUtils.getContext();
			ContentResolver contentResolver = context.getContentResolver();
			Settings.System.putString(contentResolver, key, value);
			return "success";
		}
		catch (Exception sqle) {
			return "fail";
		}
	}

	/**
	 * Returns false when Bluetooth cannot be initialised. Otherwise it returns the listener's
	 * answer, or true if that call throws a SecurityException.
	 */
	public static boolean isBluetoothEnabled() {
		DrmBroadcastReceiver drmBroadcastReceiver = DrmBroadcastReceiver.getInstance();
		boolean available = drmBroadcastReceiver.initBluetooth();
		if(!available) {
			return available;

		} else {
			try {
				if(useBluetoothProfile) {
					return drmBroadcastReceiver.profileListener.isBluetoothEnabled();
				} else {
					return drmBroadcastReceiver.bluetoothAdapter.isEnabled();
				}
			} catch(SecurityException se) {
				available = true;
			}
		}
		return available;
	}

	/**
	 * Returns the adapter's enable() result. A SecurityException leaves the result true.
	 */
	public static boolean enableBluetooth() {
		DrmBroadcastReceiver drmBroadcastReceiver = DrmBroadcastReceiver.getInstance();
		boolean available = drmBroadcastReceiver.initBluetooth();
		if(!available) {
			return available;
		} else {
			try {
				available = drmBroadcastReceiver.bluetoothAdapter.enable();
			} catch (SecurityException e) {
				/*available is true*/
			}
			return available;
		}
	}

	/**
	 * For agent versions other than VERSION_2, the instance is created unregistered, and the
	 * caller must use Register or reset.
	 */
	public static DrmBroadcastReceiver getInstance() {
		if(instance == null) {
			instance = new DrmBroadcastReceiver();
			if (VOPlayer.getDRMAgentVersion() == VOPlayer.DRMAgentVersion.VERSION_2)
				instance.Register();
		}
		return instance;
	}

	public static boolean disableBluetooth() {
		DrmBroadcastReceiver drmBroadcastReceiver = DrmBroadcastReceiver.getInstance();
		boolean success = drmBroadcastReceiver.initBluetooth();
		if(!success) {
			return success;
		} else {
			try {
				// Reads the adapter through the static field, which is the same object getInstance
				// returned.
				success = DrmBroadcastReceiver.instance.bluetoothAdapter.disable();
			} catch(SecurityException e) {
				/* success stays true */
			}
			return success;
		}
	}

	/**
	 * Returns null when the key is absent or when any exception occurs, such as a null Context.
	 */
	public static String getSystemSetting(String key) {
		String value = null;

		try {
			Context context = DrmHelperUtils.getContext();
			ContentResolver contentResolver = context.getContentResolver();
			value = Settings.System.getString(contentResolver,key);
		}
		catch (Exception sqle) {
			//ignored
		}

		return value;
	}

	/**
	 * Unregisters any existing instance, ignoring the not-registered error, and then registers
	 * again. If no instance exists yet, getInstance creates one and, for VERSION_2, registers it
	 * before this Register call.
	 */
	public static void reset() {
		if(instance != null) {
			Context context = DrmHelperUtils.getContext();
			try {
				context.unregisterReceiver(instance);
			} catch(IllegalArgumentException iae) {
				/*Potential exception: receiver not registered*/
			}
		}
		DrmBroadcastReceiver.getInstance().Register();
	}

	public void Register() {
		Context context = DrmHelperUtils.getContext();
		if(context != null) {
			Enumeration<Integer> indexesEnum = this.receiverFilters.keys();

			while(indexesEnum.hasMoreElements()) {
				Integer index = indexesEnum.nextElement();
				// On API 33 and above it registers as RECEIVER_NOT_EXPORTED, so other apps cannot
				// send to it.
				if (Build.VERSION.SDK_INT >= 33)
					context.registerReceiver(
							this,
							receiverFilters.get(index),
							Context.RECEIVER_NOT_EXPORTED
					);
				else
					context.registerReceiver(this, receiverFilters.get(index));
			}
		}

		// Runs even when there is no Context, and returns false on a thread without a Looper.
		this.initBluetooth();
	}

	@Override
	public void onReceive(Context context, Intent i) {
		if(i == null)
			return;
		String action = i.getAction();
		// Power events are reported from a new thread about one second later, with a fixed key and
		// an empty value.
		if (action.equals("android.intent.action.ACTION_POWER_CONNECTED") || action.equals("android.intent.action.ACTION_POWER_DISCONNECTED"))
		{
			(new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						Thread.sleep(1000);
					} catch (InterruptedException e) {}

					try
					{
						// If the native library is not loaded, the event is dropped.
						JniDrmManager.SetEventKey("dx.action.POWER_CHANGE","");
					} catch (UnsatisfiedLinkError ule) {}
				}

			})).start();
		}
		else if (action.equals("android.net.conn.CONNECTIVITY_CHANGE"))
		{
			// A network that is still connecting also counts as connected.
			boolean isConnected = false;
			ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
			if (activeNetwork != null && activeNetwork.isConnectedOrConnecting())
			{
				// connected to the internet
				isConnected = true;
			}

			try
			{
				JniDrmManager.NetworkConnectionChanged(isConnected);
			} catch (UnsatisfiedLinkError ule) {}
		}
		else {
			Bundle b = i.getExtras();
			// Example: extras {state=1, name=h2w} give ";state=1;name=h2w"; the order follows
			// keySet and is not fixed.
			String out = "";
			if (b != null)
			{
				// Append every extra as ";key=value", stopping at the first null key
				Iterator<String> iterator = b.keySet().iterator();
				if (iterator.hasNext()) {
					String key = null;
					do {
						key = iterator.next();
						if (key != null) {
							out += ";";
							out += key + "=" + b.get(key);
						}
						// Setting key to null when no keys remain is what ends the do-while loop.
						if (!iterator.hasNext()) {
							key = null;
						}
					} while (key != null);
				}
			}
			try
			{
				JniDrmManager.SetEventKey(action,out);
			} catch (UnsatisfiedLinkError ule) {}

		}
	}

	/**
	 * Closes the A2DP proxy only if the listener has received one, then unregisters this receiver
	 * and ignores the not-registered case.
	 */
	public void shutDownReceiver() {
		if(useBluetoothProfile && this.bluetoothAdapter != null) {
			BluetoothA2dp profile = profileListener.getA2dpProxy();
			if(profile != null) {
				this.bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, profile);
			}
		}
		try {
			DrmHelperUtils.getContext().unregisterReceiver(this);
		} catch(IllegalArgumentException ex) {
			/* ignoring potential exception: receiver not registered */
		}
	}
}
