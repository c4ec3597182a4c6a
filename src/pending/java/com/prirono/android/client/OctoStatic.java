package com.prirono.android.client;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.prirono.android.service.OctoInstaller;

import java.io.File;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import prirono.client.ProtocolConstants;
import prirono.j.util.HashMap;
import prirono.osa2.Problem;
import prirono.osa2.android.AndroidPrironoCreator;
import prirono.osa2.android.AndroidProblem;
import prirono.osa2.android.PrironoSystem;
import prirono.osa2.listeners.Connector;
import prirono.osa2.listeners.PrironoLauncher;
import prirono.osa2.listeners.ProblemListener;
import prirono.p.android.OctoLogMessageReceiver;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 *
 * Contains the interface to use Prirono on Android. Use the create method in order to select between
 * the externally hosted client version, or to launch the internal client using a UI service.
 *
 */
public class OctoStatic {
	/**
	 * Tag for this class's own Log calls; the client log lines go through the receiver built in
	 * create and use their own tag.
	 */
	private static String LOGTAG = "OctoService";
	/**
	 * Holds the single live system; create returns it while it is non-null, and only the close
	 * callback in terminate clears it.
	 */
	private static PrironoSystem os = null;
	private static PrironoServiceStartStop serviceHandler = null;
	//the three variables below hold a port bound before the system exists, applied once it is created
	private static String ip;
	/**
	 * Valid only while shutSetPortOnExit is true; create reads it and then clears the flag.
	 */
	private static int port;
	/**
	 * Set when a port arrives before os exists, so that create can apply it after os is assigned.
	 */
	private static boolean shutSetPortOnExit;
	private static boolean debugConsole = false;
	private static String debugFile = null;

	/**
	 * This class can't be instantiated.
	 */
	private OctoStatic(){
	}

	/**
	 * Creates an Prirono system. Only one can be created at a time.
	 * <br>
	 * @param androidContext A androidContext. Since you will (normally) use this in an activity, use App.this. <br>
	 * @param problemListener Use it to listen for problems. <br>
	 * @param portListener Use it to fetch the port it binds to. <br>
	 * @return A Prirono System. <br>
	 */
	public static PrironoSystem create(final Context androidContext,
			ProblemListener problemListener,
			final PrironoPortListener portListener) {
		// This literal repeats BuildFlags.RECIPE and BuildFlags.VERSION, so a change to either
		// should be made here as well.
		Log.d(LOGTAG, "This is android-sdk (dalvik,osa) 1410300@v326 (v326)");
		// Client log lines are passed to logcat only while debugConsole is set. The flag is read
		// on every call, so a later enableLog takes effect at once.
		OctoLogMessageReceiver logcatLogger = new OctoLogMessageReceiver () {
			@Override
			public void log(String logTag, String msg) {
				if (debugConsole) {
					Log.d(logTag, msg);
				}
			}
		};
		// A second create before terminate completes builds nothing and returns the same instance.
		// Its context and listeners are then ignored.
		if (os == null) {
			// Wraps the caller's listener so the bound port always reaches os, even when it is
			// bound before os is assigned.
			final PrironoPortListener privatePortListener = new PrironoPortListener() {
				@Override
				public void onPortBound(String ip, int port) {
					// The port can arrive while create is still running and os is still null, so
					// it is stored and create applies it afterwards.
					if (os != null) {
						AndroidPrironoCreator.setPort(os, ip, port);
					} else {
						shutSetPortOnExit = true;
						OctoStatic.ip = ip;
						OctoStatic.port = port;
					}
					if (null != portListener) {
						portListener.onPortBound(ip, port);
					}
				}
			};
			// An external system configured in setup.xml takes priority, and the internal service
			// is started only when none is usable.
			PrironoSystem externalPrironoSystem = getExternalPrironoSystem(androidContext, 
					privatePortListener, problemListener);
			if (null != externalPrironoSystem) {
				os = externalPrironoSystem;
				if (debugConsole) {
					Log.d(LOGTAG, "Creating new Prirono System");
				}
			} else {
				serviceHandler = new PrironoServiceStartStop(androidContext, problemListener, privatePortListener, 
						debugConsole, logcatLogger); 
				HashMap propertiesMap = getAndroidSystemProperties(androidContext);
				// os is assigned only when this returns, so a port bound during this call goes
				// into the saved fields.
				os = AndroidPrironoCreator.create(serviceHandler, 
						serviceHandler.arClosePrironoService(), 
						propertiesMap, 
						problemListener,
					debugConsole,
					debugFile
				);
			}
			// Applies a port that was reported before os existed. The flag is cleared even if os
			// is still null, so a failed create does not carry a stale port into the next one.
			if (shutSetPortOnExit) {
				if (os != null) {
					AndroidPrironoCreator.setPort(os, ip, port);
				}
				shutSetPortOnExit = false;
			}
		}
		return os;
	}

