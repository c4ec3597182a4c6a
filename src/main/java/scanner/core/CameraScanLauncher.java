/*
 * Starts the barcode capture screen once camera permission is held, asking for the permission
 * first if needed. The caller's ScanCallback is handed over through the static
 * CaptureActivity.resultCallback field just before the activity starts.
 */
package scanner.core;

import ai.welnonor.scanner.adtv.CaptureActivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;
import java.util.Objects;

public final class CameraScanLauncher {

    /**
     * Finishes whatever activity is on top, with false skipping the exit animation; nothing is
     * started afterwards.
     */
    public static void restartApp() {
        ActivityUtils.finishActivity(ActivityUtils.getTopActivity(), false);
    }

    public static void startScan(Context context, ScanCallback resultCallback) {
        Objects.requireNonNull(context, "context should not be null");

        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            Intent intent = new Intent(context, CaptureActivity.class);
            // Must be set before startActivity so the capture screen finds the callback; each call
            // replaces the one stored by the previous call.
            CaptureActivity.resultCallback = resultCallback;
            context.startActivity(intent);
        } else {
            String[] permissions = {Manifest.permission.CAMERA};
            PermissionUtils permissionUtils = PermissionUtils.permission(permissions);
            permissionUtils.callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissionsGranted) {
                            Intent intent = new Intent(context, CaptureActivity.class);
                            CaptureActivity.resultCallback = resultCallback;
                            context.startActivity(intent);
                        }

                        // On denial no ScanCallback method is invoked, so the caller hears nothing
                        // back.
                        @Override
                        public void onDenied(@NonNull final List<String> permissionsDeniedForever, @NonNull final List<String> permissionsDenied) {
                        }
                    });
            permissionUtils.request();
        }
    }
}
