/*
 * Keeps the ads of each ad position in a SQLite table under the user's root path, one row per pair
 * of ad id and position, behind a process-wide singleton. getAdListFormServer queues a GetAdvTask
 * with this handle. The task's answer goes through saveServerAdvs, which replaces the rows of each
 * position named in the answer in one transaction, and then a broadcast tells ad pages to reload.
 * Reads go through query, which turns each row's json back into an AdvInfo and can drop ads
 * outside their begin/end window. Writers change a row's json, click time or shown flag, found by
 * ad id and position. Instance methods share this object's monitor, and the static deleteAdv locks
 * the same instance.
 */
package com.qq.reader.adv.handler;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.adv.service.AdvInfo;

import com.google.gson.Gson;
import com.qq.reader.adv.task.GetAdvTask;
import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Local store of the ads delivered per ad position (e.g. "102710" channel popup, "103122" chapter
 * ads). The server answer of GetAdvTask replaces the stored ads of every position it names. Each ad
 * row keeps the ad (as json), its validity window and whether it was shown or clicked.
 */
public class AdvertisementHandle {

    private static final String TAG = "AdvertisementHandle";

    /**
     * The ad id and position together form the unique key. content holds the ad as Gson json, and
     * the begin and end times bound its validity in ms, where 0 means no bound. shown is 0 or 1,
     * clicktime is in ms, and version is the position's version from the server answer.
     */
    private static final String TABLE = "advertisement";
    private static final String COL_ADV_ID = "advid";
    private static final String COL_POSITION = "posid";
    private static final String COL_CONTENT = "content";
    private static final String COL_BEGIN_TIME = "begintime";
    private static final String COL_END_TIME = "endtime";
    private static final String COL_SHOWN = "shown";
    private static final String COL_CLICK_TIME = "clicktime";
    private static final String COL_VERSION = "version";

    /**
     * Created by the first getInstance; the static isAdvAvailable and deleteAdv do nothing until
     * then.
     */
    private static AdvertisementHandle instance;

    private final Context mContext;
    private final AdvDbHelper mDbHelper;
    private final Gson mGson = new Gson();

