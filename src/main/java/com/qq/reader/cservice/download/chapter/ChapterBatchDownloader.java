/*
 * Pays for a set of chapters through a server request, then queues the chapter list with
 * AudioDownloadManager. buyChapters sends the request through ReaderTaskHandler. The reply, or a
 * network error, becomes a ChapterPayResult that dispatchPayResult posts to the main thread, where
 * code 0 leads on to startDownload. setDownloadChapters must be called before buyChapters or
 * startDownload, since both queue whatever mChapters holds when they run. pause and resume flip a
 * volatile flag that the posted runnable reads.
 */
package com.qq.reader.cservice.download.chapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.reader.bookhandle.buy.chapter.ChapterPayResult;
import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.cservice.download.audio.AudioDownloadManager;
import com.qq.reader.cservice.onlineread.OnlineTag;
import com.qq.reader.plugin.audiobook.core.NetworkConfig;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Buys and downloads a selection of chapters of one book. buyChapters pays for the chapters that
 * need buying and, when that succeeds, starts the download; startDownload hands the selected
 * chapters to AudioDownloadManager. Progress goes to the ChapterBatchListener on the main thread.
 */
public class ChapterBatchDownloader {

    private static final String TAG = "ChapterBatchDownloader";

    /** Nothing left to buy: the chapters only need downloading. */
    public static final int CODE_ONLY_DOWNLOAD = -5;
    /** The price changed; the user must confirm the real cost. */
    public static final int CODE_PRICE_CHANGED = -3;
    /**
     * Code put in the result when the request itself fails; being neither 0, -5 nor -3, it reaches
     * onChapterPayFailed.
     */
    public static final int CODE_NET_ERROR = -1000;

    private final OnlineTag mTag;
    private final Context mContext;
    /**
     * Main-looper handler: whatever thread the task callbacks run on, listener calls made from
     * dispatchPayResult happen on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ChapterBatchListener mListener;
    /**
     * Volatile so that a value set by pause or resume is seen by the runnable posted in
     * dispatchPayResult.
     */
    private volatile boolean mUiPaused = false;
    private List<Integer> mChapterIds = new ArrayList<>();
    /**
     * Kept by reference, not copied, so later changes the caller makes to this list are what
     * startDownload queues.
     */
    private List<OnlineChapter> mChapters = new ArrayList<>();

    public ChapterBatchDownloader(OnlineTag tag, Context context) {
        mTag = tag;
        // Only the application context is kept, so the downloader holds no reference to a calling
        // activity.
        mContext = context.getApplicationContext();
    }

    public void setListener(ChapterBatchListener listener) {
        mListener = listener;
    }

    public void setDownloadChapterIds(List<Integer> chapterIds) {
        // A null list becomes an empty one, so this field is never null.
        mChapterIds = chapterIds == null ? new ArrayList<Integer>() : chapterIds;
    }

    public void setDownloadChapters(List<OnlineChapter> chapters) {
        mChapters = chapters == null ? new ArrayList<OnlineChapter>() : chapters;
    }

