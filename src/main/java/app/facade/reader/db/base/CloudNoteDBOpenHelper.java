package app.facade.reader.db.base;

import android.database.sqlite.SQLiteDatabase;

import com.qq.reader.core.db.SDSQLiteOpenHelper;

/**
 * The cloud notes database on the SD card: note_table_book has one row per user and book with
 * the sync state of the book's notes (version, time, count).
 */
public class CloudNoteDBOpenHelper extends SDSQLiteOpenHelper {

    public static final String TABLE_BOOK = "note_table_book";

    public CloudNoteDBOpenHelper(String path, SQLiteDatabase.CursorFactory factory, int version) {
        super(path, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists " + TABLE_BOOK + " (_id integer primary key autoincrement,"
                + "uid text,bookrealid long,bookname text,version long,timestamp long,num integer default 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists " + TABLE_BOOK);
        onCreate(db);
    }
}
