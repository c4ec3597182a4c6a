package scanner.core;

import ai.welnonor.scanner.adtv.CaptureActivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.a2_2;
import com.blankj.utilcode.util.a_2;

import java.util.List;
import java.util.Objects;

public final class CameraScanLauncher {

    public static void restartApp() {
        a_2.e(a2_2.g0(), false);
    }

    /**
     * Opens CaptureActivity when camera permission is already held, otherwise requests it first.
     * The callback travels through a static field, so only the latest caller's callback is kept.
     */
    public static void startScan(Context context, ScanCallback resultCallback) {
        Objects.requireNonNull(context, "context should not be null");

        if (PermissionUtils.z(Manifest.permission.CAMERA)) {
            Intent intent = new Intent(context, CaptureActivity.class);
            // Assigned before startActivity so it is already set when the activity starts.
            CaptureActivity.resultCallback = resultCallback;
            context.startActivity(intent);
        } else {
            String[] permissions = {Manifest.permission.CAMERA};
            PermissionUtils permissionUtils = new PermissionUtils(permissions);
            // On grant, this performs the same launch as the already-permitted branch.
            permissionUtils.f = new PermissionUtils.b_2() {
                        @Override
                        public void a(@NonNull List<String> permissionsGranted) {
                            Intent intent = new Intent(context, CaptureActivity.class);
                            CaptureActivity.resultCallback = resultCallback;
                            context.startActivity(intent);
                        }

                        @Override
                        public void b(@NonNull final List<String> permissionsDeniedForever, @NonNull final List<String> permissionsDenied) {
                        }
                    };
            permissionUtils.I();
        }
    }
}
