package com.qq.reader.bookhandle.db.handle;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.tencent.mars.xlog.Log;

/**
 * Extra information of a book kept beside the shelf: its copyright (cp) line.
 */
public class BookMoreInfoHandler {
    private static final String TAG = "BookMoreInfoHandler";
    private static final String TABLE = "bookmoreinfo";
    private static final String COLUMN_BOOK_ID = "book_id";
    private static final String COLUMN_CP_INFO = "cp_info";

    private static BookMoreInfoHandler instance;
    private final MoreInfoDbHelper dbHelper;

    private BookMoreInfoHandler() {
        // Version 1 with an empty onUpgrade: the schema is only ever created, never migrated.
        dbHelper = new MoreInfoDbHelper(AccountConstant.AUTO_BOOKMARK_ROOT + "bookmoreinfo.db", null, 1);
    }

    public static synchronized BookMoreInfoHandler getInstance() {
        if (instance == null) {
            instance = new BookMoreInfoHandler();
        }
        return instance;
    }

    public class MoreInfoDbHelper extends SDSQLiteOpenHelper {
        public MoreInfoDbHelper(String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // book_id is the primary key, which is what lets replace in addCpInfo overwrite the
            // row of a book instead of adding a second one.
            db.execSQL("create table if not exists " + TABLE + " (" + COLUMN_BOOK_ID
                    + " text primary key, " + COLUMN_CP_INFO + " text)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Stores the copyright line of the book (an empty line stores nothing).
     */
    public synchronized void addCpInfo(String bookId, String cpInfo) {
        // Empty or null values are ignored, so an existing line cannot be cleared through this
        // method.
        if (TextUtils.isEmpty(bookId) || TextUtils.isEmpty(cpInfo)) {
            return;
        }
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COLUMN_BOOK_ID, bookId);
            values.put(COLUMN_CP_INFO, cpInfo);
            // replace removes the row with the same book_id and inserts the new one; a failure is
            // logged and not reported to the caller.
            db.replace(TABLE, null, values);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            // The helper is closed after every call; synchronized keeps another call from using it
            // while it is being closed.
            dbHelper.close();
        }
    }

    public synchronized String getCpInfo(String bookId) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // At most one row can match, because book_id is the key.
            cursor = db.query(TABLE, new String[]{COLUMN_CP_INFO}, COLUMN_BOOK_ID + " = ?",
                    new String[]{bookId}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbHelper.close();
        }
        // null covers a book without a row and a failed query alike.
        return null;
    }
}
