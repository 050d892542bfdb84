/*
 * Asks the buy-record service about one audio book and maps the JSON answer onto one of the three
 * callback methods; network errors and unreadable answers both end in onAuthFailed. The
 * constructor only sets the URL and does not queue the task.
 */
package com.qq.reader.cservice.download.audio;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

/**
 * Checks whether the user owns a whole audio book (its buy record): onAuthSuccess when bought,
 * onNeedBuy when not, onAuthFailed when the check itself failed.
 */
public class AuthCheckTask extends ReaderProtocolJSONTask {

    private static final String TAG = "AuthCheckTask";

    public interface AuthCheckCallback {
        void onAuthFailed();

        void onAuthSuccess();

        void onNeedBuy();
    }

    public AuthCheckTask(long bookId, final AuthCheckCallback callback) {
        super(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String str, long time) {
                // With no callback the answer is ignored.
                if (callback == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(str);
                    // Any code other than 0, including a missing one read as -1, counts as a
                    // failed check even when bought is set.
                    if (json.optInt("code", -1) != 0) {
                        callback.onAuthFailed();
                    } else if (json.optInt("bought", 0) == 1) {
                        callback.onAuthSuccess();
                    } else {
                        callback.onNeedBuy();
                    }
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    // A body that is not valid JSON is reported the same way as a failed check.
                    callback.onAuthFailed();
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                if (callback != null) {
                    callback.onAuthFailed();
                }
            }
        });
        mUrl = ServerUrl.BUY_TING_BOOK_RECORD + "bid=" + bookId;
    }

    @Override
    public boolean isNeedLogin() {
        return true;
    }
}
