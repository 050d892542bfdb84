/*
 * Every list lives in one table keyed by (hkey, keyword), so saving a word already in a list
 * overwrites its row, and the new time moves it to the top. Writes go through save, which replaces
 * the row and then trims the list to its MAX_COUNT newest rows. Reads go through query, which
 * returns at most MAX_COUNT rows, newest first. Instance methods are synchronized on the singleton
 * and close the helper when done, so each call opens the database afresh; failures are logged and
 * swallowed, and a failed read returns the rows read so far.
 */
package com.qq.reader.module.bookstore.search;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

/**
 * Search histories kept in a database, one list per history key (the book/audio search uses
 * "searchhistory"; the listen zone search its own list). Each list holds one entry per word,
 * newest first, at most MAX_COUNT.
 */
public class SearchHistoryStore {
    private static final String TAG = "SearchHistoryStore";
    private static final String DB_PATH = AppConstant.ROOT_PATH + "searchhistorystore.db";
    private static final String TABLE = "history";
    /** History key of the listen zone search (add/loadAll/remove). */
    private static final String LISTEN_KEY = "listenhistory";
    /**
     * Size limit of each list, applied on write by save and on read by query.
     */
    public static final int MAX_COUNT = 10;

    private static SearchHistoryStore instance;
    private final StoreDbHelper dbHelper;

    private SearchHistoryStore() {
        dbHelper = new StoreDbHelper(DB_PATH, null, 1);
    }

    /**
     * The context is not used, which is why clearAll may pass null.
     */
    public static synchronized SearchHistoryStore getInstance(Context context) {
        if (instance == null) {
            instance = new SearchHistoryStore();
        }
        return instance;
    }

    private static class StoreDbHelper extends SDSQLiteOpenHelper {
        StoreDbHelper(String path, SQLiteDatabase.CursorFactory factory, int version) {
            super(path, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The primary key makes keyword unique within a list, which lets db.replace move a
            // repeated word to the top instead of adding a second row.
            db.execSQL("create table if not exists " + TABLE
                    + " (hkey text, keyword text, time integer, type integer, id text, qurl text,"
                    + " primary key (hkey, keyword))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /** Adds (or moves to the top) the word of history in the list of key. */
    public synchronized void saveHistory(SearchHistory history, String key) {
        // Rows with no word are dropped before they reach the database.
        if (history == null || TextUtils.isEmpty(history.getKeyWord())) {
            return;
        }
        save(key, history.getKeyWord(), history.getTime(), history.getType(), history.getId(), history.getQurl());
    }

    public synchronized ArrayList<SearchHistory> loadHistory(String key) {
        ArrayList<SearchHistory> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = query(key);
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow query's projection: 0 keyword, 1 time, 2 type, 3 id, 4
                // qurl.
                SearchHistory history = new SearchHistory(cursor.getLong(1), cursor.getString(0), cursor.getInt(2));
                history.setId(cursor.getString(3));
                history.setQurl(cursor.getString(4));
                list.add(history);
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

    public synchronized void clearHistory(String key) {
        try {
            dbHelper.getWritableDatabase().delete(TABLE, "hkey = ?", new String[]{key});
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            dbHelper.close();
        }
    }

    /** Adds a search of the listen zone. */
    public synchronized void add(SearchHistoryItem item) {
        add(item, LISTEN_KEY);
    }

    /** Adds (or moves to the top) the word of item in the list of key. */
    synchronized void add(SearchHistoryItem item, String key) {
        if (item == null || TextUtils.isEmpty(item.getKeyword())) {
            return;
        }
        // SearchHistoryItem carries no url, so the qurl column is stored as null.
        save(key, item.getKeyword(), item.getTime(), item.getType(), item.getId(), null);
    }

    /** The searches of the listen zone, newest first. */
    public synchronized ArrayList<SearchHistoryItem> loadAll() {
        return loadAll(LISTEN_KEY);
    }

    /** The searches in the list of key, newest first. */
    synchronized ArrayList<SearchHistoryItem> loadAll(String key) {
        ArrayList<SearchHistoryItem> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = query(key);
            while (cursor != null && cursor.moveToNext()) {
                SearchHistoryItem item = new SearchHistoryItem(cursor.getLong(1), cursor.getString(0), cursor.getInt(2));
                item.setId(cursor.getString(3));
                list.add(item);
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

    /** Forgets one word of the listen zone searches. */
    public synchronized void remove(String keyword) {
        try {
            // Deletes only within the listen zone list; the same word in another list stays.
            dbHelper.getWritableDatabase().delete(TABLE, "hkey = ? and keyword = ?", new String[]{LISTEN_KEY, keyword});
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            dbHelper.close();
        }
    }

    /** Forgets every search of the listen zone. */
    public static void clearAll() {
        // Not synchronized itself, but clearHistory is, so it is serialized with the other calls.
        getInstance(null).clearHistory(LISTEN_KEY);
    }

    private Cursor query(String key) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Ordering by time desc with limit MAX_COUNT gives the ten newest words; rows with equal
        // times come back in no defined order.
        return db.query(TABLE, new String[]{"keyword", "time", "type", "id", "qurl"}, "hkey = ?",
                new String[]{key}, null, null, "time desc", String.valueOf(MAX_COUNT));
    }

    private void save(String key, String keyword, long time, int type, String id, String qurl) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("hkey", key);
            values.put("keyword", keyword);
            values.put("time", time);
            values.put("type", type);
            values.put("id", id);
            values.put("qurl", qurl);
            // replace deletes any row with the same (hkey, keyword) and inserts this one, so
            // searching "tea" again updates its time, type, id and url instead of adding a
            // duplicate.
            db.replace(TABLE, null, values);
            // Keeps the MAX_COUNT newest words of this key and deletes the rest: with ten words
            // stored, adding an eleventh removes the oldest. Other keys are untouched, because
            // both the outer delete and the subquery filter on hkey.
            db.execSQL("delete from " + TABLE + " where hkey = ? and keyword not in (select keyword from " + TABLE
                    + " where hkey = ? order by time desc limit ?)", new Object[]{key, key, MAX_COUNT});
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            dbHelper.close();
        }
    }
}
