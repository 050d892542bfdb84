package app.reader.note.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qq.reader.common.note.Note;
import com.qq.reader.common.note.NoteInfo;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Notes and highlights of the books, by user and book (store id, or for local books the hash of
 * the book path), kept in the "book_note.db" database.
 */
public class BookNoteDatabase {
    public static final String TAG = "BookNoteDatabase";
    public static final String DB_NAME = "book_note.db";
    public static final int DB_VERSION = 1;
    public static final String TABLE = "notes";

    public static final String C_ID = "_id";
    public static final String C_UID = "uid";
    public static final String C_BOOK_PATH_ID = "bookpathid";
    public static final String C_BOOK_ID = "bookrealid";
    public static final String C_BOOK_NAME = "bookname";
    public static final String C_START_POINT = "startpoint";
    public static final String C_END_POINT = "endpoint";
    public static final String C_TEXT = "txt";
    public static final String C_MARK = "mark";
    public static final String C_DATE = "datetime";
    public static final String C_START_CHAPTER = "startchapter";
    public static final String C_START_OFFSET = "startoffset";
    public static final String C_END_CHAPTER = "endchapter";
    public static final String C_END_OFFSET = "endoffset";
    public static final String C_TYPE = "type";

    /** Per user and book: the notes' version, last change time and whether the cloud has them. */
    public static final String TABLE_INFO = "note_info";
    public static final String C_VERSION = "version";
    public static final String C_SYNCED = "synced";

    private static volatile BookNoteDatabase sInstance;
    public final Helper helper;

    public static BookNoteDatabase getInstance() {
        if (sInstance == null) {
            synchronized (BookNoteDatabase.class) {
                if (sInstance == null) {
                    sInstance = new BookNoteDatabase(BaseApplication.Companion.getINSTANCE());
                }
            }
        }
        return sInstance;
    }

    public BookNoteDatabase(Context context) {
        helper = new Helper(context);
    }

    public static class Helper extends SQLiteOpenHelper {
        public Helper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table if not exists " + TABLE + " (" + C_ID + " integer primary key autoincrement, "
                    + C_UID + " text, " + C_BOOK_PATH_ID + " integer, " + C_BOOK_ID + " integer, "
                    + C_BOOK_NAME + " text, " + C_START_POINT + " text, " + C_END_POINT + " text, "
                    + C_TEXT + " text, " + C_MARK + " text, " + C_DATE + " integer, "
                    + C_START_CHAPTER + " integer, " + C_START_OFFSET + " integer, "
                    + C_END_CHAPTER + " integer, " + C_END_OFFSET + " integer, " + C_TYPE + " integer)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            db.execSQL("create table if not exists " + TABLE_INFO + " (" + C_UID + " text, " + C_BOOK_ID
                    + " integer, " + C_VERSION + " integer, " + C_DATE + " integer, " + C_SYNCED + " integer)");
        }
    }

    private static Note read(Cursor c) {
        return new Note(c.getLong(c.getColumnIndex(C_ID)),
                c.getLong(c.getColumnIndex(C_BOOK_PATH_ID)),
                c.getString(c.getColumnIndex(C_BOOK_NAME)),
                c.getString(c.getColumnIndex(C_START_POINT)),
                c.getString(c.getColumnIndex(C_END_POINT)),
                c.getString(c.getColumnIndex(C_TEXT)),
                c.getString(c.getColumnIndex(C_MARK)),
                c.getLong(c.getColumnIndex(C_DATE)),
                c.getInt(c.getColumnIndex(C_START_CHAPTER)),
                c.getLong(c.getColumnIndex(C_START_OFFSET)),
                c.getInt(c.getColumnIndex(C_END_CHAPTER)),
                c.getLong(c.getColumnIndex(C_END_OFFSET)),
                c.getLong(c.getColumnIndex(C_BOOK_ID)),
                c.getInt(c.getColumnIndex(C_TYPE)));
    }

