/*
 * Buys a whole book through one server call and hands the parsed outcome to a callback on the main
 * thread. The setters fill fields, prepare turns them into the request URL, and start sends a JSON
 * task through ReaderTaskHandler. Both the data path and the error path build a BuyResult and post
 * it to a main-looper Handler. There notifyResult calls onSuccess only for code 0 and onFailed for
 * any other code.
 */
package com.qq.reader.cservice.buy.book;

import android.os.Handler;
import android.os.Looper;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

/**
 * Buys a whole audio book: prepare() builds the request, start() sends it; the BuyCallback gets the
 * BuyResult on the main thread.
 */
public class BuyTask {

    private static final String TAG = "BuyTask";

    private final String mBookId;
    /**
     * Sent as the from parameter and copied into every BuyResult.
     */
    private int mBuyFrom;
    private boolean mUseNewUserTicket = false;
    private BuyCallback mCallback;
    private String mUrl;

    public BuyTask(String bookId) {
        mBookId = bookId;
    }

    /** Where the purchase started (e.g. 10000 playback, 10001 download); returned in the result. */
    public void setBuyFrom(int buyFrom) {
        mBuyFrom = buyFrom;
    }

    /** Pay with the new-user gift tickets first. */
    public void useNewUserTicket() {
        mUseNewUserTicket = true;
    }

    public void setBuyCallback(BuyCallback callback) {
        mCallback = callback;
    }

    /**
     * The URL is fixed from the fields at call time, so setters called afterwards have no effect
     * until prepare runs again. With useNewUserTicket and from 10000, the URL ends with
     * "&useNewUserGift=1&from=10000".
     */
    public void prepare() {
        mUrl = ServerUrl.BUY_AUDIOBOOK_URL + ServerUrl.PARA_OPEN_BOOK_ID + mBookId
                + "&useNewUserGift=" + (mUseNewUserTicket ? 1 : 0) + "&from=" + mBuyFrom;
    }

    public void start() {
        // start calls prepare only when no URL exists yet, so a URL from an earlier explicit
        // prepare is reused.
        if (mUrl == null) {
            prepare();
        }
        final Handler main = new Handler(Looper.getMainLooper());
        ReaderProtocolJSONTask task = new ReaderProtocolJSONTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask t, String json, long time) {
                final BuyResult result = new BuyResult(mBookId, mBuyFrom);
                try {
                    JSONObject object = new JSONObject(json);
                    // A missing code reads as -1, which notifyResult treats as failure.
                    result.setResultCode(object.optInt("code", -1));
                    result.setResultMsg(object.optString("msg"));
                    result.setDownloadUrl(object.optString("downloadUrl"));
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    // A null or malformed body also ends as a failure with code -1; the message
                    // and download URL stay null.
                    result.setResultCode(-1);
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyResult(result);
                    }
                });
            }

            @Override
            public void onConnectionError(ReaderProtocolTask t, Exception e) {
                final BuyResult result = new BuyResult(mBookId, mBuyFrom);
                // Network failures use -1000, so callers can tell them apart from codes sent by
                // the server.
                result.setResultCode(BuyResult.CODE_NET_ERROR);
                result.setResultMsg(e == null ? null : e.getMessage());
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyResult(result);
                    }
                });
            }
        });
        task.setUrl(mUrl);
        ReaderTaskHandler.getInstance().addTask(task);
    }

    private void notifyResult(BuyResult result) {
        // The callback is read when the result arrives, so one set after start still gets it; with
        // no callback the result is dropped.
        if (mCallback == null) {
            return;
        }
        if (result.getResultCode() == 0) {
            mCallback.onSuccess(result);
        } else {
            mCallback.onFailed(result);
        }
    }
}
