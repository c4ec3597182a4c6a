/*
 * Built on the main looper, the constructor merges the hints, starts a decode HandlerThread with a
 * DecodeHandler, starts the preview and requests the first frame. DecodeHandler posts
 * decode_succeeded or decode_failed back here. A failure requests the next frame at once, while a
 * success halts the loop until restart_preview arrives. State gates restarts: only SUCCESS lets
 * restartPreviewAndDecode request a frame, and quit sets DONE.
 */
package ai.welnonor.scanner.adtv;

import ai.welnonor.scanner.R;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

import camera.CameraManager;

/**
 * The scan loop on the main thread: it starts the preview, asks the camera for a frame for the
 * decode thread, asks again while frames hold no code, and hands a found code to the activity.
 */
public final class CaptureActivityHandler extends Handler {

  private enum State {
    PREVIEW,
    SUCCESS,
    DONE
  }

  private final CaptureActivity activity;
  private final CameraManager cameraManager;
  private final HandlerThread decodeThread;
  private final DecodeHandler decodeHandler;
  private State state;

  CaptureActivityHandler(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
      Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
    super(Looper.getMainLooper());
    this.activity = activity;
    this.cameraManager = cameraManager;
    // The EnumMap copy leaves the caller's baseHints untouched; the explicit formats and character
    // set override entries with the same key from baseHints.
    Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    if (baseHints != null) {
      hints.putAll(baseHints);
    }
    if (decodeFormats != null) {
      hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
    }
    if (characterSet != null) {
      hints.put(DecodeHintType.CHARACTER_SET, characterSet);
    }
    decodeThread = new HandlerThread("decode");
    decodeThread.start();
    decodeHandler = new DecodeHandler(decodeThread.getLooper(), this, hints);
    cameraManager.startPreview();
    // Starting in SUCCESS is what lets the call below pass its guard and request the first frame.
    state = State.SUCCESS;
    restartPreviewAndDecode();
  }

  @Override
  public void handleMessage(Message message) {
    if (message.what == R.id.restart_preview) {
      restartPreviewAndDecode();
    } else if (message.what == R.id.decode_succeeded) {
      state = State.SUCCESS;
      // The loop pauses here: no new frame is requested until a restart_preview message arrives.
      activity.onResultFound((Result) message.obj, null, 1.0f);
    } else if (message.what == R.id.decode_failed) {
      state = State.PREVIEW;
      cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
    }
  }

  /** Stops the preview and the decode thread; results still on their way are dropped. */
  public void quit() {
    state = State.DONE;
    cameraManager.stopPreview();
    decodeThread.quit();
    try {
      // Waits at most half a second for the decode thread; an interrupt is flagged again on this
      // thread instead of being swallowed.
      decodeThread.join(500L);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    // Drops results the decode thread posted before it quit, so none reaches the activity
    // afterwards.
    removeMessages(R.id.decode_succeeded);
    removeMessages(R.id.decode_failed);
  }

  private void restartPreviewAndDecode() {
    if (state == State.SUCCESS) {
      state = State.PREVIEW;
      cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
      activity.resetViewfinder();
    }
  }
}
