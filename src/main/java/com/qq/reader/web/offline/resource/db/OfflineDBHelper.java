/*
 * Keeps a key–value table of strings in an SQLite file under the app root path, reached through
 * one lazily built shared instance. Every public operation is synchronized, opens the writable
 * database through the nested open helper, runs one statement and closes the helper in its finally
 * block, so no connection stays open between calls. The open helper creates the table on first
 * open. Failures are logged and swallowed, so callers get an empty string or no effect instead of
 * an exception.
 */
package com.qq.reader.web.offline.resource.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.tencent.mars.xlog.Log;

@SuppressWarnings("unused,,ResultOfMethodCallIgnored")
public class OfflineDBHelper {

    private static OfflineDBHelper instance = null;
    private static final String KVDB = AppConstant.ROOT_PATH + "offline_sha256_kv.db";
    private static final int DATABASE_VERSION_1 = 1;
    private static final int DATABASE_VERSION = DATABASE_VERSION_1;
    private static final String TABLE_NAME = "offline_sha256_kv";

    /**
     * Static, but assigned in the private constructor, so it stays null until getInstance has run
     * once.
     */
    private static OfflineDBOpenHelper dbHelper;
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_KEY = "url";
    private static final String COLUMN_VALUE = "sha256";

    /**
     * Synchronized, so concurrent first callers share one instance and one open helper.
     */
    public static synchronized OfflineDBHelper getInstance() {
        if (instance == null) {
            instance = new OfflineDBHelper();
        }
        return instance;
    }

    private OfflineDBHelper() {
        dbHelper = new OfflineDBOpenHelper(KVDB, null, DATABASE_VERSION);
    }

    /**
     * Returns the value of the first row whose key matches, or an empty string when no row matches
     * or the query throws; callers cannot tell these cases apart.
     */
    public synchronized String selectKV(String key) {
        String log = "";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getWritableDatabase();
            String columns[] = new String[]{COLUMN_VALUE};
            String selection = COLUMN_KEY + " =?";
            cursor = db.query(TABLE_NAME, columns, selection,
                    new String[]{key}, null, null, null, null);
            if (cursor.moveToFirst()) {
                int cursorIndex = cursor.getColumnIndex(COLUMN_VALUE);
                log = cursor.getString(cursorIndex);

            }
        } catch (Exception e) {
            Log.printErrStackTrace("OfflineDBHelper", e, null, null);
            Log.e("OfflineDBHelper", e.getMessage());
        } finally {
            try {
                // Closes the whole open helper rather than only this handle, so the next call
                // reopens the database file.
                if (db != null) {
                    dbHelper.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                Log.printErrStackTrace("OfflineDBHelper", e, null, null);
                Log.e("OfflineDBHelper", e.getMessage());
            }
        }
        return log;
    }

    /**
     * Always adds a new row, because the key column has no unique constraint; inserting a key that
     * already exists leaves two rows, and selectKV then returns whichever the query yields first.
     */
    public synchronized void insertKV(String key, String val) {
        Log.i("OfflineDBHelper", "insertKV");
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COLUMN_KEY, key);
            values.put(COLUMN_VALUE, val);
            db.insert(TABLE_NAME, null, values);
        } catch (Exception e) {
            Log.i("OfflineDBHelper", "insertKV:" + e.toString());
            Log.printErrStackTrace("OfflineDBHelper", e, null, null);
        } finally {
            try {
                if (db != null) {
                    dbHelper.close();
                }
            } catch (Exception e) {
                Log.printErrStackTrace("OfflineDBHelper", e, null, null);
            }
        }
    }

    /**
     * Rewrites the value in every row with this key; when no row has the key nothing is written,
     * so a first store needs insertKV instead.
     */
    public synchronized void updateKV(String key, String val) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COLUMN_KEY, key);
            values.put(COLUMN_VALUE, val);
            String where = COLUMN_KEY + "=?";
            db.update(TABLE_NAME, values, where, new String[]{key});
        } catch (Exception e) {
            Log.printErrStackTrace("OfflineDBHelper", e, null, null);
        } finally {
            try {
                if (db != null) {
                    dbHelper.close();
                }
            } catch (Exception e) {
                Log.printErrStackTrace("OfflineDBHelper", e, null, null);
            }
        }
    }


    /**
     * Empties the table by dropping and recreating it; the return inside the try still runs the
     * finally block.
     */
    public synchronized void clearKV() {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.execSQL("drop table if exists " + TABLE_NAME);
            createTable(db);
            return;
        } catch (Exception e) {
            Log.printErrStackTrace("ChannelHandler", e, null, null);
            Log.e("DB", "clear with exception : " + e.getMessage());
        } finally {
            // Runs even when getWritableDatabase threw, with no guard of its own.
            dbHelper.close();
        }
    }


    /**
     * Removes every row with this key through a bound parameter; a key with no rows is not an
     * error.
     */
    public synchronized void deleteKV(String key) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            String sql = "DELETE FROM " + TABLE_NAME + " WHERE " + COLUMN_KEY + "=?";
            db.execSQL(sql, new Object[]{key});
        } catch (Exception e) {
            Log.printErrStackTrace("OfflineDBHelper", e, null, null);
        } finally {
            try {
                if (db != null) {
                    dbHelper.close();
                }
            } catch (Exception e) {
                Log.printErrStackTrace("OfflineDBHelper", e, null, null);
            }
        }
    }

    /**
     * Routes the database lifecycle callbacks to the outer instance's table setup and upgrade
     * methods.
     */
    private class OfflineDBOpenHelper extends SDSQLiteOpenHelper {

        public OfflineDBOpenHelper(String name, SQLiteDatabase.CursorFactory factory,
                                   int version) {
            super(name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            OfflineDBHelper.this.createTable(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            OfflineDBHelper.this.update(db, oldVersion);
        }

    }

    /**
     * Both text columns are declared not null, so a row with a null key or value is rejected; the
     * "if not exists" clause makes a repeat call do nothing.
     */
    private void createTable(SQLiteDatabase db) {
        try {
            StringBuilder builder = new StringBuilder("create table if not exists ");
            builder.append(TABLE_NAME).append(" ")
                    .append("(").append(COLUMN_ID).append(" integer primary key autoincrement,")
                    .append(COLUMN_KEY + " text not null,").append(COLUMN_VALUE + " text not null);");
            db.execSQL(builder.toString());
        } catch (Exception e) {
            Log.printErrStackTrace("OfflineDBHelper", e, null, null);
            Log.e("OfflineDBHelper", "createTable : " + e.getMessage());
        }
    }

    /**
     * Only version 1 exists, so every branch does nothing and existing rows are kept on upgrade.
     */
    private void update(SQLiteDatabase db, int oldVersion) {
        switch (oldVersion) {
            case DATABASE_VERSION_1:
                break;
            default:
                break;
        }
    }
}