    /**
     * The unique(advid, posid) constraint is what lets CONFLICT_REPLACE inserts overwrite an ad
     * already stored at the same position.
     */
    private static class AdvDbHelper extends SDSQLiteOpenHelper {
        AdvDbHelper(String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table if not exists " + TABLE + " (_id integer primary key autoincrement,"
                    + COL_ADV_ID + " integer not null," + COL_POSITION + " text not null," + COL_CONTENT
                    + " text," + COL_BEGIN_TIME + " integer default 0," + COL_END_TIME + " integer default 0,"
                    + COL_SHOWN + " integer default 0," + COL_CLICK_TIME + " integer default 0," + COL_VERSION
                    + " text," + "unique(" + COL_ADV_ID + "," + COL_POSITION + "));");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private AdvertisementHandle(Context context) {
        // Only the application context is kept, so the singleton never holds the caller's
        // activity.
        mContext = context.getApplicationContext();
        // Database file adv.db under the user's root path, at schema version 1.
        mDbHelper = new AdvDbHelper(AccountConstant.USER_ROOT_PATH + "adv.db", null, 1);
    }

    public static synchronized AdvertisementHandle getInstance(Context context) {
        if (instance == null) {
            instance = new AdvertisementHandle(context);
        }
        return instance;
    }

    // ------------------------------------------------------------------ server

    /**
     * The position part of the ad request: "posid:version," with the version of the ads stored
     * for that position (empty when none).
     */
    public synchronized String getTypeParam(String posId) {
        // Reads the version of one row of the position (limit 1); saveServerAdvs writes the same
        // version on every row of a position. For example, position 102710 with stored version 7
        // gives "102710:7,", and with no rows "102710:,". An error is logged and also gives the
        // empty version.
        String version = "";
        Cursor cursor = null;
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            cursor = db.query(TABLE, new String[]{COL_VERSION}, COL_POSITION + " = ?", new String[]{posId},
                    null, null, null, "1");
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                version = cursor.getString(0);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return posId + ":" + version + ",";
    }

    /**
     * Asks the server for the ads of every position and stores the answer.
     */
    public void getAdListFormServer() {
        // The handle itself is passed to the task along with the listener. A connection error is
        // only logged, and the stored ads stay as they were.
        GetAdvTask task = new GetAdvTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                Log.e(TAG, "get adv list failed: " + e);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String body, long serverTime) {
                try {
                    // saveServerAdvs catches its own errors, so the broadcast goes out even after
                    // a rolled-back save; only a body that is not a JSON object skips it.
                    saveServerAdvs(new JSONObject(body));
                    // pages that show ads (pop-ups, account tip) refresh from the stored ads
                    mContext.sendBroadcast(new Intent(CommonConstant.BROADCASTRECEIVER_UPDATE_ALL_ADV), CommonConstant.BROADCAST_PERMISSION);
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                }
            }
        }, this);
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * The answer holds one object per position id: {"version", "advs": [ad...]}; each ad may carry
     * "beginTime" and "endTime" (ms). Positions in the answer get exactly the ads listed.
     */
    private synchronized void saveServerAdvs(JSONObject json) {
        SQLiteDatabase db = null;
        try {
            db = mDbHelper.getWritableDatabase();
            // All positions are written in one transaction. Any exception skips
            // setTransactionSuccessful, so endTransaction rolls everything back and every position
            // keeps its old rows.
            db.beginTransaction();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String posId = keys.next();
                JSONObject position = json.optJSONObject(posId);
                // A key whose value is not an object is skipped, and its position keeps its rows.
                if (position == null) {
                    continue;
                }
                JSONArray advs = position.optJSONArray("advs");
                String version = position.optString("version");
                // The position's rows are deleted before the inserts, so ads the server no longer
                // lists disappear. A position with no "advs" array ends up empty, and positions
                // absent from the answer are untouched.
                db.delete(TABLE, COL_POSITION + " = ?", new String[]{posId});
                if (advs == null) {
                    continue;
                }
                for (int i = 0; i < advs.length(); i++) {
                    JSONObject advJson = advs.optJSONObject(i);
                    if (advJson == null) {
                        continue;
                    }
                    // The page id is set to the answer's key, so toValues files the ad under that
                    // position and the stored json carries it too.
                    AdvInfo info = mGson.fromJson(advJson.toString(), AdvInfo.class);
                    info.setPageId(posId);
                    ContentValues values = toValues(info);
                    // A missing time becomes 0, which query treats as no bound.
                    values.put(COL_BEGIN_TIME, advJson.optLong("beginTime", 0));
                    values.put(COL_END_TIME, advJson.optLong("endTime", 0));
                    values.put(COL_VERSION, version);
                    // If the array lists the same ad id twice, the replace keeps one row and the
                    // later entry wins.
                    db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            // inTransaction covers the case where beginTransaction itself threw, so endTransaction
            // runs only on an open transaction.
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        }
    }

    // ------------------------------------------------------------------ read

    private ContentValues toValues(AdvInfo info) {
        // Only the id, position and json are set. On an insert, every other column takes its
        // default (0, or null for version), so a replace from saveAdv resets the times, shown
        // flag, click time and version.
        ContentValues values = new ContentValues();
        values.put(COL_ADV_ID, info.getAdvId());
        // A null page id is stored as the empty position, and every lookup in this class maps null
        // the same way.
        values.put(COL_POSITION, info.getPageId() == null ? "" : info.getPageId());
        values.put(COL_CONTENT, mGson.toJson(info));
        return values;
    }

    /**
     * Rows come back in insertion order (_id ascending). Any error is logged, and the method
     * returns the ads read so far, so an error from the start gives an empty list.
     */
    private synchronized List<AdvInfo> query(String posId, boolean onlyValid) {
        List<AdvInfo> list = new ArrayList<AdvInfo>();
        Cursor cursor = null;
        long now = System.currentTimeMillis();
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            cursor = db.query(TABLE, new String[]{COL_CONTENT, COL_BEGIN_TIME, COL_END_TIME},
                    COL_POSITION + " = ?", new String[]{posId}, null, null, "_id ASC");
            while (cursor.moveToNext()) {
                long begin = cursor.getLong(1);
                long end = cursor.getLong(2);
                // && binds before ||, so a row is skipped when its begin is set and not yet
                // reached, or its end is set and already passed. For example, begin 0, end 1000
                // and now 1500 skips the row, while begin 0 and end 0 always keeps it.
                if (onlyValid && (begin > 0 && now < begin || end > 0 && now > end)) {
                    continue;
                }
                AdvInfo info = mGson.fromJson(cursor.getString(0), AdvInfo.class);
                if (info != null) {
                    list.add(info);
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * The ads of a position that are inside their validity window.
     */
    public List<AdvInfo> getAdvs(String posId) {
        return query(posId, true);
    }

    public ArrayList<AdvInfo> getAdvList(String posId) {
        // The casts hold because query always builds an ArrayList.
        return (ArrayList<AdvInfo>) query(posId, true);
    }

    public ArrayList<AdvInfo> getRotationAdvList(String posId) {
        return (ArrayList<AdvInfo>) query(posId, true);
    }

    public ArrayList<AdvInfo> getAdvByPostion(String posId) {
        return (ArrayList<AdvInfo>) query(posId, true);
    }

    /**
     * Every stored ad of a position, also those outside their window.
     */
    public ArrayList<AdvInfo> getAllAdvByPostion(String posId) {
        return (ArrayList<AdvInfo>) query(posId, false);
    }

    public List<AdvInfo> getCachedAdvs(String posId) {
        return query(posId, false);
    }

    /**
     * An ad is available while it is stored and inside its validity window.
     */
    public static boolean isAdvAvailable(AdvInfo info) {
        // Returns false before the singleton exists. Otherwise the ad counts only when an ad with
        // the same id is in the valid list of its position; a stored copy outside its window does
        // not count.
        if (info == null || instance == null) {
            return false;
        }
        for (AdvInfo adv : instance.query(info.getPageId() == null ? "" : info.getPageId(), true)) {
            if (adv.getAdvId() == info.getAdvId()) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ write

    public synchronized void saveAdv(AdvInfo info) {
        if (info == null) {
            return;
        }
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // Inserts, or replaces by ad id and position, without window or version, so replacing
            // a server ad drops its begin/end bounds and its shown flag.
            db.insertWithOnConflict(TABLE, null, toValues(info), SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    public void updateAdv(AdvInfo info) {
        updateAdv(info, false);
    }

    /**
     * Stores the ad's current state (e.g. its show date); isClick also records the click time.
     */
    public synchronized void updateAdv(AdvInfo info, boolean isClick) {
        // Only the json changes, plus the click time on a click. The row is found by ad id and
        // position; the update inserts nothing, so with no matching row nothing is stored.
        if (info == null) {
            return;
        }
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COL_CONTENT, mGson.toJson(info));
            if (isClick) {
                values.put(COL_CLICK_TIME, System.currentTimeMillis());
            }
            db.update(TABLE, values, COL_ADV_ID + " = ? and " + COL_POSITION + " = ?",
                    new String[]{String.valueOf(info.getAdvId()), info.getPageId() == null ? "" : info.getPageId()});
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    /**
     * Records that the ad was shown today.
     */
    public void updateAdvShowTime(AdvInfo info, boolean isClick) {
        if (info == null) {
            return;
        }
        // Today's date as yyyy-MM-dd in the device locale goes to the ad's checkShowDate first, so
        // the json written afterwards reflects that call.
        info.checkShowDate(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        updateAdv(info, isClick);
    }

    public synchronized void setAdvShown(AdvInfo info, boolean isShown) {
        if (info == null) {
            return;
        }
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // Only the shown column changes; the json and times stay.
            values.put(COL_SHOWN, isShown ? 1 : 0);
            db.update(TABLE, values, COL_ADV_ID + " = ? and " + COL_POSITION + " = ?",
                    new String[]{String.valueOf(info.getAdvId()), info.getPageId() == null ? "" : info.getPageId()});
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    public static void deleteAdv(AdvInfo info) {
        if (info == null || instance == null) {
            return;
        }
        // Locks the same monitor as the synchronized instance methods, so a delete cannot
        // interleave with a save or a query.
        synchronized (instance) {
            try {
                SQLiteDatabase db = instance.mDbHelper.getWritableDatabase();
                db.delete(TABLE, COL_ADV_ID + " = ? and " + COL_POSITION + " = ?",
                        new String[]{String.valueOf(info.getAdvId()), info.getPageId() == null ? "" : info.getPageId()});
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }
    }

    public synchronized void clearAdvs() {
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // Deletes every row of every position; the next server answer refills only the
            // positions it names.
            db.delete(TABLE, null, null);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }
}