	/**
	 * Generates an Problem from a MediaPlayer error.
	 * 
	 * @param what The mediaPlayerError origin
	 * @param extra Additional Error code
	 * 
	 * @return A Prirono problem.
	 */
	public static Problem generateMediaPlayerProblem(int what, int extra){
		return AndroidProblem.mediaPlayerError(what, extra);
	}

	/**
	 * Closes the Prirono System. 
	 * 
	 * @param runOnFinish Will be called upon successful termination.
	 */
	public static void terminate(final Runnable runOnFinish){
		// Does nothing when no system exists, and runOnFinish is not run in that case.
		if (os != null) { 
			AndroidPrironoCreator.close(os, new Runnable() { 
				@Override
				public void run() {
					// State is cleared only in the close callback, so create still returns the old
					// system until the close has finished.
					os = null;
					serviceHandler = null;
					if (null != runOnFinish) {
						runOnFinish.run();
					}
				}
			});
		}
	}
	
	/**
	 * Takes effect for systems made by later create calls; debugFile is only passed on at
	 * creation.
	 */
	public static void enableLog(
			boolean enable,
			String filePath
	) {
		debugConsole = enable;
		debugFile = filePath;
	}

	/**
	 * Builds the device description passed to the client. It is rebuilt on every call, so vvalue
	 * gets a new random salt each time.
	 */
	private static HashMap getAndroidSystemProperties(Context context){
		HashMap propertiesMap = new HashMap();
		propertiesMap.put("devicetype", Build.BRAND);
		propertiesMap.put("androiddevice", Build.DEVICE);
		propertiesMap.put("androiddisplay", Build.DISPLAY);
		propertiesMap.put("androidfingerprint", Build.FINGERPRINT);
		propertiesMap.put("androidhardware", Build.HARDWARE);
		propertiesMap.put("androidid", Build.ID);
		propertiesMap.put("androidmanufacturer", Build.MANUFACTURER);
		propertiesMap.put("androidmodel", Build.MODEL);
		propertiesMap.put("androidproduct", Build.PRODUCT);
		propertiesMap.put("androidtags", Build.TAGS);
		propertiesMap.put("androidrelease", Build.VERSION.RELEASE);
		// Read by reflection, and "unknown" is used when the lookup fails or returns null.
		propertiesMap.put("androidsystem.ro.board.platform", getSystemProp(context, "ro.board.platform", "unknown"));
		//Verification of app using it
		propertiesMap.put("vvalue", calcObfuscatedAppHash(context,ProtocolConstants.PM_OPEN_APP_VALIDATE_SECRET));
		propertiesMap.put("method", "android");
		return propertiesMap;
	}

	private static String getSystemProp(Context context, String prop, String defaultvalue) {
		String result = null;
		try {
			result = SystemPropertiesReflection.get(context, prop);
		} catch (IllegalArgumentException e) {
			Log.e(LOGTAG, "Failed to get prop: " + prop);
		}
		return (null != result ? result : defaultvalue);
	}

	/**
	 * Returns "" when package info, the algorithms or the key are unavailable. Otherwise the
	 * result is a randomized wrapper, so two calls never give the same string for the same app.
	 */
	private static String calcObfuscatedAppHash(Context context, byte[] secret) {
		Random rand = new Random();
		String s = "";
		PackageInfo packageInfo;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
		} catch (PackageManager.NameNotFoundException e) {
			return s;
		}
		MessageDigest md;
		Mac hmac;
		try {
			md = MessageDigest.getInstance("SHA");
			hmac = Mac.getInstance("HmacSHA1");
		} catch (NoSuchAlgorithmException e) {
			return s;
		}
		try {
			hmac.init(new SecretKeySpec(secret, "HmacSHA1"));
		} catch (InvalidKeyException e) {
			return s;
		}

