/*
 * initialize asks VideoApiRepository for the app config on an io thread and calls start from the
 * observer when the config carries an FMA configuration URL. start fills VOFmaParameters from
 * device and app info and passes them to VOFmaManager.init. The init listener only logs the
 * outcome. A failed config request is just logged, so nothing retries it.
 */
package app.analytics;

import ai.ixvozo.videores.api.VideoApiRepository;
import ai.ixvozo.videores.api.response.ConfigResponse;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.telvanex.analytics.VOFmaManager;
import com.telvanex.analytics.VOFmaParameters;

import app.crash.Logger;
import io.reactivex.schedulers.Schedulers;
import observer.ApiObserver;

/**
 * Starts the player SDK's analytics (FMA) once the app config names its configuration URL: the
 * device, the app and its version go to VOFmaManager.init. Without a URL the service stays off.
 */
public final class FmaInitializer {
    private static final String TAG = "FmaInitializer";

    private FmaInitializer() {
    }

    public static void initialize(Application application) {
        VideoApiRepository.INSTANCE.drmConfig()
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiObserver<ConfigResponse>() {
                    @Override
                    public void onSuccess(ConfigResponse response) {
                        if (response != null && !TextUtils.isEmpty(response.getFmaConfigUrl())) {
                            start(application, response.getFmaConfigUrl());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        Logger.e(TAG, "no app config: " + msg);
                    }
                });
    }

    static void start(Application application, String configUrl) {
        // Prevents a second init when initialize runs again or start is called directly.
        if (VOFmaManager.isInit()) {
            return;
        }
        VOFmaParameters params = new VOFmaParameters();
        params.mApplicationContext = application;
        params.mApplicationName = AppUtils.getAppName();
        params.mApplicationVersion = AppUtils.getAppVersionName();
        // The same unique device ID also fills the serial number and terminal ID below.
        params.mDeviceID = DeviceUtils.getUniqueDeviceId();
        // Any device that DeviceUtils does not report as a tablet is sent as mobile.
        params.mDeviceCategory = DeviceUtils.isTablet() ? "tablet" : "mobile";
        params.mFirmwareVersion = Build.VERSION.RELEASE;
        params.mSerialNumber = DeviceUtils.getUniqueDeviceId();
        params.mTerminalId = DeviceUtils.getUniqueDeviceId();
        params.mConfigurationUrl = configUrl;
        try {
            VOFmaManager.init(params, new VOFmaManager.VOFmaManagerInitListener() {
                @Override
                public void onInitCompleted() {
                    Logger.e(TAG, "FMA ready");
                }

                @Override
                public void onInitFailed() {
                    Logger.e(TAG, "FMA init failed");
                }
            });
        } catch (Exception e) {
            // An init that throws is logged and swallowed, so the calling thread carries on.
            Logger.e(TAG, "FMA init refused: " + e);
        }
    }
}
