/*
 * Keeps per-account settings in a SharedPreferences file named from the account id; an id of 42
 * gives account_values_42. Each value is stored as a JSON string. The context and the background
 * executor come from GlobalDbUtil, so initDatabase must have run before anything here.
 */
package account;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import ai.ixvozo.database.account.Account;
import app.json.JsonUtils;
import callback.ResultCallback;

/**
 * Values kept per account (its playback settings), one store per accountId, stored as JSON.
 */
public class AccountDbUtil {

    private static final String VALUES_PREFIX = "account_values_";

    private static SharedPreferences valuesOf(Account account) {
        return GlobalDbUtil.getContext().getSharedPreferences(VALUES_PREFIX + account.getAccountId(),
                Context.MODE_PRIVATE);
    }

    /**
     * Loads the account's store in the background and reports on the main thread when it is ready.
     */
    public static void reloadAccount(Account account, ResultCallback<Boolean> callback) {
        // getAll waits until the file has been read, so once the callback runs, later reads do not
        // wait on disk. The callback always gets true.
        GlobalDbUtil.DB_EXECUTOR.execute(() -> {
            valuesOf(account).getAll();
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(true));
        });
    }

    public static void putValue(Account account, String key, Object value) {
        valuesOf(account).edit().putString(key, JsonUtils.toJson(value)).apply();
    }

    public static <T> T getValueOrDefault(Account account, String key, Class<T> clazz, T defaultValue) {
        T value = JsonUtils.fromJson(valuesOf(account).getString(key, null), clazz);
        return value == null ? defaultValue : value;
    }
}
