/*
 * Keeps a cache of discovery feed items as JSON rows in one discovery table, reached through a
 * lazily created singleton that also records the account SID. The constructor builds the shared
 * static helper. Reads, bulk inserts and content updates are synchronized on the manager, and each
 * closes the helper when done. trimOldCache queues its delete on a task handler but takes the same
 * lock, and doRelease drops the singleton so the next getInstance builds a new helper and reads
 * the SID again.
 */
package com.qq.reader.module.discovery.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.discovery.model.FeedItem;

import com.qq.reader.common.account.AccountConfig;
import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.account.BaseAccountSwitch;
import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDBTask;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

public class DiscoveryDBManager extends BaseAccountSwitch {
    private static final String TAG = "DiscoveryDBManager";
    /**
     * Static and replaced by every constructor call, so getDbHelper and the queued tasks always
     * use the helper of the latest manager.
     */
    public static SDSQLiteOpenHelper dbHelper;
    /**
     * Volatile so the unlocked null check in getInstance sees a fully built instance.
     */
    public static volatile DiscoveryDBManager instance;
    public static long userId;

    /**
     * Inner, not static, so its create and upgrade callbacks can reach the manager's table
     * methods.
     */
    public class DatabaseHelper extends SDSQLiteOpenHelper {
        public DatabaseHelper(String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
            super(name, cursorFactory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            DiscoveryDBManager.this.createTable(database);
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            DiscoveryDBManager.this.upgradeTable(database, oldVersion);
        }
    }

    public DiscoveryDBManager() {
        Log.d(TAG, "DiscoveryDBManager dbHelper " + AccountConstant.DISCOVERY_DB);
        // Schema version 1; upgradeTable is empty, so raising this number alone leaves existing
        // tables unchanged.
        dbHelper = new DatabaseHelper(AccountConstant.DISCOVERY_DB, null, 1);
    }

    public final void createTable(SQLiteDatabase database) {
        // content is NOT NULL, so inserting an item whose json is null makes insert return -1
        // instead of adding a row.
        database.execSQL("create table if not exists discovery (_id integer primary key autoincrement,feedindex long default 0,timestamp long default 0,local_timestamp long default 0,content text not null);");
    }

    public static SDSQLiteOpenHelper getDbHelper() {
        return dbHelper;
    }

    public static DiscoveryDBManager getInstance() {
        if (instance == null) {
            synchronized (DiscoveryDBManager.class) {
                if (instance == null) {
                    instance = new DiscoveryDBManager();
                    // Read only when the instance is first built; after doRelease the next
                    // getInstance reads it again.
                    userId = AccountConfig.getSID();
                    Log.d(TAG, "getInstance mUserId " + userId);
                }
            }
        }
        return instance;
    }

    public final void upgradeTable(SQLiteDatabase database, int oldVersion) {
    }

    @Override
    public void doRelease() {
        synchronized (DiscoveryDBManager.class) {
            // The old helper is not closed here; the next constructor simply replaces the static
            // reference.
            instance = null;
            Log.d(TAG, "account release");
        }
    }

    /**
     * Reads cached feed items: the newest ones when {@code fromLatest} is set,
     * otherwise the ones with a lower feed index than {@code index}.
     */
    public synchronized ArrayList<FeedItem> getCachedDiscoveryFeedData(boolean fromLatest, long index, int limit) {
        Log.d(TAG, "getCachedDiscoveryFeedData " + fromLatest + " index " + index);
        ArrayList<FeedItem> feedItems = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase writableDatabase = null;
        try {
            writableDatabase = dbHelper.getWritableDatabase();
            if (fromLatest) {
                // Newest-inserted rows first, at most limit of them.
                cursor = writableDatabase.query("discovery", new String[]{"_id", "feedindex", "timestamp", "local_timestamp", "content"}, null, null, null, null, "_id DESC", limit + "");
            } else {
                // Rows just older than the row whose feedindex equals index; for rows 48, 49 and
                // 50 with index 50, this returns 49 then 48, and an index with no row gives an
                // empty list.
                cursor = writableDatabase.rawQuery("select * from discovery where feedindex < (select feedindex from discovery where feedindex = ? ) order by feedindex desc limit ?", new String[]{index + "", limit + ""});
            }
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    FeedItem feedItem = new FeedItem();
                    // Both queries list the columns in table order, so position 1 is feedindex and
                    // 4 is content.
                    feedItem.index = cursor.getInt(1);
                    feedItem.json = cursor.getString(4);
                    feedItems.add(feedItem);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // On failure the rows read so far, possibly none, are still returned.
            Log.e("DB", "getFindPageCache with exception: " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (writableDatabase != null) {
                try {
                    dbHelper.close();
                } catch (Exception ignored) {
                }
            }
        }
        return feedItems;
    }

    public synchronized void saveRefreshDataList(ArrayList<FeedItem> feedItems) {
        Log.d(TAG, "saveRefreshDataList " + (feedItems == null ? "null" : feedItems.size() + ""));
        // A null or empty list returns without opening the database.
        if (feedItems != null) {
            if (feedItems.size() > 0) {
                SQLiteDatabase writableDatabase = null;
                try {
                    writableDatabase = dbHelper.getWritableDatabase();
                    // insert from the last item to the first
                    int size = feedItems.size() - 1;
                    while (true) {
                        int i = size;
                        if (i < 0) {
                            break;
                        }
                        FeedItem feedItem = feedItems.get(i);
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("feedindex", Long.valueOf(feedItem.index));
                        contentValues.put("content", feedItem.json);
                        // A failed insert is logged and the loop moves on, so one bad item does
                        // not stop the rest.
                        if (writableDatabase.insert("discovery", null, contentValues) < 0) {
                            Log.e("DB", "saveFindPageCache with Error");
                        }
                        size = i - 1;
                    }
                } catch (Exception e) {
                    Log.e("DB", "saveFindPageCache with exception : " + e.getMessage());
                } finally {
                    if (writableDatabase != null) {
                        try {
                            dbHelper.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
    }

    public synchronized void updateCacheData(long feedIndex, String content) {
        try {
            SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("content", content);
            // feedindex is not unique, so every row with that index is rewritten; no match updates
            // 0 rows.
            long update = writableDatabase.update("discovery", contentValues, "feedindex= '" + feedIndex + "'", null);
            if (update < 0) {
                Log.e(TAG, "updateCacheData with Error");
            } else {
                Log.d(TAG, "updateCacheData update " + update);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        } finally {
            // Runs even when opening the database failed.
            dbHelper.close();
        }
    }

    /** Keeps only the newest 200 cached rows. */
    public void trimOldCache() {
        // Runs on the task queue, and the lock below keeps it from running while a synchronized
        // method is using the helper. With 250 rows, ordering by _id descending and skipping 200
        // deletes the 50 oldest; at 200 or fewer rows the count check deletes nothing.
        ReaderTaskHandler.getInstance().addTask(new ReaderDBTask() {
            @Override
            public void run() {
                super.run();
                synchronized (DiscoveryDBManager.this) {
                try {
                    DiscoveryDBManager.getDbHelper().getWritableDatabase().execSQL("delete from discovery where (select count(_id) from discovery ) > 200 and _id in (select _id from discovery order by _id desc limit (select count(_id) from discovery) offset 200) ");
                } catch (Exception e) {
                    Log.e("DB", "delFindPageCache with exception : " + e.getMessage());
                } finally {
                    DiscoveryDBManager.getDbHelper().close();
                }
                }
            }
        });
    }
}
