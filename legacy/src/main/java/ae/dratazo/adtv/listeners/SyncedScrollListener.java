/*
 * Mirrors the scroll of one list onto another whose rows have a different height: the scrolled
 * list's pixel offset is turned into a row index and top offset in the synced list, assuming each
 * list's rows share one height.
 */
package ae.dratazo.adtv.listeners;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class SyncedScrollListener implements AbsListView.OnScrollListener {
    private static final String TAG = "SyncedSL";
    private int syncViewFirstVisibleItem;
    private ListView mSyncedView;

    public SyncedScrollListener(ListView syncedView) {
        mSyncedView = syncedView;
        syncViewFirstVisibleItem = 0;
    }



    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View mTopView = view.getChildAt(0);
        View mTopViewSync = mSyncedView.getChildAt(0);

        if (mTopView != null && mTopViewSync != null) {
            int height = firstVisibleItem * mTopView.getHeight();

            // The synced list's first row is the synced row that holds the scrolled list's offset.
            if (mTopViewSync.getHeight() > 0) {
                // Example: first item 3, rows 100 px high and top -40 give an offset of 340; with
                // 50 px synced rows that is row 6, placed at 6*50 - 340 = -40.
                syncViewFirstVisibleItem = (height - mTopView.getTop()) / mTopViewSync.getHeight();
            }

            mSyncedView.setSelectionFromTop(syncViewFirstVisibleItem, (syncViewFirstVisibleItem * mTopViewSync.getHeight() - height + mTopView.getTop()));
        }
    }

}
