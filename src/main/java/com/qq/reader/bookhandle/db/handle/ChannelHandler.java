/*
 * Stores one channel per book id in a single-table SQLite database, reached through a lazily
 * created singleton. The helper creates the table when the database is first created, and add
 * writes or replaces a book's row, then closes the helper.
 */
package com.qq.reader.bookhandle.db.handle;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.monitor.channel.Channel;
import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.tencent.mars.xlog.Log;

/**
 * Records the channel a book was added to the shelf from (one row per book id).
 */
public class ChannelHandler {

    private static final String TAG = "ChannelHandler";
    private static final String TABLE_NAME = "channel";
    private static final String COLUMN_BOOK_ID = "book_id";
    private static final String COLUMN_CHANNEL = "channel";

    /**
     * Set on the first getInstance call; that method is synchronized, so only one instance is
     * created.
     */
    private static ChannelHandler instance;
    private final ChannelDbHelper dbHelper;

    private ChannelHandler() {
        // Version 1 with an empty onUpgrade, so raising this number alone changes no schema.
        dbHelper = new ChannelDbHelper(AccountConstant.AUTO_BOOKMARK_ROOT + "channel.db", null, 1);
    }

    public synchronized static ChannelHandler getInstance() {
        if (instance == null) {
            instance = new ChannelHandler();
        }
        return instance;
    }

    private class ChannelDbHelper extends SDSQLiteOpenHelper {
        ChannelDbHelper(String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTable(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private void createTable(SQLiteDatabase db) {
        try {
            // Failures are only logged, so a missing table later shows up as add returning false.
            db.execSQL("create table if not exists " + TABLE_NAME + " (_id integer primary key autoincrement,"
                    + COLUMN_BOOK_ID + " text not null unique," + COLUMN_CHANNEL + " text);");
        } catch (Exception ex) {
            Log.printErrStackTrace(TAG, ex, null, null);
            Log.e(TAG, "createTable channel db with exception : " + ex.getMessage());
        }
    }

    /**
     * Stores the channel of the book, replacing an earlier one.
     */
    public synchronized boolean add(Channel channel) {
        // A null book id could not fill the not-null column, so it is rejected before the database
        // opens.
        if (channel == null || channel.getBookId() == null) {
            return false;
        }
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COLUMN_BOOK_ID, channel.getBookId());
            values.put(COLUMN_CHANNEL, channel.getChannel());
            // book_id is unique, so CONFLICT_REPLACE deletes that book's old row and inserts a new
            // one with a new _id; -1 means failure.
            return db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            Log.e(TAG, "add channel with exception : " + e.getMessage());
            return false;
        } finally {
            // Closes after every call, successful or not; add is synchronized, so one call cannot
            // close the database while another writes.
            dbHelper.close();
        }
    }
}
