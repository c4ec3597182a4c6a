/*
 * Small working replacement of jess TwoWayGridView's TwoWayAbsListView (see TwoWayAdapterView):
 * holds one child per adapter item, scrolls them vertically or horizontally by touch or by
 * position, clicks items and reports scrolling to an OnScrollListener.
 */
package com.jess.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;

import stubs.views.AdapterItems;

/**
 * Children keep their laid-out positions in content coordinates and scrolling moves this view's
 * scroll offset, so a child's getLeft or getTop is compared against getScrollX or getScrollY
 * rather than changing as the view scrolls.
 */
public abstract class TwoWayAbsListView extends TwoWayAdapterView<ListAdapter> {

	public interface OnScrollListener {
		int SCROLL_STATE_IDLE = 0;
		int SCROLL_STATE_TOUCH_SCROLL = 1;
		int SCROLL_STATE_FLING = 2;

		void onScrollStateChanged(TwoWayAbsListView view, int scrollState);

		void onScroll(TwoWayAbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
	}

	private static final String ANDROID = "http://schemas.android.com/apk/res/android";

	/**
	 * Read once. An android:orientation of 0 gives horizontal. A missing attribute reads as 1 and
	 * null attrs also give vertical.
	 */
	protected final boolean mHorizontal;
	private ListAdapter mAdapter;
	private OnScrollListener mOnScrollListener;
	/**
	 * A move along the scrolling axis must exceed this many pixels before the view takes the
	 * gesture away from its children.
	 */
	private final int mTouchSlop;
	/**
	 * The last coordinate along the scrolling axis. It is shared by onInterceptTouchEvent and
	 * onTouchEvent so that each move scrolls by the distance since the previous one.
	 */
	private float mLastTouch;
	/**
	 * True from the first move past the slop, or the first move handled here, until up or cancel.
	 * While it is true, intercepting keeps events from the children.
	 */
	private boolean mDragging;
	/**
	 * Any change or invalidation rebuilds every child from scratch.
	 */
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillChildren();
		}

		@Override
		public void onInvalidated() {
			fillChildren();
		}
	};

	public TwoWayAbsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHorizontal = attrs != null && attrs.getAttributeIntValue(ANDROID, "orientation", 1) == 0;
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The observer leaves the old adapter before the field is replaced, so the old adapter can
		// no longer rebuild this view.
		AdapterItems.swap(mAdapter, adapter, mObserver);
		mAdapter = adapter;
		// Goes back to the start, because the previous offset may lie past the end of the new
		// content.
		scrollTo(0, 0);
		fillChildren();
	}

	public void setOnScrollListener(OnScrollListener listener) {
		mOnScrollListener = listener;
	}

	/**
	 * Builds one child per adapter item in order, so a child's index equals its adapter position.
	 * Each child's clicks reach performItemClick and from there the OnItemClickListener.
	 */
	private void fillChildren() {
		removeAllViewsInLayout();
		for (View child : AdapterItems.views(mAdapter, this, this::performItemClick))
			addViewInLayout(child, -1, child.getLayoutParams() != null ? child.getLayoutParams() : generateDefaultLayoutParams(), true);
		requestLayout();
		invalidate();
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Reporting after every layout lets the listener see fresh counts even when the scroll
		// offset has not changed.
		layoutChildren(r - l, b - t);
		reportScroll();
	}

	/** Places the children (already measured) inside a view of the given size. */
	protected abstract void layoutChildren(int width, int height);

	public void setSelection(int position) {
		scrollToChild(position);
	}

	public void smoothScrollToPosition(int position) {
		scrollToChild(position);
	}

	/**
	 * Out-of-range positions are ignored. Clamping keeps the last screen full: with content ending
	 * at 1200, a height of 500 and a child top of 1000, clamp(1000, 700) scrolls to 700.
	 */
	private void scrollToChild(int position) {
		if (position < 0 || position >= getChildCount())
			return;
		View child = getChildAt(position);
		if (mHorizontal)
			scrollTo(clamp(child.getLeft(), getContentEnd() - getWidth()), 0);
		else
			scrollTo(0, clamp(child.getTop(), getContentEnd() - getHeight()));
	}

	/**
	 * The farthest right or bottom edge of any child, or 0 with no children.
	 */
	private int getContentEnd() {
		int end = 0;
		for (int i = 0; i < getChildCount(); i++)
			end = Math.max(end, mHorizontal ? getChildAt(i).getRight() : getChildAt(i).getBottom());
		return end;
	}

	/**
	 * Limits value to [0, max], treating a negative max as 0. For example, content shorter than
	 * the view gives clamp(50, -100) = 0.
	 */
	private static int clamp(int value, int max) {
		return Math.max(0, Math.min(value, Math.max(0, max)));
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		reportScroll();
	}

	/**
	 * A child counts as visible if any part of it overlaps the window. With height 500, scrollY
	 * 300 and 200-high children at 0, 200, 400, 600 and 800, children 1 to 3 are visible, giving
	 * first 1 and visible 3. With no children, first is reported as 0.
	 */
	private void reportScroll() {
		if (mOnScrollListener == null)
			return;
		int first = -1, visible = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			boolean shown = mHorizontal ? c.getRight() > getScrollX() && c.getLeft() < getScrollX() + getWidth()
					: c.getBottom() > getScrollY() && c.getTop() < getScrollY() + getHeight();
			if (shown) {
				if (first < 0)
					first = i;
				visible++;
			}
		}
		mOnScrollListener.onScroll(this, Math.max(first, 0), visible, getChildCount());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Only watches the gesture. A down resets dragging, so a tap still reaches the child's
		// click listener; once the slop is passed, true hands the rest to onTouchEvent.
		float at = mHorizontal ? ev.getX() : ev.getY();
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			mLastTouch = at;
			mDragging = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(at - mLastTouch) > mTouchSlop) {
			mDragging = true;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float at = mHorizontal ? ev.getX() : ev.getY();
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mLastTouch = at;
				return true;
			case MotionEvent.ACTION_MOVE:
				if (!mDragging && mOnScrollListener != null)
					mOnScrollListener.onScrollStateChanged(this, OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
				mDragging = true;
				// Content moves against the finger: if the finger moves up 30 px, at drops by 30,
				// so delta is +30 and the content scrolls 30 further down.
				int delta = (int) (mLastTouch - at);
				mLastTouch = at;
				if (mHorizontal)
					scrollTo(clamp(getScrollX() + delta, getContentEnd() - getWidth()), 0);
				else
					scrollTo(0, clamp(getScrollY() + delta, getContentEnd() - getHeight()));
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// IDLE is sent only after a drag, so plain taps report nothing.
				if (mDragging && mOnScrollListener != null)
					mOnScrollListener.onScrollStateChanged(this, OnScrollListener.SCROLL_STATE_IDLE);
				mDragging = false;
				return true;
			default:
				return super.onTouchEvent(ev);
		}
	}
}
