/*
 * Runs a camera preview that scans codes and passes the decoded text to the static resultCallback,
 * and can also decode a QR code from a picked gallery image. onCreate builds the inactivity timer,
 * beep and ambient light helpers and binds the views. Each onResume makes a new CameraManager,
 * resets scan state, then either opens the camera at once or waits for surfaceCreated, with
 * hasSurface recording whether the preview surface exists. initCamera opens the driver and creates
 * the CaptureActivityHandler; onResultFound closes the driver, beeps and reports the text, while
 * onPause quits the handler and closes the camera. Gallery images are decoded on an IO thread by
 * decodeSampledBitmap and decodeQrFromUri, and the text is delivered on the UI thread.
 */
package ai.welnonor.scanner.adtv;

import ai.ixvozo.commonres.base.BaseActivity;
import ai.ixvozo.main.player.utils.WindowCutoutUtils;
import ai.welnonor.scanner.R;
import ai.welnonor.scanner.qrd.model.ScanResult;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Objects;

import scanner.core.ScanCallback;

import camera.CameraManager;

/**
 * This activity opens the camera and scans barcodes. It can also decode a QR code from an image
 * picked from the gallery.
 *
 * 整合扫码功能
 */
public final class CaptureActivity extends BaseActivity
    implements SurfaceHolder.Callback {

  public static final String TAG = "CaptureActivity";

  /**
   * Passed to startActivityForResult by openImagePicker and matched again in onActivityResult to
   * recognise the gallery pick.
   */
  public static final int REQUEST_CODE_PICK_IMAGE = 2;

  public static final int REQUEST_CODE_SCAN = 1;

  /**
   * Static, so every instance shares it; onDestroy sets it to null, and each report (result,
   * cancel, error) is skipped while it is null.
   */
  public static ScanCallback resultCallback;

  /**
   * True from surfaceCreated until surfaceDestroyed; initPreview reads it to choose between
   * opening the camera now and registering this activity as a surface callback.
   */
  public boolean hasSurface;
  /**
   * onResume resets this to NONE, and the back-key handling in onKeyDown branches on it.
   */
  public IntentSource intentSource;
  public String characterSet;
  public CaptureActivityHandler captureHandler;
  /**
   * Set by onResultFound and cleared by onResume and resetViewfinder; while non-null, back
   * restarts the preview instead of leaving when intentSource is NONE or ZXING_LINK.
   */
  public Result scanResult;
  public InactivityTimer inactivityTimer;
  public BeepManager beepManager;
  public AmbientLightManager ambientLightManager;
  /**
   * A new instance replaces this on every onResume, and onPause closes the driver of the current
   * one.
   */
  public CameraManager cameraManager;
  public QRCodeView viewfinderView;
  public Result pendingResult;

  public View viewMask;
  public ImageView lightIcon;
  public ImageView selectIcon;
  public ImageView closeIcon;
  public TextView titleText;
  public TextView lightTipText;
  public RelativeLayout selectLayout;
  public RelativeLayout titleParent;

  /**
   * Must run after setContentView, since each lookup resolves against the activity_scan_capture
   * layout; the tip starts with the tap-on text, matching a light that is off.
   */
  public final void initViews() {
    viewMask = findViewById(R.id.viewMask);
    lightIcon = findViewById(R.id.igvLight);
    lightTipText = findViewById(R.id.txtLigthInfor);
    titleParent = findViewById(R.id.title_parent);
    closeIcon = findViewById(R.id.igvClose);
    titleText = findViewById(R.id.tv_title);
    selectLayout = findViewById(R.id.layoutSelect);
    selectIcon = findViewById(R.id.igvSelect);
    lightTipText.setText(getString(R.string.tap_on_light));
    titleText.setText(getString(R.string.scan_qrd));
    closeIcon.setOnClickListener(v -> finish());
    lightIcon.setOnClickListener(v -> onLightClicked(v));
    selectLayout.setOnClickListener(v -> onSelectClicked(this, v));
  }

  /**
   * A manual tap first cancels the light manager's automatic switching, then flips its lightOn
   * flag and drives the torch and the icon from that same flag, so all three agree.
   */
  private void onLightClicked(View v) {
    ambientLightManager.cancelAutoSwitch();
    ambientLightManager.lightOn = !ambientLightManager.lightOn;
    cameraManager.setTorch(ambientLightManager.lightOn);
    setLightIcon(ambientLightManager.lightOn);
  }

  private void onPlaceholderClicked(View v) {
  }

  private void onCloseClicked(View v) {
    finish();
  }

  public static void onSelectClicked(CaptureActivity activity, View view) {
    activity.onPlaceholderClicked(view);
  }

  /**
   * Called both by taps and by the ambient light listener; when the light is on the tip offers to
   * turn it off, and the reverse when it is off.
   */
  public final void setLightIcon(boolean status) {
    if (status) {
      lightIcon.setImageResource(R.mipmap.light_on);
      lightTipText.setText(getString(R.string.tap_off_light));
    } else {
      lightIcon.setImageResource(R.mipmap.light_off);
      lightTipText.setText(getString(R.string.tap_on_light));
    }
  }

  /**
   * Moves the view below the status bar by making its top margin equal to the status bar height;
   * only the four layout-parameter types tested here receive the margin, any other type is left as
   * it is.
   */
  public void applyStatusBarTopMargin(View view, Activity activity) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    if (params instanceof RelativeLayout.LayoutParams) {
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
      layoutParams.topMargin = getStatusBarHeight(activity);
      view.setLayoutParams(layoutParams);
    } else if (params instanceof LinearLayout.LayoutParams) {
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) params;
      layoutParams.topMargin = getStatusBarHeight(activity);
      view.setLayoutParams(layoutParams);
    } else if (params instanceof FrameLayout.LayoutParams) {
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
      layoutParams.topMargin = getStatusBarHeight(activity);
      view.setLayoutParams(layoutParams);
    } else if (params instanceof ConstraintLayout.LayoutParams) {
      ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) params;
      layoutParams.topMargin = getStatusBarHeight(activity);
      view.setLayoutParams(layoutParams);
    } else {
      // 其他情况不支持或手动处理
      Objects.toString(params);
    }
  }

  /**
   * Looks up the platform dimension status_bar_height by name; getIdentifier gives 0 when it does
   * not exist, and then the height stays 0 so no margin is added.
   */
  public int getStatusBarHeight(Activity activity) {
    int statusBarHeight = 0;
    int resourceId =
        activity
            .getResources()
            .getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      statusBarHeight =
          activity.getResources().getDimensionPixelSize(resourceId);
    }
    return statusBarHeight;
  }

  public QRCodeView getViewfinderView() {
    return viewfinderView;
  }

  public void resetScanBox() {
    viewfinderView.getScanBoxView().reset();
  }

  public CameraManager getCameraManager() {
    return cameraManager;
  }

  /**
   * Null from onPause until initCamera runs again, and also whenever opening the camera failed.
   */
  public Handler getCaptureHandler() {
    return captureHandler;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_scan_capture);
    applyStatusBarTopMargin(findViewById(R.id.title_parent), this);
    // Starts false; surfaceCreated sets it once the preview surface appears.
    hasSurface = false;
    inactivityTimer = new InactivityTimer(this);
    beepManager = new BeepManager(this);
    ambientLightManager = new AmbientLightManager(this);
    // The light manager reports its own state changes here, so the icon follows automatic
    // switching as well as taps.
    ambientLightManager.listener = status -> setLightIcon(status);
    // Runs last because the light click handler it installs uses ambientLightManager, created just
    // above.
    initViews();
  }

  /**
   * Sets the fullscreen window flag, allows layout into the short-edge display cutout where
   * supported, then adds the fullscreen system UI flags to the decor view.
   */
  public void enableFullscreen(Activity activity) {
    Objects.requireNonNull(activity, "activity should not be null");

    final Window window = activity.getWindow();

    // 全屏显示
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    // 刘海区域正常显示
    final WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
    // Cutout modes exist only from Android P (API 28), so older releases skip this step.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      WindowCutoutUtils.setCutoutMode(windowLayoutParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
    }
    // The changed attributes take effect only once they are written back to the window.
    window.setAttributes(windowLayoutParams);

    // 隐藏状态栏，布局延伸到状态栏区域
    int flags = window.getDecorView().getWindowVisibility()
        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
    window.getDecorView().setSystemUiVisibility(flags);
  }

  /**
   * 识别完成后会回调此方法
   *
   * @param result 识别结果
   */
  public void onResultFound(Result result, Bitmap barcode, float scaleFactor) {
    // Closing the driver ends the preview so no further frames are decoded after this result; the
    // text then goes to the callback through returnScanResult.
    inactivityTimer.onActivity();
    scanResult = result;
    cameraManager.closeDriver();
    beepManager.playBeep();
    returnScanResult(result.getText());
  }

  /**
   * Initialize the camera.
   *
   * @param surfaceHolder surfaceHolder
   */
  public final void initCamera(SurfaceHolder surfaceHolder) {
    // There is nothing to preview onto without a holder, so this fails immediately.
    if (surfaceHolder == null) {
      throw new IllegalStateException("No SurfaceHolder provided");
    }
    // Returns early when already open, so a repeated surface or resume call does not open the
    // driver twice.
    if (cameraManager.isOpen()) {
      return;
    }
    try {
      cameraManager.openDriver(surfaceHolder);
      // Created once per camera session; both onPause and onResume clear it, so a fresh one is
      // built after each resume.
      if (captureHandler == null) {
        captureHandler = new CaptureActivityHandler(this, null, null,
            characterSet, cameraManager);
      }

    } catch (IOException ioe) {
      // I/O and runtime failures while opening are both reported as the same camera error, and no
      // handler is created in either case.
      reportCameraError();
    } catch (RuntimeException e) {
      reportCameraError();
    }
  }

  @Override
  public void onBackPressed() {
    // super finishes the activity by default; the callback is then told the scan was cancelled.
    super.onBackPressed();
    if (resultCallback != null) {
      final ScanCallback cb = resultCallback;
      cb.onCancel();
    }
  }

  @Override
  public void onDestroy() {
    // Clearing the static callback here stops a destroyed activity from reporting any further
    // result or error.
    inactivityTimer.shutdown();
    resultCallback = null;
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    // Back from a native app intent returns RESULT_CANCELED and finishes; after a result with
    // intentSource NONE or ZXING_LINK it restarts the preview at once and consumes the key;
    // otherwise it falls through. Focus and camera keys are consumed with no action.
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        if (intentSource == IntentSource.NATIVE_APP_INTENT) {
          setResult(RESULT_CANCELED);
          finish();
          return true;
        } else if ((intentSource == IntentSource.NONE || intentSource == IntentSource.ZXING_LINK)
            && scanResult != null) {
          restartPreviewDelayed(0L);
          return true;
        }
        break;
      case KeyEvent.KEYCODE_FOCUS:
      case KeyEvent.KEYCODE_CAMERA:
        return true;
      default:
        break;
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onPause() {

    // The handler is dropped before the camera closes. onResume clears it again and initCamera
    // builds a new one against the new CameraManager.
    if (captureHandler != null) {
      // The handler is quit and dropped before the camera driver closes below.
      captureHandler.quit();
      captureHandler = null;
    }
    inactivityTimer.onPause();
    ambientLightManager.stop();
    beepManager.close();
    cameraManager.closeDriver();
    // If the surface never appeared, the callback added by initPreview is removed so a late
    // surfaceCreated cannot open the camera while paused.
    if (!hasSurface) {
      SurfaceView surfaceView = findViewById(R.id.preview_view);
      SurfaceHolder surfaceHolder = surfaceView.getHolder();
      surfaceHolder.removeCallback(this);
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // A new CameraManager is made on every resume. It must be in place before the viewfinder, the
    // light manager and initPreview use it.
    cameraManager = new CameraManager(getApplication());
    // The viewfinder must be found and given the new CameraManager before resetViewfinder uses it
    // a few lines below.
    viewfinderView = findViewById(R.id.viewfinder_view);
    viewfinderView.setCameraManager(cameraManager);
    captureHandler = null;
    scanResult = null;
    resetViewfinder();
    beepManager.resume();
    // The light manager is restarted against the new CameraManager, since onPause stopped it and
    // the old camera is closed.
    ambientLightManager.start(cameraManager);
    inactivityTimer.onResume();
    // 设置返回类型的初始值
    intentSource = IntentSource.NONE;
    characterSet = null;
    // Runs last, after every field it depends on has been reset for this resume.
    initPreview();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  public void initPreview() {
    final SurfaceView surfaceView = findViewById(R.id.preview_view);
    final SurfaceHolder surfaceHolder = surfaceView.getHolder();
    if (hasSurface) {
      // The surface already exists, so init the camera here.
      initCamera(surfaceHolder);
    } else {
      // Install the callback and wait for surfaceCreated() to init the camera.
      surfaceHolder.addCallback(this);
    }
  }

  /**
   * Reads the URI twice: a bounds-only pass gives the size, then a sampled decode shrinks the
   * image. Landscape images wider than 480 use width/480 and portrait images taller than 800 use
   * height/800; e.g. 3000x2000 gives int(6.25) = 6 and 1200x2400 gives 3. The result is then
   * recompressed.
   */
  public Bitmap decodeSampledBitmap(Context context, Uri uri) throws IOException {
    // 获取目标图片
    ContentResolver resolver = context.getContentResolver();
    InputStream stream1 = resolver.openInputStream(uri);
    // 属性设置
    BitmapFactory.Options option = new BitmapFactory.Options();
    // 计算压缩比例
    option.inJustDecodeBounds = true;
    option.inDither = true;
    option.inPreferredConfig = Bitmap.Config.ARGB_8888;
    BitmapFactory.decodeStream(stream1, null, option);
    stream1.close();

    // 获得图片的宽度和高度
    float realWidth = option.outWidth;
    float realHeight = option.outHeight;
    // The bounds pass leaves outWidth and outHeight at -1 when the stream could not be decoded, so
    // null reports an unreadable image.
    if (realWidth == -1 || realHeight == -1) {
      return null;
    }

    final float normalWidth = 480f;
    final float normalHeight = 800f;
    int ratio = 1;
    // Square images, and those within 480 wide or 800 tall on their longer side, keep ratio 1.
    if (realWidth > realHeight && realWidth > normalWidth) {
      ratio = (int) (realWidth / normalWidth);
    } else if (realWidth < realHeight && realHeight > normalHeight) {
      ratio = (int) (realHeight / normalHeight);
    }

    ratio = ratio <= 0 ? 1 : ratio;

    BitmapFactory.Options options1 = new BitmapFactory.Options();
    // 按比例采样
    options1.inSampleSize = ratio;
    options1.inDither = true;
    options1.inPreferredConfig = Bitmap.Config.ARGB_8888;
    InputStream stream2 = resolver.openInputStream(uri);
    Bitmap scaleBitmap = BitmapFactory.decodeStream(stream2, null, options1);
    stream2.close();
    // 修改压缩的质量
    scaleBitmap = compressBitmap(scaleBitmap);
    return scaleBitmap;
  }

  /**
   * Re-encodes as JPEG and lowers quality until the encoded size is at most 100 KB, then decodes
   * those bytes back into a Bitmap. Each loop pass encodes at the current quality before lowering
   * it, so the retries run at 100, 90, 80 and so on.
   */
  public Bitmap compressBitmap(Bitmap inputBitmap) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    inputBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
    int quality = 100;

    // Integer division means 103,423 bytes gives 100 and stops the loop, while 103,424 bytes gives
    // 101 and compresses again.
    while (baos.toByteArray().length / 1024 > 100) {
      // 重置baos即清空baos
      baos.reset();
      // 每次都减少10
      inputBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
      quality -= 10;
    }
    // 把压缩后的数据baos存放到ByteArrayInputStream中
    ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
    // 把ByteArrayInputStream数据生成图片
    Bitmap bitmap = BitmapFactory.decodeStream(bais, null, null);
    return bitmap;
  }

  // 按图片高度采样解码文件
  public static Bitmap decodeBitmapFromFile(String path) {
    try {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(path, options);
      int sampleSize = options.outHeight / 400;
      options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
      options.inJustDecodeBounds = false;
      return BitmapFactory.decodeFile(path, options);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Copies the stream in 16 KB chunks until read returns -1; an I/O error is logged and yields
   * null. The input stream is not closed here.
   */
  public static byte[] readBytes(InputStream input) {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    byte[] buffer = new byte[16384];
    try {
      while (true) {
        int read = input.read(buffer, 0, 16384);
        if (read == -1) {
          break;
        }
        output.write(buffer, 0, read);
      }
      output.flush();
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
    return output.toByteArray();
  }

  private void onLightToggled(boolean status) {
    setLightIcon(status);
  }


  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width,
      int height) {
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // Only the first creation opens the camera; a repeated call while hasSurface is already true
    // does nothing.
    if (!hasSurface) {
      hasSurface = true;
      initCamera(holder);
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    hasSurface = false;
  }

  /**
   * Posts restart_preview to the handler after the delay; with no handler, only the viewfinder
   * state is reset.
   */
  public void restartPreviewDelayed(long delayMS) {
    if (captureHandler != null) {
      captureHandler.sendEmptyMessageDelayed(R.id.restart_preview,
          delayMS);
    }
    resetViewfinder();
  }

  public final void resetViewfinder() {
    viewfinderView.setVisibility(View.VISIBLE);
    scanResult = null;
  }

  /**
   * Draws onto the given bitmap, so it must be mutable. Two points give one 4 px line; four points
   * on UPC-A or EAN-13 give two lines with the paint's default width; any other count is drawn as
   * 10 px dots. Coordinates are multiplied by scaleFactor.
   */
  public final void drawResultPoints(Bitmap barcode, float scaleFactor,
      Result rawResult) {
    ResultPoint[] points = rawResult.getResultPoints();
    if (points != null && points.length > 0) {
      Canvas canvas = new Canvas(barcode);
      Paint paint = new Paint();
      paint.setColor(Color.parseColor("#00a75d"));
      if (points.length == 2) {
        paint.setStrokeWidth(4.0f);
        drawResultLine(canvas, paint, points[0], points[1],
            scaleFactor);
      } else if (points.length == 4
          && (rawResult.getBarcodeFormat() == BarcodeFormat.UPC_A || rawResult
              .getBarcodeFormat() == BarcodeFormat.EAN_13)) {
        // Special case -- draw two lines, for the barcode and
        // metadata
        drawResultLine(canvas, paint, points[0], points[1],
            scaleFactor);
        drawResultLine(canvas, paint, points[2], points[3],
            scaleFactor);
      } else {
        paint.setStrokeWidth(10.0f);
        for (ResultPoint point : points) {
          if (point != null) {
            canvas.drawPoint(point.getX() * scaleFactor, point.getY()
                * scaleFactor, paint);
          }
        }
      }
    }
  }

  /**
   * Does nothing when either point is null.
   */
  public static void drawResultLine(Canvas canvas, Paint paint,
      ResultPoint first, ResultPoint second, float scaleFactor) {
    if (first != null && second != null) {
      canvas.drawLine(scaleFactor * first.getX(), scaleFactor * first.getY(),
          scaleFactor * second.getX(), scaleFactor * second.getY(), paint);
    }
  }

  /**
   * Reported only through the callback; nothing is shown on screen here.
   */
  public final void reportCameraError() {
    if (resultCallback != null) {
      resultCallback.onError("Open Camera failed");
    }
  }

  /**
   * Opens the gallery for JPEG images; the pick comes back in onActivityResult, and a failure to
   * start the picker is only logged.
   */
  public final void openImagePicker() {
    try {
      Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
      startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    super.onActivityResult(requestCode, resultCode, data);
    // Only gallery picks are handled, and a cancelled pick or missing data is ignored.
    if (REQUEST_CODE_PICK_IMAGE == requestCode) {// 从相册选择图片返回
      if (resultCode == RESULT_OK) {
        if (data == null) {
          return;
        }
        Uri selectedImage = data.getData();
        // Decoding runs on an IO thread so large images do not block the UI; a failure shows a
        // toast, and success is handed to the UI thread for delivery.
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
          @Override
          public void onCancel() {
            // do nothing
          }

          @Override
          public String doInBackground() throws Throwable {
            return decodeQrFromUri(selectedImage); 
          }

          @Override
          public void onFail(Throwable t) {
            Toast.makeText(CaptureActivity.this, getString(R.string.scan_qrd), Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onSuccess(String result) {
            if (result == null) {
              // A null text means no QR code was found, so it is handled like a failure and the
              // toast is shown.
              onFail(null);
              return;
            }
            ThreadUtils.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                deliverResult(CaptureActivity.this, result);
              }
            });
          }
        });
      }
    }
  }

  /**
   * Copies the bitmap pixels into an RGBLuminanceSource, binarizes them with HybridBinarizer and
   * runs only the QR reader with a UTF-8 character-set hint; a decode exception, such as when no
   * code is found, is logged and returns null.
   */
  public String decodeQrFromUri(Uri uri) {
    Bitmap barcode = null;
    String result = null;
    try {
      barcode = decodeSampledBitmap(this, uri);
      if (barcode == null) {
        return null;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }

    Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
    hints.put(DecodeHintType.CHARACTER_SET, "utf-8");

    // 获得图片的宽高
    int width = barcode.getWidth();
    int height = barcode.getHeight();
    int[] pixels = new int[width * height];
    barcode.getPixels(pixels, 0, width, 0, 0, width, height);
    RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
    BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
    QRCodeReader reader = new QRCodeReader();
    try {
      Result rawResult = reader.decode(bitmap1, hints);
      result = rawResult.getText();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Wraps the text in a ScanResult whose fragment field holds this app's package name, then passes
   * it to the callback when one is set.
   */
  public final void returnScanResult(String content) {
    ScanResult result = new ScanResult(content);
    result.fragment = getPackageName();
    if (resultCallback != null) {
      final ScanCallback cb = resultCallback;
      cb.onScanResult(result);
    }
  }

  /**
   * Lets the anonymous task's Runnable reach the instance method through an explicit activity
   * reference.
   */
  public static void deliverResult(CaptureActivity activity, String content) {
    activity.returnScanResult(content);
  }

  public final void clearPendingScan() {
  }

  public final void clearFlashState() {
  }

  /**
   * Reported through the same callback path as the camera error, with its own message.
   */
  public final void reportPermissionDenied() {
    if (resultCallback != null) {
      resultCallback.onError("No permission");
    }
  }

  public final void clearPendingState() {
  }

}
