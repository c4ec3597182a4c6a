/*
 * Small working replacement of SwipeRefreshLayoutBottom (a GitHub library, not served by the
 * registry): a container whose single child, once scrolled to its end, can be pulled up; a pull
 * past the threshold starts refreshing and calls the OnRefreshListener. A bar at the bottom in the
 * scheme's colour shows while it refreshes.
 */
package android.support.library21.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Touches go to the child until a move shows an upward drag while the child is at its end. From
 * then on this layout receives the stream and decides the outcome on ACTION_UP.
 */
public class SwipeRefreshLayoutBottom extends FrameLayout {

	public interface OnRefreshListener {
		void onRefresh();
	}

	/**
	 * This is the pull distance in dp that a release must exceed. It is scaled by display density,
	 * so at density 2 an upward drag of more than 128 px is needed.
	 */
	private static final int PULL_DP = 64;
	private static final int BAR_DP = 4;

	private OnRefreshListener mListener;
	private boolean mRefreshing;
	/**
	 * Y of the last ACTION_DOWN, or -1 when no gesture is under way; onTouchEvent treats a
	 * negative value as unset.
	 */
	private float mDownY = -1;
	private final Paint mPaint = new Paint();

	public SwipeRefreshLayoutBottom(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		mPaint.setColor(0xFF33B5E5);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mListener = listener;
	}

	public boolean isRefreshing() {
		return mRefreshing;
	}

	public void setRefreshing(boolean refreshing) {
		mRefreshing = refreshing;
		invalidate();
	}

	public void setColorSchemeColors(int... colors) {
		// Only the first colour is used, and a call with no colours keeps the current one.
		if (colors.length > 0)
			mPaint.setColor(colors[0]);
		invalidate();
	}

	private boolean childAtEnd() {
		View child = getChildCount() > 0 ? getChildAt(0) : null;
		// With no child there is nothing to scroll, so the layout counts as being at the end.
		return child == null || !child.canScrollVertically(1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
			mDownY = ev.getY();
		// A positive mDownY minus getY means the finger moved up. While refreshing, no gesture is
		// intercepted, so a new pull cannot start over a running refresh.
		return !mRefreshing && ev.getActionMasked() == MotionEvent.ACTION_MOVE && childAtEnd() && mDownY - ev.getY() > 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_UP && mDownY >= 0 && !mRefreshing
				&& mDownY - ev.getY() > PULL_DP * getResources().getDisplayMetrics().density) {
			setRefreshing(true);
			if (mListener != null)
				mListener.onRefresh();
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL)
			mDownY = -1;
		return true;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mRefreshing) {
			float bar = BAR_DP * getResources().getDisplayMetrics().density;
			canvas.drawRect(0, getHeight() - bar, getWidth(), getHeight(), mPaint);
		}
	}
}
