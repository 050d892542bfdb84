/*
 * Fetches ad-related data for a book from the network and keeps the proxy's cached condition for
 * that book up to date. Only marks of type 2 that are not hard-cover books are queried. The new ad
 * flag, free flag and discount are compared with the cached condition, and a new condition is
 * saved only when one of them differs. The callback is told whether a new condition was saved.
 * Requests are tracked in pendingQueries by book and chapter, and both listener paths remove the
 * entry when they finish.
 */
package reader.ad.reward;

import com.qq.reader.bookhandle.common.readertask.QueryBookIntroTask;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;
import com.ixlefen.adsdk.constant.AdBookTypeProxy;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BookAdTypeCache {

    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully built object.
     */
    public static volatile BookAdTypeCache instance;
    /**
     * Each key is the book id followed directly by the chapter id, so book 12 and chapter 3 give
     * "123". An entry lives from the first request until either listener path removes it.
     */
    public ConcurrentHashMap<String, PendingQuery> pendingQueries = new ConcurrentHashMap<>();

    public void queryBookType(final Mark mark) {
        queryBookTypeAsync(mark, null);
    }

    public static BookAdTypeCache getInstance() {
        if (instance == null) {
            synchronized (BookAdTypeCache.class) {
                if (instance == null) {
                    instance = new BookAdTypeCache();
                }
            }
        }
        return instance;
    }

    /**
     * Reads only the condition already cached in the proxy for this book and sends no request, so
     * it shows the result of the last saved query.
     */
    public boolean isAdBook(final Mark mark) {
        return AdBookTypeProxy.getInstance().isAdBookEnabled(mark.getBookId());
    }

    public void queryBookTypeAsync(final Mark mark, final BookTypeCallback callback) {
        // Any other mark returns here without calling the callback.
        if (mark == null || mark.getType() != 2 || mark.isHardCoverBook()) {
            return;
        }
        final long bookId = mark.getBookId();
        final int chapterId = mark.getCurChapterId();
        final long version = mark.getLastUpdateTime();
        final String key = bookId + "" + chapterId;
        PendingQuery entry = pendingQueries.get(key);
        // If a request for the same key is in flight, a new non-null callback replaces the waiting
        // one and no second request is sent. A null callback falls through and sends another
        // request on the same entry.
        if (entry != null && entry.inFlight && callback != null) {
            entry.callback = callback;
            return;
        }
        if (entry == null) {
            entry = new PendingQuery();
            entry.key = key;
            pendingQueries.put(key, entry);
        }
        // An existing callback is kept, so a call with a null callback never clears one that is
        // waiting.
        if (entry.callback == null) {
            entry.callback = callback;
        }
        entry.inFlight = true;
        final PendingQuery current = entry;

        QueryBookIntroTask task = new QueryBookIntroTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readertask, String str2,
                    long contentLength) {
                Log.i("ReaderAd", "queryBookType success str=" + str2);
                try {
                    JSONObject jSONObject = new JSONObject(str2);
                    long optLong = jSONObject.optLong("version");
                    boolean optBoolean = jSONObject.optBoolean("ifAdBook");
                    int optInt = jSONObject.optInt("free");
                    // The discount defaults to 100 when the field is absent.
                    int optInt2 = jSONObject.optInt("discount",100);
                    long optLong2 = jSONObject.optLong("discountbagendtime", 0);
                    // The end time arrives in seconds and is converted to milliseconds so it can
                    // be compared with currentTimeMillis; for example, 100 becomes 100000.
                    optLong2 = optLong2 * 1000;

                    // An end time still in the future forces the discount to 0. A missing or zero
                    // end time keeps the parsed discount.
                    if (optLong2 > 0 && optLong2 > System.currentTimeMillis()) {
                        optInt2 = 0;
                    }

                    AdBookTypeProxy.AdBookTypeCondition cacheCondition = AdBookTypeProxy.getInstance().getCondition(bookId);
                    Log.i("ReaderAd", "queryBookType cacheCondition" + cacheCondition);
                    Log.i("ReaderAd", "queryBookType newCondition ifAdBook=" + optBoolean + ",curBookIsFree=" + (optInt == 1) + ",discount=" + optInt2);
                    // True only when a cached condition exists and the ad flag, the free flag
                    // (free == 1) and the discount all match. The version is saved but not
                    // compared.
                    boolean z2 = cacheCondition != null && optBoolean == cacheCondition.isCurAdBook
                            && optInt == 1 == cacheCondition.curBookIsFree
                            && optInt2 == cacheCondition.discount;

                    if (!z2) {
                        AdBookTypeProxy.AdBookTypeCondition newCondition = AdBookTypeProxy.getInstance().createCondition(bookId,
                                optBoolean, optInt == 1, optInt2,optLong);
                        AdBookTypeProxy.getInstance().saveCondition(newCondition);
                    }

                    if (current.callback != null) {
                        // onSuccess(true) means a new condition was just saved. onSuccess(false)
                        // means the cache already matched.
                        current.callback.onSuccess(!z2);
                    }
                } catch (JSONException e) {
                    Log.printErrStackTrace(e, null, null);
                    if (current.callback != null) {
                        current.callback.onFail();
                    }
                } finally {
                    // Runs after success and after a JSON error, so the key is freed for the next
                    // query and the stored callback cannot fire a second time.
                    current.inFlight = false;
                    current.callback = null;
                    pendingQueries.remove(current.key);
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask readertask, Exception exc) {
                Log.i("ReaderAd", "queryBookType fail " + exc.toString());
                if (current.callback != null) {
                    current.callback.onFail();
                }
                // Same cleanup as the success path, so a failed request does not block later
                // queries for this key.
                current.inFlight = false;
                current.callback = null;
                pendingQueries.remove(current.key);
            }
        }, bookId, version, chapterId, 0);
        ReaderTaskHandler.getInstance().addTask(task);
    }

    public interface BookTypeCallback {
        void onSuccess(boolean refreshRequired);

        void onFail();
    }

    public static class PendingQuery {
        public String key;
        public BookTypeCallback callback;
        public boolean inFlight;
    }
}
