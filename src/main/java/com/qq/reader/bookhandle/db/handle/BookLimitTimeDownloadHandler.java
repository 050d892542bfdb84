/*
 * Keeps a small SQLite table of books with a limited-time download record, one row per book mark
 * id, holding an end time and a discount. A lazily created singleton owns a database helper whose
 * onCreate builds the table. The save, lookup, delete and list methods share that helper and are
 * synchronized on the handler. Each of them opens the database, works on it and closes the helper
 * in its finally block, so no connection stays open between calls. Errors are logged and turned
 * into a neutral result rather than thrown.
 */
package com.qq.reader.bookhandle.db.handle;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.gsonbean.BaseBean;
import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

public class BookLimitTimeDownloadHandler {
    /**
     * Shared instance created on the first getInstance call and returned on every later call.
     */
    public static BookLimitTimeDownloadHandler instance;
    //数据库
    public static LimitDownloadDbHelper dbHelper;

    /**
     * The order of these columns matters because getAllLimitDownloads reads the row values by
     * index 0 to 3.
     */
    public String[] columns = new String[]{"_id", "book_mark_id", "book_limit_end_time","discount"};

    public BookLimitTimeDownloadHandler() {
        // The file path is AUTO_BOOKMARK_ROOT followed by booklimitdownload.db, at schema version
        // 1. The helper is stored in a static field, so each new handler replaces the helper that
        // all instances use.
        dbHelper = new LimitDownloadDbHelper(AccountConstant.AUTO_BOOKMARK_ROOT
                + "booklimitdownload.db", null, 1);
    }

    public synchronized static BookLimitTimeDownloadHandler getInstance() {
        if (instance == null) {
            instance = new BookLimitTimeDownloadHandler();
        }
        return instance;
    }


    public class LimitDownloadDbHelper extends SDSQLiteOpenHelper {
        public LimitDownloadDbHelper(String name, SQLiteDatabase.CursorFactory factory, int version) {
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


    public final void createTable(SQLiteDatabase db) {
        try {
            // The discount column defaults to 100, but saveLimitDownload always writes it
            // explicitly. A failure here is logged and swallowed, so onCreate still returns
            // normally.
            String sql = "create table if not exists booklimitdownload (_id integer primary key autoincrement,"
                    +
                    "book_mark_id  text not null," +
                    "book_limit_end_time  text,"+
                    "discount  integer default 100"+
                    ");";
            db.execSQL(sql);
        } catch (Exception ex) {
            Log.printErrStackTrace(BookLimitTimeDownloadHandler.class.getSimpleName(),
                    ex, null, null);
            Log.e(BookLimitTimeDownloadHandler.class.getSimpleName(),
                    "createTable channel db with exception : " + ex.getMessage());
        }
    }



    // 查询书籍是否已存在限时下载记录
    public synchronized boolean isLimitDownload(String bookMarkId) {
        boolean isLimitDownload = false;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getWritableDatabase();
            // Single quotes in the id are doubled before it is placed in the literal, so an id
            // like a'b becomes 'a''b' in the where clause. A null id throws inside the try block
            // and the method reports false.
            cursor = db.query("booklimitdownload", columns, "book_mark_id= '" + bookMarkId.replace("'", "''") + "'", null, null,
                    null, null);
            if (null != cursor && cursor.getCount() > 0) {
                isLimitDownload = true;
                cursor.moveToFirst();
            }
        } catch (Exception ex) {
            isLimitDownload = false;
            Log.printErrStackTrace(BookLimitTimeDownloadHandler.class.getSimpleName(),
                    ex, null, null);
            Log.e(BookLimitTimeDownloadHandler.class.getSimpleName(), "isLimitDownload  " + ex.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Closing the helper here means a following call, such as the insert in
            // saveLimitDownload, reopens the database.
            dbHelper.close();
        }

        return isLimitDownload;
    }




    public synchronized boolean removeByBookId(String bookMarkId) {
        int ret = 0;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // As with the lookup, the id's quotes are doubled. A null id is caught and gives
            // false.
            ret = db.delete("booklimitdownload", "book_mark_id= '" + bookMarkId.replace("'", "''") + "'", null);
        } catch (Exception e) {
            Log.printErrStackTrace(BookLimitTimeDownloadHandler.class.getSimpleName(),
                    e, null, null);
            Log.e(BookLimitTimeDownloadHandler.class.getSimpleName(),
                    "removeBookLimitDownloadByBookId with exception : " + e.getMessage());
        } finally {
            dbHelper.close();
        }
        // ret holds the number of deleted rows, so this is true only when at least one row
        // matched.
        return ret > 0;
    }

    public static  class BookLimitDownloadData extends BaseBean{
       public String bookMarkId;
       public String bookLimitEndTime;
       public int discount;
    }

    //保存限时下载
    public synchronized void saveLimitDownload(String bookMarkId,String bookLimitEndTime,int discount) {
        // Only a discount of exactly 0 passes this check. For example, discount 100 returns here
        // without writing, as does an empty id or an empty end time.
        if(TextUtils.isEmpty(bookMarkId) ||( discount != 0) || TextUtils.isEmpty(bookLimitEndTime)){
            return;
        }
        // The table has no unique key on book_mark_id and _id is not supplied, so replace below
        // acts as a plain insert. This check is what keeps at most one row per book.
        if(isLimitDownload(bookMarkId)){
            return;
        }
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null) {
                // If anything throws before setTransactionSuccessful, endTransaction in the
                // finally block rolls the insert back.
                db.beginTransaction();
                ContentValues values = new ContentValues();
                values.put("book_mark_id", bookMarkId);
                values.put("book_limit_end_time", bookLimitEndTime);
                values.put("discount", discount);
                db.replace("booklimitdownload", null, values);
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            Log.printErrStackTrace("BookLimitFreeHandler", e, null, null);
        } finally {
            try {
                if (db != null) {
                    db.endTransaction();
                }
            } catch (SQLException e) {
                Log.printErrStackTrace(e, null, null);
            }
            dbHelper.close();
        }
    }


    public synchronized List<BookLimitDownloadData> getAllLimitDownloads() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<BookLimitDownloadData> limitDownloadLists = new ArrayList<BookLimitDownloadData>();
        try {
            db = dbHelper.getWritableDatabase();
            cursor = db.query("booklimitdownload", columns, null, null, null,
                    null, null);
            // The cursor is walked from its last row to its first, so the list is in reverse
            // cursor order. An empty table gives an empty list, and an exception returns whatever
            // was collected before it.
            if (cursor.moveToLast()) {
                do {
                    cursor.getInt(0);
                    String bookMarkId = cursor.getString(1);
                    String bookLimitEndTime = cursor.getString(2);
                    int discount = cursor.getInt(3);
                    BookLimitDownloadData data = new BookLimitDownloadData();
                    data.bookMarkId  = bookMarkId;
                    data.bookLimitEndTime = bookLimitEndTime;
                    data.discount = discount;
                    limitDownloadLists.add(data);
                } while (cursor.moveToPrevious());
            }
        } catch (Exception e) {
            Log.printErrStackTrace(BookLimitTimeDownloadHandler.class.getSimpleName(),
                    e, null, null);
            Log.e(BookLimitTimeDownloadHandler.class.getSimpleName()
                    , "getAllBookLimitDownloadList with exception: " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbHelper.close();
        }
        return limitDownloadLists;
    }

}
