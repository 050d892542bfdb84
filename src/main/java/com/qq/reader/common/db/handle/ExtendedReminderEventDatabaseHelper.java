/*
 * Creates the SQLite schema for reminder events, one row per book holding a system event id and a
 * start time, through the project's open-helper base class. The table is created only if it is
 * absent, and a failure while creating it is logged, not thrown.
 */
package com.qq.reader.common.db.handle;

import android.database.sqlite.SQLiteDatabase;

import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.tencent.mars.xlog.Log;

public class ExtendedReminderEventDatabaseHelper extends SDSQLiteOpenHelper {
    public static final int DATABASE_VERSION = 1;
    public static final int DB_VERSION = 1;
    public final static String TAG = "ExtendedReminderEventDatabaseHelper";

    public ExtendedReminderEventDatabaseHelper(String name,
                                               SQLiteDatabase.CursorFactory factory, int version) {
        super(name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL("create table if not exists reminder_event_table_name (_id integer primary key autoincrement,book_id text,system_event_id text,start_time long);");
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * A version change runs nothing here, so the existing table and its rows stay as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
