/*
 * Small working replacement of jess TwoWayGridView's TwoWayAdapterView (not served by the
 * registry): a ViewGroup over an Adapter whose item clicks reach an OnItemClickListener.
 */
package com.jess.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * Subclasses store the adapter themselves through getAdapter and setAdapter.
 */
public abstract class TwoWayAdapterView<T extends Adapter> extends ViewGroup {

	public interface OnItemClickListener {
		void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id);
	}

	private OnItemClickListener mOnItemClickListener;

	public TwoWayAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract T getAdapter();

	public abstract void setAdapter(T adapter);

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	/**
	 * Returns false when no listener is set and true after calling it. The click handlers made by
	 * AdapterItems call this with the item's position and its getItemId.
	 */
	public boolean performItemClick(View view, int position, long id) {
		if (mOnItemClickListener == null)
			return false;
		mOnItemClickListener.onItemClick(this, view, position, id);
		return true;
	}

	public Object getItemAtPosition(int position) {
		T adapter = getAdapter();
		// Returns null for a missing adapter or a negative position; positions at or beyond the
		// count are passed to the adapter as given.
		return adapter == null || position < 0 ? null : adapter.getItem(position);
	}
}
