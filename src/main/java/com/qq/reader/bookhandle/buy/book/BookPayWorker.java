/*
 * Buys one book with a single server request. The setters fill in options, and start() reads them
 * once to build the URL, so set them before calling it. start() then queues a JSON task, and each
 * network callback turns its outcome into a BookPayResult for post(). post() delivers that result
 * on the main thread, where only code 0 with a live activity counts as success.
 */
package com.qq.reader.bookhandle.buy.book;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * Buys a whole book (or audio book) with the account balance: the server answers with a code (0 = bought)
 * and the download address; the listener hears the start, then success or failure on the main thread.
 */
public class BookPayWorker {
    private static final String TAG = "BookPayWorker";
    /** No answer from the server. */
    public static final int CODE_NET_ERROR = -1000;
    /** The page went away before the answer came. */
    public static final int CODE_CANCELED = -1001;

    /**
     * Held weakly so a pending request does not keep a closed page reachable; post() checks it
     * only when the answer arrives.
     */
    private final WeakReference<Activity> mActivityRef;
    private final String mBookId;
    private String mStatParams;
    private boolean mIsAudioBook;
    private boolean mOnekeyBuy;
    private boolean mNewUserGift;
    private int mFromType;
    private BookPayListener mListener;

    public BookPayWorker(Activity activity, String bookId) {
        mActivityRef = new WeakReference<>(activity);
        mBookId = bookId;
    }

    public void setStatParams(String statParams) {
        mStatParams = statParams;
    }

    public void setIsAudioBook(boolean isAudioBook) {
        mIsAudioBook = isAudioBook;
    }

    public void setOnekeyBuy(boolean onekeyBuy) {
        mOnekeyBuy = onekeyBuy;
    }

    /** Pay with the new-user gift first. */
    public void setNewUserGift(boolean newUserGift) {
        mNewUserGift = newUserGift;
    }

    public void setFromType(int fromType) {
        mFromType = fromType;
    }

    public void setListener(BookPayListener listener) {
        mListener = listener;
    }

    /**
     * Starts from the audio-book or the regular buy URL for the book and appends each option as
     * &name=value. For example, with the gift on, fromType 3, no one-key buy and stat params
     * "a=1", the tail is &useNewUserGift=1&from=3&a=1. Stat params that already begin with & get
     * no second one.
     */
    private String buildUrl() {
        StringBuilder url = new StringBuilder(mIsAudioBook
                ? ServerUrl.BUY_AUDIOBOOK_URL + ServerUrl.PARA_OPEN_BOOK_ID + mBookId
                : ServerUrl.getBuyBookUrl(mBookId));
        url.append("&useNewUserGift=").append(mNewUserGift ? 1 : 0);
        url.append("&from=").append(mFromType);
        if (mOnekeyBuy) {
            url.append("&oneKeyBuy=1");
        }
        if (!TextUtils.isEmpty(mStatParams)) {
            url.append(mStatParams.startsWith("&") ? "" : "&").append(mStatParams);
        }
        return url.toString();
    }

    /**
     * onPayStart runs on the caller's thread before the task is built and queued.
     */
    public void start() {
        if (mListener != null) {
            mListener.onPayStart();
        }
        // Bound to the main looper, so start() may run on any thread and results still reach the
        // listener on the main thread.
        final Handler main = new Handler(Looper.getMainLooper());
        ReaderProtocolJSONTask task = new ReaderProtocolJSONTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask t, String json, long time) {
                BookPayResult result = new BookPayResult(mBookId);
                try {
                    JSONObject object = new JSONObject(json);
                    // A reply without a code reads as -1 and so fails; a missing msg or
                    // downloadUrl becomes an empty string.
                    result.setCode(object.optInt("code", -1));
                    result.setErrorMsg(object.optString("msg"));
                    result.setDownloadUrl(object.optString("downloadUrl"));
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    // Unparsable JSON becomes a failure with code -1 instead of an exception
                    // escaping the task.
                    result.setCode(-1);
                }
                post(main, result);
            }

            @Override
            public void onConnectionError(ReaderProtocolTask t, Exception e) {
                BookPayResult result = new BookPayResult(mBookId);
                // CODE_NET_ERROR keeps transport errors apart from server codes; the message stays
                // null when no exception is given.
                result.setCode(CODE_NET_ERROR);
                result.setErrorMsg(e == null ? null : e.getMessage());
                post(main, result);
            }
        });
        task.setUrl(buildUrl());
        ReaderTaskHandler.getInstance().addTask(task);
    }

    private void post(Handler main, final BookPayResult result) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the Runnable runs, not when the result is posted, so
                // clearing it after start() drops the result silently.
                if (mListener == null) {
                    return;
                }
                Activity activity = mActivityRef.get();
                // A gone or finishing activity replaces whatever code the server sent with
                // CODE_CANCELED, so even a server-side success reaches the listener through
                // onPayFailed.
                if (activity == null || activity.isFinishing()) {
                    result.setCode(CODE_CANCELED);
                    mListener.onPayFailed(result);
                } else if (result.getCode() == 0) {
                    mListener.onPaySuccess(result);
                } else {
                    mListener.onPayFailed(result);
                }
            }
        });
    }
}
