/*
 * Shared storage setup for values that belong to no account. initDatabase must run first: it sets
 * the application context and the global_values SharedPreferences, then opens common.db on a
 * single background thread and posts the outcome to the main thread. The getters and setters keep
 * each value as a JSON string through JsonUtils. AccountDbUtil borrows both the context and the
 * executor from here.
 */
package account;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.json.JsonUtils;
import callback.ResultCallback;

/**
 * Opens the common database and keeps the values that belong to no account (settings of a guest,
 * the push token, cached version info, link urls, last play records). Values are stored as JSON.
 */
public class GlobalDbUtil {

    private static final String VALUES_NAME = "global_values";

    /**
     * This one thread runs every database task from this class and from AccountDbUtil, in the
     * order they were submitted. A reload queued after initDatabase therefore runs only once the
     * open attempt has finished.
     */
    static final ExecutorService DB_EXECUTOR = Executors.newSingleThreadExecutor();

    private static volatile Context appContext;
    private static volatile SharedPreferences values;

    /**
     * Opens the value store at once and the common database in the background, then reports on the
     * main thread whether the database opened. The flag and the device id are taken as the caller
     * passes them; the plain store here needs neither.
     */
    public static void initDatabase(Context context, boolean option, String deviceId,
            ResultCallback<Boolean> callback) {
        // Only the application context is kept, so a static field never holds an Activity. The
        // values store is set here and nowhere else, so the get and put methods need initDatabase
        // to have run first.
        appContext = context.getApplicationContext();
        values = appContext.getSharedPreferences(VALUES_NAME, Context.MODE_PRIVATE);
        DB_EXECUTOR.execute(() -> {
            boolean opened;
            try {
                DbManager.SingletonHolder.getInstance().openCommonDb(appContext);
                opened = true;
            } catch (SQLiteException e) {
                opened = false;
            }
            // Copied to a final local so the posted lambda can capture it; opened is assigned in
            // two branches.
            boolean result = opened;
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
        });
    }

    static Context getContext() {
        return appContext;
    }

    /**
     * apply() writes the value to memory at once and to disk later, so a getValue right after this
     * already sees it.
     */
    public static void putValue(String key, Object value) {
        values.edit().putString(key, JsonUtils.toJson(value)).apply();
    }

    /**
     * Null when the key was never stored.
     */
    public static <T> T getValue(String key, Class<T> clazz) {
        return JsonUtils.fromJson(values.getString(key, null), clazz);
    }

    public static <T> T getValueOrDefault(String key, Class<T> clazz, T defaultValue) {
        T value = getValue(key, clazz);
        return value == null ? defaultValue : value;
    }
}
