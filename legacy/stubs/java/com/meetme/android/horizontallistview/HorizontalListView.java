/*
 * Small working replacement of MeetMe's HorizontalListView (not served by the registry): an
 * AdapterView that lays its items out in one row, scrolls sideways by touch or to a given x, and
 * reports when scrolling starts and stops.
 */
package com.meetme.android.horizontallistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import stubs.views.AdapterItems;

/**
 * Scrolling shifts the children themselves: mCurrentX goes into their layout positions while the
 * view's own scroll offset stays at 0.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	public interface OnScrollStateChangedListener {
		enum ScrollState { SCROLL_STATE_IDLE, SCROLL_STATE_TOUCH_SCROLL, SCROLL_STATE_FLING }

		void onScrollStateChanged(ScrollState scrollState);
	}

	private ListAdapter mAdapter;
	private OnScrollStateChangedListener mScrollStateListener;
	/**
	 * The offset into the row, kept by scrollTo within [0, contentWidth - width] and read by
	 * onLayout.
	 */
	private int mCurrentX;
	private float mLastX;
	private boolean mDragging;
	private final int mTouchSlop;
	/**
	 * Only onChanged rebuilds the children.
	 */
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillChildren();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		AdapterItems.swap(mAdapter, adapter, mObserver);
		mAdapter = adapter;
		fillChildren();
	}

	@Override
	public View getSelectedView() {
		// No selection is tracked.
		return null;
	}

	@Override
	public void setSelection(int position) {
		// A child's left is its row offset minus mCurrentX, so adding mCurrentX recovers the row
		// offset. With mCurrentX 150, a child at 400 in the row has left 250, which scrolls to
		// 400.
		if (position >= 0 && position < getChildCount())
			scrollTo(getChildAt(position).getLeft() + mCurrentX);
	}

	public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
		mScrollStateListener = listener;
	}

	public int getCurrentX() {
		return mCurrentX;
	}

	/** Scrolls so that x (from the start of the row) is at the left edge. */
	public void scrollTo(int x) {
		// With content 1200 wide and a view width of 480, the limit is 720, so scrollTo(900) gives
		// 720. Measured widths are used, so before the first measure any x becomes 0.
		mCurrentX = Math.max(0, Math.min(x, Math.max(0, contentWidth() - getWidth())));
		// Relayout moves the children to the new offset.
		requestLayout();
	}

	public void smoothScrollTo(int x, int durationMs) {
		// Each frame goes through scrollTo, so the clamp applies to every step and the
		// scroll-state listener is not told.
		ValueAnimator animator = ValueAnimator.ofInt(mCurrentX, x).setDuration(durationMs);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				scrollTo((Integer) animation.getAnimatedValue());
			}
		});
		animator.start();
	}

	/**
	 * The sum of the measured widths, matching how onLayout packs the children.
	 */
	private int contentWidth() {
		int width = 0;
		for (int i = 0; i < getChildCount(); i++)
			width += getChildAt(i).getMeasuredWidth();
		return width;
	}

	/**
	 * Items without layout params get WRAP_CONTENT width and MATCH_PARENT height. mCurrentX is
	 * kept as it is.
	 */
	private void fillChildren() {
		removeAllViewsInLayout();
		for (View child : AdapterItems.views(mAdapter, this, this::performItemClick)) {
			LayoutParams params = child.getLayoutParams();
			addViewInLayout(child, -1, params != null ? params : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
		}
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// super sets this view's own size from the specs first, and the children are then measured
		// against that height.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = getMeasuredHeight();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// An exact width is used when the params give one of zero or more; WRAP_CONTENT and
			// MATCH_PARENT are negative, so the child picks its own width. Height is always the
			// view's height.
			int w = child.getLayoutParams().width;
			child.measure(w >= 0 ? MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Packs the children left to right from -mCurrentX. With mCurrentX 100 and children 300
		// wide, their lefts are -100, 200 and 500.
		int x = -mCurrentX;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// A down resets dragging so taps reach the item's click listener; a move past the slop
		// returns true and takes over the gesture.
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			mLastX = ev.getX();
			mDragging = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mLastX) > mTouchSlop) {
			mDragging = true;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mLastX = ev.getX();
				return true;
			case MotionEvent.ACTION_MOVE:
				if (!mDragging && mScrollStateListener != null)
					mScrollStateListener.onScrollStateChanged(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_TOUCH_SCROLL);
				mDragging = true;
				// If the finger moves 40 px left, mLastX minus x is 40, so mCurrentX grows by 40,
				// clamped by scrollTo.
				scrollTo(mCurrentX + (int) (mLastX - ev.getX()));
				mLastX = ev.getX();
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// IDLE is sent only when a drag actually happened.
				if (mDragging && mScrollStateListener != null)
					mScrollStateListener.onScrollStateChanged(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
				mDragging = false;
				return true;
			default:
				return super.onTouchEvent(ev);
		}
	}
}
