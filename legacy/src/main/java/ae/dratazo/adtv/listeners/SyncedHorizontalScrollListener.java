/*
 * Each view has to be registered both as this object's touch listener and as its scroll-state
 * listener; addView only lists the view. A touch-down makes that view the leader, and the leader's
 * later touch events schedule a follow. A fling hooks a pre-draw listener on the leader so the
 * other views follow it every frame. The IDLE state does a last follow and clears the leader.
 */
package ae.dratazo.adtv.listeners;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meetme.android.horizontallistview.HorizontalListView;

import java.util.ArrayList;

/**
 * Keeps a set of HorizontalListViews (the guide's hour header and its schedule rows) at the same
 * horizontal offset: the one being touched or flung leads and the others follow it.
 */
public class SyncedHorizontalScrollListener implements HorizontalListView.OnScrollStateChangedListener, View.OnTouchListener {

	private final ArrayList<HorizontalListView> mViews = new ArrayList<HorizontalListView>();
	private HorizontalListView mLeader;
	/**
	 * This is the last shared offset in pixels. addView does not apply it, so a view added later
	 * keeps its own offset until the next follow or setScrollX.
	 */
	private int mScrollX;

	/** While the leader is flung, no touch events arrive: the others follow it on every frame. */
	private final ViewTreeObserver.OnPreDrawListener mFlingFollower = new ViewTreeObserver.OnPreDrawListener() {
		@Override
		public boolean onPreDraw() {
			if (mLeader != null)
				follow(mLeader);
			return true;
		}
	};

	public SyncedHorizontalScrollListener(Context context) {
	}

	public void addView(HorizontalListView view) {
		// The contains check keeps a view from being listed twice, which would scroll it twice per
		// follow.
		if (!mViews.contains(view))
			mViews.add(view);
	}

	public int getScrollX() {
		return mScrollX;
	}

	/** Scrolls every view to x over the given time; the rows scrolled to it stay in line. */
	public void setScrollX(int x, int durationMs) {
		// mScrollX takes the target at once, before the animation ends, so getScrollX reports
		// where the views are heading.
		mScrollX = x;
		for (HorizontalListView view : mViews)
			view.smoothScrollTo(x, durationMs);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!(v instanceof HorizontalListView))
			return false;
		final HorizontalListView view = (HorizontalListView) v;
		// Every touch-down picks a new leader, even while another view is flinging. From then on
		// only that view's events move the others.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
			mLeader = view;
		else if (view == mLeader)
			// the touched view moves in its own onTouchEvent, after this: the others follow then
			view.post(new Runnable() {
				@Override
				public void run() {
					follow(view);
				}
			});
		// Returning false leaves the touch to the HorizontalListView itself, which is what
		// actually scrolls it.
		return false;
	}

	@Override
	public void onScrollStateChanged(ScrollState scrollState) {
		if (scrollState == ScrollState.SCROLL_STATE_FLING && mLeader != null) {
			// Removing before adding keeps a repeated FLING state from registering the same
			// listener twice.
			mLeader.getViewTreeObserver().removeOnPreDrawListener(mFlingFollower);
			mLeader.getViewTreeObserver().addOnPreDrawListener(mFlingFollower);
		} else if (scrollState == ScrollState.SCROLL_STATE_IDLE && mLeader != null) {
			mLeader.getViewTreeObserver().removeOnPreDrawListener(mFlingFollower);
			// A final follow puts the other views at the leader's resting offset, since the last
			// pre-draw may have come before the fling stopped.
			follow(mLeader);
			mLeader = null;
		}
	}

	private void follow(HorizontalListView leader) {
		// The leader's getCurrentX is the offset the other views copy; the leader itself is never
		// scrolled here.
		mScrollX = leader.getCurrentX();
		for (HorizontalListView view : mViews)
			if (view != leader)
				view.scrollTo(mScrollX);
	}
}
