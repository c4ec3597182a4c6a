/*
 * Reports the drop-down opening from performClick, the path a tap takes to open it, and leaves the
 * closing to the owner through performClosedEvent. hasBeenOpened is true from a click until that
 * close call, so the owner can tell a real close from a focus change with nothing open.
 */
package ae.dratazo.adtv.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/** A Spinner that tells its listener when its drop-down opens and when it is closed again. */
public class StateSpinnerView extends Spinner {

	public interface OnSpinnerEventsListener {
		void onSpinnerOpened();

		void onSpinnerClosed();
	}

	private OnSpinnerEventsListener mListener;
	private boolean mOpenInitiated = false;

	public StateSpinnerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean performClick() {
		// The flag and the callback come before super.performClick, so the listener hears
		// onSpinnerOpened before the drop-down is shown.
		mOpenInitiated = true;
		if (mListener != null)
			mListener.onSpinnerOpened();
		return super.performClick();
	}

	public void setSpinnerEventsListener(OnSpinnerEventsListener listener) {
		mListener = listener;
	}

	/** The drop-down has no close callback: the owner calls this when focus comes back. */
	public void performClosedEvent() {
		mOpenInitiated = false;
		if (mListener != null)
			mListener.onSpinnerClosed();
	}

	public boolean hasBeenOpened() {
		return mOpenInitiated;
	}
}
