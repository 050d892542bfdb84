package app.common.book.info;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;

/**
 * 书籍附加信息：版权/来源、折扣说明、书评阅读进度（已读数、新增数），按书籍id保存
 */
public class BookInfoUpdater extends SQLiteOpenHelper {

    public static final String TAG = "BookInfoUpdater";
    public static final String DB_NAME = "bookinfo_extra.db";
    public static final int DB_VERSION = 1;
    public static final String TABLE = "book_info";
    public static final String COL_BOOK_ID = "book_id";
    public static final String COL_COPYRIGHT = "copyright";
    public static final String COL_BOOK_FROM = "book_from";
    public static final String COL_DISCOUNT = "discount";
    public static final String COL_READ_COUNT = "read_count";
    public static final String COL_NEW_COUNT = "new_count";

    /**
     * 书评阅读进度
     */
    public static class BookInfo {
        public int readCount;
        public int newCount;
    }

    public static volatile BookInfoUpdater instance;

    /**
     * Double-checked locking creates the helper lazily on the first call. The volatile field lets
     * other threads see the fully built instance.
     */
    public static BookInfoUpdater getInstance() {
        if (instance == null) {
            synchronized (BookInfoUpdater.class) {
                if (instance == null) {
                    // Built from the application context, not from any caller's context.
                    instance = new BookInfoUpdater(BaseApplication.Companion.getINSTANCE().getApplicationContext());
                }
            }
        }
        return instance;
    }

    public BookInfoUpdater(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // book_id is the TEXT primary key, so there is one row per id. Counts default to 0 when a
        // row is created by a write of other columns only.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + COL_BOOK_ID + " TEXT PRIMARY KEY, "
                + COL_COPYRIGHT + " TEXT, " + COL_BOOK_FROM + " TEXT, " + COL_DISCOUNT + " TEXT, "
                + COL_READ_COUNT + " INTEGER DEFAULT 0, " + COL_NEW_COUNT + " INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * 写入一列，书籍不存在时先插入
     */
    public synchronized void update(String bookId, ContentValues values) {
        if (bookId == null) {
            return;
        }
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Updating first leaves the columns not in values at their stored values. rows is 0
            // when the book has no row yet.
            int rows = db.update(TABLE, values, COL_BOOK_ID + " = ?", new String[]{bookId});
            if (rows == 0) {
                // The id is put into the caller's ContentValues object, so that object is changed
                // by this call.
                values.put(COL_BOOK_ID, bookId);
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        } catch (Exception e) {
            // A failed write is logged and dropped; the caller gets no signal.
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    public void updateCopyright(String bookId, String copyright) {
        ContentValues values = new ContentValues();
        values.put(COL_COPYRIGHT, copyright);
        update(bookId, values);
    }

    public void updateBookFrom(String bookId, String bookFrom) {
        ContentValues values = new ContentValues();
        values.put(COL_BOOK_FROM, bookFrom);
        update(bookId, values);
    }

    /**
     * 听书详情中的折扣说明
     */
    public void updateBookInfo(String bookId, String discount) {
        ContentValues values = new ContentValues();
        values.put(COL_DISCOUNT, discount);
        update(bookId, values);
    }

    /**
     * Both counts go in one update, so they are written together.
     */
    public void saveProgress(String bookId, int readCount, int newCount) {
        ContentValues values = new ContentValues();
        values.put(COL_READ_COUNT, readCount);
        values.put(COL_NEW_COUNT, newCount);
        update(bookId, values);
    }

    /**
     * 全部书籍的书评阅读进度
     */
    public synchronized HashMap<Long, BookInfo> loadAll() {
        HashMap<Long, BookInfo> result = new HashMap<>();
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(TABLE, new String[]{COL_BOOK_ID, COL_READ_COUNT, COL_NEW_COUNT},
                    null, null, null, null, null);
            while (cursor.moveToNext()) {
                try {
                    BookInfo info = new BookInfo();
                    // Indexes follow the projection order: 0 is the id, 1 the read count, 2 the
                    // new count.
                    info.readCount = cursor.getInt(1);
                    info.newCount = cursor.getInt(2);
                    // An id that is not a long, such as "abc", throws NumberFormatException here
                    // and skips only that row. A null id throws the same exception.
                    result.put(Long.parseLong(cursor.getString(0)), info);
                } catch (NumberFormatException e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                }
            }
        } catch (Exception e) {
            // If the query fails partway, the rows already read are still returned, so the map may
            // be empty.
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
