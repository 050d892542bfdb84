/*
 * Writes one row per (type, book id) pair into the shelf_record table of CommonRecordDb, keeping
 * the latest name and time for each pair. One shared instance holds its own database helper,
 * opened with the application object.
 */
package com.qq.reader.common.db.handle;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

/**
 * Records which books were put on the shelf from where (type 1 text, 2 audio), newest time kept.
 */
public class ShelfDbHandle {
    private static final String TAG = "ShelfDbHandle";
    private static ShelfDbHandle sInstance;

    /**
     * A separate helper on the same file as ChapterDbHelper's, so ChapterDbHelper.release does not
     * close this one.
     */
    private final CommonRecordDb db = new CommonRecordDb(BaseApplication.Companion.getINSTANCE());

    public static synchronized ShelfDbHandle getInstance() {
        if (sInstance == null) {
            sInstance = new ShelfDbHandle();
        }
        return sInstance;
    }

    /**
     * CONFLICT_REPLACE on the (type, book_id) key overwrites an existing row. Adding book "b1" as
     * type 2 twice leaves one row with the second call's name and time, while the same id under
     * types 1 and 2 gives two rows. Returns false for a null id, an insert result of -1 or any
     * exception.
     */
    public synchronized boolean addRecord(int type, String bookId, String bookName) {
        if (bookId == null) {
            return false;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("type", type);
            values.put("book_id", bookId);
            values.put("book_name", bookName);
            values.put("time", System.currentTimeMillis());
            return db.getWritableDatabase().insertWithOnConflict(CommonRecordDb.TABLE_SHELF_RECORD, null, values,
                    SQLiteDatabase.CONFLICT_REPLACE) != -1;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
    }
}
