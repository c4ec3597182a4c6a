/*
 * Shows the splash image and spinner, then loads the channel list before the main screen opens.
 * Each resume starts a TaskInitInternetCommunication, which calls back either initApplication with
 * the channels or retryLoading after a failure. A retry waits on a background thread and then
 * reloads on the UI thread. onPause cancels the running task and interrupts any pending retry. The
 * two fields hold that shared state.
 */
package ae.dratazo.adtv;

import ae.dratazo.adtv.managers.ManagerResources;
import ae.dratazo.adtv.objects.Channel;
import ae.dratazo.adtv.tasks.TaskInitInternetCommunication;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.segment.analytics.Analytics;

import java.util.ArrayList;

public class Splashscreen extends Activity implements TaskInitInternetCommunication.InitCallbacks {
	private static final String TAG = "SPLASH SCREEN";

	/**
	 * The task now loading; it is replaced on each load and asked to cancel before it is replaced
	 * and on pause.
	 */
	private TaskInitInternetCommunication mTaskInitInternetCommunication;
	/**
	 * The pending retry. The UI-thread check compares against this field, so clearing it or
	 * replacing it with a newer retry stops an older thread from reloading.
	 */
	private Thread mRetryThread;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		Analytics.with(this).screen(null, TAG);
		
        if (ADTVApp.isTablet)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		else
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_splashscreen);
       
        ImageView imgSplashScreen = (ImageView)findViewById(R.id.img_splashscreen_background);
		imgSplashScreen.setImageResource(ADTVApp.isTablet ? R.drawable.splashscreen_tb : R.drawable.splashscreen);
        
		ProgressBar progressBar = (ProgressBar)findViewById(R.id.pb_init_loading);
		ManagerResources.changeIndeterminateColor(getResources().getColor(R.color.selected_color), progressBar);
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		// Loading restarts on every resume, which resends the request that onPause cancelled when
		// the screen comes back.
		loadChannels();
	}

	@Override
	protected void onPause() {
		if(mTaskInitInternetCommunication != null) 
			mTaskInitInternetCommunication.cancel(true);
		if(mRetryThread != null) {
			mRetryThread.interrupt();
			mRetryThread = null;
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void initApplication(ArrayList<Channel> mChannels) {
		// The loaded channels go to MainActivity, and finish removes the splash so Back does not
		// return to it.
		startActivity(MainActivity.newInstance(this, mChannels));
		finish();
	}

	/**
	 * The retry thread is interrupted in onPause and only reloads while it is still the current
	 * retry, so no request starts while the screen is hidden.
	 */
	@Override
	public void retryLoading() {
		// Waits 10 seconds off the UI thread, then reloads the channels
		Thread mThread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				// Captured so the UI runnable can tell whether this thread is still the current
				// retry when it runs.
				final Thread self = Thread.currentThread();
				try {
					Thread.sleep(10000);
				} catch (InterruptedException e) {
					// An interrupt, as sent by onPause, ends the wait without scheduling a reload.
					ADTVApp.logError(TAG, "Error:" + e.toString());
					return;
				}
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						if (mRetryThread == self)
							loadChannels();	
					}
				});
			}
		});
		
		// Stored before start so the identity check in run matches this thread.
		mRetryThread = mThread;
		mThread.start();
	}
	
	private void loadChannels() {
		// Any earlier task is asked to stop, so the field only tracks the newest load.
		if(mTaskInitInternetCommunication != null) 
			mTaskInitInternetCommunication.cancel(true);
		
		mTaskInitInternetCommunication = new TaskInitInternetCommunication(this);
		mTaskInitInternetCommunication.execute();
	}
}
