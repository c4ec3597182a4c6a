/*
 * Maps Account objects to rows of the ACCOUNT table for greenDAO. Properties fixes each field's
 * ordinal and column name. createTable writes the columns in that same order, bindValues fills
 * statement parameters at ordinal plus one, and readEntity reads cursor columns at offset plus
 * ordinal. A new column must therefore go at the same place in all of them. The key is the _id
 * column, which updateKeyAfterInsert copies onto the entity after an insert.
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
 * DAO for table "ACCOUNT", written the way greenDAO's generator writes it.
 */
public class AccountDao extends AbstractDao<Account, Long> {

    public static final String TABLENAME = "ACCOUNT";

    /**
     * Properties of entity Account.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with primary key true maps the entity's id field to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccountId = new Property(1, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property CurrentId = new Property(2, String.class, "currentId", false, "CURRENT_ID");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Token = new Property(4, String.class, "token", false, "TOKEN");
        public final static Property IsLoggedIn = new Property(5, Boolean.class, "isLoggedIn", false, "IS_LOGGED_IN");
        public final static Property Mail = new Property(6, String.class, "mail", false, "MAIL");
        /**
         * The primitive boolean and long types here match the NOT NULL columns. The other
         * properties use boxed types and nullable columns.
         */
        public final static Property IsNew = new Property(7, boolean.class, "isNew", false, "IS_NEW");
        public final static Property UpdateTime = new Property(8, long.class, "updateTime", false, "UPDATE_TIME");
    }

    public AccountDao(DaoConfig config) {
        super(config);
    }

    public AccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY, SQLite makes it an alias of the rowid and picks a
        // value when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACCOUNT_ID\" TEXT," + // 1: accountId
                "\"CURRENT_ID\" TEXT," + // 2: currentId
                "\"TYPE\" TEXT," + // 3: type
                "\"TOKEN\" TEXT," + // 4: token
                "\"IS_LOGGED_IN\" INTEGER," + // 5: isLoggedIn
                "\"MAIL\" TEXT," + // 6: mail
                "\"IS_NEW\" INTEGER NOT NULL ," + // 7: isNew
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 8: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Account entity) {
        // Cleared first, so a null field on this entity binds NULL instead of a value left over
        // from the last entity bound on this statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameters are 1-based: id at ordinal 0 goes to parameter 1, accountId at ordinal 1
            // goes to parameter 2, and so on up to updateTime at parameter 9.
            stmt.bindLong(1, id);
        }

        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }

        String currentId = entity.getCurrentId();
        if (currentId != null) {
            stmt.bindString(3, currentId);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(5, token);
        }

        Boolean isLoggedIn = entity.getIsLoggedIn();
        if (isLoggedIn != null) {
            // A null isLoggedIn stays unbound and is stored as NULL, while true and false become 1
            // and 0.
            stmt.bindLong(6, isLoggedIn ? 1L : 0L);
        }

        String mail = entity.getMail();
        if (mail != null) {
            stmt.bindString(7, mail);
        }
        // isNew and updateTime are primitives and are always bound, which matches their NOT NULL
        // columns.
        stmt.bindLong(8, entity.getIsNew() ? 1L : 0L);
        stmt.bindLong(9, entity.getUpdateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Account entity) {
        // Makes the same bindings as the DatabaseStatement overload, for the platform
        // SQLiteStatement. The two overloads must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }

        String currentId = entity.getCurrentId();
        if (currentId != null) {
            stmt.bindString(3, currentId);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(5, token);
        }

        Boolean isLoggedIn = entity.getIsLoggedIn();
        if (isLoggedIn != null) {
            stmt.bindLong(6, isLoggedIn ? 1L : 0L);
        }

        String mail = entity.getMail();
        if (mail != null) {
            stmt.bindString(7, mail);
        }
        stmt.bindLong(8, entity.getIsNew() ? 1L : 0L);
        stmt.bindLong(9, entity.getUpdateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's range, and a NULL _id reads as a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Account readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. offset lets the same code read an Account whose columns
        // start later in a row; for example, offset 3 reads _id from cursor column 3.
        Account entity = new Account( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accountId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // currentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // token
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isLoggedIn
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mail
            cursor.getShort(offset + 7) != 0, // isNew
            cursor.getLong(offset + 8) // updateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Account entity, int offset) {
        // Fills an existing object instead of making a new one, with the same null handling as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCurrentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setToken(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // A stored 0 reads as false and any other number as true, while NULL stays null.
        entity.setIsLoggedIn(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setMail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // There is no isNull check here because the NOT NULL column always has a value.
        entity.setIsNew(cursor.getShort(offset + 7) != 0);
        entity.setUpdateTime(cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(Account entity, long rowId) {
        // Copies the rowid that SQLite assigned into the entity, so later updates and deletes find
        // the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Account entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Account entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
