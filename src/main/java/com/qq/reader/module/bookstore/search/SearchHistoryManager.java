package com.qq.reader.module.bookstore.search;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.qq.reader.common.define.Constant;
import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

/**
 * The search history (newest first, one entry per keyword, at most MAX_COUNT), kept in the search
 * history database.
 */
public class SearchHistoryManager {
    private static final String TAG = "SearchHistoryManager";
    private static final String TABLE = "search_history";
    public static final int MAX_COUNT = 10;

    private static SearchHistoryManager instance;
    private final HistoryDbHelper dbHelper;

    private SearchHistoryManager() {
        dbHelper = new HistoryDbHelper(Constant.SEARCH_HISTORY_DB, null, 1);
    }

    public static synchronized SearchHistoryManager getInstance(Context context) {
        if (instance == null) {
            instance = new SearchHistoryManager();
        }
        return instance;
    }

    private static class HistoryDbHelper extends SDSQLiteOpenHelper {
        HistoryDbHelper(String path, SQLiteDatabase.CursorFactory factory, int version) {
            super(path, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table if not exists " + TABLE
                    + " (keyword text primary key, time integer, type integer, id text)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Adds (or moves to the top) the keyword of item; the oldest entries beyond MAX_COUNT go.
     */
    public synchronized void addHistory(SearchHistoryItem item) {
        if (item == null || TextUtils.isEmpty(item.getKeyword())) {
            return;
        }
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("keyword", item.getKeyword());
            values.put("time", item.getTime());
            values.put("type", item.getType());
            values.put("id", item.getId());
            db.replace(TABLE, null, values);
            db.execSQL("delete from " + TABLE + " where keyword not in (select keyword from " + TABLE
                    + " order by time desc limit ?)", new Object[]{MAX_COUNT});
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            dbHelper.close();
        }
    }

    public synchronized ArrayList<SearchHistoryItem> getHistoryList() {
        ArrayList<SearchHistoryItem> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.query(TABLE, new String[]{"keyword", "time", "type", "id"}, null, null, null,
                    null, "time desc", String.valueOf(MAX_COUNT));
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

    /**
     * Forgets every search.
     */
    public static void clearAll() {
        SearchHistoryManager manager = instance != null ? instance : getInstance(null);
        synchronized (manager) {
            try {
                manager.dbHelper.getWritableDatabase().delete(TABLE, null, null);
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            } finally {
                manager.dbHelper.close();
            }
        }
    }
}
