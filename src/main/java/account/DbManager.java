/*
 * A singleton holding the greenDAO session for common.db. GlobalDbUtil calls openCommonDb on its
 * executor, and each call makes a new session that replaces the old one.
 */
package account;

import android.content.Context;

import ai.ixvozo.database.account.DaoMaster;
import ai.ixvozo.database.account.DaoSession;

/**
 * Holds the common greenDAO database (accounts, the cached sign-up account and profiles).
 * GlobalDbUtil.initDatabase opens it; until then getCommonDb() is null.
 */
public class DbManager {

    private static final String COMMON_DB_NAME = "common.db";

    /**
     * Volatile, so a session written on the database thread is seen by callers on the main thread.
     */
    private volatile DaoSession commonDb;

    private DbManager() {
    }

    /**
     * The instance is built when this holder class is first initialized, and the JVM's class
     * initialization makes that happen exactly once across threads.
     */
    public static class SingletonHolder {
        private static final DbManager instance = new DbManager();

        public static DbManager getInstance() {
            return instance;
        }
    }

    synchronized void openCommonDb(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, COMMON_DB_NAME);
        commonDb = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getCommonDb() {
        return commonDb;
    }
}
