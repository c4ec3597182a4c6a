/*
 * resume creates a ToneGenerator on the music stream at half the maximum volume and close releases
 * it; playBeep does nothing outside that window. resume closes any earlier generator first, so
 * repeated calls never hold two.
 */
package ai.welnonor.scanner.adtv;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Beeps when a code is read. The volume keys of the scan screen set the beep's volume.
 */
final class BeepManager {

  private static final int BEEP_MS = 200;

  private ToneGenerator toneGenerator;

  BeepManager(Activity activity) {
    activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
  }

  void resume() {
    close();
    toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME / 2);
  }

  void playBeep() {
    if (toneGenerator != null) {
      toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MS);
    }
  }

  void close() {
    if (toneGenerator != null) {
      toneGenerator.release();
      toneGenerator = null;
    }
  }
}
