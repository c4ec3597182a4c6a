/*
 * Small working replacement of jess TwoWayGridView (see TwoWayAdapterView): a grid of
 * android:numColumns columns scrolling down, or with android:orientation="horizontal" a grid of
 * android:rowCount rows scrolling sideways.
 */
package com.jess.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TwoWayGridView extends TwoWayAbsListView {

	private static final String ANDROID = "http://schemas.android.com/apk/res/android";
	/**
	 * Columns when vertical, rows when horizontal. It is at least 1, so a 0 or negative attribute
	 * still yields one line.
	 */
	private final int mLines;

	public TwoWayGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mLines = Math.max(1, attrs == null ? 1
				: attrs.getAttributeIntValue(ANDROID, mHorizontal ? "rowCount" : "numColumns", 1));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// The cross axis is split evenly, and the remainder is left unused: a width of 1000 with 3
		// columns gives cells of 333.
		int cell = (mHorizontal ? height : width) / mLines;
		int extent = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int fixed = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
			int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			// Each child is fixed to the cell size across and left free along the scrolling axis,
			// and the largest free size becomes every line's extent.
			child.measure(mHorizontal ? free : fixed, mHorizontal ? fixed : free);
			extent = Math.max(extent, mHorizontal ? child.getMeasuredWidth() : child.getMeasuredHeight());
		}
		// Ceiling division: 7 items in 3 columns make 3 rows.
		int lines = (getChildCount() + mLines - 1) / mLines;
		// Unless the size is exact, the scrolling side becomes lines times extent, capped by an
		// AT_MOST bound. For example, 3 rows of 200 give 600.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && !mHorizontal)
			height = Math.min(lines * extent, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? height : Integer.MAX_VALUE);
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY && mHorizontal)
			width = Math.min(lines * extent, MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST ? width : Integer.MAX_VALUE);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void layoutChildren(int width, int height) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int line = i / mLines, slot = i % mLines;
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			// Positions use each child's own measured size, so cells line up only when the
			// children share one size.
			int x = mHorizontal ? line * w : slot * w;
			int y = mHorizontal ? slot * h : line * h;
			child.layout(x, y, x + w, y + h);
		}
	}
}
