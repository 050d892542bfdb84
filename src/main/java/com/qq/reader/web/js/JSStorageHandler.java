/*
 * Keeps the string key-value pairs for the page storage bridge in one SQLite table, jsstoragekv,
 * inside a database file under AppConstant.ROOT_PATH. A lazily created singleton owns an
 * SDDatabaseHelper whose onCreate builds the table. Each public operation opens the writable
 * database, runs its statement and closes the helper in a finally block. The operations are
 * synchronized on the instance, so calls made through getInstance run one at a time. Errors are
 * logged and swallowed: writes then have no effect and selectKV returns an empty string.
 */
package com.qq.reader.web.js;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.tencent.mars.xlog.Log;

public class JSStorageHandler {
    public static final int    DATABASE_VERSION = 1;
    public static JSStorageHandler instance;
    public static SDDatabaseHelper dbHelper;
    public static final String KVDB             = AppConstant.ROOT_PATH + "js_storage_kv.db";
    public static final int    DATABASE_VERSION_1 = 1;
    public static final String TABLE_NAME = "jsstoragekv"; 

    /**
     * Items entries key.
     */

    public static final String COLUMN_ID        = "_id";
    public static final String COLUMN_KEY       = "key";
    public static final String COLUMN_VALUE     = "value"; 

    /**
     * Declared as an inner class so its callbacks can call the outer createTable and update
     * methods.
     */
    public class SDDatabaseHelper extends SDSQLiteOpenHelper {

        public SDDatabaseHelper(String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTable(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
             update(db, oldVersion);
        }

    }

    private void update(SQLiteDatabase db, int oldVersion) {
        
    }

    /**
     * Builds "create table if not exists jsstoragekv (_id integer primary key autoincrement,key
     * text not null,value text not null);". The key column has no unique constraint, so one key
     * can hold several rows.
     */
    private void createTable(SQLiteDatabase db) {
        try {
            StringBuilder ruleColSb = new StringBuilder();
             
             ruleColSb.append(COLUMN_ID).append(" integer primary key autoincrement,");
            ruleColSb.append(COLUMN_KEY).append(" text not null,");
            ruleColSb.append(COLUMN_VALUE).append(" text not null");

            StringBuilder ruleColCreateSb = new StringBuilder();
            ruleColCreateSb.append("create table if not exists ").append(TABLE_NAME).append(" ")
                    .append("(").append(ruleColSb).append(");");

            db.execSQL(ruleColCreateSb.toString());
        } catch (Exception e) {
            Log.printErrStackTrace("JSStorage", e, null, null);
            Log.e("JSStorageHandler", "createTable : " + e.getMessage());
        }
    }

    /**
     * Synchronized on the class, so concurrent first calls still create just one instance.
     */
    public static synchronized JSStorageHandler getInstance() {
        if (instance == null) {
            instance = new JSStorageHandler();
        }
        return instance;
    }

    public JSStorageHandler() {
        // Stores the helper in the static field, opening the file named by KVDB at schema version
        // DATABASE_VERSION.
        dbHelper = new SDDatabaseHelper(KVDB, null, DATABASE_VERSION);
    }

    public synchronized void insertKV(String key, String value) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(COLUMN_KEY, key);
            values.put(COLUMN_VALUE, value);

            // Adds a new row without checking for an existing key. A null key or value breaks the
            // not-null rule, and insert then returns -1 without adding a row.
            db.insert(TABLE_NAME, null, values);
        } catch (Exception e) {
            Log.printErrStackTrace("JSStorage", e, null, null);
        } finally {
            if (db != null) {
                try {
                    dbHelper.close();
                } catch (Exception e) {
                    Log.printErrStackTrace("JSStorage", e, null, null);
                }
            }
        }
    }


    public synchronized void updateKV(String key, String value) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(COLUMN_KEY, key);
            values.put(COLUMN_VALUE, value);
            // Rewrites every row whose key matches; when nothing matches, nothing changes.
            db.update(TABLE_NAME, values, COLUMN_KEY + "=?", new String[] { String.valueOf(key) });
        } catch (Exception e) {
            Log.printErrStackTrace("JSStorage", e, null, null);
        } finally {
            if (db != null) {
                try {
                    dbHelper.close();
                } catch (Exception e) {
                    Log.printErrStackTrace("JSStorage", e, null, null);
                }
            }
        }
    }

    public synchronized void deleteKV(String key) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            // Removes every row with this key; String.valueOf turns a null key into the text
            // "null".
            db.execSQL("DELETE FROM " + TABLE_NAME + " WHERE " + COLUMN_KEY + "=?", new Object[] { String.valueOf(key) });
        } catch (Exception e) {
            Log.printErrStackTrace("JSStorage", e, null, null);
        } finally {
            if (db != null) {
                try {
                    dbHelper.close();
                } catch (Exception e) {
                    Log.printErrStackTrace("JSStorage", e, null, null);
                }
            }
        }
    }

    public synchronized String selectKV(String key) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String value = "";
        try {
            db = dbHelper.getWritableDatabase();
            // Fetches only the value column of rows whose key matches, using the writable
            // database.
            cursor = db.query(TABLE_NAME, new String[] { COLUMN_VALUE }, COLUMN_KEY + " =?", new String[] { String.valueOf(key) }, null, null, null, null);
            // With several matching rows, only the first one the cursor returns is used; with
            // none, value stays "".
            if (cursor.moveToFirst()) {
                int col = cursor.getColumnIndex(COLUMN_VALUE);
                value = cursor.getString(col);
            }
        } catch (Exception e) {
            Log.printErrStackTrace("JSStorage", e, null, null);
            Log.e("JSStorageHandler", e.getMessage());
        } finally {
            try {
                if (db != null) {
                    dbHelper.close();
                }
                if (cursor != null)
                    cursor.close();
            } catch (Exception e) {
                Log.printErrStackTrace("JSStorageHandler", e, null, null);
                Log.e("JSStorageHandler", e.getMessage());
            }
        }
        return value;
    }

    public synchronized void clearKV() {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Clearing drops the whole table and then recreates it empty through createTable.
            String SQL_CLEAR_TABLE = "drop table if exists " + TABLE_NAME;
            db.execSQL(SQL_CLEAR_TABLE);
            createTable(db);
        } catch (Exception e) {
            Log.printErrStackTrace("ChannelHandler", e, null, null);
            Log.e("DB", "clear with exception : " + e.getMessage());
        } finally {
            // Unlike the other methods, close runs here even when getting the database failed.
            dbHelper.close();
        }
    }
}
