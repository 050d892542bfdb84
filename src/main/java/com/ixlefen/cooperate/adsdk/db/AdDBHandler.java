/*
 * Stores ad configuration in a local SQLite database and answers queries about it. There are three
 * kinds of data: a single-row config version, one row per ad position (mode, optional zt_ad text
 * and a JSON list of strategies), and a table of zt background ads marked unavailable until an end
 * time. Each public *Async method queues a ReaderShortTask on ReaderTaskHandler, runs a
 * synchronized *DB method inside it, and hands the result to its listener through
 * ThreadUtil.runOnUiThread. Every DB method opens the shared static dbHelper for writing, works
 * inside one transaction, and in its finally ends the transaction, closes its cursor and closes
 * the helper. Strategy and style lists are turned into JSON text for storage by static converters
 * and parsed back by their counterparts, so writer and reader must agree on the same keys.
 */
package com.ixlefen.cooperate.adsdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.Gson;

import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.db.SDSQLiteOpenHelper;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.interf.IAdConfigListener;
import com.ixlefen.cooperate.adsdk.interf.IAdDataBaseListener;
import com.ixlefen.cooperate.adsdk.interf.IAdSaveConfigCallback;
import com.ixlefen.cooperate.adsdk.interf.IAdVersionListener;
import com.ixlefen.cooperate.adsdk.interf.IZtAdBackgroundEnableListener;
import com.ixlefen.cooperate.adsdk.interf.model.IAdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.model.AdConfig;
import com.ixlefen.cooperate.adsdk.model.AdConfigDataResponse;
import com.qq.reader.pluginmodule.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reached through getInstance. Each construction assigns a new helper to the static dbHelper,
 * which all instances share.
 */
public class AdDBHandler {
    public static final String TAG = "AdDBHandler";
    // 数据库相关
    public static volatile AdDBHandler mInstance;
    public static final String AD_SDK_DB_NAME = "ad_sdk_database_name";
    public static final int DATABASE_VERSION_1 = 1;
    public static final int DATABASE_VERSION_2 = 2;
    public static final int DATABASE_VERSION_3 = 3;
    /**
     * Schema version given to the helper. onUpgrade switches only on the new version, so raising
     * this needs a matching case there.
     */
    public static final int DATABASE_VERSION = DATABASE_VERSION_3;
    // 广告配置版本号表
    public static final String AD_CONFIG_VERSION_TABLE_NAME = "ad_config_version_table_name";
    /**
     * Autoincrement row key. Lookups never use it; they match version_id against AD_VERSION_ID.
     */
    public static final String AD_COFING_VERSION_KEY_ID = "key_id";
    public static final String AD_COFING_VERSION_ID = "version_id";
    public static final String AD_COFING_VERSION_CODE = "version_code";
    // 广告配置数据表
    public static final String AD_CONFIG_DATA_TABLE_NAME = "ad_config_data_table_name";
    public static final String AD_CONFIG_DATA_PRIMARY_KEY_ID = "key_id";
    /**
     * Ad position id. The schema does not make it unique, so reads take the last matching row and
     * saves clear the whole table before inserting.
     */
    public static final String AD_CONFIG_DATA_ID = "id";
    /**
     * Written only when the position's ad text is non-empty; otherwise the column stays NULL.
     */
    public static final String AD_CONFIG_DATA_ZT = "zt_ad";
    public static final String AD_CONFIG_DATA_MODE = "mode";
    /**
     * Holds the text from stragetyListToJsonString, or NULL when a position has no strategies.
     */
    public static final String AD_CONFIG_DATA_STRATEGY = "strategy";
    // 自投背景广告数据不可用表
    public static final String AD_ZT_READ_PAGER_BACKGROUND_UNABLE_TABLE_NAME =
            "ad_zt_read_pager_background_unable_table_name";
    public static final String AD_ZT_READ_PAGER_BACKGROUND_UNABLE_PRIMARY_KEY = "primary_key";
    public static final String AD_ZT_READ_PAGER_BACKGROUND_UNABLE_ZT_AD_ID = "zt_ad_id";
    /**
     * pull_time is stamped with the current clock on every write, and start_time and end_time come
     * from the caller. Of the three, only end_time is ever read, by the expiry sweep.
     */
    public static final String AD_ZT_READ_PAGER_BACKGROUND_UNABLE_PULL_TIME = "pull_time";
    public static final String AD_ZT_READ_PAGER_BACKGROUND_UNABLE_START_TIME = "start_time";
    public static final String AD_ZT_READ_PAGER_BACKGROUND_UNABLE_END_TIME = "end_time";
    // 广告配置版本号表中只存一条数据，其 version_id 固定为1
    public static final long AD_VERSION_ID = 1L;
    // 广告配置策略的 json 字段
    public static final String AD_CONFIG_STRATEGY_ID = "id";
    /**
     * The strategy keys below are shared by stragetyListToJsonString and stringToStrategyList.
     * Renaming one makes rows already stored unreadable for that field.
     */
    public static final String AD_CONFIG_STRATEGY_PLATFORM = "platform";
    public static final String AD_CONFIG_STRATEGY_POSID = "posid";
    public static final String AD_CONFIG_STRATEGY_STYLES = "styles";
    public static final String AD_CONFIG_STRATEGY_PRIORITY = "priority";
    public static final String AD_CONFIG_STRATEGY_RULE = "rule";
    public static final String AD_CONFIG_STRATEGY_AD_TYPE = "adType";
    public static final String AD_CONFIG_STRATEGY_AD_MOST_SHOW = "adMostShow";
    public static final String AD_CONFIG_STRATEGY_PAGE_SPAN = "pageSpan";
    public static final String AD_CONFIG_STRATEGY_QUANTITY_LIMIT = "quantityLimit";
    public static final String AD_CONFIG_STRATEGY_TIME = "time";
    /**
     * Static and replaced by every constructor call. Every DB method closes it in its finally, so
     * each call reopens the database.
     */
    public static SDSQLiteOpenHelper dbHelper;

