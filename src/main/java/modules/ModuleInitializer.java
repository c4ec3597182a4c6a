/*
 * init must run before any screen asks AppNavigator for these modules, and it does not use its
 * Application argument. The account navigator is a new instance, while the main one is a shared
 * singleton.
 */
package modules;

import ai.ixvozo.account.AccountNavigatorImpl;
import ai.ixvozo.main.NavigatorImpl;

import android.app.Application;

import app.route.AppNavigator;

/**
 * Registers the module navigators that the screens later ask AppNavigator for: the account
 * screens and the main module (home, details, guide).
 */
public final class ModuleInitializer {

    private ModuleInitializer() {
    }

    public static void init(Application application) {
        AppNavigator.getInstance().register(AppNavigator.ACCOUNT_MODULE, new AccountNavigatorImpl());
        AppNavigator.getInstance().register(AppNavigator.MAIN_MODULE, NavigatorImpl.INSTANCE);
    }
}
