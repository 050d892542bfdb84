/*
 * Keeps, per book, the chapter ids the user bought in the buy_chapters table of CommonRecordDb,
 * and separately keeps the time of the last server sync in a SharedPreferences file. One
 * process-wide instance is shared. saveBuyChapters and getBuyChapters lock that instance. release
 * closes its database helper and drops the instance, so the next getInstance builds a fresh one.
 * The sync time does not depend on the table: saving chapters leaves it unchanged, and only
 * updateBook sets it.
 */
package com.qq.reader.common.db.handle;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapters of an (audio) book the user has bought, kept on the device so the chapter list can
 * mark them without asking the server.
 */
public class ChapterDbHelper {
    private static final String TAG = "ChapterDbHelper";
    private static ChapterDbHelper sInstance;

    /**
     * SharedPreferences file name; each key in it is a book id and each value a sync time in
     * milliseconds.
     */
    private static final String SYNC_PREFS = "chapter_buy_sync";

    private final CommonRecordDb db;
    private final Context appContext;

    /**
     * context must be non-null; both the database helper and the preferences go through the
     * application context, so this singleton does not hold on to the context it was given.
     */
    private ChapterDbHelper(Context context) {
        db = new CommonRecordDb(context);
        appContext = context.getApplicationContext();
    }

    public static synchronized ChapterDbHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ChapterDbHelper(context);
        }
        return sInstance;
    }

    /**
     * Closes the database; the next getInstance opens it again.
     */
    public static synchronized void release() {
        if (sInstance != null) {
            // Taking the instance lock waits for a saveBuyChapters or getBuyChapters still running
            // on it before the database is closed.
            synchronized (sInstance) {
                sInstance.db.close();
            }
            sInstance = null;
        }
    }

    public synchronized void saveBuyChapters(String bookId, List<Integer> chapterIds) {
        // Null or empty input does nothing; null entries inside the list are skipped one by one.
        if (bookId == null || chapterIds == null || chapterIds.isEmpty()) {
            return;
        }
        SQLiteDatabase database = db.getWritableDatabase();
        // One transaction covers the whole list, so the ids are committed together or not at all.
        database.beginTransaction();
        try {
            for (Integer chapterId : chapterIds) {
                if (chapterId == null) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("book_id", bookId);
                values.put("chapter_id", chapterId);
                // CONFLICT_IGNORE against the (book_id, chapter_id) primary key keeps an existing
                // row untouched: saving [3, 5] after [3] leaves rows 3 and 5, each once.
                database.insertWithOnConflict(CommonRecordDb.TABLE_BUY_CHAPTERS, null, values,
                        SQLiteDatabase.CONFLICT_IGNORE);
            }
            // Reached only when no insert threw; otherwise endTransaction rolls the whole batch
            // back and the error is only logged.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same behaviour as saveBuyChapters under another name.
     */
    public void saveChapterIds(String bookId, List<Integer> chapterIds) {
        saveBuyChapters(bookId, chapterIds);
    }

    /**
     * Records that the bought chapters of the book were just synced with the server.
     */
    public void updateBook(String bookId) {
        if (bookId == null) {
            return;
        }
        // apply() writes to disk in the background, but a later getBookUpdateTime in this process
        // already sees the new value.
        appContext.getSharedPreferences(SYNC_PREFS, Context.MODE_PRIVATE).edit()
                .putLong(bookId, System.currentTimeMillis()).apply();
    }

    /**
     * When the bought chapters of the book were last synced, 0 if never.
     */
    public long getBookUpdateTime(String bookId) {
        // A null id answers 0, the same as a book that was never synced.
        if (bookId == null) {
            return 0L;
        }
        return appContext.getSharedPreferences(SYNC_PREFS, Context.MODE_PRIVATE).getLong(bookId, 0L);
    }

    /**
     * Ids come back ascending because the query orders by chapter_id. A null id or no rows gives
     * an empty list, and a failure partway returns the ids read before it.
     */
    public synchronized List<Integer> getBuyChapters(String bookId) {
        List<Integer> list = new ArrayList<>();
        if (bookId == null) {
            return list;
        }
        Cursor cursor = null;
        try {
            cursor = db.getReadableDatabase().query(CommonRecordDb.TABLE_BUY_CHAPTERS, new String[]{"chapter_id"},
                    "book_id = ?", new String[]{bookId}, null, null, "chapter_id");
            while (cursor.moveToNext()) {
                list.add(cursor.getInt(0));
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            // cursor stays null when the query itself threw.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
