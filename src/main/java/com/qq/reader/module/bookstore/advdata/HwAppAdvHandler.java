/*
 * Persists ad app package names, each with a saved time, in a small SQLite table. Saves and
 * deletes are queued as ReaderDBTask jobs on ReaderTaskHandler, so saveAppData and delAppAdvData
 * return before the row changes, while getAppAdvData and isAdvRecordExit query on the calling
 * thread. Each database method gets a database from the helper, does its work and closes the
 * helper in finally, all under the instance lock, so one call's close cannot interrupt another
 * call on the same instance. A single instance is shared through getInstance until doRelease
 * clears it.
 */
package com.qq.reader.module.bookstore.advdata;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.account.BaseAccountSwitch;
import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDBTask;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储华为应用广告
 */

public class HwAppAdvHandler extends BaseAccountSwitch {

    private static final String TAG = "HwAppAdvHandler";
    public static final String ID = "_id";
    public static final String HW_ADV_APP_PKG_NAME = "app_pkg_name";
    public static final String HW_ADV_APP_SAVE_TIME = "app_save_time";
    private static final String TABLE_NAME = "hwAdv";
    private static final int DATABASE_VERSION = 1;
    /**
     * Not held open between calls: every method below reopens it through getWritableDatabase and
     * closes it when done.
     */
    private SDSQLiteOpenHelper dbHelper;
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile HwAppAdvHandler instance;

    /**
     * Each new instance owns its own helper, so after doRelease the next getInstance
     * opens a fresh helper.
     */
    public HwAppAdvHandler() {
        dbHelper = new HwAppAdvDbHelper(AccountConstant.HW_APP_ADV_DB, null, DATABASE_VERSION);
    }

