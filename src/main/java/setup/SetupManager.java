/*
 * An eagerly created singleton whose only job is installing RxJava's global error handler. The
 * handler logs each error's string form under the class tag instead of letting it reach the
 * default handling. Calling setup again just replaces the handler with an equal one.
 */
package setup;

import app.crash.Logger;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Process-wide set-up run once Logger is ready: an API error that arrives after its screen went
 * away (nothing left to deliver it to) is logged instead of ending the process.
 */
public final class SetupManager {
    private static final String TAG = "SetupManager";
    private static final SetupManager INSTANCE = new SetupManager();

    private SetupManager() {
    }

    public static SetupManager getInstance() {
        return INSTANCE;
    }

    public void setup() {
        RxJavaPlugins.setErrorHandler(error -> Logger.e(TAG, "undelivered: " + error));
    }
}
