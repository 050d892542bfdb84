/*
 * Persists ad plugin records in a SQLite file under the app's external files directory, with rows
 * looked up by uuid. A singleton wraps one open helper at schema version 1, whose onCreate builds
 * the table. Saves upsert a batch inside one transaction, deletes remove rows by uuid, and queries
 * return every row for a plugin id. toContentValues and cursorToPluginId convert between records
 * and rows using the same column names. Each public operation is synchronized and closes the
 * helper in its finally block, so the database is reopened on every call.
 */
package app.plugin.ad;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.plugin.AdPluginID;

import java.util.ArrayList;
import java.util.List;

public class AdPluginDbHelper {

    /**
     * Assigns the static helper field, so each construction replaces the shared helper. The path
     * comes from dbPath, which is resolved when the class loads.
     */
    public AdPluginDbHelper() {
        dbHelper = new AdPluginOpenHelper(dbPath, null, 1);
    }

    /**
     * Wraps the single record in a list so it follows the same transactional upsert path and
     * returns the same result.
     */
    public synchronized boolean savePlugin(AdPluginID adPluginId) {
        List<AdPluginID> list = new ArrayList<>();
        list.add(adPluginId);
        return savePlugins(list);
    }

    /**
     * Returns true only when every record was written and the transaction committed, and an empty
     * list commits with no writes and returns true. A record with a null or empty uuid throws, and
     * the catch swallows it. endTransaction then rolls back the rows already written in this
     * batch, so the call returns false with nothing stored.
     */
    public synchronized boolean savePlugins(List<AdPluginID> adPluginIdList) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = dbHelper.getWritableDatabase();
            database.beginTransaction();
            for (AdPluginID adPluginID : adPluginIdList) {
                if (TextUtils.isEmpty(adPluginID.getUUid())) {
                    throw new RuntimeException("uuid 不能为空");
                }
                // If a row with the same uuid exists it is updated in place; otherwise a new row
                // is inserted. This way a save through this method does not add a second row for a
                // uuid already stored.
                cursor = database.query(TABLE_NAME, null, "uuid = ? ", new String[]{adPluginID.getUUid()}, null, null, null);
                if (cursor.moveToFirst()) {
                    database.update(TABLE_NAME, toContentValues(adPluginID), "uuid = ? ", new String[]{adPluginID.getUUid()});//依据uuid 更新插件信息
                } else {
                    database.insert(TABLE_NAME, null, toContentValues(adPluginID));
                }
                // The cursor is closed and cleared inside the loop so each record's query is
                // released before the next one. The finally block then only has to close a cursor
                // left open by an exception.
                cursor.close();
                cursor = null;
            }
            database.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; otherwise it
            // rolls back the whole batch.
            if (database != null) {
                try {
                    database.endTransaction();
                } catch (Exception e) {
                    Log.e(TAG, e.getLocalizedMessage());
                }
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Log.e(TAG, e.getLocalizedMessage());
                }
            }
            try {
                // Because the helper is closed after every call, the next operation opens the
                // database file again.
                dbHelper.close();
            } catch (Exception e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
        }
        return false;
    }

    public synchronized void deletePlugin(String uuid) {
        SQLiteDatabase database = null;
        try {
            database = dbHelper.getWritableDatabase();
            database.beginTransaction();
            // Deleting a uuid that has no matching row is not an error. Failures are logged and
            // the transaction rolls back.
            database.delete(TABLE_NAME, "uuid = ? ", new String[]{uuid});
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(TAG, "deletePluginManager() -> exception : " + e.getMessage());
        } finally {
            if (database != null) {
                try {
                    database.endTransaction();
                } catch (Exception e) {
                    Log.e(TAG, e.getLocalizedMessage());
                }
            }
            try {
                dbHelper.close();
            } catch (Exception e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
        }
    }

    public synchronized List<AdPluginID> queryByPluginId(String pluginId) {
        ArrayList<AdPluginID> list = new ArrayList<AdPluginID>();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();
            // The list is filled row by row, so if an exception stops the loop, the rows collected
            // so far are still returned by the final return.
            database.beginTransaction();
            cursor = database.query(TABLE_NAME, null, "plugin_id = ? ", new String[]{pluginId}, null, null, null);
            while (cursor.moveToNext()) {
                list.add(cursorToPluginId(cursor));
            }
            database.setTransactionSuccessful();
            return list;
        } catch (Exception e) {
            Log.i(TAG, "getPluginManagerVersion() -> exception = " + e);
        } finally {
            if (database != null) {
                try {
                    database.endTransaction();
                } catch (Exception e) {
                    Log.e(TAG, e.getLocalizedMessage());
                }
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Log.e(TAG, e.getLocalizedMessage());
                }
            }
            try {
                dbHelper.close();
            } catch (Exception e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
        }
        return list;
    }

    /**
     * Double-checked lazy creation, which relies on the instance field being volatile.
     */
    public static AdPluginDbHelper getInstance() {
        if (instance == null) {
            synchronized (AdPluginDbHelper.class) {
                if (instance == null) {
                    instance = new AdPluginDbHelper();
                }
            }
        }
        return instance;
    }


    public final void createTable(SQLiteDatabase sqLiteDatabase) {
        // Column names must match the FIELD_ constants used by toContentValues and
        // cursorToPluginId. Every column except the autoincrement key is NOT NULL, so SQLite
        // rejects a row with any null value.
        String StringBuilder = "create table if not exists table_name_ad_plugin(" + "primary_id integer primary key autoincrement," + "part_name text not null," + "status integer not null," + "uuid text not null," + "plugin_id text not null," + "version_code text not null);";           sqLiteDatabase.execSQL(StringBuilder);
    }

    public final AdPluginID cursorToPluginId(Cursor cursor) {
        // Columns are read by name, so their order in the table does not matter. The constructor
        // receives part name, uuid, plugin id, version and status, in that order.
        return new AdPluginID(cursor.getString(cursor.getColumnIndex(FIELD_PART_NAME)), cursor.getString(cursor.getColumnIndex(FIELD_UUID)), cursor.getString(cursor.getColumnIndex(FIELD_PLUGIN_ID)), cursor.getString(cursor.getColumnIndex(FIELD_VERSION)), cursor.getInt(cursor.getColumnIndex(FIELD_STATUS)));
    }

    public final ContentValues toContentValues(AdPluginID adPluginID) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(FIELD_PART_NAME, adPluginID.getPartKey());
        contentValues.put(FIELD_UUID, adPluginID.getUUid());
        contentValues.put(FIELD_PLUGIN_ID, adPluginID.getPluginId());
        contentValues.put(FIELD_VERSION, adPluginID.getVersionCode());
        contentValues.put(FIELD_STATUS, adPluginID.getStatus());
        return contentValues;
    }

    public class AdPluginOpenHelper extends SDSQLiteOpenHelper {
        public AdPluginOpenHelper(String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(name, factory, version);
        }

        /**
         * Runs only when the database file is first created, and builds the table.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            createTable(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    public static volatile AdPluginDbHelper instance = null;

    public static AdPluginOpenHelper dbHelper = null;

    private static final String TABLE_NAME = "table_name_ad_plugin";
    /**
     * getExternalFilesDir(null) gives the app-specific external directory, and a trailing slash is
     * appended so dbPath can add the file name.
     */
    public static final String dbDir = BaseApplication.getInstance().getExternalFilesDir(null).toString() + "/";
    public static final String dbPath = dbDir + "database_name_shadow_ad_plugin.db";
    private static final String FIELD_PART_NAME = "part_name";
    private static final String FIELD_UUID = "uuid";
    private static final String FIELD_PLUGIN_ID = "plugin_id";
    private static final String FIELD_STATUS = "status";
    private static final String FIELD_VERSION = "version_code";
    private static final String TAG = "ADPluginPluginDBHelper";
}
