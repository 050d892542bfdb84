/*
 * Stores one source record per book in a table of CommonRecordDb, through a single instance whose
 * methods are synchronized.
 */
package com.qq.reader.common.db.handle;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.qq.reader.common.monitor.record.BookRecord;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

/**
 * Keeps where each book came from (its source), one row per book.
 */
public class BookRecordHandle {
    private static final String TAG = "BookRecordHandle";
    private static BookRecordHandle sInstance;

    private final CommonRecordDb db = new CommonRecordDb(BaseApplication.Companion.getINSTANCE());

    public static synchronized BookRecordHandle getInstance() {
        if (sInstance == null) {
            sInstance = new BookRecordHandle();
        }
        return sInstance;
    }

    public synchronized boolean addRecord(BookRecord record) {
        // Without a book id nothing is written and false is returned.
        if (record == null || record.getBookId() == null) {
            return false;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("book_id", record.getBookId());
            values.put("source", record.getSource());
            values.put("time", record.getTime());
            // CONFLICT_REPLACE deletes any row that clashes on a table constraint before
            // inserting; -1 marks a failed insert and is reported as false.
            return db.getWritableDatabase().insertWithOnConflict(CommonRecordDb.TABLE_BOOK_RECORD, null, values,
                    SQLiteDatabase.CONFLICT_REPLACE) != -1;
        } catch (Exception e) {
            // Database errors are logged and turned into false rather than thrown to the caller.
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
    }
}
