/*
 * Buys a list of chapters of one online book in a single request that carries the client's price,
 * and reports back on the main thread. start builds the URL from the tag, ids, price and ticket
 * flag, queues a JSON task, and turns either the answer or the connection error into a
 * ChapterPayResult. post then chooses cancel, success or failure. The activity is held only weakly
 * and is checked at delivery, so a result that arrives for a closed screen becomes a cancel.
 */
package com.qq.reader.cservice.buy.chapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.reader.bookhandle.buy.chapter.ChapterPayResult;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.cservice.onlineread.OnlineTag;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Buys chapters of an online book for the price the client computed (the server checks it); the
 * ChapterBuyCallback gets the ChapterPayResult with the bought chapters on the main thread.
 */
public class ChapterBuyTask {

    private static final String TAG = "ChapterBuyTask";
    public static final int CODE_NET_ERROR = -1000;
    /** The activity went away before the answer came. */
    public static final int CODE_CANCELED = -1001;

    private final OnlineTag mTag;
    private final List<Integer> mChapterIds;
    private final int mPrice;
    private final WeakReference<Activity> mActivityRef;
    private boolean mUseNewUserTicket = false;
    private ChapterBuyCallback mCallback;

    public ChapterBuyTask(OnlineTag tag, List<Integer> chapterIds, int price, Activity activity) {
        mTag = tag;
        // A null id list becomes an empty one, so the URL gets an empty cids value instead of
        // throwing.
        mChapterIds = chapterIds == null ? new ArrayList<Integer>() : chapterIds;
        mPrice = price;
        mActivityRef = new WeakReference<Activity>(activity);
    }

    public void setUseNewUserTicket(boolean use) {
        mUseNewUserTicket = use;
    }

    public void setBuyCallback(ChapterBuyCallback callback) {
        mCallback = callback;
    }

    private String buildUrl() {
        // Ids 12 and 13 at price 30 without the ticket give
        // "&cids=12,13&clientCost=30&useNewUserGift=0".
        return ServerUrl.BUY_CHAPTERS_URL + ServerUrl.PARA_OPEN_BOOK_ID + mTag.getBookId()
                + "&cids=" + TextUtils.join(",", mChapterIds)
                + "&clientCost=" + mPrice
                + "&useNewUserGift=" + (mUseNewUserTicket ? 1 : 0);
    }

    public void start() {
        final Handler main = new Handler(Looper.getMainLooper());
        ReaderProtocolJSONTask task = new ReaderProtocolJSONTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask t, String json, long time) {
                final ChapterPayResult result = new ChapterPayResult();
                try {
                    JSONObject object = new JSONObject(json);
                    result.setCode(object.optInt("code", -1));
                    result.setResultStr(object.optString("msg"));
                    // Without realCost in the answer, the requested price is reported as the
                    // amount paid.
                    result.setRealCost(object.optInt("realCost", mPrice));
                    List<Integer> payed = new ArrayList<>();
                    JSONArray cids = object.optJSONArray("cids");
                    // Chapters listed by the server take priority. Only when it lists none and
                    // code is 0 are all requested chapters counted as bought; a failure without a
                    // list reports none.
                    if (cids != null) {
                        for (int i = 0; i < cids.length(); i++) {
                            payed.add(cids.optInt(i));
                        }
                    } else if (result.getCode() == 0) {
                        payed.addAll(mChapterIds);
                    }
                    result.setPayedChapters(payed);
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    // A parse error keeps any fields already set but forces failure.
                    result.setCode(-1);
                }
                post(main, result);
            }

            @Override
            public void onConnectionError(ReaderProtocolTask t, Exception e) {
                ChapterPayResult result = new ChapterPayResult();
                result.setCode(CODE_NET_ERROR);
                result.setResultStr(e == null ? "" : e.getMessage());
                post(main, result);
            }
        });
        task.setUrl(buildUrl());
        ReaderTaskHandler.getInstance().addTask(task);
    }

    private void post(Handler main, final ChapterPayResult result) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback == null) {
                    return;
                }
                Activity activity = mActivityRef.get();
                // The activity check runs before the code check, so even a successful purchase is
                // reported through onCancel with CODE_CANCELED once the screen is finishing or has
                // been collected.
                if (activity == null || activity.isFinishing()) {
                    result.setCode(CODE_CANCELED);
                    mCallback.onCancel(result);
                } else if (result.getCode() == 0) {
                    mCallback.onSuccess(result);
                } else {
                    mCallback.onFailed(result);
                }
            }
        });
    }
}
