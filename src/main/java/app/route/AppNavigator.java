/*
 * Keeps one shared registry that maps module-name strings to navigator objects, so one module can
 * reach another's screens through a key. Modules must call register first. The typed getters then
 * look up a fixed key and cast the result, and a lookup for an unregistered key yields null.
 */
package app.route;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class AppNavigator {

    public AppNavigator() {

    }

    public static AppNavigator getInstance() {
        return INSTANCE;
    }

    public AccountApi getAccountNavigator() {
        // If something other than an AccountApi was registered under ACCOUNT_MODULE, this cast
        // throws ClassCastException.
        return (AccountApi) getNavigator(ACCOUNT_MODULE);
    }

    public final BaseNavigator getNavigator(String module) {
        return routes.get(module);
    }

    public AppNavigator2 getAppNavigator() {
        return (AppNavigator2) getNavigator(APP_MODULE);
    }

    public MainNavigator getMainNavigator() {
        return (MainNavigator) getNavigator(MAIN_MODULE);
    }

    public SplashHandler getTvNavigator() {
        BaseNavigator frameNavigator = getNavigator(TV_MODULE);
        // Unlike the other getters, a navigator of the wrong type gives null here instead of a
        // cast failure.
        if (frameNavigator instanceof SplashHandler) {
            return (SplashHandler) frameNavigator;
        }
        return null;
    }

    public void register(String module, BaseNavigator router) {
        // A second registration under the same key replaces the first.
        routes.put(module, router);
    }

    public static final AppNavigator INSTANCE = new AppNavigator();
    public static final Companion Companion = new Companion();

    public static final class Companion {
        @Nullable
        public SplashHandler getSplashHandler() {
            return INSTANCE.getTvNavigator();
        }
    }

    public final Map<String, BaseNavigator> routes = new HashMap<>();

    public static final String APP_MODULE = "app_module";
    public static final String ACCOUNT_MODULE = "account";
    public static final String TV_MODULE = "tv_module";
    public static final String MAIN_MODULE = "main_module";

}
