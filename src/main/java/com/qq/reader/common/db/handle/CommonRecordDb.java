/*
 * SQLite helper for the common_record.db file and its three tables. The primary keys are what the
 * writers' conflict modes rely on: buy_chapters is keyed by (book_id, chapter_id), shelf_record by
 * (type, book_id) and book_record by book_id. ChapterDbHelper and ShelfDbHandle each open their
 * own instance on the same file.
 */
package com.qq.reader.common.db.handle;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Small database of per-book records of the common module: bought audio chapters, books added to
 * the shelf from players, and reading sources.
 */
class CommonRecordDb extends SQLiteOpenHelper {
    static final String NAME = "common_record.db";
    /**
     * Raising this makes onUpgrade run on existing installs.
     */
    static final int VERSION = 1;

    static final String TABLE_BUY_CHAPTERS = "buy_chapters";
    static final String TABLE_SHELF_RECORD = "shelf_record";
    static final String TABLE_BOOK_RECORD = "book_record";

    CommonRecordDb(Context context) {
        super(context.getApplicationContext(), NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets onUpgrade call this again without failing on tables already present.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_BUY_CHAPTERS
                + " (book_id TEXT NOT NULL, chapter_id INTEGER NOT NULL, PRIMARY KEY (book_id, chapter_id))");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_SHELF_RECORD
                + " (type INTEGER NOT NULL, book_id TEXT NOT NULL, book_name TEXT, time INTEGER,"
                + " PRIMARY KEY (type, book_id))");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_BOOK_RECORD
                + " (book_id TEXT PRIMARY KEY, source INTEGER, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only adds missing tables; existing tables keep their old columns and rows.
        onCreate(db);
    }
}