    /**
     * The database file path is ROOT_PATH followed by the database name, opened at
     * DATABASE_VERSION.
     */
    public AdDBHandler() {
        String DB_PATH = AppConstant.ROOT_PATH + AD_SDK_DB_NAME;
        dbHelper = new SDDatabaseHelper(DB_PATH, null, DATABASE_VERSION);
    }

    /**
     * Double-checked locking. The volatile field makes the built instance visible to other
     * threads, and the inner null check stops two threads that both passed the outer check from
     * each building one.
     */
    public static AdDBHandler getInstance() {
        if (mInstance == null) {
            synchronized (AdDBHandler.class) {
                if (mInstance == null) {
                    mInstance = new AdDBHandler();
                }
            }
        }
        return mInstance;
    }

    /**
     * Opens the writable database once and closes it, so any creation or upgrade work the helper
     * does on open happens here rather than during a later query. A failure is only logged, and
     * the helper is closed either way.
     */
    public synchronized void checkDbUpdate() {
        try {
            Log.i(TAG, "checkDbUpdate() -> start");
            AdDBHandler.dbHelper.getWritableDatabase();
            Log.i(TAG, "checkDbUpdate() -> success");
        } catch (Exception e) {
            Log.i(TAG, "checkDbUpdate() -> exception = " + e.toString());
            Log.printErrStackTrace("BookmarkHandle", e, null, null);
        } finally {
            AdDBHandler.dbHelper.close();
        }
    }

    /**
     * 异步获取广告配置版本号
     */
    public void getAdVersionAsync(final IAdVersionListener iAdVersionListener) {
        // Runs the read off the calling thread. The listener gets the stored version, or 0 when no
        // row exists or the read throws. With a null listener the read still runs.
        ReaderTaskHandler.getInstance().addTask(new ReaderShortTask() {
            @Override
            public void run() {
                super.run();
                final long version = getAdConfingVersionFromDB();
                ThreadUtil.runOnUiThread(new ThreadUtil.RunOnUiThread() {
                    @Override
                    public void runOnUiThread() {
                        if (iAdVersionListener != null) {
                            iAdVersionListener.onSuccess(version);
                        }
                    }
                });
            }
        });
    }

    /**
     * A negative position id is answered at once with null on the calling thread, without queuing
     * a task; zero and larger ids are looked up. For example, -1 calls onSuccess(null) before
     * returning.
     */
    public void getAdConfigDataAsync(final long adPositionId, final IAdDataBaseListener iAdPositionListener) {
        if (adPositionId < 0) {
            if (iAdPositionListener != null) {
                iAdPositionListener.onSuccess(null);
            }
            return;
        }
        ReaderTaskHandler.getInstance().addTask(new ReaderShortTask() {
            @Override
            public void run() {
                super.run();
                final AdConfigDataResponse.PositionsBean adConfigDataFromDB =
                        getAdConfigDataFromDB(adPositionId);
                ThreadUtil.runOnUiThread(new ThreadUtil.RunOnUiThread() {
                    @Override
                    public void runOnUiThread() {
                        if (iAdPositionListener != null) {
                            iAdPositionListener.onSuccess(adConfigDataFromDB);
                        }
                    }
                });
            }
        });
    }

    /**
     * The listener receives the version that was written, or 0 when the write threw.
     */
    public void setAdVersionAsync(final long adVersion,
                                  final IAdVersionListener iAdVersionListener) {
        ReaderTaskHandler.getInstance().addTask(new ReaderShortTask() {
            @Override
            public void run() {
                super.run();
                final long version = putAdConfigVersionIntoDB(adVersion);
                ThreadUtil.runOnUiThread(new ThreadUtil.RunOnUiThread() {
                    @Override
                    public void runOnUiThread() {
                        if (iAdVersionListener != null) {
                            iAdVersionListener.onSuccess(version);
                        }
                    }
                });
            }
        });
    }

