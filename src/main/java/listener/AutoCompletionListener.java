/*
 * Callback interface with one method, invoked when preview playback completes.
 */
package listener;

/** Told when a preview video has played to its end. */
public interface AutoCompletionListener {
    void onComplete();
}
