/*
 * Keeps book download tasks in one SQLite table so the task list survives a restart. A single
 * shared instance wraps one database helper, and every public method is synchronized on it, so
 * reads and writes run one at a time. Tasks become rows through toValues and come back through
 * fromCursor, which reads columns by position in the order of COLUMNS. Every failure is logged and
 * swallowed: writes then do nothing, the single lookup returns null and the list read returns
 * whatever it had read so far.
 */
package com.qq.reader.bookhandle.download.task.book;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.download.Task;
import com.qq.reader.common.download.TaskStateEnum;
import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the book download tasks (Download/download.db), so they survive a restart.
 */
public class DownloadHandle {

    private static final String TAG = "DownloadHandle";
    private static final String TABLE = "downloadtask";

    /**
     * fromCursor reads by index, so this order must match its getters: index 0 is bookid, 10 is
     * state and 17 is onlyicon. Adding or moving a column means shifting those indexes too.
     */
    private static final String[] COLUMNS = new String[]{"bookid", "name", "author", "objecturi", "imageuri",
            "version", "format", "fromtype", "channel", "filepath", "state", "progress", "currentsize",
            "totalsize", "discount", "discountendtime", "downloadinfo", "onlyicon"};

    private static DownloadHandle instance;
    private final DownloadDbHelper mDbHelper;

    private static class DownloadDbHelper extends SDSQLiteOpenHelper {
        DownloadDbHelper(String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // bookid is unique, so there is one row per book, and add relies on that to replace a
            // row instead of duplicating it; "if not exists" keeps a repeated onCreate from
            // failing.
            db.execSQL("create table if not exists " + TABLE + " (_id integer primary key autoincrement,"
                    + "bookid integer not null unique, name text, author text, objecturi text, imageuri text,"
                    + "version integer default 0, format text, fromtype integer default 0, channel integer default -1,"
                    + "filepath text, state text, progress integer default 0, currentsize integer default 0,"
                    + "totalsize integer default 0, discount integer default 100, discountendtime integer default 0,"
                    + "downloadinfo text, onlyicon integer default 0);");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private DownloadHandle() {
        // Opens the database named by the account constant at version 1, with no cursor factory.
        mDbHelper = new DownloadDbHelper(AccountConstant.BOOKS_DOWNLOAD_TASK_LIST_NEW, null, 1);
    }

    /**
     * Built lazily on the first call; synchronized so two threads cannot create two instances.
     */
    public static synchronized DownloadHandle getInstance() {
        if (instance == null) {
            instance = new DownloadHandle();
        }
        return instance;
    }

    private static ContentValues toValues(DownloadBookTask task) {
        ContentValues values = new ContentValues();
        values.put("bookid", task.getId());
        values.put("name", task.getName());
        values.put("author", task.getAuthor());
        values.put("objecturi", task.getObjectURI());
        values.put("imageuri", task.getImageURI());
        values.put("version", task.getVersion());
        values.put("format", task.getBookFormat());
        values.put("fromtype", task.getFromType());
        values.put("channel", task.getNetChannelId());
        values.put("filepath", task.getFilePath());
        // A task without a state is stored as Prepared, so fromCursor never reads back a null
        // state.
        values.put("state", task.getState() == null ? TaskStateEnum.Prepared.name() : task.getState().name());
        values.put("progress", task.getProgress());
        values.put("currentsize", task.getCurrentSize());
        values.put("totalsize", task.getTotalSize());
        values.put("discount", task.getmDiscount());
        values.put("discountendtime", task.getmDiscountEndtime());
        values.put("downloadinfo", task.getmDownloadInfo());
        // Stored as 1 or 0; fromCursor treats any non-zero value as true.
        values.put("onlyicon", task.getIsOnlyDownLoadIcon() ? 1 : 0);
        return values;
    }

    private static DownloadBookTask fromCursor(Cursor c) {
        DownloadBookTask task = new DownloadBookTask(c.getLong(0), c.getString(1), c.getString(2), c.getString(3),
                c.getString(4), c.getInt(5), c.getString(6), c.getInt(7), c.getLong(8));
        task.setFilePath(c.getString(9));
        try {
            // valueOf throws on a null or unknown name, so such a row loads as Prepared instead of
            // aborting the whole read.
            task.setState(TaskStateEnum.valueOf(c.getString(10)));
        } catch (Exception e) {
            task.setState(TaskStateEnum.Prepared);
        }
        task.setProgress(c.getInt(11));
        task.setCurrentSize(c.getLong(12));
        task.setTotalSize(c.getLong(13));
        task.setmDiscount(c.getInt(14));
        task.setmDiscountEndtime(c.getLong(15));
        task.setmDownloadInfo(c.getString(16));
        task.setIsOnlyDownLoadIcon(c.getInt(17) != 0);
        return task;
    }

    public synchronized void add(DownloadBookTask task) {
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // Because bookid is unique, REPLACE deletes an existing row for that book and inserts
            // a new one with a fresh _id. Re-adding a book therefore moves it to the end of
            // getAll's order.
            db.insertWithOnConflict(TABLE, null, toValues(task), SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    public synchronized void update(DownloadBookTask task) {
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // Only rewrites an existing row. For a book not yet stored it changes zero rows and
            // adds nothing, so new tasks must go through add.
            db.update(TABLE, toValues(task), "bookid = ?", new String[]{String.valueOf(task.getId())});
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    /**
     * The stored task of this book id, or null.
     */
    public synchronized DownloadBookTask exit(String bookId) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // bookId arrives as a string and is bound as a query argument; since bookid is unique,
            // at most one row comes back.
            cursor = db.query(TABLE, COLUMNS, "bookid = ?", new String[]{bookId}, null, null, null);
            if (cursor.moveToFirst()) {
                return fromCursor(cursor);
            }
        } catch (Exception e) {
            // A failed query returns null, just as a book that isn't stored does.
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            // The cursor is closed on every path, including the early return of a found task.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public synchronized List<Task> getAll() {
        List<Task> list = new ArrayList<Task>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // Ordered by _id, which is insertion order: a task added first comes first unless it
            // was re-added.
            cursor = db.query(TABLE, COLUMNS, null, null, null, null, "_id ASC");
            while (cursor.moveToNext()) {
                list.add(fromCursor(cursor));
            }
        } catch (Exception e) {
            // If an error occurs mid-loop, the rows already read stay in the list, so callers may
            // get a partial list rather than an empty one.
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public synchronized void removeTask(long bookId) {
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // Deleting a bookid that isn't stored is not an error; it removes zero rows.
            db.delete(TABLE, "bookid = ?", new String[]{String.valueOf(bookId)});
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    public synchronized void clear() {
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // Without a where clause, every stored task is deleted.
            db.delete(TABLE, null, null);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }
}
