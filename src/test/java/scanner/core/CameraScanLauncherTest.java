/*
 * Drives CameraScanLauncher.startScan end to end under Robolectric. A plain host activity starts
 * the scan, the CaptureActivity it launches is built from that intent, and its preview surface is
 * announced by hand so the scanner opens CameraDevice. Each test chooses the picture with
 * CameraDevice.pointAt, idles the main looper until a callback reports, and checks the exact
 * sequence of callbacks recorded in calls. The @After method tears the activity down and clears
 * the picture, because CameraDevice serves one client at a time and keeps the picture in static
 * state shared by all tests.
 */
package scanner.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ai.welnonor.scanner.R;
import ai.welnonor.scanner.adtv.CaptureActivity;
import ai.welnonor.scanner.qrd.model.ScanResult;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.blankj.utilcode.util.Utils;
import com.google.zxing.BarcodeFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import camera.CameraDevice;

/**
 * startScan opens the scan screen; the camera stand-in shows it a picture and the code's text
 * comes back to the ScanCallback. Frames without a code give nothing and the scan goes on; a camera
 * that can't be had reports through onError.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraScanLauncherTest {

    /**
     * Each callback appends a tag ending in a semicolon, so one string shows both which callbacks
     * ran and in what order; an empty string means none ran.
     */
    private final StringBuilder calls = new StringBuilder();
    /**
     * Set only by onScanResult; runScanLoop stops as soon as it is non-null.
     */
    private ScanResult scanned;
    private ActivityController<CaptureActivity> scanner;

    private final ScanCallback callback = new ScanCallback() {
        @Override
        public void onScanResult(ScanResult result) {
            scanned = result;
            calls.append("result;");
        }

        @Override
        public void onError(String msg) {
            calls.append("error:").append(msg).append(';');
        }

        @Override
        public void onCancel() {
            calls.append("cancel;");
        }
    };

    @Before
    public void grantCamera() {
        Application app = RuntimeEnvironment.getApplication();
        // Utils.init gets the application before any scanner code runs, and the camera permission
        // is granted up front so the scan screen never has to ask for it.
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void closeScanner() {
        if (scanner != null) {
            // Running pause, stop and destroy lets the scanner release the camera, so the next
            // test's open does not fail because the camera is still held.
            scanner.pause().stop().destroy();
        }
        // The picture is static, so leaving one set would carry over into the next test.
        CameraDevice.pointAt(null);
    }

    /** Starts a scan from a screen and shows the opened scanner's surface, as the system would. */
    private CaptureActivity startScanAndShowSurface() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CameraScanLauncher.startScan(host, callback);
        // Robolectric records the intent instead of starting anything; it must name
        // CaptureActivity, and the activity is then built from that same intent so whatever the
        // intent carries reaches it.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), opened.getComponent().getClassName());
        scanner = Robolectric.buildActivity(CaptureActivity.class, opened).setup();
        SurfaceView preview = scanner.get().findViewById(R.id.preview_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The fake holder does not call its callbacks on its own, so each registered callback gets
        // surfaceCreated; iterating over an array copy keeps the loop steady if a callback changes
        // the list while it runs.
        for (SurfaceHolder.Callback surfaceCallback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            surfaceCallback.surfaceCreated(holder);
        }
        return scanner.get();
    }

    /**
     * Each round runs everything posted to the main looper, including CameraDevice's frame
     * deliveries, then sleeps 10 ms so work on other threads can post back; with 500 rounds the
     * wait is at least about five seconds unless a result arrives first.
     */
    private void runScanLoop(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && scanned == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aQrCodeShownToTheCameraComesBackAsItsText() throws InterruptedException {
        // A 200 by 200 QR bitmap becomes every preview frame until the picture changes.
        CameraDevice.pointAt(BarcodeEncoder.encodeBitmap("https://tv.example/pair?code=4711", BarcodeFormat.QR_CODE, 200, 200));

        CaptureActivity activity = startScanAndShowSurface();
        runScanLoop(500);

        // Exactly one onScanResult, with no error or cancel.
        assertEquals("result;", calls.toString());
        assertEquals("https://tv.example/pair?code=4711", scanned.getContent());
        assertEquals(ScanResult.TYPE_URL, scanned.getType());
        // For this URL the query is the text after the question mark.
        assertEquals("code=4711", scanned.getQuery());
        // After a result the scanner must have closed its camera.
        assertFalse(activity.getCameraManager().isOpen());
    }

    @Test
    public void framesWithoutACodeGiveNothingAndTheScannerKeepsLooking() throws InterruptedException {
        // A blank, transparent bitmap gives frames that hold no code; 30 rounds with no callback
        // show the scanner neither stops nor reports a failure.
        CameraDevice.pointAt(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        startScanAndShowSurface();
        runScanLoop(30);
        assertEquals("", calls.toString());

        // CameraDevice reads the picture again for every frame, so changing it mid-scan reaches
        // the running loop without restarting anything.
        CameraDevice.pointAt(BarcodeEncoder.encodeBitmap("PAIR-4711", BarcodeFormat.QR_CODE, 200, 200));
        runScanLoop(500);

        assertEquals("result;", calls.toString());
        // Text that is not a URL is typed as plain text.
        assertEquals(ScanResult.TYPE_TEXT, scanned.getType());
    }

    @Test
    public void aCameraHeldByAnotherAppReportsAnErrorAndNoResult() {
        // Holding the camera first makes the scanner's own CameraDevice.open throw, and that
        // failure must reach onError with this exact message.
        CameraDevice other = CameraDevice.open();
        try {
            startScanAndShowSurface();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Released in finally, so the camera is free again even if starting the scan throws.
            other.release();
        }

        assertEquals("error:Open Camera failed;", calls.toString());
        assertNull(scanned);
    }

    @Test
    public void aPickedPictureWithoutACodeShowsTheHintAndGivesNoResult() throws InterruptedException {
        CaptureActivity activity = startScanAndShowSurface();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 200 by 200 PNG, so the picked image holds no code.
        Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/1");
        // The content resolver now answers this content Uri with those PNG bytes, as a gallery
        // pick would.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));

        // Calls onActivityResult directly, as if the gallery had returned the Uri with RESULT_OK
        // for the pick request.
        activity.onActivityResult(CaptureActivity.REQUEST_CODE_PICK_IMAGE, Activity.RESULT_OK, new Intent().setData(picked));
        // Decoding may finish off the main thread, so the loop keeps idling until a toast appears,
        // for up to 500 rounds.
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // The hint shown is the scan_qrd string, and no callback runs at all.
        assertEquals(activity.getString(R.string.scan_qrd), ShadowToast.getTextOfLatestToast());
        assertEquals("", calls.toString());
    }
}