    /**
     * The unlocked check avoids locking once an instance exists. The second check inside the lock
     * stops two threads that both saw null from each creating a handler.
     */
    public static HwAppAdvHandler getInstance() {
        if (instance == null) {
            synchronized (HwAppAdvHandler.class) {
                if (instance == null) {
                    instance = new HwAppAdvHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Runs from the helper's onCreate; "if not exists" makes a repeated call do nothing when the
     * table is already present.
     */
    private void createTable(SQLiteDatabase db) {
        String sql = "create table if not exists " + TABLE_NAME + " ("
                + ID + " integer primary key autoincrement,"
                + HW_ADV_APP_PKG_NAME + " text not null,"
                + HW_ADV_APP_SAVE_TIME + " text"
                + ");";
        db.execSQL(sql);
    }

    /**
     * 存储广告对象
     *
     * @param appObj 广告对象
     */
    public synchronized void saveAppData(final HwAdvData appObj) {
        // Only queues the write and returns. saveAppDataDB runs later on ReaderTaskHandler, so a
        // read made right after this call may not see the row yet.
        ReaderDBTask task = new ReaderDBTask() {

            @Override
            public void run() {
                saveAppDataDB(appObj);
            }

        };
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * Upsert keyed by package name: a lookup decides between update and insert, so rows written
     * here never duplicate a name. A null appObj returns before any database is opened.
     */
    private synchronized void saveAppDataDB(final HwAdvData appObj) {
        if (appObj == null) {
            return;
        }
        SQLiteDatabase writableDatabase = null;
        Cursor cursor = null;
        try {
            writableDatabase = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(HW_ADV_APP_PKG_NAME, appObj.appPkgName);
            values.put(HW_ADV_APP_SAVE_TIME, appObj.appTime);

            cursor = writableDatabase.query(TABLE_NAME, new String[]{HW_ADV_APP_PKG_NAME},
                    HW_ADV_APP_PKG_NAME + "=?", new String[]{String.valueOf(appObj.appPkgName)},
                    null, null, null);
            // Holds the updated row count or the new row id; insert gives -1 when it fails, which
            // the check below logs.
            long result;
            if (cursor != null && cursor.getCount() > 0) {
                // 相同
                result = writableDatabase.update(
                        TABLE_NAME, values,
                        HW_ADV_APP_PKG_NAME + "=?",
                        new String[]{String.valueOf(appObj.appPkgName)});
            } else {
                result = writableDatabase.insert(TABLE_NAME, null, values);
            }

            Log.d("Demon", "saveAppDataDB pkgName = " + appObj.appPkgName + "   result = " + result);
            if (result < 0) {
                Log.e("DB", "saveAppData one with Error");
            }
        } catch (final Exception e) {
            Log.e("DB", "saveFindPageCache with exception : " + e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();

            // The helper is closed only when a database was actually obtained, and the next call
            // reopens it.
            if (writableDatabase != null) {
                try {
                    dbHelper.close();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 删除一条阅读广告记录
     *
     * @param pkgName pkg Name
     */
    private synchronized boolean delAppAdvDataDB(final String pkgName) {
        // Stays 0 if opening or deleting throws, so the method then returns false.
        int result = 0;
        try {
            SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
            // Appending "" turns a null name into the text "null", so a null argument matches only
            // a row stored under that exact text.
            result = writableDatabase.delete(TABLE_NAME, "app_pkg_name=?", new String[]{pkgName + ""});
            Log.d("Demon", "delAppAdvDataDB pkgName = " + pkgName + "   result = " + result);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            Log.e(TAG, "delAppAdvData with exception : " + e.getMessage());
        } finally {
            dbHelper.close();
        }

        // True when at least one row was removed; delAppAdvData drops this value.
        if (result > 0)
            return true;
        else
            return false;
    }

    public synchronized void delAppAdvData(final String pkgName) {
        // Queues the delete and returns at once; the result of delAppAdvDataDB is not passed back.
        ReaderTaskHandler.getInstance().addTask(new ReaderDBTask() {
            @Override
            public void run() {
                delAppAdvDataDB(pkgName);
            }
        });
    }

    /**
     * Runs on the calling thread, unlike the queued writes, so it can wait on the lock while a
     * queued save or delete is running.
     */
    public List<HwAdvData> getAppAdvData() {
        List<HwAdvData> hwAdvData = selectAppAdvData();
        return hwAdvData;
    }

    /**
     * 读取广告信息
     *
     * @return list
     */
    private synchronized List<HwAdvData> selectAppAdvData() {
        // Returned as is in both the success and the exception path, so callers get an empty list
        // rather than null when nothing is read.
        List<HwAdvData> advDatas = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            db = dbHelper.getWritableDatabase();
            // The autoincrement _id grows with each insert, so DESC lists the most recently
            // inserted package first; an updated row keeps its old position.
            String orderBy = ID + " DESC";
            c = db.query(TABLE_NAME,
                    new String[]{ID,
                            HW_ADV_APP_PKG_NAME, HW_ADV_APP_SAVE_TIME},
                    null, null, null, null, orderBy, null);
            if (c != null && c.moveToFirst()) {
                do {
                    HwAdvData adv = new HwAdvData();
                    // Column indexes follow the projection above: 0 is _id, 1 the package name, 2
                    // the save time.
                    adv.appPkgName = c.getString(1);
                    adv.appTime = c.getLong(2);
                    advDatas.add(adv);
                } while (c.moveToNext());
            }

            return advDatas;
        } catch (Exception e) {
            Log.e("DB", "selectAppAdvData with exception: " + e.toString());
            return advDatas;
        } finally {
            if (c != null) {
                c.close();
            }
            if (null != db) {
                try {
                    dbHelper.close();
                } catch (final Exception e) {
                }
            }
        }
    }

    /**
     * 根据广告包名 查询PKGname 是否有对应的已存的记录
     *
     * @param pkgName 广告包名
     */
    public synchronized boolean isAdvRecordExit(final String pkgName) {
        SQLiteDatabase db = null;
        Cursor c = null;
        // Stays false on any exception, so a failed query reads the same as "no record".
        boolean isExit = false;
        try {
            db = dbHelper.getWritableDatabase();

            // Same lookup that saveAppDataDB makes, but synchronous, so it cannot see saves still
            // waiting in the task queue.
            c = db.query(TABLE_NAME, new String[]{HW_ADV_APP_PKG_NAME},
                    HW_ADV_APP_PKG_NAME + "=?",
                    new String[]{String.valueOf(pkgName)}, null, null, null);

            if (c != null) {
                // 存在 重复
                if (c.getCount() > 0) {
                    isExit = true;
                }
            }

        } catch (final Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            Log.e("DB", "saveAndDelRepeatMessage with exception : " + e.getMessage());
        } finally {
            if (c != null) {
                c.close();
            }
            if (null != db) {
                try {
                    dbHelper.close();
                } catch (final Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                }
            }
        }

        return isExit;

    }

    @Override
    public void doRelease() {
        // Clears the cached instance under the same class lock that getInstance uses. Tasks
        // already queued still run against the old handler, because they capture it.
        synchronized (HwAppAdvHandler.class) {
            instance = null;
        }
    }

    private void update(SQLiteDatabase db, int oldVersion) {
    }

    /**
     * An inner class so that onCreate can reach the handler's private createTable. The database
     * name comes from AccountConstant.HW_APP_ADV_DB.
     */
    private class HwAppAdvDbHelper extends SDSQLiteOpenHelper {

        public HwAppAdvDbHelper(String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTable(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            update(db, oldVersion);
        }
    }
}
