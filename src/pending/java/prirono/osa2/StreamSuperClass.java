/*
 * Base for stream facades. It keeps a status byte and its change listener under one lock, and
 * forwards listener setup and close to the subclass's core executor as posted tasks. Every status
 * change goes through changeStatus, which updates the value under the lock and calls the listener
 * after releasing it.
 */
package prirono.osa2;

import prirono.osa2.listeners.ProblemListener;
import prirono.osa2.listeners.ProgressListener;
import prirono.osa2.listeners.StatusChangedListener;

public abstract class StreamSuperClass {

    public static final byte STATUS_CLOSED = 5;
    public static final byte STATUS_INITIALIZING = 1;
    public static final byte STATUS_READY = 2;
    public static final byte STATUS_UNINITIALIZED = 0;
    /**
     * Guarded by lock, as is statusListener.
     */
    private byte status = STATUS_UNINITIALIZED;
    private final Object lock = new Object();
    private StatusChangedListener statusListener;

    protected StreamSuperClass() {
    }

    public byte getStatus() {
        synchronized (lock) {
            return status;
        }
    }

    /**
     * Passes AnyStatus, so the only change it skips is setting the value status already has.
     */
    protected final void setStatus(byte newStatus) {
        updateStatus(AnyStatus, newStatus);

    }
    protected void setProblemListener(final ProblemListener problemListener) {
        getCore().executor.post(new Runnable() {
            public void run() {
                getCore().setProblemListener(problemListener);
            }
        });
    }
    public final void setProgressListener(final ProgressListener l) {
        getCore().executor.post(new Runnable() {
            public void run() {
                getCore().setProgressListener(l);
            }
        });
    }

    /**
     * Works as compare-and-set. Status changes only if it currently equals expectedCurrent, or
     * with AnyStatus whatever it is, and never when it already equals newStatus. For example,
     * expecting READY while the status is INITIALIZING leaves it unchanged and notifies nobody.
     */
    protected final void updateStatus(byte expectedCurrent, byte newStatus) {
        changeStatus(expectedCurrent, newStatus);
    }
    private static final byte AnyStatus = -1;
    // The listener is notified outside the lock.
    private void changeStatus(byte expectedCurrent, byte newStatus) {
        // The listener gets the old and new values captured inside the lock, even if status
        // changes again before the call.
        byte updated = -1;
        StatusChangedListener noticee = null;

        synchronized (lock) {
            if ((expectedCurrent==AnyStatus || expectedCurrent == status) && status!=newStatus) {
                updated = status;
                status = newStatus;
                noticee = statusListener;
            }
        }
        if (noticee!=null) {
            if (updated!=-1)
                noticee.statusChanged(updated, newStatus);
        }
    }

    public final void setStatusChangedListener(StatusChangedListener listener) {
        setStatusListener(listener);
    }
    private void setStatusListener(StatusChangedListener listener) {
        synchronized (lock) {
            this.statusListener = listener;
        }
    }
    protected abstract StreamCore getCore();

    /**
     * @param done run when closing has completed.
     */
    public final void close(final Runnable done) {
        getCore().executor.post(new Runnable() {
            public void run() {
                getCore().close(done);
            }
        });
}

}
