/*
 * Stores a browsing history in its own SQLite file under the online books path, with one row per
 * (type, id) pair, trimmed by time to MAX_COUNT rows. A lazily built singleton owns one helper.
 * Every public method is synchronized on that singleton: it opens the database, does its work and
 * closes the helper in finally, so no connection stays open between calls. addHistory writes and
 * trims, getHistoryList reads newest first, and delete, deleteAll and updateAudioIdToDB change
 * rows by key.
 */
package com.qq.reader.bookhandle.db.handle;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Browsing history: books (type 0), web content (type 1) and audio books (type 2), one row per
 * type and id, newest first.
 */
public class HistoryInfoHandler {

    private static final String TAG = "HistoryInfoHandler";
    private static final String TABLE_NAME = "history";
    private static final String COLUMN_TYPE = "type";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_TITLE = "title";
    private static final String COLUMN_COVER = "cover";
    private static final String COLUMN_TIME = "time";
    /**
     * At most this many rows are kept; older ones are dropped on insert.
     */
    private static final int MAX_COUNT = 100;

    /**
     * Created on the first getInstance call; because the getter is synchronized, two threads
     * cannot build two helpers on the same file.
     */
    private static HistoryInfoHandler instance;
    private final HistoryDbHelper dbHelper;

    public static class HistoryInfo {
        public int type;
        public String id;
        public String title;
        public String cover;
        public long time;
    }

    private HistoryInfoHandler() {
        dbHelper = new HistoryDbHelper(AccountConstant.BOOKS_ONLINE_PATH + "history.db", null, 1);
    }

    public synchronized static HistoryInfoHandler getInstance() {
        if (instance == null) {
            instance = new HistoryInfoHandler();
        }
        return instance;
    }

    private static class HistoryDbHelper extends SDSQLiteOpenHelper {
        HistoryDbHelper(String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The unique(type, id) constraint is what lets addHistory replace an entry instead of
            // adding a second one. _id only serves as the row handle for the trim query.
            db.execSQL("create table if not exists " + TABLE_NAME + " (_id integer primary key autoincrement,"
                    + COLUMN_TYPE + " integer default 0," + COLUMN_ID + " text not null," + COLUMN_TITLE
                    + " text," + COLUMN_COVER + " text," + COLUMN_TIME + " integer default 0,"
                    + "unique(" + COLUMN_TYPE + "," + COLUMN_ID + "));");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * A null id returns false before the database is touched; title and cover may be null.
     */
    public synchronized boolean addHistory(int type, String id, String cover, String title) {
        if (id == null) {
            return false;
        }
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COLUMN_TYPE, type);
            values.put(COLUMN_ID, id);
            values.put(COLUMN_TITLE, title);
            values.put(COLUMN_COVER, cover);
            values.put(COLUMN_TIME, System.currentTimeMillis());
            // With CONFLICT_REPLACE, a repeated (type, id) deletes the old row and inserts a new
            // one with the current time, so opening an item again moves it to the top of
            // getHistoryList. The result is false only when the insert returns -1.
            boolean ok = db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
            // Runs after every insert. It keeps the MAX_COUNT rows with the largest time and
            // deletes the rest, so the 101st distinct item removes the oldest one. A trim that
            // throws makes the method return false even when the insert succeeded.
            db.execSQL("delete from " + TABLE_NAME + " where _id not in (select _id from " + TABLE_NAME
                    + " order by " + COLUMN_TIME + " desc limit ?)", new Object[]{MAX_COUNT});
            return ok;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        } finally {
            dbHelper.close();
        }
    }

    /**
     * On an error, the rows read before it are still returned, so an empty list can mean either no
     * history or a failed read.
     */
    public synchronized List<HistoryInfo> getHistoryList() {
        List<HistoryInfo> list = new ArrayList<HistoryInfo>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            cursor = db.query(TABLE_NAME, new String[]{COLUMN_TYPE, COLUMN_ID, COLUMN_TITLE, COLUMN_COVER, COLUMN_TIME},
                    null, null, null, null, COLUMN_TIME + " DESC");
            while (cursor.moveToNext()) {
                HistoryInfo info = new HistoryInfo();
                // Column indexes follow the order of the projection above: type, id, title, cover,
                // time.
                info.type = cursor.getInt(0);
                info.id = cursor.getString(1);
                info.title = cursor.getString(2);
                info.cover = cursor.getString(3);
                info.time = cursor.getLong(4);
                list.add(info);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbHelper.close();
        }
        return list;
    }

    /**
     * Unlike addHistory, this method does not catch database errors, so they reach the caller; the
     * helper is still closed. Returns true when at least one row matched.
     */
    public synchronized boolean delete(int type, String id) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Both values are bound as strings. SQLite's integer affinity on the type column makes
            // "2" match a stored 2.
            return db.delete(TABLE_NAME, COLUMN_TYPE + " = ? and " + COLUMN_ID + " = ?",
                    new String[]{String.valueOf(type), id}) > 0;
        } finally {
            dbHelper.close();
        }
    }

    public synchronized void deleteAll() {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Removes every row; as in delete, errors propagate to the caller.
            db.delete(TABLE_NAME, null, null);
        } finally {
            dbHelper.close();
        }
    }

    /**
     * An audio book got a new id: its history row follows.
     */
    public synchronized boolean updateAudioIdToDB(long oldId, long newId) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Any type 2 row that already holds newId is deleted first, because renaming the oldId
            // row onto it would break the unique(type, id) constraint.
            db.delete(TABLE_NAME, COLUMN_TYPE + " = 2 and " + COLUMN_ID + " = ?", new String[]{String.valueOf(newId)});
            ContentValues values = new ContentValues();
            values.put(COLUMN_ID, String.valueOf(newId));
            // True only when a row with oldId existed. When none did, false is returned, but a row
            // under newId may already have been removed by the delete above.
            return db.update(TABLE_NAME, values, COLUMN_TYPE + " = 2 and " + COLUMN_ID + " = ?",
                    new String[]{String.valueOf(oldId)}) > 0;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        } finally {
            dbHelper.close();
        }
    }
}
