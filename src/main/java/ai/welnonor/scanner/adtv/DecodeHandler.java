/*
 * Runs on the looper it is given, so decoding stays off the main thread. One MultiFormatReader,
 * configured once with the hints, is reused for every frame. Each decode message carries the
 * luminance bytes in obj, the width in arg1 and the height in arg2.
 */
package ai.welnonor.scanner.adtv;

import ai.welnonor.scanner.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * Decodes camera frames on the decode thread and reports each to the scan loop as
 * decode_succeeded (with the result) or decode_failed.
 */
final class DecodeHandler extends Handler {

  private final Handler resultHandler;
  private final MultiFormatReader reader = new MultiFormatReader();

  DecodeHandler(Looper looper, Handler resultHandler, Map<DecodeHintType, Object> hints) {
    super(looper);
    this.resultHandler = resultHandler;
    reader.setHints(hints);
  }

  @Override
  public void handleMessage(Message message) {
    if (message.what == R.id.decode) {
      decode((byte[]) message.obj, message.arg1, message.arg2);
    }
  }

  // The whole frame is searched, not only the viewfinder's square.
  private void decode(byte[] data, int width, int height) {
    Result rawResult = null;
    PlanarYUVLuminanceSource source =
        new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    try {
      rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
    } catch (ReaderException re) {
      // no code in this frame
    } finally {
      // reset clears the state decodeWithState keeps between calls; doing it in finally means a
      // failed frame cannot affect the next one.
      reader.reset();
    }
    // Every frame gets exactly one reply, which keeps the scan loop requesting frames; on failure
    // obj is null.
    Message.obtain(resultHandler, rawResult != null ? R.id.decode_succeeded : R.id.decode_failed,
        rawResult).sendToTarget();
  }
}