    private synchronized List<Note> query(String selection, String[] args) {
        List<Note> notes = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = helper.getReadableDatabase().query(TABLE, null, selection, args, null, null, C_DATE + " desc");
            while (cursor.moveToNext()) {
                notes.add(read(cursor));
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return notes;
    }

    /**
     * Notes of type of a store book for user uid (a null uid: notes taken while logged out).
     */
    public List<Note> getBookNotesByBookid(String uid, long bookId, int type) {
        if (uid == null) {
            return query(C_UID + " is null and " + C_BOOK_ID + "=? and " + C_TYPE + "=?",
                    new String[]{String.valueOf(bookId), String.valueOf(type)});
        }
        return query(C_UID + "=? and " + C_BOOK_ID + "=? and " + C_TYPE + "=?",
                new String[]{uid, String.valueOf(bookId), String.valueOf(type)});
    }

    /**
     * Notes of type of the book with path id bookPathId.
     */
    public List<Note> getAll(long bookPathId, int type) {
        return query(C_BOOK_PATH_ID + "=? and " + C_TYPE + "=?",
                new String[]{String.valueOf(bookPathId), String.valueOf(type)});
    }

    /**
     * Stores note for user uid; returns its row id, -1 on failure.
     */
    public synchronized long add(String uid, Note note) {
        ContentValues values = new ContentValues();
        values.put(C_UID, uid);
        values.put(C_BOOK_PATH_ID, note.getBookPathId());
        values.put(C_BOOK_ID, note.getBookId());
        values.put(C_BOOK_NAME, note.getBookName());
        values.put(C_START_POINT, note.getStartPoint());
        values.put(C_END_POINT, note.getEndPoint());
        values.put(C_TEXT, note.getmTxt());
        values.put(C_MARK, note.getMarks());
        values.put(C_DATE, note.getDateTime());
        values.put(C_START_CHAPTER, note.getStartChapter());
        values.put(C_START_OFFSET, note.getStartOffset());
        values.put(C_END_CHAPTER, note.getEndChapter());
        values.put(C_END_OFFSET, note.getEndOffset());
        values.put(C_TYPE, note.getType());
        try {
            return helper.getWritableDatabase().insert(TABLE, null, values);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return -1;
        }
    }

    /**
     * Moves note id to a new position (after the book's layout changed) and files it under
     * bookId.
     */
    public synchronized boolean updateNotePosition(long bookId, long startChapter, long startOffset,
                                                   long endChapter, long endOffset, String startPoint,
                                                   String endPoint, long id) {
        ContentValues values = new ContentValues();
        values.put(C_BOOK_PATH_ID, bookId);
        values.put(C_START_CHAPTER, startChapter);
        values.put(C_START_OFFSET, startOffset);
        values.put(C_END_CHAPTER, endChapter);
        values.put(C_END_OFFSET, endOffset);
        values.put(C_START_POINT, startPoint);
        values.put(C_END_POINT, endPoint);
        try {
            return helper.getWritableDatabase().update(TABLE, values, C_ID + "=?",
                    new String[]{String.valueOf(id)}) > 0;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
    }

    public synchronized boolean del(long id) {
        try {
            return helper.getWritableDatabase().delete(TABLE, C_ID + "=?", new String[]{String.valueOf(id)}) > 0;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
    }

    private static String uidSelection(String uid) {
        return uid == null ? C_UID + " is null" : C_UID + "=?";
    }

    private static String[] args(String uid, String... rest) {
        List<String> list = new ArrayList<>();
        if (uid != null) {
            list.add(uid);
        }
        for (String r : rest) {
            list.add(r);
        }
        return list.toArray(new String[0]);
    }

    /**
     * Deletes note id of user uid (null: taken while logged out) in book bookId.
     */
    public synchronized boolean del(String uid, long id, long bookId) {
        try {
            return helper.getWritableDatabase().delete(TABLE, uidSelection(uid) + " and " + C_ID + "=? and "
                    + C_BOOK_ID + "=?", args(uid, String.valueOf(id), String.valueOf(bookId))) > 0;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
    }

    /**
     * Keeps the notes' version and change time of book bookId for user uid, and whether the cloud has them.
     */
    public synchronized boolean putBookNoteInfo(String uid, long bookId, long version, long timestamp, boolean synced) {
        ContentValues values = new ContentValues();
        values.put(C_UID, uid);
        values.put(C_BOOK_ID, bookId);
        values.put(C_VERSION, version);
        values.put(C_DATE, timestamp);
        values.put(C_SYNCED, synced ? 1 : 0);
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            String where = uidSelection(uid) + " and " + C_BOOK_ID + "=?";
            String[] whereArgs = args(uid, String.valueOf(bookId));
            if (db.update(TABLE_INFO, values, where, whereArgs) > 0) {
                return true;
            }
            return db.insert(TABLE_INFO, null, values) != -1;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
    }

    /**
     * The notes' version and change time of book bookId for user uid with the number of its notes; null when nothing is
     * kept of the book.
     */
    public synchronized NoteInfo getBookNoteInfo(String uid, long bookId) {
        String where = uidSelection(uid) + " and " + C_BOOK_ID + "=?";
        String[] whereArgs = args(uid, String.valueOf(bookId));
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            cursor = db.query(TABLE_INFO, null, where, whereArgs, null, null, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            NoteInfo info = new NoteInfo(uid, bookId, cursor.getLong(cursor.getColumnIndex(C_VERSION)),
                    cursor.getLong(cursor.getColumnIndex(C_DATE)));
            info.setNum((int) android.database.DatabaseUtils.queryNumEntries(db, TABLE, where, whereArgs));
            return info;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
