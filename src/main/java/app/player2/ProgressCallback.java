/*
 * Receives playback position, duration and buffered position and duration together.
 */
package app.player2;

public interface ProgressCallback {

    void onProgress(long position, long duration, long bufferedPosition, long bufferedDuration);
}
