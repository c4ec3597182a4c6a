/*
 * Answers whether an activity's current configuration is landscape; any other orientation value
 * counts as not landscape.
 */
package ae.dratazo.adtv.managers;

import android.app.Activity;
import android.content.res.Configuration;

public class ManagerOrientation {

	public static boolean isLandscape(Activity activity) {
		return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}
}
