/*
 * Supplies discovery feed pages to one registered listener, first from the local database cache
 * and then from the network, and tracks the feed indexes used for ordering and paging. On its
 * first call, loadData reads the cached page, marks the cache as loaded and calls itself again.
 * That second call either reads another database page (when currentSize is 0) or starts a network
 * task. The network response goes through parseFeedJson, which numbers new entries from
 * maxFeedIndex and saves them. A once-per-day flag, derived from a timestamp in shared
 * preferences, is sent with each request.
 */
package app.discovery.loader;

import android.content.Context;
import android.content.SharedPreferences;

import app.discovery.model.FeedItem;
import app.discovery.model.FeedResult;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.module.discovery.db.DiscoveryDBManager;
import com.qq.reader.module.discovery.loader.DiscoveryDataTask;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscoveryDataLoader {
    /**
     * Created lazily by getInstance with double-checked locking. volatile ensures other threads
     * see the fully built object.
     */
    public static volatile DiscoveryDataLoader instance;

    /**
     * Entries requested per database page. A page shorter than this sets hasMore to false.
     */
    public int pageSize = 8;

    /**
     * These are static, so all instances share them. smallestFeedIndex is the lowest index read
     * from the database so far. maxFeedIndex is the next index handed to a network entry.
     */
    public static long smallestFeedIndex = 0;
    public static long maxFeedIndex = 0;
    /**
     * While this is false, loadData always reads the database cache first. It becomes true at the
     * end of the first loadFromDatabase.
     */
    public boolean dbCacheLoaded = false;

    /**
     * True when no vote time is stored, or when the stored time falls on a different day from
     * today.
     */
    public boolean isDailyFirst = true;

    public static DiscoveryDataLoader getInstance() {
        if (instance == null) {
            synchronized (DiscoveryDataLoader.class) {
                if (instance == null) {
                    instance = new DiscoveryDataLoader();
                }
            }
        }
        return instance;
    }

    private static String SP_KEY_VOTE_LASTTIME = "SP_KEY_VOTE_LASTTIME";
    private static final String SP_NAME_DISCOVERY = "SP_NAME_DISCOVERY";

    /**
     * The key is prefixed with AccountConstant.USER_ROOT_PATH, so each prefix keeps its own stored
     * time.
     */
    public static String lastVoteTimeKey() {
        return AccountConstant.USER_ROOT_PATH + SP_KEY_VOTE_LASTTIME;
    }

    /**
     * Returns 0 when nothing has been stored, and loadData treats 0 as the first pull of the day.
     */
    public long getLastVoteTime() {
        String key = lastVoteTimeKey();
        Log.d("DiscoveryDataLoader", key);
        return readAppLongPref(key);

    }

    /**
     * No method here writes this key; its value is only forwarded to DiscoveryDataTask.
     */
    public long getLastEditTime() {
        return readAppLongPref(AccountConstant.USER_ROOT_PATH + "SP_KEY_EDITINTRESTARTICAL_LASTTIME");
    }

    public void saveLastVoteTime(long time) {
        String key = lastVoteTimeKey();
        Log.d("DiscoveryDataLoader", "setLastPullVoteTime " + time + " key " + key);

        writeAppLongPref(key, time);
    }

    /**
     * Makes the next loadData start again from the database cache.
     */
    public void resetDbCacheFlag() {
        dbCacheLoaded = false;
    }

    /**
     * Only one listener is kept, and setListener replaces it. Every callback checks for null, so a
     * load without a listener still runs but reports nothing.
     */
    public DataLoadListener listener;

    public interface DataLoadListener {

        void onSuccess(FeedResult data);

        void onError(Throwable error);

    }

    public void setListener(DataLoadListener listener) {
        this.listener = listener;
    }

    /**
     * currentSize is passed unchanged into each FeedResult and into the recursive call from
     * loadFromDatabase. Example: with the cache not loaded and currentSize 5, this reads the
     * cached page, re-enters, then starts a network request. With currentSize 0, the re-entry
     * reads another database page instead.
     */
    public void loadData(final int currentSize, final boolean canRefresh) {
        Log.d("DiscoveryDataLoader", "loadData " + currentSize + " isDBCacheLoad " + dbCacheLoaded);
        if (getLastVoteTime() > 0) {
            // Example: a stored time from yesterday gives true, and one from earlier today gives
            // false.
            isDailyFirst = !DateTimeUtils.isSameDate(new Date(), new Date(getLastVoteTime()));
        } else {
            isDailyFirst = true;
        }
        Log.d("DiscoveryDataLoader", "loadData isDailyFirst " + isDailyFirst);

        if (!dbCacheLoaded) {
            // The argument is always true here, so this is the cache read. The method returns
            // because loadFromDatabase calls loadData again after setting dbCacheLoaded.
            loadFromDatabase(!dbCacheLoaded, currentSize, canRefresh);
            return;
        }

        if (currentSize == 0) {
            loadFromDatabase(false, currentSize, canRefresh);
        } else {
            ReaderProtocolJSONTask task = new DiscoveryDataTask(isDailyFirst,getLastVoteTime(), getLastEditTime());

            task.registerNetTaskListener(new ReaderJSONNetTaskListener() {

                @Override
                public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception ex) {
                    Log.d("DiscoveryDataLoader", "onConnectionError ");
                    Log.printErrStackTrace(ex, null, null);
                    if (listener != null) {
                        listener.onError(ex);
                    }
                }

                @Override
                public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String response, long flay) {
                    Log.d("DiscoveryDataLoader", "onConnectionRecieveData");
                    boolean parsed = parseFeedJson(response, isDailyFirst ,currentSize, canRefresh);
                    // The time is saved only when a daily pull produced entries. An error or an
                    // empty feed therefore leaves the next load still marked as the first of the
                    // day.
                    if(isDailyFirst && parsed) {
                        saveLastVoteTime(System.currentTimeMillis());
                    }

                }
            });
            // The request runs through the shared task handler. Results reach the listener only
            // from the callbacks above.
            ReaderTaskHandler.getInstance().addTask(task);
        }


    }

    /**
     * When isCache is true, this is the initial cache read: it also restores the stored banner and
     * moves maxFeedIndex past the cached indexes. An empty read notifies the listener only on a
     * non-cache read, with hasMore false. The first call, whatever its outcome, sets dbCacheLoaded
     * and re-enters loadData.
     */
    public final void loadFromDatabase(boolean isCache, int currentSize, boolean canRefresh) {
        // The loops below lower smallestFeedIndex to the minimum of this page, so the next read
        // passes that value to the query.
        ArrayList<FeedItem> feedDataArrayList = DiscoveryDBManager.getInstance().getCachedDiscoveryFeedData(isCache, smallestFeedIndex, pageSize);
        FeedResult result = new FeedResult(currentSize, canRefresh, false);
        result.setFromCache(true);

        if (feedDataArrayList != null && feedDataArrayList.size() > 0) {
            Log.d("DiscoveryDataLoader", "feedDataArrayList size " + feedDataArrayList.size());
            // Example: with pageSize 8, reading 5 entries gives hasMore false, and reading 8 gives
            // true.
            if (feedDataArrayList.size() < pageSize) {
                result.setHasMore(false);
            } else {
                result.setHasMore(true);
            }

            result.setItems(feedDataArrayList);

            if (isCache) {

                result.setBanner(
                        readAppStringPref("DISCOVERY_ACTIVITYDATA"));



                // Trace with cached indexes 5, 7, 6 and maxFeedIndex 0. Index 5 sets max to 6,
                // index 7 sets it to 8, and index 6 changes nothing. maxFeedIndex ends at 8, and
                // smallestFeedIndex is 8 until the next loop lowers it to 5.
                for (FeedItem data : feedDataArrayList) {
                    Log.d("DiscoveryDataLoader", "data " + data.index);
                    if (data.index > maxFeedIndex) {
                        maxFeedIndex = data.index + 1;
                    }
                    smallestFeedIndex = maxFeedIndex;
                }
            }

            Log.d("DiscoveryDataLoader", "mMaxFeedIndex " + maxFeedIndex + " mSmallestFeedIndex " + smallestFeedIndex);

            //拉完后找到最小的Index
            for (FeedItem data : feedDataArrayList) {
                Log.d("DiscoveryDataLoader", "data " + data.index);
                if (data.index < smallestFeedIndex) {
                    smallestFeedIndex = data.index;
                }
            }

            Log.d("DiscoveryDataLoader", "2 mSmallestFeedIndex " + smallestFeedIndex);

            // Only the first cache read sets canRefresh to true; every later database page reports
            // false.
            if (!dbCacheLoaded && isCache) {
                result.setCanRefresh(true);
            } else {
                result.setCanRefresh(false);
            }

            if (listener != null)
                listener.onSuccess(result);

        } else {
            if (!isCache) {
                if (listener != null) {
                    result.setHasMore(false);
                    listener.onSuccess(result);
                }
            }
        }

        // The flag is set before the recursive loadData, so the re-entry takes the database-page
        // or network path and does not recurse again.
        if (!dbCacheLoaded) {
            dbCacheLoaded = true;
            Log.d("DiscoveryDataLoader", "cache success loadData");

            loadData(currentSize, canRefresh);
        }
    }

    /**
     * commit writes synchronously on the calling thread. All discovery values share the private
     * SP_NAME_DISCOVERY file.
     */
    public void writeStringPref(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME_DISCOVERY, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void writeLongPref(Context context, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME_DISCOVERY, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * The App variants use the BaseApplication instance as the Context.
     */
    public void writeAppStringPref(String key, String value) {
        writeStringPref(BaseApplication.Companion.getINSTANCE(), key, value);
    }

    public void writeAppLongPref(String key, long value) {
        writeLongPref(BaseApplication.Companion.getINSTANCE(), key, value);
    }

    /**
     * A missing key reads as null.
     */
    public static String readStringPref(Context context, String key) {
        return context.getSharedPreferences(SP_NAME_DISCOVERY, Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * A missing key reads as 0.
     */
    public static long readLongPref(Context context, String key) {
        return context.getSharedPreferences(SP_NAME_DISCOVERY, Context.MODE_PRIVATE).getLong(key, 0);
    }

    public static String readAppStringPref(String key) {
        return readStringPref(BaseApplication.Companion.getINSTANCE(), key);
    }

    public static long readAppLongPref(String key) {
        return readLongPref(BaseApplication.Companion.getINSTANCE(), key);
    }

    /**
     * Returns true once a non-empty feedList is found. A non-zero code produces one onError. So
     * does a JSONException, including a missing result object or activityZoneBanner array, which
     * the get calls throw for. Code 0 with no feedList entries produces a generic -1 error. At
     * most one error reaches the listener per call.
     */
    public final boolean parseFeedJson(String responseData, boolean isDailyPull, int currentSize, boolean canRefresh) {
        JSONObject jsonObject;
        boolean parseSuccess = false;
        boolean errorReported = false;
        try {
            jsonObject = new JSONObject(responseData);
            int errorCode = jsonObject.optInt("code");

            // 数据返回正确
            if (errorCode == 0) {
                FeedResult result = new FeedResult(currentSize, canRefresh, isDailyPull);
                result.setFromCache(false);
                result.setCanRefresh(false);
                JSONObject jsonresult = jsonObject.getJSONObject("result");
                if (jsonresult != null) {

                    // The banner is stored in preferences so the next cache read in
                    // loadFromDatabase can supply it before the network answers.
                    JSONArray adArray = jsonresult.getJSONArray("activityZoneBanner");
                    if (adArray != null) {
                        result.setBanner(adArray.toString());
                        writeAppStringPref("DISCOVERY_ACTIVITYDATA", adArray.toString());
                    }

                    final JSONArray feeds = jsonresult.optJSONArray("feedList");
                    if (feeds != null && feeds.length() > 0) {
                        parseSuccess = true;
                        List<FeedItem> results = new ArrayList<>();
                        //对数据进行排序，插入从头插入
                        for (int i = feeds.length() - 1; i >= 0; i--) {
                            FeedItem feedData = new FeedItem();
                            feedData.index = maxFeedIndex;
                            maxFeedIndex++;
                            feedData.json = feeds.getString(i);
                            Log.d("DiscoveryDataLoader", "feeds.getString i " + i + " " + feeds.getString(i));

                            results.add(0, feedData);
                        }

                        result.setItems(results);

                        // Entries are persisted with their new indexes, in a separate ArrayList,
                        // before the listener is told.
                        DiscoveryDBManager.getInstance().saveRefreshDataList(new ArrayList<>(results));

                        if (listener != null)
                            listener.onSuccess(result);
                    }
                } else {
                    errorReported = true;
                    if (listener != null)
                        listener.onError(new Exception("code = " + errorCode));
                }

            } else {
                errorReported = true;
                if (listener != null)
                    listener.onError(new Exception("code = " + errorCode));
            }
        } catch (JSONException ex) {
            Log.printErrStackTrace(ex, null, null);
            errorReported = true;
            if (listener != null)
                listener.onError(ex);
        }

        // Handles code 0 with a missing or empty feedList, which neither succeeded nor reported an
        // error above.
        if (!parseSuccess && !errorReported) {
            if (listener != null)
                listener.onError(new Exception("-1"));
        }

        return parseSuccess;
    }

}
