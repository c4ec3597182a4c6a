/*
 * Plays a raw video resource in a VideoView as the launch screen and leaves when the video
 * completes or fails. Both paths go through toHome. Its leaving flag makes navigation and finish
 * happen once, even if both listeners fire. When neither navigator is available, the activity only
 * finishes.
 */
package ai.ixvozo.adtv;

import ai.ixvozo.adtv.databinding.ActivitySplashBinding;
import ai.ixvozo.commonres.base.BaseActivity;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.route.AppNavigator;
import app.route.AppNavigator2;
import app.route.SplashHandler;

/**
 * The launcher: plays the splash video once, then goes on to home through the TV navigator where
 * one is registered, else through the app module's navigator. A video that can't play goes on at
 * once.
 */
public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding binding;
    private boolean leaving;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The android.resource URI, built from the package name and the raw resource id, points at
        // the video bundled in the app.
        binding.videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splash));
        binding.videoView.setOnCompletionListener(player -> toHome());
        binding.videoView.setOnErrorListener((player, what, extra) -> {
            toHome();
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own.
            return true;
        });
        binding.videoView.start();
    }

    private void toHome() {
        if (leaving) {
            return;
        }
        leaving = true;
        SplashHandler tvNavigator = AppNavigator.Companion.getSplashHandler();
        if (tvNavigator != null) {
            tvNavigator.toHome(this);
        } else {
            AppNavigator2 appNavigator = AppNavigator.getInstance().getAppNavigator();
            if (appNavigator != null) {
                appNavigator.startMain(this);
            }
        }
        // finish runs in every case, so back does not return to the splash.
        finish();
    }
}
