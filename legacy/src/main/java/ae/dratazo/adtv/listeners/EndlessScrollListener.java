/*
 * Counts pages by watching totalItemCount between scroll callbacks. After each onLoadMore it stays
 * loading until the count grows, then asks again once the last visible item comes within
 * visibleThreshold of the total. A count that shrinks is taken as a reset of the list.
 */
package ae.dratazo.adtv.listeners;

import com.jess.ui.TwoWayAbsListView;

/**
 * Asks for the next page (onLoadMore) when the last items come within the threshold of the end,
 * once per growth of the list.
 */
public abstract class EndlessScrollListener implements TwoWayAbsListView.OnScrollListener {

	private final int visibleThreshold;
	private int currentPage = 0;
	private int previousTotalItemCount = 0;
	private boolean loading = true;

	public EndlessScrollListener(int visibleThreshold) {
		this.visibleThreshold = visibleThreshold;
	}

	@Override
	public void onScroll(TwoWayAbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// After a reset, a list cleared to 0 items stays loading and waits for its first page,
		// while a list that only shrank may ask for more at once.
		if (totalItemCount < previousTotalItemCount) {
			currentPage = 0;
			previousTotalItemCount = totalItemCount;
			loading = totalItemCount == 0;
		}
		// With threshold 5, a first callback with 20 items sets page 1 and previousTotalItemCount
		// 20. Later, with items 12 to 16 visible, 12+5+5 = 22 >= 20 calls onLoadMore(2, 20) and
		// waits until the count passes 20.
		if (loading && totalItemCount > previousTotalItemCount) {
			loading = false;
			previousTotalItemCount = totalItemCount;
			currentPage++;
		}
		if (!loading && firstVisibleItem + visibleItemCount + visibleThreshold >= totalItemCount) {
			loading = true;
			onLoadMore(currentPage + 1, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(TwoWayAbsListView view, int scrollState) {
	}

	public abstract void onLoadMore(int page, int totalItemsCount);
}
