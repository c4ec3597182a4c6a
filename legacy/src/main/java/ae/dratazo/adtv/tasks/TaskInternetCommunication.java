/*
 * Chooses the ManagerConnection call by the tag given at construction, runs it with the execute
 * parameters on the background thread, and flattens its result into a list of objects. The error
 * code is written in doInBackground and read in onPostExecute, a handoff whose order AsyncTask
 * guarantees. A null list always goes to handleError and a non-empty list to populateList, each
 * with the tag.
 */
package ae.dratazo.adtv.tasks;

import ae.dratazo.adtv.interfaces.FragmentCallbacks;
import ae.dratazo.adtv.managers.ManagerConnection;
import ae.dratazo.adtv.objects.Episode;
import ae.dratazo.adtv.objects.Program;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Sends one request (a ManagerConnection tag) off the UI thread and hands the result to the
 * fragment: populateList with the items, or handleError with an ERROR_* code.
 */
public class TaskInternetCommunication extends AsyncTask<String, Void, ArrayList<Object>> {

	private final Context mContext;
	private final FragmentCallbacks mFragmentCallbacks;
	private final int mTag;
	/**
	 * This stays ERROR_NULL when the call returned null or the tag is unknown. Only a missing
	 * connection or an empty result sets another code.
	 */
	private int mError = ManagerConnection.ERROR_NULL;

	public TaskInternetCommunication(Context context, FragmentCallbacks fragmentCallbacks, int tag) {
		mContext = context;
		mFragmentCallbacks = fragmentCallbacks;
		mTag = tag;
	}

	@Override
	protected ArrayList<Object> doInBackground(String... params) {
		if (!ManagerConnection.VerifyInternetConnection(mContext)) {
			mError = ManagerConnection.ERROR_INTERNET;
			return null;
		}
		Object result;
		// The parameters each tag reads must be passed to execute in that order. Passing too few
		// throws ArrayIndexOutOfBoundsException on the background thread.
		switch (mTag) {
			case ManagerConnection.TAG_GET_LIVE_CHANNEL: result = ManagerConnection.getLiveChannel(params[0]); break;
			case ManagerConnection.TAG_GET_CHANNEL_SCHEDULE: result = ManagerConnection.getChannelSchedule(params[0], params[1]); break;
			case ManagerConnection.TAG_GET_PROGRAMS_VOD_FOR_CHANNEL: result = ManagerConnection.getProgramsVODForChannel(params[0], params[1]); break;
			case ManagerConnection.TAG_GET_VIDEO_FOR_EPISODE: result = ManagerConnection.getEpisodeVideo(params[0]); break;
			case ManagerConnection.TAG_GET_STATIC: result = ManagerConnection.getStaticField(params[0]); break;
			case ManagerConnection.TAG_GET_SEARCH_RESULTS: result = ManagerConnection.getSearchResults(params[0]); break;
			case ManagerConnection.TAG_GET_EPISODES_FOR_PROGRAM: result = programWithFirstVideo(params[0]); break;
			case ManagerConnection.TAG_GET_EPISODES_FOR_PROGRAM_SHOW_ID: result = ManagerConnection.getProgramByShowID(params[0]); break;
			case ManagerConnection.TAG_GET_CHANNELS_SCHEDULE: result = ManagerConnection.getChannelsSchedule(params[0], params[1]); break;
			default: result = null; break;
		}
		if (result == null)
			return null;
		ArrayList<Object> items = new ArrayList<Object>();
		// A collection is spread into the list, and any other object becomes a single item. For
		// the episodes tag, the program and its video arrive as two items.
		if (result instanceof Collection)
			items.addAll((Collection<?>) result);
		else
			items.add(result);
		// An empty collection counts as an error, so populateList never receives an empty list.
		if (items.isEmpty())
			mError = ManagerConnection.ERROR_EMPTY;
		return items.isEmpty() ? null : items;
	}

	/** The program and, after it, the video of its first episode (the one a details screen opens on). */
	private ArrayList<Object> programWithFirstVideo(String programId) {
		// This returns null only when the program is missing. A program with no episodes, or one
		// whose first video fails, still comes back alone.
		Program program = ManagerConnection.getProgramByID(programId);
		if (program == null)
			return null;
		ArrayList<Object> items = new ArrayList<Object>();
		items.add(program);
		// The episodes are sorted before index 0 is taken, so the video fetched follows
		// orderEpisodesByNumber's order, not the order the server sent.
		program.orderEpisodesByNumber();
		if (!program.getEpisodes().isEmpty()) {
			Episode first = program.getEpisodes().get(0);
			Object video = ManagerConnection.getEpisodeVideo(first.getIdMedia());
			if (video != null)
				items.add(video);
		}
		return items;
	}

	@Override
	protected void onPostExecute(ArrayList<Object> items) {
		if (items == null)
			mFragmentCallbacks.handleError(mError, mTag);
		else
			mFragmentCallbacks.populateList(items, mTag);
	}
}
