/*
 * Runs once per process before any screen and leaves its results in static fields that the rest of
 * the program reads: the device class, the image-map key, three typefaces, and the set-up image
 * loader, analytics and sign-in. The fields are set only here, so they hold their defaults (false
 * or null) until the application has been created. The log and user helpers let callers reach Log
 * and Jump through this one class.
 */
package ae.dratazo.adtv;

import android.app.Application;
import android.graphics.Typeface;
import android.util.Log;

import com.janrain.android.Jump;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.segment.analytics.Analytics;

import org.json.JSONObject;

/**
 * The application: tells phone from tablet, loads the Lato typefaces, sets up the image loader,
 * the analytics and the Janrain sign-in, and keeps the log helpers and the signed-in user.
 */
public class ADTVApp extends Application {

	public static boolean isTablet;
	public static Typeface mLatoRegular;
	public static Typeface mLatoLight;
	public static Typeface mLatoThin;
	/** The key of a program's image map that fits this device's screen. */
	public static String imgSizeKey;

	@Override
	public void onCreate() {
		super.onCreate();
		// imgSizeKey is derived from this flag: a tablet reads the 640x360 entry of a program's
		// image map, and a phone reads the 320x180 one.
		isTablet = getResources().getBoolean(R.bool.is_tablet);
		imgSizeKey = isTablet ? "640x360" : "320x180";
		mLatoRegular = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");
		mLatoLight = Typeface.createFromAsset(getAssets(), "fonts/Lato-Light.ttf");
		mLatoThin = Typeface.createFromAsset(getAssets(), "fonts/Lato-Thin.ttf");

		// Every display call that passes no options of its own caches images in memory. The loader
		// must be initialised here, before any screen asks ImageLoader for an image.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).build();
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(options).build());
		try {
			// setSingletonInstance throws IllegalStateException when a singleton already exists,
			// as it does if onCreate runs again in the same process. In that case the existing
			// instance is kept and only a warning is logged.
			Analytics.setSingletonInstance(new Analytics.Builder(this, getString(R.string.segment_write_key)).build());
		} catch (IllegalStateException e) {
			logWarning("ADTVApp", "Analytics already set up: " + e);
		}
		Jump.init(this, getString(R.string.janrain_app_id));
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logError(String tag, String message) {
		Log.e(tag, message);
	}

	public static void logWarning(String tag, String message) {
		Log.w(tag, message);
	}

	/**
	 * Both helpers read the same Jump value, so a caller that checked hasUser can still get null
	 * from getSignedInUser if the user signs out in between.
	 */
	public static boolean hasUser() {
		return Jump.getSignedInUser() != null;
	}

	public static JSONObject getSignedInUser() {
		return Jump.getSignedInUser();
	}
}
