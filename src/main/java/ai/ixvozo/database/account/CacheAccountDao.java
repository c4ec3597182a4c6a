/*
 * Maps CacheAccount objects for greenDAO to the CACHE_ACCOUNT table, which has an _id key and a
 * nullable TOKEN. The Properties ordinals, the createTable column order, the 1-based bind
 * parameters and the offset-based cursor reads all follow one order: id first, token second.
 */
package ai.ixvozo.database.account;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CACHE_ACCOUNT", written the way greenDAO's generator writes it.
 */
public class CacheAccountDao extends AbstractDao<CacheAccount, Long> {

    public static final String TABLENAME = "CACHE_ACCOUNT";

    /**
     * Properties of entity CacheAccount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
    }

    public CacheAccountDao(DaoConfig config) {
        super(config);
    }

    public CacheAccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY aliases the rowid, so the fixed key 1 from
        // CacheAccount.newInstance is stored as rowid 1.
        db.execSQL("CREATE TABLE " + constraint + "\"CACHE_ACCOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TOKEN\" TEXT);"); // 1: token
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CACHE_ACCOUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CacheAccount entity) {
        // Cleared first, so a null token is stored as NULL rather than the token bound for the
        // previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // id at ordinal 0 is parameter 1, and token at ordinal 1 is parameter 2.
            stmt.bindLong(1, id);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CacheAccount entity) {
        // Makes the same bindings for the platform SQLiteStatement, so both overloads must stay in
        // step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CacheAccount readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row: id is read from offset and token
        // from offset plus 1.
        CacheAccount entity = new CacheAccount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // token
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CacheAccount entity, int offset) {
        // Refreshes an existing object, with the same null handling as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(CacheAccount entity, long rowId) {
        // For an insert with no id, SQLite assigns a rowid, which is copied into the entity here.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CacheAccount entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CacheAccount entity) {
        // True for any instance made by newInstance, since that always sets FIXED_ID.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
