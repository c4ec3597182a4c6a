/*
 * Keeps a local SQLite list of favorite channels and programs in one table, tFavorites, where a
 * type column tells the two kinds apart and apiId holds each object's id. addToFavorites flattens
 * a Channel or Program into a row, getFavoritesByType rebuilds objects of one kind from the rows,
 * and isFavorite and deleteFavorite match rows on type plus id. Each public method first gets the
 * helper's database and, if it is not open, falls back to opening one through the stored context.
 * The table is built only in onCreate, when the database file is first created.
 */
package ae.dratazo.adtv.handlers;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.objects.Channel;
import ae.dratazo.adtv.objects.Program;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "ADM_DB";
    /**
     * Passed to openOrCreateDatabase in the fallback paths; that call goes around this helper, so
     * onCreate does not run for the database it opens.
     */
    private static final String DATABASE_PATH = "ae.dratazo.adtv.handlers";

    /**
     * Raising this would make the helper call onUpgrade, which is empty, so the schema would stay
     * as it is.
     */
    private static final int DATABASE_VERSION = 1;

    // Favorite Table
    private static final String TABLE_FAVORITES = "tFavorites";

    // Favorites Table Columns names
    private static final String FAVORITE_ID = "idFavorite";
    private static final String FAVORITE_API_ID = "apiId";
    private static final String FAVORITE_IMAGE = "image";
    private static final String FAVORITE_NAME = "name";
    private static final String FAVORITE_COLOR = "color";
    private static final String FAVORITE_TYPE = "type";

    /**
     * Held only so the fallback paths can call openOrCreateDatabase.
     */
    private Context mContext;

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        createFavoritesTable(db);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * idFavorite is a local key only; there is no UNIQUE constraint on type plus apiId, so adding
     * the same object twice stores two rows.
     */
    private void createFavoritesTable(SQLiteDatabase db) {
        String CREATE_FAVORITE_TABLE = "CREATE TABLE " + TABLE_FAVORITES + " ("
                + FAVORITE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + FAVORITE_API_ID + " TEXT,"
                + FAVORITE_IMAGE + " TEXT," + FAVORITE_NAME + " TEXT,"
                + FAVORITE_COLOR + " TEXT," + FAVORITE_TYPE + " TEXT" + ")";
        db.execSQL(CREATE_FAVORITE_TABLE);
    }

    /**
     * Add favorite
     */
    public long addToFavorites(Object mObject) {
        // For an object that is neither Channel nor Program, values stays empty, and insert with a
        // null nullColumnHack cannot add an empty row, so it reports -1.
        ContentValues values = new ContentValues();
        if (mObject instanceof Channel) {
            values.put(FAVORITE_API_ID, ((Channel) mObject).getId());
            values.put(FAVORITE_IMAGE, ((Channel) mObject).getThumbnailUrl());
            values.put(FAVORITE_TYPE, Channel.TYPE);
            values.put(FAVORITE_NAME, ((Channel) mObject).getName());
            // Stored as the fourth argument that getFavoritesByType later passes back to the
            // Channel constructor.
            values.put(FAVORITE_COLOR, ((Channel) mObject).getColorsApp().get("background"));
        } else if (mObject instanceof Program) {
            // Of the program's image URLs, only the one under ADTVApp.imgSizeKey is kept.
            String correctSizeImage = ((Program) mObject).getUrlImages().get(ADTVApp.imgSizeKey);
            values.put(FAVORITE_API_ID, ((Program) mObject).getId());
            values.put(FAVORITE_IMAGE, correctSizeImage);
            values.put(FAVORITE_TYPE, Program.TYPE);
            values.put(FAVORITE_NAME, ((Program) mObject).getName());
            // A fixed, fully transparent ARGB value; it is never read back for programs, since
            // getFavoritesByType builds them without a color.
            values.put(FAVORITE_COLOR, "#00000000");
        }
        // Inserting Row
        SQLiteDatabase db = this.getWritableDatabase();
        if (!db.isOpen())
            db = mContext.openOrCreateDatabase(DATABASE_PATH, Context.MODE_PRIVATE, null);
        long rowId = db.insert(TABLE_FAVORITES, null, values);
        // The new idFavorite, or -1 if the insert failed.
        return rowId;
    }

    /**
     * Getting favorites of the given type
     */
    public ArrayList<Object> getFavoritesByType(String type) {
        ArrayList<Object> myObjects = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        if (!db.isOpen())
            db = mContext.openOrCreateDatabase(DATABASE_PATH, Context.MODE_PRIVATE, null);

        // Columns come back in the order apiId, image, name, color, which is what the indices 0 to
        // 3 below rely on.
        Cursor cursor = db.query(TABLE_FAVORITES, new String[]{FAVORITE_API_ID, FAVORITE_IMAGE,
                        FAVORITE_NAME, FAVORITE_COLOR}, FAVORITE_TYPE + "=?",
                new String[]{String.valueOf(type)}, null, null, null, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // If type matches neither Channel.TYPE nor Program.TYPE, the matched rows are skipped
            // and the list comes back empty.
            if (Channel.TYPE.equals(type)) {
                do {
                    // Index 1 is the image, 2 the name, 0 the apiId and 3 the color, in the order
                    // this constructor takes them.
                    Channel channel = new Channel(cursor.getString(1),
                            cursor.getString(2), cursor.getString(0), cursor.getString(3));
                    myObjects.add(channel);
                } while (cursor.moveToNext());
            } else if (Program.TYPE.equals(type)) {
                do {
                    Program program = new Program(cursor.getString(1), cursor.getString(2),
                            cursor.getString(0));
                    myObjects.add(program);
                } while (cursor.moveToNext());
            }


        }

        // Only the cursor is closed; the database is left open for the helper.
        cursor.close();
        return myObjects;
    }

    /**
     * Checking whether the object is stored as favorite
     */
    public boolean isFavorite(Object mObject) {
        // Stays false for any other object type, because no query is run and cursor remains null.
        boolean isFavorite = false;
        SQLiteDatabase db = this.getReadableDatabase();
        if (!db.isOpen())
            db = mContext.openOrCreateDatabase(DATABASE_PATH, Context.MODE_PRIVATE, null);

        Cursor cursor = null;

        if (mObject instanceof Channel) {
            Channel mChannel = (Channel) mObject;
            // Matching on type as well as apiId keeps a channel and a program with the same id
            // apart; only whether a row exists matters, not the name column.
            cursor = db.query(TABLE_FAVORITES, new String[]{FAVORITE_NAME}, FAVORITE_TYPE + "=? AND " + FAVORITE_API_ID + "=?",
                    new String[]{Channel.TYPE, String.valueOf(mChannel.getId())}, null, null, null, null);
        } else if (mObject instanceof Program) {
            Program mProgram = (Program) mObject;
            cursor = db.query(TABLE_FAVORITES, new String[]{FAVORITE_NAME}, FAVORITE_TYPE + "=? AND " + FAVORITE_API_ID + "=?",
                    new String[]{Program.TYPE, String.valueOf(mProgram.getId())}, null, null, null, null);
        }

        if (cursor != null) {
            isFavorite = cursor.moveToFirst();
            cursor.close();
        }
        return isFavorite;
    }

    /**
     * Deleting favorite
     */
    public int deleteFavorite(Object mObject) {
        // The count of rows removed; it is 0 for an unknown type or when nothing matches, and all
        // duplicate rows are removed together.
        int i = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        if (!db.isOpen())
            db = mContext.openOrCreateDatabase(DATABASE_PATH, Context.MODE_PRIVATE, null);

        if (mObject instanceof Channel) {
            Channel mChannel = (Channel) mObject;
            i = db.delete(TABLE_FAVORITES, FAVORITE_TYPE + "=? AND " + FAVORITE_API_ID + "=?",
                    new String[]{Channel.TYPE, String.valueOf(mChannel.getId())});
        } else if (mObject instanceof Program) {
            Program mProgram = (Program) mObject;
            i = db.delete(TABLE_FAVORITES, FAVORITE_TYPE + "=? AND " + FAVORITE_API_ID + "=?",
                    new String[]{Program.TYPE, String.valueOf(mProgram.getId())});
        }

        return i;
    }
}
