/*
 * Loads the discovery feed, first from the local database cache and then either more cached pages
 * or the network, and hands each batch to one registered listener as a DiscoveryDataPackage. A
 * single shared instance tracks whether the cached header page has been read; the first loadData
 * call reads that page, sets the flag and calls loadData again to continue. Feed rows carry index
 * numbers kept in two static counters that the cache and network paths both advance. Pull times
 * and the activity banner JSON are stored in one SharedPreferences file.
 */
package com.qq.reader.module.discovery.loader;

import android.content.Context;
import android.content.SharedPreferences;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.module.discovery.data.DiscoveryDataPackage;
import com.qq.reader.module.discovery.data.DiscoveryFeedData;
import com.qq.reader.module.discovery.db.DiscoveryDBManager;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscoveryDataLoader {
    public static final int OPT_UP = 0;
    public static final int OPT_DOWN = 1;
    public static final int OPT_ENTER = 2;

    /**
     * loadType values: once the cached header page is read, AUTO reads the next cached page and
     * BY_USER sends a network request.
     */
    public static final int FEED_LOAD_AUTO = 0;
    public static final int FEED_LOAD_BY_USER = 1;

    public static final int DATA_FROM_NET = 100;
    public static final int DATA_FROM_CACHE = 101;

    private static final String TAG = "DiscoveryDataLoader";

    private static final String SP_NAME = "SP_NAME_DISCOVERY";

    //发现页书友圈模块点赞时间
    private static final String SP_KEY_VOTE_LASTTIME = "SP_KEY_VOTE_LASTTIME";
    private static final String SP_KEY_EDITINTRESTARTICAL_LASTTIME = "SP_KEY_EDITINTRESTARTICAL_LASTTIME";
    private static final String SP_KEY_ACTIVITYDATA = "DISCOVERY_ACTIVITYDATA";
    private static final String SP_KEY_EDITINTRESTARTICALDATA = "DISCOVERY_EDITINTRESTARTICALDATA";

    /**
     * Cursor for cache paging: the lowest feed index delivered so far, passed to the database on
     * each read.
     */
    private static long mSmallestFeedIndex;
    /**
     * One more than the highest feed index known; the next index given to a network feed.
     */
    private static long mMaxFeedIndex;
    /**
     * Stays false until the first loadFromDB run; while false, loadData reads the cached header
     * page instead of paging or fetching.
     */
    private boolean isDBCacheLoad = false;
    /**
     * Recomputed by each loadData call; true when no pull time is stored or the stored one falls
     * on another calendar date.
     */
    boolean isDailyFirst = true;

    private OnDataLoadListener onDataLoadListener;

    /**
     * Page size for cache reads; a page shorter than this means the cache has no more rows.
     */
    private int mLoadDBSizeEach = 8;

    public void setOnDataLoadListener(OnDataLoadListener onDataLoadListener){
        this.onDataLoadListener = onDataLoadListener;
    }

    /**
     * volatile together with the double null check in getInstance lets other threads see a fully
     * built instance while the lock is taken only on first use.
     */
    private static volatile DiscoveryDataLoader instance;
    private DiscoveryDataLoader(){}

    public static DiscoveryDataLoader getInstance(){
        if (instance == null){
            synchronized (DiscoveryDataLoader.class){
                if (instance == null){
                    instance = new DiscoveryDataLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Only clears the cache flag, so the next loadData starts again from the cached header page;
     * the index counters and stored times keep their values.
     */
    public void reLogin() {
        isDBCacheLoad = false;
    }


    /**
     * Chooses between the cached header page, the next cached page and a network request. Example:
     * a first call with FEED_LOAD_BY_USER reads the header from cache, and loadFromDB then calls
     * back in with the flag set, which sends a DiscoveryDataTask.
     */
    public void loadData(final int loadType, final boolean isRefresh){
        Log.d(TAG,"loadData "+loadType + " isDBCacheLoad "+ isDBCacheLoad);

        //判断是否需请求第一页
        if(getLastPullVoteTime() > 0) {
            isDailyFirst = !DateTimeUtils.isSameDate(new Date(), new Date(getLastPullVoteTime()));
        } else {
            isDailyFirst = true;
        }
        Log.d(TAG,"loadData isDailyFirst "+ isDailyFirst);


            if(!isDBCacheLoad){
                // The flag is false on this branch, so the argument is true and the header page is
                // read.
                loadFromDB(!isDBCacheLoad, loadType, isRefresh);
            }else {
                if(loadType == FEED_LOAD_AUTO) {
                    loadFromDB(false, loadType, isRefresh);
                } else {
                    // The request carries isDailyFirst and both stored pull times.
                    DiscoveryDataTask discoveryDataTask = new DiscoveryDataTask(isDailyFirst, getLastPullVoteTime(), getLastPullArticleTime());

                    discoveryDataTask.registerNetTaskListener(new ReaderJSONNetTaskListener() {
                        @Override
                        public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String data, long l) {
                            Log.d(TAG,"onConnectionRecieveData");
                            // isDailyFirst becomes the isHeader flag of the package built from the
                            // reply.
                            boolean loadSucc = onLoadData(data, isDailyFirst, loadType, isRefresh);

                            //首先成功拉去第一页数据，刷新上拉时间
                            if (isDailyFirst && loadSucc) {
                                // Saving the time only after a successful first-page pull means a
                                // failed pull is retried as a first page on the next call.
                                setLastPullVoteTime(System.currentTimeMillis());  //记录上拉时间
                            }
                        }

                        @Override
                        public void onConnectionError(ReaderProtocolTask readerProtocolTask, final Exception e) {
                            Log.d(TAG,"onConnectionError ");
                            e.printStackTrace();
                            if(onDataLoadListener != null){
                                onDataLoadListener.onFail(e);
                            }
                        }
                    });
                    ReaderTaskHandler.getInstance().addTask(discoveryDataTask);
                }
            }
    }

    /**
     * Reads up to mLoadDBSizeEach cached rows, either the header page or a page chosen with
     * mSmallestFeedIndex as cursor, updates the index counters, sends the package to the listener,
     * and on its first run sets the cache flag and re-enters loadData.
     */
    private void loadFromDB(final boolean isHeader, int loadType, boolean isRefresh){
        //获取数据库中的数据
        ArrayList<DiscoveryFeedData> feedDataArrayList = DiscoveryDBManager.getInstance().
                getCachedDiscoveryFeedData(isHeader, mSmallestFeedIndex, mLoadDBSizeEach);

        DiscoveryDataPackage ddp = new DiscoveryDataPackage(loadType, isRefresh, false);
        ddp.setCache(true);

        if(feedDataArrayList != null && feedDataArrayList.size() > 0){
            Log.d(TAG,"feedDataArrayList size "+ feedDataArrayList.size());
            // Example: 5 rows against a page size of 8 sets haveMore to false; 8 rows sets it to
            // true.
            if(feedDataArrayList.size() < mLoadDBSizeEach) {
                ddp.setHaveMore(false);
            } else {
                ddp.setHaveMore(true);
            }
            ddp.setFeedDataList(feedDataArrayList);
            // For the header page, mMaxFeedIndex is raised past every cached index so later
            // network feeds get higher numbers. Example: indices 5, 6, 7 with mMaxFeedIndex 0
            // leave it at 8.
            if(isHeader) {
                String activityData = DiscoveryDataLoader.getReddotDataSP(SP_KEY_ACTIVITYDATA);

                ddp.setActivityAreaData(activityData);

                for(DiscoveryFeedData data: feedDataArrayList) {
                    Log.d(TAG,"data "+ data.index);
                    if(data.index >= mMaxFeedIndex) {
                        mMaxFeedIndex = data.index + 1;
                    }

                    // Setting the cursor to the maximum lets the following loop lower it to the
                    // page minimum.
                    mSmallestFeedIndex = mMaxFeedIndex;
                }
            }
            Log.d(TAG,"mMaxFeedIndex " + mMaxFeedIndex + " mSmallestFeedIndex "+mSmallestFeedIndex);

            // Lowers the cursor to the smallest index on this page; in the example above it ends
            // at 5.
            for(DiscoveryFeedData data: feedDataArrayList) {
                Log.d(TAG,"data "+ data.index);
                if(data.index < mSmallestFeedIndex) {
                    mSmallestFeedIndex = data.index;
                }
            }
            Log.d(TAG,"2 mSmallestFeedIndex "+mSmallestFeedIndex);

            // Loading is true only for the first cached header page, because loadData runs again
            // right after it.
            if(!isDBCacheLoad && isHeader){
                ddp.setLoading(true);
            } else {
                ddp.setLoading(false);
            }

            if(onDataLoadListener!= null){
                onDataLoadListener.onLoad(ddp);
            }
        } else {
            // An empty header page sends nothing; an empty later page tells the listener there is
            // no more data.
            if(!isHeader) {
                if(onDataLoadListener != null){
                    ddp.setHaveMore(false);
                    onDataLoadListener.onLoad(ddp);
                }
            }
        }

        // This runs after the listener call, so the cached page arrives before the follow-up load
        // starts; setting the flag first keeps the re-entry from recursing again.
        if(!isDBCacheLoad) {
            isDBCacheLoad = true;
            Log.d(TAG,"cache success loadData");
            loadData(loadType, isRefresh);
        }
    }

    /**
     * Key prefixed with AccountConstant.USER_ROOT_PATH, shared by the three vote time methods.
     */
    private static String getLastPullVoteTimeKey() {
        return AccountConstant.USER_ROOT_PATH + SP_KEY_VOTE_LASTTIME;
    }

    public void setLastPullVoteTime(long time) {
        String key = getLastPullVoteTimeKey();

        Log.d(TAG,"setLastPullVoteTime " + time + " key " +key);
        saveLongReddotDataSP(key, time);
    }
    public long getLastPullVoteTime(){
        String key = getLastPullVoteTimeKey();

        Log.d(TAG,key);
        return getLongReddotDataSP(key);
    }

    /**
     * Writes -1 instead of removing the key; loadData treats any value not above 0 as no earlier
     * pull.
     */
    public static void clearLastPullVoteTime() {
        String key = getLastPullVoteTimeKey();

        SharedPreferences.Editor editor = BaseApplication.Companion.getINSTANCE().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(key, -1L);
        editor.commit();
    }

    public long getLastPullArticleTime(){
        String key = AccountConstant.USER_ROOT_PATH + SP_KEY_EDITINTRESTARTICAL_LASTTIME;

        return getLongReddotDataSP(key);
    }

    public void setLastPullArticleTime(long time) {
        Log.d(TAG,"setLastPullArticleTime " + time);
        saveLongReddotDataSP(AccountConstant.USER_ROOT_PATH + SP_KEY_EDITINTRESTARTICAL_LASTTIME, time);
    }


    /**
     * Parses a network reply and returns true only when a non-empty feedList was built and sent to
     * the listener. The reply needs code 0 and a result object; getJSONArray throws JSONException
     * when activityZoneBanner is absent, and the catch reports that as a failure.
     */
    private boolean onLoadData(String result, boolean isHeader , int loadType, boolean isRefresh){
        boolean callbackSucc = false;
        boolean failNotified = false;
        try {
            JSONObject outerObj = new JSONObject(result);
            int code = outerObj.optInt("code");
            if(code == 0){
                DiscoveryDataPackage ddp = new DiscoveryDataPackage(loadType, isRefresh, isHeader);
                ddp.setCache(false);
                ddp.setLoading(false);
                JSONObject jsonObject = outerObj.getJSONObject("result");
                if(jsonObject != null){
                    // The banner JSON is also stored so the next cached header read can supply it.
                    JSONArray activityDataArr = jsonObject.getJSONArray("activityZoneBanner");
                    if(activityDataArr != null){
                        ddp.setActivityAreaData(activityDataArr.toString());
                        saveReddotDataSP(SP_KEY_ACTIVITYDATA, activityDataArr.toString());
                    }

                    JSONArray feedList = jsonObject.optJSONArray("feedList");
                    if(feedList != null && feedList.length() > 0){
                        callbackSucc = true;
                        List<DiscoveryFeedData> discoveryFeedDataArrayList = new ArrayList<>();

                        DiscoveryFeedData discoveryFeedData;
                        // Walks the feeds from last to first, giving each the next index. Example:
                        // mMaxFeedIndex 10 and three feeds give i=2 index 10, i=1 index 11, i=0
                        // index 12, leaving the counter at 13.
                        for (int i = feedList.length() - 1; i >= 0; i--) {
                            discoveryFeedData = new DiscoveryFeedData();
                            discoveryFeedData.index = mMaxFeedIndex;

                            mMaxFeedIndex++;
                            discoveryFeedData.data = feedList.getString(i);
                            Log.d(TAG,"feeds.getString i " + i + " " + feedList.getString(i) );

                            // Inserting at the front while walking backwards keeps the server's
                            // order, with the highest index first.
                            discoveryFeedDataArrayList.add(0, discoveryFeedData);
                        }

                        ddp.setFeedDataList(discoveryFeedDataArrayList);
                        //保存新数据，即服务器推送的
                        DiscoveryDBManager.getInstance().saveRefreshDataList(new ArrayList<>(discoveryFeedDataArrayList));

                        onDataLoadListener.onLoad(ddp);
                    }
                } else {
                    failNotified = true;
                    if(onDataLoadListener != null){
                        onDataLoadListener.onFail(new Exception("code = "+code));
                    }
                }
            } else {
                failNotified = true;
                if(onDataLoadListener != null){
                    onDataLoadListener.onFail(new Exception("code = "+code));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            failNotified = true;
            if(onDataLoadListener != null){
                onDataLoadListener.onFail(e);
            }
        }

        // Reached by every path that delivered no feeds and reported no failure yet, such as code 0
        // with an empty or missing feedList.
        if(!callbackSucc && !failNotified) {
            if(onDataLoadListener != null){
                onDataLoadListener.onFail(new Exception("-1"));
            }
        }

        return callbackSucc;
    }

    /**
     * Every reader and writer uses the SP_NAME file; a missing key gives null here.
     */
    public static String getReddotDataSP(Context context, String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, null);
    }

    /**
     * A missing key gives 0, which loadData treats as no pull recorded.
     */
    public static long getLongReddotDataSP(Context context, String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, 0);
    }

    /**
     * These overloads use the application instance as context.
     */
    public static String getReddotDataSP(String key){
        return getReddotDataSP(BaseApplication.Companion.getINSTANCE(), key);
    }

    public static long getLongReddotDataSP(String key){
        return getLongReddotDataSP(BaseApplication.Companion.getINSTANCE(), key);
    }

    /**
     * commit writes the value synchronously on the calling thread.
     */
    public void saveReddotDataSP(Context context, String key, String value){
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void saveLongReddotDataSP(Context context, String key, long value){
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public void saveReddotDataSP(String key, String value){
        saveReddotDataSP(BaseApplication.Companion.getINSTANCE(), key, value);
    }

    public void saveLongReddotDataSP(String key, long value){
        saveLongReddotDataSP(BaseApplication.Companion.getINSTANCE(), key, value);
    }

    @Deprecated
    public boolean haveCachedData(){
        return false;
    }

    /**
     * onLoad receives each cached or network batch; onFail receives connection errors, non-zero
     * codes, parse errors and replies with no feeds.
     */
    public interface OnDataLoadListener {
        void onLoad(DiscoveryDataPackage discoveryDataPackage);

        void onFail(Throwable e);
    }
}