		// calculate hash and convert to base64
		byte[] digest = md.digest(packageInfo.signatures[0].toByteArray());
		byte[] valueString = Base64.encode(digest, Base64.NO_WRAP );

		// create salt + digested salt
		byte[] salt = new byte[digest.length];
		rand.nextBytes(salt);
		hmac.update(salt);
		hmac.update(valueString);
		// HMAC-SHA1 of the salt followed by the base64 text of the digest, 20 bytes long.
		byte[] finalDigest = hmac.doFinal();

		// Calculate number of bytes to use for padding and digest length.
		int offsetByte = rand.nextInt(256);
		// between 1 and 4 bytes, derived from offsetByte
		int offset = (offsetByte / 8) % 4 + 1;
		// pad with at least one byte.
		byte pad = (byte)(rand.nextInt(3) + 1);
		// Example: offsetByte 200 gives offset (200/8)%4+1 = 2. With pad 2, addLen = 2+1+4 = 7.
		int addLen = pad + 1 + offset*2;

		// create random padding and concat with base64 of hashed final
		byte[] randomBytes = new byte[addLen];
		rand.nextBytes(randomBytes);
		// The layout is 1 random byte, the offsetByte, pad random bytes, the salt, offset random
		// bytes, the HMAC, then offset random bytes. With 20-byte digests that is 42+pad+2*offset,
		// for example 48.
		int wrapperLen = digest.length * 2 + addLen + 1;
		byte[] finalString = new byte[wrapperLen];

		finalString[0] = randomBytes[0];
		// offset can be recovered from this byte with the same (b/8)%4+1 rule. pad is not stored
		// anywhere.
		finalString[1] = (byte)(offsetByte);
		System.arraycopy(randomBytes, 1, finalString, 2, pad);

		// copy final digest and salt
		System.arraycopy(salt, 0, finalString, pad + 2, salt.length);
		System.arraycopy(randomBytes, pad + 1, finalString, pad + 2 + salt.length, offset);
		System.arraycopy(finalDigest, 0, finalString, pad + 2 + salt.length + offset, finalDigest.length);
		System.arraycopy(randomBytes, pad + 1 + offset, finalString, pad + 2 + salt.length + offset + finalDigest.length, offset);
		// return encoded version string
		s = Base64.encodeToString(finalString, Base64.NO_WRAP);
		return s;
	}

	private static PrironoSystem getExternalPrironoSystem(Context context,
			final PrironoPortListener portListener,
			ProblemListener problemListener){
		PrironoSystem system = null;
		// External mode is used only when files/prirono/setup.xml has a config element with an
		// ExternalOSA value in "ip:port" form.
		final File workingDir = new File(context.getFilesDir(), "prirono");
		File setup = new File(workingDir, "setup.xml");
		if(!setup.exists()){
			Log.w(LOGTAG, "First SUA start? Could not open: "+setup.getAbsolutePath());
		} else {
			Document setupXML = OctoInstaller.readXML(new File(workingDir, "setup.xml"));
			if (null != setupXML){
				Node config = setupXML.getElementsByTagName("config").item(0);
				if (null != config){
					Node osaAddress = config.getAttributes().getNamedItem("ExternalOSA");
					if(null != osaAddress && null != osaAddress.getNodeValue()){
						String address = osaAddress.getNodeValue();
						Log.d(LOGTAG, "External OSA :" + address);
						// This requires a colon with at least one character after it. A
						// non-numeric port throws NumberFormatException, and an extra colon leaves
						// the rest in the port text.
						if(address.contains(":") && address.indexOf(':') < address.length() - 1) {
							final int port = Integer.parseInt(address.substring(address.indexOf(':') + 1));
							final String IP = address.substring(0,address.indexOf(':'));
							Log.d(LOGTAG, "IP: " + IP + " Port: " + port);
							HashMap propertiesMap = getAndroidSystemProperties(context);
							system = AndroidPrironoCreator.create(
								new PrironoLauncher(){
								@Override
								public void launchPrironoClient(Connector c) {
									Log.d(LOGTAG, "launchPrironoClient called");
									// Connects to the configured address instead of starting a
									// local service, and reports that same address as the bound
									// port.
									c.connect(IP, port);
									if(null != portListener){
										portListener.onPortBound(IP, port);
									}
								}
								}, 
								null,
								propertiesMap, problemListener, 
								debugConsole,
								debugFile
							);
						}
					}
				}
			}
		}
		return system;
	}
}
