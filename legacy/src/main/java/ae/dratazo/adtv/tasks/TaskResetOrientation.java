/*
 * Run is called on a Timer thread, but setRequestedOrientation belongs on the UI thread, so the
 * change is posted there. Afterwards the activity follows the sensor again, whatever orientation
 * was fixed before.
 */
package ae.dratazo.adtv.tasks;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import java.util.TimerTask;

/** Run by a Timer after a fixed orientation was set: hands the orientation back to the sensor. */
public class TaskResetOrientation extends TimerTask {

	private final Activity mActivity;

	public TaskResetOrientation(Activity activity) {
		mActivity = activity;
	}

	@Override
	public void run() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
		});
	}
}