    /**
     * Buys the chapters for cost book coins (new-user tickets first when useNewUserTicket).
     */
    public void buyChapters(final List<Integer> needBuyIds, final int cost, boolean useNewUserTicket) {
        // Example: book 100, ids [3,4], cost 20 and tickets on give a query ending in
        // 100&cids=3,4&clientCost=20&useNewUserGift=1; a null id list gives an empty cids value.
        String url = ServerUrl.BUY_CHAPTERS_URL + ServerUrl.PARA_OPEN_BOOK_ID + mTag.getBookId()
                + "&cids=" + TextUtils.join(",", needBuyIds == null ? new ArrayList<Integer>() : needBuyIds)
                + "&clientCost=" + cost
                + "&useNewUserGift=" + (useNewUserTicket ? 1 : 0);
        ReaderProtocolJSONTask task = new ReaderProtocolJSONTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask t, String json, long time) {
                ChapterPayResult result = new ChapterPayResult();
                try {
                    JSONObject object = new JSONObject(json);
                    // A reply without a code counts as failure -1, and a missing realCost falls
                    // back to the cost the client sent.
                    result.setCode(object.optInt("code", -1));
                    result.setResultStr(object.optString("msg"));
                    result.setRealCost(object.optInt("realCost", cost));
                    // When the server omits the arrays, success takes all requested ids as paid
                    // with nothing left to buy, and any other code the reverse, so the result
                    // always says which chapters remain unpaid.
                    result.setPayedChapters(toList(object.optJSONArray("cids"),
                            result.getCode() == 0 ? needBuyIds : null));
                    result.setNeedBuyChapters(toList(object.optJSONArray("needBuyCids"),
                            result.getCode() == 0 ? null : needBuyIds));
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    // Unparsable JSON becomes code -1 and reaches onChapterPayFailed; fields set
                    // before the exception stay in the result.
                    result.setCode(-1);
                }
                dispatchPayResult(result);
            }

            @Override
            public void onConnectionError(ReaderProtocolTask t, Exception e) {
                ChapterPayResult result = new ChapterPayResult();
                result.setCode(CODE_NET_ERROR);
                result.setResultStr(e == null ? "" : e.getMessage());
                // After a network error every requested id is still unpaid.
                result.setNeedBuyChapters(needBuyIds);
                dispatchPayResult(result);
            }
        });
        task.setUrl(url);
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * Returns the array's ints, or a copy of fallback when the key is absent, or an empty list
     * when both are missing, never null; entries that are not numbers become 0 through optInt.
     */
    private static List<Integer> toList(JSONArray array, List<Integer> fallback) {
        List<Integer> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optInt(i));
            }
        } else if (fallback != null) {
            list.addAll(fallback);
        }
        return list;
    }

    private void dispatchPayResult(final ChapterPayResult result) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // With no listener or while paused nothing is shown, yet a successful payment
                // still queues the chapters under the same rule as startDownload: connected, and
                // on Wi-Fi or with downloadNetMode 1. Other codes are dropped here.
                if (mListener == null || mUiPaused) {
                    if (result.getCode() == 0 && NetUtils.isNetworkConnected()
                            && (NetUtils.isWifi() || NetworkConfig.downloadNetMode == 1)) {
                        AudioDownloadManager.getInstance().addChapters(mTag, mChapters);
                    }
                    return;
                }
                int code = result.getCode();
                if (code == 0) {
                    mListener.onChapterPaySuccess(result);
                    // Downloading follows only code 0, and startDownload can still stop at its
                    // network check.
                    startDownload();
                } else if (code == CODE_ONLY_DOWNLOAD || code == CODE_PRICE_CHANGED) {
                    mListener.onChapterPayConfirm(result);
                } else {
                    mListener.onChapterPayFailed(result);
                }
            }
        });
    }

    /**
     * Downloads the selected chapters; without network, or on mobile data the user has not allowed
     * (NetworkConfig.downloadNetMode != 1), asks the listener to check the network instead.
     */
    public void startDownload() {
        // Example: connected on mobile data with downloadNetMode 0 is not Wi-Fi and mode != 1, so
        // the listener is asked to check the network and nothing is queued.
        if (!NetUtils.isNetworkConnected() || (!NetUtils.isWifi() && NetworkConfig.downloadNetMode != 1)) {
            if (mListener != null) {
                mListener.onChapterDownloadCheckNet();
            }
            return;
        }
        if (mListener != null) {
            mListener.onChapterDownloadBegin();
        }
        // Chapters are queued even when no listener is set.
        AudioDownloadManager.getInstance().addChapters(mTag, mChapters);
    }

    /**
     * The screen went to the background: downloads go on, but results are no longer shown.
     */
    public void pause() {
        mUiPaused = true;
    }

    public void resume() {
        mUiPaused = false;
    }
}
