/*
 * A no-argument callback, so implementers learn only that the removal happened.
 */
package q1;

/** Told when the user swipes the app's task away while the radio's foreground service runs. */
public interface TaskRemoveListener {
    void onTaskRemove();
}
