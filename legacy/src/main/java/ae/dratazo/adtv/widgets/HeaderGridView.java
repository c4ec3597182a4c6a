/*
 * Wraps whatever adapter is set in a HeaderAdapter that puts headers x columns cells in front of
 * the real items and shifts every item position by that count. The inner adapter's data-set events
 * are passed on, so the grid refreshes with it. The cell count is read from mHeaders on each call,
 * but nothing notifies the grid when a header is added, so a header added after setAdapter shows
 * only after the next data change.
 */
package ae.dratazo.adtv.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * A GridView with header views above its items. Each header fills a whole row: it takes the
 * first cell and the other cells of that row stay empty, so item positions start after
 * (headers x columns).
 */
public class HeaderGridView extends GridView {

	private final ArrayList<View> mHeaders = new ArrayList<View>();

	public HeaderGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The header goes into a cell as wide as the grid, over the row's empty cells. */
	public void addHeaderView(View view) {
		FrameLayout cell = new FrameLayout(getContext()) {
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				// Padding is subtracted so the header ends at the grid's content edge instead of
				// under its padding.
				int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft()
						- HeaderGridView.this.getPaddingRight();
				super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
			}
		};
		cell.addView(view);
		mHeaders.add(cell);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter == null ? null : new HeaderAdapter(adapter));
	}

	private class HeaderAdapter extends BaseAdapter {
		private final ListAdapter mAdapter;

		HeaderAdapter(ListAdapter adapter) {
			mAdapter = adapter;
			adapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			});
		}

		private int headerCells() {
			// Math.max treats a column count below 1 as one column. For example, 2 headers in a
			// 3-column grid take cells 0 to 5, and item 0 of the inner adapter sits at position 6.
			return mHeaders.size() * Math.max(1, getNumColumns());
		}

		@Override
		public int getCount() {
			return headerCells() + mAdapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			// Header cells have a null item and id -1, and isEnabled reports them as disabled, so
			// they are not clicked as items.
			return position < headerCells() ? null : mAdapter.getItem(position - headerCells());
		}

		@Override
		public long getItemId(int position) {
			return position < headerCells() ? -1 : mAdapter.getItemId(position - headerCells());
		}

		@Override
		public boolean isEnabled(int position) {
			return position >= headerCells() && mAdapter.isEnabled(position - headerCells());
		}

		@Override
		public int getViewTypeCount() {
			return mAdapter.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			// ITEM_VIEW_TYPE_IGNORE keeps the grid's recycler from handing header and filler views
			// back for items.
			return position < headerCells() ? ITEM_VIEW_TYPE_IGNORE : mAdapter.getItemViewType(position - headerCells());
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position >= headerCells())
				return mAdapter.getView(position - headerCells(), convertView, parent);
			int columns = Math.max(1, getNumColumns());
			// The first cell of each header row returns the stored header, and the other cells
			// return a fresh empty View. With 3 columns, position 3 is header 1, while position 4
			// (4 % 3 = 1) is a filler in header 1's row.
			return position % columns == 0 ? mHeaders.get(position / columns) : new View(getContext());
		}
	}
}
