/*
 * Maps UserProfile objects to and from rows of the USER_PROFILE table for greenDAO. The ordinals
 * in Properties fix the column order, and three other places must keep to it: the CREATE TABLE
 * statement, the bind indices (ordinal plus one) and the cursor reads (offset plus ordinal). The
 * two converter fields turn the images list and the property bean into TEXT on write and back into
 * objects on read. The key is the EXTERNAL_ID string, so inserts never adopt the SQLite row id.
 */
package ai.ixvozo.database.account;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_PROFILE", written the way greenDAO's generator writes it. The key is the
 * profile's externalId (Account.currentId holds it); images and property are stored as JSON text
 * through their converters.
 */
public class UserProfileDao extends AbstractDao<UserProfile, String> {

    public static final String TABLENAME = "USER_PROFILE";

    /**
     * Properties of entity UserProfile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's place in the table and in every cursor read. The true
         * flag marks this text column as the primary key.
         */
        public final static Property ExternalId = new Property(0, String.class, "externalId", true, "EXTERNAL_ID");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
        public final static Property Images = new Property(3, String.class, "images", false, "IMAGES");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property PinCodeExist = new Property(5, int.class, "pinCodeExist", false, "PIN_CODE_EXIST");
        public final static Property Property = new Property(6, String.class, "property", false, "PROPERTY");
        public final static Property Suspended = new Property(7, String.class, "suspended", false, "SUSPENDED");
        public final static Property Type = new Property(8, String.class, "type", false, "TYPE");
        /**
         * The only nullable Boolean column: it holds INTEGER 1 or 0, or NULL when unset.
         */
        public final static Property IsEditing = new Property(9, Boolean.class, "isEditing", false, "IS_EDITING");
        public final static Property Index = new Property(10, int.class, "index", false, "INDEX");
    }

    /**
     * One converter of each kind per DAO instance, used on every write and read of the IMAGES and
     * PROPERTY columns.
     */
    private final ListImageConverter imagesConverter = new ListImageConverter();
    private final ProfilePropertiesConverter propertyConverter = new ProfilePropertiesConverter();

    public UserProfileDao(DaoConfig config) {
        super(config);
    }

    public UserProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every name is double-quoted, which lets a column be called INDEX, an SQL keyword. ID,
        // PIN_CODE_EXIST and INDEX are NOT NULL, matching their int fields.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_PROFILE\" (" + //
                "\"EXTERNAL_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: externalId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"IMAGE\" TEXT," + // 2: image
                "\"IMAGES\" TEXT," + // 3: images
                "\"NAME\" TEXT," + // 4: name
                "\"PIN_CODE_EXIST\" INTEGER NOT NULL ," + // 5: pinCodeExist
                "\"PROPERTY\" TEXT," + // 6: property
                "\"SUSPENDED\" TEXT," + // 7: suspended
                "\"TYPE\" TEXT," + // 8: type
                "\"IS_EDITING\" INTEGER," + // 9: isEditing
                "\"INDEX\" INTEGER NOT NULL );"); // 10: index
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_PROFILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserProfile entity) {
        // The statement is reused from row to row, so its bindings are cleared first. A null field
        // then stays unbound, which SQLite stores as NULL, instead of keeping the previous
        // entity's value.
        stmt.clearBindings();

        String externalId = entity.getExternalId();
        // A null externalId stays unbound, so the NOT NULL primary key rejects the row.
        if (externalId != null) {
            stmt.bindString(1, externalId);
        }
        // int fields are bound without a check because their columns are NOT NULL.
        stmt.bindLong(2, entity.getId());

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }

        List<ProfileImage> images = entity.getImages();
        if (images != null) {
            // The whole list goes in as one TEXT value from ListImageConverter. An empty list is
            // still bound; only a null list leaves the column NULL.
            stmt.bindString(4, imagesConverter.convertToDatabaseValue(images));
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getPinCodeExist());

        ProfilePropertiesBean property = entity.getProperty();
        if (property != null) {
            stmt.bindString(7, propertyConverter.convertToDatabaseValue(property));
        }

        String suspended = entity.getSuspended();
        if (suspended != null) {
            stmt.bindString(8, suspended);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }

        Boolean isEditing = entity.getIsEditing();
        if (isEditing != null) {
            // For example, TRUE binds 1 and FALSE binds 0, while null leaves parameter 10 NULL so
            // that readEntity gives back null.
            stmt.bindLong(10, isEditing ? 1L : 0L);
        }
        stmt.bindLong(11, entity.getIndex());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserProfile entity) {
        // Same bindings as the DatabaseStatement variant, for the plain Android statement, so a
        // change to one must be made to the other.
        stmt.clearBindings();

        String externalId = entity.getExternalId();
        if (externalId != null) {
            stmt.bindString(1, externalId);
        }
        stmt.bindLong(2, entity.getId());

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }

        List<ProfileImage> images = entity.getImages();
        if (images != null) {
            stmt.bindString(4, imagesConverter.convertToDatabaseValue(images));
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getPinCodeExist());

        ProfilePropertiesBean property = entity.getProperty();
        if (property != null) {
            stmt.bindString(7, propertyConverter.convertToDatabaseValue(property));
        }

        String suspended = entity.getSuspended();
        if (suspended != null) {
            stmt.bindString(8, suspended);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }

        Boolean isEditing = entity.getIsEditing();
        if (isEditing != null) {
            stmt.bindLong(10, isEditing ? 1L : 0L);
        }
        stmt.bindLong(11, entity.getIndex());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits in column 0. The offset is where this entity's columns start in the cursor:
        // 0 for a plain query, and larger when other columns come before them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public UserProfile readEntity(Cursor cursor, int offset) {
        // Reads each column at offset plus its ordinal. Nullable columns are checked with isNull
        // first, so that a NULL value becomes null instead of a number or text read from it.
        UserProfile entity = new UserProfile( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // externalId
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // image
            cursor.isNull(offset + 3) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 3)), // images
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.getInt(offset + 5), // pinCodeExist
            cursor.isNull(offset + 6) ? null : propertyConverter.convertToEntityProperty(cursor.getString(offset + 6)), // property
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // suspended
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // type
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // isEditing
            cursor.getInt(offset + 10) // index
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserProfile entity, int offset) {
        // Fills an entity already held from the same columns in the same order, for reloading it
        // instead of constructing a new one.
        entity.setExternalId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImages(cursor.isNull(offset + 3) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPinCodeExist(cursor.getInt(offset + 5));
        entity.setProperty(cursor.isNull(offset + 6) ? null : propertyConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setSuspended(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Any non-zero stored value reads back as true (1 or 2, for example), and 0 reads back as
        // false.
        entity.setIsEditing(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setIndex(cursor.getInt(offset + 10));
    }

    @Override
    protected final String updateKeyAfterInsert(UserProfile entity, long rowId) {
        // The SQLite row id is ignored because the key is the externalId string the entity already
        // carries.
        return entity.getExternalId();
    }

    @Override
    public String getKey(UserProfile entity) {
        if (entity != null) {
            return entity.getExternalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserProfile entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getExternalId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update and refresh existing rows of this entity.
        return true;
    }

}
