/*
 * Records which chapters of each book have been bought, as (book_id, chapter_id) rows in a private
 * SQLite database reached through one shared helper from getInstance. Writes append in a single
 * transaction and rely on the composite key to drop duplicates. Reads return the chapter ids of
 * one book in ascending order. updateBuyInfoId moves rows to a new book id. Every method that
 * touches the database is synchronized on the same instance, so reads and writes through the
 * singleton never interleave, and the many save and get aliases all end in saveBuyInfo or
 * getBuyInfo.
 */
package app.galdelix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 已购章节记录：按书籍保存已购买的章节id
 */
public class BuyInfoStore extends SQLiteOpenHelper {

    public static final String TAG = "BuyInfoStore";
    public static final String DB_NAME = "buyinfo.db";
    public static final int DB_VERSION = 1;
    public static final String TABLE = "buy_chapters";
    public static final String COL_BOOK_ID = "book_id";
    public static final String COL_CHAPTER_ID = "chapter_id";

    /**
     * Volatile so that the double-checked locking in getInstance never sees a half-built helper.
     */
    public static volatile BuyInfoStore instance;

    public static BuyInfoStore getInstance(Context context) {
        // The helper is created once under the class lock, and later callers get the same instance
        // whatever context they pass. A null context falls back to the application instance;
        // otherwise only the application context is kept, so no activity is held by the singleton.
        if (instance == null) {
            synchronized (BuyInfoStore.class) {
                if (instance == null) {
                    Context app = context != null ? context.getApplicationContext()
                            : BaseApplication.Companion.getINSTANCE().getApplicationContext();
                    instance = new BuyInfoStore(app);
                }
            }
        }
        return instance;
    }

    public BuyInfoStore(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite primary key keeps each chapter at most once per book, and saveBuyInfo's
        // ignore-on-conflict insert depends on it to skip duplicates.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + COL_BOOK_ID + " TEXT NOT NULL, "
                + COL_CHAPTER_ID + " INTEGER NOT NULL, PRIMARY KEY(" + COL_BOOK_ID + ", " + COL_CHAPTER_ID + "))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every stored purchase and recreates an empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * 追加已购章节（已有的保持不变）
     */
    public synchronized void saveBuyInfo(String bookId, List<Integer> chapterIds) {
        // A null id or a null or empty list returns before the database is opened.
        if (bookId == null || chapterIds == null || chapterIds.isEmpty()) {
            return;
        }
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            // All inserts share one transaction. If any insert throws, setTransactionSuccessful is
            // never reached and endTransaction rolls back the whole batch. Example: with {1,2}
            // stored, saving [2,3,null] skips the null, ignores 2 and adds 3, leaving {1,2,3}.
            db.beginTransaction();
            ContentValues values = new ContentValues();
            for (Integer cid : chapterIds) {
                if (cid == null) {
                    continue;
                }
                values.clear();
                values.put(COL_BOOK_ID, bookId);
                values.put(COL_CHAPTER_ID, cid);
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            // inTransaction keeps endTransaction from running when getWritableDatabase or
            // beginTransaction failed.
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        }
    }

    /**
     * Alias of saveBuyInfo; the values are stored as chapter ids whatever this name suggests.
     */
    public void saveChapterSeqs(String bookId, List<Integer> chapterIds) {
        saveBuyInfo(bookId, chapterIds);
    }

    public void savePayedChapters(String bookId, List<Integer> chapterIds) {
        saveBuyInfo(bookId, chapterIds);
    }

    public synchronized List<Integer> getBuyInfo(String bookId) {
        // A null id gives an empty list. On a query error the error is logged and the ids read up
        // to that point are returned.
        List<Integer> result = new ArrayList<>();
        if (bookId == null) {
            return result;
        }
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(TABLE, new String[]{COL_CHAPTER_ID}, COL_BOOK_ID + " = ?",
                    new String[]{bookId}, null, null, COL_CHAPTER_ID + " ASC");
            while (cursor.moveToNext()) {
                result.add(cursor.getInt(0));
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Long ids are stored as their decimal text, so 42 and "42" read the same rows.
     */
    public List<Integer> getBuyInfo(long bookId) {
        return getBuyInfo(String.valueOf(bookId));
    }

    public List<Integer> getBuyChapterIds(String bookId) {
        return getBuyInfo(bookId);
    }

    public List<Integer> getBuyChapterIds(long bookId) {
        return getBuyInfo(String.valueOf(bookId));
    }

    public List<Integer> getBoughtChapterIds(String bookId) {
        return getBuyInfo(bookId);
    }

    public List<Integer> getBoughtChapterIds(long bookId) {
        return getBuyInfo(String.valueOf(bookId));
    }

    public List<Integer> getBoughtChapters(String bookId) {
        return getBuyInfo(bookId);
    }

    public List<Integer> getBoughtChapters(long bookId) {
        return getBuyInfo(String.valueOf(bookId));
    }

    /**
     * 书籍id变更（如听书换源）时迁移已购记录
     */
    public synchronized boolean updateBuyInfoId(String oldId, String newId) {
        if (oldId == null || newId == null) {
            return false;
        }
        // Moves rows from oldId to newId. With CONFLICT_IGNORE, a row whose chapter already exists
        // under newId stays under oldId. Example: old {1,2} and new {2} end as new {1,2} and old
        // {2}, and the call returns true because one row changed. It returns false when nothing
        // matched or on error.
        try {
            ContentValues values = new ContentValues();
            values.put(COL_BOOK_ID, newId);
            return getWritableDatabase().updateWithOnConflict(TABLE, values, COL_BOOK_ID + " = ?",
                    new String[]{oldId}, SQLiteDatabase.CONFLICT_IGNORE) > 0;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
    }

    public boolean updateBuyInfoId(long oldId, long newId) {
        return updateBuyInfoId(String.valueOf(oldId), String.valueOf(newId));
    }
}
