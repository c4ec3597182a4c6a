/*
 * The view adds one full-size ScanBoxView, which draws nothing until setCameraManager supplies a
 * framing rect. Each draw paints four mask bands around that rect, draws the scan line at its
 * offset, advances the offset and schedules another draw of the rect 20 ms later. The animation
 * therefore keeps itself going as long as the view keeps drawing.
 */
package ai.welnonor.scanner.adtv;

import ai.welnonor.scanner.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import camera.CameraManager;

/**
 * The viewfinder over the camera preview: its scan box darkens everything outside the square the
 * camera manager frames and runs a scan line down that square.
 */
public class QRCodeView extends FrameLayout {

  private final ScanBoxView scanBoxView;

  public QRCodeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    scanBoxView = new ScanBoxView(context);
    addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void setCameraManager(CameraManager cameraManager) {
    scanBoxView.cameraManager = cameraManager;
    // Invalidating shows the mask at once instead of waiting for some later draw.
    scanBoxView.invalidate();
  }

  public ScanBoxView getScanBoxView() {
    return scanBoxView;
  }

  /** The mask, the square and its scan line. */
  public static final class ScanBoxView extends View {

    private static final long ANIMATION_DELAY_MS = 20L;
    private static final int SCAN_LINE_STEP = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;
    private int scanLineOffset;

    ScanBoxView(Context context) {
      super(context);
    }

    /** Puts the scan line back at the top of the square. */
    public void reset() {
      scanLineOffset = 0;
      invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
      if (cameraManager == null) {
        return;
      }
      Rect frame = cameraManager.getFramingRect();
      paint.setColor(ContextCompat.getColor(getContext(), R.color.viewfinder_mask));
      // The top, left, right and bottom bands together cover everything outside the frame without
      // painting over it.
      canvas.drawRect(0, 0, getWidth(), frame.top, paint);
      canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
      canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
      canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
      paint.setColor(ContextCompat.getColor(getContext(), R.color.viewfinder_laser));
      int lineTop = frame.top + scanLineOffset;
      canvas.drawRect(frame.left, lineTop, frame.right, lineTop + SCAN_LINE_STEP, paint);
      // Wraps within the square's height. For example, a frame 404px high gives a modulus of 400,
      // so offsets run 0, 4, … 396 and back to 0. max(1, …) avoids a zero modulus when the frame
      // is 4px tall or less.
      scanLineOffset = (scanLineOffset + SCAN_LINE_STEP) % Math.max(1, frame.height() - SCAN_LINE_STEP);
      // Only the square is redrawn, since the mask stays the same between frames.
      postInvalidateDelayed(ANIMATION_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
    }
  }
}
