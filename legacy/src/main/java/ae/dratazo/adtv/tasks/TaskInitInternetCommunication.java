/*
 * Runs the live-channel request on AsyncTask's background thread and answers on the UI thread:
 * initApplication gets a non-empty list, and anything else calls retryLoading. A null result and
 * an empty one are treated alike, so the caller never receives an empty channel list.
 */
package ae.dratazo.adtv.tasks;

import ae.dratazo.adtv.managers.ManagerConnection;
import ae.dratazo.adtv.objects.Channel;

import android.os.AsyncTask;

import java.util.ArrayList;

/** Loads the live channels off the UI thread; hands them to the splash, or asks it to retry. */
public class TaskInitInternetCommunication extends AsyncTask<Void, Void, ArrayList<Channel>> {

	public interface InitCallbacks {
		void initApplication(ArrayList<Channel> mChannels);

		void retryLoading();
	}

	private final InitCallbacks mCallbacks;

	public TaskInitInternetCommunication(InitCallbacks callbacks) {
		mCallbacks = callbacks;
	}

	@Override
	protected ArrayList<Channel> doInBackground(Void... params) {
		return ManagerConnection.getLiveChannels();
	}

	@Override
	protected void onPostExecute(ArrayList<Channel> channels) {
		if (channels == null || channels.isEmpty())
			mCallbacks.retryLoading();
		else
			mCallbacks.initApplication(channels);
	}
}
