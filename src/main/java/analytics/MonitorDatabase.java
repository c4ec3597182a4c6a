/*
 * Stores analytics state in an SQLite file: named long values in LONGS, named blobs in BLOBS, and
 * WiFi samples in wifiParams. The constructor opens the database at once and adds any missing
 * tables, so callers can use it right after construction. WiFi samples enter through
 * insertWifiParams, which uses countRows and trimTable to cap the table, and are read back one
 * column at a time through queryWifiParams. Methods such as getLong, putLong, deleteByName and
 * countRows catch database errors and fall back to a default value, false or zero instead of
 * throwing.
 */
package analytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class MonitorDatabase extends SQLiteOpenHelper {

    public String dbName;

    /**
     * Passes version 1 and no cursor factory to the helper. Opening the writable database here
     * runs onCreate for a new file, and the "if not exists" statements then add any table that an
     * existing file lacks.
     */
    public MonitorDatabase(Context context, String name) {
        super(context, name, null, 1);
        dbName = name;
        try {
            // The unique name column lets putLong overwrite a value by name and lets getLong find
            // at most one row.
            String tableString = "create table if not exists LONGS ( id integer primary key , name text unique , value bigint )";
            String blobsString = "create table if not exists BLOBS ( id integer primary key , name text unique , value blob )";
            String wifi_sql = "create table if not exists wifiParams(id integer primary key, rssiDbm integer, bssid text, "+
                    "frequency integer, linkSpeed integer, pingMs integer, noise integer, timestamp long)";

            SQLiteDatabase database = getWritableDatabase();
            database.execSQL(tableString);
            database.execSQL(blobsString);
            database.execSQL(wifi_sql);
        } catch (SQLiteException e) {
            e.toString();
        }
    }

    /**
     * The helper calls this only when the file is first created, so plain create statements are
     * enough here.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        try {
            String tableString = "create table LONGS ( id integer primary key , name text unique , value bigint )";
            String blobsString = "create table BLOBS ( id integer primary key , name text unique , value blob )";
            String wifi_sql = "create table wifiParams(id integer primary key, rssiDbm integer, bssid text, "+
                    "frequency integer, linkSpeed integer, pingMs integer, noise integer, timestamp long)";

            database.execSQL(tableString);
            database.execSQL(blobsString);
            database.execSQL(wifi_sql);
        } catch (SQLiteException e) {
            e.toString();
        }
    }

    /**
     * Drops and rebuilds LONGS and BLOBS, losing their stored values. wifiParams is left in place,
     * so its create statement in onCreate raises an error, which onCreate catches after the other
     * two tables exist again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        try {
            String longsString = "drop table if exists LONGS";
            String blobsString = "drop table if exists BLOBS";

            database.execSQL(longsString);
            database.execSQL(blobsString);

            onCreate(database);
        } catch (SQLiteException e) {
            e.toString();
        }
    }

    /**
     * Returns the stored value for key, or the second argument when no row matches or the query
     * fails; for example, getLong("x", 5) with no "x" row returns 5. The try-with-resources block
     * closes the cursor on both paths.
     */
    public long getLong(String key, long newer) {
        try {
            String query = "select value from " + "LONGS" + " where name = ?";
            SQLiteDatabase database = getWritableDatabase();

            try (Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(key)})) {
                cursor.moveToFirst();
                return (cursor.getCount() > 0) ? cursor.getLong(0) : newer;
            }
        } catch (SQLiteException e) {
            e.toString();

            return newer;
        }
    }

    /**
     * Removes every stored WiFi sample through clearTable.
     */
    public void clearWifiParams() {
        String tableName = "wifiParams";

        clearTable(tableName);
    }

    /**
     * Keeps the count rows with the highest ids and deletes the rest: the subquery orders ids
     * newest first, LIMIT -1 means no limit, and OFFSET skips the first count. With ids 1 to 10
     * and a count of 4, ids 7 to 10 remain. The table name is joined into the SQL text, so callers
     * pass fixed names.
     */
    public void trimTable(String tableName, int count) {
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();

            db.execSQL("DELETE FROM " + tableName + " WHERE id IN (SELECT id FROM " + tableName + " ORDER BY id DESC LIMIT -1 OFFSET " + count + " )");
        }catch (Exception ex){
            ex.printStackTrace();

        }


    }

    /**
     * Trims before inserting. With maxRows 5 and 5 rows stored, trimTable keeps the newest 5 and
     * the insert adds a sixth, so the table settles at maxRows + 1. Returns false when an
     * exception is thrown inside the try block.
     */
    public boolean insertWifiParams(DeviceUtils.WifiDetails params, int maxRows){
        // if the table already holds maxRows entries or more, delete the oldest ones (lowest ids)
        long dbItems = countRows("wifiParams");
        if (dbItems >= maxRows){
            trimTable("wifiParams",maxRows);
        }
        SQLiteDatabase db = null;

        try {

            db = this.getWritableDatabase();

            ContentValues cv = new ContentValues();

            // The noise and timestamp columns are not filled, so they stay null; rssi goes to
            // rssiDbm and pingTime goes to pingMs.
            cv.put("rssiDbm", params.rssi);
            cv.put("linkSpeed", params.linkSpeed);
            cv.put("frequency", params.frequency);
            cv.put("pingMs", params.pingTime);
            cv.put("bssid", params.bssid);

            db.insert("wifiParams", null, cv);

            return true;
        }catch (Exception ex){
            ex.printStackTrace();

        }
        return false;
    }

    public boolean deleteLong(String name) {

        return deleteByName("LONGS", name);
    }

    public final boolean deleteByName(String tableName, String name) {
        // Turns glob wildcards into LIKE wildcards: '*' becomes '%' and '?' becomes '_', so
        // deleteLong("boot*") removes every name that starts with "boot". A '%' or '_' already in
        // the name also acts as a wildcard. Returns false only on SQLiteException.
        String pattern = name.replace('*', '%').replace('?', '_');
        String sqlString = "delete from " + tableName + " where name like ?";

        try {
            SQLiteDatabase database = getWritableDatabase();

            database.execSQL(sqlString, new Object[]{pattern});

            return true;
        } catch (SQLiteException e) {
            e.toString();

            return false;
        }
    }
    /**
     * The cursor from queryWifiParams is closed after reading; a null cursor, returned on query
     * failure, throws before the loop.
     */
    public List<String> getBssids(){
        List<String> outputVals = new ArrayList<>();

        Cursor cursor = queryWifiParams();

        // A row whose bssid column cannot be read is skipped, and the loop goes on with the next
        // row.
        while (cursor.moveToNext()){

            try {
                int bssidIndex = cursor.getColumnIndexOrThrow("bssid");
                String bssid = cursor.getString(bssidIndex);
                outputVals.add(bssid);


            }catch (Exception ex){
                ex.toString();
            }

        }
        cursor.close();
        return outputVals;
    }

    public void clearTable(String tableName) {

        SQLiteDatabase db = this.getWritableDatabase();

        // The transaction makes the clear all-or-nothing: setTransactionSuccessful is reached only
        // if delete returns, and endTransaction in finally then commits or rolls back.
        db.beginTransaction();

        try {

            db.delete(tableName, null, null);

            db.setTransactionSuccessful();

        }catch (Exception ignored){
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The database handle shared by this helper stays open after each write.
     */
    public boolean putLong(String name, long value) {
        try {
            SQLiteDatabase database = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("name", name);
            values.put("value", value);

            // replace inserts the row or, when it clashes with the unique name, replaces the
            // existing row. So putLong("n", 1) followed by putLong("n", 2) leaves one row holding
            // 2.
            database.replace("LONGS", null, values);

            return true;
        } catch (SQLiteException e) {
            e.toString();

            return false;
        }
    }
    /**
     * Returns 0 when counting fails, the same value as for an empty table, so insertWifiParams
     * then skips trimming.
     */
    public long countRows(String tableName){
        long rows = 0;
        SQLiteDatabase db = null;
        try {
            db = this.getReadableDatabase();

            rows = DatabaseUtils.queryNumEntries(db, tableName);

        }catch (Exception ex){
            ex.printStackTrace();

        }
        return rows;
    }
    public List<Double> getFrequencies(){
        List<Double> outputVals = new ArrayList<>();

        Cursor cursor = queryWifiParams();

        while (cursor.moveToNext()){

            try {
                int freqIndex = cursor.getColumnIndexOrThrow("frequency");
                // Frequencies are stored as integers and read back as doubles, with one list entry
                // for each readable row, in cursor order.
                double freq = cursor.getDouble(freqIndex);
                outputVals.add(freq);


            }catch (Exception ignored){
                ignored.toString();
            }

        }
        cursor.close();
        return outputVals;
    }
    public List<Double> getLinkSpeeds(){
        List<Double> outputVals = new ArrayList<>();

        Cursor cursor = queryWifiParams();

        while (cursor.moveToNext()){

            try {
                int linkSpeedIndex = cursor.getColumnIndexOrThrow("linkSpeed");
                double linkSpeed = cursor.getDouble(linkSpeedIndex);
                outputVals.add(linkSpeed);


            }catch (Exception ex){
                ex.toString();
            }

        }
        cursor.close();
        return outputVals;
    }
    public List<Double> getPingValues(){
        List<Double> outputVals = new ArrayList<>();

        Cursor cursor = queryWifiParams();

        while (cursor.moveToNext()){

            try {

                int pingIndex = cursor.getColumnIndexOrThrow("pingMs");
                double ping = cursor.getDouble(pingIndex);
                outputVals.add(ping);


            }catch (Exception ex){
                ex.toString();
            }

        }
        cursor.close();
        return outputVals;
    }
    public List<Double> getRssiValues(){
        List<Double> outputVals = new ArrayList<>();

        Cursor cursor = queryWifiParams();

        // The cursor is checked for null, so a failed query gives an empty list here instead of an
        // exception.
        while (cursor != null && cursor.moveToNext()){

            try {

                int rssiIndex = cursor.getColumnIndexOrThrow("rssiDbm");
                double rssi = cursor.getDouble(rssiIndex);
                outputVals.add(rssi);


            }catch (Exception ex){
                ex.toString();
            }

        }
        if (cursor != null) cursor.close();
        return outputVals;
    }
    /**
     * Returns an open cursor over every wifiParams row, or null if the query throws; the caller
     * owns the cursor and must close it. There is no ORDER BY, so rows come in the order SQLite
     * returns them. getCount makes the cursor run the query before it is returned.
     */
    public final Cursor queryWifiParams(){
        List<Double> outputVals = new ArrayList<>();
        String tableName = "wifiParams";
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = myDataBase.rawQuery("select * from " + tableName, null);

        }catch (Exception ex){
            ex.printStackTrace();
            return null;
        }
        cursor.getCount();
        return cursor;
    }
}
