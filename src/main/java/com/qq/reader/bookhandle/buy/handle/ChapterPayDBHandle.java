/*
 * Keeps a per-book record of bought chapter indexes in a SQLite file under the online books
 * folder, behind one lazily created shared instance. Every public method is synchronized on that
 * instance and closes the helper in finally. So each call opens the database afresh, and no call
 * in this class closes it while another is using it. Failures are logged and become no-ops, empty
 * lists or false rather than exceptions.
 */
package com.qq.reader.bookhandle.buy.handle;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Chapters the user has paid for, per book (one row per book and chapter index), so the chapter
 * lists can mark them without asking the server again.
 */
public class ChapterPayDBHandle {

    private static final String TAG = "ChapterPayDBHandle";
    private static final String TABLE_NAME = "chapter_pay";
    private static final String COLUMN_BOOK_ID = "book_id";
    private static final String COLUMN_CHAPTER = "chapter";

    private static ChapterPayDBHandle instance;
    private final ChapterPayDbHelper dbHelper;

    private ChapterPayDBHandle() {
        // Schema version 1; onCreate builds the table the first time the file is opened.
        dbHelper = new ChapterPayDbHelper(AccountConstant.BOOKS_ONLINE_PATH + "chapterpay.db", null, 1);
    }

    /**
     * context is not needed (the store lives in the books folder); callers may pass null.
     */
    public synchronized static ChapterPayDBHandle getInstance(Context context) {
        // The class lock held by this static synchronized method keeps two threads from each
        // creating an instance.
        if (instance == null) {
            instance = new ChapterPayDBHandle();
        }
        return instance;
    }

    private static class ChapterPayDbHelper extends SDSQLiteOpenHelper {
        ChapterPayDbHelper(String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The unique book-and-chapter pair is what lets addPayedChapter ignore repeats and can
            // make updateAudioIdToDB skip rows.
            db.execSQL("create table if not exists " + TABLE_NAME + " (_id integer primary key autoincrement,"
                    + COLUMN_BOOK_ID + " text not null," + COLUMN_CHAPTER + " integer not null,"
                    + "unique(" + COLUMN_BOOK_ID + "," + COLUMN_CHAPTER + "));");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Records the given chapters of the book as paid (already known ones are kept).
     */
    public synchronized void addPayedChapter(String bookId, List<Integer> chapters) {
        if (bookId == null || chapters == null || chapters.isEmpty()) {
            return;
        }
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // All inserts commit together. If one throws before setTransactionSuccessful,
            // endTransaction rolls the batch back and the error is only logged.
            db.beginTransaction();
            try {
                for (Integer chapter : chapters) {
                    // Null entries are skipped so they never reach the not-null column.
                    if (chapter == null) {
                        continue;
                    }
                    ContentValues values = new ContentValues();
                    values.put(COLUMN_BOOK_ID, bookId);
                    values.put(COLUMN_CHAPTER, chapter);
                    // Repeats are ignored through the unique pair: with chapters 1 and 2 stored,
                    // adding [2, 3, null] leaves 1, 2 and 3.
                    db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_IGNORE);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            dbHelper.close();
        }
    }

    /**
     * The paid chapters of the book in ascending order, empty when none is known.
     */
    public synchronized List<Integer> getPayedChapteres(String bookId) {
        // Created first, so a null id or a failed query still returns a list, which may hold the
        // rows read before the error.
        List<Integer> list = new ArrayList<>();
        if (bookId == null) {
            return list;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.query(TABLE_NAME, new String[]{COLUMN_CHAPTER}, COLUMN_BOOK_ID + " = ?",
                    new String[]{bookId}, null, null, COLUMN_CHAPTER + " asc");
            while (cursor.moveToNext()) {
                list.add(cursor.getInt(0));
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
     * An audio book got a new id: its paid chapters follow.
     */
    public synchronized boolean updateAudioIdToDB(long oldId, long newId) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // The book id column is text, so both ids are written and matched as decimal strings.
            values.put(COLUMN_BOOK_ID, String.valueOf(newId));
            // Under CONFLICT_IGNORE, a chapter already stored under the new id leaves its old-id
            // row in place. The result is true when at least one row moved.
            return db.updateWithOnConflict(TABLE_NAME, values, COLUMN_BOOK_ID + " = ?",
                    new String[]{String.valueOf(oldId)}, SQLiteDatabase.CONFLICT_IGNORE) > 0;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        } finally {
            dbHelper.close();
        }
    }
}
