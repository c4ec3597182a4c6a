/*
 * Application entry point that sets up process-wide services in a fixed order inside onCreate. It
 * starts with Firebase, startup setup, logging, the crash handler and Adjust. It then installs the
 * API listener, starts the shared database, and initializes modules, logout navigation, the
 * device-specific navigator, the player class and the language. Finally it loads the advertising
 * ID and registers the channels. The database callback replays login handling and starts analytics
 * once the database reports its result. AppLifecycleCallbacks counts started activities to track
 * foreground state and forwards resume and pause to Adjust.
 */
package ai.ixvozo.adtv;

import ai.ixvozo.commonlib.api.ApiConfig;
import ai.ixvozo.commonlib.api.listener.ApiListener;
import ai.ixvozo.database.account.AccountManager;
import ai.ixvozo.main.NavigatorImpl;
import ai.ixvozo.videores.api.utils.AppVersionChecker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import app.analytics.FmaInitializer;

import app.channels.MoviesTestChannel;
import app.channels.ShowsTestChannel;

import app.crash.CrashHandler;
import app.crash.Logger;

import account.GlobalDbUtil;

import app.analytics2.FirebaseManager;

import app.locale.LanguageManager;

import app.player.VOPlayerManager;

import startup.StartupInitializer;

import app.route.AppNavigator;
import navigation.LogoutHandler;
import app.route.SplashHandler;

import unnamed.TheInvisibleMaan;

import device.DeviceHelper;

public class BaseApplication extends TheInvisibleMaan {
    public static final String TAG = "BaseApplication";

    public BaseApplication() {
        super(0);
    }

    @Override
    public void attachBaseContext(Context base) {
        // The framework calls this before onCreate, so the language wrapper applies to the base
        // context ahead of every initialization step below.
        super.attachBaseContext(LanguageManager.INSTANCE.wrapContext(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseManager.INSTANCE.initialize(this);

        StartupInitializer.INSTANCE.init(this);
        Logger.init(this);
        setup.SetupManager.getInstance().setup();
        // Replaces whatever default uncaught-exception handler was set before this line, for all
        // threads.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        initAdjust();

        ApiConfig.INSTANCE.setListener(new ApiListener() {
            @Nullable
            @Override
            public String getBaseUrl() {
                return "";
            }

            @Override
            public boolean saveBaseUrl(@NonNull String baseUrl) {
                // Reports failure for every save, whatever URL is passed.
                return false;
            }
        });

        // common database init
        GlobalDbUtil.initDatabase(this, true, DeviceUtils.getUniqueDeviceId(), new callback.ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                Logger.e(TAG, "common database init success:" + result);
                // Runs in the database init callback. If a successful login is recorded, whenLogin
                // gets the current account and LoginHandler is notified, so this restore waits for
                // the database to report back.
                if (AccountManager.getInstance().isLoginSuccess()) {
                    AccountManager.getInstance().whenLogin(AccountManager.getInstance().getCurrentAccount());
                    login.LoginHandler.INSTANCE.onLogin();
                }
                // Sits outside the login check, so analytics starts whether or not a session was
                // restored, and after any restore.
                FmaInitializer.initialize(BaseApplication.this);
            }
        });

        modules.ModuleInitializer.init(this);

        // register navigator
        AppNavigator.getInstance().register("app_module", new LogoutHandler() {
            @Override
            public void onLogout(@NonNull Activity activity) {
                // Clears account state first. Then the current top activity, not the one passed
                // in, opens SplashActivity and finishes itself. If no activity is on top, nothing
                // is launched.
                AccountManager.getInstance().whenLogout();
                Activity current = ActivityUtils.getTopActivity();
                if (current != null) {
                    Intent intent = new Intent(current, SplashActivity.class);
                    current.startActivity(intent);
                    current.finish();
                }
            }
        });
        // TV devices initialize the splash handler only if AppNavigator supplies one; all other
        // devices initialize NavigatorImpl instead.
        if (DeviceHelper.isTv()) {
            SplashHandler splashHandler = AppNavigator.Companion.getSplashHandler();
            if (splashHandler != null) {
                splashHandler.init();
            }
        } else {
            NavigatorImpl.INSTANCE.init();
        }
        playback.PlaybackConfig.playerClass = VOPlayerManager.class;
        // attachBaseContext has already called wrapContext by now, because the framework runs it
        // before onCreate.
        LanguageManager.INSTANCE.init(this, true);
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {

            }

            @Override
            public void onBackground(Activity activity) {

            }
        });
        // Runs loadAdvertisingId on ThreadUtils' I/O pool rather than the main thread, so onCreate
        // does not wait for it.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                app.analytics.AdRequests.loadAdvertisingId();
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }
        });
        // Channels
        channel.ChannelManager.Holder.getInstance().register(new channels.DefaultChannel());
        // Channels are registered in the order of these lines: default first, then main, movies
        // test and shows test.
        channel.ChannelManager.Holder.getInstance().register(new channels.MainChannel());
        channel.ChannelManager.Holder.getInstance().register(new MoviesTestChannel());
        channel.ChannelManager.Holder.getInstance().register(new ShowsTestChannel());
    }

    /**
     * Starts Adjust in the production environment with warning-level logging, then registers the
     * callbacks that forward resume and pause. Each call registers a new callbacks instance.
     */
    public final void initAdjust() {
        AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION);
        config.setLogLevel(LogLevel.WARN);
        Adjust.onCreate(config);
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
        
    }

    /**
     * Tracks foreground state by counting activities between onStart and onStop. For example, A
     * starts (1), B starts (2), A stops (1), B stops (0), and isForeground becomes false.
     */
    public static final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public int startedCount = 0;
        public boolean isForeground = false;

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            startedCount++;
            if (!isForeground && startedCount > 0) {
                isForeground = true;
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            // Forwards each activity resume to Adjust; onActivityPaused does the same for pause.
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            startedCount--;
            // When the last started activity stops, the app counts as backgrounded, and on TV
            // AppVersionChecker's popup flag is cleared.
            if (startedCount == 0) {
                isForeground = false;
                if (DeviceHelper.isTv()) {
                    AppVersionChecker.setHasPopup(false);
                }
            }
        }
        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        }
        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }

}