    /**
     * A null response is reported as success at once on the calling thread and nothing is stored.
     * Otherwise onFail gets a fixed message whenever putAdConfigDataIntoDB returns false, which
     * includes a response whose positions list is null.
     */
    public void saveAdConfigDataAsync(final AdConfigDataResponse adConfigDataResponse,
                                      final IAdSaveConfigCallback iAdSaveConfigCallback) {
        if (adConfigDataResponse == null) {
            if (iAdSaveConfigCallback != null) {
                iAdSaveConfigCallback.onSuccess();
            }
            return;
        }
        ReaderTaskHandler.getInstance().addTask(new ReaderShortTask() {
            @Override
            public void run() {
                super.run();
                final boolean isSuccess = putAdConfigDataIntoDB(adConfigDataResponse);
                ThreadUtil.runOnUiThread(new ThreadUtil.RunOnUiThread() {
                    @Override
                    public void runOnUiThread() {
                        if (iAdSaveConfigCallback != null) {
                            if (isSuccess) {
                                iAdSaveConfigCallback.onSuccess();
                            } else {
                                iAdSaveConfigCallback.onFail("AdDBHandler.saveAdConfigDataAsync() -> 保存广告配置数据失败");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Upserts the single version row keyed by AD_VERSION_ID. For example, the first call with 5
     * inserts (version_id 1, version_code 5), and a later call with 7 updates that same row to 7.
     */
    private synchronized long putAdConfigVersionIntoDB(long version) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            Log.i(TAG, "setAdConfigVersionTask() -> start, version = " + version);
            db = dbHelper.getWritableDatabase();
            // The lookup and the following insert or update run in one transaction, so they are
            // applied together or not at all.
            db.beginTransaction();
            cursor = db.query(AD_CONFIG_VERSION_TABLE_NAME, null,
                    AD_COFING_VERSION_ID + "=?",
                    new String[] {AD_VERSION_ID + ""}, null, null, null);
            if (cursor.moveToFirst()) {
                // 表中只存一条数据，所以用固定值 AD_VERSION_ID
                ContentValues values = new ContentValues();
                values.put(AD_COFING_VERSION_CODE, version);
                db.update(AD_CONFIG_VERSION_TABLE_NAME, values,
                        AD_COFING_VERSION_ID + "=?",
                        new String[] {AD_VERSION_ID + ""});
            } else {
                // 表中只存一条数据，所以用固定值 AD_VERSION_ID
                ContentValues values = new ContentValues();
                values.put(AD_COFING_VERSION_ID, AD_VERSION_ID);
                values.put(AD_COFING_VERSION_CODE, version);
                db.insert(AD_CONFIG_VERSION_TABLE_NAME, null, values);
            }
            // Reached only when no exception was thrown. endTransaction in the finally then
            // commits; on any other path it rolls back.
            db.setTransactionSuccessful();
            Log.i(TAG, "setAdConfigVersionTask() -> success, version = " + version);
            return version;
        } catch (Exception e) {
            Log.e(TAG, "setAdConfigVersionTask() -> exception : " + e.getMessage());
            Log.printErrStackTrace(TAG, e, null, null);
            // 0 is the value handed back to the caller when the write failed.
            version = 0;
            return version;
        } finally {
            // The transaction is ended before the cursor and helper are closed. Errors during
            // cleanup are logged and never replace the returned value.
            try {
                if (db != null) {
                    db.endTransaction();
                }
                if (cursor != null) {
                    cursor.close();
                }
                AdDBHandler.dbHelper.close();
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }
    }

    /**
     * Reads version_code from the row with version_id AD_VERSION_ID.
     */
    private synchronized long getAdConfingVersionFromDB() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        // Stays 0 when the row is missing or the query throws.
        long version = 0;
        try {
            Log.i(TAG, "getAdConfingVersionTask() -> start");
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            cursor = db.query(AD_CONFIG_VERSION_TABLE_NAME, null,
                    AD_COFING_VERSION_ID + "=?",
                    new String[] {AD_VERSION_ID + ""}, null, null, null);
            if (cursor.moveToFirst()) {
                // 表中只存一条数据，所以用固定值 AD_VERSION_ID
                int columnIndex = cursor.getColumnIndex(AD_COFING_VERSION_CODE);
                version = cursor.getLong(columnIndex);
            }
            db.setTransactionSuccessful();
            Log.i(TAG, "getAdConfingVersionTask() -> success, version = " + version);
        } catch (Exception e) {
            Log.i(TAG, "getAdConfingVersionTask() -> exception = " + e);
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            try {
                if (db != null) {
                    db.endTransaction();
                }
                if (cursor != null) {
                    cursor.close();
                }
                AdDBHandler.dbHelper.close();
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }
        return version;
    }

    /**
     * Replaces the whole position table with the positions in the response. Returns false for a
     * null response or null positions list, and also when any step throws.
     */
    private synchronized boolean putAdConfigDataIntoDB(AdConfigDataResponse adConfigDataResponse) {
        if (adConfigDataResponse == null || adConfigDataResponse.getPositions() == null) {
            return false;
        }
        SQLiteDatabase db = null;
        try {
            Log.i(TAG, "saveAdConfigDataTask() -> start");
            db = dbHelper.getWritableDatabase();
            // The delete and all inserts share this transaction, so an exception rolls back to the
            // previous rows instead of leaving the table empty.
            db.beginTransaction();
            List<AdConfigDataResponse.PositionsBean> positions = adConfigDataResponse.getPositions();
            // 删除所有数据, 再保存新数据
            int deleteNum = db.delete(AD_CONFIG_DATA_TABLE_NAME, null, null);
            Log.d(TAG, "deleteNum=" + deleteNum);
            for (int i = 0; i < positions.size(); i++) {
                ContentValues values = new ContentValues();
                AdConfigDataResponse.PositionsBean positionBean = positions.get(i);
                values.put(AD_CONFIG_DATA_ID, positionBean.getId());
                values.put(AD_CONFIG_DATA_MODE, positionBean.getMode());
                if (!TextUtils.isEmpty(positionBean.getAd())) {
                    values.put(AD_CONFIG_DATA_ZT, positionBean.getAd());
                    Log.i(TAG, "positionBean.getAd() = " + positionBean.getAd());
                }
                // A null or empty strategy list gives null here, so the column stays NULL and a
                // later read yields a null strategy list.
                String stragetyListString = stragetyListToJsonString(positionBean.getStrategies());
                if (!TextUtils.isEmpty(stragetyListString)) {
                    values.put(AD_CONFIG_DATA_STRATEGY, stragetyListString);
                }
                // An insert that returns -1 is only logged. The loop goes on and the save still
                // reports success.
                long rowId = db.insert(AD_CONFIG_DATA_TABLE_NAME, null, values);
                Log.i(TAG, "insert" + (rowId != -1 ? "成功" : "失败")
                        + ",id=" + positionBean.getId() + "---" + "positionBean=" + positionBean.toString());
            }
            db.setTransactionSuccessful();
            Log.i(TAG, "saveAdConfigDataTask() -> success");
            return true;
        } catch (Exception e) {
            Log.i(TAG, "saveAdConfigDataTask() -> exception = " + e.toString());
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        } finally {
            try {
                if (db != null) {
                    db.endTransaction();
                }
                AdDBHandler.dbHelper.close();
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }
    }

    /**
     * Returns the position row for the given id with its strategies parsed, or null when no row
     * matches or the read throws.
     */
    public synchronized AdConfigDataResponse.PositionsBean getAdConfigDataFromDB(long adPosition) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        AdConfigDataResponse.PositionsBean positionBean = null;
        try {
            Log.i(TAG, "查询某条广告数据开始：adPosition = " + adPosition);
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            cursor = db.query(AD_CONFIG_DATA_TABLE_NAME, null,
                    AD_CONFIG_DATA_ID + "=?",
                    new String[] {adPosition + ""}, null, null, null);
            if (cursor.moveToFirst()) {
                // 有多条记录时以最后一条为准
                do {
                    long id = cursor.getLong(cursor.getColumnIndex(AD_CONFIG_DATA_ID));
                    int mode = cursor.getInt(cursor.getColumnIndex(AD_CONFIG_DATA_MODE));
                    // May be NULL for a position saved without strategies, in which case the
                    // conversion below returns null.
                    String strategies = cursor.getString(cursor.getColumnIndex(AD_CONFIG_DATA_STRATEGY));
                    String ztAd = cursor.getString(cursor.getColumnIndex(AD_CONFIG_DATA_ZT));
                    // stringToStrategyList builds an ArrayList of StrategiesBean, so this cast
                    // holds for any non-null result.
                    ArrayList<AdConfigDataResponse.PositionsBean.StrategiesBean> strategiesBeans =
                            (ArrayList<AdConfigDataResponse.PositionsBean.StrategiesBean>) AdDBHandler.stringToStrategyList(strategies);
                    positionBean = new AdConfigDataResponse.PositionsBean(id, ztAd, mode, strategiesBeans);
                } while (cursor.moveToNext());
            }
            db.setTransactionSuccessful();
            Log.i(TAG, "查询某条广告数据成功：positionBean = " + positionBean);
        } catch (Exception e) {
            Log.i(TAG, "查询某条广告数据失败：exception = " + e.toString());
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            try {
                if (db != null) {
                    db.endTransaction();
                }
                if (cursor != null) {
                    cursor.close();
                }
                AdDBHandler.dbHelper.close();
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }
        return positionBean;
    }

    /**
     * Parses a JSON array of style objects with id, spec, width and height. A null string gives
     * null, and unparseable text gives an empty list. For example,
     * [{"id":1,"spec":2,"width":3,"height":4}] yields one StyleBean with those four values.
     */
    public static List<IAdConfigDataResponse.IPositionsBean.IStrategiesBean.IStyleBean> stringToStyleList(
            String styleList) {
        if (styleList == null) {
            return null;
        }
        // 实例化一个 存储 PositionStyle 的集合
        List<IAdConfigDataResponse.IPositionsBean.IStrategiesBean.IStyleBean> list =
                new ArrayList<IAdConfigDataResponse.IPositionsBean.IStrategiesBean.IStyleBean>();
        try {
            // 将 json 字符串转换成 json数组
            JSONArray jsonArray = new JSONArray(styleList);
            for (int i = 0; i < jsonArray.length(); i++) {
                // This call is outside the inner try. An element that is not an object ends the
                // loop through the outer catch, and the styles already parsed are kept.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // A missing or non-integer field drops only this element; the loop carries on with
                // the next one.
                try {
                    // 根据 json对象 创建 PositionStyle 对象
                    AdConfigDataResponse.PositionsBean.StrategiesBean.StyleBean positionStyle = new AdConfigDataResponse.PositionsBean.StrategiesBean.StyleBean();
                    positionStyle.setId(jsonObject.getInt(AD_CONFIG_STRATEGY_ID));
                    positionStyle.setSpec(jsonObject.getInt("spec"));
                    positionStyle.setWidth(jsonObject.getInt("width"));
                    positionStyle.setHeight(jsonObject.getInt("height"));
                    // 然后将数据添加到集合
                    list.add(positionStyle);
                } catch (NumberFormatException e) {
                } catch (JSONException e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
        return list;
    }

    /**
     * 把Style列表的信息转成json数组
     */
    public static String styleListToString(
            List<IAdConfigDataResponse.IPositionsBean.IStrategiesBean.IStyleBean> list) {
        // Returns null for a null or empty list, never an empty array string.
        if (list == null || list.size() == 0) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0, size = list.size(); i < size; i++) {
            // Every element must be a StyleBean for this cast to succeed. Null elements are
            // skipped.
            AdConfigDataResponse.PositionsBean.StrategiesBean.StyleBean positionStyle = (AdConfigDataResponse.PositionsBean.StrategiesBean.StyleBean) list.get(i);
            if (positionStyle != null) {
                // A Gson JsonObject put into an org.json JSONArray is written out as a quoted,
                // escaped string; stragetyListToJsonString strips that quoting later.
                JsonObject jsonBuilder = new JsonObject();
                jsonBuilder.addProperty(AD_CONFIG_STRATEGY_ID, positionStyle.getId());
                jsonBuilder.addProperty("spec", positionStyle.getSpec());
                jsonBuilder.addProperty("width", positionStyle.getWidth());
                jsonBuilder.addProperty("height", positionStyle.getHeight());
                jsonArray.put(jsonBuilder);
            }
        }
        return jsonArray.toString();
    }

    /**
     * Rebuilds the strategy list from the column text written by stragetyListToJsonString. Null
     * input gives null, and unparseable text gives an empty list.
     */
    public static ArrayList<? extends IAdConfigDataResponse.IPositionsBean.IStrategiesBean> stringToStrategyList(
            String stragetyList) {
        if (stragetyList == null) {
            return null;
        }
        // 实例化一个 存储 Stragegy 的集合
        ArrayList<AdConfigDataResponse.PositionsBean.StrategiesBean> list = new ArrayList<>();
        try {
            // 将 json 字符串转换成 json数组
            String arrayText = stragetyList.replace("\"[", "[").replace("]\"", "]");
            JSONArray jsonArray = new JSONArray(arrayText);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // 根据 json对象 创建 stragety 对象
                AdConfigDataResponse.PositionsBean.StrategiesBean stragety = new AdConfigDataResponse.PositionsBean.StrategiesBean();
                // id, posid, priority, platform, styles, pageSpan and time are required. A missing
                // one throws JSONException, which ends the loop at the outer catch and returns
                // only the strategies parsed before it.
                stragety.setId(jsonObject.getLong(AD_CONFIG_STRATEGY_ID));
                stragety.setPosid(jsonObject.getString(AD_CONFIG_STRATEGY_POSID));
                stragety.setPriority(jsonObject.getInt(AD_CONFIG_STRATEGY_PRIORITY));
                stragety.setPlatform(jsonObject.getInt(AD_CONFIG_STRATEGY_PLATFORM));
                // getString on a nested array returns its JSON text, which stringToStyleList then
                // parses.
                stragety.setStyles(stringToStyleList(jsonObject.getString(AD_CONFIG_STRATEGY_STYLES)));
                stragety.setPageSpan(jsonObject.getInt(AD_CONFIG_STRATEGY_PAGE_SPAN));
                // The nested time object is read back as JSON text and handed to Gson.
                stragety.setTime(stringToStragetyDate(jsonObject.getString(AD_CONFIG_STRATEGY_TIME)));
                // optInt gives 0 when quantityLimit is absent.
                stragety.setQuantityLimit(jsonObject.optInt(AD_CONFIG_STRATEGY_QUANTITY_LIMIT));
                // Runs after setQuantityLimit, so it sees the limit just read.
                stragety.restoreQuantityLimit();
                // rule 为空时不会被写入，所以这里允许缺失
                stragety.setRule(jsonObject.optString(AD_CONFIG_STRATEGY_RULE));
                // A rule that Gson cannot parse is only logged. The strategy is still added, with
                // its AdConfig left unset.
                try {
                    if (!TextUtils.isEmpty(stragety.getRule())) {
                        AdConfig adConfig = new Gson().fromJson(stragety.getRule(), AdConfig.class);
                        stragety.setAdConfig(adConfig);
                        Log.d(TAG, "AdConfig  " + adConfig);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "adConfig " + e);
                }
                // 然后将数据添加到集合
                list.add(stragety);
            }
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
        return list;
    }

    /**
     * Serializes strategies for the strategy column. A null or empty list gives null, which leaves
     * the column NULL.
     */
    public static String stragetyListToJsonString(
            List<? extends IAdConfigDataResponse.IPositionsBean.IStrategiesBean> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        for (IAdConfigDataResponse.IPositionsBean.IStrategiesBean stragety : list) {
            JsonObject jsonBuilder = new JsonObject();
            jsonBuilder.addProperty(AD_CONFIG_STRATEGY_ID, stragety.getId());
            jsonBuilder.addProperty(AD_CONFIG_STRATEGY_POSID, stragety.getPosid());
            jsonBuilder.addProperty(AD_CONFIG_STRATEGY_PRIORITY, stragety.getPriority());
            jsonBuilder.addProperty(AD_CONFIG_STRATEGY_PLATFORM, stragety.getPlatform());
            // styles is stored as the string from styleListToString, so it is escaped once more
            // inside this object.
            jsonBuilder.addProperty(AD_CONFIG_STRATEGY_STYLES, styleListToString((List) stragety.getStyles()));
            jsonBuilder.addProperty(AD_CONFIG_STRATEGY_PAGE_SPAN, stragety.getPageSpan());
            jsonBuilder.addProperty(AD_CONFIG_STRATEGY_QUANTITY_LIMIT, stragety.getQuantityLimit());
            // A null time is written as an empty string.
            jsonBuilder.addProperty(AD_CONFIG_STRATEGY_TIME, stragetyDateToString(
                    (AdConfigDataResponse.PositionsBean.StrategiesBean.TimeBean) stragety.getTime()));
            // rule is left out when empty, which is why the reader uses optString for it.
            if (!TextUtils.isEmpty(stragety.getRule())) {
                jsonBuilder.addProperty(AD_CONFIG_STRATEGY_RULE, stragety.getRule());
            }
            jsonArray.put(jsonBuilder);
        }
        // Nested values arrive as quoted, escaped strings. For example, an element written as
        // "{\"id\":1}" loses its backslashes to become "{"id":1}", and the quote-brace
        // replacements then leave the plain object {"id":1}. The same happens to time, while
        // styles keeps outer quotes that the reader strips.
        return jsonArray.toString().replace("\\", "").replace("\"{", "{").replace("}\"", "}")
                .replace("\"[\"", "[").replace("\"]\"", "]");
    }

    /**
     * Parses the time object's JSON text with Gson.
     */
    public static AdConfigDataResponse.PositionsBean.StrategiesBean.TimeBean stringToStragetyDate(String stragetyDateString) {
        return new Gson().fromJson(stragetyDateString, AdConfigDataResponse.PositionsBean.StrategiesBean.TimeBean.class);
    }

    /**
     * Returns an empty string rather than null for a missing time.
     */
    public static String stragetyDateToString(AdConfigDataResponse.PositionsBean.StrategiesBean.TimeBean timeBean) {
        if (timeBean == null) {
            return "";
        }
        return new Gson().toJson(timeBean);
    }

    /**
     * 异步查询广告是否存在
     */
    public void getAdConfigExistAsync(final long[] adPositions,
                                      final IAdConfigListener iAdConfigListener) {
        ReaderTaskHandler.getInstance().addTask(new ReaderShortTask() {
            @Override
            public void run() {
                super.run();
                final boolean isExist = getAdConfigExistFromDB(adPositions);
                ThreadUtil.runOnUiThread(new ThreadUtil.RunOnUiThread() {
                    @Override
                    public void runOnUiThread() {
                        if (iAdConfigListener != null) {
                            iAdConfigListener.onSuccess(isExist);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns false for a null or empty array, when no id matches, or when a query throws.
     */
    private synchronized boolean getAdConfigExistFromDB(long[] adPositions) {
        if (adPositions == null || adPositions.length <= 0) {
            return false;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean isExist = false;
        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            for (long adPosition : adPositions) {
                // The previous id's cursor is closed before the variable is reused. Only the last
                // cursor is left for the finally to close.
                if (cursor != null) {
                    cursor.close();
                }
                cursor = db.query(AD_CONFIG_DATA_TABLE_NAME, null,
                        AD_CONFIG_DATA_ID + "=?",
                        new String[] {adPosition + ""}, null, null, null);
                if (cursor.moveToFirst()) {
                    isExist = true;
                    // Stops at the first id found; the remaining ids are not queried.
                    break;
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            try {
                if (db != null) {
                    db.endTransaction();
                }
                if (cursor != null) {
                    cursor.close();
                }
                AdDBHandler.dbHelper.close();
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }
        return isExist;
    }

    /**
     * Inner, non-static helper that defines the schema for the file path given to it.
     */
    public class SDDatabaseHelper extends SDSQLiteOpenHelper {

        public SDDatabaseHelper(String name, SQLiteDatabase.CursorFactory factory,
                                int version) {
            super(name, factory, version);
        }

        /**
         * Creates all three tables. Each statement uses "if not exists", so running this over
         * tables that already exist leaves them and their data untouched.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // 版本号
            createVersionTable(db);
            // 广告配置数据
            createPositionTable(db);
            // 自投背景广告数据不可用
            createZtAdReadPagerBackgroundTable(db);
        }

        /**
         * Does nothing when the version does not rise, and otherwise switches on the new version
         * only. Going from 1 to 3 runs just updateTo3, which drops and recreates the same two
         * tables as update1To2.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (newVersion <= oldVersion) {
                return;
            }
            switch (newVersion) {
                case DATABASE_VERSION_2:
                    update1To2(db);
                    break;
                case DATABASE_VERSION_3:
                    updateTo3(db);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Declared type long gets NUMERIC affinity in SQLite, so whole numbers are stored as integers
     * and read back with getLong.
     */
    private synchronized void createVersionTable(SQLiteDatabase db) {
        Log.i(TAG, "createVersionTable() -> start");
        // 创建 ad 版本号的表
        db.execSQL("create table if not exists " + AD_CONFIG_VERSION_TABLE_NAME
                + " ("
                + AD_COFING_VERSION_KEY_ID + " integer primary key autoincrement,"
                + AD_COFING_VERSION_ID + " long default 0 ,"
                + AD_COFING_VERSION_CODE + " long default 0"
                + ");");
        Log.i(TAG, "createVersionTable() -> success");
    }

    /**
     * Has no unique constraint on id; uniqueness comes only from putAdConfigDataIntoDB clearing
     * the table before it inserts.
     */
    private synchronized void createPositionTable(SQLiteDatabase db) {
        Log.i(TAG, "createPositionTable() -> start");
        // 创建 ad 数据表
        db.execSQL("create table if not exists " + AD_CONFIG_DATA_TABLE_NAME
                + " ("
                + AD_CONFIG_DATA_PRIMARY_KEY_ID + " integer primary key autoincrement,"
                + AD_CONFIG_DATA_ID + " long default 0 ,"
                + AD_CONFIG_DATA_ZT + " text ,"
                + AD_CONFIG_DATA_MODE + " integer default 0 ,"
                + AD_CONFIG_DATA_STRATEGY + " text "
                + ");");
        Log.i(TAG, "createPositionTable() -> success");
    }

    /**
     * Stores one row per marked ad id with its pull, start and end times.
     */
    private synchronized void createZtAdReadPagerBackgroundTable(SQLiteDatabase db) {
        Log.i(TAG, "createZtAdReadPagerBackgroundTable() -> start");
        // 创建 自投背景广告数据不可用表
        db.execSQL("create table if not exists " + AD_ZT_READ_PAGER_BACKGROUND_UNABLE_TABLE_NAME
                + " ("
                + AD_ZT_READ_PAGER_BACKGROUND_UNABLE_PRIMARY_KEY + " integer primary key autoincrement,"
                + AD_ZT_READ_PAGER_BACKGROUND_UNABLE_ZT_AD_ID + " long default 0 ,"
                + AD_ZT_READ_PAGER_BACKGROUND_UNABLE_PULL_TIME + " long default 0 ,"
                + AD_ZT_READ_PAGER_BACKGROUND_UNABLE_START_TIME + " long default 0 ,"
                + AD_ZT_READ_PAGER_BACKGROUND_UNABLE_END_TIME + " long default 0 "
                + ");");
        Log.i(TAG, "createZtAdReadPagerBackgroundTable() -> success");
    }

    /**
     * Drops the version and position tables, erasing the stored version and config, then recreates
     * the schema through dbHelper.onCreate. The background table is not dropped, and creation uses
     * "if not exists", so it survives. Returns without migrating if either reference is null.
     */
    private synchronized void update1To2(SQLiteDatabase db) {
        if (dbHelper == null || db == null) {
            return;
        }
        Log.i(TAG, "update1To2() -> start ");
        db.execSQL("drop table if exists " + AD_CONFIG_VERSION_TABLE_NAME);
        db.execSQL("drop table if exists " + AD_CONFIG_DATA_TABLE_NAME);
        dbHelper.onCreate(db);
        Log.i(TAG, "update1To2() -> success ");
    }

    /**
     * Same steps as update1To2. After this runs, the stored config version reads as 0 until a new
     * one is saved.
     */
    private synchronized void updateTo3(SQLiteDatabase db) {
        if (dbHelper == null || db == null) {
            return;
        }
        Log.i(TAG, "updateTo3() -> start ");
        db.execSQL("drop table if exists " + AD_CONFIG_VERSION_TABLE_NAME);
        db.execSQL("drop table if exists " + AD_CONFIG_DATA_TABLE_NAME);
        dbHelper.onCreate(db);
        Log.i(TAG, "updateTo3() -> success ");
    }

    /**
     * Reports whether the zt background ad may be shown. The read runs in a queued task, and the
     * answer reaches the listener through ThreadUtil.runOnUiThread.
     */
    public void getBackgroundZtAdEnable(final long ztAdId,
                                        final IZtAdBackgroundEnableListener iZtAdBackgroundEnableListener) {
        ReaderTaskHandler.getInstance().addTask(new ReaderShortTask() {
            @Override
            public void run() {
                super.run();
                final boolean enable = getBackgroundZtAdEnableFromDB(ztAdId);
                ThreadUtil.runOnUiThread(new ThreadUtil.RunOnUiThread() {
                    @Override
                    public void runOnUiThread() {
                        if (iZtAdBackgroundEnableListener != null) {
                            iZtAdBackgroundEnableListener.onSuccess(enable);
                        }
                    }
                });
            }
        });
    }

    /**
     * Any row for the id makes the ad unavailable, whatever its start and end times. Rows leave
     * only through the expiry sweep. A failed read answers true.
     */
    private synchronized boolean getBackgroundZtAdEnableFromDB(final long ztAdId) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean enable = true;
        try {
            Log.i(TAG, "查询自投背景广告数据是否可用开始：ztAdId = " + ztAdId);
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            cursor = db.query(AD_ZT_READ_PAGER_BACKGROUND_UNABLE_TABLE_NAME, null,
                    AD_ZT_READ_PAGER_BACKGROUND_UNABLE_ZT_AD_ID + "=?",
                    new String[] {ztAdId + ""}, null, null, null);
            if (cursor.moveToFirst()) {
                // 存在不可用记录
                enable = false;
            }
            db.setTransactionSuccessful();
            Log.i(TAG, "查询自投背景广告数据是否可用成功：enable = " + enable);
        } catch (Exception e) {
            Log.i(TAG, "查询自投背景广告数据是否可用失败：exception = " + e.toString());
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            try {
                if (db != null) {
                    db.endTransaction();
                }
                if (cursor != null) {
                    cursor.close();
                }
                AdDBHandler.dbHelper.close();
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }
        return enable;
    }

    /**
     * Queues the write and returns at once; there is no callback and no failure report.
     */
    public void setBackgroundZtAdUnable(final long ztAdId,
                                        final long starTimeMillis,
                                        final long endTimeMillis) {
        ReaderTaskHandler.getInstance().addTask(new ReaderShortTask() {
            @Override
            public void run() {
                super.run();
                insertUnableBackgroundZtAdIntoDB(ztAdId, starTimeMillis, endTimeMillis);
            }
        });
    }

    /**
     * Upserts the unavailable mark for the ad id. A repeated call refreshes pull_time and replaces
     * the start and end times.
     */
    private synchronized void insertUnableBackgroundZtAdIntoDB(final long ztAdId,
                                                  final long starTime,
                                                  final long endTime) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            Log.i(TAG, "insertUnableBackgroundZtAdIntoDB() -> start, ztAdId = " + ztAdId);
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            cursor = db.query(AD_ZT_READ_PAGER_BACKGROUND_UNABLE_TABLE_NAME, null,
                    AD_ZT_READ_PAGER_BACKGROUND_UNABLE_ZT_AD_ID + "=?",
                    new String[] {ztAdId + ""}, null, null, null);
            if (cursor.moveToFirst()) {
                // 表中存在数据，那么就更新一下
                ContentValues values = new ContentValues();
                values.put(AD_ZT_READ_PAGER_BACKGROUND_UNABLE_PULL_TIME, System.currentTimeMillis());
                values.put(AD_ZT_READ_PAGER_BACKGROUND_UNABLE_START_TIME, starTime);
                values.put(AD_ZT_READ_PAGER_BACKGROUND_UNABLE_END_TIME, endTime);
                // Updates every row that has this ad id, not just the first one the query found.
                db.update(AD_ZT_READ_PAGER_BACKGROUND_UNABLE_TABLE_NAME, values,
                        AD_ZT_READ_PAGER_BACKGROUND_UNABLE_ZT_AD_ID + "=?",
                        new String[] {ztAdId + ""});
            } else {
                // 数据库中不存在相关的数据，保存一下
                ContentValues values = new ContentValues();
                values.put(AD_ZT_READ_PAGER_BACKGROUND_UNABLE_ZT_AD_ID, ztAdId);
                values.put(AD_ZT_READ_PAGER_BACKGROUND_UNABLE_PULL_TIME, System.currentTimeMillis());
                values.put(AD_ZT_READ_PAGER_BACKGROUND_UNABLE_START_TIME, starTime);
                values.put(AD_ZT_READ_PAGER_BACKGROUND_UNABLE_END_TIME, endTime);
                db.insert(AD_ZT_READ_PAGER_BACKGROUND_UNABLE_TABLE_NAME, null, values);
            }
            db.setTransactionSuccessful();
            Log.i(TAG, "insertUnableBackgroundZtAdIntoDB() -> success");
        } catch (Exception e) {
            Log.e(TAG, "setAdConfigVersionTask() -> exception : " + e.getMessage());
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            try {
                if (db != null) {
                    db.endTransaction();
                }
                if (cursor != null) {
                    cursor.close();
                }
                AdDBHandler.dbHelper.close();
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }
    }

    /**
     * Queues the expiry sweep with no callback.
     */
    public void removeUnableBackgroundZtAdAsync() {
        ReaderTaskHandler.getInstance().addTask(new ReaderShortTask() {
            @Override
            public void run() {
                super.run();
                removeUnableBackgroundZtAdFromDB();
            }
        });
    }

    /**
     * 删除已过期的自投背景广告不可用记录
     */
    public synchronized void removeUnableBackgroundZtAdFromDB() {
        // Reads all rows, collects the ad ids whose end_time is before now, then deletes every row
        // with those ids. All of this runs in one transaction, so a failing delete rolls the whole
        // sweep back.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            Log.i(TAG, "删除自投背景广告数据 ");
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            cursor = db.query(AD_ZT_READ_PAGER_BACKGROUND_UNABLE_TABLE_NAME, null,
                    null, null, null, null, null, null);
            List<Integer> deleteIds = new ArrayList<>();
            // 获取已过期的广告Ids
            long currentTimeMillis = System.currentTimeMillis();
            if (cursor.moveToFirst()) {
                do {
                    int ztAdId = cursor.getInt(cursor.getColumnIndex(AD_ZT_READ_PAGER_BACKGROUND_UNABLE_ZT_AD_ID));
                    long endTime = cursor.getLong(cursor.getColumnIndex(AD_ZT_READ_PAGER_BACKGROUND_UNABLE_END_TIME));
                    // The comparison is strict. For example, with now at 2000, end_time 1999 is
                    // removed, while 2000 and 2001 are kept.
                    if (endTime < currentTimeMillis) {
                        deleteIds.add(ztAdId);
                    }
                } while (cursor.moveToNext());
            }
            // 删除过期的广告
            if (deleteIds.size() > 0) {
                // The delete matches by zt_ad_id, so every row for that id goes, even one whose
                // own end_time has not passed.
                for (Integer deleteId : deleteIds) {
                    db.delete(AD_ZT_READ_PAGER_BACKGROUND_UNABLE_TABLE_NAME,
                            AD_ZT_READ_PAGER_BACKGROUND_UNABLE_ZT_AD_ID + " = ?",
                            new String[] {deleteId + ""});
                }
            }
            db.setTransactionSuccessful();
            Log.i(TAG, "删除自投背景广告数据成功");
        } catch (Exception e) {
            Log.i(TAG, "删除自投背景广告数据：exception = " + e.toString());
            Log.printErrStackTrace(TAG, e, null, null);
        } finally {
            try {
                if (db != null) {
                    db.endTransaction();
                }
                if (cursor != null) {
                    cursor.close();
                }
                AdDBHandler.dbHelper.close();
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        }
    }
}
